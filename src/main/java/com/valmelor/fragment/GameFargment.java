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

import g.i.d.h0.a;
import g.i.d.h0.b;
import g.i.d.h0.d_2;
import g.i.d.k_2;
import g.i.d.q_2;
import g.i.d.r_2;
import g.i.d.s_2;
import g.i.d.v;
import g.i.d.z;
import g.j.a.l_2;
import app.base.LifecycleFragment;
import g.r.a.f_2;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameFargment extends LifecycleFragment {
    private GameLayoutBinding binding;
    private GameAdapter adapter;
    private String version;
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
        initView();
        viewClick();
    }

    // Parses the string as a JSON array and converts each element to the given class
    @SuppressWarnings("resource")
    public static <T> List<T> getObjectList(String jsonString, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            k_2 gson = new k_2();
            StringReader reader = new StringReader(jsonString);
            q_2 root;
            try {
                a jsonReader = new a(reader);
                root = v.a(jsonReader);
                Objects.requireNonNull(root);
                if (!(root instanceof s_2) && jsonReader.D0() != b.END_DOCUMENT) {
                    throw new z("Did not consume the entire document.");
                }
            } catch (d_2 e) {
                throw new z(e);
            } catch (IOException e) {
                throw new r_2(e);
            } catch (NumberFormatException e) {
                throw new z(e);
            }
            for (q_2 item : root.f()) {
                list.add(gson.b(item, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initView() {
        binding.rlGameRoot.setPadding(0, l_2.g(getContext()), 0, 0);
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
        if (!DataHandler.isShowRobotMsg()) {
            body.setKey("uri_game_under_review");
        } else {
            body.setKey("url_game_list");
        }
        UserAuthBean authBean = new UserAuthBean();
        authBean.setAppId("YOUR_APP_ID");
        authBean.setUserToken(l_2.c().b("userToken", ""));
        authBean.setUserId(l_2.c().b("userId", ""));
        ResponseBody responseBody = new ResponseBody();
        responseBody.setAuth(authBean);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().postConfig(responseBody, new OnSuccessAndFaultSub<BaseResponse<List<ConfigBean>>>(new OnSuccessAndFaultListener<BaseResponse<List<ConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ConfigBean>> baseResponse) {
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
                f_2.b("", errorMsg);
            }
        }));
    }

    private void viewClick() {
        adapter.setListener(new GameAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                String s = gameInfoListBeanList.get(position).getGameUrl() + "?appId=YOUR_APP_ID" +
                        "&userId=" + l_2.c().b("userId", "") + "&token=" + l_2.c().b("userToken", "");
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webview_url", s));
            }
        });
    }

}
