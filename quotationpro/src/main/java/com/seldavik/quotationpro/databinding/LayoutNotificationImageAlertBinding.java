/*
 * Wraps a notification alert layout with two buttons, a cover image and a body text label under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind looks up the four
 * children in order, throws naming the first missing ID, and casts the root only after all four
 * are found.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutNotificationImageAlertBinding implements ViewBinding {
  /**
   * Outer LinearLayout, exposed through getRoot; the four public views are found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imgCoverImage;

  @NonNull
  public final TextView labelBodyText;

  private LayoutNotificationImageAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPositive, @NonNull ImageView imgCoverImage,
      @NonNull TextView labelBodyText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.imgCoverImage = imgCoverImage;
    this.labelBodyText = labelBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationImageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationImageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root. attachToParent then calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_image_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationImageAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both buttons reports btnCancel, the first
      // one checked.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.imgCoverImage;
      ImageView imgCoverImage = ViewBindings.findChildViewById(rootView, R.id.imgCoverImage);
      if (imgCoverImage == null) {
        break missingId;
      }

      id = R.id.labelBodyText;
      TextView labelBodyText = ViewBindings.findChildViewById(rootView, R.id.labelBodyText);
      if (labelBodyText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutNotificationImageAlertBinding((LinearLayout) rootView, btnCancel, btnPositive,
          imgCoverImage, labelBodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
