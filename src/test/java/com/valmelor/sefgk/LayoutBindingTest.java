/*
 * Robolectric test that inflates two generated view bindings under the app theme. It checks that a
 * layout pulled in by an include is reached through its own nested binding, and that a ViewStub
 * inflates a layout holding the expected view.
 */
package com.valmelor.sefgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewStub;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valmelor.sefgk.databinding.CallWaitLayoutBinding;
import com.valmelor.sefgk.databinding.ChatnewLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    private LayoutInflater inflater() {
        // Wraps the application in R.style.AppTheme so theme attributes the layouts use resolve
        // during inflation.
        return LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void includedLayoutIsBoundThroughItsOwnBinding() {
        ChatnewLayoutBinding binding = ChatnewLayoutBinding.inflate(inflater());
        // An id set on the include tag replaces the included root's id, so the nested binding's
        // root carries chat_toolbar.
        assertEquals(R.id.chat_toolbar, binding.chatToolbar.getRoot().getId());
        assertNotNull(binding.chatToolbar.nickname);
        assertEquals(R.id.container, binding.container.getId());
    }

    @Test
    public void viewStubInflatesTheMatchStyleLayout() {
        CallWaitLayoutBinding binding = CallWaitLayoutBinding.inflate(inflater());
        ViewStub stub = binding.viewStub;
        // ViewStub.inflate works once: it swaps the stub out of its parent for the inflated layout
        // and returns that root, so a second call would throw.
        assertNotNull(stub.inflate().findViewById(R.id.tv_match_content));
        assertNotNull(binding.getRoot().findViewById(R.id.video_header));
    }
}
