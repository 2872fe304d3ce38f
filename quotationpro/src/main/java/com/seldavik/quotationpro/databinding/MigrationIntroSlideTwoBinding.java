/*
 * Wraps the second migration intro slide, whose entire layout is one ImageView, so the binding
 * holds only that root. inflate builds the view and optionally adds it to parent, then bind checks
 * it for null and casts it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.R;

/**
 * MigrationIntroSlideTwoBinding.java
 *
 * Binding of migration_intro_slide_two.xml
 */
public final class MigrationIntroSlideTwoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MigrationIntroSlideTwoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is then added with addView only when requested. This
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.migration_intro_slide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationIntroSlideTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up. The cast throws ClassCastException for any root that is
    // not an ImageView.
    return new MigrationIntroSlideTwoBinding((ImageView) rootView);
  }
}
