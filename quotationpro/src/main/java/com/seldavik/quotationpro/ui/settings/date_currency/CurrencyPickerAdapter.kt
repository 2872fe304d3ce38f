/*
 * Lists regions in a RecyclerView for picking a currency, showing each region's name, currency
 * code and a sample amount formatted for its locale, and passes taps to a ClickListener. An empty
 * list is drawn as one placeholder row. updateList and filterList replace the whole list and
 * redraw every row.
 */
package com.seldavik.quotationpro.ui.settings.date_currency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemCurrencyCodeBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class CurrencyPickerAdapter(private var list: List<RegionEntity>, private val clickListener: ClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the single placeholder row shown when list has no entries.
     */
    private val VIEW_TYPE_EMPTY = 1
    private var VIEW_TYPE_ITEM = 0

    init {
        setHasStableIds(true)
    }

    /**
     * Binds one region row. The click handler is set again on every bind, so a reused holder
     * reports the region it now shows.
     */
    inner class ViewHolder(var itemBinding: ItemCurrencyCodeBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(region: RegionEntity) {
            itemBinding.labelName.text = region.name

            itemBinding.labelCurrency.text = region.currencyCode

            // Regions without a locale get a blank amount; the blank also clears text left over
            // from a reused row.
            if(!region.locale.isNullOrEmpty()) {
                // The same fixed sample number is passed with each region's locale to
                // CurrencyUtils, so rows differ only in how their locale renders it.
                val amount = CurrencyUtils.numberToCurrencyStringByLocale(999999.1234, region.locale!!)
                itemBinding.labelAmount.text = amount
            } else {
                itemBinding.labelAmount.text = ""
            }

            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(region)
            }
        }
    }

    inner class EmptyViewHolder(var itemBinding: EmptyItemBinding): RecyclerView.ViewHolder(itemBinding.root) {

        fun bind() {

        }
    }

    interface ClickListener {
        fun onItemClick(region: RegionEntity)
    }

    /**
     * All positions share one type: EMPTY when list is empty, otherwise ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if(list.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            VIEW_TYPE_ITEM -> {
                ViewHolder(ItemCurrencyCodeBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_EMPTY -> {
                EmptyViewHolder(EmptyItemBinding.inflate(inflater, parent, false))
            }

            else -> {
                // Unknown view types fall back to a region row.
                ViewHolder(ItemCurrencyCodeBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * With an empty list the only position maps to EmptyViewHolder, so list[position] is read only
     * when list has entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if(holder is ViewHolder) {
           holder.bind(list[position])
       } else if(holder is EmptyViewHolder) {
           holder.bind()
       }
    }

    /**
     * Ids are positions, so a row's stable id follows its place in the list, not the region shown
     * there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // Returns 1 for an empty list so that the placeholder row from getItemViewType gets drawn.
        return if(list.isNotEmpty()) list.size else 1
    }

    fun updateList(list: List<RegionEntity>) {
        this.list = list
        // notifyDataSetChanged rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * Works the same as updateList: the caller passes the already filtered subset, which replaces
     * the current list.
     */
    fun filterList(filterList: List<RegionEntity>) {
        this.list = filterList
        notifyDataSetChanged()
    }
}
