/*
 * Gives typed access to the media sheet's imgMedia image view and pbImage progress bar, held as
 * final fields once a binding is built from dialog_sheet_view_media. Static inflate and bind
 * overloads route to ViewDataBinding with that layout id, and the short forms fill in
 * DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.seldavik.quotationpro.R;

/**
 * Callers reach both views through its fields and obtain instances only from the factories.
 */
public abstract class DialogSheetViewMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ProgressBar pbImage;

  /**
   * The views arrive resolved from the inflated tree and are never reassigned.
   */
  protected DialogSheetViewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgMedia, ProgressBar pbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMedia = imgMedia;
    this.pbImage = pbImage;
  }

  @NonNull
  public static DialogSheetViewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetViewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Together with the detached overload, this is the only place that names the layout resource.
    return ViewDataBinding.<DialogSheetViewMediaBinding>inflateInternal(inflater, R.layout.dialog_sheet_view_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetViewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root unattached, without parent layout params.
    return ViewDataBinding.<DialogSheetViewMediaBinding>inflateInternal(inflater, R.layout.dialog_sheet_view_media, null, false, component);
  }

  public static DialogSheetViewMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetViewMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's inflated root for the cast to hold.
    return (DialogSheetViewMediaBinding)bind(component, view, R.layout.dialog_sheet_view_media);
  }
}
