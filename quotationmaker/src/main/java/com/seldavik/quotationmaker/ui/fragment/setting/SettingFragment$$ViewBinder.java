/*
 * Wires a SettingFragment's view fields to views looked up by id in the given source and hooks the
 * submit button to the fragment's onViewClicked. bind fetches each required view through the
 * Finder, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that later reverses the wiring. The unbinder keeps its own reference to the submit
 * button, so it can detach the click listener even after the fragment's field is nulled. Each bind
 * allows exactly one unbind; a second call throws.
 */
package com.seldavik.quotationmaker.ui.fragment.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldavik.quotationmaker.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.radioEnglish = finder.castView(finder.findRequiredView(source, R.id.radioEnglish, "field 'radioEnglish'"), R.id.radioEnglish, "field 'radioEnglish'");
    target.radioGujarati = finder.castView(finder.findRequiredView(source, R.id.radioGujarati, "field 'radioGujarati'"), R.id.radioGujarati, "field 'radioGujarati'");
    target.radioGroupLanguage = finder.castView(finder.findRequiredView(source, R.id.radioGroupLanguage, "field 'radioGroupLanguage'"), R.id.radioGroupLanguage, "field 'radioGroupLanguage'");
    View view;
    // One lookup serves both the field and the click handler, so the message names both; the view
    // is also kept on the unbinder for clearing the listener later.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    // DebouncingOnClickListener passes clicks on to doClick while filtering rapid repeat clicks,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.radioHindi = finder.castView(finder.findRequiredView(source, R.id.radioHindi, "field 'radioHindi'"), R.id.radioHindi, "field 'radioHindi'");
    target.editTextCurrency = finder.castView(finder.findRequiredView(source, R.id.editTextCurrency, "field 'editTextCurrency'"), R.id.editTextCurrency, "field 'editTextCurrency'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
    private T target;

    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null below marks the unbinder as spent, so a repeated unbind fails here
      // instead of nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.radioEnglish = null;
      target.radioGujarati = null;
      target.radioGroupLanguage = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.radioHindi = null;
      target.editTextCurrency = null;
    }
  }
}
