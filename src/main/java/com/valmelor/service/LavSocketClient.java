/*
 * Wraps the shared socket connection in SocketClient.INSTANCE and turns typed server messages into
 * app-wide EventBus events. initSocket checks the config, stores it, attaches a lifecycle listener
 * and then connects. On each login success, that listener registers the message handlers, copies
 * their type-to-class table into the manager's message handler, and puts this dispatcher at the
 * head of the manager's receivers. Each handler gets a decoded bean for its numeric type and may
 * record analytics, update DataHandler or HomeHelper state, queue float-screen items or post an
 * EventMessage. The handlers are reached only after initSocket has run and a login has succeeded.
 */
package com.valmelor.service;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import app.activity.event.EventMessage;
import core.base.common.toast.ToastHelper;
import com.google.gson.Gson;
import com.ralneria.SocketConfig;
import app.upload.sls.SlsClient;
import app.stats.Analytics;
import com.socket.Locks;
import app.core.MessageDispatcher;
import app.core.SocketClient;
import app.core.SocketReconnectHandler;
import app.socket.SocketManager;
import app.core.listener.MessageListener;
import app.core.listener.SocketEventListener;
import app.socket.connection.base.Connection;
import com.valmelor.DataHandler;
import com.valmelor.UserModel;
import com.valmelor.data.bean.Socket2003Bean;
import com.valmelor.data.bean.Socket2004Bean;
import com.valmelor.data.bean.Socket2005Bean;
import com.valmelor.data.bean.Socket2006Bean;
import com.valmelor.data.bean.Socket2007Bean;
import com.valmelor.data.bean.Socket2008Bean;
import com.valmelor.data.bean.Socket2009Bean;
import com.valmelor.data.bean.Socket2012Bean;
import com.valmelor.data.bean.Socket2019Bean;
import com.valmelor.data.bean.Socket2020Bean;
import com.valmelor.data.bean.Socket2022Bean;
import com.valmelor.float_screen.ComFloatBean;
import com.valmelor.float_screen.ComFlostBeanExtraInfoBean;
import com.valmelor.float_screen.FloatScreenManager;
import com.valmelor.util.EventConstants;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.InCallUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message dispatcher used as a process-wide singleton; it holds the numeric-type registrations
 * that putMessage fills in registerMessageReceiver.
 */
public class LavSocketClient extends MessageDispatcher {
    /**
     * Despite its name, this holds the Application taken from the Activity passed to initSocket,
     * so no Activity reference is kept.
     */
    private static Application mActivity;
    /**
     * volatile is needed for the double-checked locking in getSingle, so other threads never see a
     * reference to a half-built instance.
     */
    private static volatile LavSocketClient socketClient;

    /**
     * Lazy double-checked singleton: the lock is taken only while the instance is still null, and
     * the second check stops two racing threads from each creating one.
     */
    public static LavSocketClient getSingle() {
        if (socketClient == null) {
            synchronized (LavSocketClient.class) {
                if (socketClient == null) {
                    socketClient = new LavSocketClient();
                }
            }
        }
        return socketClient;
    }

    public void connect() {
        // Only delegates to the shared manager; message routing still needs the listener that
        // initSocket sets up.
        SocketClient.INSTANCE.connect();
    }

    /**
     * Does nothing when the manager has no connection yet.
     */
    public void disConnect() {
        Connection connectionManager = SocketClient.INSTANCE.getConnection();
        if (connectionManager != null) {
            connectionManager.close();
        }
    }


