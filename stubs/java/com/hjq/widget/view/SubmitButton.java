/** Stand-in for the AndroidProject template widget SubmitButton (library not served): written from the app's calls. */
package com.hjq.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with progress, succeed and error states. While busy or done it ignores clicks; the
 * error state goes back to the normal state after a delay.
 */
public class SubmitButton extends AppCompatButton {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_SUCCEED = 2;
    private static final int STATE_ERROR = 3;

    private static final long DEFAULT_ERROR_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resetRunnable = this::reset;
    private int state = STATE_NORMAL;
    private CharSequence normalText;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showProgress() {
        enterState(STATE_PROGRESS, "…");
    }

    public void showSucceed() {
        enterState(STATE_SUCCEED, "✓");
    }

    public void showError() {
        showError(DEFAULT_ERROR_MILLIS);
    }

    public void showError(long delayMillis) {
        enterState(STATE_ERROR, "✗");
        handler.postDelayed(resetRunnable, delayMillis);
    }

    private void enterState(int newState, CharSequence text) {
        handler.removeCallbacks(resetRunnable);
        if (state == STATE_NORMAL) {
            normalText = getText();
        }
        state = newState;
        setClickable(false);
        setText(text);
    }

    private void reset() {
        handler.removeCallbacks(resetRunnable);
        if (state == STATE_NORMAL) {
            return;
        }
        state = STATE_NORMAL;
        setText(normalText);
        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(resetRunnable);
        super.onDetachedFromWindow();
    }
}
