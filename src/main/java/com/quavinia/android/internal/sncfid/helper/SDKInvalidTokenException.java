/*
 * Exception for missing, expired or invalid access, refresh and ID tokens, codes 101 to 107
 * without 106, each mapped to a French message telling the user to re-authenticate or request a
 * new token.
 */
package com.quavinia.android.internal.sncfid.helper;

public class SDKInvalidTokenException extends SDKException{

    public static final int REFRESH_TOKEN_EXPIRED = 101;
    public static final int ACCESS_TOKEN_EXPIRED = 102;
    public static final int ACCESS_TOKEN_NONEXISTENT = 103;
    public static final int INVALID_IDTOKEN = 104;
    public static final int REFRESH_TOKEN_NONEXISTENT = 105;
    public static final int ID_TOKEN_NONEXISTENT = 107;

    /**
     * Uses the non-logging parent constructor, so unlike the other subclasses creating this
     * exception writes nothing to the log.
     */
    public SDKInvalidTokenException(int errorCode) {
        super(errorCode);
    }

    @Override
    public String getMessage() {
        switch (this.errorCode){
            case REFRESH_TOKEN_EXPIRED:
                return "Le refresh token est expiré, veuillez vous ré-authentifier.";
            case ACCESS_TOKEN_EXPIRED:
                return "L’access token est expiré, veuillez demander un nouveau jeton au serveur d’authentification.";
            case ACCESS_TOKEN_NONEXISTENT:
                return "L’access token n’existe pas, veuillez vous authentifier.";
            case INVALID_IDTOKEN:
                return "L’ID token est invalide, veuillez vous authentifier.";
            case REFRESH_TOKEN_NONEXISTENT:
                return "Le refresh token n’existe pas, veuillez vous authentifier.";
            case ID_TOKEN_NONEXISTENT:
                return "L'ID token n’existe pas, veuillez vous authentifier.";
            // Any other code, including the parent's, yields an empty message.
            default:
                return "";
        }
    }
}
