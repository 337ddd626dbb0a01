/*
 * Gives typed access to the views of the main_gsy_video_player layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which looks up twenty-six required child ids
 * one after another. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The layout_speed child is not kept
 * as a raw view but wrapped in IncludeGsyVideoSpeedBinding. All fields are final and set once, so
 * a binding keeps pointing at the same views after bind returns.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.battery.BatteryView;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Binding for a layout with a {@link RelativeLayout} root element. Its child
 * views and includes are assigned to the {@code public final} fields. Use
 * {@link #bind(View)} to bind an existing view or {@link #inflate(LayoutInflater)}
 * to inflate the layout.
 *
 * @see #getRoot()
 */
public final class MainGsyVideoPlayerBinding implements ViewBinding {
    /**
     * The view that bind received, already cast to RelativeLayout; getRoot hands it out, and every
     * other field is a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Unlike the other fields, this holds a nested binding built from the view with id
     * layout_speed, so callers reach that include's children through it rather than through a
     * plain View.
     */
    @NonNull
    public final IncludeGsyVideoSpeedBinding layoutSpeed;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final LinearLayout playerLlCenterPlayerError;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView remoteScreen;

    @NonNull
    public final ImageView remoteScreen2;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final TextView speed;

    @NonNull
    public final ENPlayView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final BatteryView topStatusBatteryView;

    @NonNull
    public final ConstraintLayout topStatusContainer;

    @NonNull
    public final ImageView topStatusIvWifi;

    @NonNull
    public final TextView topStatusTvBattery;

    @NonNull
    public final TextView topTvTime;

    @NonNull
    public final TextView total;

    /**
     * Private so that instances only come from bind, which guarantees every argument was found and
     * is non-null before it is stored.
     */
    private MainGsyVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
                                      @NonNull TextView current, @NonNull ImageView fullscreen,
                                      @NonNull LinearLayout layoutBottom, @NonNull IncludeGsyVideoSpeedBinding layoutSpeed,
                                      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
                                      @NonNull ImageView lockScreen, @NonNull LinearLayout playerLlCenterPlayerError,
                                      @NonNull SeekBar progress, @NonNull ImageView remoteScreen,
                                      @NonNull ImageView remoteScreen2, @NonNull ImageView smallClose,
                                      @NonNull TextView speed, @NonNull ENPlayView start,
                                      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
                                      @NonNull TextView title, @NonNull BatteryView topStatusBatteryView,
                                      @NonNull ConstraintLayout topStatusContainer, @NonNull ImageView topStatusIvWifi,
                                      @NonNull TextView topStatusTvBattery, @NonNull TextView topTvTime,
                                      @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutSpeed = layoutSpeed;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.playerLlCenterPlayerError = playerLlCenterPlayerError;
        this.progress = progress;
        this.remoteScreen = remoteScreen;
        this.remoteScreen2 = remoteScreen2;
        this.smallClose = smallClose;
        this.speed = speed;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.topStatusBatteryView = topStatusBatteryView;
        this.topStatusContainer = topStatusContainer;
        this.topStatusIvWifi = topStatusIvWifi;
        this.topStatusTvBattery = topStatusTvBattery;
        this.topTvTime = topTvTime;
        this.total = total;
    }

    /**
     * Returns the same instance on every call; the return type is narrowed from View to
     * RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container; use the three-argument overload when a parent is known.
     */
    @NonNull
    public static MainGsyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the addView call below runs on parent
     * directly.
     */
    @NonNull
    public static MainGsyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from the
        // parent's type without adding the root yet; attaching, if asked, is done by hand below.
        View root = inflater.inflate(R.layout.main_gsy_video_player, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing id, the root has
            // already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails in two ways: a NullPointerException when a required id is not found under rootView,
     * and a ClassCastException at construction when rootView is not a RelativeLayout.
     */
    @NonNull
    public static MainGsyVideoPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every lookup runs in this labeled block; reaching its end means all twenty-six views
        // were found, so the return is the only way out apart from the break.
        missingId: {
            // Ids are checked in this fixed order, so when several are missing, the error message
            // only ever names the earliest one in this sequence.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_speed;
            // Looked up as a plain View because only its own binding's bind needs the concrete
            // type; the result of that call, not this view, goes into the binding.
            View layoutSpeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeed == null) {
                break missingId;
            }
            IncludeGsyVideoSpeedBinding binding_layoutSpeed = IncludeGsyVideoSpeedBinding.bind(layoutSpeed);

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.player_ll_center_player_error;
            LinearLayout playerLlCenterPlayerError = ViewBindings.findChildViewById(rootView, id);
            if (playerLlCenterPlayerError == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.remoteScreen;
            ImageView remoteScreen = ViewBindings.findChildViewById(rootView, id);
            if (remoteScreen == null) {
                break missingId;
            }

            id = R.id.remoteScreen2;
            ImageView remoteScreen2 = ViewBindings.findChildViewById(rootView, id);
            if (remoteScreen2 == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.start;
            ENPlayView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_status_battery_view;
            BatteryView topStatusBatteryView = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBatteryView == null) {
                break missingId;
            }

            id = R.id.top_status_container;
            ConstraintLayout topStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (topStatusContainer == null) {
                break missingId;
            }

            id = R.id.top_status_iv_wifi;
            ImageView topStatusIvWifi = ViewBindings.findChildViewById(rootView, id);
            if (topStatusIvWifi == null) {
                break missingId;
            }

            id = R.id.top_status_tv_battery;
            TextView topStatusTvBattery = ViewBindings.findChildViewById(rootView, id);
            if (topStatusTvBattery == null) {
                break missingId;
            }

            id = R.id.top_tv_time;
            TextView topTvTime = ViewBindings.findChildViewById(rootView, id);
            if (topTvTime == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a wrong root type is reported
            // only for a layout that has every required id.
            return new MainGsyVideoPlayerBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
                    current, fullscreen, layoutBottom, binding_layoutSpeed, layoutTop, loading, lockScreen,
                    playerLlCenterPlayerError, progress, remoteScreen, remoteScreen2, smallClose, speed, start,
                    surfaceContainer, thumb, title, topStatusBatteryView, topStatusContainer, topStatusIvWifi,
                    topStatusTvBattery, topTvTime, total);
        }
        // The int left in id is turned into its full resource name for the message; for example,
        // if every view up to title is found but title is missing, id equals R.id.title and the
        // message ends with title's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
