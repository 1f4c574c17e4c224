/*
 * Retrofit declaration of the login request, which posts the serialized credentials body.
 */
package com.caldabex.inm.managers.authentication;

import com.caldabex.inm.models.AuthenticationRequestBody;
import com.caldabex.inm.models.AuthenticationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationApiService {
    /**
     * There is no leading slash, so this path resolves relative to the base URL's path.
     */
    @POST("api/user/auth/login")
    Call<AuthenticationResponse> loginUser(@Body AuthenticationRequestBody authRequestBody);
}
