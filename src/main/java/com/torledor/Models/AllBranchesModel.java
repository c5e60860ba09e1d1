/*
 * Holds one branch entry as Gson maps it from JSON. Each field's @SerializedName gives the JSON
 * key that fills it, and the getters and setters expose the field unchanged.
 */
package com.torledor.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllBranchesModel {

    /**
     * Filled from the JSON key "$id". The Java field keeps the dollar sign, which Java allows in
     * identifiers.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("BranchID")
    @Expose
    private Integer branchID;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("LogoPath")
    @Expose
    private String logoPath;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Integer getBranchID() {
        return branchID;
    }

    public void setBranchID(Integer branchID) {
        this.branchID = branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
}
