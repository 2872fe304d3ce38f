/*
 * Shows a form field in a numeric input and stores each edit in the list shared with FormAdapter.
 * Each bind swaps watchers in the same order as the multiline holder: it detaches the old watcher,
 * loads the value, and then attaches a new watcher tied to this position.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputNumericBinding
import com.seldavik.quotationpro.utils.extension.toEditable

/**
 * Numeric field holder with the same write-back rules as the multiline holder.
 */
class NumericViewHolder(private val binding: FormItemInputNumericBinding) : BaseViewHolder(binding) {

    /**
     * Null until the first bind, so the first bind has no watcher to remove.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
        super.bind(item, position, elements)
        binding.textInputNumeric.setHint(item.label)
        textWatcher?.let { binding.inputTextNumeric.removeTextChangedListener(it) }
        // No watcher is attached at this point, so showing the stored value writes nothing back.
        binding.inputTextNumeric.setText(item.value?.toEditable())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The text is kept as text rather than parsed; a cleared field stores empty text.
                elements[position].value = s?.toString()
            }

        }
        textWatcher = watcher
        // From here on, each change replaces elements[position].value, which getAdditionFields
        // then returns.
        binding.inputTextNumeric.addTextChangedListener(watcher)
    }

    companion object {
        fun create(parent: ViewGroup): NumericViewHolder {
            val v = FormItemInputNumericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NumericViewHolder(v)
        }
    }

}
