/*
 * Maps each identity-provider deployment to the six endpoint addresses the SDK uses:
 * authorization, token, token-info, user-info, logout page and an authforte login page. Each
 * constant passes its six addresses by position to the constructor, and the getters only return
 * them. SncfID.getEnvironment exposes the constant Core has chosen.
 */
package com.quavinia.android.internal.sncfid;

public enum IdpEnvironment {
	
	/**
	 * Arguments are positional and must follow the constructor's parameter order. A swapped pair
	 * would send requests to the wrong endpoint without any error.
	 */
	DEV(
		"https://idp-dev.corp.example/openam/oauth2/IDP/authorize", 
		"https://idp-dev.corp.example/openam/oauth2/IDP/access_token", 
		"https://idp-dev.corp.example/openam/oauth2/IDP/tokeninfo", 
		"https://idp-dev.corp.example/openam/oauth2/IDP/userinfo", 
		"https://idp-dev.corp.example/openam/UI/Logout?realm=/IDP",
		"https://idp-dev.corp.example/authforte/UI/Login?realm=/IDP"),
	
	INT(
		"https://idp-int.corp.example/openam/oauth2/IDP/authorize", 
		"https://idp-int.corp.example/openam/oauth2/IDP/access_token", 
		"https://idp-int.corp.example/openam/oauth2/IDP/tokeninfo", 
		"https://idp-int.corp.example/openam/oauth2/IDP/userinfo", 
		"https://idp-int.corp.example/openam/UI/Logout?realm=/IDP",
		"https://idp-int.corp.example/authforte/UI/Login?realm=/IDP"),

	ETU(
		"https://idp-etu.corp.example/authforte/oauth2/IDP/authorize", 
		"https://idp-etu.corp.example/openam/oauth2/IDP/access_token", 
		"https://idp-etu.corp.example/openam/oauth2/IDP/tokeninfo", 
		"https://idp-etu.corp.example/openam/oauth2/IDP/userinfo", 
		"https://idp-etu.corp.example/openam/UI/Logout?realm=/IDP",
		"https://idp-etu.corp.example/authforte/UI/Login?realm=/IDP"),
	
	REC(
		"https://idp-rec.corp.example/openam/oauth2/IDP/authorize", 
		"https://idp-rec.corp.example/openam/oauth2/IDP/access_token", 
		"https://idp-rec.corp.example/openam/oauth2/IDP/tokeninfo", 
		"https://idp-rec.corp.example/openam/oauth2/IDP/userinfo", 
		"https://idp-rec.corp.example/openam/UI/Logout?realm=/IDP",
		"https://idp-rec.corp.example/authforte/UI/Login?realm=/IDP"),

	PROD(
		"https://idp.corp.example/openam/oauth2/IDP/authorize", 
		"https://idp.corp.example/openam/oauth2/IDP/access_token", 
		"https://idp.corp.example/openam/oauth2/IDP/tokeninfo", 
		"https://idp.corp.example/openam/oauth2/IDP/userinfo", 
		"https://idp.corp.example/openam/UI/Logout?realm=/IDP",
		"https://idp.corp.example/authforte/UI/Login?realm=/IDP"),
	
	DOCKER1(
			"https://docker1-idp-etu.corp.example/openam/oauth2/IDP/authorize", 
			"https://docker1-idp-etu.corp.example/openam/oauth2/IDP/access_token", 
			"https://docker1-idp-etu.corp.example/openam/oauth2/IDP/tokeninfo", 
			"https://docker1-idp-etu.corp.example/openam/oauth2/IDP/userinfo", 
			"https://docker1-idp-etu.corp.example/openam/UI/Logout?realm=/IDP",
			"https://docker1-idp-etu.corp.example/authforte/UI/Login?realm=/IDP");

	private String authorizationEndpoint;
	private String tokenEndpoint;
	private String tokenInfoEndpoint;
	private String userInfoEndpoint;
	/**
	 * Every constant passes the UI Logout page of its host here, not an OAuth2 endpoint.
	 */
	private String revocationEndpoint;
	/**
	 * Every constant passes the authforte UI Login page of its host here.
	 */
	private String authforteEndpoint;
	
	/**
	 * Enum constructors run once per constant when the class loads, so these values are fixed for
	 * the life of the process.
	 */
	IdpEnvironment(String authorizationEndpoint, String tokenEndpoint, String tokenInfoEndpoint, String userInfoEndpoint, String revocationEndpoint, String authforteEndpoint) {
		this.authorizationEndpoint = authorizationEndpoint;
		this.tokenEndpoint = tokenEndpoint;
		this.tokenInfoEndpoint = tokenInfoEndpoint;
		this.userInfoEndpoint = userInfoEndpoint;
		this.revocationEndpoint = revocationEndpoint;		
		this.authforteEndpoint = authforteEndpoint;
	}
	
	public String getAuthforteEndpoint() {
		return this.authforteEndpoint;
	}

	public String getAuthorizationEnpoint() {
		return this.authorizationEndpoint;
	}
	
	public String getRevocationEndpoint() {
		return this.revocationEndpoint;
	}
	
	public String getTokenEndpoint() {
		return this.tokenEndpoint;
	}
	
	public String getTokenInfoEndpoint() {
		return this.tokenInfoEndpoint;
	}
	
	public String getUserInfoEndpoint() {
		return this.userInfoEndpoint;
	}
}
