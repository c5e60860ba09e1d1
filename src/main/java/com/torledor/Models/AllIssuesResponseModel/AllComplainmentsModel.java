/*
 * Gson fills this reply by the serialized names, and complaints stays null when the reply has no
 * Complaints key.
 */
package com.torledor.Models.AllIssuesResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetComplaints reply: the flag and the complaints of the branch.
 */
public class AllComplainmentsModel {
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("Complaints")
    private List<Complaint> complaints = null;

    public String getFlag() {
        return flag;
    }

    public List<Complaint> getComplaints() {
        return complaints;
    }
}
