/*
 * Holds one questionnaire as read by Gson: flag, $id, QName, QID and the tblQuestions list, whose
 * entries each carry their own tblChooses options. The order of fields in the class does not
 * affect mapping, since Gson matches fields by their @SerializedName keys.
 */
package com.torledor.Models.QuestionaireModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllQuestionaireModel {

    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("QName")
    private String QName;

    public String getQName() {
        return QName;
    }

    public void setQName(String QName) {
        this.QName = QName;
    }

    public Integer getQID() {
        return QID;
    }

    public void setQID(Integer QID) {
        this.QID = QID;
    }

    @Expose
    @SerializedName("QID")
    private Integer QID;
    /**
     * The JSON key tblQuestions feeds the Java field lstQustions. Because of the explicit null
     * initializer, an absent key leaves the getter returning null.
     */
    @Expose
    @SerializedName("tblQuestions")
    private List<tblQuestions> lstQustions = null;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    public List<tblQuestions> getLstQustions() {
        return lstQustions;
    }

    public void setLstQustions(List<tblQuestions> lstQustions) {
        this.lstQustions = lstQustions;
    }
}
