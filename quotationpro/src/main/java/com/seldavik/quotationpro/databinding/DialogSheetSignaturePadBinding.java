/*
 * Exposes the signature sheet's clear button, save button and SignaturePad drawing view as final
 * fields, set once when a binding is built from dialog_sheet_signature_pad. The static inflate and
 * bind overloads all reach ViewDataBinding with that layout id. The short forms supply
 * DataBindingUtil's default component.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import com.seldavik.quotationpro.R;

/**
 * Callers reach the three views through its fields rather than looking them up, and get instances
 * only from the factories below.
 */
public abstract class DialogSheetSignaturePadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearPad;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * The views arrive already resolved by the subclass, so the fields are set before the
   * constructor returns and are never reassigned.
   */
  protected DialogSheetSignaturePadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClearPad, Button btnSave, SignaturePad signaturePad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPad = btnClearPad;
    this.btnSave = btnSave;
    this.signaturePad = signaturePad;
  }

  @NonNull
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the detached one below are the only places that name
    // dialog_sheet_signature_pad.
    return ViewDataBinding.<DialogSheetSignaturePadBinding>inflateInternal(inflater, R.layout.dialog_sheet_signature_pad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root keeps no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<DialogSheetSignaturePadBinding>inflateInternal(inflater, R.layout.dialog_sheet_signature_pad, null, false, component);
  }

  public static DialogSheetSignaturePadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetSignaturePadBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when the view is the root inflated from this layout, otherwise the cast cannot
    // succeed.
    return (DialogSheetSignaturePadBinding)bind(component, view, R.layout.dialog_sheet_signature_pad);
  }
}
