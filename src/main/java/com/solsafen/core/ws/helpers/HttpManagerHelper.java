package com.solsafen.core.ws.helpers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.solsafen.core.ws.R;
import com.solsafen.core.ws.models.WitEnvironment;
import com.solsafen.core.ws.utils.EncryptionUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static factories for OkHttp clients, authentication interceptors and environments; it holds no
 * state.
 */
public class HttpManagerHelper {

    private static final String LANG = "fr";

    /**
     * In seconds, and applied to both the connect and read timeouts in either mode.
     */
    private static final int TIMEOUT = 60;

    /**
     * Return a specialized client
     *
     * @return An OkHttpClient configured
     */
    public static OkHttpClient getClient(boolean debug, Interceptor... customInterceptors) {

        OkHttpClient.Builder builder;

        // Only non-debug clients pin certificates; in debug mode, any certificate the platform
        // trusts is accepted.
        if (debug) {
            builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS);
        } else {
            // OkHttp accepts the chain if any certificate in it matches either hash, so one pin
            // can change while the other still matches. Hosts other than this one are not pinned.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("prod.rail-api.example", "sha256/9rew1zjC1c/TZzlNGuBp7wWwSoxLB6yx2ERlHuF9rsk="
                            , "sha256/YPMrnMlUhc9Q/CvozKivvoLMbxprnDdYLckXcCPwZaI=")
                    .build();

            builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .certificatePinner(certificatePinner);
        }

        // Added in both modes. As a network interceptor it sees the request as sent, after every
        // custom interceptor has run.
        builder.addNetworkInterceptor(new StethoInterceptor());

        // Application interceptors run in the order given; an empty argument list adds none.
        for (Interceptor customInterceptor : customInterceptors) {
            builder.addInterceptor(customInterceptor);
        }

        return builder.build();
    }

    /**
     * Generate a new interceptor to access that requires an authentication
     *
     * @return An OKHttp interceptor
     */
    public static Interceptor getAuthentInterceptor(final WitEnvironment environment, @Nullable final String authorizationToken) {
        return new Interceptor() {
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                // header() replaces any Authorization value already on the request instead of
                // adding a second one.
                Request.Builder requestBuilder = request.newBuilder();
                // OkHttp rejects null header values, so the key (none when the environment or its
                // key is null) and the token are only sent when present
                if (environment != null && environment.getAuthenticationKey() != null) {
                    requestBuilder.header("Authorization", environment.getAuthenticationKey());
                }
                if (authorizationToken != null) {
                    requestBuilder.header("Token", authorizationToken);
                }
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * Generates an Okhttp Interceptor to access Shiva services that require an authentication through a Bearer key.
     *
     * @param environment the {@link WitEnvironment} with base URL and Bearer key
     * @return an {@link Interceptor}
     */
    public static Interceptor getAuthentInterceptorShiva(final WitEnvironment environment) {
        return new Interceptor() {
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                // Unlike getAuthentInterceptor, addHeader keeps any existing Authorization header
                // and appends this one.
                Request newRequest = request.newBuilder()
                        .addHeader("Authorization", "Bearer " + environment.getAuthenticationKey())
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * Generate a new digested key to access to WS depending of environement
     *
     * @param isDebugModelIndexApp True for the debug or recette environment, false for production
     * @return An WitEnvironment able to access to the server, or null if the key could not be decoded
     */
    @Nullable
    public static WitEnvironment getWitEnvironment(Context context, boolean isDebugModelIndexApp) {
        String baseUrl;
        String authenticationKey;
        // Stays null if decoding any of the four parts throws, so callers must handle a null
        // environment.
        WitEnvironment result = null;

        if (isDebugModelIndexApp) {
            // getBuildType always returns external_release, so this branch always picks
            // baseUrlDebug.
            baseUrl = context.getString(getBuildType().equals("recette")
                    ? R.string.baseUrlRecette
                    : R.string.baseUrlDebug
            );
            try {
                // The key is the four decoded parts joined in order with no separator.
                authenticationKey = String.format("%s%s%s%s",
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "3uS8z9KSvN5481Fs40W/pCTMg3uyC/37/r4mpUWFiGsy9Dtz4pbnhcL0p6WhKJObol1dsvniJ8QDfF89zpPKcw=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "y79Y+1imdxSyU2BUXeyI+h0HO2YenkS3Bku2zKpJekd/kK1mybtlkmEINr/UAMof35E5Jb2209/CbMXYY55rKg=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "mJ7bTXvH/+DhTCmkkganqAb8huuHuZ++i+dbNIWCLsmBuJ13CnsGfPx7SmWJ2VkpXLiTEtyIh77OaAsgJC12yw=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "VPeAx0BeYVUiI9iux6qzN03leljrsnitymFoX2d0qB2MDtts1JP75RMRrm+uewnxhDk605kzAyxf3C3UEhXCKw=="));
                result = new WitEnvironment(baseUrl, authenticationKey,true);
            } catch (Exception e) {
                // The exception is only printed; the method then returns null.
                e.printStackTrace();
            }
        } else {
            baseUrl = context.getString(R.string.baseUrlRelease);
            try {
                // Same four-part layout as the debug key, but with different encoded parts.
                authenticationKey = String.format("%s%s%s%s",
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "3uS8z9KSvN5481Fs40W/pCTMg3uyC/37/r4mpUWFiGsy9Dtz4pbnhcL0p6WhKJObSuZRK3hZVI5z+8AhoMYGrw=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "wEpLXGWS08pUAFJ7fX93hbEtj68kvcn0kPlkrCQHBPf/shB9Nfud+d2j3eGxDK/LURAaRbNZjAMfugXtjinqsA=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "Uqd7s8D8kudIKfnQLKxuCTt5hYbCSyrrieBPLIg2sXAN7iaadOO9MX19ntXj2hB98GSOuTHH25/PpSyneOf5Sg=="),
                        EncryptionUtils.decodeValue("YOUR_DECODE_KEY",
                                "v752tB/kZk+ATH0XlXSl7ufeqp3+llqiSDEFmW43q6qqx1GFceOpUY5zX3nZXUoqXEtXxnwY86/sv1MYsVTXZw=="));
                result = new WitEnvironment(baseUrl, authenticationKey, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * A {@link WitEnvironment} is constructed using the strings shiva_base_url_preprod or shiva_base_url_prod and shiva_bearer.
     *
     * @param isPreproduction determines if we request the preprod or prod environment
     * @return a {@link WitEnvironment}
     */
    public static WitEnvironment getWitEnvironmentForShiva(Context context, boolean isPreproduction) {
        String authenticationKey;
        // Only the base URL depends on the flag; both environments use the same bearer string.
        String baseUrl = isPreproduction ? context.getString(R.string.shiva_base_url_preprod) : context.getString(R.string.shiva_base_url_prod);
        authenticationKey = context.getString(R.string.shiva_bearer);
        return new WitEnvironment(baseUrl, authenticationKey, isPreproduction);
    }

    /**
     * Fixed value, so it never equals recette.
     */
    private static String getBuildType() {
        return "external_release";
    }
}
