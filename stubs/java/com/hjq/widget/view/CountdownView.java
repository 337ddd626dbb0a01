/** Stand-in for the AndroidProject template widget CountdownView (library not served): written from the app's calls. */
package com.hjq.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that, once started, counts seconds down to zero and stays disabled meanwhile. */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence recordText;
    private int currentSecond;
    private boolean counting;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the countdown: shows the remaining seconds and disables the view until it ends. */
    public void start() {
        handler.removeCallbacks(this);
        if (!counting) {
            recordText = getText();
        }
        counting = true;
        currentSecond = TOTAL_SECONDS;
        setEnabled(false);
        run();
    }

    @Override
    public void run() {
        if (currentSecond <= 0) {
            finish();
            return;
        }
        setText(currentSecond + " s");
        currentSecond--;
        handler.postDelayed(this, 1000);
    }

    private void finish() {
        handler.removeCallbacks(this);
        if (counting) {
            counting = false;
            setText(recordText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        finish();
        super.onDetachedFromWindow();
    }
}
