/*
 * Carries the reply to an insert request as Gson fills it from the JSON keys flag, ID, MessageText
 * and $id. toString prints all four values.
 */
package com.torledor.Models;

import com.google.gson.annotations.SerializedName;

public class FInsertInfoResponse {

    @SerializedName("flag")
    private String flag;
    /**
     * Two keys differ only by case and symbol. "ID" fills the int iD and "$id" fills the String
     * id, so getID and getId return different values. If ID is absent, iD stays 0.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("MessageText")
    private String messageText;
    @SerializedName("$id")
    private String id;

    public void setFlag(String flag){
        this.flag = flag;
    }

    public String getFlag(){
        return flag;
    }

    public void setID(int iD){
        this.iD = iD;
    }

    public int getID(){
        return iD;
    }

    public void setMessageText(String messageText){
        this.messageText = messageText;
    }

    public String getMessageText(){
        return messageText;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    @Override
    public String toString(){
        return
                "Response{" +
                        "flag = '" + flag + '\'' +
                        ",iD = '" + iD + '\'' +
                        ",messageText = '" + messageText + '\'' +
                        ",$id = '" + id + '\'' +
                        "}";
    }
}
