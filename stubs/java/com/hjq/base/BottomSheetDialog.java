/** Stand-in for AndroidProject's com.hjq.base.BottomSheetDialog (template module, not served; left open because the app subclasses it): written from the app's calls. */
package com.hjq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** A dialog that sits at the bottom of the screen across its full width. */
public class BottomSheetDialog extends BaseDialog {

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
