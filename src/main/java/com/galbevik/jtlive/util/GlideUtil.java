/*
 * Loads an image URL into an ImageView with Glide, showing the default avatar drawable when
 * loading fails.
 */
package com.galbevik.jtlive.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galbevik.jtlive.R;

public class GlideUtil {
    public static void loadHead(Context c, String iconUrl, ImageView imageView) {
        Glide.with(c)
                .load(iconUrl)
                .error(R.mipmap.avatar_default)
                .into(imageView);
    }
}
