/*
 * Binds a floating action item, a LinearLayout root that holds a floating action button and a
 * label, to typed fields. Both inflate overloads end in bind. bind casts the root to serve as
 * container and then looks up fab and label beneath it, throwing with the resource name of the
 * first one that is missing. container and getRoot refer to the same LinearLayout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

/**
 * ViewFloatingActionItemBinding.java
 *
 * Binding of view_floating_action_item.xml
 */
public final class ViewFloatingActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView label;

  private ViewFloatingActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FloatingActionButton fab,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation. Attachment through addView happens
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingActionItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // container is the root cast directly, not a found child, so a root that is not a
      // LinearLayout throws ClassCastException here before any lookup.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.fab;
      // Storing the ID first means a missing fab is reported by name on the error path.
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A binding is returned only after both lookups succeed, so fab and label are never null in
      // it.
      return new ViewFloatingActionItemBinding((LinearLayout) rootView, container, fab, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
