/*
 * Gives typed access to the thirteen required child views of the personal_home_header layout,
 * whose root must be a LinearLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind checks each id in a fixed order and stops at the first one that is absent,
 * reporting it by resource name in a NullPointerException. Only when all thirteen are present does
 * it call the private constructor, which stores them in final public fields. Callers then read or
 * update those views directly through the fields for as long as they hold the binding.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.view.RoundImageView;
import com.galbevik.jtlive.R;

/**
 * Binding for a layout with a {@link LinearLayout} root element. Its child
 * views are assigned to the {@code public final} fields. Use
 * {@link #bind(View)} to bind an existing view or {@link #inflate(LayoutInflater)}
 * to inflate the layout.
 *
 * @see #getRoot()
 */
public final class PersonalHomeHeaderBinding implements ViewBinding {
    /**
     * The root passed to bind, already cast to LinearLayout; getRoot returns it, and every public
     * field is a view found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llFocus;

    @NonNull
    public final RelativeLayout rlDropdown;

    @NonNull
    public final TextView tvAddfocus;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvDyId;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFocusCount;

    @NonNull
    public final TextView tvGetLikeCount;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSign;

    /**
     * Private, so a binding can only be made by bind, after every one of the thirteen views has
     * been found.
     */
    private PersonalHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivHead,
                                      @NonNull LinearLayout llFans, @NonNull LinearLayout llFocus,
                                      @NonNull RelativeLayout rlDropdown, @NonNull TextView tvAddfocus,
                                      @NonNull TextView tvAge, @NonNull TextView tvDyId,
                                      @NonNull TextView tvFansCount, @NonNull TextView tvFocusCount,
                                      @NonNull TextView tvGetLikeCount, @NonNull TextView tvLocation,
                                      @NonNull TextView tvNickname, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llFans = llFans;
        this.llFocus = llFocus;
        this.rlDropdown = rlDropdown;
        this.tvAddfocus = tvAddfocus;
        this.tvAge = tvAge;
        this.tvDyId = tvDyId;
        this.tvFansCount = tvFansCount;
        this.tvFocusCount = tvFocusCount;
        this.tvGetLikeCount = tvGetLikeCount;
        this.tvLocation = tvLocation;
        this.tvNickname = tvNickname;
        this.tvSign = tvSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root on each call, typed as LinearLayout rather than View.
        return rootView;
    }

    @NonNull
    public static PersonalHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with parent but without attaching, so the root gets layout params suited to
        // parent's type; the manual addView below then attaches it only when asked, and a true
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.personal_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout containing all thirteen ids; a missing id raises a
     * NullPointerException, and a root of another type raises a ClassCastException at the cast.
     */
    @NonNull
    public static PersonalHomeHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in the order of the fields, and id is overwritten before each one, so
            // after a break it always holds the id that failed.
            id = R.id.ivHead;
            RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.llFans;
            LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.llFocus;
            LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
            if (llFocus == null) {
                break missingId;
            }

            id = R.id.rl_dropdown;
            RelativeLayout rlDropdown = ViewBindings.findChildViewById(rootView, id);
            if (rlDropdown == null) {
                break missingId;
            }

            id = R.id.tvAddfocus;
            TextView tvAddfocus = ViewBindings.findChildViewById(rootView, id);
            if (tvAddfocus == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvDyId;
            TextView tvDyId = ViewBindings.findChildViewById(rootView, id);
            if (tvDyId == null) {
                break missingId;
            }

            id = R.id.tvFansCount;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tvFocusCount;
            TextView tvFocusCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusCount == null) {
                break missingId;
            }

            id = R.id.tvGetLikeCount;
            TextView tvGetLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGetLikeCount == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups returned non-null, so the cast is the final
            // point where bind can still fail.
            return new PersonalHomeHeaderBinding((LinearLayout) rootView, ivHead, llFans, llFocus, rlDropdown,
                    tvAddfocus, tvAge, tvDyId, tvFansCount, tvFocusCount, tvGetLikeCount, tvLocation, tvNickname,
                    tvSign);
        }
        // For example, a header layout with everything except tvSign gets through twelve checks,
        // breaks with id equal to R.id.tvSign, and reports that name after the fixed message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
