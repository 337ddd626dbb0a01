/** Stand-in for the AndroidProject template widget RegexEditText (library not served): written from the app's layouts. */
package com.hjq.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * An edit text that refuses input which would make its text stop matching a regular expression,
 * taken from the layout attribute {@code app:inputRegex} (read by name; no regex means no limit).
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    private Pattern pattern;

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"inputRegex".equals(attrs.getAttributeName(i))) {
                continue;
            }
            String regex;
            int resId = attrs.getAttributeResourceValue(i, 0);
            regex = resId != 0 ? getContext().getString(resId) : attrs.getAttributeValue(i);
            if (regex != null && !regex.isEmpty()) {
                pattern = Pattern.compile(regex);
                InputFilter[] old = getFilters();
                InputFilter[] filters = new InputFilter[old.length + 1];
                System.arraycopy(old, 0, filters, 0, old.length);
                filters[old.length] = this;
                setFilters(filters);
            }
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (pattern == null) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || pattern.matcher(result).matches()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
