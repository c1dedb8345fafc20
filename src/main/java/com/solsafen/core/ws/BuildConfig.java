package com.solsafen.core.ws;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "external_release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String LIBRARY_PACKAGE_NAME = "com.solsafen.core.ws";
    @Deprecated
    public static final String APPLICATION_ID = "com.solsafen.core.ws";
    // WIT integration
    public static final String WIT_API_KEY_PPR = "WIT_API_KEY_PLACEHOLDER";
    public static final String WIT_API_KEY_PROD = "WIT_API_KEY_PLACEHOLDER";
    public static final String WIT_API_KEY_1_PPR = "3uS8e1RRsE7808Zs18R/xCVTl4lbS/90/m5qiQDHyNzc0Phw0mmaddR5q6TcNEMyzq4connhG1FOuJ08bqBKcv==";
    public static final String WIT_API_KEY_1_PROD = "3uS8v4FJiP7671Wo26Q/rLYJn2zfY/63/l2miOTOiWwo0Xlk7tkztaU6c3MsIELjVaBRJ3wTQD8o+9BjcZNFac==";
    public static final String WIT_API_KEY_2_PPR = "y79Y+3pxugYrN8AWSueI+u4SR0ThltF7Ccr5lOzLkes/rA4hxoqbelVHUt/FJBtx53X2Ax4560/KaMAFF56wZl==";
    public static final String WIT_API_KEY_2_PROD = "wEpLKYIW04gSPJU3vH25waYqf79bhqq7fVffiTNSNKk/noP3Hipx+m5b0rMiWN/YVRIpHlQMhFIqlkUfcmwepK==";
    public static final String WIT_API_KEY_3_PPR = "mJ7bGRwF/+ZqEClecpdwoJn1ywyKkF++g+myKXWNXulJuN99TuyYeLk3WeRQ5KdlUOdJZbdZp11TwGsiSJ85ym==";
    public static final String WIT_API_KEY_3_PROD = "Uqd7c0S7jrjCCdiDBMsoYYr0gPxILawtocUQGBl0yDVO8gygiHG2WS60jxZl9lL39RVSrWTY51/YbIleoFp0Tl==";
    public static final String WIT_API_KEY_4_PPR = "VPeAk2NnLGCrZ2kvk3tqG01znrocmuhhgoHdH1a2xR9LJsto1DB79CZBek+sdservYm469evSrzf8E2TCqSXVn==";
    public static final String WIT_API_KEY_4_PROD = "v752lH/dXx+JVT0BkKLe9mjhmf0+vfbjOGIVsL37d8dip7VVfqNiWZ6tX7fDHIrbAZpIvcaV45/vv5BTmSCZJj==";
}
