package com.obmevik.emailavn.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obmevik.emailavn.utils.Utils;

/** A fragment whose view is the layout getLayoutId() names. */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** A progress dialog over the screen until hideProgress. */
    public void showProgress() {
        Utils.showProgress(getActivity(), "");
    }

    public void hideProgress() {
        Utils.dismissProgress();
    }

    /** Logs an analytics event through the hosting activity. */
    public void logEvent(String name) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).logEvent(name);
        }
    }
}
