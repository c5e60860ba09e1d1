/*
 * Plain holder for one locally stored review, passed between DatabaseHandler and NetworkMoitor.
 * _id is the SQLite row id, and status is "1" once the server has accepted the review and any
 * other value while it waits. The five-argument constructor carries the row id but no admin,
 * shift, employee or info fields. The eight-argument one carries those but leaves _id at 0, which
 * suits a new row for addReview, where SQLite assigns the id.
 */
package com.torledor.SyncReviews;

public class ReviewModel {

    //private variables
    String branchId;
    String itemIds;
    String status;
    /**
     * Holds the review's notes text; NetworkMoitor posts it under the key Notes.
     */
    String phonebills;
    String AdminsID;
    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    String ShiftID;

    public String getEmpID() {
        return EmpID;
    }

    public void setEmpID(String empID) {
        EmpID = empID;
    }

    String EmpID;

    public String getAdminsID() {
        return AdminsID;
    }

    public void setAdminsID(String adminsID) {
        AdminsID = adminsID;
    }

    public String getInfoID() {
        return InfoID;
    }

    public void setInfoID(String infoID) {
        InfoID = infoID;
    }

    String InfoID;



    public String getBranchId() {
        return branchId;
    }

    // Empty constructor
    public ReviewModel() {

    }

    /**
     * 0 until set; updateReview matches rows on this value, so it must come from a stored row.
     */
    int _id;
    // constructor
    public ReviewModel(String branchId, String itemIds, String status, String phonebills, int id) {
        this.branchId = branchId;
        this.itemIds = itemIds;
        this.status = status;
        this.phonebills = phonebills;
        this._id = id;
    }

    public ReviewModel(String branchId, String itemIds, String status, String phonebills,String AdminsID, String ShiftID, String EmpID, String InfoID){
        this.branchId = branchId;
        this.itemIds = itemIds;
        this.status = status;
        this.phonebills = phonebills;
        this.AdminsID = AdminsID;
        this.ShiftID = ShiftID;
        this.EmpID = EmpID;
        this.InfoID = InfoID;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getPhonebills() {
        return phonebills;
    }

    public void setPhonebills(String phonebills) {
        this.phonebills = phonebills;
    }
}
