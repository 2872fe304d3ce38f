/*
 * Binds the PDF viewer screen's three views onto its fields and routes clicks on the share button
 * to the screen's onViewClicked, then returns an unbinder that undoes both. bind looks up each
 * view by id and fails if a view is missing or has the wrong type. It keeps the share button view
 * in the unbinder so that listener can be removed later. unbind may run once; a second call
 * throws.
 */
package com.seldavik.quotationmaker.ui.activity.pdfviewer;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationmaker.R;

public class PdfViewerActivity$$ViewBinder<T extends com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Kept so unbind can detach the listener from the same view that bind attached it to,
     * independent of the target's field.
     */
    View floatingactionbuttonShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.generatedPdfViewer = null;
      target.toolbarViewPdf = null;
      // The listener is removed before the field is cleared, so a late click cannot reach an
      // activity that has released its views.
      floatingactionbuttonShareView.setOnClickListener(null);
      target.floatingactionbuttonShare = null;
    }
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generatedPdfViewer, "field 'generatedPdfViewer'");
    target.generatedPdfViewer = (PDFView) finder.castView(view, R.id.generatedPdfViewer, "field 'generatedPdfViewer'");
    view = finder.findRequiredView(source, R.id.toolbarViewPdf, "field 'toolbarViewPdf'");
    target.toolbarViewPdf = (Toolbar) finder.castView(view, R.id.toolbarViewPdf, "field 'toolbarViewPdf'");
    view = finder.findRequiredView(source, R.id.floatingactionbuttonShare, "field 'floatingactionbuttonShare' and method 'onViewClicked'");
    target.floatingactionbuttonShare = (FloatingActionButton) finder.castView(view, R.id.floatingactionbuttonShare, "field 'floatingactionbuttonShare'");
    unbinder.floatingactionbuttonShareView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a fast double
    // tap does not open two share choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
