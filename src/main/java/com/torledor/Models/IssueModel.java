/*
 * Wraps one Number string, set in the constructor and read through getNumber.
 */
package com.torledor.Models;

public class IssueModel {

    String Number;
    public IssueModel(String Number){
        this.Number = Number;
    }

    public String getNumber() {
        return Number;
    }

}
