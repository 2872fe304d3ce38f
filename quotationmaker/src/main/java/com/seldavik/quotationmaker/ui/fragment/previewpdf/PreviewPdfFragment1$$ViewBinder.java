/*
 * Copies two views from an inflated layout into a PreviewPdfFragment1: it looks up the web view
 * and the print button by id and casts each one to its field's type. findRequiredView requires
 * each id to be present in the source view. The unbinder it returns keeps the fragment and sets
 * both fields back to null when unbind is called.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldavik.quotationmaker.R;

public class PreviewPdfFragment1$$ViewBinder<T extends PreviewPdfFragment1>
    implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T arg) {
    return new InnerUnbinder<T>(arg);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = (WebView) finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.print_button, "field 'printButton'");
    target.printButton = (Button) finder.castView(view, R.id.print_button, "field 'printButton'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends PreviewPdfFragment1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.myWebView = null;
      target.printButton = null;
    }
  }
}