    /**
     * The activity must be non-null, because getApplication is called before any check. Each
     * config check throws a RuntimeException, and the first missing value found stops setup before
     * the config is stored or a connection starts.
     */
    public void initSocket(Activity activity, SocketConfig socketConfig) {

        mActivity = activity.getApplication();
        // The checks and the setConfig call run together under Locks.CONFIG, so other code holding
        // that lock never sees a config that is only partly checked.
        synchronized (Locks.CONFIG) {
            if (socketConfig == null) {
                throw new RuntimeException("socketConfig is null , please set socketConfig");
            }
            if (socketConfig.getMContext() == null) {
                throw new RuntimeException("context is null , please set ip");
            }
            if (socketConfig.getMIp() == null) {
                throw new RuntimeException("Ip is null , please set ip");
            }
            if (socketConfig.getMUserId() == null) {
                throw new RuntimeException("userId is null , please set userId");
            }
            if (socketConfig.getMAppId() == null) {
                throw new RuntimeException("appId is null , please set appId");
            }
            if (socketConfig.getMToken() == null) {
                throw new RuntimeException("token is null , please set token");
            }
            SocketClient.INSTANCE.setConfig(socketConfig);
        }
        // The listener is attached after the config is stored and before connect is called at the
        // end of this method.
        socketConfig.setSocketEventListener(new SocketEventListener() {
            @Override
            public void onLoginSuccess(String msgPre) {
                LavSocketClient client = LavSocketClient.this;
                SocketClient manager = SocketClient.INSTANCE;
                // Filling the message array here means the loop below copies a complete set of
                // type registrations. This also runs again on each later login success.
                client.registerMessageReceiver();
                // 把已注册的消息类型交给管理器，并把本客户端加为首个接收者
                SparseArray messageArray = client.getMessageArray();
                int size = messageArray.size();
                // Each entry maps a message type number to its bean class, for example 2007 to
                // Socket2007Bean.class, and the pair goes into the manager's typeMap.
                for (int i = 0; i < size; i++) {
                    int keyAt = messageArray.keyAt(i);
                    Class messageClass = (Class) messageArray.valueAt(i);
                    manager.getMessageHandler().typeMap.put(keyAt, messageClass);
                }
                // When the manager has no connection helper, the client is not added as a receiver
                // on this login.
                SocketManager dispatcher = manager.getConnectionHelper();
                if (dispatcher != null && !dispatcher.receivers().contains(client)) {
                    // This runs on every login success, but the client is inserted at the head
                    // of the receiver list only when it is not already there, ahead of any
                    // receivers already there.
                    dispatcher.receivers().add(0, client);
                }
                // Stores the login event with the current user's id as its value, read through
                // UserModel at the moment of the callback.
                Analytics.INSTANCE.recordKv("ScocketStatus", "onLoginSuccess", UserModel.getUser().getUserInfo().getId());
            }

            @Override
            public void messageNotStatement(String msgPre) {
                super.messageNotStatement(msgPre);
            }

            @Override
            public void onTokenIncorrect() {
                // Both token callbacks show a toast, but only the incorrect-token case also
                // records analytics.
                ToastHelper.show("", "");
                Analytics.INSTANCE.recordKv("ScocketStatus", "onTokenIncorrect", UserModel.getUser().getUserInfo().getId());
            }

            @Override
            public void onTokenInvalid() {
                ToastHelper.show("", "");
            }

            //socket 连接成功
            @Override
            public void onSocketConnected() {
                super.onSocketConnected();
                Analytics.INSTANCE.recordKv("ScocketStatus", "onSocketConnected", UserModel.getUser().getUserInfo().getId());
            }

            // socket开始重连
            @Override
            public void onSocketStartReconnect() {
                super.onSocketStartReconnect();
                Analytics.INSTANCE.recordKv("ScocketStatus", "onSocketStartReconnect", UserModel.getUser().getUserInfo().getId());
            }

            //socket断开连接
            @Override
            public void onSocketDisConnected(Exception e) {
                super.onSocketDisConnected(e);
                // Disconnect and failure events record the exception text instead of the user id,
                // and an empty string when no exception is passed.
                Analytics.INSTANCE.recordKv("ScocketStatus", "onSocketDisConnected", e == null ? "" : e.toString());
            }

            //socket 连接失败
            @Override
            public void onSocketConnectionFailed(Exception e) {
                super.onSocketConnectionFailed(e);
                Analytics.INSTANCE.recordKv("ScocketStatus", "onSocketConnectionFailed", e == null ? "" : e.toString());
            }

        });
        // Connecting starts once the listener is attached, so it hears the login reply.
        connect();
    }

    /**
     * The paused flag is cleared before a reconnect is started, and each step is skipped when the
     * manager has no reconnect handler.
     */
    public void reConnectDelay() {
        // The handler is looked up again before each step, so either step is skipped by itself if
        // the manager returns no handler at that moment.
        SocketClient manager = SocketClient.INSTANCE;
        SocketReconnectHandler reconnectHandler = manager.getReconnectHandler();
        if (reconnectHandler != null) {
            reconnectHandler.setPaused(false);
        }
        SocketReconnectHandler reconnector = manager.getReconnectHandler();
        if (reconnector != null) {
            reconnector.startReconnect();
        }
    }


