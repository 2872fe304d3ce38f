/*
 * Gives typed access to the root LinearLayout of the salesperson placeholder layout. The layout
 * exposes no child views, so binding only checks the root for null and casts it. Both inflate
 * overloads end in bind, and getRoot returns the stored layout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

/**
 * LayoutSalespersonPlaceholderBinding.java
 *
 * Binding of layout_salesperson_placeholder.xml
 */
public final class LayoutSalespersonPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSalespersonPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalespersonPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalespersonPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and addView runs only when attachToParent is true, so a null
    // parent is allowed only together with attachToParent false.
    View root = inflater.inflate(R.layout.layout_salesperson_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalespersonPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new LayoutSalespersonPlaceholderBinding((LinearLayout) rootView);
  }
}
