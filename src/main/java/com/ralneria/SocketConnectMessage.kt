/*
 * Carries a connection action string and, optionally, the exception linked to it.
 */
package com.ralneria

import androidx.annotation.Keep

@Keep
class SocketConnectMessage(var action: String) {
    var exception: Exception? = null

    constructor(action: String, exception: Exception?) : this(action) {
        this.exception = exception
    }
}
