package com.galbevik.base.app;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseFragment;

/**
 * The app's fragment base, hosted by A. Layout, initView / initData timing, findViewById,
 * getApplication, isLoading and getAttachActivity come from {@link BaseFragment}.
 */
public abstract class AppFragment<A extends FragmentActivity> extends BaseFragment<A> {
}
