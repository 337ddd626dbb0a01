/** Stand-in for AndroidProject's com.hjq.base.BaseActivity (template module, not served): written from the app's calls. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base: onCreate runs initActivity (layout, then initView, then initData), plus the
 * click, handler, bundle, keyboard and start-for-result helpers the app calls.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Receives the result of {@link #startActivityForResult(Class, OnActivityCallback)}. */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static int sNextRequestCode = 0x100;

    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // A tap on the content outside an input hides the soft keyboard.
            View content = findViewById(Window.ID_ANDROID_CONTENT);
            if (content != null) {
                content.setOnClickListener(v -> hideKeyboard(getCurrentFocus()));
            }
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** Creates the view model in this activity's store and binds it to this activity. */
    public <T extends ViewModel> T initViewModel(Class<T> clazz) {
        T model = new ViewModelProvider(this).get(clazz);
        if (model instanceof BaseViewModel) {
            ((BaseViewModel) model).observer(this);
        }
        return model;
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    /** Reads a string extra of the starting intent, or null. */
    @Nullable
    public String getString(String name) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras == null ? null : extras.getString(name);
    }

    public void hideKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // Request codes here count up from 0x100 and wrap after 0xfff0, which is used, so a code
        // comes back only after 65,265 starts across all activities; AndroidProject's BaseActivity
        // instead picks a random code below 2^16 for each start.
        int requestCode = sNextRequestCode++;
        if (sNextRequestCode > 0xfff0) {
            sNextRequestCode = 0x100;
        }
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroy();
    }
}
