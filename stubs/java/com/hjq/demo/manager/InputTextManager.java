/** Stand-in for AndroidProject's com.hjq.demo.manager.InputTextManager (template app module, not served): written from the app's calls. */
package com.hjq.demo.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Enables the main view only while every watched text view holds some text. */
public final class InputTextManager implements TextWatcher {

    private final View mMainView;
    private final List<TextView> mViews;

    private InputTextManager(View mainView, List<TextView> views) {
        mMainView = mainView;
        mViews = views;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** Re-checks the watched views and sets the main view's enabled state. */
    public void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViews) {
            if (view.getText() == null || view.getText().length() == 0) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private View mMainView;
        private final List<TextView> mViews = new ArrayList<>();

        private Builder() {
        }

        /** Adds a text view to watch; null is ignored. */
        public Builder addView(TextView view) {
            if (view != null) {
                mViews.add(view);
            }
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextManager build() {
            InputTextManager manager = new InputTextManager(mMainView, new ArrayList<>(mViews));
            for (TextView view : mViews) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }
}
