/*
 * Gson model of one rating group as the server sends it: an id, free-text notes, a bilingual group
 * name and the list of LstRating items in the group. getGroupName trims the stored name to the
 * current app language on each call, in the same way LstRating.getItemName does. The other
 * accessors pass their fields through. isProbablyArabic is a static helper that touches no
 * instance: it scans a fixed string held in its body and prints every Arabic-block run to standard
 * output.
 */
package com.torledor.Models.RatingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torledor.AppControlor;
import com.torledor.Constans;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RatingModel {

    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("Notes")
    @Expose
    private String Notes;
    @SerializedName("GroupName")
    @Expose
    private String groupName;
    /**
     * Starts null, so a response without lstRatings leaves getLstRatings returning null rather
     * than an empty list.
     */
    @SerializedName("lstRatings")
    @Expose
    private List<LstRating> lstRatings = null;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    /**
     * groupName must be set before this runs, since the result is rebuilt from it on every call.
     */
    public String getGroupName() {


        String strGropName = "";


        if (Constans.getChangeLang(AppControlor.getInstance()).equals("ar")) {
            // Arabic: runs outside U+0600–U+06FF and whitespace are deleted but their surrounding
            // spaces stay, so "Main Hall <Arabic word>" yields two spaces and then the Arabic
            // word.
            strGropName = groupName.replaceAll("[^\u0600-\u06ff\\s]+", "");
        } else {
            strGropName = "";

            // In other languages, the words outside U+0600–U+06FF are kept, joined by single
            // spaces: "Main Hall 1 <Arabic word>" becomes "Main Hall 1".
            Pattern pattern = Pattern.compile("[^\\s\u0600-\u06ff]+");
            Matcher matcher = pattern.matcher(groupName);


            // Loop through and create a string
            // from all the matches:
            while (matcher.find()) {
                // A space goes only between words, so a name with no non-Arabic words gives an
                // empty string.
                strGropName += (strGropName.isEmpty() ? "" : " ") + matcher.group();
            }
        }


        return strGropName;


    }

    public static void isProbablyArabic(String s) {

        // \p{InArabic} is the Unicode Arabic block, U+0600–U+06FF, the same range the getters use.
        Pattern pattern = Pattern.compile("\\p{InArabic}+");
        Matcher matcher = pattern.matcher("Big data is a broad term for data sets so large or complex that traditional data processing applications are inadequate. \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0636\u062e\u0645\u0629 \u0647\u064a \u0639\u0628\u0627\u0631\u0629 \u0639\u0646 \u0645\u062c\u0645\u0648\u0639\u0629 \u0645\u0646 \u0645\u062c\u0645\u0648\u0639\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0636\u062e\u0645\u0629 \u062c\u062f\u0627\u064b \u0648\u0627\u0644\u0645\u0639\u0642\u062f\u0629 \u0644\u062f\u0631\u062c\u0629 \u0623\u0646\u0647 \u064a\u064f\u0635\u0628\u062d \u0645\u0646 \u0627\u0644\u0635\u0639\u0628 \u0645\u0639\u0627\u0644\u062c\u062a\u0647\u0627 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0623\u062f\u0627\u0629 \u0648\u0627\u062d\u062f\u0629 \u0641\u0642\u0637 \u0645\u0646 \u0623\u062f\u0648\u0627\u062a \u0625\u062f\u0627\u0631\u0629 \u0642\u0648\u0627\u0639\u062f \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0623\u0648 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0645\u0639\u0627\u0644\u062c\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062a\u0642\u0644\u064a\u062f\u064a\u0629. ");

// check all occurance
        while (matcher.find()) {
            // Each match is one unbroken run of Arabic-block characters; spaces and Latin
            // punctuation end a run, so each run prints on its own line.
            System.out.println(matcher.group());
        }

    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<LstRating> getLstRatings() {
        return lstRatings;
    }

    public void setLstRatings(List<LstRating> lstRatings) {
        this.lstRatings = lstRatings;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }
}
