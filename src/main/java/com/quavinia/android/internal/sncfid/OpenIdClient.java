/*
 * Builds the authorization-code request URL and calls the OpenID Connect token endpoint through
 * OkHttp to exchange a code or refresh tokens. buildAuthorizationUrl stores a fresh random state
 * in a static field, which isRequestState later compares with the redirect's state. fetchTokens
 * exchanges the code using the endpoint and credentials held in Core, saves the result, and turns
 * any SDKException into a failure callback plus a broadcast. Both token calls authenticate with
 * HTTP Basic client credentials and check the server certificate before reading the body. An
 * invalid_grant body, any other error, a timeout or an I/O error each map to a different SDK
 * exception.
 */
package com.quavinia.android.internal.sncfid;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKInvalidTokenException;
import com.quavinia.android.internal.sncfid.helper.SDKServerException;
import com.quavinia.android.internal.sncfid.helper.SDKServerUnreachableException;
import com.quavinia.android.internal.sncfid.openid.IdTokenResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Performs HTTP requests to the OpenID Connect token endpoint.
 */
class OpenIdClient {

    /**
     * The state sent with the last authorization request, which its redirect must carry back.
     */
    private static String state;

    /**
     * Builds the OpenID Connect authorization URL for authorization code grant mode.
     */

    static String buildAuthorizationUrl(String authorizationEndpoint, String clientId,
                                         String redirectUri, List<String> scopes, boolean useSncfid) {
        // Each call replaces the stored state, so only a redirect from the most recently built URL
        // passes isRequestState.
        state = UUID.randomUUID().toString();
        HttpUrl.Builder builder = HttpUrl.parse(authorizationEndpoint).newBuilder()
                .addQueryParameter("client_id", clientId)
                .addQueryParameter("redirect_uri", redirectUri)
                .addQueryParameter("response_type", "code")
                .addQueryParameter("scope", Core.joinScopes(scopes))
                .addQueryParameter("nonce", UUID.randomUUID().toString())
                .addQueryParameter("state", state);
        // acr_values is "sncfid" when useSncfid is true and "password" otherwise.
        if (useSncfid)
            builder.addQueryParameter("acr_values", "sncfid");
        else {
            builder.addQueryParameter("acr_values", "password");
        }

        // prompt=login asks the server to show its login page even when a session already exists.
        if (Core.initFlag)
            builder.addQueryParameter("prompt", "login");

        return builder.build().toString();
    }

    /**
     * Whether a redirect's state is the one sent with the last authorization request.
     */
    static boolean isRequestState(String redirectState) {
        // Before any URL is built the state is null, so every redirect is rejected, including one
        // with a null state.
        return state != null && state.equals(redirectState);
    }

    /**
     * Performs a token refresh of the specified tokens.
     */
    static IdTokenResponse refreshTokens(final Context context, String tokenEndpoint, String clientId, String clientSecret, String refreshToken)
            throws SDKException {

        FormBody post = new FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken).build();

        // HttpUrl.parse returns null for a malformed endpoint, in which case newBuilder throws a
        // NullPointerException before any request is made.
        okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(tokenEndpoint).newBuilder().build();

        // Joined as id:secret, trimmed at both ends, then Base64 encoded without line breaks; for
        // id "app" and secret "s" the header is "Basic YXBwOnM=".
        String basicCredentials = clientId + ":" + clientSecret;
        OkHttpClient client = Core.createHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Basic " + Base64.encodeToString(basicCredentials.trim().getBytes(), Base64.NO_WRAP))
                .post(post)
                .build();

        Response response = null;

