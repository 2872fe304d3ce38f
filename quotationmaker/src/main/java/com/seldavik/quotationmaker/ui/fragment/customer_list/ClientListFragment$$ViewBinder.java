/*
 * Connects the six view fields of a ClientListFragment to the views in its layout, and later
 * clears them. bind asks the Finder for each required view by resource id, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on that object nulls the same six fields and forgets the target, so a second call throws.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

public class ClientListFragment$$ViewBinder<T extends ClientListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a text naming the field, which the Finder uses in its error message when
    // the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.fab_switcher, "field 'fabAddProduct'");
    target.fabAddProduct = finder.castView(view, R.id.fab_switcher, "field 'fabAddProduct'");
    view = finder.findRequiredView(source, R.id.recyelviewid, "field 'recyelviewid'");
    target.recyelviewid = finder.castView(view, R.id.recyelviewid, "field 'recyelviewid'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.multiSearchView, "field 'multiSearchView'");
    target.multiSearchView = finder.castView(view, R.id.multiSearchView, "field 'multiSearchView'");
    view = finder.findRequiredView(source, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    target.textViewNoDataAvailable = finder.castView(view, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    view = finder.findRequiredView(source, R.id.coordinatorLayoutId, "field 'coordinatorLayoutId'");
    target.coordinatorLayoutId = finder.castView(view, R.id.coordinatorLayoutId, "field 'coordinatorLayoutId'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClientListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so unbind works only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the field references so the fragment no longer holds its old views; unbind() calls
     * this once and then drops the target.
     */
    protected void unbind(T target) {
      target.fabAddProduct = null;
      target.recyelviewid = null;
      target.container = null;
      target.multiSearchView = null;
      target.textViewNoDataAvailable = null;
      target.coordinatorLayoutId = null;
    }
  }
}
