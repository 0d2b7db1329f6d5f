/* Stand-in for RongCloud IMKit's layout settings of a message item provider (io.rong.imkit.conversation.messgelist.provider; IM SDK, not served here): whether the row shows the sender's portrait, and whether it sits centred (as a notice) instead of at the sender's side. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
}
