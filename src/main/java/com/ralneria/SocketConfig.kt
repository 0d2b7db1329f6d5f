/*
 * Holds the server address, credentials and timing settings for a socket client, with read-only
 * accessors over the mutable credential fields.
 */
package com.ralneria

import android.app.Application
import androidx.annotation.Keep
import app.core.listener.SocketEventListener

@Keep
class SocketConfig(val mContext: Application?, val mIp: String?, val mPort: Int) {
    var mUserId: String? = null
    var mToken: String? = null
    var mAppId: String? = null
    var mAppKey: String? = null
    /**
     * userId and token only read back mUserId and mToken, so set those m-prefixed fields to change
     * them.
     */
    val userId: String?
        get() = mUserId

    val token: String?
        get() = mToken

    fun getAppId(): String? {
        return mAppId
    }

    fun getAppKey(): String? {
        return mAppKey
    }

    var socketEventListener: SocketEventListener? = null

    var mPulseFrequency: Long = 5000

    var mPulseFeedLoseTimes: Int = 5

    var mTimeOutSeconds: Int = 5

    var mReconnectDelayTime: Long = 5

    var mReconnectMaxTime: Int = 15

}
