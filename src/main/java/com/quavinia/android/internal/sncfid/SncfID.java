package com.quavinia.android.internal.sncfid;

import android.content.Context;

import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKFatalException;
import com.quavinia.android.internal.sncfid.helper.SDKMissingParameterException;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The SncfID class is the main class of the API.<br />
 * <br />
 * It offers general purposes methods in order to reach the main features of the API.<br />
 * You should not create an instance of this class, all method are static.<br />
 */
public class SncfID {

	/**
	 * All members are static; the private constructor keeps the class from being instantiated.
	 */
	private SncfID(){};

	/**
	 * Scope openid
	 */
	public static final int SCOPE_OPENID = 1;

	/**
	 * Scope profile
	 */
	public static final int SCOPE_PROFILE = 2;

	/**
	 * Scope email
	 */
	public static final int SCOPE_EMAIL = 4;

	/**
	 * Scope address
	 */
	public static final int SCOPE_ADDRESS = 8;

	/**
	 * Scope company
	 */
	public static final int SCOPE_COMPANY = 16;

	/**
	 * Scope occupation
	 */
	public static final int SCOPE_OCCUPATION = 32;

	/**
	 * Scope manager
	 */
	public static final int SCOPE_MANAGER = 64;

	/**
	 * Scope department
	 */
	public static final int SCOPE_DEPARTMENT = 128;

	/**
	 * Scope facility
	 */
	public static final int SCOPE_FACILITY = 256;

	/**
	 * Scope service
	 */
	public static final int SCOPE_SERVICE = 512;

	/**
	 * Scope other
	 */
	public static final int SCOPE_OTHER = 1024;


	/**
	 * Intent filter to be used when registering a new notification receiver.
	 */
	public static final String INTENT_FILTER = "com.quavinia.android.notif.INTENT_FILTER";

	/**
	 * Notification sent when the initiated OpenID connect exchange fails.
	 */
	public static final String NOTIF_CONNECTION_CANCELLED = "com.quavinia.android.notif.CONNECTION_CANCELLED";

	/**
	 * Notification sent when new tokens have been saved.
	 */
	public static final String NOTIF_NEW_ACCESS_TOKEN = "com.quavinia.android.notif.NEW_ACCESS_TOKEN";

	/**
	 * Notification sent when a connection has been successful.
	 */
	public static final String NOTIF_CONNECT = "com.quavinia.android.notif.CONNECT";

	/**
	 * Notification sent when the current user is disconnected.<br />
	 * This notification is sent when the stored tokens are cleared.
	 */
	public static final String NOTIF_DISCONNECT = "com.quavinia.android.notif.DISCONNECT";

	/**
	 * Notification sent when a backend server call returns an invalid grant error.<br />
	 */
	public static final String NOTIF_INVALID_GRANT = "com.quavinia.android.notif.INVALID_GRANT";

	/**
	 * Notification sent when an access to the user information fails due to limited scope.
	 */
	public static final String NOTIF_INVALID_SCOPE = "com.quavinia.android.notif.INVALID_SCOPE";

	/**
	 * Notification sent when the access token has expired.
	 */
	public static final String NOTIF_ACCESS_TOKEN_EXPIRED = "com.quavinia.android.notif.ACCESS_TOKEN_EXPIRED";

	/**
	 * Notification sent when the process fails to retrieve id and access tokens.
	 */
	public static final String NOTIF_COULDNT_GET_TOKENS = "com.quavinia.android.notif.COULDNT_GET_TOKENS";

	/**
	 * Notification sent when a refresh token request has failed.
	 */
	public static final String NOTIF_REFRESH_TOKEN_EXPIRED = "com.quavinia.android.notif.REFRESH_TOKEN_EXPIRED";


	/**
	 * Notification sent when a call to the backend server has failed due to a network problem.
	 */
	public static final String NOTIF_NETWORK_UNREACHABLE = "com.quavinia.android.notif.NETWORK_UNREACHABLE";

	/**
	 * Notification sent when the application has no Web browser installed.
	 */
	public static final String NOTIF_NO_WEB_BROWSER = "com.quavinia.android.notif.NO_WEB_BROWSER";

	/**
	 * Notification sent when the WebatWork app. is not installed.
	 */
	public static final String NOTIF_WEBATWORK_NOT_INSTALLED = "com.quavinia.android.notif.WEBATWORK_NOT_INSTALLED";

