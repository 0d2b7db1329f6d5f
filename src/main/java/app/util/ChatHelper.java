package app.util;

/**
 * Made by ChatActivity once the chat partner's profile has loaded; it holds no state and does no work
 * of its own.
 */
public class ChatHelper {
}
