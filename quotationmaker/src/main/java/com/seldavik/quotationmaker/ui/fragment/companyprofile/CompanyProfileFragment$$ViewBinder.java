/*
 * Binds each view field of CompanyProfileFragment to its view in the given source, looked up by
 * resource id. It also routes clicks on the submit button to the fragment's onViewClicked. bind
 * fills the fields in one pass through the Finder and returns an InnerUnbinder, which later nulls
 * those same fields and keeps the submit view so it can detach that view's listener. unbind may
 * run only once per bind, because a second call throws.
 */
package com.seldavik.quotationmaker.ui.fragment.companyprofile;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.seldavik.quotationmaker.R;

public class CompanyProfileFragment$$ViewBinder<T extends com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder. The unbinder is
    // created before any lookup so the submit view can be stored in it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView raises an error naming the field when the id is absent from the source, and
    // castView raises one when the view is not the expected type. A layout missing any of these
    // ids therefore stops binding at that field.
    target.edtTextCompanyName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextCompanyName, "field 'edtTextCompanyName'"), R.id.editTextCompanyName, "field 'edtTextCompanyName'");
    target.editTextMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextMobile, "field 'editTextMobile'"), R.id.editTextMobile, "field 'editTextMobile'");
    target.editTextWebsite = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextWebsite, "field 'editTextWebsite'"), R.id.editTextWebsite, "field 'editTextWebsite'");
    target.editTextAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextAddress, "field 'editTextAddress'"), R.id.editTextAddress, "field 'editTextAddress'");
    target.editTextCity = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextCity, "field 'editTextCity'"), R.id.editTextCity, "field 'editTextCity'");
    target.editTextCountry = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextCountry, "field 'editTextCountry'"), R.id.editTextCountry, "field 'editTextCountry'");
    target.editTextZipCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextZipCode, "field 'editTextZipCode'"), R.id.editTextZipCode, "field 'editTextZipCode'");
    View view;
    // The submit view is looked up once and used three ways: it is cast into the field, stored in
    // the unbinder, and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (AppCompatTextView) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editTextEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextEmail, "field 'editTextEmail'"), R.id.editTextEmail, "field 'editTextEmail'");
    target.editTextGst = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextGst, "field 'editTextGst'"), R.id.editTextGst, "field 'editTextGst'");
    target.ivLogo = (CircularImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'");
    target.editTextPersonName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editTextPersonName, "field 'editTextPersonName'"), R.id.editTextPersonName, "field 'editTextPersonName'");
    target.ivLogoAdd = (CircularImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLogoAdd, "field 'ivLogoAdd'"), R.id.ivLogoAdd, "field 'ivLogoAdd'");
    target.ivSignatureAdd = (CircularImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSignatureAdd, "field 'ivSignatureAdd'"), R.id.ivSignatureAdd, "field 'ivSignatureAdd'");
    target.ivSingture = (CircularImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSingture, "field 'ivSingture'"), R.id.ivSingture, "field 'ivSingture'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. The null target doubles as the flag that bindings were
   * cleared, and submitBtnView is package-visible so bind can fill it.
   */
  protected static class InnerUnbinder<T extends com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment> implements Unbinder {
    private T target;

    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. The second call then fails here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtTextCompanyName = null;
      target.editTextMobile = null;
      target.editTextWebsite = null;
      target.editTextAddress = null;
      target.editTextCity = null;
      target.editTextCountry = null;
      target.editTextZipCode = null;
      // The listener is removed through the stored view rather than the field. This stops a late
      // click from reaching the fragment after its fields are nulled.
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.editTextEmail = null;
      target.editTextGst = null;
      target.ivLogo = null;
      target.editTextPersonName = null;
      target.ivLogoAdd = null;
      target.ivSignatureAdd = null;
      target.ivSingture = null;
    }
  }
}
