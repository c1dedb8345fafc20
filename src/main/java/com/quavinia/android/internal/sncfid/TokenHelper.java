/*
 * Stores, reads and renews the OpenID tokens on disk for the SDK. Tokens live in four files held
 * by Core: ID, access, refresh and expiration. Access and refresh contents are encrypted through
 * KeyStoreHelper on write and decrypted on read; the other two are plain text. getToken reads a
 * token and checks the stored expiration; when the token is missing or expired, it either
 * refreshes with the stored refresh token or starts the login activity. Without a callback,
 * launchActivity blocks the calling thread on the shared Lock until releaseLock is called.
 */
package com.quavinia.android.internal.sncfid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKInvalidTokenException;
import com.quavinia.android.internal.sncfid.openid.IdTokenResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TokenHelper {
    /**
     * Set by launchActivity on every launch, either to the caller's callback or to null when the
     * caller blocks instead.
     */
    protected static Callback pendingCallback;
    /**
     * Monitor and flag shared by launchActivity, which waits on it, and releaseLock, which signals
     * it.
     */
    static final Lock lock = new Lock();

    private TokenHelper() {
    }

    /**
     * Returns false instead of throwing, so saveTokens can turn any failure into
     * COULD_NOT_SAVE_TOKENS.
     */
    private static boolean writeToFile(File f, String content) {
        if (content == null) {
            return false;
        }

        try {
            // Identity comparison against Core's fields, so only the access and refresh files are
            // encrypted. decryptToken applies the same split on read, and the two must stay in
            // step.
            if (f == Core.accessTokenFile || f == Core.refreshTokenFile) {
                content = KeyStoreHelper.encrypt(content);
                if (content == null) {
                    return false;
                }
            }

            // Creates missing parent directories and the file itself on the first save.
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
                LogHelper.d(f.getAbsolutePath());
            }

            FileOutputStream fos;
            // The stream replaces any earlier contents. The bytes use the platform default
            // charset.
            fos = new FileOutputStream(f);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
            return true;
        } catch (IOException | InvalidKeyException | InvalidAlgorithmParameterException |
                CertificateException | NoSuchAlgorithmException |
                InvalidKeySpecException | IllegalBlockSizeException |
                BadPaddingException | KeyStoreException |
                UnrecoverableEntryException | NoSuchPaddingException |
                NoSuchProviderException e) {
            // Every IO and crypto failure is logged and reported as false. Nothing is rethrown.
            LogHelper.e(e.getMessage(), e);
            return false;
        }
    }

    static String getIdToken(Context context, boolean allowInteractive) throws SDKException {
        // With no callback, getToken returns a token checked by getValidToken or throws.
        return getToken("TOKEN_TYPE_ID", context, allowInteractive, null);
    }

    static boolean logout(Context context) {
        // Tokens are wiped first, and NOTIF_DISCONNECT is sent, even when the server logout below
        // is not started.
        clearAllTokens(context);

        // With an alias set, no logout activity is launched and only the local tokens are cleared.
        // Otherwise the call blocks until releaseLock.
        if (!Core.aliasSet) {
            Intent i = new Intent(context, AccessTokenReceiver.class)
                    .putExtra("type", "logout");
            return launchActivity(context, i, null);
        }
        return true;
    }

    static void clearLocalTokens(Context context) {
        clearAllTokens(context);
    }

    /**
     * Checks only the access token's expiry time. Any SDKException from reading counts as invalid;
     * readToken has already wiped the tokens by then.
     */
    static boolean isAccessTokenValid(Context context) {
        try {
            String exp = readToken(context, "TOKEN_EXPIRATION");
            if (!TextUtils.isEmpty(exp)) {
                long expMS = Long.parseLong(exp);
                // The file holds an epoch time in milliseconds. For example, a stored 1000060000
                // read at 1000000000 leaves 60000 ms, so the token is valid; zero or less means
                // expired.
                long timeLeftMS = expMS - new Date().getTime();
                if (timeLeftMS > 0) {
                    LogHelper.i("Access Token expires in " + timeLeftMS + "ms");
                    return true;
                } else {
                    LogHelper.i("Access Token Expired");
                }
            } else {
                LogHelper.i("Access Token Empty");
            }
            return false;
        } catch (SDKException e) {
            return false;
        }
    }

    /**
     * Unlike readToken, this method treats an absent token as an error. For the access token it
     * also rejects an expired one.
     */
    static String getValidToken(String key, Context context) throws SDKException {
        LogHelper.i("Trying to get token " + key);

        String token = readToken(context, key);
        if (TextUtils.isEmpty(token)) {
            LogHelper.d(key + " empty");

            // The exception type tells callers which token is missing. Keys other than access or
            // ID give UNKNOWN_ERROR.
            switch (key) {
                case "TOKEN_TYPE_ACCESS":
                    throw new SDKInvalidTokenException(SDKInvalidTokenException.ACCESS_TOKEN_NONEXISTENT);

                case "TOKEN_TYPE_ID":
                    throw new SDKInvalidTokenException(SDKInvalidTokenException.ID_TOKEN_NONEXISTENT);

                default:
                    throw new SDKException(SDKException.UNKNOWN_ERROR);
            }
        } else if (key.equals("TOKEN_TYPE_ACCESS") && !isAccessTokenValid(context)) {
            // Listeners are told about the expiry before the exception reaches the caller.
            Core.sendMessage(context, SncfID.NOTIF_ACCESS_TOKEN_EXPIRED);
            throw new SDKInvalidTokenException(SDKInvalidTokenException.ACCESS_TOKEN_EXPIRED);
        }
        LogHelper.d(String.format("Returning token of type '%s'.", key));
        return token;
    }

    /**
     * Returns null for an unknown key, for a Core file that is not set, or for a file not yet
     * written. readToken then reports no token.
     */
    private static File getTokenFile(String key) {
        File file;
        switch (key) {
            case "TOKEN_TYPE_ACCESS":
                file = Core.accessTokenFile;
                break;

            case "TOKEN_TYPE_ID":
                file = Core.idTokenFile;
                break;

            case "TOKEN_TYPE_REFRESH":
                file = Core.refreshTokenFile;
                break;

            case "TOKEN_EXPIRATION":
                file = Core.expirationFile;
                break;

            default:
                return null;
        }
        if (file != null && file.exists()) {
            return file;
        }
        LogHelper.w("Can't get file for " + key);
        return null;
    }

    /**
     * Counterpart of the encryption in writeToFile. ID tokens and the expiration value pass
     * through unchanged.
     */
    private static String decryptToken(String key, String encryptedToken) throws GeneralSecurityException, IOException {
        if (key.equals("TOKEN_TYPE_ACCESS") || key.equals("TOKEN_TYPE_REFRESH")) {
            return KeyStoreHelper.decrypt(encryptedToken);
        }
        return encryptedToken;
    }

    /**
     * Returns null when there is no file. Otherwise it returns the decrypted file contents with
     * line breaks removed.
     */
    private static String readToken(Context context, String key) throws SDKException {
        LogHelper.d("Trying to peek token " + key);

        String token = null;
        BufferedReader br = null;
        FileReader fr;
        File f = getTokenFile(key);
        if (f == null) {
            return null;
        }

        try {
            fr = new FileReader(f);
            br = new BufferedReader(fr);

            String line;
            // Lines are joined without separators, so a token written on several lines comes back
            // as one string.
            String data = "";
            while ((line = br.readLine()) != null) {
                data += line;
            }

            token = decryptToken(key, data);

        } catch (IOException | GeneralSecurityException e) {
            // A file that cannot be read or decrypted makes the whole stored session unusable. All
            // tokens are cleared, which sends NOTIF_DISCONNECT, before the exception is thrown.
            clearAllTokens(context);
            LogHelper.e("Error while reading token " + key);
            LogHelper.e(e.getMessage(), e);
            throw new SDKException(SDKException.COULD_NOT_GET_TOKENS);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    LogHelper.e("", e);
                }
            }
        }
        return token;
    }

    /**
     * Writes in the order ID, access, optional refresh, then expiration. A failure throws at once,
     * so files already written stay on disk.
     */
    static void saveTokens(IdTokenResponse response, Context context, Callback callback) throws SDKException {
        LogHelper.i("Saving Tokens");

        if (!writeToFile(Core.idTokenFile, response.getIdToken())) throw new SDKException(SDKException.COULD_NOT_SAVE_TOKENS);

        if (!writeToFile(Core.accessTokenFile, response.getAccessToken()))
            throw new SDKException(SDKException.COULD_NOT_SAVE_TOKENS);

        // When the response has no refresh token, the refresh file already on disk is left as it
        // was.
        if (!TextUtils.isEmpty(response.getRefreshToken())) {
            if (!writeToFile(Core.refreshTokenFile, response.getRefreshToken()))
                throw new SDKException(SDKException.COULD_NOT_SAVE_TOKENS);
        }
        // The 1000L keeps the multiplication in long arithmetic. For example, expires-in 3600
        // seconds gives now plus 3600000 ms.
        String expiration = Long.toString(new Date().getTime() + response.getExpiresInSeconds() * 1000L);
        if (!writeToFile(Core.expirationFile, expiration)) throw new SDKException(SDKException.COULD_NOT_SAVE_TOKENS);

        Core.sendMessage(context, SncfID.NOTIF_NEW_ACCESS_TOKEN);

        // A callback means the save ends a connect flow. NOTIF_CONNECT is sent and the callback is
        // notified, which does not happen on a plain refresh.
        if (callback != null) {
            Core.sendMessage(context, SncfID.NOTIF_CONNECT);
            callback.onSuccess();
        }
    }

    static String getAccessToken(Context context, boolean allowInteractive, Callback callback)
            throws SDKException {
        return getToken("TOKEN_TYPE_ACCESS", context, allowInteractive, callback);
    }

    /**
     * The broadcast goes out before the files are removed. Missing files are skipped by clearFile.
     */
    private static void clearAllTokens(Context context) {
        Core.sendMessage(context, SncfID.NOTIF_DISCONNECT);
        clearFile(Core.expirationFile);
        clearFile(Core.accessTokenFile);
        clearFile(Core.idTokenFile);
        clearFile(Core.refreshTokenFile);
    }

    /**
     * Empties the file before deleting it, so a failed delete still leaves no token contents
     * behind. A null or missing file is ignored.
     */
    static void clearFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            PrintWriter writer = new PrintWriter(file);
            writer.print("");
            writer.close();
            file.delete();
        } catch (FileNotFoundException e) {
            LogHelper.e("", e);
        }
    }

    /**
     * With no refresh token, a non-interactive call throws REFRESH_TOKEN_NONEXISTENT. An
     * interactive call starts the login activity and blocks until releaseLock. Otherwise it
     * requests new tokens, with no callback.
     */
    static boolean refreshTokens(Context context, boolean interactive) throws SDKException {
        String refreshToken = readToken(context, "TOKEN_TYPE_REFRESH");
        LogHelper.d("RT=" + (TextUtils.isEmpty(refreshToken) ? "empty" : "present"));
        if (TextUtils.isEmpty(refreshToken)) {
            LogHelper.d("Refresh token empty, launching intent for renewing authorisation.");
            if (!launchAuthentication(context, interactive, SDKInvalidTokenException.REFRESH_TOKEN_NONEXISTENT, null)) {
                return false;
            }
        } else {
            LogHelper.d("Got refresh token, getting new tokens.");
            refreshWithToken(context, refreshToken, null);
        }
        return true;
    }

    /**
     * When interaction is not allowed, errorCode is thrown as the reason. When it is allowed, the
     * login activity is started.
     */
    private static boolean launchAuthentication(Context context, boolean allowInteractive, int errorCode, Callback callback)
            throws SDKInvalidTokenException {
        if (!allowInteractive) {
            throw new SDKInvalidTokenException(errorCode);
        } else if (!launchActivity(context, new Intent(context, AccessTokenReceiver.class)
                .putExtra("type", "login"), callback)) {
            LogHelper.i("Authentication activity failed");
            return false;
        }
        LogHelper.i("Authentication activity success");
        return true;
    }

    /**
     * The expiry check below always uses the access token's expiration, even for the ID token key.
     * An ID token is therefore renewed whenever the access token has expired.
     */
    private static String getToken(String key, Context context, boolean allowInteractive, Callback callback) throws SDKException {
        String token = readToken(context, key);
        // Without interaction, a missing access or ID token fails here. Without this check, the
        // method would go on to the refresh path.
        if (token == null && !allowInteractive) {
            if ("TOKEN_TYPE_ACCESS".equals(key)) {
                throw new SDKInvalidTokenException(SDKInvalidTokenException.ACCESS_TOKEN_NONEXISTENT);
            } else if ("TOKEN_TYPE_ID".equals(key)) {
                throw new SDKInvalidTokenException(SDKInvalidTokenException.ID_TOKEN_NONEXISTENT);
            }
        }
        // An empty token or a past expiration goes to the refresh path. A missing refresh token,
        // or one the server reports as expired, leads to a new login.
        if (TextUtils.isEmpty(token) || !isAccessTokenValid(context)) {
            LogHelper.i(key + " Token empty or expired, checking for refresh token.");
            String refreshToken = readToken(context, "TOKEN_TYPE_REFRESH");
            if (TextUtils.isEmpty(refreshToken)) {
                LogHelper.i("Refresh token empty, launching intent for renewing authorisation.");
                launchAuthentication(context, allowInteractive, SDKInvalidTokenException.REFRESH_TOKEN_NONEXISTENT, callback);
            } else {
                LogHelper.i("Existing Refresh Token, Trying to get new tokens.");
                try {
                    refreshWithToken(context, refreshToken, callback);
                } catch (SDKInvalidTokenException e) {
                    if (e.getErrorCode() == SDKInvalidTokenException.REFRESH_TOKEN_EXPIRED) {
                        // Launch a new authentication on error 101.
                        launchAuthentication(context, allowInteractive, SDKInvalidTokenException.REFRESH_TOKEN_EXPIRED, callback);
                    } else {
                        // Or just throw the caught exception.
                        throw e;
                    }
                }
            }
        } else if (callback != null) {
            Core.sendMessage(context, SncfID.NOTIF_CONNECT);
            callback.onSuccess();
        }

        // Return a validated token only if we don't have a callback.
        if (callback == null) {
            // Rereads the file, so the caller gets the token that a refresh or login just saved.
            // With a callback, the token read at the start is returned, which may be null or
            // stale.
            token = getValidToken(key, context);
        }
        LogHelper.d(String.format("Returning token of type '%s'.", key));
        return token;
    }

    private static boolean launchActivity(Context context, Intent i, Callback callback) {
        LogHelper.d("Starting Activity > LOGIN");

        // Set before startActivity so that it is already in place when the launched activity runs.
        pendingCallback = callback;
        if (callback == null) {
            // The flag is cleared before the activity starts. A signal left over from an earlier
            // launch then cannot end this wait early.
            synchronized (lock) {
                lock.setSignaled(false);
            }
        }
        context.startActivity(i);

        // If no callback was specified the client app is waiting for a token on the current
        // thread. So wait for the token before returning.
        if (callback == null) {
            synchronized (lock) {
                LogHelper.w("Current background thread : LOCKED");
                // The loop tests the flag, not just the wakeup. A spurious wakeup or an interrupt,
                // which is only logged, goes back to waiting, and a release that comes before
                // wait() is not lost.
                while (!lock.isSignaled()) {
                    try {
                        LogHelper.w("Wait");
                        lock.wait();
                    } catch (InterruptedException e) {
                        Log.e("TAG", "Exception when waiting for condition", e);
                    }
                }
                // The flag is reset after waking, so the next blocking launch starts unsignaled.
                lock.setSignaled(false);
            }

            LogHelper.i("Activity finished");
        }
        return true;
    }

    /**
     * A null response saves nothing and leaves any callback uncalled. Errors from OpenIdClient
     * pass to the caller, and getToken handles REFRESH_TOKEN_EXPIRED.
     */
    private static void refreshWithToken(Context context, String refreshToken, Callback callback) throws SDKException {
        LogHelper.i("Trying to refresh tokens");
        IdTokenResponse response = OpenIdClient.refreshTokens(context, Core.tokenEndpoint, Core.clientId, Core.clientSecret, refreshToken);

        if (response != null) {
            LogHelper.d("Got new tokens.");
            saveTokens(response, context, callback);
        }
    }

    /**
     * Wakes every thread waiting in launchActivity. The flag is set before notifyAll so that a
     * waiter that has not reached wait() yet still sees the release.
     */
    static void releaseLock() {
        synchronized (lock) {
            LogHelper.w("Current background thread : UNLOCKED");
            lock.setSignaled(true);
            lock.notifyAll();
        }
    }

    /**
     * A plain flag with no synchronization of its own. Every read and write happens while holding
     * this object's monitor, as launchActivity and releaseLock do.
     */
    protected static class Lock {
        boolean signaled;

        boolean isSignaled() {
            return signaled;
        }

        void setSignaled(boolean s) {
            signaled = s;
        }
    }
}
