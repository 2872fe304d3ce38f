/*
 * Binds the settings screen's three language radio buttons, their group, the currency field, a
 * heading and the submit button onto the activity's fields. It routes clicks on the submit button
 * to onViewClicked. Each lookup requires the view to exist with the expected type, or binding
 * fails at that point. The returned unbinder sets every bound field back to null and removes the
 * submit listener. A second unbind throws IllegalStateException.
 */
package com.seldavik.quotationmaker.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldavik.quotationmaker.R;

public class SettingActivity$$ViewBinder<T extends com.seldavik.quotationmaker.ui.activity.setting.SettingActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.activity.setting.SettingActivity> implements Unbinder {
    /**
     * Becomes null after unbind, so it doubles as the already-unbound marker.
     */
    private T target;

    /**
     * Kept so the click listener can be detached from the exact view it was set on.
     */
    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after the fields are released, so if unbind(target) throws, a
      // retry is still allowed.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.radioEnglish = null;
      target.radioHindi = null;
      target.radioGujarati = null;
      target.radioGroupLanguage = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.editTextCurrency = null;
      target.textHeadingCurrencyId = null;
    }
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radioEnglish, "field 'radioEnglish'");
    target.radioEnglish = (RadioButton) finder.castView(view, R.id.radioEnglish, "field 'radioEnglish'");
    view = finder.findRequiredView(source, R.id.radioHindi, "field 'radioHindi'");
    target.radioHindi = (RadioButton) finder.castView(view, R.id.radioHindi, "field 'radioHindi'");
    view = finder.findRequiredView(source, R.id.radioGujarati, "field 'radioGujarati'");
    target.radioGujarati = (RadioButton) finder.castView(view, R.id.radioGujarati, "field 'radioGujarati'");
    view = finder.findRequiredView(source, R.id.radioGroupLanguage, "field 'radioGroupLanguage'");
    target.radioGroupLanguage = (RadioGroup) finder.castView(view, R.id.radioGroupLanguage, "field 'radioGroupLanguage'");
    // The description names both the field and the method, so a missing-view error shows that the
    // click handler also depends on this id.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (TextView) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    // Debounced so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.editTextCurrency, "field 'editTextCurrency'");
    target.editTextCurrency = (EditText) finder.castView(view, R.id.editTextCurrency, "field 'editTextCurrency'");
    view = finder.findRequiredView(source, R.id.textHeadingCurrencyId, "field 'textHeadingCurrencyId'");
    target.textHeadingCurrencyId = (AppCompatTextView) finder.castView(view, R.id.textHeadingCurrencyId, "field 'textHeadingCurrencyId'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
