/*
 * Binds a dropdown form field. A text input shows the label as its hint and the stored value as
 * its text, and clicking it opens the spinner. Picking an item writes the chosen string into the
 * shared elements list and into the text input. The adapter and listener are rebuilt on every
 * bind, because a recycled holder may show a different field.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemSpinnerDropdownBinding
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.toEditable

class SpinnerViewHolder(val binding: FormItemSpinnerDropdownBinding) : BaseViewHolder(binding) {

    private lateinit var dataAdapter: NoPaddingArrayAdapter<String>

    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>
    ) {
        super.bind(item, position, elements)
        binding.textInput.setHint(item.label)
        // Forwards clicks to the spinner, so tapping the input opens the dropdown.
        binding.inputText.setOnClickListener { binding.spinner.performClick() }
        // A fresh adapter per bind shows this field's options. Null spinnerOptions give an empty
        // dropdown.
        dataAdapter = NoPaddingArrayAdapter(
            binding.spinner.context,
            android.R.layout.simple_list_item_1,
            item.spinnerOptions ?: arrayListOf()
        )
        binding.spinner.adapter = dataAdapter
        // Restores the stored value, so a row rebound after scrolling shows the earlier choice.
        binding.inputText.setText(item.value?.toEditable())
        // The listener captures this bind's position and list, so it writes only to the field
        // currently shown.
        binding.spinner.onItemSelectedEvenIfUnchangedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // The adapter holds Strings, so the cast matches. Writing to elements changes
                    // the list that FormAdapter.getAdditionFields returns.
                    val spinnerValue = binding.spinner.selectedItem as String
                    elements[position].value = spinnerValue
                    binding.inputText.setText(spinnerValue)
                }

                // Clearing the selection leaves the stored value untouched.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    companion object {
        fun create(parent: ViewGroup): SpinnerViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            val v = FormItemSpinnerDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpinnerViewHolder(v)
        }
    }

}
