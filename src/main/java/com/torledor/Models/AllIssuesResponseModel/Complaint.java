/*
 * Holds one complaint as read by Gson. Each private field is bound to a JSON key through
 * @SerializedName, and the accessors store and return values with no checks or conversion. Time
 * and ComplaintStatue stay raw strings, and nothing here parses them.
 */
package com.torledor.Models.AllIssuesResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Complaint {

   
    @Expose
    @SerializedName("$id")
    private String $id;
    /**
     * These are boxed Integer and Long, so a key missing from the JSON leaves the field null, not
     * zero, and unboxing it without a check throws.
     */
    @Expose
    @SerializedName("BranchNumber")
    private Integer branchNumber;
    @Expose
    @SerializedName("ComplaintStatue")
    private String complaintStatue;
    @Expose
    @SerializedName("ComplaintText")
    private String complaintText;
    @Expose
    @SerializedName("ID")
    private Long iD;
    @Expose
    @SerializedName("Time")
    private String time;
    @Expose
    @SerializedName("UserPhone")
    private String userPhone;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public Integer getBranchNumber() {
        return branchNumber;
    }

    public void setBranchNumber(Integer branchNumber) {
        this.branchNumber = branchNumber;
    }

    public String getComplaintText() {
        return complaintText;
    }

    public void setComplaintText(String complaintText) {
        this.complaintText = complaintText;
    }

    public String getComplaintStatue() {
        return complaintStatue;
    }

    public void setComplaintStatue(String complaintStatue) {
        this.complaintStatue = complaintStatue;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
