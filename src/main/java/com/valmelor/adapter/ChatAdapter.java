/*
 * Renders io.rong IM Message objects as chat rows and picks each row's layout from the message's
 * object name. The constructor installs a MultiTypeDelegate that maps an object name to a type id
 * and registers one layout per type id, so the two tables must stay in step. For every bound row,
 * convert runs setContent, setStatus and setOnClick. setContent fills the time, avatar and
 * type-specific content, setStatus toggles the progress and failure views, and setOnClick
 * registers the child ids whose clicks the base adapter forwards to its item-child click listener.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.GiftMessage;
import com.valmelor.data.bean.GuanFangMessage;
import com.valmelor.data.bean.LiveMessage;
import com.valmelor.sefgk.R;
import com.valmelor.util.DateUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    // 文本消息
    private static final int TYPE_SEND_TEXT = 1;

    /**
     * Layout ids are tied to the TYPE_ ids only through the registerItemType chain in the
     * constructor, not by their names or their order.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    /**
     * Type ids only need to be distinct ints; the delegate returns one and the registry looks up
     * the layout by that same value.
     */
    private static final int TYPE_RECEIVE_TEXT = 2;


    //图片消息
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int SEND_IMAGE = R.layout.item_image_send;


    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;

    private static final int TYPE_RECEIVE_IMAGE = 4;


    // 视频消息
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int SEND_VIDEO = R.layout.item_video_send;


    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;

    private static final int TYPE_RECEIVE_VIDEO = 6;

    //文件消息
    private static final int TYPE_SEND_FILE = 7;
    private static final int SEND_FILE = R.layout.item_file_send;


    private static final int RECEIVE_FILE = R.layout.item_file_receive;

    private static final int TYPE_RECEIVE_FILE = 8;

    //语音消息
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int SEND_AUDIO = R.layout.item_audio_send;


    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    private static final int TYPE_RECEIVE_AUDIO = 10;


    //礼物消息
    private static final int TYPE_SEND_GIFT = 11;
    private static final int SEND_GIFT = R.layout.item_gift_send;

    private static final int RECEIVE_GIFT = R.layout.item_gift_receive;

    private static final int TYPE_RECEIVE_GIFT = 12;

    private static final int TYPE_RECEIVE_ASSISTANT = 13;//助手消息

    private static final int TYPE_RECEIVE_H5 = 14;//H5

    /**
     * Also the fallback type: getItemType returns it for every object name it does not list,
     * including the names that setContent skips.
     */
    private static final int TYPE_RECEIVE_VST = 15;//视频通话
    private static final int RECEIVE_VST = R.layout.item_svt_receive;

    //通话记录
    private static final int TYPE_RECEICE_CALL_TIME = 16;
    /**
     * Layout for "app:LiveLinkMsg" rows, whose text comes from the LiveMessage content in
     * setContent.
     */
    private static final int RECEIVE_CALL_TIME = R.layout.item_call_time_receive;

    //官方消息
    private static final int TYPE_RECEICE_GUANFANG = 17;
    /**
     * Layout for "app:GuanFangMsg" rows, which need the content view plus three extra text views
     * filled by setContent.
     */
    private static final int RECEIVE_GUANG_FANG = R.layout.item_guan_fang_receive;


    /**
     * The context argument is not stored; Glide in setContent uses the base adapter's mContext or
     * the application context.
     */
    public ChatAdapter(Context context, List<Message> list) {
        super(list);
        // The type comes from the object name alone and never from the direction, so a text
        // message sent by the local user still gets TYPE_RECEIVE_TEXT and the item_text_receive
        // layout.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            public int getItemType(Message messageBean) {
                if ("RC:TxtMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEIVE_TEXT;
                } else if ("RC:ImgMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEIVE_IMAGE;
                } else if ("RC:SightMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEIVE_VIDEO;
                } else if ("RC:HQVCMsg".equals(messageBean.getObjectName())) {
                    // High-quality and plain voice messages share one audio layout; setContent
                    // reads the duration from either class.
                    return TYPE_RECEIVE_AUDIO;
                } else if ("RC:VcMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEIVE_AUDIO;
                }else if ("app:GiftMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEIVE_GIFT;
                } else if ("app:LiveLinkMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEICE_CALL_TIME;
                } else if ("app:GuanFangMsg".equals(messageBean.getObjectName())) {
                    return TYPE_RECEICE_GUANFANG;
                }else{
                    // Any name not listed above, for example "RC:VSTMsg", lands here and is drawn
                    // with the video-call layout.
                    return TYPE_RECEIVE_VST;
                }
            }
        });
        // Each type id maps to one layout resource; any type id that getItemType returns must
        // appear in this chain, or its row has no layout.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)//发送文本消息
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)//接收文本消息

                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)//发送图片消息
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)//接收图片消息

                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)//发送视频消息
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)//接收视频消息

                .registerItemType(TYPE_SEND_FILE, SEND_FILE)//发送文件消息
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)//接收文件消息

                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)//发送语音消息
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)//接收语音消息

                .registerItemType(TYPE_SEND_GIFT, SEND_GIFT)//发送礼物消息
                .registerItemType(TYPE_RECEIVE_GIFT, RECEIVE_GIFT)//接收礼物消息

                .registerItemType(TYPE_RECEIVE_VST, RECEIVE_VST)//视频通话消息

                .registerItemType(TYPE_RECEICE_CALL_TIME, RECEIVE_CALL_TIME)//接收通话记录

                .registerItemType(TYPE_RECEICE_GUANFANG, RECEIVE_GUANG_FANG);//接收官方消息
    }


    /**
     * Rows named "RC:VSTMsg", "app:AnchorGet2008" or "app:AnchorClickAccept" stay exactly as the
     * layout inflated them; every other row gets its time, avatar and content bound below.
     */
    private void setContent(BaseViewHolder helper, Message item) {
        if (item.getObjectName().equals("RC:VSTMsg") ||
                item.getObjectName().equals("app:AnchorGet2008") ||
                item.getObjectName().equals("app:AnchorClickAccept")) {

        } else {

            TextView itemTvTime = (TextView) helper.getView(R.id.item_tv_time);
            // A sent time of 0 hides the label rather than formatting the epoch; any other value
            // is treated as a millisecond timestamp and formatted by DateUtils.
            if (item.getSentTime() != 0) {
                itemTvTime.setText(DateUtils.getTimeStringAutoShort2(new Date(item.getSentTime()), true));
                itemTvTime.setVisibility(View.VISIBLE);
            } else {
                itemTvTime.setVisibility(View.GONE);
            }

            // User info comes from the IM kit's user cache and may be null. When it or its
            // portrait URI is missing or empty, nothing is loaded and the header view is left as
            // it was.
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());


            ImageView headerView = (ImageView) helper.getView(R.id.chat_item_header);
            if (mContext != null && info != null && info.getPortraitUri() != null && !TextUtils.isEmpty(info.getPortraitUri().toString())) {
                Glide.with(mContext)
                        .load(info.getPortraitUri().toString())
                        .apply(new RequestOptions().circleCrop())
                        .into(headerView);
            }

            // Fetched for every row, but only the text branch changes its visibility.
            ImageView contentImgView = (ImageView) helper.getView(R.id.chat_item_content_img);
            if (item.getObjectName().equals("RC:TxtMsg")) {
                if (item.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) item.getContent();
                    if (!TextUtils.isEmpty(textMessage.getContent())) {
                        if (!TextUtils.isEmpty(item.getContent().getExtra())) {
                            // Visibility changes only when the extra is non-empty. "Call canceled"
                            // or "Call rejiect", matched exactly as written, shows the image; any
                            // other non-empty extra hides it; an empty extra leaves it unchanged.
                            if (item.getContent().getExtra().equals("Call canceled") || item.getContent().getExtra().equals("Call rejiect")) {
                                contentImgView.setVisibility(View.VISIBLE);
                            } else {
                                contentImgView.setVisibility(View.GONE);
                            }
                        }
                        // Text is set only for non-empty content, so an empty TextMessage keeps
                        // whatever text the row showed before.
                        helper.setText(R.id.chat_item_content_text, textMessage.getContent());
                    }
                }
            } else if (item.getObjectName().equals("RC:ImgMsg")) {
                if (item.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) item.getContent();
                    // A missing or empty media URL loads nothing into bivPic.
                    if (imageMessage.getMediaUrl() == null || TextUtils.isEmpty(imageMessage.getMediaUrl().toString())) {

                    } else {
                        Glide.with(MYApplication.getAppContext())
                                .load(imageMessage.getMediaUrl().toString())
                                .into((ImageView) helper.getView(R.id.bivPic));
                    }
                }
            } else if (item.getObjectName().equals("RC:HQVCMsg")) {
                if (item.getContent() instanceof HQVoiceMessage) {
                    HQVoiceMessage voiceMessage = (HQVoiceMessage) item.getContent();
                    // A positive duration becomes the label text with a trailing double quote, so
                    // a duration of 5 shows 5"; zero or less leaves the label unchanged.
                    if (voiceMessage.getDuration() > 0) {
                        helper.setText(R.id.tvDuration, voiceMessage.getDuration() + "\"");
                    }
                }
            }else if (item.getObjectName().equals("RC:VcMsg")) {
                // Same rule as the high-quality branch, applied to the older VoiceMessage class.
                if (item.getContent() instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) item.getContent();
                    if (voiceMessage.getDuration() > 0) {
                        helper.setText(R.id.tvDuration, voiceMessage.getDuration() + "\"");
                    }
                }
            } else if (item.getObjectName().equals("app:LiveLinkMsg")) {
                if (item.getContent() instanceof LiveMessage) {
                    LiveMessage liveMessage = (LiveMessage) item.getContent();
                    // Empty LiveMessage content leaves the label text as it was.
                    if (!TextUtils.isEmpty(liveMessage.getContent())) {
                        helper.setText(R.id.chat_item_content_text, liveMessage.getContent());
                    }
                }
            } else if (item.getObjectName().equals("app:GiftMsg")) {
                // The gift image view is fetched before the content type check; content that is
                // not a GiftMessage binds nothing.
                ImageView giftImg = (ImageView) helper.getView(R.id.gift_img);
                if (item.getContent() instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) item.getContent();
                    Glide.with(MYApplication.getAppContext())
                            .load(giftMessage.getGiftPic())
                            .into(giftImg);
                    // For a gift named A with a count of 3, the labels read "Send A" and "X 3".
                    helper.setText(R.id.chat_item_content_text, "Send " + giftMessage.getGiftName());
                    helper.setText(R.id.chat_item_number_text, "X " + giftMessage.getGiftNum());
                }
            } else if (item.getObjectName().equals("app:GuanFangMsg")) {
                if (item.getContent() instanceof GuanFangMessage) {
                    GuanFangMessage guanFangMessage = (GuanFangMessage) item.getContent();
                    // The four GuanFang fields are set without empty checks, so each text view
                    // always shows the current message's value.
                    helper.setText(R.id.chat_item_content_text, guanFangMessage.getContent());
                    helper.setText(R.id.chat_item_text1, guanFangMessage.getText1());
                    helper.setText(R.id.chat_item_text2, guanFangMessage.getText2());
                    helper.setText(R.id.chat_item_text3, guanFangMessage.getText3());
                }
            }
        }
    }

    /**
     * Click targets follow the content class, not the object name. Voice rows expose rlAudio,
     * images bivPic, text and live messages the content layout, GuanFang messages their three text
     * lines, and any other content only the avatar.
     */
    private void setOnClick(BaseViewHolder helper, Message item) {
        if (item.getContent() instanceof VoiceMessage || item.getContent() instanceof HQVoiceMessage) {
            helper.addOnClickListener(R.id.rlAudio);
        } else if (item.getContent() instanceof ImageMessage) {
            helper.addOnClickListener(R.id.bivPic);
        } else if (item.getContent() instanceof TextMessage) {
            helper.addOnClickListener(R.id.chat_item_layout_content);
        } else if (item.getContent() instanceof LiveMessage) {
            helper.addOnClickListener(R.id.chat_item_layout_content);
        } else if (item.getContent() instanceof GuanFangMessage) {
            helper.addOnClickListener(R.id.chat_item_text1);
            helper.addOnClickListener(R.id.chat_item_text2);
            helper.addOnClickListener(R.id.chat_item_text3);
        } else {
            helper.addOnClickListener(R.id.chat_item_header);
        }
    }

    private void setStatus(BaseViewHolder helper, Message item) {
        // Only rows whose direction value is 1 are touched, and video-call messages are skipped.
        if (item.getMessageDirection().getValue() == 1) {
            if (!item.getObjectName().equals("RC:VSTMsg")) {
                // setGone's boolean means visible, so true shows the view; a status other than 10,
                // 20 or 30 leaves both views as they were.
                if (item.getSentStatus().getValue() == 10) {//正在发送
                    helper.setGone(R.id.chat_item_progress, true);
                    helper.setGone(R.id.chat_item_fail, false);
                } else if (item.getSentStatus().getValue() == 20) {//发送失败
                    helper.setGone(R.id.chat_item_progress, false);
                    helper.setGone(R.id.chat_item_fail, true);
                } else if (item.getSentStatus().getValue() == 30) {//已发送
                    helper.setGone(R.id.chat_item_progress, false);
                    helper.setGone(R.id.chat_item_fail, false);
                }
            }
        }
    }

    /**
     * Runs on every bind. Because rows are recycled, any view that a step does not set keeps the
     * value from the row's earlier message.
     */
    @Override
    public void convert(BaseViewHolder helper, Message item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }
}
