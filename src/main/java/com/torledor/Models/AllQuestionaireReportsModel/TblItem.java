/*
 * Models one item within a questionnaire report. Gson fills its id, name, Total and a list of
 * TblReview entries, each holding an answer and its count. The getter returns the stored list
 * itself, so changes made through it change this object.
 */
package com.torledor.Models.AllQuestionaireReportsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TblItem {

   
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("ItemID")
    private int ItemID;
    @Expose
    @SerializedName("ItemName")
    private String ItemName;
    /**
     * This is an int, so a missing Total key reads as 0. Nothing here ties Total to the sum of the
     * review counts.
     */
    @Expose
    @SerializedName("Total")
    private int Total;
    @Expose
    @SerializedName("tblReviews")
    private List<TblReview> tblReviews = new ArrayList<TblReview>();

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<TblReview> getTblReviews() {
        return tblReviews;
    }

    public void setTblReviews(List<TblReview> tblReviews) {
        this.tblReviews = tblReviews;
    }

}
