/*
 * Performs login by wrapping the username and password in an AuthenticationRequestBody and posting
 * it through AuthenticationApiService. The response is delivered asynchronously by a BaseCallback
 * that wraps the caller's callback, so logUser returns before the request completes.
 */
package com.caldabex.inm.managers.authentication;

import android.content.Context;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.AuthenticationRequestBody;
import com.caldabex.inm.models.AuthenticationResponse;

import retrofit2.Retrofit;

public class AuthenticationManagerImpl implements AuthenticationManager {

    private AuthenticationApiService authenticationApiService ;
    private Context context ;
    private Retrofit retrofit ;

    public AuthenticationManagerImpl(Context context, Retrofit retrofit, AuthenticationApiService authenticationApiService) {
        this.context = context;
        this.retrofit = retrofit ;
        this.authenticationApiService = authenticationApiService ;
    }

    @Override
    public void logUser(String username, String password, final RestApiCallback<AuthenticationResponse> callback) {
        // A new body is built on each call, so every request carries exactly the credentials
        // passed to this invocation.
        AuthenticationRequestBody authRequestBody = new AuthenticationRequestBody(username, password) ;
        // The explicit type argument is equivalent to the diamond form used by the other managers;
        // enqueue returns immediately.
        authenticationApiService.loginUser(authRequestBody).enqueue(new BaseCallback<AuthenticationResponse>(callback));
    }
}
