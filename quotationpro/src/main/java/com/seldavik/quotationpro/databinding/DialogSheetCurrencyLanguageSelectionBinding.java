/*
 * Holds typed references to the save button, the two labels and the two spinners of the language
 * and currency sheet, and offers static ways to obtain such a holder. Each inflate overload either
 * fills in the default binding component or takes one, then inflates
 * dialog_sheet_currency_language_selection through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. A concrete subclass passes the five views to the
 * protected constructor, which stores them in final fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetCurrencyLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView labelCurrency;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final Spinner spinnerLanguage;

  /**
   * Views arrive in field order: button, currency label, language label, currency spinner,
   * language spinner; _localFieldCount is the number of observed fields.
   */
  protected DialogSheetCurrencyLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, TextView labelCurrency, TextView labelLanguage, Spinner spinnerCurrency, Spinner spinnerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelCurrency = labelCurrency;
    this.labelLanguage = labelLanguage;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerLanguage = spinnerLanguage;
  }

  @NonNull
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding attached to the resulting
    // root.
    return ViewDataBinding.<DialogSheetCurrencyLanguageSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_language_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached and its layout_
    // attributes unresolved.
    return ViewDataBinding.<DialogSheetCurrencyLanguageSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_currency_language_selection, null, false, component);
  }

  public static DialogSheetCurrencyLanguageSelectionBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetCurrencyLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (DialogSheetCurrencyLanguageSelectionBinding)bind(component, view, R.layout.dialog_sheet_currency_language_selection);
  }
}
