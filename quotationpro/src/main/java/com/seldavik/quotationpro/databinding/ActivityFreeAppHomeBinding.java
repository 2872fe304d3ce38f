/*
 * Holds typed references to the free app home screen's root RelativeLayout, six CardViews and the
 * app version TextView. inflate builds the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order. It returns a binding holding all of them, or throws on the first
 * one it cannot find.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class ActivityFreeAppHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCompanyProfile;

  @NonNull
  public final CardView cardContactUs;

  @NonNull
  public final CardView cardMakeQuotation;

  @NonNull
  public final CardView cardMigration;

  @NonNull
  public final CardView cardPreviousQuotation;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityFreeAppHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCompanyProfile, @NonNull CardView cardContactUs,
      @NonNull CardView cardMakeQuotation, @NonNull CardView cardMigration,
      @NonNull CardView cardPreviousQuotation, @NonNull CardView cardSettings,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.cardCompanyProfile = cardCompanyProfile;
    this.cardContactUs = cardContactUs;
    this.cardMakeQuotation = cardMakeQuotation;
    this.cardMigration = cardMigration;
    this.cardPreviousQuotation = cardPreviousQuotation;
    this.cardSettings = cardSettings;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_free_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAppHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first missing view. Views after that one are never searched.
    missingId: {
      id = R.id.card_company_profile;
      CardView cardCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardCompanyProfile == null) {
        break missingId;
      }

      id = R.id.card_contact_us;
      CardView cardContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUs == null) {
        break missingId;
      }

      id = R.id.card_make_quotation;
      CardView cardMakeQuotation = ViewBindings.findChildViewById(rootView, id);
      if (cardMakeQuotation == null) {
        break missingId;
      }

      id = R.id.card_migration;
      CardView cardMigration = ViewBindings.findChildViewById(rootView, id);
      if (cardMigration == null) {
        break missingId;
      }

      id = R.id.card_previous_quotation;
      CardView cardPreviousQuotation = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviousQuotation == null) {
        break missingId;
      }

      id = R.id.card_settings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException.
      return new ActivityFreeAppHomeBinding((RelativeLayout) rootView, cardCompanyProfile,
          cardContactUs, cardMakeQuotation, cardMigration, cardPreviousQuotation, cardSettings,
          tvAppVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
