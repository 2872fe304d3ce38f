/*
 * Binds a PreviousQuotationFragment's recycleView, multiSearchView and textViewNoDataAvailable
 * fields to the views with matching ids in a layout, and undoes it. bind finds each required view
 * through the Finder, casts it to the field's type and assigns it, then returns the InnerUnbinder
 * made by createUnbinder. Calling unbind on that object nulls the same three fields and forgets
 * the target.
 */
package com.seldavik.quotationmaker.ui.fragment.previousquotation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

public class PreviousQuotationFragment$$ViewBinder<T extends com.seldavik.quotationmaker.ui.fragment.previousquotation.PreviousQuotationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error the Finder reports when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.multiSearchView, "field 'multiSearchView'");
    target.multiSearchView = finder.castView(view, R.id.multiSearchView, "field 'multiSearchView'");
    view = finder.findRequiredView(source, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    target.textViewNoDataAvailable = finder.castView(view, R.id.textViewNoDataAvailable, "field 'textViewNoDataAvailable'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.fragment.previousquotation.PreviousQuotationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recycleView = null;
      target.multiSearchView = null;
      target.textViewNoDataAvailable = null;
    }
  }
}
