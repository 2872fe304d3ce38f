/*
 * Holds the views and the view-model slot of the migration screen's binding, and offers factories
 * that inflate or bind the activity_migration layout. A concrete subclass supplies setViewModel
 * and the change tracking. Callers obtain an instance through inflate or bind, which return the
 * binding class registered for that layout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.migration.MigrationViewModel;

public abstract class ActivityMigrationBinding extends ViewDataBinding {

  @NonNull
  public final Button btnMigrate;
  @NonNull
  public final Button btnNext;
  @NonNull
  public final Button btnPreviewPdf;
  @NonNull
  public final TextView labelSkip;
  @NonNull
  public final ViewPager screenViewpager;
  @NonNull
  public final TabLayout tabIndicator;
  /**
   * Read by getViewModel. It stays null until a model is set.
   */
  @Bindable
  protected MigrationViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. Each view argument is kept
   * in a final public field.
   */
  protected ActivityMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMigrate, Button btnNext, Button btnPreviewPdf, TextView labelSkip,
      ViewPager screenViewpager, TabLayout tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMigrate = btnMigrate;
    this.btnNext = btnNext;
    this.btnPreviewPdf = btnPreviewPdf;
    this.labelSkip = labelSkip;
    this.screenViewpager = screenViewpager;
    this.tabIndicator = tabIndicator;
  }

  /**
   * Left abstract here. The concrete binding decides how a new model is stored and applied.
   */
  public abstract void setViewModel(@Nullable MigrationViewModel viewModel);

  @Nullable
  public MigrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityMigrationBinding>inflateInternal(inflater, R.layout.activity_migration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMigrationBinding>inflateInternal(inflater, R.layout.activity_migration, null, false, component);
  }

  @NonNull
  public static ActivityMigrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMigrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the activity_migration layout id. The
    // cast assumes that view was inflated from that layout.
    return (ActivityMigrationBinding)bind(component, view, R.layout.activity_migration);
  }
}
