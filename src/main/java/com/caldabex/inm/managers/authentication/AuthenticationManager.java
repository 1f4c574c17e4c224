/*
 * Login contract: credentials go in, and the outcome arrives later through the callback rather
 * than as a return value.
 */
package com.caldabex.inm.managers.authentication;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.AuthenticationResponse;

public interface AuthenticationManager {
    void logUser(String username, String password, final RestApiCallback<AuthenticationResponse> callback);
}
