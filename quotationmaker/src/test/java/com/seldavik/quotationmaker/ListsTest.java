package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import org.junit.Test;

/**
 * The customer, product and terms tabs of the new quotation wizard: add, edit, select, delete.
 */
public class ListsTest extends AppTest {

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void customers() {
        View page = tab(dashboard(), 1).getView();
        click(page.findViewById(R.id.fab_switcher));
        Dialog add = dialog();
        click(add.findViewById(R.id.submitBtn));
        assertTrue(db.getListOfClient().isEmpty());
        type(add, R.id.editTextClientname, "Blue Tiles");
        type(add, R.id.editTextMobile, "5550111");
        click(add.findViewById(R.id.submitBtn));
        assertEquals("Blue Tiles", db.getListOfClient().get(0).getCustomerName());

        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_user));
        Dialog edit = dialog();
        assertEquals("Blue Tiles", text(edit, R.id.editTextClientname));
        type(edit, R.id.editTextClientname, "Blue Tiles Ltd");
        click(edit.findViewById(R.id.submitBtn));
        assertEquals("Blue Tiles Ltd", db.getListOfClient().get(0).getCustomerName());

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals("Blue Tiles Ltd", QuotationMaker.selectedCustomer.getCustomerName());

        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertTrue(db.getListOfClient().isEmpty());
        assertNull(QuotationMaker.selectedCustomer);
    }

    @Test
    public void productsWithDiscountAndGst() {
        View page = tab(dashboard(), 2).getView();
        click(page.findViewById(R.id.fab_switcher));
        Dialog add = dialog();
        type(add, R.id.editTextProductName, "Floor tile");
        type(add, R.id.editTextQuantity, "2");
        type(add, R.id.editTextPrice, "100");
        type(add, R.id.editTextDiscount, "10");
        type(add, R.id.editTextGST, "18");
        assertEquals("20.00", text(add, R.id.textViewDiscountInRuppes));
        assertEquals("32.40", text(add, R.id.textViewGSTInRuppes));
        assertEquals("Amount: 212.40 INR", text(add, R.id.textAmount));
        // the quantity type must be chosen
        click(add.findViewById(R.id.btnAddProduct));
        assertTrue(db.getProductList().isEmpty());
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(1);
        click(add.findViewById(R.id.btnAddProduct));
        Product stored = db.getProductList().get(0);
        assertEquals("Quantity", stored.getProductQuantityType());
        assertEquals("212.4", stored.getTotalPrice());
        assertEquals("20.0", stored.getProductDiscount());
        assertEquals("32.4", stored.getProductGSTINR());

        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_user));
        Dialog edit = dialog();
        type(edit, R.id.editTextGST, "");
        type(edit, R.id.editTextDiscount, "");
        assertEquals("Amount: 200.00 INR", text(edit, R.id.textAmount));
        click(edit.findViewById(R.id.btnAddProduct));
        assertEquals("200.0", db.getProductList().get(0).getTotalPrice());

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals(1, QuotationMaker.selectedProductList.size());
        assertEquals(1, prefs.getInt("selectedProduct", 0));
        assertEquals("Floor tile", db.getSelectedProductList().get(0).getProductName());

        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertTrue(db.getProductList().isEmpty());
        assertTrue(QuotationMaker.selectedProductList.isEmpty());
    }

    @Test
    public void terms() {
        View page = tab(dashboard(), 3).getView();
        click(page.findViewById(R.id.fab_switcher));
        type(dialog(), R.id.editTextTearm, "Valid for 30 days");
        click(dialog().findViewById(R.id.submitBtn));
        assertEquals("Valid for 30 days", db.getListOfTerm().get(0).getTermName());

        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_edit));
        type(dialog(), R.id.editTextTearm, "Valid for 15 days");
        click(dialog().findViewById(R.id.submitBtn));
        assertEquals("Valid for 15 days", db.getListOfTerm().get(0).getTermName());

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals(1, QuotationMaker.selectedTermList.size());
        assertEquals(1, prefs.getInt("select_term", 0));
        assertEquals(1, db.getSelectedTermList().size());

        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertTrue(db.getListOfTerm().isEmpty());
    }
}
