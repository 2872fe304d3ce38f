/*
 * Connects a HomeFragment to its inflated layout: bind looks up four card views and one text view
 * by id, stores them in the fragment's fields and gives each card a click listener that forwards
 * to onViewClicked. The returned InnerUnbinder keeps the card views so that unbind can detach
 * those listeners and null every bound field; it can be unbound only once.
 */
package com.seldavik.quotationmaker.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldavik.quotationmaker.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = (View) finder.findRequiredView(source, R.id.companProfileCardId, "field 'companProfileCardId' and method 'onViewClicked'");
    target.companProfileCardId = (CardView) finder.castView(view, R.id.companProfileCardId, "field 'companProfileCardId'");
    // The raw view is kept in the unbinder because the fragment field is cleared on unbind, yet
    // the listener must still be removed from this view.
    unbinder.companProfileCardView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.makeQuotationCardId, "field 'makeQuotationCardId' and method 'onViewClicked'");
    target.makeQuotationCardId = (CardView) finder.castView(view, R.id.makeQuotationCardId, "field 'makeQuotationCardId'");
    unbinder.makeQuotationCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.previousQuotationCardId, "field 'previousQuotationCardId' and method 'onViewClicked'");
    target.previousQuotationCardId = (CardView) finder.castView(view, R.id.previousQuotationCardId, "field 'previousQuotationCardId'");
    unbinder.previousQuotationCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.changeLanguageCardId, "field 'changeLanguageCardId' and method 'onViewClicked'");
    target.changeLanguageCardId = (CardView) finder.castView(view, R.id.changeLanguageCardId, "field 'changeLanguageCardId'");
    unbinder.changeLanguageCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The version text view gets no listener, so the unbinder keeps no reference to it and only
    // clears the field.
    target.textAppVersionId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAppVersionId, "field 'textAppVersionId'"), R.id.textAppVersionId, "field 'textAppVersionId'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View companProfileCardView;

    View makeQuotationCardView;

    View previousQuotationCardView;

    View changeLanguageCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      companProfileCardView.setOnClickListener(null);
      target.companProfileCardId = null;

      makeQuotationCardView.setOnClickListener(null);
      target.makeQuotationCardId = null;

      previousQuotationCardView.setOnClickListener(null);
      target.previousQuotationCardId = null;

      changeLanguageCardView.setOnClickListener(null);
      target.changeLanguageCardId = null;

      target.textAppVersionId = null;
    }
  }
}
