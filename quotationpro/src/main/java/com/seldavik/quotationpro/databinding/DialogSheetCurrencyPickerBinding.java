/*
 * Holds typed references to the search field and list of the currency picker sheet, and offers
 * static ways to obtain such a holder. The inflate overloads fill in the default binding component
 * when none is given, then inflate dialog_sheet_currency_picker through
 * ViewDataBinding.inflateInternal. The two bind overloads wrap an already inflated view instead. A
 * concrete subclass passes the views to the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetCurrencyPickerBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount counts observed fields in the subclass; the field comes before the list.
   */
  protected DialogSheetCurrencyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputSearch, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static DialogSheetCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through, so attaching happens only if attachToRoot is true.
    return ViewDataBinding.<DialogSheetCurrencyPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root itself.
    return ViewDataBinding.<DialogSheetCurrencyPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_picker, null, false, component);
  }

  @NonNull
  public static DialogSheetCurrencyPickerBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (DialogSheetCurrencyPickerBinding)bind(component, view, R.layout.dialog_sheet_currency_picker);
  }
}
