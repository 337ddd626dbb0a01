/*
 * An activity base that connects the title bar, the status bar, a single progress dialog and the
 * status layout to request events. The title bar and status layout are not passed in; they are
 * found by a depth-first search of the window's content view, so a layout needs at most one of
 * each. The onStart and onEnd request events show and hide the same shared dialog. If two requests
 * overlap, the first one to end hides the dialog while the other is still running.
 */
package com.galbevik.base.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.demo.widget.StatusLayout;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * The app's activity base: status bar set-up, the title bar found in the content view (left tap goes
 * back), toasts, a progress dialog, the status layout states, and request events (a request shows the
 * progress dialog while it runs and a failure is toasted).
 */
public abstract class AppActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    /**
     * Cached once found. A null result is not cached, so a later call searches the view tree
     * again.
     */
    private TitleBar mTitleBar;
    /**
     * Built on first use by getStatusBarConfig, so a subclass's createStatusBarConfig override is
     * called at most once.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Created by the first showDialog call, reused after that, and dropped in onDestroy.
     */
    private Dialog mProgressDialog;

    /**
     * The title bar search walks the content view, so it runs after super.initLayout. If the
     * status bar is disabled, the title bar gets no status bar fitting, but it still gets the
     * left-tap listener.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                // Lets ImmersionBar fit the title bar below the status bar that the config above
                // draws over.
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Subclasses change the status bar's look by overriding createStatusBarConfig or the two
     * boolean hooks, not this getter.
     */
    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    /** The first TitleBar in the content view, or null. */
    @Nullable
    public TitleBar getTitleBar() {
        // Returns null when the content has no TitleBar, for example when it is called before the
        // layout is set.
        if (mTitleBar == null) {
            mTitleBar = findView(findViewById(Window.ID_ANDROID_CONTENT), TitleBar.class);
        }
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title and the title bar text are kept the same.
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The left button of the title bar acts like the system back key.
        onBackPressed();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    /** Shows a plain progress dialog, if this activity is still alive. */
    public void showDialog() {
        // A dialog shown on a finishing or destroyed activity has no valid window to attach to, so
        // the call is ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(this));
            // Back cannot dismiss the dialog; only hideDialog or onDestroy removes it.
            mProgressDialog.setCancelable(false);
            if (mProgressDialog.getWindow() != null) {
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated calls show a single dialog and never stack dialogs.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** The first StatusLayout in the content view, or null. */
    @Nullable
    public StatusLayout getStatusLayout() {
        // Not cached; each state change searches the content view again.
        return findView(findViewById(Window.ID_ANDROID_CONTENT), StatusLayout.class);
    }

    public void showLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.show();
            layout.setLoading(true);
            // Clears the hint and the retry listener left by an earlier showError, so a tap during
            // loading does nothing.
            layout.setHint("");
            layout.setOnRetryListener(null);
        }
    }

    public void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    /** Shows the error state; a tap on it calls the listener. */
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.show();
            layout.setLoading(false);
            // The user-facing text for the failure state, in the app's language.
            layout.setHint("加载失败，点击重试");
            layout.setOnRetryListener(listener);
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    /**
     * Exceptions with a null message are not toasted, so such failures are silent.
     */
    @Override
    public void onFail(Exception e) {
        if (e != null && e.getMessage() != null) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy while the window still exists.
        hideDialog();
        mProgressDialog = null;
        super.onDestroy();
    }

    /**
     * Checks the view itself first and then its children in order, depth first. For example,
     * content FrameLayout > LinearLayout > TitleBar returns that TitleBar. A null view matches
     * nothing and gives null.
     */
    @Nullable
    private static <V extends View> V findView(@Nullable View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
