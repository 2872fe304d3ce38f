/*
 * Binds the permission block layout, a FrameLayout root that holds a share button, a header label
 * and a message label, to typed fields. The inflate overloads build the tree and call bind. bind
 * looks up btnSharePermission, labelPermissionHeader and labelPermissionMessage in that order, and
 * stops at the first missing one to throw with its resource name. permissionRoot is the root
 * itself, so it and getRoot return the same FrameLayout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

/**
 * ViewPermissionBlockBinding.java
 *
 * Binding of view_permission_block.xml
 */
public final class ViewPermissionBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final TextView labelPermissionHeader;

  @NonNull
  public final TextView labelPermissionMessage;

  @NonNull
  public final FrameLayout permissionRoot;

  private ViewPermissionBlockBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSharePermission, @NonNull TextView labelPermissionHeader,
      @NonNull TextView labelPermissionMessage, @NonNull FrameLayout permissionRoot) {
    this.rootView = rootView;
    this.btnSharePermission = btnSharePermission;
    this.labelPermissionHeader = labelPermissionHeader;
    this.labelPermissionMessage = labelPermissionMessage;
    this.permissionRoot = permissionRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and joins parent only through addView. With attachToParent
    // true, parent therefore must be non-null.
    View root = inflater.inflate(R.layout.view_permission_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionBlockBinding bind(@NonNull View rootView) {

    int id;
    // Every lookup writes its ID to id before searching, so a break from this block leaves id
    // naming the absent view.
    missingId: {
      id = R.id.btnSharePermission;
      Button btnSharePermission = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSharePermission == null) {
        break missingId;
      }

      id = R.id.labelPermissionHeader;
      TextView labelPermissionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPermissionHeader == null) {
        break missingId;
      }

      id = R.id.labelPermissionMessage;
      TextView labelPermissionMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPermissionMessage == null) {
        break missingId;
      }

      // permissionRoot is cast only after all three lookups succeed. A root that is not a
      // FrameLayout therefore fails with ClassCastException only once the children have been
      // found.
      FrameLayout permissionRoot = (FrameLayout) rootView;

      return new ViewPermissionBlockBinding((FrameLayout) rootView, btnSharePermission,
          labelPermissionHeader, labelPermissionMessage, permissionRoot);
    }
    // The missing numeric ID is turned into its package:type/name form so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
