package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for LiteAV's TXCloudVideoView (SDK not served, native): a plain FrameLayout where the player would render. */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops whatever the view holds; the view can still be reused. */
    public void onDestroy() {
        removeAllViews();
    }
}
