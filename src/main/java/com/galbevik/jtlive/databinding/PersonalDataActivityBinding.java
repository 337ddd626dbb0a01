/*
 * Gives typed access to the six required child views of the personal_data_activity layout, whose
 * root must be a LinearLayout. Both inflate overloads inflate the layout and pass it to bind. bind
 * checks the avatar image, then the five SettingBar rows, in a fixed order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.galbevik.jtlive.R;

/**
 * Binding for a layout with a {@link LinearLayout} root element. Its child
 * views are assigned to the {@code public final} fields. Use
 * {@link #bind(View)} to bind an existing view or {@link #inflate(LayoutInflater)}
 * to inflate the layout.
 *
 * @see #getRoot()
 */
public final class PersonalDataActivityBinding implements ViewBinding {
    /**
     * Held as LinearLayout so getRoot can return that type; the six public fields are all views
     * found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPersonDataAvatar;

    @NonNull
    public final SettingBar sbPersonDataAddress;

    @NonNull
    public final SettingBar sbPersonDataGender;

    @NonNull
    public final SettingBar sbPersonDataId;

    @NonNull
    public final SettingBar sbPersonDataName;

    @NonNull
    public final SettingBar sbPersonDataSign;

    /**
     * Private, so every instance comes out of bind with all six views already found and non-null.
     */
    private PersonalDataActivityBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatImageView ivPersonDataAvatar,
                                        @NonNull SettingBar sbPersonDataAddress,
                                        @NonNull SettingBar sbPersonDataGender,
                                        @NonNull SettingBar sbPersonDataId, @NonNull SettingBar sbPersonDataName,
                                        @NonNull SettingBar sbPersonDataSign) {
        this.rootView = rootView;
        this.ivPersonDataAvatar = ivPersonDataAvatar;
        this.sbPersonDataAddress = sbPersonDataAddress;
        this.sbPersonDataGender = sbPersonDataGender;
        this.sbPersonDataId = sbPersonDataId;
        this.sbPersonDataName = sbPersonDataName;
        this.sbPersonDataSign = sbPersonDataSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only shapes the root's layout params here; it is added to parent by hand
        // below, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id gives a NullPointerException; a root that is not a LinearLayout gives a
     * ClassCastException, and only after all six ids are found.
     */
    @NonNull
    public static PersonalDataActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.iv_person_data_avatar;
            AppCompatImageView ivPersonDataAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonDataAvatar == null) {
                break missingId;
            }

            id = R.id.sb_person_data_address;
            SettingBar sbPersonDataAddress = ViewBindings.findChildViewById(rootView, id);
            if (sbPersonDataAddress == null) {
                break missingId;
            }

            id = R.id.sb_person_data_gender;
            SettingBar sbPersonDataGender = ViewBindings.findChildViewById(rootView, id);
            if (sbPersonDataGender == null) {
                break missingId;
            }

            id = R.id.sb_person_data_id;
            SettingBar sbPersonDataId = ViewBindings.findChildViewById(rootView, id);
            if (sbPersonDataId == null) {
                break missingId;
            }

            id = R.id.sb_person_data_name;
            SettingBar sbPersonDataName = ViewBindings.findChildViewById(rootView, id);
            if (sbPersonDataName == null) {
                break missingId;
            }

            id = R.id.sb_person_data_sign;
            SettingBar sbPersonDataSign = ViewBindings.findChildViewById(rootView, id);
            if (sbPersonDataSign == null) {
                break missingId;
            }

            // The cast to LinearLayout is the last check, made only once every lookup in the block
            // has succeeded.
            return new PersonalDataActivityBinding((LinearLayout) rootView, ivPersonDataAvatar, sbPersonDataAddress,
                    sbPersonDataGender, sbPersonDataId, sbPersonDataName, sbPersonDataSign);
        }
        // For example, if the avatar and address rows exist but the gender row does not, the loop
        // stops there with id equal to R.id.sb_person_data_gender, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
