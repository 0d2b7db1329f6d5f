/*
 * Renders GuanFangMessage items in the chat list as a left or right bubble. Each bubble holds a
 * fixed welcome line and a nested list of four question rows. Tapping a row inserts the question
 * text and then its paired reply into conversation 999999999; the fourth row inserts a feedback
 * message instead of a text reply. The question and reply lists are filled once from string
 * resources and shared by every bubble through one adapter.
 */
package com.valmelor.im;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.MYApplication;
import com.valmelor.data.bean.GuanFangMessage;
import com.valmelor.sefgk.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class SysMsgProvider extends BaseMessageItemProvider<GuanFangMessage> {

    /**
     * Row holder for the nested question list: the question text and the divider drawn under it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Guard that makes initData fill the lists only once; without it, each bind would append four
     * more questions.
     */
    public boolean hadInitData = false;
    /**
     * Questions at indexes 0 to 3. Index i pairs with mResponseList entry i for 0 to 2, and index
     * 3 has no reply entry because its tap inserts a feedback message.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mResponseList = new ArrayList<>();

    public SysMsgProvider() {
        // Message bubbles are not centered horizontally, and the sender portrait is shown.
        mConfig.centerInHorizontal = false;
        mConfig.showPortrait = true;
    }

    private void initData() {
        if (hadInitData) {
            return;
        }
        mList.add(MYApplication.getApplication().getString(R.string.str_how_to_be));
        mList.add(MYApplication.getApplication().getString(R.string.str_cancel_subscription));
        mList.add(MYApplication.getApplication().getString(R.string.str_why_am_i));
        mList.add(MYApplication.getApplication().getString(R.string.str_report_camplaints));

        mResponseList.add(MYApplication.getApplication().getString(R.string.str_click_profile));
        mResponseList.add(MYApplication.getApplication().getString(R.string.str_you_can_unsubscribe));
        // The third reply is one message made of seven resource strings joined by newlines.
        mResponseList.add(
                MYApplication.getApplication().getString(R.string.str_you_can_check)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_a)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_b)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_c)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_d)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_e)
                        + "\n"
                        + MYApplication.getApplication().getString(R.string.str_response_f));

        hadInitData = true;
    }

    /**
     * A single adapter instance is handed to the RecyclerView of every bound message, so all
     * bubbles show the same four questions.
     */
    public RecyclerView.Adapter adapter =
            new RecyclerView.Adapter<MyViewHolder>() {

                @Override
                public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                    // Inflated with a null root, so the row layout's own root layout params are
                    // not applied.
                    View view =
                            View.inflate(viewGroup.getContext(), R.layout.item_system_message_question, null);
                    return new MyViewHolder(view);
                }

                @Override
                public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

                    myViewHolder.textView.setText(mList.get(i));
                    // With four questions, only row index 3 hides its divider.
                    if (i == mList.size() - 1) {
                        myViewHolder.line.setVisibility(View.GONE);
                    } else {
                        myViewHolder.line.setVisibility(View.VISIBLE);
                    }
                    // The listener is replaced on every bind so the captured position matches the
                    // row being shown.
                    setClick(myViewHolder.textView, i);
                }

                @Override
                public int getItemCount() {
                    return mList.size();
                }
            };

    private void setClick(View view, final int position) {
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The question goes in with flag true, then the reply goes in with flag
                        // false. Example: position 1 inserts the cancel-subscription question,
                        // then the unsubscribe reply.
                        IMHelper.insertTextMessageYiha(true, "999999999", mList.get(position));
                        if (position == 3) {
                            IMHelper.insertFeedBackMessageYiha("999999999");
                        } else {
                            IMHelper.insertTextMessageYiha(false, "999999999", mResponseList.get(position));
                        }
                    }
                });
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Claims only GuanFangMessage content for this provider.
        return messageContent instanceof GuanFangMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            GuanFangMessage content,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

        TextView textView = holder.getView(R.id.textView);
        View item = holder.getView(io.rong.imkit.R.id.rootView);

        RecyclerView recycleView = holder.getView(R.id.recycleView);
        // A new layout manager is set on every bind, including when the holder is recycled.
        LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(holder.getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(mLinearLayoutManager);

        // Runs before setAdapter so getItemCount already reports four rows when the list first
        // lays out.
        initData();
        recycleView.setAdapter(adapter);

        Resources mResources = holder.getContext().getResources();
        // Sent messages get the right bubble with white text; received messages get the left
        // bubble with white_80 text.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            item.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            textView.setTextColor(mResources.getColor(R.color.white));
            textView.setLinkTextColor(mResources.getColor(R.color.white));
        } else {
            item.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            textView.setTextColor(mResources.getColor(R.color.white_80));
            textView.setLinkTextColor(mResources.getColor(R.color.white_80));
        }
        // The welcome text is fixed and ignores the message's own content.
        textView.setText(holder.getContext().getString(R.string.str_team_welcome));
    }

    @Override
    public Spannable getSummarySpannable(Context context, GuanFangMessage data) {
        // The conversation-list summary is a fixed string, whatever the message data.
        return new SpannableString(context.getString(R.string.rc_welcome));
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            GuanFangMessage data,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Returns false for every tap on the bubble; the provider handles no item click itself.
        return false;
    }
}
