/* Stand-in for Tencent's SuperPlayer module (not served here): written from the app's calls. */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import java.util.Locale;

/**
 * Stand-in for the SuperPlayer demo module's full-screen controller (module source not served),
 * built in code: a top bar (back, title) and a bottom bar (play/pause, time, seek bar, speed,
 * quality). A tap on the view shows or hides the bars. User actions go to the Callback; the owner
 * feeds back progress, title and state.
 */
public class FullScreenPlayer extends Player {
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final ImageView playButton;
    private final TextView currentView;
    private final TextView durationView;
    private final SeekBar seekBar;
    private final TextView speedView;
    private final TextView qualityView;
    private SuperPlayerDef.PlayerState playState = SuperPlayerDef.PlayerState.INIT;
    private int speedIndex;
    private boolean tracking;

    public FullScreenPlayer(Context context) {
        this(context, null);
    }

    public FullScreenPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        TextView back = text(context, "\u2039");
        back.setTextSize(24);
        back.setOnClickListener(v -> {
            if (mControllerCallback != null) {
                mControllerCallback.onBackPressed(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        titleView = text(context, "");
        topBar.addView(back);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (mControllerCallback == null) {
                return;
            }
            if (playState == SuperPlayerDef.PlayerState.PLAYING) {
                mControllerCallback.onPause();
            } else {
                mControllerCallback.onResume();
            }
        });
        currentView = text(context, format(0));
        durationView = text(context, format(0));
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    currentView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (mControllerCallback != null) {
                    mControllerCallback.onSeekTo(bar.getProgress());
                }
            }
        });
        speedView = text(context, "1.0X");
        speedView.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speedView.setText(SPEEDS[speedIndex] + "X");
            if (mControllerCallback != null) {
                mControllerCallback.onSpeedChange(SPEEDS[speedIndex]);
            }
        });
        qualityView = text(context, "\u6e05\u6670\u5ea6");
        bottomBar.addView(playButton);
        bottomBar.addView(currentView);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(durationView);
        bottomBar.addView(speedView);
        bottomBar.addView(qualityView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setOnClickListener(v -> {
            if (topBar.getVisibility() == VISIBLE) {
                hide();
            } else {
                show();
            }
        });
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        return view;
    }

    private static String format(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setVideoQualityVisible(boolean visible) {
        qualityView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void show() {
        topBar.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
    }

    /** All values in seconds. */
    public void updateVideoProgress(long current, long duration, long playable) {
        seekBar.setMax((int) Math.max(0, duration));
        seekBar.setSecondaryProgress((int) Math.max(0, playable));
        durationView.setText(format(Math.max(0, duration)));
        if (!tracking) {
            seekBar.setProgress((int) Math.max(0, current));
            currentView.setText(format(Math.max(0, current)));
        }
    }

    public void updateTitle(String title) {
        titleView.setText(title);
    }

    public void updatePlayState(SuperPlayerDef.PlayerState state) {
        playState = state;
        playButton.setImageResource(state == SuperPlayerDef.PlayerState.PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
