/*
 * RecyclerView adapter that renders a list of AdditionalFormFields as a dynamic form. Each field's
 * type string picks a view-type constant, and that constant picks which holder factory builds the
 * row. Binding passes the whole list, so holders can write user input into
 * elements[position].value. setData refills that same list object in place, and getAdditionFields
 * returns it, so reading it yields the values entered so far.
 */
package com.seldavik.quotationpro.utils.formbuilder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.utils.Constants.AdditionFieldForm
import com.seldavik.quotationpro.utils.formbuilder.viewholder.EmptyStateViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.MultilineTextViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.NumericViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.SpinnerViewHolder
import com.seldavik.quotationpro.utils.formbuilder.viewholder.TextViewHolder

class FormAdapter(private val elements: List<AdditionalFormFields>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BendableAdapter {

    init {
        // With stable ids on, RecyclerView matches rows by getItemId, which here is each field's
        // id, so ids should be unique across the list.
        setHasStableIds(true)
    }

    companion object {
        const val EMPTY = 0
        const val TEXT_VIEW = 1
        const val NUMERIC_VIEW = 2
        const val MULTILINE = 3
        const val SPINNER_VIEW = 4
    }

    /**
     * A type string that matches none of the four values maps to EMPTY, so an unsupported field
     * still takes a row. For example, a field with the SPINNER value maps to 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            elements[position].type == AdditionFieldForm.ViewType.TEXT.value -> TEXT_VIEW
            elements[position].type == AdditionFieldForm.ViewType.NUMERIC.value -> NUMERIC_VIEW
            elements[position].type == AdditionFieldForm.ViewType.MULTI_LINE_TEXT.value -> MULTILINE
            elements[position].type == AdditionFieldForm.ViewType.SPINNER.value -> SPINNER_VIEW
            else -> EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TEXT_VIEW -> TextViewHolder.create(parent)
            NUMERIC_VIEW -> NumericViewHolder.create(parent)
            MULTILINE -> MultilineTextViewHolder.create(parent)
            SPINNER_VIEW -> SpinnerViewHolder.create(parent)
            else -> EmptyStateViewHolder.create(parent)
        }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not view type. Each holder gets the shared list so it can
        // update its own element.
        when (holder) {
            is TextViewHolder -> holder.bind(elements[position], position, elements)
            is NumericViewHolder -> holder.bind(elements[position], position, elements)
            is MultilineTextViewHolder -> holder.bind(elements[position], position, elements)
            is SpinnerViewHolder -> holder.bind(elements[position], position, elements)
            is EmptyStateViewHolder -> holder.bind(elements[position], position, elements)
            else -> Unit
        }
    }

    override fun setData(o: Any) {
        // The cast is unchecked, so element types are not verified. A non-List argument throws
        // ClassCastException.
        val list = o as List<AdditionalFormFields>
        setData(list)
    }

    fun setData(data: List<AdditionalFormFields>) {
        // The constructor list must really be an ArrayList. A read-only list such as one from
        // listOf() makes this cast throw.
        val list = elements as ArrayList<AdditionalFormFields>
        list.clear()
        list.addAll(data)
        // A full refresh rebinds every row, because no finer change information is tracked.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The position index comes from RecyclerView, which does not ask for ids when the list is
        // empty.
        return if (elements.isEmpty()) 0 else elements[position].id
    }

    // Returns all form fields with their current values
    fun getAdditionFields(): List<AdditionalFormFields> = elements

}
