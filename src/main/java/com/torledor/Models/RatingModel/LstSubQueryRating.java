package com.torledor.Models.RatingModel;

import com.google.gson.annotations.SerializedName;
import com.torledor.AppControlor;
import com.torledor.Constans;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gson model for one sub-question of a rated item.
 */
public class LstSubQueryRating {

    @SerializedName("$id")
    private String m$id;
    @SerializedName("ID")
    private Long mID;
    @SerializedName("QueryText")
    private String mQueryText;
    @SerializedName("QueryImage")
    private String mQueryImage;

    public String get$id() {
        return m$id;
    }

    public void set$id(String $id) {
        this.m$id = $id;
    }

    public Long getID() {
        return mID;
    }

    public void setID(Long iD) {
        this.mID = iD;
    }

    public String getQueryImage() {
        return mQueryImage;
    }

    public void setQueryImage(String queryImage) {
        this.mQueryImage = queryImage;
    }

    /**
     * Returns filtered text, not the stored one. mQueryText must be non-null.
     */
    public String getQueryText() {
        String strQueryIten = "";


        if (Constans.getChangeLang(AppControlor.getInstance()).equals("ar")) {
            // In Arabic, only runs in the Unicode Arabic block are kept, joined by single spaces.
            Pattern pattern = Pattern.compile("\\p{InArabic}+");
            Matcher matcher = pattern.matcher(mQueryText);


            // Loop through and create a string
            // from all the matches:
            while (matcher.find()) {
                strQueryIten += (strQueryIten.isEmpty() ? "" : " ") + matcher.group();
            }
        } else {
            strQueryIten = "";

            // Otherwise the words outside the Arabic block are kept, joined by single spaces, less
            // "-" and "&", which separate the fields of the ItemID that this text is sent in:
            // "Check-in 2 تسجيل" becomes "Check in 2".
            Pattern pattern = Pattern.compile("[^\\s\\p{InArabic}&-]+");
            Matcher matcher = pattern.matcher(mQueryText);


            // Loop through and create a string
            // from all the matches:
            while (matcher.find()) {
                strQueryIten += (strQueryIten.isEmpty() ? "" : " ") + matcher.group();
            }
        }

        return strQueryIten;
    }

    public void setQueryText(String queryText) {
        this.mQueryText = queryText;
    }

}
