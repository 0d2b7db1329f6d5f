/* Stand-in for the RongCloud IM SDK's send callbacks (io.rong.imlib; IM SDK, not served here). onAttached: the message is in the local store; then onSuccess (the server took it) or onError. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
