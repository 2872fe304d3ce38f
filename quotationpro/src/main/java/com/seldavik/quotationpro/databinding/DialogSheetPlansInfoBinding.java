/*
 * Declares typed references to the views of the plans-info bottom sheet, along with static
 * factories that create or attach them. Inflation goes through ViewDataBinding.inflateInternal
 * with the layout dialog_sheet_plans_info, and bind wraps a view already built from that layout.
 * The overloads that take no component use DataBindingUtil's default component. A subclass
 * supplies every view to the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetPlansInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterFullScreen;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final MaterialCardView cardSampleImage;

  @NonNull
  public final ImageView imgSampleThumbnail;

  @NonNull
  public final TextView labelActivePlan;

  @NonNull
  public final TextView labelCancelPlan;

  @NonNull
  public final TextView labelPlanExpiryDate;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final RecyclerView rvDescription;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * are stored exactly as passed in and are never replaced.
   */
  protected DialogSheetPlansInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterFullScreen, Button btnSubscribe, MaterialCardView cardSampleImage,
      ImageView imgSampleThumbnail, TextView labelActivePlan, TextView labelCancelPlan,
      TextView labelPlanExpiryDate, TextView labelPlanName, TextView labelPlanPrice,
      TextView labelPlanType, RecyclerView rvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterFullScreen = btnEnterFullScreen;
    this.btnSubscribe = btnSubscribe;
    this.cardSampleImage = cardSampleImage;
    this.imgSampleThumbnail = imgSampleThumbnail;
    this.labelActivePlan = labelActivePlan;
    this.labelCancelPlan = labelCancelPlan;
    this.labelPlanExpiryDate = labelPlanExpiryDate;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.labelPlanType = labelPlanType;
    this.rvDescription = rvDescription;
  }

  @NonNull
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding; the root is attached
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogSheetPlansInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_plans_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogSheetPlansInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_plans_info, null, false, component);
  }

  public static DialogSheetPlansInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetPlansInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_sheet_plans_info; the cast depends on the base class building
    // the binding for that layout id.
    return (DialogSheetPlansInfoBinding)bind(component, view, R.layout.dialog_sheet_plans_info);
  }
}
