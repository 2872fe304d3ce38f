/*
 * Binds the fragment's floating action button, found by R.id.floatinActionButton, to
 * generateFloatingButton and sends its clicks to onViewClicked. The returned unbinder keeps the
 * view so it can later remove the listener and clear the field.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.utils.MovableFloatingActionButton;

public class PreviewPdfFragment$$ViewBinder<T extends PreviewPdfFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.floatinActionButton, "field 'generateFloatingButton' and method 'onViewClicked'");
    target.generateFloatingButton = finder.castView(view, R.id.floatinActionButton, "field 'generateFloatingButton'");
    unbinder.floatingActionButtonView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreviewPdfFragment> implements Unbinder {
    private T target;

    View floatingActionButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. unbind sets it to null, so a second call throws instead
      // of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      floatingActionButtonView.setOnClickListener(null);
      target.generateFloatingButton = null;
    }
  }
}
