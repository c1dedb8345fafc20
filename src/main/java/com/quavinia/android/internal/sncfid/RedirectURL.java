/*
 * Nine fixed sandbox redirect URIs. SncfID.initSandbox takes one of these constants instead of a
 * free-form URI, and getValue returns its string.
 */
package com.quavinia.android.internal.sncfid;

public enum RedirectURL {
	URL1("corpid://corp-id-sandbox-1"),
	URL2("corpid://corp-id-sandbox-2"),
	URL3("corpid://corp-id-sandbox-3"),
	URL4("corpid://corp-id-sandbox-4"),
	URL5("corpid://corp-id-sandbox-5"),
	URL6("corpid://corp-id-sandbox-6"),
	URL7("corpid://corp-id-sandbox-7"),
	URL8("corpid://corp-id-sandbox-8"),
	URL9("corpid://corp-id-sandbox-9");
	
	private String url;
	
	private RedirectURL(String url) {
		this.url = url;
	}
	
	public String getValue() {
		return url;
	}
}
