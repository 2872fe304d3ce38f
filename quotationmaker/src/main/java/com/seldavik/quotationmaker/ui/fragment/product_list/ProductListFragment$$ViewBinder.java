/*
 * Binds the four views that ProductListFragment reads from its inflated layout into its fields:
 * the product list, the search view, the add button and the empty-state label. It returns an
 * Unbinder that clears those fields again.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

/**
 * Each view is looked up by id as a required view and cast to the field's type. The quoted field
 * description is passed along so that a failed lookup can name the field.
 */
public class ProductListFragment$$ViewBinder<T extends com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyelviewid, "field 'recyclerViewProductList'");
    target.recyclerViewProductList = finder.castView(view, R.id.recyelviewid, "field 'recyclerViewProductList'");
    view = finder.findRequiredView(source, R.id.multiSearchView, "field 'multiSearchView'");
    target.multiSearchView = finder.castView(view, R.id.multiSearchView, "field 'multiSearchView'");
    view = finder.findRequiredView(source, R.id.fab_switcher, "field 'fabAddProduct'");
    target.fabAddProduct = finder.castView(view, R.id.fab_switcher, "field 'fabAddProduct'");
    view = finder.findRequiredView(source, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    target.textViewNoDataAvailable = finder.castView(view, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the fragment keeps no view references once its view is gone.
     */
    protected void unbind(T target) {
      target.recyclerViewProductList = null;
      target.multiSearchView = null;
      target.fabAddProduct = null;
      target.textViewNoDataAvailable = null;
    }
  }
}
