package com.quavinia.android.internal.sncfid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scottyab.rootbeer.RootBeer;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKFatalException;
import com.quavinia.android.internal.sncfid.helper.SDKMissingParameterException;
import com.quavinia.android.internal.sncfid.helper.SDKServerException;
import com.quavinia.android.internal.sncfid.helper.SDKServerUnreachableException;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cette classe contient la plupart des méthodes d'appels secondaires.
 */
public class Core {
    /**
     * This is null until initialize or initializeSandbox runs. The endpoint fetch uses it right
     * after it is created.
     */
    private static OkHttpClient httpClient;
    static String clientId;
    static String redirectUri;
    static String clientSecret;
    static IdpEnvironment environment;
    /**
     * This is read only by createHttpClient, so a change takes effect at the next initialize.
     */
    static long timeoutSeconds = 15;
    static String authorizationEndpoint;
    static String tokenEndpoint;
    private static String tokenInfoEndpoint;
    private static String userInfoEndpoint;
    static String revocationEndpoint;
    static String authforteEndpoint;
    static boolean tokenCacheEnabled = true;
    static boolean aliasSet = false;
    static String alias;
    static String certificate;
    static String password;
    static boolean wrapped;
    static boolean useTokenHelperDefault = true;
    static File refreshTokenFile;
    static File accessTokenFile;
    static File idTokenFile;
    static File expirationFile;
    static boolean initFlag = false;
    static boolean sandboxFlag = false;
    static List<String> scopes;
    private static boolean initialized = false;
    private static boolean rooted = false;
    private static String logPrefixRequest = "Request w AT>";
    private static String logPrefixAccessToken = "AccessToken> ";
    private static String logRequestOk = "Request OK";

    /**
     * This class only holds static state and methods and is never instantiated.
     */
    private Core() {
    }

