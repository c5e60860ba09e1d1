/*
 * Holds the reply for a shift query. Gson binds TotalCount, Count, flag, ShiftID, the $id key and
 * a list of LstEmployeesItem entries. The list is returned and replaced by reference, with no copy
 * made.
 */
package com.torledor.Models.GetShifts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetShiftsResponse{

	@SerializedName("TotalCount")
	private int TotalCount;

	@SerializedName("flag")
	private String flag;

	/**
	 * ShiftID and the two counts are ints, so keys missing from the JSON read as 0.
	 */
	@SerializedName("ShiftID")
	private int shiftID;

	/**
	 * The list has no initializer, so it is null when the key is absent.
	 */
	@SerializedName("lstEmployees")
	private List<LstEmployeesItem> lstEmployees;

	@SerializedName("Count")
	private int count;

	@SerializedName("$id")
	private String id;

	public void setFlag(String flag){
		this.flag = flag;
	}

	public String getFlag(){
		return flag;
	}

	public void setShiftID(int shiftID){
		this.shiftID = shiftID;
	}

	public int getShiftID(){
		return shiftID;
	}

	public void setLstEmployees(List<LstEmployeesItem> lstEmployees){
		this.lstEmployees = lstEmployees;
	}

	public List<LstEmployeesItem> getLstEmployees(){
		return lstEmployees;
	}

	public void setCount(int count){
		this.count = count;
	}

	public int getCount(){
		return count;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	/**
	 * Renders flag, shiftID, the list, count and $id, and each list element prints through its own
	 * toString.
	 */
	@Override
 	public String toString(){
		return 
			"Response{" + 
			"flag = '" + flag + '\'' + 
			",shiftID = '" + shiftID + '\'' + 
			",lstEmployees = '" + lstEmployees + '\'' + 
			",count = '" + count + '\'' + 
			",$id = '" + id + '\'' + 
			"}";
		}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

}
