/*
 * Adapts Retrofit's two-method Callback to the three-way RestApiCallback: transport errors become
 * failure, non-2xx replies become nok with status and reason, and 2xx replies become ok with the
 * parsed body.
 */
package com.caldabex.inm.managers.ws;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallback<T> implements Callback<T> {

    private RestApiCallback<T> restApiCallback;

    public BaseCallback(RestApiCallback<T> restApiCallback) {
        this.restApiCallback = restApiCallback;
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
        // With a null callback every outcome is dropped silently.
        if (restApiCallback != null) {
            restApiCallback.failure("Failure!!!");
        }
    }

    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        if (restApiCallback != null) {
            if (response.isSuccessful()) {
                // The body can be null even on success, for example on a 204 reply.
                restApiCallback.ok(response.body());
            } else {
                restApiCallback.nok(response.code(), response.message());
            }
        }
    }
}
