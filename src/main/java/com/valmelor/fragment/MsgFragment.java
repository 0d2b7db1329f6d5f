/*
 * Hosts the message tab. Creating the view pads the root below the status bar and puts a
 * YihaConversationListFragment into the container through the child fragment manager. It then asks
 * IMCenter to pin one private conversation to the top of the list.
 */
package com.valmelor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.MsgLayoutBinding;

import com.valmelor.helper.StatusBarUtil;
import app.base.LifecycleFragment;
import core.base.common.toast.ToastHelper;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MsgFragment extends LifecycleFragment {
    private MsgLayoutBinding binding;

    private void initView() {
        // The top padding equals the status bar height, so the content starts below the bar.
        binding.llMsgRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        YihaConversationListFragment listFragment = new YihaConversationListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, and the child manager ties the
        // list to this fragment's lifecycle.
        fragmentTransaction.replace(R.id.container,listFragment);
        fragmentTransaction.commit();
        // Pins the private conversation with this target id; both callbacks show a toast with
        // empty strings and otherwise ignore the result.
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "999999999", true, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastHelper.show("","");
            }

            @Override
            public void onSuccess(Boolean success) {
                ToastHelper.show("","");
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MsgLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // initView runs after the binding is assigned, because it reads binding views.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
