/*
 * Keeps the OTP verification screen in step with its VerifyOtpViewModel. Setting the view model,
 * or an emission from one of its observed LiveData values, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * affected LiveData. It re-registers observers on them and writes the results to the views. The
 * resend and verify results each drive a progress bar and a text that is blanked while loading.
 * The timer status decides whether the resend label is enabled. The fixed header texts are written
 * only on a full invalidation.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        // These views carry an id but no bound expression. The number is their slot in the
        // bindings array, after the tagged views that take slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputOtpCode, 9);
        sViewsWithIds.put(R.id.labelTimer, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Progress bar shown while the verify request is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Progress bar shown while the resend request is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill an array of 11 slots, one more than the highest slot
        // index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields this binding can observe, the local field ids 0 to 3
        // that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (com.seldavik.quotationpro.utils.otptextview.OtpTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnVerifyOtp.setTag(null);
        this.labelResendCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first full pass so every view gets its values before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough. 0x20 alone makes every group in executeBindings
                // run, because the masks 0x31, 0x32 and 0x34 and the fixed-text check all include
                // it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData emission not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id setVerifyOtpViewModel passes to notifyPropertyChanged. Any other id returns
        // false. The value is cast without a check, so an object of another type throws
        // ClassCastException.
        if (17 == variableId) {
            setVerifyOtpViewModel((com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVerifyOtpViewModel(@Nullable com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel VerifyOtpViewModel) {
        this.mVerifyOtpViewModel = VerifyOtpViewModel;
        synchronized(this) {
            // 0x10 marks the view model itself as new. All three LiveData groups test this bit, so
            // the next pass re-reads and re-registers every LiveData from the new model, or
            // unregisters them if it is null.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that the view model property has changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument each updateLiveDataRegistration call in
        // executeBindings passes. Case 0 is resendOtpResult, 1 is verifyOtpResult and 2 is
        // timerStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyOtpViewModelResendOtpResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeVerifyOtpViewModelVerifyOtpResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 2 :
                return onChangeVerifyOtpViewModelTimerStatus((androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus>) object, fieldId);
            case 3 :
                return onChangeVerifyOtpViewModelTimerStatus1((androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelResendOtpResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> VerifyOtpViewModelResendOtpResult, int fieldId) {
        // A LiveData observer reports every emission with fieldId 0. Any other id sets no bit and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 makes the next pass run the resend group, whose mask is 0x31.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelVerifyOtpResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> VerifyOtpViewModelVerifyOtpResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 makes the next pass run the verify group, whose mask is 0x32.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelTimerStatus(androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus> VerifyOtpViewModelTimerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 makes the next pass run the timer group, whose mask is 0x34.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelTimerStatus1(androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus> VerifyOtpViewModelTimerStatus1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them inside the lock. An emission that arrives while the
        // views are being written then sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default. A null view model, LiveData, Resource or Status
        // therefore gives isLoading false and STOPPED false, and the texts and visibilities below
        // follow from those defaults.
        int verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus> verifyOtpViewModelTimerStatus = null;
        boolean verifyOtpViewModelResendOtpResultGetValueStatusLoadingNot = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> verifyOtpViewModelResendOtpResult = null;
        com.seldavik.quotationpro.data.remote.Status verifyOtpViewModelVerifyOtpResultGetValueStatus = null;
        java.lang.String verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGoneInvisibleLabelResendCodeAndroidStringVerifyOtpResendNewCodeStatedefaultText = null;
        int verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingMboundView5VISIBLEMboundView5GONE = 0;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> verifyOtpViewModelResendOtpResultGetValue = null;
        com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus verifyOtpViewModelTimerStatusGetValue = null;
        com.seldavik.quotationpro.data.remote.Status verifyOtpViewModelResendOtpResultGetValueStatus = null;
        boolean verifyOtpViewModelResendOtpResultGetValueStatusLoading = false;
        boolean verifyOtpViewModelTimerStatusGetValueTimerStatusSTOPPED = false;
        boolean verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingNot = false;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> verifyOtpViewModelVerifyOtpResultGetValue = null;
        boolean verifyOtpViewModelVerifyOtpResultGetValueStatusLoading = false;
        java.lang.String verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingBtnVerifyOtpAndroidStringVerifyOtpButtonStatedefaultText = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> verifyOtpViewModelVerifyOtpResult = null;
        com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel verifyOtpViewModel = mVerifyOtpViewModel;

        // Enters when any of the three LiveData groups may need re-reading; each group below then
        // checks its own mask.
        if ((dirtyFlags & 0x37L) != 0) {


            // Resend group: runs when its LiveData emitted (0x1), the view model changed (0x10) or
            // a full pass was requested (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (verifyOtpViewModel != null) {
                    // read verifyOtpViewModel.resendOtpResult
                    verifyOtpViewModelResendOtpResult = verifyOtpViewModel.getResendOtpResult();
                }
                // Moves local field 0's observer to the current LiveData. Passing null only
                // unregisters, so a missing view model leaves nothing observed.
                updateLiveDataRegistration(0, verifyOtpViewModelResendOtpResult);


                if (verifyOtpViewModelResendOtpResult != null) {
                    // read verifyOtpViewModel.resendOtpResult.getValue()
                    verifyOtpViewModelResendOtpResultGetValue = verifyOtpViewModelResendOtpResult.getValue();
                }


                // A null Resource leaves the Status null, and isLoading then stays false.
                if (verifyOtpViewModelResendOtpResultGetValue != null) {
                    // read verifyOtpViewModel.resendOtpResult.getValue().status
                    verifyOtpViewModelResendOtpResultGetValueStatus = verifyOtpViewModelResendOtpResultGetValue.getStatus();
                }


                // For example, a status that reports loading gives isLoading true. The resend
                // label text then becomes an empty string and progress bar mboundView8 becomes
                // VISIBLE. Otherwise the label shows the translated resend string and the bar is
                // GONE.
                if (verifyOtpViewModelResendOtpResultGetValueStatus != null) {
                    // read verifyOtpViewModel.resendOtpResult.getValue().status.isLoading()
                    verifyOtpViewModelResendOtpResultGetValueStatusLoading = verifyOtpViewModelResendOtpResultGetValueStatus.isLoading();
                }
            if ((dirtyFlags & 0x31L) != 0) {
                if(verifyOtpViewModelResendOtpResultGetValueStatusLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read !verifyOtpViewModel.resendOtpResult.getValue().status.isLoading()
                verifyOtpViewModelResendOtpResultGetValueStatusLoadingNot = !verifyOtpViewModelResendOtpResultGetValueStatusLoading;
                // read verifyOtpViewModel.resendOtpResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGONE = ((verifyOtpViewModelResendOtpResultGetValueStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x31L) != 0) {
                if(verifyOtpViewModelResendOtpResultGetValueStatusLoadingNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !verifyOtpViewModel.resendOtpResult.getValue().status.isLoading() ? @string/verify_otp_resend_new_code : ""
                verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGoneInvisibleLabelResendCodeAndroidStringVerifyOtpResendNewCodeStatedefaultText = ((verifyOtpViewModelResendOtpResultGetValueStatusLoadingNot) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(labelResendCode.getResources().getString(R.string.verify_otp_resend_new_code))) : (""));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (verifyOtpViewModel != null) {
                    // read verifyOtpViewModel.verifyOtpResult
                    verifyOtpViewModelVerifyOtpResult = verifyOtpViewModel.getVerifyOtpResult();
                }
                // Local field 1 now tracks this LiveData, so its next emission sets bit 0x2.
                updateLiveDataRegistration(1, verifyOtpViewModelVerifyOtpResult);


                if (verifyOtpViewModelVerifyOtpResult != null) {
                    // read verifyOtpViewModel.verifyOtpResult.getValue()
                    verifyOtpViewModelVerifyOtpResultGetValue = verifyOtpViewModelVerifyOtpResult.getValue();
                }


                if (verifyOtpViewModelVerifyOtpResultGetValue != null) {
                    // read verifyOtpViewModel.verifyOtpResult.getValue().status
                    verifyOtpViewModelVerifyOtpResultGetValueStatus = verifyOtpViewModelVerifyOtpResultGetValue.getStatus();
                }


                // For example, while the verify request loads, btnVerifyOtp's text becomes an
                // empty string and mboundView5 is VISIBLE. When the status is not loading, or no
                // Resource has arrived yet, the button shows the translated verify text and the
                // bar is GONE.
                if (verifyOtpViewModelVerifyOtpResultGetValueStatus != null) {
                    // read verifyOtpViewModel.verifyOtpResult.getValue().status.isLoading()
                    verifyOtpViewModelVerifyOtpResultGetValueStatusLoading = verifyOtpViewModelVerifyOtpResultGetValueStatus.isLoading();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(verifyOtpViewModelVerifyOtpResultGetValueStatusLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read verifyOtpViewModel.verifyOtpResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingMboundView5VISIBLEMboundView5GONE = ((verifyOtpViewModelVerifyOtpResultGetValueStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !verifyOtpViewModel.verifyOtpResult.getValue().status.isLoading()
                verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingNot = !verifyOtpViewModelVerifyOtpResultGetValueStatusLoading;
            if ((dirtyFlags & 0x32L) != 0) {
                if(verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read !verifyOtpViewModel.verifyOtpResult.getValue().status.isLoading() ? @string/verify_otp_button : ""
                verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingBtnVerifyOtpAndroidStringVerifyOtpButtonStatedefaultText = ((verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingNot) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnVerifyOtp.getResources().getString(R.string.verify_otp_button))) : (""));
            }
            // Timer group: runs on 0x4, 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {


                if (verifyOtpViewModel != null) {
                    // read verifyOtpViewModel.timerStatus
                    verifyOtpViewModelTimerStatus = verifyOtpViewModel.getTimerStatus();
                }
                // Local field 2 now tracks the timer LiveData, so its emissions set bit 0x4.
                updateLiveDataRegistration(2, verifyOtpViewModelTimerStatus);


                // A null LiveData or a null value compares unequal to STOPPED, which leaves the
                // resend label disabled.
                if (verifyOtpViewModelTimerStatus != null) {
                    // read verifyOtpViewModel.timerStatus.getValue()
                    verifyOtpViewModelTimerStatusGetValue = verifyOtpViewModelTimerStatus.getValue();
                }


                // read verifyOtpViewModel.timerStatus.getValue() == TimerStatus.STOPPED
                verifyOtpViewModelTimerStatusGetValueTimerStatusSTOPPED = (verifyOtpViewModelTimerStatusGetValue) == (com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus.STOPPED);
            if((dirtyFlags & 0x34L) != 0) {
                if(verifyOtpViewModelTimerStatusGetValueTimerStatusSTOPPED) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
        }

            // Only the dirty groups write to their views, using the values computed above. Views
            // of clean groups keep their current state.
            if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyOtp, verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingBtnVerifyOtpAndroidStringVerifyOtpButtonStatedefaultText);
                this.mboundView5.setVisibility(verifyOtpViewModelVerifyOtpResultGetValueStatusLoadingMboundView5VISIBLEMboundView5GONE);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // The resend label is enabled exactly when the timer status is STOPPED.
                this.labelResendCode.setEnabled(verifyOtpViewModelTimerStatusGetValueTimerStatusSTOPPED);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelResendCode, verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGoneInvisibleLabelResendCodeAndroidStringVerifyOtpResendNewCodeStatedefaultText);
                this.mboundView8.setVisibility(verifyOtpViewModelResendOtpResultGetValueStatusLoadingViewVISIBLEViewGONE);
            }
        // Only a full pass (0x20) writes these fixed texts, because they depend on no view model
        // value. Each is read from resources and passed through LocaleUtil.translate.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.verify_otp_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.verify_otp_sub_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.verify_otp_enter_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView6.getResources().getString(R.string.verify_otp_resend_otp_message)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
