/* Stand-in for RongCloud IMKit's image message provider (io.rong.imkit.conversation.messgelist.provider; IM SDK, not served here): the picture (R.id.image in R.id.rootView), loaded with Glide; its summary is "[Image]". */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setId(R.id.rootView);
        ImageView image = new ImageView(context);
        image.setId(R.id.image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubble.addView(image, new LinearLayout.LayoutParams(size, size));
        return new ViewHolder(context, bubble);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView image = holder.getView(R.id.image);
        Glide.with(holder.getContext()).load(content.getMediaUrl()).into(image);
    }

    /**
     * A tap does nothing here and is reported as not handled, while IMKit's image provider opens
     * its full-screen picture viewer.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage content) {
        // A fixed English text here, where IMKit reads this summary from a localized string
        // resource.
        return new SpannableString("[Image]");
    }
}
