/*
 * Exposes the sync-data bottom sheet's views as typed final fields: a LinearLayout container and
 * the TextView for the sync message. This class declares no variables. Every inflate and bind
 * overload resolves to ViewDataBinding, which inflates or binds R.layout.bottom_sheet_sync_data.
 * It returns the concrete subclass that finds these views and passes them to the constructor.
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

public abstract class BottomSheetSyncDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelSyncMessage;

  /**
   * The subclass supplies the views and _localFieldCount, which sets how many observable fields
   * ViewDataBinding can watch for it.
   */
  protected BottomSheetSyncDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView labelSyncMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelSyncMessage = labelSyncMessage;
  }

  @NonNull
  public static BottomSheetSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSyncDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_sync_data, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller places the root.
    return ViewDataBinding.<BottomSheetSyncDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_sync_data, null, false, component);
  }

  public static BottomSheetSyncDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSyncDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout instead of inflating new ones.
    return (BottomSheetSyncDataBinding)bind(component, view, R.layout.bottom_sheet_sync_data);
  }
}
