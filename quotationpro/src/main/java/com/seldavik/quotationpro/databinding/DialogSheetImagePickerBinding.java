/*
 * Declares the typed handle for the image picker sheet: six view references fixed once at
 * construction, and static entry points that either inflate the dialog_sheet_image_picker layout
 * or attach to a view already inflated from it. The non-deprecated inflate and bind overloads fill
 * in the library's default binding component and delegate to the deprecated ones, which do the
 * work through the base class. The concrete subclass is the one that collects the views and calls
 * the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llPhotosVideo;

  @NonNull
  public final LinearLayout llRemoveImage;

  @NonNull
  public final LinearLayout llSignaturePad;

  @NonNull
  public final LinearLayout llViewImage;

  /**
   * Held as a plain View, not a LinearLayout, so only View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View viewLinePhotoVideo;

  protected DialogSheetImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCamera, LinearLayout llPhotosVideo, LinearLayout llRemoveImage, LinearLayout llSignaturePad, LinearLayout llViewImage, View viewLinePhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCamera = llCamera;
    this.llPhotosVideo = llPhotosVideo;
    this.llRemoveImage = llRemoveImage;
    this.llSignaturePad = llSignaturePad;
    this.llViewImage = llViewImage;
    this.viewLinePhotoVideo = viewLinePhotoVideo;
  }

  @NonNull
  public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout using root for layout params and adds the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogSheetImagePickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the returned view has no parent and takes no layout params from a
    // container.
    return ViewDataBinding.<DialogSheetImagePickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_image_picker, null, false, component);
  }

  public static DialogSheetImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSheetImagePickerBinding)bind(component, view, R.layout.dialog_sheet_image_picker);
  }
}
