package com.fenvolix.butler.api;

/**
 * A failed server answer (HttpResult code != 200); the message is the server's msg.
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
