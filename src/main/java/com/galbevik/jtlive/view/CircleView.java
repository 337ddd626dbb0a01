/*
 * A custom View that draws a filled circle in a fixed color, with an icon drawable inset inside
 * it. All three constructors call init with the same default size and color. init loads the icon
 * and the Paint once. onDraw then recomputes the circle's centre, its radius and the icon bounds
 * from the current width and height on each draw.
 */
package com.galbevik.jtlive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbevik.jtlive.R;

public class CircleView extends View {

    private int mColor;
    private int mSize;
    private Drawable mIconDrawable;

    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        int defaultSize = 32;
        int defaultColor = Color.parseColor("#487cbc");
        init(defaultSize, defaultColor);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultSize = 32;
        int defaultColor = Color.parseColor("#487cbc");
        init(defaultSize, defaultColor);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultSize = 32;
        int defaultColor = Color.parseColor("#487cbc");
        init(defaultSize, defaultColor);
    }

    /**
     * Stores the size and color and loads the icon. The color is read only by the next onDraw.
     */
    public void init(int size, int color) {

        // A transparent background leaves only the circle and icon visible.
        setBackgroundColor(Color.TRANSPARENT);

        mIconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_item_short_video_search);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mSize = size;
        mColor = color;
    }

    /**
     * Measuring is left entirely to View's default, so the layout params decide the size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int centerY = height / 2;
        int centerX = width / 2;
        // The radius comes from the width alone, less 2 px, so a width of 100 gives a radius of 48
        // whatever the height.
        int radius = centerX - 2;
        mPaint.setColor(mColor);
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        // 计算图标的位置
        int contentCenterX = getWidth() / 2;
        int contentCenterY = getHeight() / 2;
        // 设置图标的位置
        mIconDrawable.setBounds(
                contentCenterX - radius + dp2px(6), // 根据实际情况调整图标位置
                contentCenterY - radius + dp2px(6), // 根据实际情况调整图标位置
                contentCenterX + radius - dp2px(6), // 根据实际情况调整图标位置
                contentCenterY + radius - dp2px(6)  // 根据实际情况调整图标位置
        );
        // 绘制图标
        mIconDrawable.draw(canvas);
    }

    /**
     * Converts dp to pixels with the display density, truncating the result to an int.
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }
}
