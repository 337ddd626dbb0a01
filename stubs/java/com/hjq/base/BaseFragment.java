/** Stand-in for AndroidProject's com.hjq.base.BaseFragment (template module, not served): written from the app's calls. */
package com.hjq.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base: onCreateView inflates {@link #getLayoutId()}, onViewCreated runs initView, and the
 * first onResume after a view is made runs initData and marks the fragment as loading.
 */
public abstract class BaseFragment<A extends FragmentActivity> extends Fragment {

    private A mActivity;
    private View mRootView;
    private boolean mLoading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mLoading = false;
        mRootView = createRootView(inflater, container);
        return mRootView;
    }

    /** Inflates the root view; subclasses may build it another way. */
    @Nullable
    protected View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoading && mRootView != null) {
            mLoading = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
        mRootView = null;
    }

    @Nullable
    @Override
    public View getView() {
        return mRootView;
    }

    /** True once initData has run for the current view. */
    public boolean isLoading() {
        return mLoading;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Nullable
    public Application getApplication() {
        return mActivity == null ? null : mActivity.getApplication();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }
}
