/*
 * Binds the first migration intro slide, a LinearLayout root that holds a contact label, to typed
 * fields. The inflate overloads build the view tree and pass it to bind. bind looks up
 * labelContactUs under the root and throws with that ID's resource name when the view is absent,
 * so a binding that is returned always carries a non-null label.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

/**
 * MigrationIntroSlideOneBinding.java
 *
 * Binding of migration_intro_slide_one.xml
 */
public final class MigrationIntroSlideOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelContactUs;

  private MigrationIntroSlideOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelContactUs) {
    this.rootView = rootView;
    this.labelContactUs = labelContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationIntroSlideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationIntroSlideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Attachment happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.migration_intro_slide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationIntroSlideOneBinding bind(@NonNull View rootView) {

    int id;
    // id is set before the lookup so that, after the break, it identifies the missing view for the
    // exception message.
    missingId: {
      id = R.id.labelContactUs;
      TextView labelContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelContactUs == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new MigrationIntroSlideOneBinding((LinearLayout) rootView, labelContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
