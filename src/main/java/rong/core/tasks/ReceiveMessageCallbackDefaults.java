package rong.core.tasks;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Default implementation of OnReceiveMessageListener.onReceived(Message, ReceivedProfile),
 * forwarding to the variant that takes the remaining message count.
 */
public final class ReceiveMessageCallbackDefaults {
    public static boolean $default$onReceived(IRongCoreListener.OnReceiveMessageListener _this, Message message, ReceivedProfile profile) {
        // profile.getLeft() supplies the count argument, so profile must be non-null. The result
        // is always false, whatever the forwarded call returns.
        _this.onReceived(message, profile.getLeft());
        return false;
    }
}
