/*
 * Gson fills these fields by their serialized names. empID stays 0 when EmpID is absent, and the
 * other fields stay null.
 */
package com.torledor.Models.GetShifts;

import com.google.gson.annotations.SerializedName;

/**
 * One employee of the shift, with the link of the photo.
 */
public class LstEmployeesItem {
	@SerializedName("EmpID")
	private int empID;
	@SerializedName("EmpName")
	private String empName;
	@SerializedName("EmpPhoto")
	private String empPhoto;
	@SerializedName("$id")
	private String id;

	public int getEmpID(){
		return empID;
	}

	public String getEmpName(){
		return empName;
	}

	public String getEmpPhoto(){
		return empPhoto;
	}
}
