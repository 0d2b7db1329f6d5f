/*
 * Reconnects the given SocketClient when the screen turns on and its connection is missing or not
 * connected; other actions and a null intent are ignored.
 */
package com.ralneria

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.SocketClient

/**
 * 监听屏幕点亮广播，未连接时重新调用 connect()。
 */
class ScreenOnReceiver(private val socketImpl: SocketClient) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_SCREEN_ON == intent?.action) {
            val isConnected = socketImpl.connection?.isConnected() ?: false
            if (!isConnected) {
                socketImpl.connect()
            }

        }
    }
}
