/*
 * Gson model of one rated item in a rating group: each annotated field receives the JSON key named
 * in its @SerializedName, and the accessors pass the fields through unchanged, except getItemName.
 * That getter reads the app language through Constans and AppControlor on every call. It then
 * trims the stored bilingual name down to the part for that language and leaves the field itself
 * untouched. Sub-questions arrive as a list of LstSubQueryRating, next to flags telling whether
 * the item has sub-questions and notes.
 */
package com.torledor.Models.RatingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torledor.AppControlor;
import com.torledor.Constans;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LstRating {

    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("ItemID")
    @Expose
    private Integer itemID;
    @SerializedName("ItemName")
    @Expose
    private String itemName;
    @SerializedName("ItemLogoPath")
    @Expose
    private String itemLogoPath;
    @SerializedName("GroupID")
    @Expose
    private Integer groupID;
    /**
     * Primitive, so a response without HasSubQuery leaves it false; HasNotes below behaves the
     * same.
     */
    @SerializedName("HasSubQuery")
    @Expose
    private boolean HasSubQuery;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("lstSubQueryRating")
    @Expose
    private List<LstSubQueryRating> mLstSubQueryRating;
    @SerializedName("HasNotes")
    @Expose
    private boolean HasNotes;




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

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    /**
     * The result is rebuilt from the raw name on each call, so itemName must be set by then or
     * either branch fails on null.
     */
    public String getItemName() {

        String strItemName = "";

        if (Constans.getChangeLang(AppControlor.getInstance()).equals("ar")) {
            // In Arabic, each run of characters that are neither in U+0600–U+06FF nor whitespace
            // is deleted while the spaces around it stay: "Tea Room <Arabic word>" becomes two
            // spaces followed by the Arabic word.
            strItemName = itemName.replaceAll("[^\u0600-\u06ff\\s]+", "");
        } else {
            strItemName = "";

            // In other languages, the words outside U+0600–U+06FF are kept, joined by single
            // spaces: "Tea Room 2 <Arabic word>" becomes "Tea Room 2".
            Pattern pattern = Pattern.compile("[^\\s\u0600-\u06ff]+");
            Matcher matcher = pattern.matcher(itemName);


            // Loop through and create a string
            // from all the matches:
            while (matcher.find()) {
                // The ternary adds a space only between matches, so no leading or trailing space
                // appears, and a name with no such words gives an empty string.
                strItemName += (strItemName.isEmpty() ? "" : " ") + matcher.group();
            }
        }


        return strItemName;

    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public String getItemLogoPath() {
        return itemLogoPath;
    }

    public void setItemLogoPath(String itemLogoPath) {
        this.itemLogoPath = itemLogoPath;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public boolean isHasSubQuery() {
        return HasSubQuery;
    }

    public void setHasSubQuery(boolean hasSubQuery) {
        HasSubQuery = hasSubQuery;
    }

    public List<LstSubQueryRating> getmLstSubQueryRating() {
        return mLstSubQueryRating;
    }

    public void setmLstSubQueryRating(List<LstSubQueryRating> mLstSubQueryRating) {
        this.mLstSubQueryRating = mLstSubQueryRating;
    }

    public boolean isHasNotes() {
        return HasNotes;
    }

    public void setHasNotes(boolean hasNotes) {
        HasNotes = hasNotes;
    }
}
