/*
 * Runs a WebView sign-in that answers the server's TLS client-certificate request, then hands the
 * redirect's authorization code to a background token fetch. onCreate picks the key source. When
 * Core.alias is empty, a base64 PKCS#12 blob in Core.certificate is unlocked with Core.password.
 * Otherwise the key and chain come from Android KeyChain on an io thread, and any failure opens
 * the system alias chooser, whose answer retries the lookup. Once a key is held, showWebView loads
 * the authforte URL, onPageStarted catches the redirect URI, and finishAuthorization classifies
 * it, reporting failures to the callback and announcing them through Core.sendMessage.
 */
package com.quavinia.android.internal.sncfid;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Acts as its own KeyChainAliasCallback, so the system chooser opened by loadCertificate reports
 * back through alias.
 */
public class CertActivity extends Activity implements KeyChainAliasCallback {
    /**
     * KeyStore type name passed to KeyStore.getInstance for the embedded certificate; being static
     * and not final, a change affects every later load.
     */
    protected static String certAlgorithm = "pkcs12";
    /**
     * Set together with certificateChain by loadCertificates or getCertificate and passed to
     * ClientCertRequest.proceed; while either is null, a client certificate request is cancelled.
     */
    private PrivateKey privateKey;
    private X509Certificate[] certificateChain;
    private WebView webView;
    /**
     * True from when an authorization code starts a TokenTask until fetchTokens returns; while
     * set, onDestroy leaves releasing the TokenHelper lock to the task.
     */
    private boolean fetchingToken;
    /**
     * Set in onCreate; until then finishAuthorization's finally block skips finishing.
     */
    private Activity activity;
    /**
     * Captured once from TokenHelper.pendingCallback in onCreate, so a later change there does not
     * reach this activity.
     */
    private Callback callback;

    /**
     * A null alias means the user dismissed the chooser, reported as a cancelled connection before
     * the activity ends; otherwise the alias is kept in Core and the lookup retried, so a failing
     * alias reopens the chooser through certificateObserver.onError.
     */
    @Override
    public void alias(String alias) {
        LogHelper.d("Alias = " + alias);
        if (alias != null) {
            Core.alias = alias;
        } else {
            Core.sendMessage(this, "com.quavinia.android.notif.CONNECTION_CANCELLED");
            Core.notifyFailure(callback, new SDKException(SDKException.CONNECTION_CANCELLED));
            finish();
            return;
        }
        getCertificate(Core.alias);
    }

    /**
     * Reloads endpoints for Core.environment when the endpoint, client id or redirect URI is null
     * or empty, or no scope is set, then wraps the OpenID authorization URL in the authforte URL
     * as the goto parameter. HttpUrl percent-encodes that value, so an '&' inside the
     * authorization URL arrives as %26 and does not split the outer query.
     */
    protected String getAuthenticationUrl() {
        if ((Core.authorizationEndpoint == null || Core.authorizationEndpoint.equals("")) ||
                (Core.clientId == null || Core.clientId.equals("")) ||
                (Core.redirectUri == null || Core.redirectUri.equals("")) ||
                (Core.scopes == null || Core.scopes.size() <= 0)) {
            Core.loadEndpoints(Core.environment);
        }

        String urlString = OpenIdClient.buildAuthorizationUrl(Core.authorizationEndpoint, Core.clientId, Core.redirectUri, Core.scopes, true);
        // HttpUrl.parse returns null unless Core.authforteEndpoint is a well-formed http or https
        // URL, so that value must be valid here.
        HttpUrl url = HttpUrl.parse(Core.authforteEndpoint).newBuilder()
                .addQueryParameter("service", "sncfid")
                .addQueryParameter("goto", urlString)
                .build();
        LogHelper.d(String.format("Initiated activity for getting authorisation with URL '%s'.", url.toString()));

        return url.toString();
    }

    /**
     * KeyChain lookups block, so this must run off the main thread. Results go straight to
     * certificateObserver rather than through an emitter, so its callbacks run on the calling
     * thread; a null key or empty chain counts as a failure like an exception does.
     */
    public void getCertificate(String alias) {
        try {
            LogHelper.d("in call");
            certificateChain = KeyChain.getCertificateChain(this, alias);

            privateKey = KeyChain.getPrivateKey(this, alias);
            // A missing key or a null or empty chain is reported through onError.
            if (privateKey != null && certificateChain != null && certificateChain.length > 0) {
                certificateObserver.onNext(certificateChain[0]);
                certificateObserver.onComplete();
            } else {
                certificateObserver.onError(new KeyChainException("No certificate chain for alias"));
            }
        } catch (KeyChainException | InterruptedException e) {
            LogHelper.e(e.getMessage(), e);

            certificateObserver.onError(e);
        }
    }

