/*
 * Models one message with a boxed Integer ID, its text and the $id key, all filled by Gson through
 * @SerializedName.
 */
package com.torledor.Models.MessageOfThanksModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @Expose
    @SerializedName("$id")
    private String $id;
    /**
     * This is Integer rather than int, so a message without an ID key has a null ID instead of 0.
     */
    @Expose
    @SerializedName("ID")
    private Integer iD;
    @Expose
    @SerializedName("MessageText")
    private String messageText;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

}
