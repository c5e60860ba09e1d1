/*
 * Gson target in which flag carries the server's status code and lst the report lists. lst starts
 * empty, so a reply without lst gives an empty list rather than null.
 */
package com.torledor.Models.AllQuestionaireReportsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A report reply (GetQuestionnairesReport, GetReports): the flag and the reported lists.
 */
public class AllQuestionaireReportModel {
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("lst")
    private List<Lst> lst = new ArrayList<Lst>();

    public String getFlag() {
        return flag;
    }

    public List<Lst> getLst() {
        return lst;
    }
}
