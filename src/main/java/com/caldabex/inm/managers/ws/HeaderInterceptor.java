/*
 * Adds an Authorization header to every request passing through the OkHttp client, using the token
 * held by UserManager.
 */
package com.caldabex.inm.managers.ws;

import android.content.Context;

import com.caldabex.inm.managers.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HeaderInterceptor implements Interceptor {
    private Context context;

    UserManager userManager;

    public HeaderInterceptor(Context context, UserManager userManager) {
        this.context = context;
        this.userManager = userManager;
    }

    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // A non-empty token gives Bearer plus the token; an empty one still adds the header, with
        // an empty value. getToken must not return null, or isEmpty throws.
        Request newRequest = chain.request().newBuilder().addHeader(
                "Authorization", !userManager.getToken().isEmpty() ? "Bearer " + userManager.getToken() : ""
        ).build();

        return chain.proceed(newRequest);
    }
}
