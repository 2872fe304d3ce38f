/*
 * Binds a layout that has no root of its own: its views are inflated directly into a parent
 * supplied by the caller, and the binding treats that parent as its root. For this reason there is
 * only one inflate overload, and it requires a non-null parent. bind looks up input and then label
 * under the given view, and it throws with the first missing ID's resource name.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

/**
 * ViewFilterInputBinding.java
 *
 * Binding of view_filter_input.xml
 */
public final class ViewFilterInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  private ViewFilterInputBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate with a non-null parent attaches the inflated views to that parent. They
    // become its children, which is why bind(parent) can find them.
    inflater.inflate(R.layout.view_filter_input, parent);
    // getRoot therefore returns the caller's parent, not a view created here.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterInputBinding bind(@NonNull View rootView) {

    int id;
    // id is recorded before each lookup so that a break reports the view that was actually
    // missing.
    missingId: {
      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view that contains both children
      // can be bound.
      return new ViewFilterInputBinding(rootView, input, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
