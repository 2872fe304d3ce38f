/*
 * Exposes the five id'd views of the activity_category_list layout: the add button, search field,
 * empty-list label, list and shimmer container, along with static factory methods. Inflate
 * overloads without a component fill in DataBindingUtil's default and forward. The
 * component-taking forms give the layout id to ViewDataBinding, which creates the concrete
 * subclass and routes the located views back through the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.seldavik.quotationpro.R;

public abstract class ActivityCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbAddCategory;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Parameters follow alphabetical field order, not layout position, so the subclass must cast
   * each array slot to the matching type and pass it in this order.
   */
  protected ActivityCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fbAddCategory, EditText inputSearch, TextView labelEmptyCategory, RecyclerView rvCategory, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbAddCategory = fbAddCategory;
    this.inputSearch = inputSearch;
    this.labelEmptyCategory = labelEmptyCategory;
    this.rvCategory = rvCategory;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // inflated tree.
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the next overload then inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, null, false, component);
  }

  public static ActivityCategoryListBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout id, narrowed to this class.
    return (ActivityCategoryListBinding)bind(component, view, R.layout.activity_category_list);
  }
}
