/*
 * Hosts a one-to-one chat screen. It embeds a YihaConversationFragment and loads the peer's
 * profile from the "targetId" intent extra. When that load succeeds, it asks the server whether
 * either side has blocked the other and passes the result to the fragment. A toolbar menu lets the
 * user report the peer or toggle a block. A successful block appends the target id to the
 * comma-separated "Blacklist" preference and posts a "BLOCK" event; an unblock removes the id.
 * Block calls return early while mInfo is null, so they depend on the profile fetch finishing
 * first.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.DataHandler;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.BlockUserBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.fragment.YihaConversationFragment;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ChatnewLayoutBinding;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;

import app.storage.prefs.PreferenceHelper;
import app.prefs.PrefsStore;
import app.activity.event.EventMessage;
import app.base.core.utils.DensityUtils;
import lib.logger.core.Logger;
import app.util.ChatHelper;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class ChatActivity extends BaseActivity {
    private ChatnewLayoutBinding binding;
    private YihaConversationFragment conversationFragment;
    /**
     * Peer profile, null until postUserVsId succeeds; for the special target id it is never
     * loaded.
     */
    private YihaUserInfo mInfo;
    // 0 when the target user is blocked, 1 otherwise
    private int isBlack = 1;
    /**
     * Read once from the "targetId" extra; it keys the profile query, the Blacklist entry and the
     * typing-status filter.
     */
    private String mTargetId;

    /**
     * Returns the loaded peer profile, or null before the profile request has succeeded.
     */
    public YihaUserInfo getInfo() {
        return mInfo;
    }

    /**
     * Asks the server for block status in both directions and forwards it to the fragment. Only
     * postUserVsId calls it, after mInfo is set. Faults are ignored, so isBlack keeps its last
     * value.
     */
    private void getBlackUser() {
        if (mInfo == null) {
            return;
        }

        BlockUserBody blockUserBody = new BlockUserBody();
        blockUserBody.setUserId(PreferenceHelper.getStore().getString("userId", ""));
        blockUserBody.setAppId("YOUR_APP_ID");
        blockUserBody.setBlockUserId(mInfo.getUserId());
        blockUserBody.setBlockAppId(mInfo.getAppId());

        ResponseBody<BlockUserBody> body = new ResponseBody<>();
        body.setBusiness(blockUserBody);
        AccountDataManager.getInstance().isBlockUser(body, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<Map>>() {
                    @Override
                    public void onFault(String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map> baseResponse) {
                        // Any code other than 200, or missing data, leaves isBlack and the
                        // fragment untouched.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            if (baseResponse.getData().get("isBlock") != null) {
                                try {
                                    // The map is raw, so a non-Boolean value throws here; each key
                                    // has its own try, so a bad "isBlock" does not stop
                                    // "isBlockMe" from being applied.
                                    boolean isBlock = (Boolean) baseResponse.getData().get("isBlock");
                                    isBlack = isBlock ? 0 : 1;
                                    conversationFragment.setBlock(isBlack);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (baseResponse.getData().get("isBlockMe") != null) {
                                try {
                                    boolean isBlockMe = (Boolean) baseResponse.getData().get("isBlockMe");
                                    conversationFragment.setBlockMe(isBlockMe);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Sends a block (type 1) or unblock (any other type; the menu only passes 2) for the peer.
     * Unlike the status query, it attaches an auth part built from the stored userToken and
     * userId.
     */
    private void postBlockUser(final int type) {
        if (mInfo == null) {
            return;
        }

        BlockUserBody blockUserBody = new BlockUserBody();
        blockUserBody.setUserId(PreferenceHelper.getStore().getString("userId", ""));
        blockUserBody.setAppId("YOUR_APP_ID");
        blockUserBody.setBlockUserId(mInfo.getUserId());
        blockUserBody.setBlockAppId(mInfo.getAppId());
        blockUserBody.setType(type);

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getStore().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getStore().getString("userId", ""));

        ResponseBody<BlockUserBody> body = new ResponseBody<>();
        body.setAuth(userAuthBean);
        body.setBusiness(blockUserBody);

        AccountDataManager.getInstance().postBlockUser(body, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                    @Override
                    public void onFault(String errorMsg) {
                        Logger.log("", errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // isBlack and the fragment change only after the server confirms, so
                            // the menu label reflects the server's answer rather than the tap.
                            if (type == 1) {
                                isBlack = 0;
                                conversationFragment.setBlock(isBlack);
                                ToolUtils.showToast(ChatActivity.this, getString(R.string.str_block_successfully));

                                String blackList = PreferenceHelper.getStore().getString("Blacklist", "");
                                PrefsStore store = PreferenceHelper.getStore();
                                // Entries are stored as "id," with a trailing comma: "" becomes
                                // "42,", then blocking "7" gives "42,7,". No duplicate check is
                                // made, so a second block of the same id gives "42,42,".
                                String newBlackList = blackList + mTargetId + ",";
                                SharedPreferences.Editor editor = store.prefs.edit();
                                editor.putString("Blacklist", newBlackList);
                                editor.apply();

                                // Broadcasts a "BLOCK" event carrying the id from mInfo for
                                // EventBus subscribers.
                                EventMessage eventMessage = new EventMessage<>("BLOCK", mInfo.getId());
                                EventBus.getDefault().post(eventMessage);
                            } else {
                                // Every non-1 type lands here and is treated as an unblock.
                                isBlack = 1;
                                conversationFragment.setBlock(isBlack);

                                String backList = PreferenceHelper.getStore().getString("Blacklist", "");

                                // Only rewrites the stored list when the id appears in it as a
                                // whole entry. Otherwise the preference is left untouched.
                                if (("," + backList).contains("," + mTargetId + ",")) {
                                    PrefsStore store = PreferenceHelper.getStore();
                                    // Every whole-entry occurrence of "id," is removed, so an id
                                    // appended twice is cleared in one unblock.
                                    String newBackList = backList.replaceAll("(?<![^,])" + Pattern.quote(mTargetId) + ",", "");
                                    SharedPreferences.Editor editor = store.prefs.edit();
                                    editor.putString("Blacklist", newBackList);
                                    editor.apply();
                                }
                                // Shown after any successful unblock, whether or not the id was
                                // found in the stored list.
                                ToolUtils.showToast(ChatActivity.this, getString(R.string.str_unblock_successfully));
                            }
                        }
                    }
                }));
    }

    /**
     * Looks up the peer by mTargetId. On success it stores mInfo, hands it to the fragment, fills
     * the toolbar and makes the more button visible, so the menu is only reachable once a profile
     * exists. It then refreshes the RongCloud user cache so the conversation can show the nickname
     * and avatar. Finally it chains getBlackUser. Faults are ignored, leaving the toolbar as
     * inflated.
     */
    private void postUserVsId() {
        UserDetailsResponse userDetailsBody = new UserDetailsResponse();
        userDetailsBody.setVsId(mTargetId);

        ResponseBody<UserDetailsResponse> body = new ResponseBody<>();
        body.setBusiness(userDetailsBody);

        AccountDataManager.getInstance().postUserVsId(body, new OnSuccessAndFaultSub<>(
                new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
                    @Override
                    public void onFault(String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<YihaUserInfo> baseResponse) {
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mInfo = baseResponse.getData();
                            conversationFragment.setInfo(mInfo);

                            binding.chatToolbar.nickname.setText(baseResponse.getData().getNickname());
                            binding.chatToolbar.chatMore.setVisibility(View.VISIBLE);

                            new ChatHelper();
                            // For non-VIP users the label is forced to "Online", overriding
                            // whatever refreshState showed. VIP users keep the refreshState value.
                            if (!HomeHelper.isVip()) {
                                binding.chatToolbar.infoOnline.setText("Online");
                            }

                            UserInfo info = new UserInfo(mTargetId, baseResponse.getData().getNickname(), Uri.parse(baseResponse.getData().getHeadImg()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(info);

                            getBlackUser();
                        }
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TextUtils.equals below accepts null, so a missing extra still goes to postUserVsId with
        // a null id.
        mTargetId = getIntent().getStringExtra("targetId");

        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = ChatnewLayoutBinding.inflate(LayoutInflater.from(ChatActivity.this));
        setContentView(binding.getRoot());

        conversationFragment = new YihaConversationFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever fragment already sits in the container, so only this
        // conversation fragment is shown there.
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();

        // This target id skips the network entirely. The tip is hidden and a fixed name is shown,
        // and mInfo stays null, so the block menu does nothing for this conversation.
        if (!TextUtils.equals(mTargetId, "999999999"))
            postUserVsId();
        else {
            binding.rlTopTip.setVisibility(View.GONE);
            binding.chatToolbar.nickname.setText("Nimbus");
        }

        binding.chatToolbar.commonToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.chatToolbar.chatMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setpopupwindow(v);
            }
        });

        binding.rlTopTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTopTip.setVisibility(View.GONE);
            }
        });

        // The listener is global on RongIMClient and is cleared in onDestroy. Events for other
        // conversations are ignored. While any typing status is present the title reads "Type...";
        // otherwise it falls back to the nickname, then to the raw id.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                if (targetId.equals(mTargetId)) {
                    if (typingStatusSet.size() > 0) {
                        binding.chatToolbar.nickname.setText("Type...");
                    } else if (mInfo != null && !TextUtils.isEmpty(mInfo.getNickname())) {
                        binding.chatToolbar.nickname.setText(mInfo.getNickname());
                    } else {
                        binding.chatToolbar.nickname.setText(targetId);
                    }
                }
            }
        });

        // Presence is taken from DataHandler's map only once, at creation; refreshState is public
        // so the label can be updated again later.
        if (DataHandler.hashMap2012Bean.containsKey(mTargetId)) {
            int i = DataHandler.hashMap2012Bean.get(mTargetId);
            refreshState(i);
        }

    }

    /**
     * Builds a focusable 160x76 dp menu anchored below the more button. Labels are chosen from
     * isBlack at the moment it opens.
     */
    private void setpopupwindow(View anchor) {
        View viewLayout = getLayoutInflater().inflate(R.layout.chat_more_popupwindow, null);
        PopupWindow popupWindow = new PopupWindow(viewLayout,  DensityUtils.dp2px(160), DensityUtils.dp2px(76), true);
        TextView reportBt = viewLayout.findViewById(R.id.report_tv);
        TextView blockBt = viewLayout.findViewById(R.id.block_tv);

        // A background is set so the focusable popup can be dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        // An x offset of anchor width minus 160 dp lines the popup's right edge up with the
        // anchor's. For example, a 48 dp anchor gives x = 48 − 160 = −112 dp, so the popup spans
        // −112 to 48 dp from the anchor's left edge and sits 14 dp below it.
        int xOffset = -DensityUtils.dp2px(160);
        popupWindow.showAsDropDown(anchor, anchor.getWidth() + xOffset, DensityUtils.dp2px(14));

        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        // isBlack starts at 1, so "Block" shows until getBlackUser or postBlockUser sets it.
        if(isBlack == 0) {
            blockBt.setText("Unblock");
        } else {
            blockBt.setText("Block");
        }

        reportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes mInfo as it stands, which is null if the profile has not loaded.
                bundle.putSerializable("UserInfo", mInfo);
                startActivity(new Intent(ChatActivity.this, ReportActivity.class).putExtras(bundle));
                popupWindow.dismiss();
            }
        });

        blockBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no profile loaded the tap does nothing and the popup stays open.
                if (mInfo != null) {
                    // Blocked (0) sends an unblock (2), otherwise a block (1). The popup closes
                    // before the response arrives, and the label updates the next time the menu
                    // opens.
                    if (isBlack == 0) {
                        postBlockUser(2);
                    } else {
                        postBlockUser(1);
                    }
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the global listener so typing events no longer reach this activity's binding
        // after it is destroyed.
        RongIMClient.setTypingStatusListener(null);
        super.onDestroy();
    }

    /**
     * Sets the toolbar presence label; any status other than 0 shows "Offline".
     */
    public void refreshState(int status) {
        // 0 means online
        if (status == 0) {
            binding.chatToolbar.infoOnline.setText("Online");
        } else {
            binding.chatToolbar.infoOnline.setText("Offline");
        }
    }
}
