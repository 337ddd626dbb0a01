/*
 * Inflates the dialog_teenager_password layout and gives typed access to its RelativeLayout root
 * and its single child vet. Both inflate overloads end in bind, which can also be called on a view
 * that is already inflated. bind checks that the child exists before any instance is built, so a
 * binding never holds a null field.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.VerifyEditText;

public final class DialogTeenagerPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyEditText vet;

  private DialogTeenagerPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyEditText vet) {
    this.rootView = rootView;
    this.vet = vet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout parameters
    // and attaching is a separate step; when the flag is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_teenager_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.vet;
      VerifyEditText vet = ViewBindings.findChildViewById(rootView, id);
      if (vet == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new DialogTeenagerPasswordBinding((RelativeLayout) rootView, vet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
