package com.solsafen.core.ws.exceptions;

/**
 * This class handles any general network error if the server is unreachable
 */
public class HttpNetworkException extends Exception {
    private static final String DETAIL_MESSAGE = "Failed to contact server";

    /**
     * Takes no cause: every instance carries the same fixed message and nothing else.
     */
    public HttpNetworkException() {
        super(DETAIL_MESSAGE);
    }
}
