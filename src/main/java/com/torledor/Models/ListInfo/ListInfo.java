/*
 * Models one ListInfo entry with Length, StartWith, Text, Type and the $id key, all held as
 * strings exactly as Gson reads them.
 */
package com.torledor.Models.ListInfo;

import com.google.gson.annotations.SerializedName;

public class ListInfo {

    /**
     * Length is kept as a String, and no parsing or range check happens here, so any numeric use
     * needs its own conversion.
     */
    @SerializedName("Length")
    private String Length;
    @SerializedName("StartWith")
    private String StartWith;
    @SerializedName("$id")
    private String m$id;
    @SerializedName("Text")
    private String mText;
    @SerializedName("Type")
    private String mType;

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getStartWith() {
        return StartWith;
    }

    public void setStartWith(String startWith) {
        StartWith = startWith;
    }

    public String get$id() {
        return m$id;
    }

    public void set$id(String m$id) {
        this.m$id = m$id;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

}
