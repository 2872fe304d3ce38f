/*
 * View binding for a previous-quotation list row. inflate inflates
 * R.layout.free_app_item_previous_quotation_list and hands the view to bind, which looks up the
 * two icons, the item container and the title by id. A binding is built only when all four are
 * found; otherwise bind throws a NullPointerException naming the first missing id. getRoot returns
 * the RelativeLayout the row was bound from.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class FreeAppItemPreviousQuotationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivRemoveQuotation;

  @NonNull
  public final RelativeLayout rlQuotationItemContainer;

  @NonNull
  public final TextView tvQuotationTitle;

  private FreeAppItemPreviousQuotationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivRemoveQuotation,
      @NonNull RelativeLayout rlQuotationItemContainer, @NonNull TextView tvQuotationTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivRemoveQuotation = ivRemoveQuotation;
    this.rlQuotationItemContainer = rlQuotationItemContainer;
    this.tvQuotationTitle = tvQuotationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeAppItemPreviousQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeAppItemPreviousQuotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so this returns the row itself
    // rather than the parent; the row is added afterwards.
    View root = inflater.inflate(R.layout.free_app_item_previous_quotation_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeAppItemPreviousQuotationListBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove_quotation;
      ImageView ivRemoveQuotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveQuotation == null) {
        break missingId;
      }

      id = R.id.rl_quotation_item_container;
      RelativeLayout rlQuotationItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotationItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_quotation_title;
      TextView tvQuotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; any other root type throws ClassCastException.
      return new FreeAppItemPreviousQuotationListBinding((RelativeLayout) rootView, ivArrowIcon,
          ivRemoveQuotation, rlQuotationItemContainer, tvQuotationTitle);
    }
    // If only iv_remove_quotation is absent, the lookup stops there, id is
    // R.id.iv_remove_quotation, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
