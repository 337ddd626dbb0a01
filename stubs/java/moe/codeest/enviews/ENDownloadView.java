/** Stand-in for ENViews' ENDownloadView (library not served): written from the app's layouts and the player's use. */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A loading indicator: a faint ring with a turning arc while started; nothing drawn after a reset. */
public class ENDownloadView extends View implements Runnable {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private static final long FRAME_MILLIS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentState = STATE_PRE;
    private float angle;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (currentState == STATE_DOWNLOADING) {
            return;
        }
        // Here start only switches the state and spins an arc; the library's view runs a staged
        // download animation and also has end and reset states.
        currentState = STATE_DOWNLOADING;
        removeCallbacks(this);
        post(this);
        invalidate();
    }

    public void reset() {
        currentState = STATE_PRE;
        angle = 0;
        removeCallbacks(this);
        invalidate();
    }

    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void run() {
        if (currentState != STATE_DOWNLOADING || !isAttachedToWindow()) {
            return;
        }
        angle = (angle + 8) % 360;
        invalidate();
        postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (currentState == STATE_DOWNLOADING) {
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn outside STATE_DOWNLOADING here, whereas the library's view draws its
        // idle download icon.
        if (currentState != STATE_DOWNLOADING) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f - paint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(oval, angle, 90, false, paint);
    }
}
