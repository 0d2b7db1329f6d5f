/* Stand-in for RongCloud IMKit's input bar plugin (io.rong.imkit.conversation.extension; IM SDK, not served here): a button of the bar; a plugin that starts a screen for a result hears it back. */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface IPluginModule {

    String obtainTitle(Context context);

    void onClick(Fragment fragment, RongExtension extension, int index);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
