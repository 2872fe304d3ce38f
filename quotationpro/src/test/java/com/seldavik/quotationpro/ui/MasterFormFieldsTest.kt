/*
 * Checks the field holders of the category, terms and salesperson forms, and the form adapter that
 * shows a product's additional fields. The adapter cases need no RecyclerView. They create one
 * view holder for a row's view type and bind it by hand. Then they type into the EditText that the
 * field's kind shows and read the values back from the field objects.
 */
package com.seldavik.quotationpro.ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.ui.category.CategoryFields
import com.seldavik.quotationpro.ui.category.CategoryFields.CategoryError
import com.seldavik.quotationpro.ui.salesperson.SalespersonFields
import com.seldavik.quotationpro.ui.salesperson.SalespersonFields.SalespersonError
import com.seldavik.quotationpro.ui.terms.TermsFields
import com.seldavik.quotationpro.ui.terms.TermsFields.TermsError
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checks the category, terms and salesperson forms run before anything is sent, and the product form's additional
 * fields, which keep what is typed in each, an emptied one included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MasterFormFieldsTest {

    @Test
    fun categoryAndTermNeedText() {
        assertEquals(CategoryError.emptyName(), CategoryFields("").isValidForUpdate())
        assertEquals(CategoryError.none(), CategoryFields("Tiles").isValidForUpdate())
        assertEquals(TermsError.emptyName(), TermsFields("").isValidForUpdate())
        assertEquals(TermsError.none(), TermsFields("Payment within 30 days").isValidForUpdate())
    }

    /**
     * Arguments are name, email and phone. The first case fails the name while the email is also
     * bad, and the third fails the email while the phone is short. So the name is checked before
     * the email, and the email before the phone.
     */
    @Test
    fun salespersonReportsTheFirstFailingFieldInOrder() {
        assertEquals(SalespersonError.emptyName(), SalespersonFields("", "bad", "").isValidForUpdate())
        assertEquals(SalespersonError.emptyEmail(), SalespersonFields("Asha", "", "").isValidForUpdate())
        assertEquals(SalespersonError.invalidEmail(), SalespersonFields("Asha", "asha@", "98").isValidForUpdate())
        assertEquals(SalespersonError.emptyPhoneNo(), SalespersonFields("Asha", "asha@shop.in", "").isValidForUpdate())
        assertEquals(SalespersonError.none(), SalespersonFields("Asha", "asha@shop.in", "9876543210").isValidForUpdate())
    }

    /**
     * Binding the same holder to row 0 and then to row 1 copies what a scrolled list does with a
     * recycled row. Typing afterwards must leave the first field at its original text, so whatever
     * the input reports to has to follow the latest binding.
     */
    @Test
    fun aRecycledAdditionalFieldWritesOnlyTheFieldItShows() {
        // one row of each kind, scrolled from the first field to the second, then typed in
        kinds.forEach { (type, input) ->
            val fields = arrayListOf(field(1, type, "12"), field(2, type, "34"))
            // The adapter is given the very list that the assertions read, so the values checked
            // are the ones it wrote into those objects.
            val adapter = FormAdapter(fields)
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            adapter.bindViewHolder(holder, 1)
            holder.itemView.findViewById<EditText>(input).setText("56")
            assertEquals(type, listOf("12", "56"), fields.map { it.value })
        }
    }

    @Test
    fun aClearedAdditionalFieldKeepsNoOldText() {
        kinds.forEach { (type, input) ->
            val fields = arrayListOf(field(1, type, "12"))
            val adapter = FormAdapter(fields)
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            holder.itemView.findViewById<EditText>(input).setText("")
            assertEquals(type, "", fields.single().value)
        }
    }

    /** A row of each kind of additional field, with the input that it shows. */
    private val kinds = listOf("string" to R.id.inputText, "int" to R.id.inputTextNumeric, "text" to R.id.inputMultilineText)

    /**
     * A getter, so each read builds a new parent. The rows are inflated from its context, and the
     * Material inputs in them need the app's Material theme wrapped around the application
     * context.
     */
    private val parent get() = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_QuotationPRO))

    /**
     * Every field in a run gets the same type. The id is also worked into two text arguments,
     * field1 and Field 1 for id 1. The value is the text the cases read back, and the other
     * optional arguments are null.
     */
    private fun field(id: Long, type: String, value: String) =
        AdditionalFormFields(id, "field$id", "Field $id", type, null, value, null, null, null, null, null)
}
