/*
 * Plain data carrier for one stored complaint: branch, text, type, chosen level, phone, sync flag,
 * code and row id. It has no logic beyond its constructors and accessors.
 */
package com.torledor.SyncComp;

/**
 * Holder for one ComplaintTable row. status is the sync flag ("1" once sent), complaintStatus the
 * level the customer chose.
 */
public class CompModel {
    /**
     * Row id. It stays 0 unless the eight-argument constructor or set_id gives it a value.
     */
    int _id;
    String branchId;
    String complaint;
    String type;
    String complaintStatus;
    String userPhone;
    String status;
    /**
     * ComplaintTest checks that, for a complaint stored after a failed post, this matches the
     * "res" extra handed to the thanks screen.
     */
    String code;

    /**
     * Leaves every string null and _id at 0, for code that fills a row through the setters.
     */
    public CompModel() {
    }

    /**
     * Builds a row that has no stored id yet, so _id keeps its default 0.
     */
    public CompModel(String branchId, String complaint, String type, String complaintStatus, String userPhone, String status, String code) {
        this.branchId = branchId;
        this.complaint = complaint;
        this.type = type;
        this.complaintStatus = complaintStatus;
        this.userPhone = userPhone;
        this.status = status;
        this.code = code;
    }

    public CompModel(String branchId, String complaint, String type, String complaintStatus, String userPhone, String status, String code, int id) {
        // Delegates so both constructors share one field order. The id comes last here, not first.
        this(branchId, complaint, type, complaintStatus, userPhone, status, code);
        this._id = id;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
