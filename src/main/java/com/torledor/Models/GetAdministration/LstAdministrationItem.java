/*
 * Models one administration entry in that list: its name, logo text, numeric id and the $id key.
 * Gson binds each one through @SerializedName, and plain accessors expose them.
 */
package com.torledor.Models.GetAdministration;

import com.google.gson.annotations.SerializedName;

public class LstAdministrationItem{

	@SerializedName("AdministrationName")
	private String administrationName;

	/**
	 * The logo is kept as the raw string from the JSON, and nothing here decodes or loads it.
	 */
	@SerializedName("AdministrationLogo")
	private String administrationLogo;

	/**
	 * This is an int, so a missing AdministrationID key reads as 0.
	 */
	@SerializedName("AdministrationID")
	private int administrationID;

	@SerializedName("$id")
	private String id;

	public void setAdministrationName(String administrationName){
		this.administrationName = administrationName;
	}

	public String getAdministrationName(){
		return administrationName;
	}

	public void setAdministrationLogo(String administrationLogo){
		this.administrationLogo = administrationLogo;
	}

	public String getAdministrationLogo(){
		return administrationLogo;
	}

	public void setAdministrationID(int administrationID){
		this.administrationID = administrationID;
	}

	public int getAdministrationID(){
		return administrationID;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	/**
	 * The output labels the field id as $id, matching its JSON key.
	 */
	@Override
 	public String toString(){
		return 
			"LstAdministrationItem{" + 
			"administrationName = '" + administrationName + '\'' + 
			",administrationLogo = '" + administrationLogo + '\'' + 
			",administrationID = '" + administrationID + '\'' + 
			",$id = '" + id + '\'' + 
			"}";
		}
}
