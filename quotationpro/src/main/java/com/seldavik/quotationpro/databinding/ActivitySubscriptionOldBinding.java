/*
 * Ties the subscription screen layout to Java fields and two bindable variables, a SessionManager
 * and a SubscriptionViewModel. Each inflate and bind overload that takes no component fetches
 * DataBindingUtil's default component and passes it to its deprecated sibling. Those siblings hand
 * the activity_subscription_old layout id to ViewDataBinding, which builds the concrete subclass.
 * The view fields are fixed once the constructor runs. The two variables are stored only through
 * the abstract setters that the subclass implements.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.session.SessionManager;
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel;

/**
 * Base type that callers hold; the concrete subclass fills the view fields and decides what the
 * bound variables change on screen.
 */
public abstract class ActivitySubscriptionOldBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final CardView cardRemainingQuotation;

    @NonNull
    public final LinearLayout dotsLinearLayout;

    @NonNull
    public final TextView labelFreeRemainingQuotations;

    @NonNull
    public final TextView labelReadTerms;

    @NonNull
    public final TextView labelSubscriptionMessage;

    @NonNull
    public final TextView labelTotalQuotations;

    @NonNull
    public final ProgressBar pbSubscribeButton;

    @NonNull
    public final RelativeLayout rlButton;

    @NonNull
    public final RecyclerView rvPlans;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Set through setSessionManager and read back by getSessionManager; it is null until a session
     * manager is set.
     */
    @Bindable
    protected SessionManager mSessionManager;

    /**
     * Set through setSubscriptionViewModel; it is null until a view model is set, and
     * getSubscriptionViewModel returns null in that case.
     */
    @Bindable
    protected SubscriptionViewModel mSubscriptionViewModel;

    /**
     * Only subclasses call this, passing views already located in the inflated layout;
     * _localFieldCount tells the ViewDataBinding base how many observable fields to track.
     */
    protected ActivitySubscriptionOldBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, Button btnSubscribe, CardView cardRemainingQuotation,
                                             LinearLayout dotsLinearLayout, TextView labelFreeRemainingQuotations,
                                             TextView labelReadTerms, TextView labelSubscriptionMessage,
                                             TextView labelTotalQuotations, ProgressBar pbSubscribeButton,
                                             RelativeLayout rlButton, RecyclerView rvPlans,
                                             ShimmerFrameLayout shimmerFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.cardRemainingQuotation = cardRemainingQuotation;
        this.dotsLinearLayout = dotsLinearLayout;
        this.labelFreeRemainingQuotations = labelFreeRemainingQuotations;
        this.labelReadTerms = labelReadTerms;
        this.labelSubscriptionMessage = labelSubscriptionMessage;
        this.labelTotalQuotations = labelTotalQuotations;
        this.pbSubscribeButton = pbSubscribeButton;
        this.rlButton = rlButton;
        this.rvPlans = rvPlans;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Implemented by the subclass, which stores the value in mSessionManager; null is accepted.
     */
    public abstract void setSessionManager(@Nullable SessionManager sessionManager);

    public abstract void setSubscriptionViewModel(@Nullable SubscriptionViewModel subscriptionViewModel);

    /**
     * Returns whatever the last setter call stored, with no copy.
     */
    @Nullable
    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    @Nullable
    public SubscriptionViewModel getSubscriptionViewModel() {
        return mSubscriptionViewModel;
    }

    /**
     * Chooses the default component, so inflate(inflater, parent, false) is the same as calling
     * the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivitySubscriptionOldBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the new layout is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivitySubscriptionOldBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscriptionOldBinding>inflateInternal(inflater,
                R.layout.activity_subscription_old, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and the caller must add its root view to
     * a hierarchy itself.
     */
    @NonNull
    public static ActivitySubscriptionOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false for attachToRoot to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivitySubscriptionOldBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscriptionOldBinding>inflateInternal(inflater,
                R.layout.activity_subscription_old, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from activity_subscription_old instead of
     * inflating a new one.
     */
    @NonNull
    public static ActivitySubscriptionOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast works only when the view came from this layout, because the layout id chooses which
     * binding class the base bind creates.
     */
    @NonNull
    @Deprecated
    public static ActivitySubscriptionOldBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (ActivitySubscriptionOldBinding) bind(component, view, R.layout.activity_subscription_old);
    }
}
