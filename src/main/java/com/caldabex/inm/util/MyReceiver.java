/*
 * Connectivity broadcast receiver that checks the active network on each broadcast. It shows a
 * long toast only when there is no network or the network is not connected, so regaining a
 * connection shows nothing.
 */
package com.caldabex.inm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Registered for connectivity changes; tells the user when the connection is lost.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no network at all, and it is handled like a disconnected
        // one.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            Toast.makeText(context, "Pas de connexion internet", Toast.LENGTH_LONG).show();
        }
    }
}
