/*
 * Read-only wrapper for the integer under JSON key "route".
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

public class ManualRefreshServices
{
	
	@SerializedName("route")
	private int mRoute;
	
	public int getRoute()
	{
		return mRoute;
	}
	
}
