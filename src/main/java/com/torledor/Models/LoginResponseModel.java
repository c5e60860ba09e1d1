/*
 * Holds a login reply as Gson maps it from JSON. It carries a flag, the company and branch
 * identity with names, logo path, phone and news text, a set of Visible switches, and a font size
 * for the face name. For each of eight screens it also holds an IsFound flag paired with an image
 * string. Every field carries @SerializedName naming its JSON key and @Expose, so the field is
 * still filled when Gson is built to skip unannotated fields. The accessors return and store the
 * fields unchanged.
 */
package com.torledor.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {


    /**
     * Filled from the key "$id". The get$id and set$id accessors keep the dollar sign in their
     * names.
     */
    @SerializedName("$id")
    @Expose
    private String $id;

    /**
     * These are Boolean wrappers rather than boolean, so a key missing from the JSON leaves the
     * field null. Unboxing a getter result straight into a boolean then throws
     * NullPointerException, so test for null first.
     */
    @SerializedName("VisibleInfo")
    @Expose
    private Boolean VisibleInfo;

    public Boolean getVisibleInfo() {
        return VisibleInfo;
    }

    public void setVisibleInfo(Boolean visibleInfo) {
        VisibleInfo = visibleInfo;
    }

    public Boolean getVisibleShifts() {
        return VisibleShifts;
    }

    public void setVisibleShifts(Boolean visibleShifts) {
        VisibleShifts = visibleShifts;
    }

    public Boolean getVisibleAdmins() {
        return VisibleAdmins;
    }

    public void setVisibleAdmins(Boolean visibleAdmins) {
        VisibleAdmins = visibleAdmins;
    }

    public Boolean getVisibleFaceName() {
        return VisibleFaceName;
    }

    public void setVisibleFaceName(Boolean visibleFaceName) {
        VisibleFaceName = visibleFaceName;
    }

    public Boolean getVisibleScreenLanguage() {
        return VisibleScreenLanguage;
    }

    public void setVisibleScreenLanguage(Boolean visibleScreenLanguage) {
        VisibleScreenLanguage = visibleScreenLanguage;
    }

    /**
     * Returns an int, so a missing FontSizeForFaceName key reads as 0. A caller cannot tell an
     * absent value from an explicit 0.
     */
    public int getFontSizeForFaceName() {
        return FontSizeForFaceName;
    }

    public void setFontSizeForFaceName(int fontSizeForFaceName) {
        FontSizeForFaceName = fontSizeForFaceName;
    }

    public Boolean getVisibleComplaintsButton() {
        return VisibleComplaintsButton;
    }

    public void setVisibleComplaintsButton(Boolean visibleComplaintsButton) {
        VisibleComplaintsButton = visibleComplaintsButton;
    }

    @SerializedName("VisibleShifts")
    @Expose
    private Boolean VisibleShifts;
    @SerializedName("VisibleAdmins")
    @Expose
    private Boolean VisibleAdmins;
    @SerializedName("VisibleFaceName")
    @Expose
    private Boolean VisibleFaceName;
    @SerializedName("VisibleScreenLanguage")
    @Expose
    private Boolean VisibleScreenLanguage;
    @SerializedName("FontSizeForFaceName")
    @Expose
    private int FontSizeForFaceName;
    @SerializedName("VisibleComplaintsButton")
    @Expose
    private Boolean VisibleComplaintsButton;

    /**
     * Each IsFound flag pairs with the image string of the same screen name declared further down,
     * for example IsFoundRatingScreenImage with RatingScreenImage. Nothing here links the two, so
     * a caller reads the flag and the image separately.
     */
    @SerializedName("IsFoundThanksForComplaintsScreenImage")
    @Expose
    private Boolean IsFoundThanksForComplaintsScreenImage;

    /**
     * The getter names drop the leading Is of the field, so getFoundThanksForComplaintsScreenImage
     * reads IsFoundThanksForComplaintsScreenImage. The same pattern holds for the other IsFound
     * accessors.
     */
    public Boolean getFoundThanksForComplaintsScreenImage() {
        return IsFoundThanksForComplaintsScreenImage;
    }

    public void setFoundThanksForComplaintsScreenImage(Boolean foundThanksForComplaintsScreenImage) {
        IsFoundThanksForComplaintsScreenImage = foundThanksForComplaintsScreenImage;
    }

    public Boolean getFoundChooeseLangScreenImage() {
        return IsFoundChooeseLangScreenImage;
    }

    public void setFoundChooeseLangScreenImage(Boolean foundChooeseLangScreenImage) {
        IsFoundChooeseLangScreenImage = foundChooeseLangScreenImage;
    }

    public Boolean getFoundRatingScreenImage() {
        return IsFoundRatingScreenImage;
    }

    public void setFoundRatingScreenImage(Boolean foundRatingScreenImage) {
        IsFoundRatingScreenImage = foundRatingScreenImage;
    }

    public Boolean getFoundThanksForRatingScreenImage() {
        return IsFoundThanksForRatingScreenImage;
    }

    public void setFoundThanksForRatingScreenImage(Boolean foundThanksForRatingScreenImage) {
        IsFoundThanksForRatingScreenImage = foundThanksForRatingScreenImage;
    }

    public Boolean getFoundAdministrationScreenImage() {
        return IsFoundAdministrationScreenImage;
    }

    public void setFoundAdministrationScreenImage(Boolean foundAdministrationScreenImage) {
        IsFoundAdministrationScreenImage = foundAdministrationScreenImage;
    }

    public Boolean getFoundEmployeesScreenImage() {
        return IsFoundEmployeesScreenImage;
    }

    public void setFoundEmployeesScreenImage(Boolean foundEmployeesScreenImage) {
        IsFoundEmployeesScreenImage = foundEmployeesScreenImage;
    }

    public Boolean getFoundComplaintsScreenImage() {
        return IsFoundComplaintsScreenImage;
    }

    public void setFoundComplaintsScreenImage(Boolean foundComplaintsScreenImage) {
        IsFoundComplaintsScreenImage = foundComplaintsScreenImage;
    }

    public Boolean getFoundInfoScreenImgae() {
        return IsFoundInfoScreenImgae;
    }

    public void setFoundInfoScreenImgae(Boolean foundInfoScreenImgae) {
        IsFoundInfoScreenImgae = foundInfoScreenImgae;
    }

    /**
     * Keys are compared as literal strings, so "IsFoundChooeseLangScreenImage" must be kept
     * character for character. Changing it would leave this flag null after parsing.
     */
    @SerializedName("IsFoundChooeseLangScreenImage")
    @Expose
    private Boolean IsFoundChooeseLangScreenImage;
    @SerializedName("IsFoundRatingScreenImage")
    @Expose
    private Boolean IsFoundRatingScreenImage;
    @SerializedName("IsFoundThanksForRatingScreenImage")
    @Expose
    private Boolean IsFoundThanksForRatingScreenImage;
    @SerializedName("IsFoundAdministrationScreenImage")
    @Expose
    private Boolean IsFoundAdministrationScreenImage;
    @SerializedName("IsFoundEmployeesScreenImage")
    @Expose
    private Boolean IsFoundEmployeesScreenImage;
    @SerializedName("IsFoundComplaintsScreenImage")
    @Expose
    private Boolean IsFoundComplaintsScreenImage;
    /**
     * The same literal-match rule applies to "IsFoundInfoScreenImgae" and to "InfoScreenImgae"
     * below. Their accessors carry the same spelling.
     */
    @SerializedName("IsFoundInfoScreenImgae")
    @Expose
    private Boolean IsFoundInfoScreenImgae;

    /**
     * The image strings are stored exactly as received. This model does no parsing or path
     * handling on them.
     */
    @SerializedName("RatingScreenImage")
    @Expose
    private String RatingScreenImage;
    @SerializedName("ThanksForRatingScreenImage")
    @Expose
    private String ThanksForRatingScreenImage;
    @SerializedName("AdministrationScreenImage")
    @Expose
    private String AdministrationScreenImage;
    @SerializedName("EmployeesScreenImage")
    @Expose
    private String EmployeesScreenImage;
    @SerializedName("ComplaintsScreenImage")
    @Expose
    private String ComplaintsScreenImage;
    @SerializedName("ChooeseLangScreenImage")
    @Expose
    private String ChooeseLangScreenImage;
    @SerializedName("ThanksForComplaintsScreenImage")
    @Expose
    private String ThanksForComplaintsScreenImage;
    @SerializedName("InfoScreenImgae")
    @Expose
    private String InfoScreenImgae;

    public String getRatingScreenImage() {
        return RatingScreenImage;
    }

    public void setRatingScreenImage(String ratingScreenImage) {
        RatingScreenImage = ratingScreenImage;
    }

    public String getThanksForRatingScreenImage() {
        return ThanksForRatingScreenImage;
    }

    public void setThanksForRatingScreenImage(String thanksForRatingScreenImage) {
        ThanksForRatingScreenImage = thanksForRatingScreenImage;
    }

    public String getAdministrationScreenImage() {
        return AdministrationScreenImage;
    }

    public void setAdministrationScreenImage(String administrationScreenImage) {
        AdministrationScreenImage = administrationScreenImage;
    }

    public String getEmployeesScreenImage() {
        return EmployeesScreenImage;
    }

    public void setEmployeesScreenImage(String employeesScreenImage) {
        EmployeesScreenImage = employeesScreenImage;
    }

    public String getComplaintsScreenImage() {
        return ComplaintsScreenImage;
    }

    public void setComplaintsScreenImage(String complaintsScreenImage) {
        ComplaintsScreenImage = complaintsScreenImage;
    }

    public String getChooeseLangScreenImage() {
        return ChooeseLangScreenImage;
    }

    public void setChooeseLangScreenImage(String chooeseLangScreenImage) {
        ChooeseLangScreenImage = chooeseLangScreenImage;
    }

    public String getThanksForComplaintsScreenImage() {
        return ThanksForComplaintsScreenImage;
    }

    public void setThanksForComplaintsScreenImage(String thanksForComplaintsScreenImage) {
        ThanksForComplaintsScreenImage = thanksForComplaintsScreenImage;
    }

    public String getInfoScreenImgae() {
        return InfoScreenImgae;
    }

    public void setInfoScreenImgae(String infoScreenImgae) {
        InfoScreenImgae = infoScreenImgae;
    }
    @SerializedName("flag")

    @Expose
    private String flag;
    /**
     * Integer rather than int, so a missing CompanyID or BranchID stays null instead of 0 and can
     * be told apart from a real zero.
     */
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("BranchID")
    @Expose
    private Integer branchID;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("CompanyLogoPath")
    @Expose
    private String companyLogoPath;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("NewsText")
    @Expose
    private String newsText;
    /**
     * ViewsNews is held apart from NewsText. Either one can be null when its key is absent.
     */
    @SerializedName("ViewsNews")
    @Expose
    private Boolean viewsNews;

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

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    /**
     * Returns the boxed Integer. Comparing two of these with == checks identity, not value, so use
     * equals or unbox after a null check.
     */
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        this.companyLogoPath = companyLogoPath;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNewsText() {
        return newsText;
    }

    public void setNewsText(String newsText) {
        this.newsText = newsText;
    }

    /**
     * Returns the stored Boolean, which may be null, so Boolean.TRUE.equals(getViewsNews()) is a
     * null-tolerant way to test it.
     */
    public Boolean getViewsNews() {
        return viewsNews;
    }

    public void setViewsNews(Boolean viewsNews) {
        this.viewsNews = viewsNews;
    }

}
