/** Stand-in for AndroidProject's com.hjq.demo.ui.dialog.UpdateDialog (template app module, not served): written from the app's calls. */
package com.hjq.demo.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * The "new version" dialog: version name, update log, an update button that opens the download
 * address in a browser, and a close button that is hidden when the update is forced.
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mLogView;
        private final TextView mCloseView;
        private String mDownloadUrl;

        public Builder(Context context) {
            super(context);
            int pad = dp(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);

            TextView title = new TextView(context);
            title.setText("发现新版本");
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            root.addView(title);

            mNameView = new TextView(context);
            mNameView.setTextColor(Color.DKGRAY);
            root.addView(mNameView);

            mLogView = new TextView(context);
            mLogView.setTextColor(Color.DKGRAY);
            mLogView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(mLogView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            mCloseView = new TextView(context);
            mCloseView.setText("关闭");
            mCloseView.setPadding(pad, pad / 2, pad, pad / 2);
            mCloseView.setOnClickListener(v -> dismiss());
            buttons.addView(mCloseView);
            TextView update = new TextView(context);
            update.setText("立即更新");
            update.setTextColor(Color.rgb(0x35, 0x6C, 0xE2));
            update.setPadding(pad, pad / 2, pad, pad / 2);
            update.setOnClickListener(v -> {
                // The real dialog downloads the file inside the app, shows the progress and then
                // starts the install; this one only passes the address to a browser.
                openDownload();
                dismiss();
            });
            buttons.addView(update);
            root.addView(buttons);

            setContentView(root);
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        }

        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mLogView.setText(text);
            mLogView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /** A forced update hides the close button and ignores back presses and outside taps. */
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        private void openDownload() {
            if (TextUtils.isEmpty(mDownloadUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl));
            if (!(getContext() instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No browser: the dialog still closes.
            }
        }

        private static int dp(Context context, int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
