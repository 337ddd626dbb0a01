/** Stand-in for ENViews' ENPlayView (library not served): written from the app's layouts and the player's use. */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round play/pause button: shows a play triangle when paused and two bars when playing. */
public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void play() {
        if (currentState != STATE_PLAY) {
            // The switch is instant here; the library's view animates between the triangle and the
            // bars, and takes its line colours from layout attributes that this stub ignores.
            currentState = STATE_PLAY;
            invalidate();
        }
    }

    public void pause() {
        if (currentState != STATE_PAUSE) {
            currentState = STATE_PAUSE;
            invalidate();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f - paint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        float s = radius / 2f;
        if (currentState == STATE_PLAY) {
            float barWidth = s / 2.5f;
            canvas.drawRect(cx - s * 0.6f - barWidth / 2f, cy - s, cx - s * 0.6f + barWidth / 2f, cy + s, paint);
            canvas.drawRect(cx + s * 0.6f - barWidth / 2f, cy - s, cx + s * 0.6f + barWidth / 2f, cy + s, paint);
        } else {
            path.reset();
            path.moveTo(cx - s * 0.6f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
