/** Stand-in for AndroidProject's com.hjq.demo.ui.dialog.ShareDialog (template app module, not served): written from the app's calls. */
package com.hjq.demo.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.media.UMWeb;

/**
 * A bottom dialog listing the share platforms for a link. Sharing is not available in this build:
 * choosing a platform says so and closes the dialog.
 */
public final class ShareDialog {

    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "QQ空间"};

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;

        public Builder(Activity activity) {
            super(activity);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    activity.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);

            mTitleView = new TextView(activity);
            mTitleView.setText("分享到");
            mTitleView.setTextColor(Color.BLACK);
            root.addView(mTitleView);

            LinearLayout platforms = new LinearLayout(activity);
            platforms.setPadding(0, pad, 0, pad);
            for (String name : PLATFORMS) {
                TextView item = new TextView(activity);
                item.setText(name);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, pad / 2, 0, pad / 2);
                item.setOnClickListener(v -> {
                    ToastUtils.show("暂不支持分享到" + name);
                    dismiss();
                });
                platforms.addView(item, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(platforms, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView cancel = new TextView(activity);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(0, pad / 2, 0, pad / 2);
            cancel.setOnClickListener(v -> dismiss());
            root.addView(cancel, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            setContentView(root);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        /** The link to share; its title is shown at the top of the dialog. */
        public Builder setShareLink(UMWeb web) {
            // Only the link's title is used, for the heading; the real dialog also keeps the link
            // and hands it to the chosen platform to share.
            if (web != null && web.getTitle() != null) {
                mTitleView.setText("分享到：" + web.getTitle());
            }
            return this;
        }
    }
}
