package com.galbevik.base.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Texts cut to a number of lines with a coloured tail.
 */
public class TextViewUtil {

    /**
     * Shows text in at most maxLines lines; longer text is cut and ends with "…" and more, in color.
     */
    public static void setMoreText(Context context, TextView textView, int maxLines, String text, String more, @ColorRes int color) {
        moreText(context, textView, maxLines, text, "…", more, color);
    }

    /**
     * Like setMoreText, for list rows: the cut text ends with "…" and a space before more.
     */
    public static void setMoreTextSpaced(Context context, TextView textView, int maxLines, String text, String more, @ColorRes int color) {
        moreText(context, textView, maxLines, text, "… ", more, color);
    }

    private static void moreText(Context context, TextView textView, int maxLines, String text, String ellipsis, String more, int color) {
        String content = text == null ? "" : text;
        int width = textWidth(context, textView);
        if (lines(textView, content, width) <= maxLines) {
            textView.setText(content);
            return;
        }
        textView.setText(fit(context, textView, width, maxLines, content, ellipsis, more, color));
    }

    /**
     * Shows title followed by tag, in color; a title too long for maxLines is cut with "…" so the tag stays.
     */
    public static void setTitleWithTag(Context context, TextView textView, int maxLines, String title, String tag, @ColorRes int color) {
        String head = title == null ? "" : title;
        String tail = tag == null ? "" : tag;
        int width = textWidth(context, textView);
        // Title and tag are measured together because the tag follows on the same line.
        if (lines(textView, head + tail, width) <= maxLines) {
            textView.setText(colored(context, head, "", tail, color));
            return;
        }
        textView.setText(fit(context, textView, width, maxLines, head, "…", tail, color));
    }

    /**
     * The number of lines the text view's text takes at the given width in pixels.
     */
    public static int getTextViewLines(TextView textView, int width) {
        return lines(textView, textView.getText(), width);
    }

    private static CharSequence fit(Context context, TextView textView, int width, int maxLines,
                                    String head, String ellipsis, String tail, int color) {
        int end = head.length();
        // Drops one character at a time from the end of head, building one StaticLayout per step.
        // If even an empty head does not fit with the ellipsis and tail, end stops at 0.
        while (end > 0 && lines(textView, head.substring(0, end) + ellipsis + tail, width) > maxLines) {
            end--;
        }
        return colored(context, head.substring(0, end), ellipsis, tail, color);
    }

    private static CharSequence colored(Context context, String head, String ellipsis, String tail, int color) {
        // The color span covers only the tail, so the ellipsis keeps the view's own text color. An
        // empty tail gets no span.
        SpannableStringBuilder builder = new SpannableStringBuilder(head).append(ellipsis);
        int start = builder.length();
        builder.append(tail);
        if (!TextUtils.isEmpty(tail)) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int textWidth(Context context, TextView textView) {
        // Before layout getWidth() is 0, so the screen width is used instead. Padding is then
        // removed. For example, a 1080px screen with 16px padding on each side gives 1048.
        int width = textView.getWidth() > 0 ? textView.getWidth() : ResolutionUtil.getScreenWidth(context);
        // Kept at least 1 so that StaticLayout never gets a zero or negative width.
        return Math.max(1, width - textView.getPaddingLeft() - textView.getPaddingRight());
    }

    private static int lines(TextView textView, CharSequence text, int width) {
        // Counts lines with 1x spacing, no extra spacing and no font padding. A view set up with
        // other values may wrap differently.
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), Math.max(1, width),
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getLineCount();
    }
}
