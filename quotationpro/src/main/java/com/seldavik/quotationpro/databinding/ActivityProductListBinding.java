/*
 * Declares the typed binding for the product-list layout. It holds final references to ten views
 * the activity works with, plus a bindable ProductListViewModel. Static inflate and bind factories
 * route through ViewDataBinding with R.layout.activity_product_list. Subclasses supply
 * setProductViewModel, and the getter only returns the stored field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  public final RelativeLayout adContainerView;

  public final CardView cardFloatingButtonLoader;

  public final CardView cardInputSearch;

  public final FloatingActionButton fbAddProduct;

  public final CoordinatorLayout fbRootContainer;

  public final EditText inputSearch;

  public final TextView labelEmptyProduct;

  public final ProgressBar pbFloatingButton;

  public final RecyclerView rvProduct;

  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Marked bindable as the layout's variable; it holds whatever a subclass's setProductViewModel
   * last stored.
   */
  @Bindable
  protected ProductListViewModel mProductViewModel;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observable fields the
   * subclass may register. The view arguments are stored as given, with no null checks.
   */
  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardFloatingButtonLoader, CardView cardInputSearch,
      FloatingActionButton fbAddProduct, CoordinatorLayout fbRootContainer, EditText inputSearch,
      TextView labelEmptyProduct, ProgressBar pbFloatingButton, RecyclerView rvProduct,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardFloatingButtonLoader = cardFloatingButtonLoader;
    this.cardInputSearch = cardInputSearch;
    this.fbAddProduct = fbAddProduct;
    this.fbRootContainer = fbRootContainer;
    this.inputSearch = inputSearch;
    this.labelEmptyProduct = labelEmptyProduct;
    this.pbFloatingButton = pbFloatingButton;
    this.rvProduct = rvProduct;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root, as with LayoutInflater.
   */
  public static ActivityProductListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates activity_product_list and returns the binding cast to this type.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  public static ActivityProductListBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from activity_product_list.
   */
  public static ActivityProductListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding bind(View view, Object component) {
    return (ActivityProductListBinding) bind(component, view, R.layout.activity_product_list);
  }

  public abstract void setProductViewModel(ProductListViewModel ProductViewModel);

  public ProductListViewModel getProductViewModel() {
    return mProductViewModel;
  }
}
