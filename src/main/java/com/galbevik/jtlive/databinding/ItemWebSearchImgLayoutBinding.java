/*
 * Binds the item_web_search_img_layout layout to its ShapeLinearLayout root and four children:
 * three text views and a RoundImageView. inflate builds the tree and passes it to bind. bind
 * searches for the children by id in the order desTv, picImg, titleTv, urlTv and throws on the
 * first one absent, so every public field is non-null on a returned binding.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.RoundImageView;

public final class ItemWebSearchImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView desTv;

  /**
   * A RoundImageView from the app's own view package, unlike the three TextView fields.
   */
  @NonNull
  public final RoundImageView picImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView urlTv;

  private ItemWebSearchImgLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView desTv, @NonNull RoundImageView picImg, @NonNull TextView titleTv,
      @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.picImg = picImg;
    this.titleTv = titleTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebSearchImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemWebSearchImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_search_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebSearchImgLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when pic_img is missing the block breaks with id equal to
    // R.id.pic_img, and title_tv and url_tv are not searched.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.pic_img;
      RoundImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root.
      return new ItemWebSearchImgLayoutBinding((ShapeLinearLayout) rootView, desTv, picImg,
          titleTv, urlTv);
    }
    // The message carries the full resource name of the missing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
