/*
 * Keeps one user token in a companion field, so every instance reads and writes the same value.
 */
package com.caldabex.inm.managers.user

class UserManagerImpl : UserManager {

    companion object {
        var userToken = ""
    }

    override fun getToken(): String {
        return userToken
    }

    override fun saveToken(token: String?) {
        // A null token leaves the stored one unchanged.
        token?.let {
            userToken = it
        }
    }
}
