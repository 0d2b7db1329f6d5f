/* Stand-in for RongCloud IMKit's picture plugin (io.rong.imkit.conversation.extension; IM SDK, not served here): picks a picture with the system picker and sends it as an ImageMessage to the conversation of the bar. */
package io.rong.imkit.conversation.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {

    private RongExtension extension;
    private int requestCode;

    @Override
    public String obtainTitle(Context context) {
        return "Image";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        this.extension = extension;
        requestCode = RongExtension.REQUEST_PLUGIN + index;
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || extension == null) {
            return;
        }
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), ImageMessage.obtain(data.getData()));
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }
}
