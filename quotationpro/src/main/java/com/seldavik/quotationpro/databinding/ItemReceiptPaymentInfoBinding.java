/*
 * Exposes the six TextViews of item_receipt_payment_info, three value labels each paired with a
 * title label, and the static ways to obtain a binding for that layout. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.item_receipt_payment_info, and every bind
 * overload reaches ViewDataBinding.bind with that id. The subclass the library builds fills the
 * fields through the protected constructor.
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
 * Payment details card of a receipt: mode, reference number and what the payment is for, each with its title.
 */
public abstract class ItemReceiptPaymentInfoBinding extends ViewDataBinding {
  /**
   * Each value label is followed by its Title counterpart; all six are final and set once.
   */
  @NonNull
  public final android.widget.TextView labelPaymentFor;

  @NonNull
  public final android.widget.TextView labelPaymentForTitle;

  @NonNull
  public final android.widget.TextView labelPaymentMode;

  @NonNull
  public final android.widget.TextView labelPaymentModeTitle;

  @NonNull
  public final android.widget.TextView labelPaymentReference;

  @NonNull
  public final android.widget.TextView labelPaymentReferenceTitle;

  /**
   * Parameters come in alphabetical order; since all six share the TextView type, routing a view
   * to the wrong parameter would not fail any cast, it would only put text in the wrong place.
   */
  protected ItemReceiptPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView labelPaymentFor,
      android.widget.TextView labelPaymentForTitle,
      android.widget.TextView labelPaymentMode,
      android.widget.TextView labelPaymentModeTitle,
      android.widget.TextView labelPaymentReference,
      android.widget.TextView labelPaymentReferenceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelPaymentFor = labelPaymentFor;
    this.labelPaymentForTitle = labelPaymentForTitle;
    this.labelPaymentMode = labelPaymentMode;
    this.labelPaymentModeTitle = labelPaymentModeTitle;
    this.labelPaymentReference = labelPaymentReference;
    this.labelPaymentReferenceTitle = labelPaymentReferenceTitle;
  }

  /**
   * Uses the default component; a parent lets LayoutInflater derive layout params, and
   * attachToRoot decides whether the root is also added to it.
   */
  @NonNull
  public static ItemReceiptPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with a caller-supplied component.
   */
  @NonNull
  @Deprecated
  public static ItemReceiptPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiptPaymentInfoBinding>inflateInternal(inflater, R.layout.item_receipt_payment_info, root, attachToRoot, component);
  }

  /**
   * Returns a detached root with no layout params derived from a parent.
   */
  @NonNull
  public static ItemReceiptPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiptPaymentInfoBinding>inflateInternal(inflater, R.layout.item_receipt_payment_info, null, false, component);
  }

  public static ItemReceiptPaymentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view already inflated from this layout; the layout id selects the
   * class that the cast expects.
   */
  @Deprecated
  public static ItemReceiptPaymentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiptPaymentInfoBinding)bind(component, view, R.layout.item_receipt_payment_info);
  }
}
