/** Stand-in for AndroidProject's com.hjq.demo.other.KeyboardWatcher (template app module, not served): written from the app's calls. */
package com.hjq.demo.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window's content the visible
 * frame hides (more than a quarter of the content height counts as a keyboard).
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mListener = null;
                }
            });
        }
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = mContentView.getRootView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int hidden = root.getHeight() - frame.bottom;
        boolean opened = root.getHeight() > 0 && hidden > root.getHeight() / 4;
        if (opened && !mOpened) {
            mOpened = true;
            if (mListener != null) {
                mListener.onSoftKeyboardOpened(hidden);
            }
        } else if (!opened && mOpened) {
            mOpened = false;
            if (mListener != null) {
                mListener.onSoftKeyboardClosed();
            }
        }
    }
}
