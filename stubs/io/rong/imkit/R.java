/*
 * Stand-in for RongCloud IMKit's resource ids (io.rong.imkit.R; IM SDK, not served here). IMKit's
 * resources are the app's own overrides of the same names, so each id here is the app's
 * com.valmelor.sefgk.R value of that name.
 */
package io.rong.imkit;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int rootView = com.valmelor.sefgk.R.id.rootView;
        public static final int text = com.valmelor.sefgk.R.id.text;
        public static final int image = com.valmelor.sefgk.R.id.image;
        public static final int rc_message_list = com.valmelor.sefgk.R.id.rc_message_list;
        public static final int rc_extension = com.valmelor.sefgk.R.id.rc_extension;
        public static final int rc_conversation_list = com.valmelor.sefgk.R.id.rc_conversation_list;

        private id() {
        }
    }

    public static final class layout {
        public static final int rc_conversation_fragment = com.valmelor.sefgk.R.layout.rc_conversation_fragment;
        public static final int rc_conversationlist_fragment = com.valmelor.sefgk.R.layout.rc_conversationlist_fragment;

        private layout() {
        }
    }
}
