/*
 * Base for data-bound fragments hosted by a BaseActivity. onCreate stores the host and the
 * analytics instance and calls inject, and onCreateView inflates getLayoutRes through bindView.
 * onViewCreated then runs initView, setClickListener, initData and setObserver in that order and
 * logs a screen view. As a BaseView it forwards fragment adds to the host's R.id.mainFrame and
 * toasts to Util, and seven callbacks have empty bodies.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements BaseView {

    protected View rootView;

    private T binding;
    /**
     * Set in onCreate and null before it; the add helpers and showToast all go through it.
     */
    public BaseActivity mActivity;

    /**
     * Null if getInstance throws; postEventScreenView then catches the failure and only prints it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host is not a BaseActivity, the cast throws and the outer catch fails the
        // fragment with it, as it does when inject() throws.
        try {
            if (!(getActivity() instanceof BaseActivity)) {
                new Throwable("Activity no override BaseActivity");
            }
            mActivity = (BaseActivity) getActivity();
            // inject runs before any view exists, so getBinding() is still null here.
            inject();
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflating fails, the fragment fails with that cause.
        try {
            bindView(inflater, container, getLayoutRes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // binding is private and set only by bindView, so an override of bindView that skips super
        // makes this line throw.
        return binding.getRoot();
    }

    public void bindView(LayoutInflater inflater, ViewGroup container, int layout) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false);
        Log.e("", "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views first, then listeners, data, observers, and the screen event last.
        // An exception skips the remaining steps and is only logged, so the fragment stays visible
        // but only partly set up.
        try {
            super.onViewCreated(view, savedInstanceState);
            initView();
            setClickListener();
            initData();
            setObserver();
            postEventScreenView();
        } catch (Exception e) {
            Log.e("exception", "" + e.getMessage());
        }

    }

    public abstract void initView();

    public abstract void setClickListener();

    public abstract void initData();

    public abstract void inject();

    public abstract void setObserver();

    public abstract int getLayoutRes();

    @Override
    public void addFragment(@NonNull BaseFragment fragment) {

        try {
            // Like BaseActivity.addFragment but with an open transition; exceptions, including a
            // null mActivity, are swallowed.
            mActivity.getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.mainFrame, fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void addFragmentWithTag(@NonNull BaseFragment fragment, String tag) {
        try {
            // The tag is for findFragmentByTag, while the back stack entry still uses the class's
            // simple name; no transition is set.
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainFrame, fragment, tag)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showToast(String message) {
        Util.showToast(mActivity, message);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void logE(String s) {

    }

    @Override
    public void onCannotDetectLocation() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void onRequestFailure(String e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void postEventScreenView() {
        try {
            Bundle bundle = new Bundle();
            // Uses the runtime subclass's simple name, not BaseFragment, so each screen reports
            // under its own class.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
