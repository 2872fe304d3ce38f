/*
 * Holds the database file name, the schema version and every table and column name. DbHelper
 * builds all of its CREATE TABLE and ALTER TABLE statements from these strings, so a column name
 * changed here changes the SQL in both places at once.
 */
package com.seldavik.quotationmaker.data.db;

public class DbConstant {

    /**
     * File name that SQLiteOpenHelper opens, or creates, in the app's database directory.
     */
    public static final String DATABASE_NAME = "quotationmaker.db";

    public static final String TABLE_NAME_PRODUCT = "product_table";
    public static final String TABLE_NAME_CLIENT = "client_table";
    /**
     * Holds the term rows that DbHelper creates alongside the product and client tables.
     */
    public static final String TABLE_TEARM = "tearm_table";

    /**
     * Passed to SQLiteOpenHelper. When a device holds a file with a lower version, onUpgrade runs,
     * so each raise here needs a matching block in DbHelper.onUpgrade.
     */
    public static final int DATABASE_VERSION = 10;

    // Table Product column
    public static final String KEY_PRODUCT_ID = "key_id";
    public static final String KEY_PRODUCT_NAME = "product_name";
    /**
     * Existing database files already hold a column under this exact string, so editing the text
     * would point queries at a column those files lack.
     */
    public static final String KEY_PRODUCT_PRICE = "prodcut_price";
    public static final String KEY_PRODUCT_DISCOUNT = "product_discount";
    public static final String KEY_PRODUCT_QUANTITY = "product_quantity";
    /**
     * Created as an INTEGER column, while every other product value except the id is TEXT.
     */
    public static final String KEY_PRODUCT_IS_SELECTED = "product_selected";
    public static final String KEY_PRODUCT_QUANTITY_TYPE = "prodcut_quntity_type";
    public static final String KEY_PRODUCT_TOTAL_PRICE = "product_totalprice";
    /**
     * This column and the next two are added by ALTER TABLE for files below version 9.
     */
    public static final String KEY_PRODUCT_GST = "product_gst";
    public static final String KEY_PRODUCT_GST_IN_INR = "product_gst_in_inr";
    public static final String KEY_PRODUCT_DISCOUNT_IN_PERCENTAGE = "product_discount_in_percentage";

    public static final String KEY_PRODUCT_TIMESTAMP = "product_timestamp";

    //Table client columns
    public static final String KEY_CLIENT_ID = "key__client_id";
    public static final String KEY_CLIENT_NAME = "client_name";
    public static final String KEY_CLIENT_MOBILE = "client_mobile";
    public static final String KEY_CLIENT_EMAIL = "client_email";
    public static final String KEY_CLIENT_ADDRESS = "client_address";
    public static final String KEY_CLIENT_CITY = "client_city";
    public static final String KEY_CLIENT_COUNTRY = "client_country";
    public static final String KEY_CLIENT_ZIP_CODE = "client_zipcode";
    public static final String KEY_CLIENT_TIMESTAMP = "client_timestamp";
    /**
     * Added by ALTER TABLE for files below version 10, so older client rows hold NULL here.
     */
    public static final String KEY_CLIENT_COMPANY_NAME = "client_company_name";

    //Table term columns
    public static final String KEY_TEARM_ID = "tearm_id";
    public static final String KEY_TEARM_NAME = "tearm_name";
    public static final String KEY_TEARM_IS_SELECTED = "tearm_selected";
    public static final String KEY_TEARM_TIMESTAMP = "tearm_timestamp";


}