    /**
     * Effectue une vérification de la connectivité et envoie un message en cas d'échec.
     *
     * @param context contexte de l'application cliente
     * @return true si la connexion fonctionne
     * @throws SDKServerUnreachableException en cas d'echec
     */
    public static boolean checkConnectivity(Context context) throws SDKServerUnreachableException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected. getActiveNetworkInfo gives null
        // when there is no default network.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            // The broadcast is sent before the throw, so registered receivers are told even when
            // the caller catches the exception.
            sendMessage(context, "com.quavinia.android.notif.NETWORK_UNREACHABLE");
            throw new SDKServerUnreachableException(SDKServerUnreachableException.NETWORK_UNREACHABLE);
        }

        return true;
    }

    /**
     * Tente une connexion au serveur
     *
     * @param context contexte de l'application cliente
     * @return <b>true</b> si la connexion a réussi, <b>false</b> autrement
     */
    public static boolean connect(final Context context) throws SDKException {
        LogHelper.i("Trying to connect");

        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        Request request = new Request.Builder()
                .url(authorizationEndpoint)
                .build();

        Response response = null;
        try {
            // Any HTTP status counts as reachable here; only an I/O failure returns false. A
            // failed certificate check propagates as an exception.
            response = httpClient.newCall(request).execute();

            // Validate the certificate
            ServerCertVerifier.verifyServerCertificate(context, response);
        } catch (final IOException e) {
            // Connection failed
            LogHelper.e(e.getMessage());
            // Toast needs a thread with a Looper, and this method is expected to run in the
            // background, so the toast is posted to the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        } finally {
            if (response != null) {
                // The body is closed on every path so the pooled connection is released.
                response.body().close();
            }
        }

        // Try to retrieve access token
        String accessToken = TokenHelper.getAccessToken(context, true, null);
        LogHelper.d(logPrefixAccessToken + (TextUtils.isEmpty(accessToken) ? "none" : "***"));
        // CONNECT is broadcast only when a non-empty access token was obtained.
        boolean result = !TextUtils.isEmpty(accessToken);

        if (result) {
            sendMessage(context, "com.quavinia.android.notif.CONNECT");
        }

        LogHelper.w("Connect:" + Boolean.toString(result));
        return result;
    }


    /**
     * Recupère le token ID
     *
     * @param context contexte de l'application cliente
     * @return le token ID ou null, si non connecté
     */

    static String getIdToken(Context context) throws SDKException {
        ensureReady(context);
        // The getValidToken path skips the main-thread warning.
        if (useTokenHelperDefault == true) {
            warnIfOnMainThread();
            return TokenHelper.getIdToken(context, false);
        } else {
            return TokenHelper.getValidToken("TOKEN_TYPE_ID", context);
        }
    }


    /**
     * Demande et retourne des informations liées au token d'accès
     *
     * @param context contexte de l'application cliente
     * @return une Map avec les informations du token
     */
    static Map getTokenInfo(Context context) throws SDKException {
        LogHelper.d("getTokenInfo");

        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        String jsonResponse = requestTokenInfo(context, tokenInfoEndpoint);
        // Gson returns null for null input, so a missing access token or an I/O failure gives a
        // null map instead of an exception.
        return new Gson().fromJson(jsonResponse, Map.class);
    }

    /**
     * Demande et retourne des informations liées à l'utilisateur connecté
     *
     * @param context contexte de l'application cliente
     * @return une Map avec les données utilisateurs
     */
    static Map getUserInfo(Context context) throws SDKException {
        LogHelper.d("GetUserInfo");

        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        String jsonResponse = requestUserInfo(context, userInfoEndpoint, true);
        return new Gson().fromJson(jsonResponse, Map.class);
    }


    /**
     * Initialise les fichiers de stockage des tokens
     *
     * @param context contexte de l'application cliente
     */
    private static void initTokenFiles(Context context) {
        // The token files live under the app's private files dir, for example
        // files/Tokens/TOKEN_TYPE_ACCESS.txt. Only the File objects are built here; nothing is
        // created on disk.
        File parentAccessTokenDirectory = new File(context.getFilesDir(), "Tokens/");
        accessTokenFile = new File(parentAccessTokenDirectory, "TOKEN_TYPE_ACCESS.txt");
        idTokenFile = new File(parentAccessTokenDirectory, "TOKEN_TYPE_ID.txt");
        refreshTokenFile = new File(parentAccessTokenDirectory, "TOKEN_TYPE_REFRESH.txt");
        expirationFile = new File(parentAccessTokenDirectory, "TOKEN_EXPIRATION.txt");
    }


    /**
     * Tente une déconnexion du serveur
     *
     * @param context contexte de l'application cliente
     * @return le résultat de la déconnexion
     */
    static boolean logout(final Context context) throws SDKException {
        LogHelper.d("Trying to logout");

        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        return TokenHelper.logout(context);
    }


    /**
     * Effacer les fichiers tokens
     *
     * @param context contexte de l'application cliente
     */
    static void clearTokens(final Context context) {
        TokenHelper.clearLocalTokens(context);
    }


    /**
     * Demande le rafraichissement du token d'accès
     *
     * @param context contexte de l'application cliente
     * @return le nouveau token d'accès s'il reussit, null sinon
     */

    static String refreshAccessToken(final Context context) throws SDKException {
        LogHelper.d("refreshAccessToken");

        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        boolean success = TokenHelper.refreshTokens(context, false);
        return success ? getAccessToken(context) : null;
    }

    /**
     * Envoi un message de notification aux receivers
     *
     * @param context contexte de l'application cliente
     * @param msgType identifiant du message
     */
    public static void sendMessage(final Context context, String msgType) {
        LogHelper.parentMethod();
        LogHelper.d(msgType);

        // Every notification uses this single action, and the type travels in the "message" extra.
        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        Intent intent = new Intent("com.quavinia.android.notif.INTENT_FILTER");
        intent.putExtra("message", msgType);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    static String setUserInfoEndpoint(String url) {
        userInfoEndpoint = url;
        return userInfoEndpoint;
    }

    static String getAccessToken(Context context) throws SDKException {
        ensureReady(context);
        if (useTokenHelperDefault == true) {
            warnIfOnMainThread();
            return TokenHelper.getAccessToken(context, false, null); // mode synchrone
        } else {
            return TokenHelper.getValidToken("TOKEN_TYPE_ACCESS", context);
        }
    }

    /**
     * Vérifie la cohérence des paramètres reçus.
     * Initialise également la classe {@link KeyStoreHelper}
     *
     * @param context         contexte de l'application cliente
     * @param clientId        identifiant du client
     * @param clientSecret    mot de passe client
     * @param redirectUri     URL de redirection client
     * @param bitwiseScopes   scopes
     * @param sdkIdpEnvironment environnement d'authentification
     * @return true si l'initialisation a réussi, false en cas d'erreur du keystore
     */
    static boolean initialize(Context context,
                              String clientId,
                              String clientSecret,
                              String redirectUri,
                              int bitwiseScopes,
                              IdpEnvironment sdkIdpEnvironment) throws SDKMissingParameterException {
        LogHelper.i("SDK Initialization V1.6.1");

        initTokenFiles(context);
        httpClient = createHttpClient();
        // The value is read from a system property and is false when the property is absent.
        wrapped = Boolean.parseBoolean(System.getProperty("com.mobileiron.wrapped", "false"));

        try {
            // Keystore setup runs before the parameters are checked. On a keystore error this
            // returns false with initialized left at its previous value, which may be true from an
            // earlier call.
            KeyStoreHelper.verifyKeys(context);
            KeyStoreHelper.generateKeys(context);
        } catch (KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | IOException | CertificateException | NoSuchPaddingException e) {
            LogHelper.e(e.getMessage(), e);
            return false;
        }

        // Zero or negative scopes are rejected. A value of 1 passes this check but adds no
        // optional scope, because buildScopes tests bits from 2 upward.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret) || TextUtils.isEmpty(redirectUri) || bitwiseScopes <= 0 || sdkIdpEnvironment == null) {
            //  what ever the reason, we cannot proceed further
            initialized = false;
            throw new SDKMissingParameterException(SDKMissingParameterException.INIT_FAILED);
        }

        environment = sdkIdpEnvironment;
        Core.clientId = clientId;
        Core.clientSecret = clientSecret;
        Core.redirectUri = redirectUri;

        scopes = buildScopes(bitwiseScopes);

        // The defaults are loaded first so that every endpoint has a value at once. fetchEndpoints
        // only starts an AsyncTask and returns; its results overwrite these fields later on a
        // background thread.
        loadEndpoints(sdkIdpEnvironment); // Load default endpoints, to be replaced by fetched endpoints
        fetchEndpoints(sdkIdpEnvironment); // Retrieve endpoints from server (so it requires a connection to be properly set)

        // Check redirect URI
        warnIfRedirectInvalid();

        // This is set last, so ensureReady accepts calls only after every field above has been
        // set. The endpoint fetch may still be running at this point.
        initialized = true;
        return true;
    }

    /**
     * Charge les différentes URIs
     */
    static void loadEndpoints(IdpEnvironment sdkIdpEnvironment) {
        authorizationEndpoint = sdkIdpEnvironment.getAuthorizationEnpoint();
        tokenEndpoint = sdkIdpEnvironment.getTokenEndpoint();
        tokenInfoEndpoint = sdkIdpEnvironment.getTokenInfoEndpoint();
        userInfoEndpoint = sdkIdpEnvironment.getUserInfoEndpoint();
        revocationEndpoint = sdkIdpEnvironment.getRevocationEndpoint();
        authforteEndpoint = sdkIdpEnvironment.getAuthforteEndpoint();
    }

    /**
     * Affiche un warning si la méthode n'est pas exécutée dans un thread de fond
     */
    private static void warnIfOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The log names the method at frame 3 of the current stack, which is the method that
            // called warnIfOnMainThread. Adding or removing a wrapper between that method and this
            // call changes which method is named. This only logs; the call still runs on the main
            // thread.
            LogHelper.e("La methode " + Thread.currentThread().getStackTrace()[3]
                    .getMethodName() + " doit être utilisée en arrière plan.");
        }
    }

    /**
     * Création du client http
     */
    static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Enregistre un alias
     *
     * @param alias alias à utiliser
     */
    static void setAlias(String alias) throws SDKException {
        // Below API 21 this throws 405 before anything is stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SDKException("Cette fonctionnalité n'est pas supportée par cette version d'Android (requiert Android >= 5.0)", SDKException.INVALID_ANDROID_VERSION);
        }

        LogHelper.d("Alias " + alias);
        Core.alias = alias;
        aliasSet = true;
    }

    /**
     * Affiche un avertissement si l'URL de redirection ne commence pas par sncfid://
     */
    private static void warnIfRedirectInvalid() {
        // This is only a prefix check; initialization still succeeds with a non-matching URI.
        if (!redirectUri.startsWith("sncfid://")) {
            for (int i = 0; i < 10; i++) {
                LogHelper.w("Votre URL de redirection ne respecte pas le format imposé : sncfid://votre_hostname_personnalisé");
            }
        }
    }

    /**
     * Ré-initialisation des variables de classe
     */
    static void reset() {
        // Only the alias and credentials are cleared; initialization, the rooted flag, the
        // endpoints and the tokens are kept.
        aliasSet = false;
        alias = null;
        certificate = null;
        password = null;
    }

    /**
     * Envoie une requête de type tokeninfo
     *
     * @param context          contexte de l'application cliente
     * @param resourceEndpoint URI
     * @return Réponse du serveur, ou null en cas d'echec
     */
    private static String requestTokenInfo(Context context,
                                           String resourceEndpoint) throws SDKException {
        LogHelper.d("makeRequestTokenInfo");

        // Préparation de l'entête avec "Authorization: Bearer + Access_Token"
        String accessToken;
        if (useTokenHelperDefault == true) {
            accessToken = TokenHelper.getAccessToken(context, false, null);
        } else {
            accessToken = TokenHelper.getValidToken("TOKEN_TYPE_ACCESS", context);
        }

        LogHelper.d(logPrefixAccessToken + (TextUtils.isEmpty(accessToken) ? "none" : "***"));

        // With no access token, no request is sent and the caller receives null.
        if (accessToken == null) {
            return null;
        }

        Request request = new Request.Builder()
                .url(resourceEndpoint)
                .header("Authorization", "Bearer " + accessToken)
                .build();

        // Exécution de la requête
        LogHelper.d(logPrefixRequest + request.toString());
        Response response = null;
        String responseStr = null;
        try {
            response = httpClient.newCall(request).execute();
            ServerCertVerifier.verifyServerCertificate(context, response);
            // A non-2xx status throws 407 after the finally block closes the body. An I/O failure
            // is only logged and gives null, unlike executeRequest, which throws 407.
            if (response.isSuccessful()) {
                responseStr = response.body().string();
            } else {
                throw new SDKException(SDKException.UNKNOWN_ERROR);
            }
        } catch (final IOException e) {
            LogHelper.e(e.getMessage(), e);
        } finally {
            if (response != null) {
                response.body().close();
            }
        }

        return responseStr;
    }


    /**
     * Tente une connexion au serveur
     *
     * @param context  contexte de l'application cliente
     * @param callback permet de notifier l'application cliente
     */
    public static void connect(final Context context, final Callback callback) {
        LogHelper.i("Trying to connect");

        try {
            ensureReady(context);
            checkConnectivity(context);

            Request request = new Request.Builder()
                    .url(authorizationEndpoint)
                    .build();

            // OkHttp runs these callbacks on its own background threads, so callback is invoked
            // off the main thread. On success TokenHelper reports through callback, not this
            // method.
            httpClient.newCall(request).enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Validate the certificate
                        ServerCertVerifier.verifyServerCertificate(context, response);

                        // Try to retrieve access token
                        try {
                            TokenHelper.getAccessToken(context, true, callback);
                        } catch (SDKException exception) {
                            callback.onFailure(exception);
                        }

                    } catch (SDKServerException e) {
                        // A certificate failure is reported with the fixed code 502; the original
                        // exception is only logged.
                        callback.onFailure(new SDKServerException(SDKServerException.SERVER_TRUST_ERROR));
                        LogHelper.e(e.getMessage());
                    } finally {
                        if (response != null) {
                            response.body().close();
                        }
                    }
                }
            });

        } catch (SDKException e) {
            // Readiness and connectivity failures are reported synchronously on the caller's
            // thread, before any request is queued. callback must be non-null here.
            callback.onFailure(e);
        }
    }

    /**
     * Vérifie la cohérence des paramètres reçus.
     * Initialise les fichiers de stockage des tokens.
     *
     * @param context         contexte de l'application cliente
     * @param bitwiseScopes   scopes
     * @param sdkIdpEnvironment environnement d'authentification
     * @return true si l'initialisation a réussi, false en cas d'erreur du keystore
     */
    static boolean initializeSandbox(Context context,
                                     RedirectURL redirectURL,
                                     int bitwiseScopes,
                                     IdpEnvironment sdkIdpEnvironment) throws SDKMissingParameterException {
        LogHelper.i("SDK Sandbox Initialization V1.6.1");

        initTokenFiles(context);
        httpClient = createHttpClient();
        wrapped = Boolean.parseBoolean(System.getProperty("com.mobileiron.wrapped", "false"));

        try {
            KeyStoreHelper.verifyKeys(context);
            KeyStoreHelper.generateKeys(context);
        } catch (KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | IOException | CertificateException | NoSuchPaddingException e) {
            LogHelper.e(e.getMessage(), e);
            return false;
        }

        // sdkIdpEnvironment is used here before any check, so it must not be null. The endpoint
        // fetch starts before the scope check, so it runs even when this call then throws 201.
        loadEndpoints(sdkIdpEnvironment);
        fetchEndpoints(sdkIdpEnvironment);

        if (bitwiseScopes <= 0) {
            //  what ever the reason, we cannot proceed further
            initialized = false;
            throw new SDKMissingParameterException(SDKMissingParameterException.INIT_FAILED);
        }

        environment = sdkIdpEnvironment;
        clientId = "<SANDBOX_CLIENT_ID>";
        clientSecret = "<SANDBOX_CLIENT_SECRET>";
        redirectUri = redirectURL.getValue();
        scopes = buildScopes(bitwiseScopes);

        // Check redirect URI
        warnIfRedirectInvalid();

        initialized = true;
        return true;
    }

    /**
     * Vérifie si le périphérique est rooté à l'aide de {@link RootBeer}
     *
     * @param context contexte de l'application cliente
     * @return false si le périphérique n'est pas rooté
     * @throws SDKFatalException trop risqué, on stoppe tout
     */
    static boolean isDeviceRooted(Context context) throws SDKFatalException {
        RootBeer rootBeer = new RootBeer(context);
        boolean isRooted = rootBeer.isRooted();

        if (isRooted) {
            rooted = true;
            //  too dangerous, workflow is terminated
            throw new SDKFatalException(SDKFatalException.FATAL_EXCEPTION);
        }

        // This can only return false, because a rooted device has already thrown 202 above.
        return isRooted;
    }

    /**
     * Vérifie qu'il est possible de faire une requête réseau
     *
     * @param context contexte de l'application cliente
     * @throws SDKException si la requête n'est pas possible
     */
    private static void ensureReady(Context context) throws SDKException {
        // Every network-facing method calls this first. 201 means initialize or initializeSandbox
        // has not completed successfully.
        if (!initialized) {
            throw new SDKMissingParameterException(SDKMissingParameterException.INIT_FAILED);
        }

        // The rooted flag is set only by isDeviceRooted and is never cleared, not even by reset.
        // Once it is set, every later call broadcasts DEVICE_ROOTED and throws 202 for the life of
        // the process.
        if (rooted) {
            sendMessage(context, "com.quavinia.android.notif.DEVICE_ROOTED");
            throw new SDKFatalException(SDKFatalException.FATAL_EXCEPTION);
        }
    }

    /**
     * Envoie une requête de type userinfo, incluant un retry.
     *
     * @param context          contexte de l'application cliente
     * @param resourceEndpoint URI
     * @param firstTry         gestion du retry (récursivité forcée à 1 appel imbriqué)
     * @return Réponse du serveur, ou null si aucun token d'accès
     */
    private static String requestUserInfo(Context context,
                                          String resourceEndpoint,
                                          boolean firstTry) throws SDKException {
        LogHelper.d("Make request " + Boolean.toString(firstTry));

        // Préparation de l'entête avec "Authorization: Bearer + Access_Token"
        String accessToken;
        if (useTokenHelperDefault == true) {
            accessToken = TokenHelper.getAccessToken(context, false, null);
        } else {
            accessToken = TokenHelper.getValidToken("TOKEN_TYPE_ACCESS", context);
        }

        LogHelper.d(logPrefixAccessToken + (TextUtils.isEmpty(accessToken) ? "none" : "***"));

        if (accessToken == null) {
            return null;
        }

        // Préparation des paramètres
        HttpUrl httpUrl = HttpUrl.parse(resourceEndpoint);
        httpUrl = httpUrl.newBuilder()
                .addQueryParameter("scope", joinScopes(scopes))
                .build();

        Request request = new Request.Builder()
                .url(httpUrl)
                .header("Authorization", "Bearer " + accessToken)
                .build();

        // Exécution de la requête
        return executeRequest(context, resourceEndpoint, firstTry, request);
    }

    /**
     * Exécute une requête
     *
     * @param context          contexte de l'application cliente
     * @param resourceEndpoint endpoint de la ressource
     * @param firstTry         indique s'il s'agit de la première tentative
     * @param request          objet de la requête
     * @return la réponse du serveur
     */
    private static String executeRequest(Context context, String resourceEndpoint, boolean firstTry, Request request) throws SDKException {
        Response response = null;
        String responseStr = "";
        try {
            response = httpClient.newCall(request).execute();
            ServerCertVerifier.verifyServerCertificate(context, response);
            if (response.isSuccessful()) {
                LogHelper.d(logRequestOk);
                responseStr = response.body().string();

            } else {
                int responseCode = response.code();
                String responseContent = response.body().string();
                LogHelper.d("Testing code");
                // A retry happens only on the first try, and only for 401, 403, or a 400 whose
                // body contains "invalid_grant" or "Access Token not valid". Any other error, and
                // any error on the retry, ends in 407.
                if (firstTry && (responseCode == 401 || responseCode == 403 || (responseCode == 400 && (responseContent.contains("invalid_grant") || responseContent.contains("Access Token not valid"))))) {
                    // If 1st try FAILED => remove token and request it
                    TokenHelper.clearFile(accessTokenFile);
                    return requestUserInfo(context, resourceEndpoint, false);

                } else {
                    // Don't retry
                    throw new SDKException(SDKException.UNKNOWN_ERROR);
                }
            }

        } catch (final IOException e) {
            LogHelper.e(e.getMessage(), e);
            // An I/O failure becomes 407 after the finally block closes any response.
            throw new SDKException(SDKException.UNKNOWN_ERROR);

        } finally {
            if (response != null) {
                response.body().close();
            }
        }

        return responseStr;
    }

    static String refreshOrGetAccessToken(Context context, boolean allowInteractive) throws SDKException {
        warnIfOnMainThread();
        ensureReady(context);
        checkConnectivity(context);

        // This gives null when the refresh fails. On success the token is read through
        // getAccessToken, which checks readiness again.
        return TokenHelper.refreshTokens(context, allowInteractive) ? getAccessToken(context) : null;
    }

    /**
     * Enregistre un certificat et son mot de passe
     *
     * @param certificate  certificat
     * @param password     mot de passe
     */
    static void setCredentials(String certificate, String password) throws SDKException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SDKException("Cette fonctionnalité n'est pas supportée par cette version d'Android (requiert Android >= 5.0)", SDKException.INVALID_ANDROID_VERSION);
        }

        // A null certificate or password throws here, before anything is stored. Only the lengths
        // are logged. The same aliasSet flag as setAlias is set.
        LogHelper.d("Certificate length " + String.valueOf(certificate.length()));
        LogHelper.d("Password length " + String.valueOf(password.length()));
        Core.certificate = certificate;
        Core.password = password;
        aliasSet = true;
    }

    /**
     * Construit une List de String contenant les scopes reçus depuis les paramètres d'initialisation.
     *
     * @param bitwiseScopes utilisé pour gérer les scopes demandés
     */
    private static List<String> buildScopes(int bitwiseScopes) {
        // "openid" and "client_id" are always requested. Each bit from 2 to 1024 adds one scope,
        // and higher bits are ignored. For example, 6 (2|4) gives [openid, client_id, profile,
        // email].
        List<String> scopes = new ArrayList<>();
        scopes.add("openid");
        scopes.add("client_id");

        // Check scopes and create requested scopes list
        if ((bitwiseScopes & 2) == 2) {
            scopes.add("profile");
        }
        if ((bitwiseScopes & 4) == 4) {
            scopes.add("email");
        }
        if ((bitwiseScopes & 8) == 8) {
            scopes.add("address");
        }
        if ((bitwiseScopes & 16) == 16) {
            scopes.add("company");
        }
        if ((bitwiseScopes & 32) == 32) {
            scopes.add("occupation");
        }
        if ((bitwiseScopes & 64) == 64) {
            scopes.add("manager");
        }
        if ((bitwiseScopes & 128) == 128) {
            scopes.add("department");
        }
        if ((bitwiseScopes & 256) == 256) {
            scopes.add("facility");
        }
        if ((bitwiseScopes & 512) == 512) {
            scopes.add("service");
        }
        if ((bitwiseScopes & 1024) == 1024) {
            scopes.add("other");
        }
        LogHelper.i(scopes.toString());
        return scopes;
    }

    /**
     * Converti une List de Scopes (String) en String pour les passer en paramètres
     *
     * @param scopes scopes
     * @return les scopes dans un String avec un espace en séparateur
     */
    static String joinScopes(List<String> scopes) {
        String joinedScopes = "";

        // The scopes are joined with single spaces and no trailing space, for example [openid,
        // client_id] gives "openid client_id". An empty list gives "", and a null list throws.
        for (int i = 0; i < scopes.size(); i++) {
            joinedScopes = joinedScopes.concat(scopes.get(i));
            if (i != scopes.size() - 1) {
                joinedScopes = joinedScopes.concat(" ");
            }

        }
        return joinedScopes;
    }

    /**
     * Vérifie si un package est installé
     *
     * @param context     contexte de l'application cliente
     * @param packageName nom du package
     */
    static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        // A null package name returns false without querying the PackageManager. A package that is
        // not found is logged and also gives false.
        if (packageName == null)
            return false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.e(e.getMessage(), e);
        }
        return installed;
    }

    /**
     * Récupère les différents endpoints auprès du serveur.
     */
    private static void fetchEndpoints(IdpEnvironment sdkIdpEnvironment) {
        EndpointFetchTask task = new EndpointFetchTask(sdkIdpEnvironment);
        task.execute();

    }

    private static class EndpointFetchTask extends AsyncTask<Void, Void, Boolean> {
        private final IdpEnvironment sdkIdpEnvironment;

        public EndpointFetchTask(IdpEnvironment sdkIdpEnvironment) {
            super();
            this.sdkIdpEnvironment = sdkIdpEnvironment;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            String wellKnownUri;
            //  well known URI for openID implementation
            switch(sdkIdpEnvironment) {

                default:
                    // Any environment without its own case below uses this discovery document.
                    wellKnownUri = "https://idp.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
                case DEV:
                    wellKnownUri = "https://idp-dev.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
                case REC:
                    wellKnownUri = "https://idp-rec.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
                case INT:
                    wellKnownUri = "https://idp-int.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
                case ETU:
                    wellKnownUri = "https://idp-etu.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
                case DOCKER1:
                    wellKnownUri = "https://docker1-idp-etu.provider.example/openam/oauth2/IDP/.well-known/openid-configuration";
                    break;
            }

            Request request = new Request.Builder()
                    .url(wellKnownUri)
                    .build();

            Response response = null;
            try {
                response = httpClient.newCall(request).execute();
                String body = response.body().string();
                Map endpoints = new Gson().fromJson(body, Map.class);
                if (endpoints == null) {
                    LogHelper.e("Impossible de récuperer les endpoints");
                    return true;
                }
                LogHelper.v("====== ENDPOINTS ======");

                // Each endpoint is replaced only when the discovery document contains it; a
                // missing key keeps the default from loadEndpoints.
                if (endpoints.get("token_endpoint") != null) {
                    tokenEndpoint = String.valueOf(endpoints.get("token_endpoint"));
                    LogHelper.v("token_endpoint:" + tokenEndpoint);
                }
                if (endpoints.get("userinfo_endpoint") != null) {
                    // These static fields are written from the background task while other threads
                    // read them. A request made right after initialize may still use the value set
                    // by loadEndpoints.
                    Core.setUserInfoEndpoint(String.valueOf(endpoints.get("userinfo_endpoint")));
                    // The tokeninfo URL is derived from the userinfo URL; for example
                    // ".../oauth2/IDP/userinfo" becomes ".../oauth2/IDP/tokeninfo". String.replace
                    // changes every occurrence of "userinfo" in the URL.
                    tokenInfoEndpoint = String.valueOf(endpoints.get("userinfo_endpoint")).replace("userinfo", "tokeninfo");
                    LogHelper.v("userinfo_endpoint:" + userInfoEndpoint);
                    LogHelper.v("tokeninfo_endpoint:" + tokenInfoEndpoint);
                }
                if (endpoints.get("authorization_endpoint") != null) {
                    authorizationEndpoint = String.valueOf(endpoints.get("authorization_endpoint"));
                    LogHelper.v("authorization_endpoint:" + Core.authorizationEndpoint);
                    LogHelper.v("authforte_endpoint:" + Core.authforteEndpoint);
                }

            } catch (IOException | JsonParseException e) {
                LogHelper.e("Impossible de récuperer les endpoints");
            } finally {
                if (response != null) {
                    response.body().close();
                }
            }

            // This returns true even when the fetch failed; an I/O failure is only logged.
            return true;
        }
    }

    /**
     * message à renvoyer en cas d'échec
     *
     * @param callback permet de notifier l'application cliente
     * @param e        exception levée
     */
    static void notifyFailure(Callback callback, Exception e) {
        // A null callback is allowed and the failure is then dropped.
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    /**
     * Tâche asynchrone qui appelle la méthode logout (côté SDK)
     */
    static class LogoutTask extends AsyncTask<String, Void, Boolean> {
        Context context;

        public LogoutTask(Context context) {
            super();
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result = false;
            try {
                // Any SDKException is logged and reported as false. Running in doInBackground
                // keeps warnIfOnMainThread silent.
                result = logout(this.context);
            } catch (SDKException e) {
                LogHelper.e(e.getMessage(), e);
            }

            return result;
        }
    }


}
