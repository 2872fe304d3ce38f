/*
 * Declares the typed handle for the currency code row layout and exposes its container and three
 * text views for name, currency and amount. Every inflate and bind overload resolves the
 * item_currency_code layout id. The ones without a component fill in the default component and
 * delegate. Both bind overloads here are marked NonNull.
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

public abstract class ItemCurrencyCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelCurrency;

  @NonNull
  public final TextView labelAmount;

  /**
   * Stores the views found by the subclass in parameter order: container, name, currency, amount.
   */
  protected ItemCurrencyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView labelName, TextView labelCurrency, TextView labelAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelName = labelName;
    this.labelCurrency = labelCurrency;
    this.labelAmount = labelAmount;
  }

  @NonNull
  public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrencyCodeBinding>inflateInternal(inflater, R.layout.item_currency_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached and the caller adds
    // it.
    return ViewDataBinding.<ItemCurrencyCodeBinding>inflateInternal(inflater, R.layout.item_currency_code, null, false, component);
  }

  @NonNull
  public static ItemCurrencyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_currency_code.
    return (ItemCurrencyCodeBinding)bind(component, view, R.layout.item_currency_code);
  }
}
