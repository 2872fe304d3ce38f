/*
 * Shows one form field as a multiline text input and copies every edit back into the field list
 * shared with FormAdapter. Each bind detaches the watcher left by the previous bind, loads the
 * field's stored value, and then attaches a new watcher, so a recycled view writes only to the
 * field it now shows.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputMultilineBinding
import com.seldavik.quotationpro.utils.extension.toEditable

/**
 * Multiline text field whose edits are stored as the field's value.
 */
class MultilineTextViewHolder(private val binding: FormItemInputMultilineBinding) :
    BaseViewHolder(binding) {
    /**
     * Kept so the next bind can detach it; otherwise a recycled holder would go on writing into
     * the field it showed before.
     */
    private var watcher: TextWatcher? = null

    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>
    ) {
        super.bind(item, position, elements)
        binding.textMultilineInput.setHint(item.label)
        // This must run before setText, or loading the new value would fire the old watcher and
        // copy this field's text into the previous field.
        watcher?.let { binding.inputMultilineText.removeTextChangedListener(it) }
        // A null value shows an empty field.
        binding.inputMultilineText.setText(item.value?.toEditable())
        // Writes go to elements at the position captured when this bind ran.
        val newWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                elements[position].value = s?.toString()
            }

        }
        // Attached only after setText, so loading the stored value does not itself count as an
        // edit.
        watcher = newWatcher
        binding.inputMultilineText.addTextChangedListener(newWatcher)
    }

    companion object {
        fun create(parent: ViewGroup): MultilineTextViewHolder {
            val view =
                FormItemInputMultilineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return MultilineTextViewHolder(view)
        }
    }
}
