/*
 * Connects the custom-settings screen to a CustomSettingsViewModel, showing the state of its
 * update-settings result on the save button and a progress bar. The constructor maps five views
 * and triggers a full refresh. setViewModel sets bit 0x2 and changes of the observed LiveData set
 * bit 0x1; each requests a rebind, and 0x4 marks a full refresh. executeBindings takes and clears
 * the bits under the lock, walks the null-guarded chain to the loading flag, and writes both
 * views.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityCustomSettingsBindingImpl extends ActivityCustomSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions sit at slots 3 and 4 by id; slots 1 and 2 are found
    // through layout tags.
    sViewsWithIds.put(R.id.llDisplayTotalType, 3);
    sViewsWithIds.put(R.id.labelSelectedDisplayTotalType, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ProgressBar progressBar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityCustomSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, save button at 1, progress bar at 2, container at 3 and label at
    // 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCustomSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the update-settings LiveData, observed as field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        );
    this.btnSave.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    setRootTag(root);
    // Called last so that every view field is assigned before the scheduled executeBindings uses
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting is enough because the 0x7 test in executeBindings treats 0x4 alone as a reason
      // to rebuild both views.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 18 is taken and cast to CustomSettingsViewModel; other ids return false.
    if (18 == variableId) {
      setViewModel((com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CustomSettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // A new view model's LiveData is observed only after executeBindings re-registers field 0.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUpdateSettingsResult((LiveData<Resource<BaseResponse<BusinessSettingsResponse>>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelUpdateSettingsResult(
      LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> viewModelUpdateSettingsResult,
      int fieldId) {
    // fieldId 0 marks the result value as changed with bit 0x1 and returns true so a rebind is
    // scheduled; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step means a change that arrives mid-pass sets new bits
    // and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CustomSettingsViewModel viewModel = mViewModel;
    java.lang.String viewModelUpdateSettingsResultButtontext = null;
    Resource<BaseResponse<BusinessSettingsResponse>> viewModelUpdateSettingsResultValue = null;
    int progressBarVisibility = 0;
    LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
    boolean viewModelUpdateSettingsResultValueLoading = false;
    Status viewModelUpdateSettingsResultValueStatus = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.updateSettingsResult
        viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
      }
      // Moves observation to the current LiveData on each pass; with no view model, null is
      // registered.
      updateLiveDataRegistration(0, viewModelUpdateSettingsResult);
      // Every link from the view model to the status is null-checked, so a missing one leaves
      // loading false.
      if (viewModelUpdateSettingsResult != null) {
        // read viewModel.updateSettingsResult.getValue()
        viewModelUpdateSettingsResultValue = viewModelUpdateSettingsResult.getValue();
      }
      if (viewModelUpdateSettingsResultValue != null) {
        // read viewModel.updateSettingsResult.getValue().status
        viewModelUpdateSettingsResultValueStatus = viewModelUpdateSettingsResultValue.getStatus();
      }
      if (viewModelUpdateSettingsResultValueStatus != null) {
        // read viewModel.updateSettingsResult.getValue().status.loading
        viewModelUpdateSettingsResultValueLoading = viewModelUpdateSettingsResultValueStatus.isLoading();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelUpdateSettingsResultValueLoading) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(!viewModelUpdateSettingsResultValueLoading) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.updateSettingsResult.getValue().status.loading ? "" : @string/business_button_update
      viewModelUpdateSettingsResultButtontext = ((viewModelUpdateSettingsResultValueLoading) ? "" : (LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))));
      // read viewModel.updateSettingsResult.getValue().status.loading ? View.VISIBLE : View.GONE
      progressBarVisibility = ((viewModelUpdateSettingsResultValueLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: loading true gives empty text and a VISIBLE progress bar; loading false or an
      // absent value gives the translated update label and GONE.
      TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultButtontext);
      this.progressBar.setVisibility(progressBarVisibility);
    }
  }
}
