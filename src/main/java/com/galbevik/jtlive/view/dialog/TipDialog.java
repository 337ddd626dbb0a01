/*
 * General yes-or-no dialog showing a title and message supplied by the caller. Both buttons
 * dismiss the dialog and then report the choice through TipDialogListener. It is centered, dimmed
 * at 0.5, sized to the screen width minus 80dp, and ignores outside taps.
 */
package com.galbevik.jtlive.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevik.base.ui.dialog.BaseDialog;
import com.galbevik.base.ui.dialog.DialogView;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.jtlive.R;

public class TipDialog extends BaseDialog {
    private String title;
    private String content;
    /**
     * Called from both buttons without a null check, so it must be non-null.
     */
    private TipDialogListener listener;

    public TipDialog(Context context, String title, String content, TipDialogListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        TextView title_tv = view.findViewById(R.id.tilte_tv);
        TextView content_tv = view.findViewById(R.id.content_tv);
        // The strings are shown as given. A null title or content leaves that TextView empty.
        title_tv.setText(title);
        content_tv.setText(content);
        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            dismissDialog();
            // The callback runs after dismissDialog(), so a listener that opens another dialog
            // does so once this one is already closed.
            listener.isSure(false);
        });
        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            dismissDialog();
            listener.isSure(true);
        });
    }

    @Override
    protected void initDialogAttribute(DialogView dialogView) {
        super.initDialogAttribute(dialogView);
        dialogView.setCanceledOnTouchOutside(false);
        dialogView.setWidth(ResolutionUtil.getScreenWidth(mContext) - ResolutionUtil.dip2px(mContext, 80));
        dialogView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setGravity(Gravity.CENTER);
        dialogView.setDimAmount(0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    /**
     * Receives true from confirm and false from cancel. Only those two buttons call it, so closing
     * the dialog any other way reports nothing.
     */
    public interface TipDialogListener {
        void isSure(boolean isSure);
    }
}
