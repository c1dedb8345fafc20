/*
 * Subclass of the status exception base whose constructor only hands the response to that base.
 */
package com.solsafen.core.ws.exceptions;

import retrofit2.Response;

public class HttpStatusClientErrorException extends AbstractHttpStatusException {

    public HttpStatusClientErrorException(Response<?> response) {
        super(response);
    }
}
