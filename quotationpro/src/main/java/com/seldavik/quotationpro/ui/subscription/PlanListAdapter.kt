/*
 * Renders subscription plans in a RecyclerView, where an entry with a non-null planTypeHeader
 * becomes a section title row and every other entry becomes a plan card. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the entry
 * to HeaderAdapter or ViewHolder. Plan cards take price, validity, type, active state and
 * subscribe button look from SubscriptionUtils, and parse the plan's description JSON for a
 * subtitle. updateList swaps the entries and the last subscription together and rebinds every row,
 * and clicks go to the ClickListener with the row's position and plan.
 */
package com.seldavik.quotationpro.ui.subscription

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult.LastSubscription
import com.seldavik.quotationpro.data.model.remote.subscription.PlanDescription
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanBinding
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanHeaderBinding
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

class PlanListAdapter(
    private val context: Context,
    private var list: List<SubscriptionPlanWithPricing>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only in updateList and read by isLastSubscriptionMatching and the expired-label
     * branch of ViewHolder.bind.
     */
    private var lastSubscription: LastSubscription? = null
    /**
     * View type codes: 1 marks a header row and 0 a plan card; onCreateViewHolder and
     * getItemViewType must agree on them.
     */
    private val ITEM_VIEW_TYPE_HEADER = 1
    private var ITEM_VIEW_TYPE_ITEM = 0

    /**
     * Both callbacks get the adapter position captured at bind time and the plan entry of that
     * row.
     */
    interface ClickListener {
        fun onItemClick(position: Int, plan: SubscriptionPlanWithPricing)
        fun onSubscribeButtonClick(
            position: Int,
            plan: SubscriptionPlanWithPricing,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the header code, including an unknown one, falls through to a
        // plan card.
        return if (viewType == ITEM_VIEW_TYPE_ITEM) {
            ViewHolder(
                ItemSubscriptionPlanBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
            HeaderAdapter(
                ItemSubscriptionPlanHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                ItemSubscriptionPlanBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, and both branches read list[position], so position must
        // lie inside the current list.
        if (viewHolder is ViewHolder) {
            viewHolder.bind(position, list[position])
        } else if (viewHolder is HeaderAdapter) {
            viewHolder.bindItem(position, list[position])
        }
    }

    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) list.size else 0
    }

    /**
     * An entry with planTypeHeader set renders as a header even if it also carries plan data; an
     * empty list yields the item type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            ITEM_VIEW_TYPE_ITEM
        } else if (list[position].planTypeHeader != null) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    fun updateList(
        list: List<SubscriptionPlanWithPricing>,
        lastSubscription: LastSubscription?
    ) {
        // Entries and lastSubscription are replaced in one call, then notifyDataSetChanged rebinds
        // every row so expiry labels reflect the new lastSubscription.
        this.list = list
        this.lastSubscription = lastSubscription
        notifyDataSetChanged()
    }

    private fun isLastSubscriptionMatching(plan: SubscriptionPlanWithPricing): Boolean {
        // True only when no base plan is active in App.businessSettings, the plan's id equals the
        // last subscription's planId, and the plan is of BASE type.
        return (!App.businessSettings.anyBasePlanActivated && this.lastSubscription?.planId == plan.subscriptionPlanEntity?.id && plan.subscriptionPlanEntity?.type == SubscriptionActivity.PlanType.BASE.type)
    }


    inner class HeaderAdapter(var itemBinding: ItemSubscriptionPlanHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindItem(position: Int, plan: SubscriptionPlanWithPricing) {
            itemBinding.labelHeader.text =
                plan.planTypeHeader?.titlecaseFirstCharIfItIsLowercase()

        }

    }

    inner class ViewHolder(var itemBinding: ItemSubscriptionPlanBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int, plan: SubscriptionPlanWithPricing) {

            // Plan Name
            itemBinding.labelPlanName.text = plan.subscriptionPlanEntity?.name

            // Without a valid plan id all three price labels are hidden, whatever pricing data the
            // entry holds.
            if (!SubscriptionUtils.isValidPlanIdAvailable(plan)) {
                // Hide price related to plan
                itemBinding.labelPlanPrice.gone()
                itemBinding.labelPlanValidity.gone()
                itemBinding.labelPlanType.gone()
            } else {
                // Plan price
                if (!plan.subscriptionPlanPricingEntity?.fmtPrice.isNullOrEmpty()) {
                    itemBinding.labelPlanPrice.text = plan.subscriptionPlanPricingEntity?.fmtPrice
                    itemBinding.labelPlanPrice.visible()
                } else {
                    itemBinding.labelPlanPrice.gone()
                }

                // Validity
                if (SubscriptionUtils.getPlanValidity(plan).isNotEmpty()) {
                    itemBinding.labelPlanValidity.text = SubscriptionUtils.getPlanValidity(plan)
                    itemBinding.labelPlanValidity.visible()
                } else {
                    itemBinding.labelPlanValidity.gone()
                }

                // Plan Type
                if (SubscriptionUtils.getPlanType(plan).isNotEmpty()) {
                    itemBinding.labelPlanType.text = SubscriptionUtils.getPlanType(plan)
                    itemBinding.labelPlanType.visible()
                } else {
                    itemBinding.labelPlanType.gone()
                }
            }

            // Description
            val detail =
                Gson().fromJson(
                    plan.subscriptionPlanEntity?.description,
                    PlanDescription::class.java
                )
            // Gson returns null for a null description, so detail is null and the subtitle row is
            // hidden.
            if (detail?.subTitle != null) {
                itemBinding.labelPlanDescription.visible()
                itemBinding.labelPlanDescription.text = detail.subTitle
            } else {
                itemBinding.labelPlanDescription.gone()
            }

            // Expiry date
            if (SubscriptionUtils.isPlanActivated(plan)) {
                itemBinding.labelPlanExpiryDate.visible()
                // endDate is in seconds and scaled to milliseconds for formatting, e.g.
                // 1,700,000,000 becomes 1,700,000,000,000; a null endDate becomes 0.
                val epoch = (plan.activeSubscriptionEntity?.endDate ?: 0L) * 1000L
                itemBinding.labelPlanExpiryDate.text =
                    itemBinding.labelPlanExpiryDate.context.getString(R.string.subscription_expiry_date_label) + ": " + DateTimeUtils.formatWithPattern(
                        epoch
                    )
                itemBinding.labelPlanExpiryDate.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.labelPlanExpiryDate.context,
                        R.color.text_color_orange
                    )
                )
            } else if (isLastSubscriptionMatching(plan)) {
                // Only reached for a plan that is not active, so this label describes the last
                // subscription of a base plan.
                val epoch = (lastSubscription?.endDate ?: 0L)
                // Compares in seconds: with endDate 1,000 and a clock of 2,000,000 ms, now is
                // 2,000 s, so 1,000 < 2,000 and the plan counts as expired.
                val isExpired = epoch < (System.currentTimeMillis() / 1_000)
                itemBinding.labelPlanExpiryDate.visible()
                if (isExpired) {
                    val formattedDate = DateTimeUtils.formatWithPattern(epoch * 1_000)
                    itemBinding.labelPlanExpiryDate.text =
                        itemBinding.labelPlanExpiryDate.context.getString(R.string.subscription_plan_expired) + ": " + formattedDate
                    itemBinding.labelPlanExpiryDate.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.labelPlanExpiryDate.context,
                            R.color.text_color_red
                        )
                    )
                } else {
                    itemBinding.labelPlanExpiryDate.text = "Expired Plan"
                    itemBinding.labelPlanExpiryDate.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.labelPlanExpiryDate.context,
                            R.color.text_color_red
                        )
                    )
                }

            } else {
                itemBinding.labelPlanExpiryDate.gone()
            }

            // Active plan
            if (SubscriptionUtils.isPlanActivated(plan)) {
                itemBinding.labelActivePlan.visible()
            } else {
                itemBinding.labelActivePlan.gone()
            }

            // Buttons
            val config: SubscriptionUtils.SubscribeButtonInfo =
                SubscriptionUtils.subscribeButtonTitle(context, plan, list)
            // Visibility, text, enabled state, tint and text colour all come from one
            // SubscribeButtonInfo built from this plan and the whole list.
            if (config.isVisible) itemBinding.btnSubscribe.visible() else itemBinding.btnSubscribe.gone()
            itemBinding.btnSubscribe.text = config.title
            itemBinding.btnSubscribe.isEnabled = config.isEnabled
            ViewCompat.setBackgroundTintList(
                itemBinding.btnSubscribe,
                ColorStateList.valueOf(config.backgroundTint)
            )
            itemBinding.btnSubscribe.setTextColor(config.titleTextColor)

            // Click Listener
            itemBinding.btnSubscribe.setOnClickListener {
                // Position is the one captured at bind; updateList rebinds all rows, so it matches
                // the current list after each update.
                clickListener.onSubscribeButtonClick(position, plan)
            }

            // A tap anywhere on the card container reports the plan, apart from the subscribe
            // button, which has its own callback.
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(position, plan)
            }
        }
    }
}
