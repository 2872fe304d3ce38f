/*
 * Gives typed access to a title label and a status container in the
 * dialog_bottom_sheet_document_status layout. Instances come from the inflate overloads, which
 * inflate that layout, or from bind, which attaches to a view already inflated from it. The
 * overloads without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated versions that take one. Both view fields are final and assigned once in the
 * constructor.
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

public abstract class DialogBottomSheetDocumentStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout statusContainer;

  /**
   * Subclasses pass the views they found in the tree; _localFieldCount goes to the base class,
   * which uses it for its observable slots.
   */
  protected DialogBottomSheetDocumentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelTitle, LinearLayout statusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
    this.statusContainer = statusContainer;
  }

  @NonNull
  public static DialogBottomSheetDocumentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetDocumentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<DialogBottomSheetDocumentStatusBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_document_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetDocumentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetDocumentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogBottomSheetDocumentStatusBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_document_status, null, false, component);
  }

  public static DialogBottomSheetDocumentStatusBinding bind(@NonNull View view) {
    // Falls back to the default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetDocumentStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class is produced.
    return (DialogBottomSheetDocumentStatusBinding)bind(component, view, R.layout.dialog_bottom_sheet_document_status);
  }
}
