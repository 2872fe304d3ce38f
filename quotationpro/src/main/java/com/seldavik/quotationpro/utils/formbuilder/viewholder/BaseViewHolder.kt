package com.seldavik.quotationpro.utils.formbuilder.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields

/**
 * Holder of one form field; the subclasses fill their views and write edits back into elements.
 */
abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
    }
}
