/** Stand-in for AndroidProject's com.hjq.demo.widget.StatusLayout (template app module, not served): written from the app's calls. */
package com.hjq.demo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layout that can cover its content with a status panel: a loading spinner, or a hint that retries
 * when tapped. The panel is built in code on first use.
 */
public class StatusLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    private LinearLayout mPanel;
    private ProgressBar mProgressView;
    private TextView mHintView;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensurePanel() {
        if (mPanel != null) {
            return;
        }
        mPanel = new LinearLayout(getContext());
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setGravity(Gravity.CENTER);
        mPanel.setBackgroundColor(Color.WHITE);
        mPanel.setClickable(true);
        mPanel.setOnClickListener(v -> {
            if (mListener != null && mProgressView.getVisibility() != View.VISIBLE) {
                mListener.onRetry(this);
            }
        });
        mProgressView = new ProgressBar(getContext());
        mPanel.addView(mProgressView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mHintView = new TextView(getContext());
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(Color.GRAY);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mPanel.addView(mHintView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the panel over the content. */
    public void show() {
        ensurePanel();
        mPanel.bringToFront();
        mPanel.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /** Hides the panel, showing the content again. */
    public void hide() {
        if (mPanel != null) {
            mPanel.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mPanel != null && mPanel.getVisibility() == View.VISIBLE;
    }

    /** Whether the panel shows the loading spinner. */
    public void setLoading(boolean loading) {
        ensurePanel();
        mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setHint(CharSequence hint) {
        ensurePanel();
        mHintView.setText(hint);
        mHintView.setVisibility(hint == null || hint.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Called when the panel is tapped while it is not loading. */
    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }
}
