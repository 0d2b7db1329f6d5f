/*
 * Hosts a view-bound fragment inflated from CpFragmentLayoutBinding whose onStart runs the setup
 * hooks initView and viewClick, which have no body.
 */
package com.valmelor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmelor.sefgk.databinding.CpFragmentLayoutBinding;

import app.base.LifecycleFragment;

public class CPFragment extends LifecycleFragment {
    private CpFragmentLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without the container, and the fragment returns it so the fragment
        // manager attaches it.
        binding = CpFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so anything added to these hooks repeats
        // each time the fragment becomes visible again.
        initView();
        viewClick();
    }

    private void initView() {

    }

    private void viewClick() {

    }
}
