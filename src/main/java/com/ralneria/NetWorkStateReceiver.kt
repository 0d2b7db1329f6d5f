/*
 * Checks the device's networks on any broadcast and, when one is connected, asks the shared
 * SocketClient to connect unless its current connection already reports connected.
 */
package com.ralneria

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.core.SocketClient

class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfoStringBuilder = StringBuilder()
        var isConnect = false
        for (network in connectivityManager.allNetworks) {
            val networkInfo = connectivityManager.getNetworkInfo(network) ?: continue
            networkInfoStringBuilder.append("${networkInfo.typeName} connect is ${networkInfo.isConnected}")
            // Overwritten for each network, but the break keeps it true once any network is
            // connected; with no networks it stays false.
            isConnect = networkInfo.isConnected
            if (networkInfo.isConnected) {
                break
            }
        }
        if (isConnect) {
            SocketClient.INSTANCE.connection.let {
                // A null connection counts as disconnected, so connect() is called.
                if (!(it?.isConnected() == true)) {
                    SocketClient.INSTANCE.connect()
                }
            }
        }
    }
}
