/*
 * Creates and migrates the SQLite database of products, clients and terms. On first open
 * SQLiteOpenHelper calls onCreate, which builds all three tables with their full current columns.
 * When the stored version is below DbConstant.DATABASE_VERSION it calls onUpgrade instead, which
 * adds the columns introduced since then with ALTER TABLE. Because the CREATE strings already list
 * those columns, a fresh file and an upgraded file end with the same column set, in a different
 * order.
 */
package com.seldavik.quotationmaker.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Run only by onUpgrade for files below version 10. SQLite fills the new column with NULL for
     * rows that already exist.
     */
    private static final String DATABASE_ALTER_CLIENT_COMAPNY_NAME =
            "ALTER TABLE " + DbConstant.TABLE_NAME_CLIENT + " ADD COLUMN " + DbConstant.KEY_CLIENT_COMPANY_NAME + " TEXT;";


    /**
     * These three product ALTERs run together for files below version 9. Each adds one nullable
     * TEXT column.
     */
    private static final String DATABASE_ALTER_PRODUCT_GST_IN_PER =
            "ALTER TABLE " + DbConstant.TABLE_NAME_PRODUCT + " ADD COLUMN " + DbConstant.KEY_PRODUCT_GST + " TEXT;";

    private static final String DATABASE_ALTER_PRODUCT_DISCOUNT_IN_RUPPES =
            "ALTER TABLE " + DbConstant.TABLE_NAME_PRODUCT + " ADD COLUMN " + DbConstant.KEY_PRODUCT_DISCOUNT_IN_PERCENTAGE + " TEXT;";

    private static final String DATABASE_ALTER_PRODUCT_GST_IN_RUPPES =
            "ALTER TABLE " + DbConstant.TABLE_NAME_PRODUCT + " ADD COLUMN " + DbConstant.KEY_PRODUCT_GST_IN_INR + " TEXT;";


    /**
     * Schema used by fresh installs. It already contains the three columns added by the version 9
     * ALTERs, so this list and those strings must stay in step. Prices, quantities and discounts
     * are kept as TEXT.
     */
    private String PRODUCT_DATABASE_SCHEMA = "CREATE TABLE " + DbConstant.TABLE_NAME_PRODUCT +
            " ("
            + DbConstant.KEY_PRODUCT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + DbConstant.KEY_PRODUCT_NAME + " TEXT NOT NULL, "
            + DbConstant.KEY_PRODUCT_QUANTITY + " TEXT, "
            + DbConstant.KEY_PRODUCT_PRICE + " TEXT, "
            + DbConstant.KEY_PRODUCT_DISCOUNT + " TEXT, "
            + DbConstant.KEY_PRODUCT_DISCOUNT_IN_PERCENTAGE + " TEXT, "
            + DbConstant.KEY_PRODUCT_QUANTITY_TYPE + " TEXT, "
            + DbConstant.KEY_PRODUCT_IS_SELECTED + " INTEGER, "
            + DbConstant.KEY_PRODUCT_TOTAL_PRICE + " TEXT, "
            + DbConstant.KEY_PRODUCT_GST + " TEXT, "
            + DbConstant.KEY_PRODUCT_GST_IN_INR + " TEXT, "

            + DbConstant.KEY_PRODUCT_TIMESTAMP
            + " TEXT);";

    /**
     * The company name column is already present here, so onCreate never needs the version 10
     * ALTER.
     */
    private String CLIENT_DATABASE_SCHEMA = "CREATE TABLE " + DbConstant.TABLE_NAME_CLIENT +
            " ("
            + DbConstant.KEY_CLIENT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + DbConstant.KEY_CLIENT_NAME + " TEXT NOT NULL, "
            + DbConstant.KEY_CLIENT_COMPANY_NAME + " TEXT, "

            + DbConstant.KEY_CLIENT_MOBILE + " TEXT, "
            + DbConstant.KEY_CLIENT_EMAIL + " TEXT, "
            + DbConstant.KEY_CLIENT_ADDRESS + " TEXT, "
            + DbConstant.KEY_CLIENT_CITY + " TEXT, "
            + DbConstant.KEY_CLIENT_COUNTRY + " TEXT, "
            + DbConstant.KEY_CLIENT_ZIP_CODE + " TEXT, "
            + DbConstant.KEY_CLIENT_TIMESTAMP
            + " TEXT);";


    private String TEARM_SCHEMA = "CREATE TABLE " + DbConstant.TABLE_TEARM +
            " ("
            + DbConstant.KEY_TEARM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + DbConstant.KEY_TEARM_NAME + " TEXT NOT NULL, "
            + DbConstant.KEY_TEARM_IS_SELECTED + " INTEGER, "
            + DbConstant.KEY_TEARM_TIMESTAMP
            + " TEXT);";


    /**
     * The null factory gives default cursors. The version constant decides whether opening the
     * file calls onCreate or onUpgrade.
     */
    public DbHelper(Context context) {
        super(context, DbConstant.DATABASE_NAME, null, DbConstant.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Each execSQL runs one statement. The three tables do not reference one another, so their
        // order does not matter.
        sqLiteDatabase.execSQL(PRODUCT_DATABASE_SCHEMA);
        sqLiteDatabase.execSQL(CLIENT_DATABASE_SCHEMA);
        sqLiteDatabase.execSQL(TEARM_SCHEMA);
        Log.i("PRAXINFODATABASE", "OnCreate");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // These are separate ifs, not else-if, so migrations accumulate. A file at version 8 gets
        // the three product columns and then the client column. A file at version 9 skips to the
        // second block only.
        if (oldVersion < 9) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_PRODUCT_GST_IN_PER);
            sqLiteDatabase.execSQL(DATABASE_ALTER_PRODUCT_GST_IN_RUPPES);
            sqLiteDatabase.execSQL(DATABASE_ALTER_PRODUCT_DISCOUNT_IN_RUPPES);
        }
        if (oldVersion < 10) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_CLIENT_COMAPNY_NAME);

        }

    }


}
