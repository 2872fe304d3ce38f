/*
 * Binds the item_selected_currency_language_info card, exposing its container and two TextViews
 * for the chosen currency and language, with static inflate and bind entry points. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, all with R.layout.item_selected_currency_language_info. The subclass that
 * comes back fills the three fields through the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Card of the currency and language chosen for a document.
 */
public abstract class ItemSelectedCurrencyLanguageInfoBinding extends ViewDataBinding {
  /**
   * container is the card's root view itself: the subclass passes slot 0 for it.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView labelSelectedCurrency;

  @NonNull
  public final android.widget.TextView labelSelectedLanguage;

  /**
   * Parameters come in alphabetical order, which here matches slot order 0, 1, 2 in the subclass.
   */
  protected ItemSelectedCurrencyLanguageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView labelSelectedCurrency,
      android.widget.TextView labelSelectedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelSelectedCurrency = labelSelectedCurrency;
    this.labelSelectedLanguage = labelSelectedLanguage;
  }

  /**
   * Uses the default component; a parent lends layout params, and attachToRoot decides whether the
   * root joins it.
   */
  @NonNull
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedCurrencyLanguageInfoBinding>inflateInternal(inflater, R.layout.item_selected_currency_language_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedCurrencyLanguageInfoBinding>inflateInternal(inflater, R.layout.item_selected_currency_language_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ItemSelectedCurrencyLanguageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the layout id selects the class the cast expects.
   */
  @Deprecated
  public static ItemSelectedCurrencyLanguageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedCurrencyLanguageInfoBinding)bind(component, view, R.layout.item_selected_currency_language_info);
  }
}