    @Override
    public void registerMessageReceiver() {
        putMessage(2007, Socket2007Bean.class, new MessageListener<Socket2007Bean>() {
            @Override
            public void onMessageReceived(Socket2007Bean message) {
                // This local is not read again in this listener; analytics go through
                // Analytics.INSTANCE.
                SlsClient slsClient = SlsClient.Holder.INSTANCE;
                HashMap<String, String> map = new HashMap<>();

                // During a call, the invite is only recorded with hadRetrun set to "true", and the
                // method returns before Call_Invite is posted, so screens get no new invite. A
                // null message during a call does nothing at all.
                if (InCallUtils.inCallActivity()) {
                    if (message != null) {
                        map.put("channel", message.getCname());  //字符串
                        map.put("content", new Gson().toJson(message));
                        map.put("hadRetrun", "true");
                        if (!TextUtils.isEmpty("yiha_message2007")) {
                            Analytics.INSTANCE.send("yiha_message2007", map);
                        }
                    }
                    return;
                }

                // Outside a call, the same fields are recorded with hadRetrun "false", and
                // Call_Invite is posted even when the message is null.
                if (message != null) {
                    map.put("channel", message.getCname());  //字符串
                    map.put("content", new Gson().toJson(message));
                    map.put("hadRetrun", "false");
                    if (!TextUtils.isEmpty("yiha_message2007")) {
                        Analytics.INSTANCE.send("yiha_message2007", map);
                    }
                }

                EventMessage<Socket2007Bean> eventMessage = new EventMessage<>("Call_Invite", message);
                EventBus.getDefault().post(eventMessage);
                return;

            }
        });

        //对方取消呼叫或者对方拒绝自动取消
        putMessage(2006, Socket2006Bean.class, new MessageListener<Socket2006Bean>() {
            @Override
            public void onMessageReceived(Socket2006Bean messageBean) {

                // The toast is shown before the null check, and Call_CancelOrRefuse is posted with
                // the bean as payload, which may be null.
                ToastHelper.show("", "");

                if (messageBean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("channel", messageBean.getCname());  //字符串
                    map.put("content", new Gson().toJson(messageBean));
                    map.put("hadRetrun", "false");
                    if (!TextUtils.isEmpty("yiha_message2006")) {
                        Analytics.INSTANCE.send("yiha_message2006", map);
                    }
                }

                EventMessage<Socket2006Bean> eventMessage = new EventMessage<>("Call_CancelOrRefuse", messageBean);
                EventBus.getDefault().post(eventMessage);

            }
        });

        // 呼叫开始
        putMessage(2008, Socket2008Bean.class, new MessageListener<Socket2008Bean>() {
            @Override
            public void onMessageReceived(Socket2008Bean messageBean) {
                // Unlike 2006 and 2007, this record has no hadRetrun key. The toast and the
                // payload-free Call_Start event happen whether or not the bean is null.
                if (messageBean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("channel", messageBean.getCname());  //字符串
                    map.put("content", new Gson().toJson(messageBean));
                    if (!TextUtils.isEmpty("yiha_message2008")) {
                        Analytics.INSTANCE.send("yiha_message2008", map);
                    }
                }

                ToastHelper.show("", "");
                EventMessage<Object> eventMessage = new EventMessage<>("Call_Start");
                EventBus.getDefault().post(eventMessage);
            }
        });

        putMessage(2020, Socket2020Bean.class, new MessageListener<Socket2020Bean>() {
            @Override
            public void onMessageReceived(Socket2020Bean message) {
                ToastHelper.show("", "");
            }
        });


        putMessage(2005, Socket2005Bean.class, new MessageListener<Socket2005Bean>() {
            @Override
            public void onMessageReceived(Socket2005Bean message) {

                if (message != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("channel", message.getCname());  //字符串
                    map.put("content", new Gson().toJson(message));
                    if (!TextUtils.isEmpty("yiha_message2005")) {
                        Analytics.INSTANCE.send("yiha_message2005", map);
                    }
                    // The event carries only the cname string, not the bean, and is posted only
                    // for a non-null message. The toast after it is always shown.
                    EventMessage eventMessage = new EventMessage("Socket2005Bean", message.getCname());
                    EventBus.getDefault().post(eventMessage);
                }
                ToastHelper.show("", "");
            }
        });

        putMessage(2019, Socket2019Bean.class, new MessageListener<Socket2019Bean>() {
            @Override
            public void onMessageReceived(Socket2019Bean messageBean) {
                ToastHelper.show("", "");
            }
        });

        putMessage(2022, Socket2022Bean.class, new MessageListener<Socket2022Bean>() {
            @Override
            public void onMessageReceived(Socket2022Bean message) {
                ToastHelper.show("", "");
            }
        });


        // 主播更改在线状态
        putMessage(2012, Socket2012Bean.class, new MessageListener<Socket2012Bean>() {
            @Override
            public void onMessageReceived(Socket2012Bean socketMessageBean) {
                // The message is dropped when the bean is missing or either appId or userId is
                // empty. Neither field is used past this check.
                if (socketMessageBean == null || TextUtils.isEmpty(socketMessageBean.appId) || TextUtils.isEmpty(socketMessageBean.userId)) {
                    return;
                }

                // The status is stored under the bean's id before the event is posted, so
                // subscribers handling AnchorStateChange can read the new value from DataHandler.
                DataHandler.hashMap2012Bean.put(socketMessageBean.id, socketMessageBean.status);
                EventMessage eventMessage = new EventMessage("AnchorStateChange", socketMessageBean);
                EventBus.getDefault().post(eventMessage);
            }
        });

        putMessage(2004, Socket2004Bean.class, new MessageListener<Socket2004Bean>() {
            @Override
            public void onMessageReceived(Socket2004Bean messageBean) {
                // A message without userGold is ignored entirely, so no events are posted for it.
                if (messageBean == null || messageBean.getUserGold() == null) {
                    return;
                }
                // intValue narrows the gold value to an int before HomeHelper stores it.
                HomeHelper.insertGold(messageBean.getUserGold().intValue());
                EventMessage<Socket2004Bean> eventMessage = new EventMessage<>("Change_Enough", messageBean);
                EventBus.getDefault().post(eventMessage);
                // A second, payload-free event follows Change_Enough, so listeners keyed on
                // EventConstants.RefreshVipORBean also react to the gold update.
                EventMessage eventMessage2 = new EventMessage(EventConstants.RefreshVipORBean);
                EventBus.getDefault().post(eventMessage2);
            }
        });

        putMessage(2003, Socket2003Bean.class, new MessageListener<Socket2003Bean>() {
            @Override
            public void onMessageReceived(Socket2003Bean message) {
                ToastHelper.show("", "");
            }
        });

        putMessage(2009, Socket2009Bean.class, new MessageListener<Socket2009Bean>() {
            @Override
            public void onMessageReceived(Socket2009Bean messageBean) {
                // Posted for every 2009 message, with the bean as payload even if it is null.
                EventMessage eventMessage = new EventMessage("Not_Enough", messageBean);
                EventBus.getDefault().post(eventMessage);
            }
        });

        // 普通弹幕
        putMessage(2410, ComFloatBean.class, new MessageListener<ComFloatBean>() {
            @Override
            public void onMessageReceived(ComFloatBean message) {
                // Float items are queued only when both DataHandler.isShowRobotMsg() and
                // HomeHelper.isVip() return true. Otherwise the message is dropped with no record.
                if (DataHandler.isShowRobotMsg()) {
                    if (HomeHelper.isVip()) {
                        new Gson().toJson(message);
                        DataHandler.isShowRobotMsg();
                        HomeHelper.isVip();
                        if (message != null) {
                            ArrayList<ComFloatBean> list = new ArrayList<>();
                            // With no extraInfo or no barrageDescList, the original bean is queued
                            // unchanged as a single item.
                            if (message.extraInfo == null || message.extraInfo.barrageDescList == null) {
                                list.add(message);
                            } else {
                                // One copy is made for each non-empty description. For example, a
                                // list of "a", "" and "b" gives two beans whose
                                // extraInfo.barrageDesc values are "a" and "b". If every entry is
                                // empty, an empty list is queued.
                                for (int s = 0; s < message.extraInfo.barrageDescList.size(); s++) {
                                    String desc = message.extraInfo.barrageDescList.get(s);
                                    if (TextUtils.isEmpty(desc)) {
                                        continue;
                                    }
                                    // Each copy shares the top-level fields of the original,
                                    // including its own desc. Only the extraInfo differs between
                                    // copies.
                                    ComFloatBean comFloatBean = new ComFloatBean();
                                    comFloatBean.triggerAvatar = message.triggerAvatar;
                                    comFloatBean.showNum = message.showNum;
                                    comFloatBean.imageUrl = message.imageUrl;
                                    comFloatBean.cname = message.cname;
                                    comFloatBean.roomId = message.roomId;
                                    comFloatBean.needPassword = message.needPassword;
                                    comFloatBean.title = message.title;
                                    comFloatBean.desc = message.desc;
                                    comFloatBean.type = message.type;
                                    comFloatBean.gameType = message.gameType;
                                    comFloatBean.extra = message.extra;
                                    // Each copy gets a fresh extraInfo, so setting barrageDesc on
                                    // one does not change the others. barrageDescList is not
                                    // copied onto it.
                                    ComFlostBeanExtraInfoBean extraInfoBean = new ComFlostBeanExtraInfoBean();
                                    extraInfoBean.reward = message.extraInfo.reward;
                                    extraInfoBean.goodsNum = message.extraInfo.goodsNum;
                                    extraInfoBean.goodsUrl = message.extraInfo.goodsUrl;
                                    extraInfoBean.nickname = message.extraInfo.nickname;
                                    extraInfoBean.barrageImageUrl = message.extraInfo.barrageImageUrl;
                                    extraInfoBean.barrageDesc = desc;
                                    extraInfoBean.styleType = message.extraInfo.styleType;
                                    comFloatBean.extraInfo = extraInfoBean;
                                    list.add(comFloatBean);
                                }
                            }
                            // The whole batch from one message is handed to the float-screen queue
                            // in a single call, in list order.
                            FloatScreenManager.getInstance().addComFloat2Queue(list);
                        }
                    }
                }
            }
        });
    }


}
