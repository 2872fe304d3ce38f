/*
 * Binds the six views of the terms screen into a TermsFragment and later clears them. bind() looks
 * up each required view by id in source through the Finder, casts it to the field's type and
 * assigns it. It then returns an InnerUnbinder that holds the target. Calling unbind() on that
 * object nulls the same six fields, and a second call throws IllegalStateException.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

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

public class TermsFragment$$ViewBinder<T extends TermsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not found in source, and the quoted field description
    // names the field in that error. castView then checks the type. Each field below follows the
    // same two steps.
    target.fabSwitcher = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_switcher, "field 'fabSwitcher'"), R.id.fab_switcher, "field 'fabSwitcher'");
    target.recyelviewid = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyelviewid, "field 'recyelviewid'"), R.id.recyelviewid, "field 'recyelviewid'");
    target.container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.multiSearchView = (MultiSearchView) finder.castView((View) finder.findRequiredView(source, R.id.multiSearchView, "field 'multiSearchView'"), R.id.multiSearchView, "field 'multiSearchView'");
    target.textViewNoDataAvailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'"), R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    target.coordinatorLayoutId = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinatorLayoutId, "field 'coordinatorLayoutId'"), R.id.coordinatorLayoutId, "field 'coordinatorLayoutId'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder, for example one that also
   * clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TermsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so each Unbinder works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after clearing so that the second-call check above can detect
      // reuse.
      target = null;
    }

    protected void unbind(T target) {
      target.fabSwitcher = null;
      target.recyelviewid = null;
      target.container = null;
      target.multiSearchView = null;
      target.textViewNoDataAvailable = null;
      target.coordinatorLayoutId = null;
    }
  }
}
