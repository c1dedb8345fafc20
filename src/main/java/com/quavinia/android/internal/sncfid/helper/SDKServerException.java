/*
 * Server-side SDK failure whose message is chosen from its error code: each of the two codes
 * declared here gets its own French text, and any other code gets an empty message.
 */
package com.quavinia.android.internal.sncfid.helper;

public class SDKServerException extends SDKException {

    public static final int INVALID_GRANT = 501;
    public static final int SERVER_TRUST_ERROR = 502;

    public SDKServerException(int errorCode) {
        super(errorCode);
    }

    @Override
    public String getMessage() {
        switch (this.errorCode){
            case INVALID_GRANT:
                return "Le code d'autorisation est invalide ou expiré, veuillez vous ré-authentifier.";
            case SERVER_TRUST_ERROR:
                return "Le certificat du serveur d'authentification n'est pas reconnu.";
            default:
                return "";
        }
    }
}
