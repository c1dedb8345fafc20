/*
 * Checked exception carrying an integer error code from the constants below; getMessage returns a
 * fixed French text chosen by that code, and subclasses add their own codes and texts.
 */
package com.quavinia.android.internal.sncfid.helper;

import java.io.Serializable;

public class SDKException extends Exception implements Serializable {
    public static final int HTTP_ERROR = 400;
    public static final int CONNECTION_CANCELLED = 403;
    public static final int COULD_NOT_GET_TOKENS = 404;
    public static final int INVALID_ANDROID_VERSION = 405;
    public static final int INVALID_SCOPE = 406;
    public static final int UNKNOWN_ERROR = 407;
    public static final int COULD_NOT_SAVE_TOKENS = 408;
    protected final int errorCode;

    public SDKException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Only this constructor logs here; getMessage is dispatched on the runtime class and ignores
     * the message passed to super, so the logged text depends on the code alone.
     */
    public SDKException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        logError();
    }

    private void logError() {
        logMessage(getMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        super.getMessage();

        // Codes without a case, such as a subclass code seen here, give an empty string.
        switch(this.errorCode){
            case CONNECTION_CANCELLED:
                return "La cinématique d'authentification a été annulée par l'utilisateur.";
            case COULD_NOT_GET_TOKENS:
                return "Impossible de récupérer les tokens.";
            case INVALID_ANDROID_VERSION:
                return "Cette fonctionnalité n'est pas supportée par cette version d'Android.";
            case INVALID_SCOPE:
                return "Au moins l'un des scopes demandé est invalide.";
            case HTTP_ERROR:
                return "Une erreur réseau est survenue.";
            case UNKNOWN_ERROR:
                return "Une erreur inconnue est survenue.";
            case COULD_NOT_SAVE_TOKENS:
                return "Une erreur est survenue lors de la sauvegarde des jetons.";
            default:
                return "";
        }
    }

    /**
     * Goes through LogHelper.e(msg, tr), so the line is logged under tag SNCFID with this
     * exception's stack trace.
     */
    private void logMessage(String message) {
        LogHelper.e("Error " + errorCode + " : "+message, this);
    }
}
