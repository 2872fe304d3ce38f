/*
 * Binds the report-export screen's views to a ReportExportViewModel. While the view model's export
 * result reports a loading status, it shows a progress bar and blanks the export button's text,
 * and it also sets translated hint texts on four inputs. Setting a view model, or a change in its
 * exportReportResult LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object lock and updates only the views those bits
 * cover. The constructor maps the layout into an array of eighteen views, hands them to the base
 * class and forces a full first pass through invalidateAll.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityReportExportBindingImpl extends ActivityReportExportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table places views that carry only an id at array slots 7 to 17; slots 0 to 6 hold
        // the root and the views this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerReportType, 7);
        sViewsWithIds.put(R.id.inputLabelReportFormat, 8);
        sViewsWithIds.put(R.id.spinnerReportFormat, 9);
        sViewsWithIds.put(R.id.labelSectionCustomer, 10);
        sViewsWithIds.put(R.id.labelSectionSalesperson, 11);
        sViewsWithIds.put(R.id.inputSalesperson, 12);
        sViewsWithIds.put(R.id.labelSectionReportStatus, 13);
        sViewsWithIds.put(R.id.labelSectionStartDate, 14);
        sViewsWithIds.put(R.id.labelSectionStartEnd, 15);
        sViewsWithIds.put(R.id.btnClearFilter, 16);
        sViewsWithIds.put(R.id.rlButtonUpdate, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressLoading;

    public ActivityReportExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the view array, slots 0 through 17, which matches the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReportExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 is used, for exportReportResult.
        // The casts fix which array slot each base-class view field receives, so moving views in
        // the layout means keeping these indexes in step.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.seldavik.quotationpro.utils.CustomSpinner) bindings[9]
            , (com.seldavik.quotationpro.utils.CustomSpinner) bindings[7]
            );
        // Resets the tags left on the bound views by mapping; the root and the progress bar get
        // the same treatment below.
        this.btnExport.setTag(null);
        this.inputCustomer.setTag(null);
        this.inputEndDate.setTag(null);
        this.inputReportStatus.setTag(null);
        this.inputStartDate.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLoading = (android.widget.ProgressBar) bindings[6];
        this.progressLoading.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before any binding pass can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which drops the all-ones start
                // value. 0x4 alone still passes the 0x7 mask in executeBindings, so the first pass
                // recomputes the button, the progress bar and the hints.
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
        // Only variable id 18 is accepted; any other id returns false, so the caller knows the
        // variable was not applied here.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 18, then schedules the rebind that re-reads
        // exportReportResult from the new view model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExportReportResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<kotlin.Pair<java.lang.String, java.io.File>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExportReportResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<kotlin.Pair<java.lang.String, java.io.File>>> ViewModelExportReportResult, int fieldId) {
        // Field id 0 means the LiveData emitted a new value as a whole; returning true asks the
        // base class to schedule a rebind.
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
        // Taking the snapshot and clearing it under the lock means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExportReportResultButtonTitle = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<kotlin.Pair<java.lang.String, java.io.File>>> viewModelExportReportResult = null;
        int viewModelExportReportResultIsLoadingViewVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel viewModel = mViewModel;
        boolean viewModelExportReportResultIsLoading = false;
        com.seldavik.quotationpro.data.remote.Resource<kotlin.Pair<java.lang.String, java.io.File>> viewModelExportReportResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelExportReportResultStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exportReportResult
                    viewModelExportReportResult = viewModel.getExportReportResult();
                }
                // When there is no view model this passes null, which drops any earlier observer
                // in slot 0, so a replaced view model stops driving the screen.
                updateLiveDataRegistration(0, viewModelExportReportResult);

                if (viewModelExportReportResult != null) {
                    // read viewModel.exportReportResult.getValue()
                    viewModelExportReportResultGetValue = viewModelExportReportResult.getValue();
                }

                if (viewModelExportReportResultGetValue != null) {
                    // read viewModel.exportReportResult.getValue().getStatus()
                    viewModelExportReportResultStatus = viewModelExportReportResultGetValue.getStatus();
                }

                // A null anywhere along the chain leaves isLoading false, so a missing view model
                // or an empty result shows the idle state.
                if (viewModelExportReportResultStatus != null) {
                    // read viewModel.exportReportResult.getValue().getStatus().isLoading()
                    viewModelExportReportResultIsLoading = viewModelExportReportResultStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExportReportResultIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.exportReportResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelExportReportResultIsLoadingViewVISIBLEViewGONE = ((viewModelExportReportResultIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExportReportResultIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !viewModel.exportReportResult.getValue().getStatus().isLoading()
                viewModelExportReportResultIsLoading = !viewModelExportReportResultIsLoading;
                // read !viewModel.exportReportResult.getValue().getStatus().isLoading() ? @string/report_export_button_apply : ""
                viewModelExportReportResultButtonTitle = ((viewModelExportReportResultIsLoading) ? (LocaleUtil.translate(this.btnExport.getResources().getString(R.string.report_export_button_apply))) : (""));
        }
        // Example: a Resource whose status reports loading gives isLoading true, so the progress
        // bar becomes VISIBLE and the button text becomes the empty string. Once the status stops
        // loading, the bar goes GONE and the translated apply label returns.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnExport, viewModelExportReportResultButtonTitle);
            this.progressLoading.setVisibility(viewModelExportReportResultIsLoadingViewVISIBLEViewGONE);
        }
        // The hints depend on no variable, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputCustomer.setHint(LocaleUtil.translate(this.inputCustomer.getResources().getString(R.string.report_export_input_hint_customer_name)));
            this.inputEndDate.setHint(LocaleUtil.translate(this.inputEndDate.getResources().getString(R.string.report_export_input_label_to_date)));
            this.inputReportStatus.setHint(LocaleUtil.translate(this.inputReportStatus.getResources().getString(R.string.report_export_input_label_status)));
            this.inputStartDate.setHint(LocaleUtil.translate(this.inputStartDate.getResources().getString(R.string.report_export_input_label_from_date)));
        }
    }
    // dirty flags: 0x1 exportReportResult, 0x2 viewModel, 0x4 static texts
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
