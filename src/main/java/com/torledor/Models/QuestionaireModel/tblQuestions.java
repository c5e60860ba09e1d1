/*
 * Models one question of a questionnaire: ItemID, ItemName, the $id key and a list of tblChooses
 * options, all filled by Gson.
 */
package com.torledor.Models.QuestionaireModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class tblQuestions {

    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("ItemID")
    private Integer ItemID;
    @Expose
    @SerializedName("ItemName")
    private String ItemName;
    /**
     * The JSON key tblChooses feeds the field lstChooses. It starts null, so for a question
     * without that key, getLstChooses returns null, not an empty list.
     */
    @Expose
    @SerializedName("tblChooses")
    private List<tblChooses> lstChooses = null;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Integer getItemID() {
        return ItemID;
    }

    public void setItemID(Integer ItemID) {
        this.ItemID = ItemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public List<tblChooses> getLstChooses() {
        return lstChooses;
    }

    public void setLstChooses(List<tblChooses> lstChooses) {
        this.lstChooses = lstChooses;
    }

}
