/*
 * Gson model of the GetImages reply with the flag and link list. The $id field is mapped but has
 * no getter.
 */
package com.torledor.sliderResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetImages reply: flag "100" with the links of the idle slider images.
 */
public class SliderResponse {
    @Expose
    @SerializedName("$id")
    private String $id;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("links")
    private List<String> links;

    public String getFlag() {
        return flag;
    }

    public List<String> getLinks() {
        return links;
    }
}
