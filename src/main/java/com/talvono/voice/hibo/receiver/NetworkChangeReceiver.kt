/*
 * Keeps a shared connectivity flag current. On each connectivity broadcast, it reads the active
 * network and stores whether that network is connected in CommonApp.networkAvailable.
 */
package com.talvono.voice.hibo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.talvono.common.app.CommonApp
import event.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A missing active network counts as disconnected. Only a connected network also posts
            // a VPT_SCREEN_ON event with true; a disconnect just clears the flag.
            if (activeNetwork != null && activeNetwork.isConnected) {
                // Internet connected
                CommonApp.networkAvailable = true
                EventBus.post("VPT_SCREEN_ON", true)
            } else {
                // Internet disconnected
                CommonApp.networkAvailable = false
            }

        }
    }
}
