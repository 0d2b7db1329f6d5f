package app.core.listener

/**
 * Marker interface under which the socket client is registered as a service.
 */

interface MessageSource<out T> {
}
