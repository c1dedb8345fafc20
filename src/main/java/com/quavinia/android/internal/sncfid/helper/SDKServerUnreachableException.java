/*
 * Failure to reach the server, a timeout or no network, whose message is chosen from its error
 * code: each declared code gets a French text, and any other code gets an empty message.
 */
package com.quavinia.android.internal.sncfid.helper;

public class SDKServerUnreachableException extends SDKException {

    public static final int SERVER_TIMEOUT = 401;
    public static final int NETWORK_UNREACHABLE = 402;

    public SDKServerUnreachableException(int errorCode) {
        super(errorCode);
    }

    @Override
    public String getMessage() {
        switch (this.errorCode){
            case SERVER_TIMEOUT:
                return "Le serveur d'authentification ne répond pas.";
            case NETWORK_UNREACHABLE:
                return "Aucune connexion réseau, veuillez vérifier la connectivité de votre terminal.";
            default:
                return "";
        }
    }
}
