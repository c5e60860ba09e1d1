/*
 * Holds a reply carrying a list of ListInfo entries plus Count, flag and the $id key, all bound by
 * Gson through @SerializedName. The accessor names drop the m prefix used by the fields.
 */
package com.torledor.Models.ListInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListOfInfoTest {

    @SerializedName("$id")
    private String m$id;
    /**
     * This is a boxed Long, so Count stays null when the key is absent.
     */
    @SerializedName("Count")
    private Long mCount;
    @SerializedName("flag")
    private String mFlag;
    @SerializedName("ListInfo")
    private List<ListInfo> mListInfo;

    public String get$id() {
        return m$id;
    }

    public void set$id(String m$id) {
        this.m$id = m$id;
    }

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long mCount) {
        this.mCount = mCount;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String mFlag) {
        this.mFlag = mFlag;
    }

    public List<ListInfo> getListInfo() {
        return mListInfo;
    }

    public void setListInfo(List<ListInfo> mListInfo) {
        this.mListInfo = mListInfo;
    }

}
