/*
 * Models one answer option of a questionnaire item: ChooseID, ChooseName, ImageBase and the $id
 * key, all bound by Gson through @SerializedName.
 */
package com.torledor.Models.QuestionaireModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class tblChooses {

    @Expose
    @SerializedName("$id")
    private String $id;
    /**
     * This is a boxed Integer, so a missing ChooseID key gives null.
     */
    @Expose
    @SerializedName("ChooseID")
    private Integer ChooseID;

    public String getImageBase() {
        return ImageBase;
    }

    public void setImageBase(String imageBase) {
        ImageBase = imageBase;
    }

    /**
     * ImageBase is kept as the raw string from the JSON, and this class does not decode or
     * validate it.
     */
    @Expose
    @SerializedName("ImageBase")
    private String ImageBase;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Integer getChooseID() {
        return ChooseID;
    }

    public void setChooseID(Integer ChooseID) {
        this.ChooseID = ChooseID;
    }

    public String getChooseName() {
        return ChooseName;
    }

    public void setChooseName(String ChooseName) {
        this.ChooseName = ChooseName;
    }

    @Expose
    @SerializedName("ChooseName")
    private String ChooseName;

}
