/*
 * Holds the reply carrying a list of administrations. Gson binds TotalCount, Count, flag, the $id
 * key and the list of LstAdministrationItem entries by the names given in @SerializedName. Here
 * the Java field named id stands for the "$id" key.
 */
package com.torledor.Models.GetAdministration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAdminstrationsResponse{

	@SerializedName("TotalCount")
	private int TotalCount;

	@SerializedName("flag")
	private String flag;

	@SerializedName("Count")
	private int count;

	@SerializedName("$id")
	private String id;

	/**
	 * The list has no initializer, so it is null when the JSON lacks the key, and callers must
	 * check for null before iterating.
	 */
	@SerializedName("lstAdministration")
	private List<LstAdministrationItem> lstAdministration;

	public void setLstAdministration(List<LstAdministrationItem> lstAdministration){
		this.lstAdministration = lstAdministration;
	}

	public List<LstAdministrationItem> getLstAdministration(){
		return lstAdministration;
	}

	public void setFlag(String flag){
		this.flag = flag;
	}

	public String getFlag(){
		return flag;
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
	 * Each list element prints through LstAdministrationItem.toString.
	 */
	@Override
 	public String toString(){
		return 
			"Response{" + 
			"lstAdministration = '" + lstAdministration + '\'' + 
			",flag = '" + flag + '\'' + 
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
