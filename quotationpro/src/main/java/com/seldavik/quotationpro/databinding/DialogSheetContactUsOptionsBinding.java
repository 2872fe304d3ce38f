/*
 * Holds typed references to the title and the three option rows of the contact-us sheet layout,
 * and offers static ways to obtain such a holder. The inflate overloads supply the default binding
 * component when none is given, then inflate dialog_sheet_contact_us_options through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * protected constructor receives its four views from a concrete subclass, so callers get instances
 * only through these factories.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetContactUsOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the views arrive in title,
   * WhatsApp, email, cancel order.
   */
  protected DialogSheetContactUsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelTitle, LinearLayout llWhatsapp, LinearLayout llEmail, LinearLayout llCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
    this.llWhatsapp = llWhatsapp;
    this.llEmail = llEmail;
    this.llCancel = llCancel;
  }

  @NonNull
  public static DialogSheetContactUsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetContactUsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot are passed on unchanged, so with attachToRoot true the new view
    // is added to root.
    return ViewDataBinding.<DialogSheetContactUsOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_contact_us_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetContactUsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetContactUsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the caller must add it to a
    // container or dialog.
    return ViewDataBinding.<DialogSheetContactUsOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_contact_us_options, null, false, component);
  }

  @NonNull
  public static DialogSheetContactUsOptionsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetContactUsOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout.
    return (DialogSheetContactUsOptionsBinding)bind(component, view, R.layout.dialog_sheet_contact_us_options);
  }
}
