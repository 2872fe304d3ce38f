/*
 * Holder for fields whose type the adapter does not recognize. It inflates the empty-state layout
 * and binds only through the base class, adding no behavior of its own.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemEmptyStateViewBinding

class EmptyStateViewHolder(private val binding: FormItemEmptyStateViewBinding) :
    BaseViewHolder(binding) {
    override fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
        super.bind(item, position, elements)
    }

    companion object {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val view =
                FormItemEmptyStateViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return EmptyStateViewHolder(view)
        }
    }
}
