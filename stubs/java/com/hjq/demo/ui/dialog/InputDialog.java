/** Stand-in for AndroidProject's com.hjq.demo.ui.dialog.InputDialog (template app module, not served): written from the app's calls. */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/** A dialog with a title, a text field and confirm / cancel buttons; both buttons close it. */
public final class InputDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final EditText mInputView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);

            mTitleView = new TextView(context);
            mTitleView.setTextColor(Color.BLACK);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            root.addView(mTitleView);

            mInputView = new EditText(context);
            root.addView(mInputView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setPadding(pad, pad / 2, pad, pad / 2);
            cancel.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            buttons.addView(cancel);
            TextView confirm = new TextView(context);
            confirm.setText("确定");
            confirm.setTextColor(Color.rgb(0x35, 0x6C, 0xE2));
            confirm.setPadding(pad, pad / 2, pad, pad / 2);
            confirm.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            });
            buttons.addView(confirm);
            root.addView(buttons);

            setContentView(root);
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setContent(CharSequence content) {
            mInputView.setText(content);
            if (content != null) {
                mInputView.setSelection(mInputView.getText().length());
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }
}