        try {
            response = client.newCall(request).execute();



            // Throws SDKServerException before the body is read when the certificate is not
            // trusted; the finally block still closes the body.
            ServerCertVerifier.verifyServerCertificate(context, response);

            // OkHttp lets a response body be read only once, so the text is kept for both the
            // error path and the JSON parse.
            String json = response.body().string();
            if (!response.isSuccessful()) {

                // A failed response whose body contains invalid_grant anywhere means the refresh
                // token was rejected: a broadcast is sent and a typed exception is thrown. Other
                // failures show the raw body in a toast and throw UNKNOWN_ERROR.
                if (json.contains("invalid_grant")) {
                    Core.sendMessage(context, "com.quavinia.android.notif.REFRESH_TOKEN_EXPIRED");
                    throw new SDKInvalidTokenException(SDKInvalidTokenException.REFRESH_TOKEN_EXPIRED);
                }
                LogHelper.e("Error while refreshing token", json);
                // The toast is posted through a Handler on the main looper, so this works when the
                // request runs on a background thread.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, json, Toast.LENGTH_SHORT).show();
                    }
                });
                LogHelper.e(json);
                throw new SDKException(SDKException.UNKNOWN_ERROR);
            }

            Charset.forName("UTF-8").encode(json);
            // Gson fills IdTokenResponse from the JSON fields that match its field names.
            return new Gson().fromJson(json, IdTokenResponse.class);
        } catch(SocketTimeoutException e) {
            LogHelper.e(e.getMessage());
            throw new SDKServerUnreachableException(SDKServerUnreachableException.SERVER_TIMEOUT);
        } catch(IOException e) {
            LogHelper.e(e.getMessage());
            throw new SDKException(SDKException.UNKNOWN_ERROR);
        } finally {
            // Prevent memory leaks.
            if (response != null)
                response.body().close();
        }
    }

    /**
     * Sends authResponseUrl as the code value. On any SDKException it notifies the callback,
     * broadcasts COULDNT_GET_TOKENS and returns null. If saving fails after a successful exchange,
     * the failure is reported but the non-null tokens are still returned.
     */
    static IdTokenResponse fetchTokens(final Context context, String authResponseUrl, Callback _cb) {
        IdTokenResponse tokens = null;
        try {
            tokens = OpenIdClient.exchangeCode(context, Core.tokenEndpoint,
                    Core.redirectUri, Core.clientId, Core.clientSecret, authResponseUrl);
            TokenHelper.saveTokens(tokens, context, _cb);

        } catch (SDKException se) {
            LogHelper.e(se.getMessage());
            Core.notifyFailure(_cb, se);
            Core.sendMessage(context, "com.quavinia.android.notif.COULDNT_GET_TOKENS");
        }

        return tokens;
    }

    /**
     * Initiates the exchange of an authorization code for the identity and access tokens.
     */
     private static IdTokenResponse exchangeCode(final Context context, String tokenEndpoint, String redirectUri, String clientId, String clientSecret, String exchangeCode)
            throws SDKException {
        // Follows the same request and error mapping as refreshTokens, but with the
        // authorization_code grant, where invalid_grant becomes an INVALID_GRANT server exception
        // and timeouts and I/O errors are not logged.
        Response response = null;

        LogHelper.d("Requesting tokens>"+clientId);
        FormBody post = new FormBody.Builder().add("grant_type", "authorization_code").add("code", exchangeCode)
                .add("redirect_uri", redirectUri).build();
        // A malformed endpoint makes HttpUrl.parse return null and newBuilder throw a
        // NullPointerException.
        HttpUrl url = HttpUrl.parse(tokenEndpoint).newBuilder().build();
        LogHelper.i("url > " + url.toString());
        OkHttpClient client = Core.createHttpClient();
        String basicCredentials = clientId + ":" + clientSecret;
        Request request = new Request.Builder()
                .url(url)
                .post(post)
                .addHeader("Authorization", "Basic " + Base64.encodeToString(basicCredentials.trim().getBytes(), Base64.NO_WRAP))
                .build();
        try {
            response = client.newCall(request).execute();

            ServerCertVerifier.verifyServerCertificate(context, response);

            String json = response.body().string();
            if (!response.isSuccessful()) {

                // Here invalid_grant means the server refused the code, reported with its own
                // broadcast and exception type.
                if (json.contains("invalid_grant")) {
                    Core.sendMessage(context, "com.quavinia.android.notif.INVALID_GRANT");
                    throw new SDKServerException(SDKServerException.INVALID_GRANT);
                }
                LogHelper.e("Error while refreshing token", json);
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, json, Toast.LENGTH_SHORT).show();
                    }
                });
                LogHelper.e(json);
                throw new SDKException(SDKException.UNKNOWN_ERROR);
            }

            //TODO : verify charset
            Charset.forName("UTF-8").encode(json);
            Gson gson = new Gson();
            IdTokenResponse tokens = gson.fromJson(json, IdTokenResponse.class);
            LogHelper.d(String.valueOf(tokens));

            return tokens;
        } catch(SocketTimeoutException e) {
            throw new SDKServerUnreachableException(SDKServerUnreachableException.SERVER_TIMEOUT);
        } catch(IOException e) {
            throw new SDKException(SDKException.UNKNOWN_ERROR);
        } finally {
            // Prevent memory leaks.
            if (response != null)
                response.body().close();
        }
    }
}
