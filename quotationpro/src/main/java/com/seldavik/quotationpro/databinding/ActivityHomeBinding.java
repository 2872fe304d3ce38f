/*
 * Gives typed access to the views of the activity_home layout, including three included
 * sub-layouts that arrive as their own binding objects rather than as plain views. The class holds
 * no variable, so it serves only for view lookup. Callers get an instance through inflate, or
 * through bind on an existing root view, and then read the final fields. The no-component
 * overloads pass DataBindingUtil.getDefaultComponent() on to their deprecated twins, which call
 * inflateInternal or bind with the activity_home layout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.databinding.BottomSheetSyncDataBinding;
import com.seldavik.quotationpro.databinding.HomeProgressLayoutBinding;
import com.seldavik.quotationpro.databinding.LayoutHomeCardMenuBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An included layout exposed as a LayoutHomeCardMenuBinding; its own views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutHomeCardMenuBinding cardContainer;

  @NonNull
  public final MaterialCardView cardNotification;

  @NonNull
  public final MaterialCardView cardSettings;

  @NonNull
  public final MaterialCardView cardUserProfile;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llCreateQuotationFooterButton;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Another included layout, held as a HomeProgressLayoutBinding, so pbAppOpenAdsLoader is a
   * nested binding and not a ProgressBar; progressBar below is the plain widget.
   */
  @NonNull
  public final HomeProgressLayoutBinding pbAppOpenAdsLoader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCard;

  /**
   * An included layout bound as BottomSheetSyncDataBinding; its views are read through this nested
   * binding.
   */
  @NonNull
  public final BottomSheetSyncDataBinding syncDataSheet;

  /**
   * Arguments arrive in field order and are stored as given, and _bindingComponent, _root and
   * _localFieldCount pass to ViewDataBinding unchanged.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adContainerView, AppBarLayout appBarLayout, LayoutHomeCardMenuBinding cardContainer, MaterialCardView cardNotification, MaterialCardView cardSettings, MaterialCardView cardUserProfile, CollapsingToolbarLayout collapsingToolbarLayout, ImageView imgUserProfile, ImageView imgYoutube, TextView labelCompanyName, LinearLayout llBusinessInfo, LinearLayout llCreateQuotationFooterButton, LinearLayout llCustomer, LinearLayout llProduct, LinearLayout llTerms, CoordinatorLayout mainContent, HomeProgressLayoutBinding pbAppOpenAdsLoader, ProgressBar progressBar, RecyclerView rvCard, BottomSheetSyncDataBinding syncDataSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.appBarLayout = appBarLayout;
    this.cardContainer = cardContainer;
    this.cardNotification = cardNotification;
    this.cardSettings = cardSettings;
    this.cardUserProfile = cardUserProfile;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgUserProfile = imgUserProfile;
    this.imgYoutube = imgYoutube;
    this.labelCompanyName = labelCompanyName;
    this.llBusinessInfo = llBusinessInfo;
    this.llCreateQuotationFooterButton = llCreateQuotationFooterButton;
    this.llCustomer = llCustomer;
    this.llProduct = llProduct;
    this.llTerms = llTerms;
    this.mainContent = mainContent;
    this.pbAppOpenAdsLoader = pbAppOpenAdsLoader;
    this.progressBar = progressBar;
    this.rvCard = rvCard;
    this.syncDataSheet = syncDataSheet;
  }

  /**
   * Inflates activity_home with the default component; root may be null when attachToRoot is
   * false, and with true the view is added to root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with the activity_home layout; the type argument only fixes the
   * return type.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the view is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_home, using the default component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from the activity_home layout.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
