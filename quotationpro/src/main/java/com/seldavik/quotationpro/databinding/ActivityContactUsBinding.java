/*
 * Offers typed handles to two buttons, three text labels and four RelativeLayout rows of the
 * activity_contact_us layout, plus static ways to obtain the binding. Overloads without a
 * component add DataBindingUtil's default and forward. Those with a component give the layout id
 * to ViewDataBinding, which builds the concrete subclass and passes its located views back here in
 * constructor order. Every field is final, so the views stay fixed for the binding's life.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Holds the id'd views of the activity_contact_us layout.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLetsChat;

  @NonNull
  public final Button btnSupportPin;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhoneNo;

  @NonNull
  public final TextView labelWebsite;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlLinkedIn;

  @NonNull
  public final RelativeLayout rlSkype;

  @NonNull
  public final RelativeLayout rlTwitter;

  /**
   * Nine views arrive in alphabetical name order; the subclass must cast each array slot to the
   * type at the same position here.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLetsChat,
      Button btnSupportPin,
      TextView labelEmail,
      TextView labelPhoneNo,
      TextView labelWebsite,
      RelativeLayout rlFacebook,
      RelativeLayout rlLinkedIn,
      RelativeLayout rlSkype,
      RelativeLayout rlTwitter) {
    // The local field count is passed through for the base class; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.btnSupportPin = btnSupportPin;
    this.labelEmail = labelEmail;
    this.labelPhoneNo = labelPhoneNo;
    this.labelWebsite = labelWebsite;
    this.rlFacebook = rlFacebook;
    this.rlLinkedIn = rlLinkedIn;
    this.rlSkype = rlSkype;
    this.rlTwitter = rlTwitter;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the next overload inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree whose root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-type binding found for this layout id to this class.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
