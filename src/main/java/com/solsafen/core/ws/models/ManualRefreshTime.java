/*
 * Read-only settings from Gson: an integer from key "error" and a nested services object.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

public class ManualRefreshTime
{
	
	@SerializedName("error")
	private int mCallIntervalIfError;
	
	/**
	 * Stays null when the JSON has no "services" key.
	 */
	@SerializedName("services")
	private ManualRefreshServices mServices;
	
	public int getCallIntervalIfError()
	{
		return mCallIntervalIfError;
	}
	
	public ManualRefreshServices getServices()
	{
		return mServices;
	}
	
}
