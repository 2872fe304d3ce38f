/*
 * Checks, under Robolectric, how stored tax, discount and yes/no setting values map to display
 * labels and defaults, and that the tax and discount choice sheet layouts carry label texts equal
 * to the enums' display values, read from the inflated views.
 */
package com.seldavik.quotationpro.ui.settings

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.seldavik.quotationpro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How stored document settings turn into the choices the settings screens show and save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRulesTest {

    @Test
    fun storedValuesShowTheirLabelOrTheDefault() {
        assertEquals("On Total", TaxTypeUtils.convertParamToDisplay("on_total", "per_item"))
        // A null stored value falls back to the default argument, here "per_item", which shows as
        // "Per Item".
        assertEquals("Per Item", TaxTypeUtils.convertParamToDisplay(null, "per_item"))
        // Even when both the stored value and the default are unrecognised, the discount label
        // comes out as "No Discount".
        assertEquals("No Discount", DiscountTypeUtils.convertParamToDisplay("unknown", "unknown"))
        // Only "0" reads as "No"; the next line shows that any other string, such as "abc", reads
        // as "Yes" with a default of true.
        assertEquals("No", BinarySettingUtils.convertParamToDisplay("0", true))
        assertEquals("Yes", BinarySettingUtils.convertParamToDisplay("abc", true))
        assertEquals(true, TaxTypeUtils.isPerItem(TaxTypeUtils.getDefaultParamValue("per_item")))
    }

    @Test
    fun sheetChoicesCarryTheLabelsTheScreensCompare() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val taxSheet = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_tax_type, null)
        val discountSheet = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_discount_type, null)
        fun label(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals(TaxType.NO_TAX.displayValue, label(taxSheet, R.id.labelNoTax))
        assertEquals(TaxType.PER_ITEM.displayValue, label(taxSheet, R.id.labelPerItemTax))
        assertEquals(TaxType.ON_TOTAL.displayValue, label(taxSheet, R.id.labelOnTotalTax))
        assertEquals(DiscountType.ON_TOTAL.displayValue, label(discountSheet, R.id.labelOnTotalDiscount))
    }
}
