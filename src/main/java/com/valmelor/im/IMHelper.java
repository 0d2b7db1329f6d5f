/*
 * Connects the app to the Rong IM SDK and routes its events into the app's screens, dialogs and
 * analytics. initRongIM configures the SDK, registers the custom message types and item providers,
 * and starts the unread-count observer; IMListener installs the receive listener, the
 * portrait-click handling and the portrait loading. connect gets an IM token, either from
 * preferences or by registering the user with the app server, and reConnect opens the connection,
 * publishes the current user's info and inserts a one-time welcome message from the official
 * account. The receive listener turns incoming chat messages into pop-up windows, handles pay
 * messages with analytics and a delayed reward dialog, and opens a call screen for robot-link
 * messages. The static connectionTime, set on each successful connect, gates that listener; the
 * insert and send helpers add local or outgoing messages to private conversations.
 */
package com.valmelor.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.AppEventsLogger;
import com.valmelor.MYApplication;
import com.valmelor.MyExtensionConfig;
import com.valmelor.UserModel;
import com.valmelor.activity.ChatActivity;
import com.valmelor.activity.HomePageActivity;
import com.valmelor.activity.RobotCallFromIMActivity;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AddImUserBean;
import com.valmelor.data.bean.AddImUserResponse;
import com.valmelor.data.bean.FeedBackMessage;
import com.valmelor.data.bean.GiftMessage;
import com.valmelor.data.bean.GuanFangMessage;
import com.valmelor.data.bean.IMAnchorClickAcceptMessage;
import com.valmelor.data.bean.IMAnchorGet2008Message;
import com.valmelor.data.bean.IMPayMessage;
import com.valmelor.data.bean.IMRobotLinkMessage;
import com.valmelor.data.bean.IMRobotLinkMsgBean;
import com.valmelor.data.bean.LiveMessage;
import com.valmelor.data.bean.RechargeSuccessBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.PayHttpHelper;
import com.valmelor.dialog.RechargeSuccessDialog;
import com.valmelor.dialog.VipEquityDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;
import com.valmelor.util.InCallUtils;