	/**
	 * Notification sent when an unknown error occurs.
	 */
	public static final String NOTIF_UNKNOWN = "com.quavinia.android.notif.UNKNOWN";

	/**
	 * Notification sent when the server certificate is invalid for an https call.
	 */
	public static final String NOTIF_SERVER_CERTIFICATE_ERROR = "com.quavinia.android.notif.NOTIF_SERVER_CERTIFICATE_ERROR";

	/**
	 * Notification sent when the server trust check fails.
	 */
	public static final String NOTIF_SERVER_TRUST_ERROR = "com.quavinia.android.notif.SERVER_TRUST_ERROR";

	/**
	 * Notification sent when the device is rooted.
	 */
	public static final String NOTIF_ROOT = "com.quavinia.android.notif.DEVICE_ROOTED";

	/**
	 * Notification sent when no usable Web browser is available.
	 */
	public static final String NOTIF_NO_USABLE_WEB_BROWSER = "com.quavinia.android.notif.NOTIF_NO_USABLE_WEB_BROWSER";

	/**
	 * Activates or deactivates the Custom Tabs flags.
	 *
	 * @param enable  set to true to activate the flags
	 */
	public static void activateCctFlags(boolean enable) {
		// Only stores the flag in Core.sandboxFlag; nothing else changes here.
		Core.sandboxFlag = enable;
	}
	
	public static void disableSSO(boolean initFlag){
		// The argument is stored in Core.initFlag as given, with no inversion, so passing true
		// sets initFlag to true.
		Core.initFlag = initFlag; 
	}
	/**
	 * Checks if the device on which the application is installed is rooted or not.
	 *
	 * @param context The Application context
	 *
	 * @throws SDKFatalException
	 */
	public static boolean checkRoot(Context context) throws SDKFatalException {
		return Core.isDeviceRooted(context);
	}

	/**
	 * Initiates an OpenID connect exchange.<br />
	 * This method has to be called with a context since it may display default continuation pages.<br>
	 * <br>
	 * To receive connection results, listen for NOTIF_CONNECT or NOTIF_CONNECTION_CANCELLED.
	 *
	 * @param context The Application context
	 *
	 * @see #NOTIF_CONNECT
	 * @see #NOTIF_CONNECTION_CANCELLED
	 *
	 * @throws SDKException
	 */
	public static boolean connect(final Context context) throws SDKException {
		// Blocking variant: the caller gets the boolean result of Core.connect directly.
		return Core.connect(context);
	}


	/**
	 * Initiates an OpenID connect exchange.<br />
	 * This method has to be called with a context since it may display default continuation pages.<br>
	 * <br>
	 * To receive connection results, listen for NOTIF_CONNECT or NOTIF_CONNECTION_CANCELLED.
	 *
	 * @param context  The Application context
	 * @param callback A callback to be called when SDK is available
	 *
	 * @see #NOTIF_CONNECT
	 * @see #NOTIF_CONNECTION_CANCELLED
	 */
	public static void connect(final Context context, final Callback callback) {
		// Returns nothing; the outcome is reported through the callback and the NOTIF_CONNECT or
		// NOTIF_CONNECTION_CANCELLED notifications.
		Core.connect(context, callback);
	}

	/**
	 * Disables transparent authentication.
	 *
	 * @see #useTransparentAuthentication()
	 */
	public static void disableTransparentAuthentication() {
		// Turning transparent authentication off is done entirely by Core.reset().
		Core.reset();
	}

	public static String getAccessToken(Context context) throws SDKException {
		return Core.getAccessToken(context);
	}

	/**
	 * Get the authentication environment used by this aplication.
	 *
	 * @return The authentication environment used by this aplication.
	 */
	public static IdpEnvironment getEnvironment() {
		return Core.environment;
	}

	public static String getIdToken(Context context) throws SDKException {
		return Core.getIdToken(context);
	}

	public static Map getTokenInfo(Context context) throws SDKException {
		return Core.getTokenInfo(context);
	}

	public static Map getUserInfo(Context context) throws SDKException {
		return Core.getUserInfo(context);
	}

