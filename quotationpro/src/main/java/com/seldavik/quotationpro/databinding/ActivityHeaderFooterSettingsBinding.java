/*
 * Exposes typed, non-null references to the views of the activity_header_footer_settings layout,
 * plus the static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_header_footer_settings. The library then returns the concrete subclass, which
 * supplies the views through the protected constructor. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both
 * routes reach the same code.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

/**
 * Abstract, so instances come only from the static factories below, which let the data binding
 * library build the concrete subclass for this layout.
 */
public abstract class ActivityHeaderFooterSettingsBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it points at the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final MaterialCardView cardChooseFooterImage;

  @NonNull
  public final MaterialCardView cardChooseHeaderImage;

  @NonNull
  public final ConstraintLayout clFooterUploadSection;

  @NonNull
  public final ConstraintLayout clHeaderUploadSection;

  @NonNull
  public final ImageView imgFooter;

  @NonNull
  public final ImageView imgFooterUpload;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgHeaderUpload;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivDeleteFooter;

  @NonNull
  public final ImageView ivDeleteHeader;

  @NonNull
  public final TextView labelContactMessage;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final TextView labelErrorTitle;

  @NonNull
  public final TextView labelFooterImage;

  @NonNull
  public final TextView labelFooterUpload;

  @NonNull
  public final TextView labelHeaderUpload;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final ProgressBar pbBtnBuy;

  @NonNull
  public final RelativeLayout pbSubscribeButton;

  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final RelativeLayout rlButtonBuy;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  /**
   * Parameters must arrive in exactly this order, because the subclass passes each view cast from
   * its slot in the mapped bindings array. Several parameters share a type (six ImageViews, six
   * TextViews), so a swapped pair would still compile but put views in the wrong fields.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityHeaderFooterSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuy, MaterialButton btnLetsChat, Button btnTryAgain,
      MaterialCardView cardChooseFooterImage, MaterialCardView cardChooseHeaderImage,
      ConstraintLayout clFooterUploadSection, ConstraintLayout clHeaderUploadSection,
      ImageView imgFooter, ImageView imgFooterUpload, ImageView imgHeader,
      ImageView imgHeaderUpload, ImageView imgPreview, ImageView ivDeleteFooter,
      ImageView ivDeleteHeader, TextView labelContactMessage, TextView labelErrorMessage,
      TextView labelErrorTitle, TextView labelFooterImage, TextView labelFooterUpload,
      TextView labelHeaderUpload, LinearLayout llErrorContainer, ProgressBar pbBtnBuy,
      RelativeLayout pbSubscribeButton, ProgressBar previewProgressBar,
      RelativeLayout rlButtonBuy, NestedScrollView scrollViewContainer) {
    // The base constructor runs first and stores the binding component and root view before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnLetsChat = btnLetsChat;
    this.btnTryAgain = btnTryAgain;
    this.cardChooseFooterImage = cardChooseFooterImage;
    this.cardChooseHeaderImage = cardChooseHeaderImage;
    this.clFooterUploadSection = clFooterUploadSection;
    this.clHeaderUploadSection = clHeaderUploadSection;
    this.imgFooter = imgFooter;
    this.imgFooterUpload = imgFooterUpload;
    this.imgHeader = imgHeader;
    this.imgHeaderUpload = imgHeaderUpload;
    this.imgPreview = imgPreview;
    this.ivDeleteFooter = ivDeleteFooter;
    this.ivDeleteHeader = ivDeleteHeader;
    this.labelContactMessage = labelContactMessage;
    this.labelErrorMessage = labelErrorMessage;
    this.labelErrorTitle = labelErrorTitle;
    this.labelFooterImage = labelFooterImage;
    this.labelFooterUpload = labelFooterUpload;
    this.labelHeaderUpload = labelHeaderUpload;
    this.llErrorContainer = llErrorContainer;
    this.pbBtnBuy = pbBtnBuy;
    this.pbSubscribeButton = pbSubscribeButton;
    this.previewProgressBar = previewProgressBar;
    this.rlButtonBuy = rlButtonBuy;
    this.scrollViewContainer = scrollViewContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Either way this forwards to the deprecated overload with the default
   * component.
   */
  @NonNull
  public static ActivityHeaderFooterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeaderFooterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds; the generic argument only
    // fixes the return type.
    return ViewDataBinding.<ActivityHeaderFooterSettingsBinding>inflateInternal(inflater, R.layout.activity_header_footer_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must put getRoot() into the view tree itself, for
   * example through setContentView in an activity.
   */
  @NonNull
  public static ActivityHeaderFooterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeaderFooterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the root view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ActivityHeaderFooterSettingsBinding>inflateInternal(inflater, R.layout.activity_header_footer_settings, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; view should be that tree's root so the library
   * can match it against R.layout.activity_header_footer_settings.
   */
  public static ActivityHeaderFooterSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeaderFooterSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding; it resolves against the
    // same layout id that inflate uses.
    return (ActivityHeaderFooterSettingsBinding)bind(component, view, R.layout.activity_header_footer_settings);
  }
}
