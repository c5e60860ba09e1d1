/*
 * Gson target in which the complaint number is kept as the string the server sends, and either
 * field stays null when its key is absent.
 */
package com.torledor.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SendComplaints reply: the thanks message and the number the server gave the complaint.
 */
public class IssueIdModel {
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("Msg")
    private String msg;
    @Expose
    @SerializedName("ComplaintNumber")
    private String complaintNumber;

    public String getMsg() {
        return msg;
    }

    public String getComplaintNumber() {
        return complaintNumber;
    }
}