	/**
	 * Initialize the authentication service.
	 *
	 * @param context                  Android context to access caches and preferences
	 * @param clientId                 Your client credentials
	 * @param clientSecret             Your client credential
	 * @param redirectUri              The URI the identity provider redirects to
	 * @param bitwiseScopes            The scopes asked for, SCOPE_* values joined bitwise
	 * @param env                      The authentication environment
	 *
	 * @throws SDKMissingParameterException
	 */
	public static boolean init(Context context, String clientId, String clientSecret, String redirectUri, int bitwiseScopes, IdpEnvironment env) throws SDKMissingParameterException {
		return Core.initialize(context, clientId, clientSecret, redirectUri, bitwiseScopes, env);
	}

	/**
	 * Initialize the authentication service using sandbox credentials on the DEV environment.<br />
	 * This method should be used for testing purposes only. As soon as you aim at releasing your application
	 * in production, use the init method.
	 *
	 * @param context                  Android context to access caches and preferences
	 * @param redirectUri              A valid sandbox redirect URI
	 * @param bitwiseScopes            The scopes asked for, SCOPE_* values joined bitwise
	 *
	 * @throws SDKMissingParameterException
	 */
	public static boolean initSandbox(Context context, RedirectURL redirectUri, int bitwiseScopes)
			throws SDKMissingParameterException {
		// This overload always uses DEV; use the four-argument overload for any other environment.
		return Core.initializeSandbox(context, redirectUri, bitwiseScopes, IdpEnvironment.DEV);
	}


	/**
	 * Initialize the authentication service using sandbox credentials and an authentication
	 * environment.
	 * This method should be used for testing purposes only. As soon as you aim at releasing your application
	 * in production, use the init method.
	 *
	 * @param context                  Android context to access caches and preferences
	 * @param redirectUri              A valid sandbox redirect URI
	 * @param bitwiseScopes            The scopes asked for, SCOPE_* values joined bitwise
	 * @param environment              The authentication environment
	 *
	 * @throws SDKMissingParameterException
	 */
	public static boolean initSandbox(Context context, RedirectURL redirectUri, int bitwiseScopes, IdpEnvironment environment)
			throws SDKMissingParameterException {
		return Core.initializeSandbox(context, redirectUri, bitwiseScopes, environment);
	}

	/**
	 * Checks whether the auto refresh is used or not.
	 *
	 * @return true if auto refresh is used otherwise false
	 *
	 * @see #setAutoRefresh(boolean)
	 */
	public static boolean isAutoRefreshed() {
		return Core.useTokenHelperDefault;
	}

	/**
	 * Tells if a user is connected or not.<br />
	 * This method checks whether the stored access token has not expired yet.<br />
	 *
	 * @param context The application context
	 *
	 * @return true if connected, false otherwise
	 */
	public static boolean isConnected(Context context) {
		// Local check only: compares the stored expiration time with the clock, makes no network
		// call, and returns false when the expiration cannot be read.
		return TokenHelper.isAccessTokenValid(context);
	}

	public static boolean isRidLogin(String login) {
		// Emails are never accepted by this overload; only the two RID forms match.
		return isRidLogin(login, false);
	}

	/**
	 * Checks whether the application is wrapped.
	 *
	 * @return {@code true} if the application is wrapped otherwise {@code false}
	 */
	public static boolean isWrapped() {
		LogHelper.d("Is application wrapped ? " + Core.wrapped);
		return Core.wrapped;
	}

	/**
	 * Logout the user.
	 *
	 * @param context The application context
	 *
	 * @return true if the logout was successful, false otherwise
	 *
	 * @throws SDKException
	 *
	 * @see #logoutTask(Context)
	 * @see #logoutOffline(Context)
	 */
	public static boolean logout(final Context context) throws SDKException {
		return Core.logout(context);
	}

	/**
	 * Logout the user without proceeding to a server logout.
	 *
	 * @param context The application context
	 *
	 * @see #logoutTask(Context)
	 * @see #logout(Context)
	 */
	public static void logoutOffline(final Context context) {
		// Clears stored tokens without contacting the server.
		Core.clearTokens(context);
	}

	/**
	 * Logout the user in a background task.
	 *
	 * @param context The application context
	 *
	 * @see #logoutOffline(Context)
	 * @see #logout(Context)
	 */
	public static void logoutTask(Context context) {
		// The empty string is only the task's single argument.
		new Core.LogoutTask(context).execute("");
	}

