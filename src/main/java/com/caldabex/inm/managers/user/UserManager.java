/*
 * Stores and returns the auth token that HeaderInterceptor adds to requests.
 */
package com.caldabex.inm.managers.user;

public interface UserManager {

    void saveToken(String token);

    String getToken();

}
