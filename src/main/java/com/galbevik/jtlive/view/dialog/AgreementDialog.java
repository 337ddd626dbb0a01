/*
 * Shows the privacy-agreement prompt, with two tappable phrases in its message text, and reports
 * the user's choice to the caller. Cancel dismisses the dialog and reports false. Confirm
 * dismisses it, stores "is_agree_private" as true through SpUtils, and then reports true. The
 * window hooks make it centered, dimmed and not closable by tapping outside.
 */
package com.galbevik.jtlive.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevik.base.ui.dialog.BaseDialog;
import com.galbevik.base.ui.dialog.DialogView;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.util.AgreementClickSpan;
import com.galbevik.jtlive.util.SpUtils;

public class AgreementDialog extends BaseDialog {

    /**
     * Both button handlers call this without a null check, so it must be non-null or either tap
     * throws after the dialog has been dismissed.
     */
    private AgreementDialogListener listener;

    public AgreementDialog(Context context, AgreementDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        TextView content = view.findViewById(R.id.content);

        // The spans below use fixed character offsets into this exact text, so any change to the
        // wording has to be matched by new setSpan ranges.
        String title = "悦声尊重并保护所有用户的个人隐私权。为了给您提供更准确、更人性化的服务，本应用会按照隐私政策的规定使用和收集您的个人信息。可阅读 用户协议和隐私政策";
        SpannableString spannableString = new SpannableString(title);

        // Ranges start inclusive and end exclusive, so 65 to 69 covers four characters. The two
        // click spans differ only in their second argument, 1 here and 2 below.
        spannableString.setSpan(new AgreementClickSpan(mContext, 1), 65, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //“用户协议”可点击
        spannableString.setSpan(R.color.color_356CE2, 65, 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AgreementClickSpan(mContext, 2), 70, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //“隐私政策”可点击
        spannableString.setSpan(R.color.color_356CE2, 70, 74, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, clickable spans are drawn but taps on them are never
        // delivered.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);//设置透明 否则点击的时候会有背景出现
        content.setText(spannableString);

        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            dismissDialog();
            listener.isAgree(false);
        });
        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            dismissDialog();
            // The flag is written only on confirm, and before the listener runs, so a listener
            // that reads "is_agree_private" already sees true.
            SpUtils.put(mContext, "is_agree_private", true);
            listener.isAgree(true);
        });
    }

    @Override
    protected void initDialogAttribute(DialogView dialogView) {
        super.initDialogAttribute(dialogView);
        dialogView.setCanceledOnTouchOutside(false);
        // The width is the screen width minus 40dp converted to pixels. For example, on a 1080px
        // screen where 40dp is 120px, the dialog is 960px wide.
        dialogView.setWidth(ResolutionUtil.getScreenWidth(mContext) - ResolutionUtil.dip2px(mContext, 40));
        dialogView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setGravity(Gravity.CENTER);
        dialogView.setDimAmount(0.3f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement_layout;
    }

    /**
     * isAgree(true) comes from confirm and isAgree(false) from cancel. Each is called after
     * dismissDialog().
     */
    public interface AgreementDialogListener {
        void isAgree(boolean isAgree);
    }
}
