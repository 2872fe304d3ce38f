/*
 * Ties the terms list layout to Java fields and one bindable TermsViewModel. The fields cover a
 * search box, a tab row whose underline views sit in three linear layouts, a select-all toolbar,
 * the list, a shimmer placeholder and two action buttons. The inflate and bind overloads that take
 * no component supply DataBindingUtil's default component to their deprecated siblings. Those
 * siblings resolve R.layout.activity_terms_list through ViewDataBinding into the concrete
 * subclass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

/**
 * Callers hold this type, and the subclass supplies the views and the handling of the bound view
 * model.
 */
public abstract class ActivityTermsListBinding extends ViewDataBinding {

    /**
     * These public final fields are set once in the constructor and keep referring to the same
     * view objects for the life of the binding.
     */
    @NonNull
    public final RelativeLayout adContainerView;

    @NonNull
    public final CardView cardInputSearch;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final ExtendedFloatingActionButton fabDone;

    @NonNull
    public final FloatingActionButton fbAddTerm;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final TextView labelEdit;

    @NonNull
    public final TextView labelEmptyTerms;

    @NonNull
    public final TextView labelInvoice;

    @NonNull
    public final TextView labelPurchaseOrder;

    @NonNull
    public final TextView labelQuotation;

    @NonNull
    public final TextView labelSelectAll;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llInvoice;

    @NonNull
    public final LinearLayout llPurchaseOrder;

    @NonNull
    public final LinearLayout llQuotation;

    /**
     * llTab holds the three tab containers llQuotation, llInvoice and llPurchaseOrder, each of
     * which has a label and an underline view.
     */
    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final LinearLayout llTermsToolbar;

    @NonNull
    public final RecyclerView rvTerms;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Plain View objects are used here because only their presence and appearance are touched,
     * never widget-specific methods.
     */
    @NonNull
    public final View viewLineInvoice;

    @NonNull
    public final View viewLinePurchaseOrder;

    @NonNull
    public final View viewLineQuotation;

    /**
     * Stored by the subclass's setTermsViewModel and read by getTermsViewModel; it stays null
     * until a model is set.
     */
    @Bindable
    protected TermsViewModel mTermsViewModel;

    /**
     * Takes the views in declaration order, from adContainerView through viewLineQuotation. The
     * subclass must pass its array slots in exactly this order, or a view lands in the wrong field
     * or the cast fails.
     */
    protected ActivityTermsListBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, RelativeLayout adContainerView,
                                       CardView cardInputSearch, CheckBox cbSelectAll,
                                       ExtendedFloatingActionButton fabDone,
                                       FloatingActionButton fbAddTerm, EditText inputSearch,
                                       TextView labelEdit, TextView labelEmptyTerms, TextView labelInvoice,
                                       TextView labelPurchaseOrder, TextView labelQuotation,
                                       TextView labelSelectAll, LinearLayout llEdit, LinearLayout llInvoice,
                                       LinearLayout llPurchaseOrder, LinearLayout llQuotation,
                                       LinearLayout llTab, LinearLayout llTermsToolbar, RecyclerView rvTerms,
                                       ShimmerFrameLayout shimmerFrameLayout, View viewLineInvoice,
                                       View viewLinePurchaseOrder, View viewLineQuotation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardInputSearch = cardInputSearch;
        this.cbSelectAll = cbSelectAll;
        this.fabDone = fabDone;
        this.fbAddTerm = fbAddTerm;
        this.inputSearch = inputSearch;
        this.labelEdit = labelEdit;
        this.labelEmptyTerms = labelEmptyTerms;
        this.labelInvoice = labelInvoice;
        this.labelPurchaseOrder = labelPurchaseOrder;
        this.labelQuotation = labelQuotation;
        this.labelSelectAll = labelSelectAll;
        this.llEdit = llEdit;
        this.llInvoice = llInvoice;
        this.llPurchaseOrder = llPurchaseOrder;
        this.llQuotation = llQuotation;
        this.llTab = llTab;
        this.llTermsToolbar = llTermsToolbar;
        this.rvTerms = rvTerms;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.viewLineInvoice = viewLineInvoice;
        this.viewLinePurchaseOrder = viewLinePurchaseOrder;
        this.viewLineQuotation = viewLineQuotation;
    }

    /**
     * Implemented by the subclass; a null argument clears the stored model.
     */
    public abstract void setTermsViewModel(@Nullable TermsViewModel termsViewModel);

    @Nullable
    public TermsViewModel getTermsViewModel() {
        return mTermsViewModel;
    }

    /**
     * Fills in the default component and delegates to the four-argument overload.
     */
    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_terms_list. If attachToRoot is true the result is added to root;
     * otherwise root only shapes layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityTermsListBinding>inflateInternal(inflater,
                R.layout.activity_terms_list, root, attachToRoot, component);
    }

    /**
     * Produces a detached hierarchy by going through the two-argument overload, which passes a
     * null parent.
     */
    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as root and false as attachToRoot, so nothing is attached.
     */
    @NonNull
    @Deprecated
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityTermsListBinding>inflateInternal(inflater,
                R.layout.activity_terms_list, null, false, component);
    }

    /**
     * Binds an already inflated activity_terms_list view by delegating with the default component.
     */
    @NonNull
    public static ActivityTermsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTermsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind chooses the class from the layout id, so the view must come from this
        // layout for the cast to succeed.
        return (ActivityTermsListBinding) bind(component, view, R.layout.activity_terms_list);
    }
}
