/*
 * Shows a list of games fetched from a remote config entry and opens a chosen game in a web view.
 * On each start initView sets up the RecyclerView with a GameAdapter and posts a config request.
 * The first entry of a successful response holds a JSON array string, which getObjectList turns
 * into GameInfoListBean objects. These are stored in gameInfoListBeanList and handed to the
 * adapter, and viewClick maps a tapped row position back into that same list to build the game
 * URL.
 */
package com.valmelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelor.DataHandler;
import com.valmelor.activity.WebViewActivity;
import com.valmelor.adapter.GameAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.ConfigBean;
import com.valmelor.float_screen.GameInfoListBean;
import com.valmelor.data.bean.QueryGameInfoListBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.databinding.GameLayoutBinding;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valmelor.helper.StatusBarUtil;

import app.base.LifecycleFragment;
import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class GameFargment extends LifecycleFragment {
    private GameLayoutBinding binding;
    private GameAdapter adapter;
    private String version;
    /**
     * Shared by the network callback and the row click handler; it stays null until a successful
     * response arrives, and row positions index into it because the adapter receives this same
     * list.
     */
    private List<GameInfoListBean> gameInfoListBeanList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GameLayoutBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initView must come first, because it creates the adapter that viewClick registers its
        // listener on. Both run on every start, so the adapter is rebuilt and the config is
        // fetched again each time.
        initView();
        viewClick();
    }

    // Parses the string as a JSON array and converts each element to the given class
    public static <T> List<T> getObjectList(String jsonString, Class<T> clazz) {
        // If parsing fails, for example on null or non-array text or a malformed element, the
        // error is only printed and the method returns whatever was added before the failure. The
        // result is therefore never null, but it may be empty or partial.
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (JsonElement item : JsonParser.parseString(jsonString).getAsJsonArray()) {
                list.add(gson.fromJson(item, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initView() {
        // Adding top padding equal to the status bar height keeps the list from being drawn under
        // the status bar.
        binding.rlGameRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new GameAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        postConfig();
    }

    private void postConfig() {
        QueryGameInfoListBody body = new QueryGameInfoListBody();
        body.setAppId("YOUR_APP_ID");
        body.setPackageAppId("YOUR_APP_ID");
        body.setBiz(0);
        // This flag decides which config entry supplies the game list, and both entries are parsed
        // the same way in the callback.
        if (!DataHandler.isShowRobotMsg()) {
            body.setKey("uri_game_under_review");
        } else {
            body.setKey("url_game_list");
        }
        UserAuthBean authBean = new UserAuthBean();
        authBean.setAppId("YOUR_APP_ID");
        // Missing credentials fall back to empty strings, so the request is still sent without a
        // stored login.
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody responseBody = new ResponseBody();
        responseBody.setAuth(authBean);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().postConfig(responseBody, new OnSuccessAndFaultSub<BaseResponse<List<ConfigBean>>>(new OnSuccessAndFaultListener<BaseResponse<List<ConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ConfigBean>> baseResponse) {
                // The list is replaced only when the code is 200 and at least one config entry
                // exists, and only the first entry's value is parsed. Any other response leaves
                // the previous list and adapter contents as they are.
                if (baseResponse.getCode() == 200) {
                    if (baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {
                        gameInfoListBeanList = getObjectList(baseResponse.getData().get(0).getValue(), GameInfoListBean.class);
                        adapter.setDataSource(gameInfoListBeanList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failure is only logged with an empty tag, and the displayed list keeps its
                // current contents.
                Logger.error("", errorMsg);
            }
        }));
    }

    private void viewClick() {
        adapter.setListener(new GameAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                // For example, gameUrl "game/play" with stored userId "42" and token "t" gives
                // "game/play?appId=YOUR_APP_ID&userId=42&token=t". A row can only be tapped once a
                // response has filled gameInfoListBeanList.
                String s = gameInfoListBeanList.get(position).getGameUrl() + "?appId=YOUR_APP_ID" +
                        "&userId=" + PreferenceHelper.getInstance().getString("userId", "") + "&token=" + PreferenceHelper.getInstance().getString("userToken", "");
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webview_url", s));
            }
        });
    }

}
