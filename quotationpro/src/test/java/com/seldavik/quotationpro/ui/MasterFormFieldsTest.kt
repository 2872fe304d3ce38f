package com.seldavik.quotationpro.ui

import android.app.Application
import com.seldavik.quotationpro.ui.category.CategoryFields
import com.seldavik.quotationpro.ui.category.CategoryFields.CategoryError
import com.seldavik.quotationpro.ui.salesperson.SalespersonFields
import com.seldavik.quotationpro.ui.salesperson.SalespersonFields.SalespersonError
import com.seldavik.quotationpro.ui.terms.TermsFields
import com.seldavik.quotationpro.ui.terms.TermsFields.TermsError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks the category, terms and salesperson forms run before anything is sent. */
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

    @Test
    fun salespersonReportsTheFirstFailingFieldInOrder() {
        assertEquals(SalespersonError.emptyName(), SalespersonFields("", "bad", "").isValidForUpdate())
        assertEquals(SalespersonError.emptyEmail(), SalespersonFields("Asha", "", "").isValidForUpdate())
        assertEquals(SalespersonError.invalidEmail(), SalespersonFields("Asha", "asha@", "98").isValidForUpdate())
        assertEquals(SalespersonError.emptyPhoneNo(), SalespersonFields("Asha", "asha@shop.in", "").isValidForUpdate())
        assertEquals(SalespersonError.none(), SalespersonFields("Asha", "asha@shop.in", "9876543210").isValidForUpdate())
    }
}