	public static String refreshAccessToken(Context context) throws SDKException {
		return Core.refreshAccessToken(context);
	}

	/**
	 * Sets auto refresh feature.
	 *
	 * @param auto true means that the refresh is done automatically by the SDK. False means that
	 *             the refresh of tokens has to be handled by the client application
	 */
	public static void setAutoRefresh(boolean auto) {
		// Stored in Core.useTokenHelperDefault, which isAutoRefreshed returns.
		Core.useTokenHelperDefault = auto;
	}

	/**
	 * Sets the RID of the user for transparent authentication.
	 *
	 * @param rid The user RID.
	 *
	 * @throws SDKException
	 */
	public static void setTransparentAuthentication(String rid) throws SDKException {
		Core.setAlias(rid);
	}

	/**
	 * Sets RID and password of the user. This will enable transparent authentication.
	 *
	 * @param rid  The user RID.
	 * @param pass The user password.
	 *
	 * @throws SDKException
	 */
	public static void setTransparentAuthentication(String rid, String pass)
			throws SDKException {
		Core.setCredentials(rid, pass);
	}

	/**
	 * Sets whether Custom Tabs are used.
	 *
	 * @param enable {@code true} to use Custom Tabs
	 */
	public static void useCustomTabs(boolean enable) {
		// The flag is stored in Core.tokenCacheEnabled.
		Core.tokenCacheEnabled = enable;
	}

	/**
	 * Checks whether the transparent authentication is enabled.
	 *
	 * @return true if transparent authentication is used otherwise false
	 */
	public static boolean useTransparentAuthentication() {
		// Reports Core.aliasSet as it stands.
		return Core.aliasSet;
	}

	/**
	 * Accepts a seven-digit RID with a control letter, a letter-prefixed RID, or, only when
	 * sncfAsWell is true, an email ending in corp.example. matches() requires the whole string to
	 * fit, so trailing characters reject it. Letters match in either case. A null rid throws
	 * NullPointerException from matcher.
	 */
	public static boolean isRidLogin(String rid, boolean sncfAsWell) {
		// Seven digits then one letter, eight characters in all, for example 1234567W. Seven
		// digits always fit in an int for the parse below.
		Pattern rid1 = Pattern.compile("^[0-9]{7}[A-Z]", Pattern.CASE_INSENSITIVE);
		// A first letter of P, A, Z, F, E or S, then three letters and five digits, for example
		// PABC12345. This form has no checksum.
		Pattern rid2 = Pattern.compile("^(P|A|Z|F|E|S)[A-Z]{3}[0-9]{5}", Pattern.CASE_INSENSITIVE);
		// Consulted only when sncfAsWell is true.
		Pattern email = Pattern.compile(("^[A-Z0-9._%+-]+@[A-Z0-9-\\.]*corp\\.example"), Pattern.CASE_INSENSITIVE);

		// Control letters used by the RID checksum
		String pw = "ABCDEFGHJKLMNPRSTUVWXYZ";

		// 23 control letters: the alphabet without I, O and Q.
		int keylength = pw.length();

		// Starts true, so input not in the seven-digit form skips the checksum.
		boolean ridIsValid = true;
		if (rid1.matcher(rid).matches()) {
			// The 7 first digits modulo the number of control letters give the expected letter
			String val = String.valueOf(pw.charAt(Integer.parseInt(rid.substring(0, 7)) % keylength));
			// Upper-casing the typed letter lets lowercase input pass, matching the
			// case-insensitive pattern. Example: 1234567 % 23 = 19, which selects W, so 1234567W
			// and 1234567w are valid and 1234567A is not.
			if (!val.equals(String.valueOf(rid.charAt(7)).toUpperCase())) {
				ridIsValid = false;
			}
		}
		if (ridIsValid) {
			if (rid1.matcher(rid).matches() || rid2.matcher(rid).matches()) {
				return true;
			} else return sncfAsWell && email.matcher(rid).matches();
		} else {
			return false;
		}
	}

	public static String refreshAccessToken(Context context, boolean allowInteractive) throws SDKException {
		// The flag goes to Core.refreshOrGetAccessToken, a different Core entry point from the
		// one-argument overload.
		return Core.refreshOrGetAccessToken(context, allowInteractive);
	}
}
