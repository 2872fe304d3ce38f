/*
 * Renders subscription plans as cards in a RecyclerView, each with name, formatted price, an
 * optional expiry line, a description list parsed from JSON, and a highlight when the plan id
 * equals selectedPlanId. updateList replaces the list and redraws the cards, while
 * updateSelectedPlanId only stores the id, which takes effect on the next bind.
 * activatedPlanExpiryDate applies to all cards alike.
 */
package com.seldavik.quotationpro.ui.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.PlanDescription
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanOldBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class PlanListAdapterOld(
    private val context: Context,
    private var list: List<SubscriptionPlanWithPricing>,
    private var selectedPlanId: Int?,
    private val clickListener : ClickListener,
    private var selectedPosition: Int = 0,
) : RecyclerView.Adapter<PlanListAdapterOld.ViewHolder>()  {

    /**
     * Null or empty hides the expiry label on every card; otherwise all cards show this same date.
     */
    var activatedPlanExpiryDate : String? = null
    init {
        setHasStableIds(true)
    }

    var isClickable = true

    inner class ViewHolder(var itemBinding: ItemSubscriptionPlanOldBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

            private fun updateLayoutParamsToAllowHorizontalScrolling() {
                // The cast yields null outside a FlexboxLayoutManager, and then the params stay
                // unchanged.
                val layoutParams = itemView.layoutParams as? FlexboxLayoutManager.LayoutParams
                layoutParams?.apply {
                    // Zero shrink keeps each card at its own width instead of squeezing it into
                    // the row; FLEX_START with MATCH_PARENT height aligns cards from the top.
                    flexShrink = 0f
                    alignSelf = AlignItems.FLEX_START
                    height = FlexboxLayoutManager.LayoutParams.MATCH_PARENT
                }
            }

        fun bind(position:Int, plan: SubscriptionPlanWithPricing) {
            updateLayoutParamsToAllowHorizontalScrolling()
            with(itemBinding) {
                //title
                labelPlanName.text = plan.subscriptionPlanEntity?.name

                //Price
                labelPlanPrice.text = plan.subscriptionPlanPricingEntity?.fmtPrice

                //Expire date
                if(!activatedPlanExpiryDate.isNullOrEmpty())
                {
                    labelPlanExpiryDate.visible()
                    labelPlanExpiryDate.text = context.getString(R.string.subscription_expiry_date_label) + ": " + activatedPlanExpiryDate
                }
                else{
                    labelPlanExpiryDate.gone()
                }

                //Description
                val gson = Gson()
                // A null description makes Gson return null, so the description list is left
                // unset.
                val description = gson.fromJson(plan.subscriptionPlanEntity?.description, PlanDescription::class.java)

                val lines = description?.lines
                if (lines != null) {
                    val adapter = PlanDescriptionListAdapter(lines)
                    rvDescription.layoutManager = LinearLayoutManager(rvDescription.context)
                    rvDescription.adapter = adapter
                    // Taps on description rows are passed to the card via performClick.
                    adapter.onItemClick = {
                        container.performClick()
                    }
                }

                //Active plan highlight
                if(selectedPlanId == plan.subscriptionPlanEntity?.id)
                {
                    // A null selectedPlanId also matches a plan with no entity, as both sides are
                    // then null.
                    labelActivePlan.visible()
                    container.background = context.getDrawable(R.drawable.subscription_plan_item_card_highlighted)
                }
                else {
                    labelActivePlan.gone()
                    container.background = context.getDrawable(R.drawable.subscription_plan_item_card)

                }
                // An empty listener makes the card clickable, so taps, including forwarded ones,
                // are consumed with no further action.
                container.setOnClickListener { }
            }


        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSubscriptionPlanOldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(list: List<SubscriptionPlanWithPricing>) {
        this.list = list
        // notifyDataSetChanged rebinds all cards, which also picks up the current selectedPlanId.
        notifyDataSetChanged()
    }

    fun updateSelectedPlanId(selectedPlanId: Int?) {
        // Without a notify call, visible cards keep their old highlight until they are bound
        // again.
        this.selectedPlanId = selectedPlanId
    }

    interface ClickListener {
        fun onItemClick(position: Int, plan: SubscriptionPlanEntity)
    }




}