    /**
     * Subscribed with subscribeOn(Schedulers.io()) in loadCertificates, so the lookup runs on an
     * io thread; the emitter is never signalled, and results arrive only through getCertificate's
     * direct calls.
     */
    private ObservableOnSubscribe<X509Certificate> certificateSource = new ObservableOnSubscribe<X509Certificate>() {
        @Override
        public void subscribe(@NonNull ObservableEmitter<X509Certificate> emitter) throws Exception {
            LogHelper.d("Alias = " + Core.alias);
            getCertificate(Core.alias);
        }
    };

    /**
     * Because these callbacks run on the lookup's thread, onComplete posts showWebView to the UI
     * thread, where the WebView must be touched.
     */
    Observer<X509Certificate> certificateObserver = new Observer<X509Certificate>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull X509Certificate x509Certificate) {
            LogHelper.d("onNext");
        }

        @Override
        public void onComplete() {
            LogHelper.d("onCompleted");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showWebView();
                }
            });
        }

        // Any lookup failure opens the chooser preselecting the current alias; its answer comes
        // back through alias, which either retries or cancels.
        @Override
        public void onError(Throwable e) {
            LogHelper.e(e.getMessage(), e);
            loadCertificate(Core.alias);
        }
    };

    /**
     * Opens the system key chooser with an empty key-type array, no issuer or host filter, port -1
     * and the given alias preselected.
     */
    public void loadCertificate(String alias) {
        LogHelper.d("Alias = " + alias);
        KeyChain.choosePrivateKeyAlias(this, this, new String[0], null, null, -1, alias);
    }

    /**
     * After super finishes the activity, the cancel is announced and reported; onDestroy then
     * releases the lock unless a token fetch is running.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Core.sendMessage(this, "com.quavinia.android.notif.CONNECTION_CANCELLED");
        Core.notifyFailure(callback, new SDKException(SDKException.CONNECTION_CANCELLED));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert);
        activity = this;
        callback = TokenHelper.pendingCallback;

        webView = findViewById(R.id.webView);
        // Reaches showWebView directly for an embedded certificate, or after the KeyChain lookup
        // completes.
        loadCertificates();

        LogHelper.w("Main looper ? " + String.valueOf(Looper.myLooper() == Looper.getMainLooper()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.d("onDestroy");
        // finishAuthorization finishes the activity right after starting TokenTask, so the lock
        // must survive this destroy; the task releases it once fetchTokens returns.
        if (!fetchingToken) {
            TokenHelper.releaseLock();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogHelper.d("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
    }


    /**
     * Touches the WebView, so it must run on the UI thread; callers reach it from onCreate or
     * through runOnUiThread.
     */
    private void showWebView() {
        LogHelper.d("Starting webview");
        webView.setVisibility(View.VISIBLE);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogHelper.d("FINISHED>" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogHelper.d("STARTED>" + url);

                if (url.startsWith(Core.redirectUri)) {
                    finishAuthorization(url);
                    webView.setVisibility(View.GONE);
                    webView.setWebViewClient(null);
                }
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                LogHelper.method();
                if (certificateChain == null || privateKey == null) {
                    // On the KeyChain path the lookup is asynchronous and shows the web view again
                    // once both fields are set. On the embedded path they were set in onCreate.
                    request.cancel();
                    if (TextUtils.isEmpty(Core.alias)) {
                        Core.notifyFailure(callback, new KeyStoreException("No private key in embedded certificate"));
                        finish();
                    } else {
                        loadCertificates();
                    }
                    return;
                }
                // From API 21 the stored key and chain answer the server's request.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LogHelper.d("Client certificate asked");
                    request.proceed(privateKey, certificateChain);
                } else {
                    LogHelper.e("Transparent authentication not available on this device");
                    Core.notifyFailure(callback, new SDKException(SDKException.INVALID_ANDROID_VERSION));
                }

            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                           SslError error) {
                LogHelper.e("SSL ERROR");
                // Cancelling the handler aborts the load rather than continuing over the failed
                // TLS connection; the dialog's only button then closes the activity.
                handler.cancel();
                Core.sendMessage(CertActivity.this, "com.quavinia.android.notif.NOTIF_SERVER_CERTIFICATE_ERROR");

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                String message = "Votre connexion à ce site n'est pas sécurisée.";

                String annulerLabel = "Annuler";

                builder.setMessage(message);
                builder.setNegativeButton(annulerLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
                builder.create().show();
            }

            // Loading the URL here and returning true keeps navigation inside this WebView, so
            // onPageStarted still sees the redirect.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogHelper.d("Should override Url Loading");
                view.loadUrl(url);
                return true;
            }

        };

        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getAuthenticationUrl());
    }

    /**
     * Any exception, such as a wrong password or an empty keystore where nextElement throws
     * NoSuchElementException, goes to the callback and the web view is not shown.
     */
    private void loadCertificates() {
        try {
            LogHelper.method();
            if (TextUtils.isEmpty(Core.alias)) {
                InputStream inputStream = new ByteArrayInputStream(Base64.decode(Core.certificate.getBytes(), Base64.DEFAULT));
                KeyStore keyStore = KeyStore.getInstance(certAlgorithm);
                keyStore.load(inputStream, Core.password.toCharArray());
                // Only the keystore's first alias is used.
                String alias = keyStore.aliases().nextElement();
                Key key = keyStore.getKey(alias, Core.password.toCharArray());
                // If the entry is not a private key, the fields stay null and the page still
                // loads; the later client certificate request then fails with KeyStoreException.
                if (key instanceof PrivateKey) {
                    this.privateKey = (PrivateKey) key;
                    Certificate cert = keyStore.getCertificate(alias);
                    certificateChain = new X509Certificate[1];
                    certificateChain[0] = (X509Certificate) cert;
                }
                inputStream.close();
                showWebView();
            } else {
                LogHelper.d("Alias = " + Core.alias);

                Observable.create(certificateSource)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(certificateObserver);
            }
        } catch (Exception e) {
            LogHelper.e(e.getMessage(), e);
            Core.notifyFailure(callback, e);
        }
    }

    /**
     * Classifies the redirect into a token fetch, an error mapped to INVALID_SCOPE,
     * CONNECTION_CANCELLED or UNKNOWN_ERROR, or an unknown failure; the finally block finishes the
     * activity in every case, including right after TokenTask starts.
     */
    private void finishAuthorization(String redirectUriString) {
        LogHelper.d("FinishAuthorization:" + redirectUriString);

        Uri redirectUri = Uri.parse(redirectUriString);

        Set<String> queryParameterNames = redirectUri.getQueryParameterNames();
        try {
            // A code whose state OpenIdClient does not recognise goes to the error branch only if
            // an error parameter is also present; otherwise it lands in the last branch.
            if (queryParameterNames.contains("code") && OpenIdClient.isRequestState(redirectUri.getQueryParameter("state"))) {
                String authCode = redirectUri.getQueryParameter("code");
                LogHelper.d("Got code, length = " + authCode.length());
                // Set before the task starts so the onDestroy caused by the finish in finally
                // leaves the lock to the task.
                fetchingToken = true;
                new TokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, authCode);
            } else if (queryParameterNames.contains("error")) {
                LogHelper.e(redirectUri.getQueryParameter("error"));
                // Searches the whole URL, so invalid_scope appearing in any parameter, such as a
                // description, also matches.
                if (redirectUri.toString().contains("invalid_scope")) {
                    Core.sendMessage(this, "com.quavinia.android.notif.INVALID_SCOPE");
                    Core.notifyFailure(callback, new SDKException(SDKException.INVALID_SCOPE));
                } else if (URLDecoder.decode(redirectUri.toString(),"UTF-8").contains("did not authorize")) {
                    Core.sendMessage(this, "com.quavinia.android.notif.CONNECTION_CANCELLED");
                    Core.notifyFailure(callback, new SDKException(SDKException.CONNECTION_CANCELLED));
                } else {
                    Core.sendMessage(this, "com.quavinia.android.notif.UNKNOWN");
                    Core.notifyFailure(callback, new SDKException(SDKException.UNKNOWN_ERROR));
                }
            } else {
                // With neither error nor a code for this request's state, the failure goes through
                // AccessTokenReceiver instead of the callback.
                Core.sendMessage(this, "com.quavinia.android.notif.UNKNOWN");
                AccessTokenReceiver.sendFailure(new SDKException(SDKException.UNKNOWN_ERROR));
                LogHelper.e(String.format("redirectUriString '%1$s' doesn't contain code param; can't extract authCode", redirectUriString));
            }
        } catch (UnsupportedEncodingException e) {
            AccessTokenReceiver.sendFailure(e);
            Core.sendMessage(this, "com.quavinia.android.notif.UNKNOWN");
            LogHelper.e(e.getMessage());
        } finally {
            if (activity == null) return;
            activity.finish();
        }
    }

    // inner class

    private class TokenTask extends AsyncTask<String, Void, Void> {

        /**
         * Runs on the thread pool; fetchTokens receives the callback, and only after it returns
         * are fetchingToken cleared and the lock released.
         */
        @Override
        protected Void doInBackground(String... strings) {
            String authCode = strings[0];
            LogHelper.d("Requesting access_token with AuthCode");
            fetchingToken = true;
            OpenIdClient.fetchTokens(activity, authCode, callback);
            fetchingToken = false;
            TokenHelper.releaseLock();
            return null;
        }

        /**
         * Runs on the UI thread once the fetch is done and finishes the activity.
         */
        @Override
        protected void onPostExecute(Void returnedToken) {
            CertActivity.this.finish();
        }
    }
}
