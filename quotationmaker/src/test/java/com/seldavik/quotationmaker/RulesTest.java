/*
 * Two tests check state the app keeps between runs. The first writes a version-8 database by hand
 * with raw SQL, so the first use of db must upgrade it in place with its rows intact. The second
 * stores a selected product and a selection count. It then shows that opening the wizard's product
 * tab resets the database flag, the preference count and the in-memory list.
 */
package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import org.junit.Test;

/**
 * The rules the jobs rest on: the database upgrade, the selection flags, the wizard's guards.
 */
public class RulesTest extends AppTest {

    @Test
    public void upgradesAVersion8Database() {
        // The file is opened directly, not through db, so it holds only the tables and columns
        // written below.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("quotationmaker.db"), null);
        old.execSQL("CREATE TABLE product_table (key_id INTEGER PRIMARY KEY AUTOINCREMENT, product_name TEXT NOT NULL,"
                + " product_quantity TEXT, prodcut_price TEXT, product_discount TEXT, prodcut_quntity_type TEXT,"
                + " product_selected INTEGER, product_totalprice TEXT, product_timestamp TEXT)");
        old.execSQL("CREATE TABLE client_table (key__client_id INTEGER PRIMARY KEY AUTOINCREMENT, client_name TEXT NOT NULL,"
                + " client_mobile TEXT, client_email TEXT, client_address TEXT, client_city TEXT, client_country TEXT,"
                + " client_zipcode TEXT, client_timestamp TEXT)");
        old.execSQL("CREATE TABLE tearm_table (tearm_id INTEGER PRIMARY KEY AUTOINCREMENT, tearm_name TEXT NOT NULL,"
                + " tearm_selected INTEGER, tearm_timestamp TEXT)");
        // The old product row has no GST column at all.
        old.execSQL("INSERT INTO product_table (product_name, product_quantity, prodcut_price, product_selected,"
                + " product_totalprice) VALUES ('Tile', '2', '50', 0, '100')");
        old.execSQL("INSERT INTO client_table (client_name) VALUES ('Old customer')");
        // The version stored in the file is what the helper compares with its own when the file is
        // first opened.
        old.setVersion(8);
        old.close();

        // The first query through db meets the version-8 file, so the upgrade runs here and the
        // old row must survive it.
        Product product = db.getProductList().get(0);
        assertEquals("Tile", product.getProductName());
        assertNull(product.getProductGST());
        Customer customer = new Customer();
        customer.setCustomerName("New customer");
        customer.setCustomerComapanyName("Blue Tiles");
        db.addClient(customer);
        // The list returns the new customer first. The upgraded row comes second, with a null
        // company name.
        assertEquals("Blue Tiles", db.getListOfClient().get(0).getCustomerComapanyName());
        assertNull(db.getListOfClient().get(1).getCustomerComapanyName());
    }

    @Test
    public void aNewQuotationClearsTheEarlierSelection() {
        Product product = new Product();
        product.setProductName("Tile");
        product.setProductQuantity("1");
        product.setProductQuantityType("Quantity");
        product.setProductPrice("50");
        product.setTotalPrice("50");
        product.setProductId(db.addProduct(product));
        // Flag 2 is stored, but the selected list reports it as 1.
        product.setSelected(2);
        db.updateProductSelectedOrNot(product);
        assertEquals(1, db.getSelectedProductList().get(0).isSelected());
        // This stands for an earlier quotation under way: one product counted as chosen and
        // company data marked present.
        prefs.edit().putInt("selectedProduct", 1).putBoolean("company_data_available", true).commit();

        DashBoardActivity dashboard = dashboard();
        // QuotationMaker.productList is a static in-memory list, already filled once the dashboard
        // exists. Its flag is set so the reset can be seen there too.
        QuotationMaker.productList.get(0).setSelected(1);
        // Opening the product tab starts a new selection. The database flags, the count and the
        // in-memory flag all go back to 0.
        tab(dashboard, 2);
        assertTrue(db.getSelectedProductList().isEmpty());
        assertEquals(0, prefs.getInt("selectedProduct", -1));
        assertEquals(0, QuotationMaker.productList.get(0).isSelected());

        // the product tab asks for a customer first
        assertEquals(dashboard.getString(R.string.Client_Snack_Validate_Select),
                ((TextView) dialog().findViewById(R.id.alertTextView)).getText().toString());
    }
}
