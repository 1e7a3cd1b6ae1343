/*
 * Reports whether the device has an active network that is connected or still connecting, and
 * false when no ConnectivityManager is available.
 */
package com.dorvivia.fynch.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() { }

    public static boolean isNetworkConnected(Context context){
        ConnectivityManager  connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A connecting network counts as connected, so true does not guarantee traffic can
            // flow yet.
            return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }
        return false;
    }

}
