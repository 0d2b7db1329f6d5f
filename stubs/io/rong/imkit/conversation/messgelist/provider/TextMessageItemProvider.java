/* Stand-in for RongCloud IMKit's text message provider (io.rong.imkit.conversation.messgelist.provider; IM SDK, not served here): the text in a bubble (R.id.rootView holding R.id.text); its summary is the text. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Builds the bubble in code and binds only the plain text, with long click and summary left as the
 * base gives them; IMKit's provider inflates its own layout and also styles the bubble by message
 * direction and handles links and emoji.
 */
public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setId(R.id.rootView);
        TextView text = new TextView(context);
        text.setId(R.id.text);
        text.setPadding(pad, pad, pad, pad);
        bubble.addView(text);
        return new ViewHolder(context, bubble);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView text = holder.getView(R.id.text);
        text.setText(content.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage content, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage content) {
        return new SpannableString(content.getContent() == null ? "" : content.getContent());
    }
}
