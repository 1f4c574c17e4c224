/*
 * String constants naming error categories: expired token, network and unknown.
 */
package com.caldabex.inm.managers.ws;

public interface WsErrorType {

    String TOKEN_EXPIRED = "token_expired";

    String NETWORK = "network";

    String UNKNOWN = "unknown";
}
