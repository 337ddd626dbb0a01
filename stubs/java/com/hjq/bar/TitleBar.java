/** Stand-in for TitleBar's com.hjq.bar.TitleBar (library not served): written from the app's calls. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a left (back) text, a centred title and a right text, built in code. From XML it reads
 * the attributes named title, leftTitle and rightTitle (plain text or string references).
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        // This stub always puts a fixed left text here, while the TitleBar library by default
        // shows a back arrow icon on the left.
        mLeftView.setText("返回");
        mTitleView = newText(Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, padding);

        if (attrs != null) {
            // Only attributes written on the tag itself are read here, matched by name in any
            // namespace; the library reads its own declared attributes through
            // obtainStyledAttributes, so values from styles and themes also reach it.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("title".equals(name)) {
                    mTitleView.setText(readText(attrs, i));
                } else if ("leftTitle".equals(name)) {
                    mLeftView.setText(readText(attrs, i));
                } else if ("rightTitle".equals(name)) {
                    mRightView.setText(readText(attrs, i));
                }
            }
        }

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(this);
            }
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(this);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(this);
            }
        });
    }

    private TextView newText(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setSingleLine(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private CharSequence readText(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? getContext().getText(resId) : attrs.getAttributeValue(index);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public TextView getRightView() {
        return mRightView;
    }
}
