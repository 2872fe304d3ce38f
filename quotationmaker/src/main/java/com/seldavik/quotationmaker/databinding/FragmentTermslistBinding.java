/*
 * Abstract binding for the fragment_termslist layout. It holds one final reference per view and
 * offers static inflate and bind entry points. Each inflate variant goes through inflateInternal
 * with the layout id, and bind goes through the base bind with that same id; the library then
 * creates the concrete binding, which fills these fields through the protected constructor. The
 * overloads that take no component use DataBindingUtil's default component.
 */
package com.seldavik.quotationmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;
public abstract class FragmentTermslistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutId;

  @NonNull
  public final FloatingActionButton fabSwitcher;

  @NonNull
  public final MultiSearchView multiSearchView;

  /**
   * The field name follows the layout id recyelviewid, so renaming that id in the layout renames
   * this field and breaks code that uses it.
   */
  @NonNull
  public final RecyclerView recyelviewid;

  @NonNull
  public final TextView textViewNoDataAvailable;
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * for this layout passes 0. The view arguments arrive already cast by the subclass.
   */
  protected FragmentTermslistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, CoordinatorLayout coordinatorLayoutId,
      FloatingActionButton fabSwitcher, MultiSearchView multiSearchView, RecyclerView recyelviewid,
      TextView textViewNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayoutId = coordinatorLayoutId;
    this.fabSwitcher = fabSwitcher;
    this.multiSearchView = multiSearchView;
    this.recyelviewid = recyelviewid;
    this.textViewNoDataAvailable = textViewNoDataAvailable;
  }

  @NonNull
  public static FragmentTermslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTermslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root still
    // supplies the layout params.
    return ViewDataBinding.<FragmentTermslistBinding>inflateInternal(inflater, R.layout.fragment_termslist, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentTermslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentTermslistBinding>inflateInternal(inflater, R.layout.fragment_termslist, null, false, bindingComponent);
  }

  public static FragmentTermslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermslistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from fragment_termslist. The binding returned is the one the mapper
    // creates for that layout id.
    return (FragmentTermslistBinding)bind(bindingComponent, view, R.layout.fragment_termslist);
  }
}
