/*
 * Wraps the notification placeholder layout, binding a LinearLayout root and one TextView. bind
 * requires that TextView and throws with its resource name when it is absent.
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

public final class LayoutNotificationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.labelQuotationDate; non-null in any built instance because bind throws
   * otherwise.
   */
  @NonNull
  public final TextView labelQuotationDate;

  private LayoutNotificationPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelQuotationDate) {
    this.rootView = rootView;
    this.labelQuotationDate = labelQuotationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_notification_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report labelQuotationDate, since id is
      // assigned once before the search.
      id = R.id.labelQuotationDate;
      TextView labelQuotationDate = ViewBindings.findChildViewById(rootView, R.id.labelQuotationDate);
      if (labelQuotationDate == null) {
        break missingId;
      }

      return new LayoutNotificationPlaceholderBinding((LinearLayout) rootView, labelQuotationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
