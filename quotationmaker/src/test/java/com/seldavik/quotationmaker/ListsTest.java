package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The customer, product and terms tabs of the new quotation wizard: add, edit, select, delete.
 */
public class ListsTest extends AppTest {

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types into the tab's search field. */
    static void search(View page, String text) {
        ((TextView) ((ViewGroup) page.findViewById(R.id.multiSearchView)).getChildAt(0)).setText(text);
        idle();
    }

    /** The titles of the tab's rows, top first. */
    static List<String> titles(View page) {
        RecyclerView list = rows(page, R.id.recyelviewid);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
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
        click(page.findViewById(R.id.fab_switcher));
        type(dialog(), R.id.editTextClientname, "Arjun");
        click(dialog().findViewById(R.id.submitBtn));
        assertEquals(Arrays.asList("Arjun", "Blue Tiles"), titles(page));

        // with a search on, each action takes the row shown
        search(page, "blue");
        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_user));
        Dialog edit = dialog();
        assertEquals("Blue Tiles", text(edit, R.id.editTextClientname));
        type(edit, R.id.editTextClientname, "Blue Tiles Ltd");
        click(edit.findViewById(R.id.submitBtn));
        assertTrue(db.getListOfClient().stream().anyMatch(c -> c.getCustomerName().equals("Blue Tiles Ltd")));

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals("Blue Tiles Ltd", QuotationMaker.selectedCustomer.getCustomerName());
        search(page, "");
        assertEquals(Arrays.asList("Arjun", "Blue Tiles Ltd"), titles(page));
        assertFalse(QuotationMaker.customerList.get(0).isSelected());

        search(page, "blue");
        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertEquals(1, db.getListOfClient().size());
        assertEquals(Arrays.asList("Arjun"), titles(page));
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
        click(page.findViewById(R.id.fab_switcher));
        type(add, R.id.editTextProductName, "Wall tile");
        type(add, R.id.editTextQuantity, "1");
        type(add, R.id.editTextPrice, "50");
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(1);
        click(add.findViewById(R.id.btnAddProduct));
        assertEquals(Arrays.asList("WALL TILE", "FLOOR TILE"), titles(page));

        // with a search on, each action takes the row shown
        search(page, "floor");
        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_user));
        Dialog edit = dialog();
        type(edit, R.id.editTextGST, "");
        type(edit, R.id.editTextDiscount, "");
        assertEquals("Amount: 200.00 INR", text(edit, R.id.textAmount));
        click(edit.findViewById(R.id.btnAddProduct));

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals(1, QuotationMaker.selectedProductList.size());
        assertEquals(1, prefs.getInt("selectedProduct", 0));
        assertEquals("Floor tile", db.getSelectedProductList().get(0).getProductName());
        assertEquals("200.0", db.getSelectedProductList().get(0).getTotalPrice());
        search(page, "");
        assertEquals(Arrays.asList("WALL TILE", "FLOOR TILE"), titles(page));
        assertEquals(0, QuotationMaker.productList.get(0).isSelected());

        search(page, "floor");
        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertEquals(1, db.getProductList().size());
        assertEquals(Arrays.asList("WALL TILE"), titles(page));
        assertTrue(QuotationMaker.selectedProductList.isEmpty());
    }

    @Test
    public void terms() {
        View page = tab(dashboard(), 3).getView();
        click(page.findViewById(R.id.fab_switcher));
        type(dialog(), R.id.editTextTearm, "Valid for 30 days");
        click(dialog().findViewById(R.id.submitBtn));
        assertEquals("Valid for 30 days", db.getListOfTerm().get(0).getTermName());
        click(page.findViewById(R.id.fab_switcher));
        type(dialog(), R.id.editTextTearm, "Prices in INR");
        click(dialog().findViewById(R.id.submitBtn));
        assertEquals(Arrays.asList("Prices in INR", "Valid for 30 days"), titles(page));
        // a row below an added term takes its own term
        click(rows(page, R.id.recyelviewid).getChildAt(1));
        assertEquals("Valid for 30 days", QuotationMaker.selectedTermList.get(0).getTermName());
        click(rows(page, R.id.recyelviewid).getChildAt(1));

        search(page, "valid");
        click(rows(page, R.id.recyelviewid).getChildAt(0).findViewById(R.id.img_edit));
        type(dialog(), R.id.editTextTearm, "Valid for 15 days");
        click(dialog().findViewById(R.id.submitBtn));
        assertTrue(db.getListOfTerm().stream().anyMatch(t -> t.getTermName().equals("Valid for 15 days")));

        click(rows(page, R.id.recyelviewid).getChildAt(0));
        assertEquals(1, QuotationMaker.selectedTermList.size());
        assertEquals(1, prefs.getInt("select_term", 0));
        assertEquals(1, db.getSelectedTermList().size());
        search(page, "");
        assertEquals(Arrays.asList("Prices in INR", "Valid for 15 days"), titles(page));
        assertEquals(0, QuotationMaker.termList.get(0).isSelected());

        search(page, "valid");
        rows(page, R.id.recyelviewid).getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.okTextView));
        assertEquals(1, db.getListOfTerm().size());
        assertEquals(Arrays.asList("Prices in INR"), titles(page));
    }
}
