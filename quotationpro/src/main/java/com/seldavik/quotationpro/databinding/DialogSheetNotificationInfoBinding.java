/*
 * Gives typed access to the notification info sheet's labels, buttons and cover image views. Every
 * static inflate and bind method resolves the dialog_sheet_notification_info layout through
 * ViewDataBinding, and the ones without a component argument use the default binding component.
 * The concrete subclass fills the final view fields once through the protected constructor.
 * Nothing here is bindable.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final MaterialCardView cardCoverImage;

  @NonNull
  public final ImageView imgCoverImage;

  @NonNull
  public final TextView labelNotificationMessage;

  @NonNull
  public final TextView labelNotificationTitle;

  @NonNull
  public final ProgressBar pbCoverImage;

  /**
   * Views arrive sorted by field name. btnCancel and btnPositive share a type, so passing them
   * swapped would compile yet wire the wrong button.
   */
  protected DialogSheetNotificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnPositive, MaterialCardView cardCoverImage, ImageView imgCoverImage, TextView labelNotificationMessage, TextView labelNotificationTitle, ProgressBar pbCoverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.cardCoverImage = cardCoverImage;
    this.imgCoverImage = imgCoverImage;
    this.labelNotificationMessage = labelNotificationMessage;
    this.labelNotificationTitle = labelNotificationTitle;
    this.pbCoverImage = pbCoverImage;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<DialogSheetNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_notification_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root unattached.
    return ViewDataBinding.<DialogSheetNotificationInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_notification_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogSheetNotificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class data binding creates for the view.
    return (DialogSheetNotificationInfoBinding)bind(component, view, R.layout.dialog_sheet_notification_info);
  }
}
