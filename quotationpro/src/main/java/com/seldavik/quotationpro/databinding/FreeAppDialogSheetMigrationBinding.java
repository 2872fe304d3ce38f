/*
 * Abstract data-binding holder for the free-app migration sheet, exposing only its more-info
 * button. All inflate and bind overloads target R.layout.free_app_dialog_sheet_migration through
 * ViewDataBinding. Those without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class FreeAppDialogSheetMigrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMoreInfo;

  protected FreeAppDialogSheetMigrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMoreInfo) {
    // _localFieldCount is passed through so the base class knows how many observable fields a
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreInfo = btnMoreInfo;
  }

  @NonNull
  public static FreeAppDialogSheetMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeAppDialogSheetMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<FreeAppDialogSheetMigrationBinding>inflateInternal(inflater, R.layout.free_app_dialog_sheet_migration, root, attachToRoot, component);
  }

  @NonNull
  public static FreeAppDialogSheetMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeAppDialogSheetMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places getRoot() itself.
    return ViewDataBinding.<FreeAppDialogSheetMigrationBinding>inflateInternal(inflater, R.layout.free_app_dialog_sheet_migration, null, false, component);
  }

  public static FreeAppDialogSheetMigrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeAppDialogSheetMigrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this view under the migration sheet's layout id and casts it to this
    // type.
    return (FreeAppDialogSheetMigrationBinding)bind(component, view, R.layout.free_app_dialog_sheet_migration);
  }
}
