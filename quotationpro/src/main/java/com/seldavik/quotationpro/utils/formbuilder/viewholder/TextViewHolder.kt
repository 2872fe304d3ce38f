/*
 * Shows one form field as a labelled single-line input and copies every edit back into the shared
 * element list at the bound position. Each bind replaces the previous watcher before loading the
 * text, so a recycled holder writes only to the row it currently shows.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputSingleLineBinding
import com.seldavik.quotationpro.utils.extension.toEditable

/**
 * Single-line text field holder with the same write-back rules as the multiline holder.
 */
class TextViewHolder(private val binding: FormItemInputSingleLineBinding) : BaseViewHolder(binding) {

    private var textWatcher: TextWatcher? = null

    override fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
        super.bind(item, position, elements)
        binding.textInput.setHint(item.label)
        // The old watcher is removed before setText so that loading this row's text cannot be
        // written into the previous row's element.
        textWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        binding.inputText.setText(item.value?.toEditable())
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes by the position captured at bind time, not through item; a null Editable
                // stores null.
                elements[position].value = s?.toString()
            }
        }.also { binding.inputText.addTextChangedListener(it) }
    }

    companion object {
        fun create(parent: ViewGroup): TextViewHolder {
            val v = FormItemInputSingleLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextViewHolder(v)
        }
    }
}
