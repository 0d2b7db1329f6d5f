package app.core

/**
 * Holds an empty companion object that companion extensions can attach to.
 */
class SocketCompanionHolder {
    companion object
}
