/*
 * Callbacks for login and socket events. The three token and login methods must be implemented,
 * and the others default to doing nothing. The reconnect task calls onSocketStartReconnect before
 * each connect attempt.
 */
package app.core.listener

abstract class SocketEventListener {

    abstract fun onLoginSuccess(json: String)

    abstract fun onTokenInvalid()

    abstract fun onTokenIncorrect()

    open fun onSocketConnected() {}

    open fun onSocketConnectionFailed(e: Exception?) {}

    open fun onSocketDisConnected(e: Exception?) {}

    open fun onSocketStartReconnect() {}

    open fun messageNotStatement(json: String){}
}
