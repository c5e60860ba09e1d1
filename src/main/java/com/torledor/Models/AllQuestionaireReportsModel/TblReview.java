/*
 * Models one answer entry in a report item: its answer text plus an int Count and ID, which Gson
 * fills from the matching JSON keys.
 */
package com.torledor.Models.AllQuestionaireReportsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblReview {

  
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("AnswerName")
    private String AnswerName;
    /**
     * Count and ID are primitives, so absent keys give 0, and a JSON null also leaves the value at
     * 0.
     */
    @Expose
    @SerializedName("Count")
    private int Count;
    @Expose
    @SerializedName("ID")
    private int ID;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAnswerName() {
        return AnswerName;
    }

    public void setAnswerName(String AnswerName) {
        this.AnswerName = AnswerName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

}
