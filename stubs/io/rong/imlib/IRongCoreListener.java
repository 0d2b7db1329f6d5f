/* Stand-in for the RongCloud IM SDK's core listeners (io.rong.imlib; IM SDK, not served here), as rong.core.tasks calls them. The profile form of onReceived forwards to the count form (rong.core.tasks.ReceiveMessageCallbackDefaults). */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import rong.core.tasks.ReceiveMessageCallbackDefaults;

public interface IRongCoreListener {

    interface ConnectionStatusListener {
        enum ConnectionStatus {
            TIMEOUT
        }

        void onConnectionStatusChange(ConnectionStatus status);
    }

    interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);

        default boolean onReceived(Message message, ReceivedProfile profile) {
            return ReceiveMessageCallbackDefaults.$default$onReceived(this, message, profile);
        }
    }
}
