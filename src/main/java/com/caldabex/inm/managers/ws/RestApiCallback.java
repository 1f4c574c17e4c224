package com.caldabex.inm.managers.ws;

/**
 * Receives one of three outcomes: parsed data, an HTTP error code with its message, or a transport
 * failure.
 */
public interface RestApiCallback<T> {

    void ok(T data);

    void nok(int code, String message);

    void failure(String message);

}
