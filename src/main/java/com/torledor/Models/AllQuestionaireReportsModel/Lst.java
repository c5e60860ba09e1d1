/*
 * Models one questionnaire in a report. Gson fills its id, its name and a nested list of TblItem
 * entries, and each of those holds its own list of review counts.
 */
package com.torledor.Models.AllQuestionaireReportsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Lst {

   
    @Expose
    @SerializedName("$id")
    private String $id;
    /**
     * This is a primitive int, so a missing QID key leaves 0, the same value as a real 0.
     */
    @Expose
    @SerializedName("QID")
    private int QID;
    @Expose
    @SerializedName("QName")
    private String QName;
    /**
     * The list starts empty, so getTblItems returns a list even when the JSON has no tblItems key.
     * A JSON null or setTblItems(null) still replaces it with null.
     */
    @Expose
    @SerializedName("tblItems")
    private List<TblItem> tblItems = new ArrayList<TblItem>();

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getQID() {
        return QID;
    }

    public void setQID(int QID) {
        this.QID = QID;
    }

    public String getQName() {
        return QName;
    }

    public void setQName(String QName) {
        this.QName = QName;
    }

    public List<TblItem> getTblItems() {
        return tblItems;
    }

    public void setTblItems(List<TblItem> tblItems) {
        this.tblItems = tblItems;
    }

}
