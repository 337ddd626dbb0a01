/*
 * Binds the activity_web_search layout, exposing nine typed child views beneath a LinearLayout
 * root, among them an EditText, a RecyclerView, a FrameLayout and a ShapeRelativeLayout. Callers
 * get an instance either from inflate, which builds the tree and then binds it, or from bind on a
 * tree they already have. bind fetches each view by ID in a fixed order and throws naming the
 * first absent one, so no instance ever has a null field.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galbevik.jtlive.R;

public final class ActivityWebSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final FrameLayout loadLayout;

  @NonNull
  public final ShapeRelativeLayout searchBackView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityWebSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView cancelButton, @NonNull FrameLayout loadLayout,
      @NonNull ShapeRelativeLayout searchBackView, @NonNull EditText searchEt,
      @NonNull ImageView searchImg, @NonNull RecyclerView searchRv, @NonNull View statusBar,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cancelButton = cancelButton;
    this.loadLayout = loadLayout;
    this.searchBackView = searchBackView;
    this.searchEt = searchEt;
    this.searchImg = searchImg;
    this.searchRv = searchRv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and with a null parent the root's layout attributes have no parent
    // to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets it shape the root's layout parameters
    // without adding the view.
    View root = inflater.inflate(R.layout.activity_web_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the nine lookups in declaration order, and the first null breaks out of the labelled
   * block. If only search_rv were absent, the seven earlier lookups would succeed and the
   * exception would name search_rv.
   */
  @NonNull
  public static ActivityWebSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.load_layout;
      FrameLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.search_back_view;
      // The inferred type means the view with this ID must be a ShapeRelativeLayout; a plain
      // RelativeLayout there would throw ClassCastException rather than take the break.
      ShapeRelativeLayout searchBackView = ViewBindings.findChildViewById(rootView, id);
      if (searchBackView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityWebSearchBinding((LinearLayout) rootView, backImg, cancelButton,
          loadLayout, searchBackView, searchEt, searchImg, searchRv, statusBar, titleLayout);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException instead if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
