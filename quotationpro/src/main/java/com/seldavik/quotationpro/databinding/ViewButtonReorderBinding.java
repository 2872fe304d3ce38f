/*
 * Binds a layout whose root is itself the reorder Button, so getRoot and btnReorder return the
 * same object. bind performs no child lookups; it only checks the root for null and casts it. The
 * inflate overloads create the view, optionally add it to parent, and call bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

/**
 * ViewButtonReorderBinding.java
 *
 * Binding of view_button_reorder.xml
 */
public final class ViewButtonReorderBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnReorder;

  private ViewButtonReorderBinding(@NonNull Button rootView, @NonNull Button btnReorder) {
    this.rootView = rootView;
    this.btnReorder = btnReorder;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_button_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonReorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast is reused for both constructor arguments, so listeners or styling set
    // through btnReorder also apply to the root. A root that is not a Button throws
    // ClassCastException.
    Button button = (Button) rootView;
    return new ViewButtonReorderBinding(button, button);
  }
}
