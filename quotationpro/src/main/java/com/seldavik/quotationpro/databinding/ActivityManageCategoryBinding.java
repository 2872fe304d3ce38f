package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.category.CategoryViewModel;

/**
 * DataBinding class for activity_manage_category.xml.
 *
 * Holds the `CategoryViewModel` variable and the views:
 * <ul>
 *     <li>{@link #btnAddCategory}, {@link #btnUpdateCategory}, {@link #btnRemoveCategory}</li>
 *     <li>{@link #adContainerView}, {@link #imgCategory}, {@link #imgUpdateCategoryImage}</li>
 *     <li>{@link #inputCategoryName}, {@link #llUpdateCategory}, {@link #rlEditCategoryImage}</li>
 * </ul>
 */
public abstract class ActivityManageCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddCategory;

  @NonNull
  public final Button btnRemoveCategory;

  @NonNull
  public final Button btnUpdateCategory;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgUpdateCategoryImage;

  @NonNull
  public final EditText inputCategoryName;

  @NonNull
  public final LinearLayout llUpdateCategory;

  @NonNull
  public final RelativeLayout rlEditCategoryImage;

  /**
   * This stays null until setViewModel is called, and getViewModel returns null until then.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Views are found by the subclass and only stored here. _localFieldCount must match the observed
   * slots that the subclass handles.
   */
  protected ActivityManageCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddCategory,
      Button btnRemoveCategory, Button btnUpdateCategory, ImageView imgCategory,
      ImageView imgUpdateCategoryImage, EditText inputCategoryName, LinearLayout llUpdateCategory,
      RelativeLayout rlEditCategoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddCategory = btnAddCategory;
    this.btnRemoveCategory = btnRemoveCategory;
    this.btnUpdateCategory = btnUpdateCategory;
    this.imgCategory = imgCategory;
    this.imgUpdateCategoryImage = imgUpdateCategoryImage;
    this.inputCategoryName = inputCategoryName;
    this.llUpdateCategory = llUpdateCategory;
    this.rlEditCategoryImage = rlEditCategoryImage;
  }

  /**
   * Subclasses decide whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the tree is
   * also added to root.
   */
  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageCategoryBinding>inflateInternal(inflater, R.layout.activity_manage_category, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is never attached, and the layout_ attributes on the root element are
   * not applied.
   */
  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageCategoryBinding>inflateInternal(inflater, R.layout.activity_manage_category, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_manage_category, because the cast
   * below depends on it.
   */
  @NonNull
  public static ActivityManageCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityManageCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageCategoryBinding)bind(component, view, R.layout.activity_manage_category);
  }
}
