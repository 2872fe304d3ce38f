/*
 * SQLiteOpenHelper over a file whose name and version come from the caller. The helper calls
 * onCreate when the file has no stored version yet and onUpgrade when the stored version is below
 * the requested one, each inside the helper's own transaction.
 */
package com.seldavik.quotationpro.appfree.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the free app's database with the product, client and term tables under their stored
 * names. A fresh install gets the tables empty; older versions get the columns added since.
 */
public class AppFreeDatabase extends SQLiteOpenHelper {

    public AppFreeDatabase(Context context, String name, int version) {
        // A null cursor factory means standard cursors; the file is opened only by the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Prices, quantities, discounts and timestamps are TEXT, so sums and comparisons on them
        // need parsing after reading.
        db.execSQL("CREATE TABLE product_table (key_id INTEGER PRIMARY KEY AUTOINCREMENT, product_name TEXT NOT NULL, "
                + "product_quantity TEXT, prodcut_price TEXT, product_discount TEXT, product_discount_in_percentage TEXT, "
                + "prodcut_quntity_type TEXT, product_selected INTEGER, product_totalprice TEXT, product_gst TEXT, "
                + "product_gst_in_inr TEXT, product_timestamp TEXT);");
        db.execSQL("CREATE TABLE client_table (key__client_id INTEGER PRIMARY KEY AUTOINCREMENT, client_name TEXT NOT NULL, "
                + "client_company_name TEXT, client_mobile TEXT, client_email TEXT, client_address TEXT, client_city TEXT, "
                + "client_country TEXT, client_zipcode TEXT, client_timestamp TEXT);");
        db.execSQL("CREATE TABLE tearm_table (tearm_id INTEGER PRIMARY KEY AUTOINCREMENT, tearm_name TEXT NOT NULL, "
                + "tearm_selected INTEGER, tearm_timestamp TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both checks read only oldVersion: from 8 both blocks run, from 9 only the client_table
        // one, and from 10 or later neither, whatever newVersion is.
        if (oldVersion < 9) {
            // ADD COLUMN gives existing rows NULL in the new column, so older products read these
            // three values as null.
            db.execSQL("ALTER TABLE product_table ADD COLUMN product_gst string;");
            db.execSQL("ALTER TABLE product_table ADD COLUMN product_gst_in_inr string;");
            db.execSQL("ALTER TABLE product_table ADD COLUMN product_discount_in_percentage string;");
        }
        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE client_table ADD COLUMN client_company_name string;");
        }
    }
}