import app.activity.ActivityStack;
import app.base.AppConstants;
import app.activity.event.EventMessage;
import app.prefs.PrefsStore;
import core.base.common.toast.ToastHelper;
import com.valmelor.JsonUtil;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;
import lib.common.request.support.RequestHelper;
import app.stats.Analytics;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IMHelper {

    private static long initTime;
    /**
     * Facebook event logger, created on first use by onKVEvent from the application context and
     * then reused for every later event.
     */
    private static AppEventsLogger mAppEventsLogger;

    /**
     * Installs the app's receive listener, conversation click handling and portrait image engine,
     * then adds the custom message item providers; the whole method can be called more than once.
     */
    public static void IMListener() {
        // Removing the listener before adding it keeps exactly one registration of the same static
        // listener, so calling IMListener again does not deliver each message twice.
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
        IMCenter.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                String userId = userInfo.getUserId();
                // A portrait tap opens the tapped user's home page, passing the user id as "vsId",
                // unless the user is the official account, whose portrait does nothing.
                if (!TextUtils.equals(userId, RONG_YUN_ID)) {
                    Activity topActivity = ActivityStack.instance.getActivity();
                    topActivity.startActivity(new Intent(topActivity, HomePageActivity.class)
                            .putExtra("vsId", userId));
                }
                // Returning true marks every portrait tap as handled, including taps on the
                // official account, so the kit adds no default action of its own.
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // This and the other callbacks below return false, which leaves long taps, message
                // taps, link taps and read-receipt taps to the kit's default handling.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                // In the conversation list, the official account's conversation always shows the
                // app launcher icon; every other conversation loads the portrait URL that the kit
                // supplies.
                if (conversation.getTargetId() != null && TextUtils.equals(conversation.getTargetId(), RONG_YUN_ID)) {
                    ImageLoadUtils.loadCirceImage(imageView, R.mipmap.ic_launcher);
                } else {
                    ImageLoadUtils.loadCirceImage(imageView, url);
                }
            }

            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                // Inside a conversation, the choice is made on the message's sender id, so only
                // messages sent by the official account get the launcher icon.
                if (message.getTargetId() != null && TextUtils.equals(message.getSenderUserId(), RONG_YUN_ID)) {
                    ImageLoadUtils.loadCirceImage(imageView, R.mipmap.ic_launcher);
                } else {
                    ImageLoadUtils.loadCirceImage(imageView, url);
                }
            }
        });
        // The custom item providers are added as the last step, after the listener and the image
        // engine are set up.
        registerIMProvider();
    }

    /**
     * 未读消息数监听器
     */
    public static UnReadMessageManager.IUnReadMessageObserver iUnReadMessageObserver = new UnReadMessageManager.IUnReadMessageObserver() {
        // Receives the total unread count for the conversation types chosen in
        // addUnReadMessageCountChangedObserver and rebroadcasts it on EventBus as
        // "refreshImUnread", so screens can refresh their badges without holding a reference to
        // the SDK.
        @Override
        public void onCountChanged(int i) {
            EventMessage<Integer> em = new EventMessage<>("refreshImUnread", i);
            EventBus.getDefault().post(em);
        }
    };

    /**
     * Called at the end of initRongIM; the remove-then-add order again keeps a single registration
     * of the static observer.
     */
    private static void addUnReadMessageCountChangedObserver() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
        // Only private, customer-service and system conversations count toward the unread total
        // that is posted.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver, Conversation.ConversationType.PRIVATE
                , Conversation.ConversationType.CUSTOMER_SERVICE, Conversation.ConversationType.SYSTEM);
    }

    /**
     * Handles every received message and always returns false. Standard chat content becomes an
     * in-app pop-up; "app:PayMsg" and "app:IMRobotLinkMessage" objects trigger pay and robot-call
     * handling; any other message is ignored here.
     */
    private static RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            String msgToJson = JsonUtil.parseObj2Json(message);
            MessageContent messageContent = message.getContent();
            // Messages that arrive within 6 seconds of the last successful connect get no handling
            // at all, pay messages included. For example, connecting at t = 100000 ms and
            // receiving at 104000 ms gives 4000 < 6000, so the message is skipped. While
            // connectionTime is still 0 the difference is large and nothing is skipped.
            if (System.currentTimeMillis() - connectionTime < 6 * 1000) {
                return false;
            }
            if (messageContent instanceof VoiceMessage
                    || messageContent instanceof ImageMessage
                    || messageContent instanceof TextMessage) {
                UserInfo userInfo = messageContent.getUserInfo();
                // A pop-up needs sender info, either attached to the message content or implied by
                // the official account's id; messages from other senders without attached info
                // show nothing.
                if (userInfo != null || TextUtils.equals(message.getSenderUserId(), RONG_YUN_ID)) {
                    if (userInfo == null && TextUtils.equals(message.getSenderUserId(), RONG_YUN_ID)) {
                        // Messages from the official account may carry no user info, so a fixed
                        // display name with an empty portrait URI is built for the pop-up.
                        userInfo = new UserInfo(RONG_YUN_ID, "Lumo", Uri.parse(""));
                    }
                    // Text messages show their own text in the pop-up, while voice and image
                    // messages show the fixed labels "[Voice]" and "[Photo]".
                    if (messageContent instanceof TextMessage) {
                        TextMessage content = (TextMessage) messageContent;
                        MessagePushWindow.getInstance().showPushWindow(userInfo, content.getContent());
                    } else if (messageContent instanceof VoiceMessage) {
                        MessagePushWindow.getInstance().showPushWindow(userInfo, "[Voice]");
                    } else if (messageContent instanceof ImageMessage) {
                        MessagePushWindow.getInstance().showPushWindow(userInfo, "[Photo]");
                    }
                }
            } else {
                // Pay result: first refresh the pay config and VIP state, then read the order
                // details from the JSON in the message extra.
                if (message.getObjectName().equals("app:PayMsg")) {
                    PayHttpHelper.postQueryPayConfigExt();
                    HomeHelper.refreshVip(null);
                    String json = message.getContent().getExtra();
                    // The extra is expected to parse into a RechargeSuccessBean with a non-null
                    // amount, because the lines after it read the bean's fields directly.
                    RechargeSuccessBean rechargeSuccessBean = JsonUtil.parseDataC(json, RechargeSuccessBean.class);
                    String orderId = rechargeSuccessBean.getOrderId();
                    String currency = rechargeSuccessBean.getCurrency();
                    double amount = rechargeSuccessBean.getAmount().doubleValue();
                    Bundle bundle = new Bundle();
                    // A currency that is missing, empty or the literal text "null" defaults to
                    // "INR". For example, an extra with "currency":"null" is logged as INR.
                    if (TextUtils.isEmpty(currency) || "null".equals(currency)) {
                        currency = "INR";
                    }
                    bundle.putString("fb_order_id", orderId);
                    bundle.putString("fb_currency", currency);
                    String config = AppConfigHelper.getVaueByKey("open_facebook");
                    // The Facebook purchase event is logged only when the "open_facebook" config
                    // is non-empty and not "0". Otherwise the extra goes to the error event
                    // instead. Either way, "Get_Pay_Message" is sent next with the same extra.
                    if (TextUtils.isEmpty(config) || TextUtils.equals("0", config)) {
                        //charge error
                        Map<String, String> errorEventMap = new HashMap<>();
                        errorEventMap.put("content", message.getContent().getExtra());
                        Analytics.INSTANCE.send("yiha_facebook_error", errorEventMap);
                    } else {
                        onKVEvent(MYApplication.getAppContext(), "fb_mobile_purchase", amount, bundle);
                        //charge success
                        Map<String, String> successEventMap = new HashMap<>();
                        successEventMap.put("content", message.getContent().getExtra());
                        Analytics.INSTANCE.send("yiha_facebook_success", successEventMap);
                    }
                    //get msg
                    Map<String, String> getMsgMap = new HashMap<>();
                    getMsgMap.put("content", message.getContent().getExtra());
                    Analytics.INSTANCE.send("Get_Pay_Message", getMsgMap);

                    // The dialog is shown one second later, on a fresh Handler. If no dialog
                    // FragmentManager is available at that moment, nothing is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = ActivityStack.instance.dialogManager();
                            if (fm == null) {
                                return;
                            }
                            // Type 0 shows the coin recharge dialog with the coin count; every
                            // other type shows the VIP benefits dialog without data.
                            if (rechargeSuccessBean.getType() == 0) {
                                RechargeSuccessDialog rechargeDialog = new RechargeSuccessDialog();
                                rechargeDialog.setData(rechargeSuccessBean.getCoinNum());
                                rechargeDialog.show(fm, AppConstants.TAG);
                            } else {
                                VipEquityDialog rechargeDialog = new VipEquityDialog();
                                rechargeDialog.show(fm, AppConstants.TAG);
                            }
                        }
                    }, 1000);
                    // "RECHARGE" is posted right away, so subscribers hear of it about one second
                    // before the dialog appears.
                    EventMessage<Integer> em = new EventMessage<>("RECHARGE");
                    EventBus.getDefault().post(em);
                } else if (message.getObjectName().equals("app:IMRobotLinkMsg")) {
                    //机器人link
                    String msgLinkToJson = JsonUtil.parseObj2Json(message);
                    // A robot-link message opens the call screen only when it has content, the
                    // user is not already on a call screen, and the extra is non-empty.
                    if (message.getContent() != null && !InCallUtils.inCallActivity()) {
                        Activity topActivity = ActivityStack.instance.getActivity();
                        if (!TextUtils.isEmpty(message.getContent().getExtra())) {
                            String fromUserId = message.getSenderUserId();
                            IMRobotLinkMsgBean bean = JsonUtil.parseDataC(message.getContent().getExtra(),
                                    IMRobotLinkMsgBean.class);
                            // The sender's id is copied into the parsed bean as uid, so the call
                            // screen knows which user the link came from.
                            bean.uid = fromUserId;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IMRobotLinkMsgBean", bean);
                            topActivity.startActivity(new Intent(topActivity, RobotCallFromIMActivity.class)
                                    .putExtras(bundle));
                        }
                    }
                }
            }

            return false;
        }
    };

    /**
     * Sets up the SDK once: server addresses and app key, the conversation-list provider, the
     * connection status listener, the custom message types, the user info provider, the chat
     * activity route, the extension config, the text and image item providers, and finally the
     * unread observer. It records initTime at the start.
     */
    public static void initRongIM() {
        initTime = System.currentTimeMillis();
        RongIMClient.setServerInfo("navsg01.cn.ronghub.com", "upload.qiniup.com");
        RongIM.init(MYApplication.getApplication(), "YOUR_RONG_APP_KEY", true);
        RongConfigCenter.conversationListConfig().getProviderManager()
                .replaceProvider(PrivateConversationProvider.class, new CustomPrivateConversationProvider());
        //融云网络连接状态变化通知
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Every status value other than 0 and 12 sends an "IMConnectionFail" event with
                // the user's id and the numeric status.
                if (connectionStatus.getValue() != 0 && connectionStatus.getValue() != 12) {
                    Map<String, String> map = new HashMap<>();
                    map.put("rongId", UserModel.getUser().getUserInfo().getId());
                    map.put("connectionErrorCode", String.valueOf(connectionStatus.getValue()));
                    Analytics.INSTANCE.send("IMConnectionFail", map);
                }
                // Only connected, network-unavailable and timeout show a toast; being kicked
                // offline by another client and all other states show nothing.
                switch (connectionStatus) {
                    case CONNECTED:
                        ToastHelper.showToast("", "连接成功");
                        break;
                    case NETWORK_UNAVAILABLE:
                        ToastHelper.showError("", "网络异常");
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        break;
                    case TIMEOUT:
                        ToastHelper.showToast("", "链接超时");
                        break;
                    default:
                        break;
                }
            }
        });
        //注册自定义消息
        List<Class<? extends MessageContent>> typeList = new ArrayList<>();
        typeList.add(IMPayMessage.class);
        typeList.add(IMRobotLinkMessage.class);
        typeList.add(LiveMessage.class);
        typeList.add(GiftMessage.class);
        typeList.add(GuanFangMessage.class);
        typeList.add(FeedBackMessage.class);
        typeList.add(IMAnchorGet2008Message.class);
        typeList.add(IMAnchorClickAcceptMessage.class);
        // Registers the custom message classes with the SDK so it can decode messages of these
        // types, such as the pay, gift, live, official and feedback messages used elsewhere in
        // this class.
        RongIMClient.registerMessageType(typeList);
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                Log.e("IM","request=="+s);
                // This provider logs the requested id and always returns null, so user names and
                // portraits come only from what is put into the cache by reConnect,
                // sendGuanFangMsg and saveUserInfo, or from info attached to messages.
                return null;
            }
        }, true);
        //融云注册单聊界面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChatActivity.class);
        //自定义扩展消息
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        // The kit's default text and image bubbles are replaced with the app's own providers for
        // every conversation.
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class,
                new Yiha_TextMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(ImageMessageItemProvider.class,
                new YihaImageMessageItemProvider());
        addUnReadMessageCountChangedObserver();
    }


    /**
     * Adds a local text message to the private conversation with rongId without sending it over
     * the network. With isSelf true it is stored as an outgoing, already-sent message at the
     * current time; otherwise it is stored as incoming from rongId. Both callbacks are empty, so
     * the caller gets no result.
     */
    public static void insertTextMessageYiha(boolean isSelf, String rongId, String content) {
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = Message.obtain(rongId, Conversation.ConversationType.PRIVATE, textMessage);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setMessageId(1);
        message.setSentTime(System.currentTimeMillis());
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(2);
        // Only the insert call's own arguments decide what is stored; the fields set on the local
        // Message object above are not passed to either insert call.
        if (isSelf) {
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, rongId
                    , Message.SentStatus.SENT, textMessage, System.currentTimeMillis(),
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        } else {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, rongId,
                    rongId, receivedStatus, textMessage, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
    }

    /**
     * Same flow as insertTextMessageYiha, but inserts a LiveMessage that holds the given content,
     * and incoming inserts use a different received-status value.
     */
    public static void insertLinkMsg(boolean isSelf, String rongId, String content) {
        LiveMessage linkMessage = new LiveMessage();
        linkMessage.setContent(content);
        Message message = Message.obtain(rongId, Conversation.ConversationType.PRIVATE, linkMessage);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setMessageId(1);
        message.setSentTime(System.currentTimeMillis());
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(8);
        if (isSelf) {
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, rongId
                    , Message.SentStatus.SENT, linkMessage, System.currentTimeMillis(),
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        } else {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, rongId,
                    rongId, receivedStatus, linkMessage, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
    }

    /**
     * Sends a gift message for real to the private conversation with rongId, holding the gift's
     * name, picture and count; the callbacks ignore the result.
     */
    public static void senGiftMsg(String rongId, String name, String pic, String num) {
        //发送
        GiftMessage giftMessage = new GiftMessage();
        giftMessage.setGiftName(name);
        giftMessage.setGiftPic(pic);
        giftMessage.setGiftNum(num);
        Message message = Message.obtain(rongId, Conversation.ConversationType.PRIVATE, giftMessage);
        // Null push content and null push data leave any offline notification text to the SDK's
        // defaults.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message Message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Inserts an empty FeedBackMessage into the private conversation with targetId as if targetId
     * had sent it; the message is only stored locally.
     */
    public static void insertFeedBackMessageYiha(String targetId) {
        FeedBackMessage feedBackMessage = new FeedBackMessage();
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, feedBackMessage);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setMessageId(1);
        message.setSentTime(System.currentTimeMillis());
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(8);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId,
                targetId, receivedStatus, feedBackMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }


    /**
     * Id of the official account; the code gives it the launcher icon, skips its portrait clicks,
     * and uses it as the sender of the welcome message.
     */
    private static final String RONG_YUN_ID = "999999999";

    /**
     * 注册融云插入消息
     */
    private static void registerIMProvider() {
        // Adds item providers for the gift, call, system and feedback message types so the
        // conversation screen can render those custom messages.
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftMsgProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CallMsgProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SysMsgProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new FeedBackMsgItemProvider());
    }

    /**
     * Uses the IM token saved in preferences if there is one. Otherwise it registers the current
     * user with the app server to get a token, stores it and connects. Expects a logged-in user,
     * since the user info is read first.
     */
    public static void connect() {
        YihaUserInfo userinfo = UserModel.getUser().getUserInfo();
        String token = PreferenceHelper.getStore().getString("imToken", "");
        //没有token获取融云的token
        if (!TextUtils.isEmpty(token)) {
            IMHelper.reConnect(token, userinfo);
        } else {
            // The registration payload holds the app id, the stored user id and the user's
            // nickname and avatar, wrapped in a request built by RequestHelper with an empty auth
            // bean.
            AddImUserResponse addImUserResponse = new AddImUserResponse();
            addImUserResponse.setAppId("YOUR_APP_ID");
            addImUserResponse.setUserId(PreferenceHelper.getStore().getString("userId", ""));
            addImUserResponse.setNickName(userinfo.getNickname());
            addImUserResponse.setHeadImg(userinfo.getHeadImg());
            UserAuthBean authBean = new UserAuthBean();
            ResponseBody requestBase = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken",
                    "", authBean, "YOUR_APP_ID"),
                    "userId", "", authBean, authBean);
            requestBase.setBusiness(addImUserResponse);
            AccountDataManager.getInstance().postAddImUser(requestBase,
                    new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AddImUserBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<AddImUserBean> value) {
                            // Only code 200 with non-null data goes on; any other code, a null
                            // body or a fault leaves the user unconnected, and faults are only
                            // logged.
                            if (value.getCode() == 200) {
                                if (value.getData() != null) {
                                    PrefsStore store = PreferenceHelper.getStore();
                                    String imToken = value.getData().getImToken();
                                    // The token is saved before connecting, so the next connect
                                    // call reuses it instead of registering again.
                                    SharedPreferences.Editor editor = store.prefs.edit();
                                    editor.putString("imToken", imToken);
                                    editor.apply();
                                    IMHelper.reConnect(value.getData().getImToken(), userinfo);
                                }
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Logger.e("", errorMsg);
                        }
                    }));
        }
    }

    /**
     * Inserts the official account's welcome message into the local conversation with RONG_YUN_ID
     * as both target and sender, including three sample question lines.
     */
    private static void sendGuanFangMsg() {
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
        GuanFangMessage guanFangMessage = new GuanFangMessage();
        guanFangMessage.setContent("Welcome to Lumo ! " +
                "If you have any problems on Veno," +
                " please report to us through feedback. Have fun on Veno!");
        guanFangMessage.setText1("1.how can I solve this problem?");
        guanFangMessage.setText2("2.how can I\u2026?");
        guanFangMessage.setText3("3.When can I\u2026?");
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                RONG_YUN_ID, RONG_YUN_ID, receivedStatus, guanFangMessage,
                System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        Logger.i("", "");
                        // The "First_Send_GuanFang" flag is set only after the insert succeeds, so
                        // a failed insert is tried again on the next successful connect.
                        SharedPreferences.Editor editor = PreferenceHelper.getStore().prefs.edit();
                        editor.putBoolean("First_Send_GuanFang", true);
                        editor.apply();
                        UserInfo guanFangInfo = new UserInfo(RONG_YUN_ID, "Lumo", Uri.parse(""));
                        // Caches a fixed display name for the official account, so the
                        // conversation list can show a name even though the user info provider
                        // returns null.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(guanFangInfo);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.i("", "");
                    }
                });
    }

    /**
     * Time in milliseconds of the last successful connect; the receive listener uses it to skip
     * messages for the next 6 seconds.
     */
    private static long connectionTime;

    /**
     * Connects with the given token. On success it publishes the current user's info and records
     * connectionTime; the result of opening the database and any connection errors go to
     * analytics.
     */
    private static void reConnect(String imToken, YihaUserInfo userIofo) {
        RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Analytics.INSTANCE.recordKv("IMConnectionFail", "databaseOpenStatus", databaseOpenStatus.getValue() + "");
                Logger.e("", "");
            }

            @Override
            public void onSuccess(String s) {
                Logger.e("", "");
                // The user id is the one returned by a successful connect, and the name and avatar
                // come from the profile passed in by connect.
                UserInfo info = new UserInfo(Parcel.obtain());
                info.setUserId(s);
                info.setName(userIofo.getNickname());
                info.setPortraitUri(Uri.parse(userIofo.getHeadImg()));
                RongIM.getInstance().setCurrentUserInfo(info);
                RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                // Attaching user info makes outgoing messages carry the sender's name and
                // portrait, the same kind of info the receive listener needs on incoming messages
                // to show a pop-up.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                connectionTime = System.currentTimeMillis();
                // The welcome message is inserted only until the flag has been stored once.
                if (!PreferenceHelper.getStore().getBoolean("First_Send_GuanFang", false)) {
                    sendGuanFangMsg();
                }
                Analytics.INSTANCE.recordKv("IMConnectionSuccess", "rongId", UserModel.getUser().getUserInfo().getId());
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Logger.e("", "");
                String code = connectionErrorCode.name();
                // Only the user's id is recorded on failure, not the error code.
                Analytics.INSTANCE.recordKv("IMConnectionFail", "rongId", UserModel.getUser().getUserInfo().getId());
            }

        });
    }

    /**
     * Puts a user's name and avatar into the kit cache; it does nothing if the id, the name or the
     * avatar is null or empty.
     */
    public static void saveUserInfo(String rongID, String name, String avatar) {
        if (TextUtils.isEmpty(rongID) || TextUtils.isEmpty(name) || TextUtils.isEmpty(avatar)) {
            return;
        }
        UserInfo userInfo = new UserInfo(rongID, name, Uri.parse(avatar));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Facebook Analytics 统计
     */
    public static void onKVEvent(Context context, String eventName, double valueToSum, Bundle parameters) {
        // Created once from the application context, so passing an activity context does not keep
        // that activity in memory.
        if (mAppEventsLogger == null)
            mAppEventsLogger = AppEventsLogger.newLogger(context.getApplicationContext());

        mAppEventsLogger.logEvent(eventName, valueToSum, parameters);
    }
}
