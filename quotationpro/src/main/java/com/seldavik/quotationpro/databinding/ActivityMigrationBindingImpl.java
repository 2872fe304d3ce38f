/*
 * Binds the migration screen to a MigrationViewModel, setting the migrate button's text color and
 * a progress bar from three LiveData results: migrate data, login and company images. setViewModel
 * and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, reads each LiveData's current Resource status and then writes both views. The
 * progress bar is visible while any of the three is loading. The button text is white unless all
 * three report loading, and a null result or status counts as not loading.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken;
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.migration.MigrationViewModel;

public class ActivityMigrationBindingImpl extends ActivityMigrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are
        // not listed; the constructor casts them to the root layout, the migrate button and the
        // progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenViewpager, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.tabIndicator, 5);
        sViewsWithIds.put(R.id.btnPreviewPdf, 6);
        sViewsWithIds.put(R.id.labelSkip, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView2;

    public ActivityMigrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one more than the highest slot index, 7, used
        // in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMigrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observation slots, matching ids 0 to 2 in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (Button) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[5]
            );
        // Clears the tag on each view kept by this binding once mapBindings has located it.
        this.btnMigrate.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first bind, so the views
        // get values even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No other path sets bit 0x10. It passes every 0x1f test in executeBindings, so it
                // forces a full evaluation.
                mDirtyFlags = 0x10L;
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
        // Only variable id 18 is accepted. Any other id changes nothing and returns false, telling
        // the caller the variable was not handled.
        if (18 == variableId) {
            setViewModel((MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MigrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model as replaced. executeBindings then reads all three
            // LiveData from the new instance and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is migrate data, 1 is
        // company images and 2 is login. Each handler sets its own dirty bit: 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMigrateDataResult((LiveData<Resource<AuthToken>>) object, fieldId);
            case 1 :
                return onChangeViewModelMigrateCompanyImages((LiveData<Resource<BaseResponse<BusinessUpdateResponse>>>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginResult((LiveData<Resource<AuthToken>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMigrateDataResult(LiveData<Resource<AuthToken>> ViewModelMigrateDataResult, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMigrateCompanyImages(LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> ViewModelMigrateCompanyImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginResult(LiveData<Resource<AuthToken>> ViewModelLoginResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MigrationViewModel viewModel = mViewModel;
        int btnMigrateTextColor = 0;
        int progressVisibility = 0;
        boolean migrateDataIsLoading = false;
        boolean migrateDataNotLoading = false;
        boolean loginIsLoading = false;
        boolean loginNotLoading = false;
        boolean migrateOrLoginLoading = false;
        boolean migrateOrLoginNotLoading = false;
        boolean companyImagesIsLoading = false;
        boolean companyImagesNotLoading = false;

        // Any input bit from 0x1 to 0x10 re-reads migrate data. A null view model, LiveData, value
        // or status leaves migrateDataIsLoading false.
        if ((dirtyFlags & 0x1fL) != 0) {
                LiveData<Resource<AuthToken>> viewModelMigrateDataResult = null;
                if (viewModel != null) {
                    // read viewModel.migrateDataResult
                    viewModelMigrateDataResult = viewModel.getMigrateDataResult();
                }
                updateLiveDataRegistration(0, viewModelMigrateDataResult);
                Resource<AuthToken> viewModelMigrateDataResultValue = null;
                if (viewModelMigrateDataResult != null) {
                    viewModelMigrateDataResultValue = viewModelMigrateDataResult.getValue();
                }
                Status migrateDataStatus = null;
                if (viewModelMigrateDataResultValue != null) {
                    migrateDataStatus = viewModelMigrateDataResultValue.getStatus();
                }
                if (migrateDataStatus != null) {
                    migrateDataIsLoading = migrateDataStatus.isLoading();
                }
                // Bits 0x20 to 0x10000 exist only in the local copy. They record which branch each
                // condition took, so later blocks compute only the operands that a short-circuit
                // expression actually needs.
                if((dirtyFlags & 0x1fL) != 0) {
                    if(migrateDataIsLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                migrateDataNotLoading = !migrateDataIsLoading;
                if((dirtyFlags & 0x1fL) != 0) {
                    if(migrateDataNotLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        // When the first block ran, either 0x80 (migrate data not loading) or 0x8000 (migrate data
        // loading) is set, so login is read on each such pass. loginNotLoading matters only in the
        // loading case, because otherwise migrateOrLoginNotLoading is already true.
        if ((dirtyFlags & 0x8080L) != 0) {
                LiveData<Resource<AuthToken>> viewModelLoginResult = null;
                if (viewModel != null) {
                    // read viewModel.loginResult
                    viewModelLoginResult = viewModel.getLoginResult();
                }
                updateLiveDataRegistration(2, viewModelLoginResult);
                Resource<AuthToken> viewModelLoginResultValue = null;
                if (viewModelLoginResult != null) {
                    viewModelLoginResultValue = viewModelLoginResult.getValue();
                }
                Status loginStatus = null;
                if (viewModelLoginResultValue != null) {
                    loginStatus = viewModelLoginResultValue.getStatus();
                }
                if (loginStatus != null) {
                    loginIsLoading = loginStatus.isLoading();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    loginNotLoading = !loginIsLoading;
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
                // Worked example with nothing loading: migrateDataIsLoading and loginIsLoading are
                // both false, so migrateOrLoginLoading is false (bit 0x20) and
                // migrateOrLoginNotLoading is true (bit 0x4000).
                migrateOrLoginLoading = migrateDataIsLoading ? true : loginIsLoading;
                migrateOrLoginNotLoading = migrateDataNotLoading ? true : loginNotLoading;
                if((dirtyFlags & 0x1fL) != 0) {
                    if(migrateOrLoginLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1fL) != 0) {
                    if(migrateOrLoginNotLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }

        // Company images are read only when migrate-or-login loading is false (0x20) or
        // migrate-or-login not-loading is false (0x2000). Those are the cases where its status can
        // change anyLoading or whiteText.
        if ((dirtyFlags & 0x2020L) != 0) {
                LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> migrateCompanyImages = null;
                if (viewModel != null) {
                    // read viewModel.migrateCompanyImages
                    migrateCompanyImages = viewModel.getMigrateCompanyImages();
                }
                updateLiveDataRegistration(1, migrateCompanyImages);
                Resource<BaseResponse<BusinessUpdateResponse>> migrateCompanyImagesValue = null;
                if (migrateCompanyImages != null) {
                    migrateCompanyImagesValue = migrateCompanyImages.getValue();
                }
                Status migrateCompanyImagesStatus = null;
                if (migrateCompanyImagesValue != null) {
                    migrateCompanyImagesStatus = migrateCompanyImagesValue.getStatus();
                }
                if (migrateCompanyImagesStatus != null) {
                    companyImagesIsLoading = migrateCompanyImagesStatus.isLoading();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    companyImagesNotLoading = !companyImagesIsLoading;
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
                // Continuing the idle example, companyImagesIsLoading is false. anyLoading becomes
                // false, so the progress bar is GONE, and whiteText becomes true, so the text is
                // white.
                boolean anyLoading = migrateOrLoginLoading ? true : companyImagesIsLoading;
                boolean whiteText = migrateOrLoginNotLoading ? true : companyImagesNotLoading;
                if((dirtyFlags & 0x1fL) != 0) {
                    if(anyLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1fL) != 0) {
                    if(whiteText) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // progress bar is shown while any request is loading
                progressVisibility = anyLoading ? View.VISIBLE : View.GONE;
                // The color resource is resolved through the button's own context.
                btnMigrateTextColor = getColorFromResource(btnMigrate, whiteText ? R.color.text_color_white : R.color.text_color_black);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
                // Both views are written only after every value above is computed, once per pass.
                this.btnMigrate.setTextColor(btnMigrateTextColor);
                this.mboundView2.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
