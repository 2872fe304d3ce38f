/*
 * Binds three required views from an inflated layout onto a NewQuotationFragment's fields and
 * returns an Unbinder that clears them. bind creates the unbinder first, then looks up each id
 * through the Finder, casts the view to the field's type and assigns it. The unbinder nulls the
 * same three fields once and refuses a second call.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.seldavik.quotationmaker.R;

public class NewQuotationFragment$$ViewBinder<T extends com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type; the quoted field name is used in those error messages.
    target.tabLayoutId = (DachshundTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayoutId, "field 'tabLayoutId'"), R.id.tabLayoutId, "field 'tabLayoutId'");
    target.viewPagerId = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPagerId, "field 'viewPagerId'"), R.id.viewPagerId, "field 'viewPagerId'");
    target.corrdinator = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.corrdinator, "field 'corrdinator'"), R.id.corrdinator, "field 'corrdinator'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target drops the fragment reference and marks the bindings as cleared, so a later
      // unbind call throws above.
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayoutId = null;
      target.viewPagerId = null;
      target.corrdinator = null;
    }
  }
}
