/*
 * Stores and reads products, clients and terms for the repository in a SQLite database reached
 * through DbHelper. Each public method gets a database handle from the helper, builds a
 * ContentValues or a query, runs one insert, query, update, delete or raw SQL statement, and in
 * most methods closes the handle before returning. The database and values fields are reassigned
 * at the start of each method that uses them, so they hold only what the most recent call set and
 * are shared by every method on the same instance. Products and terms carry a 0/1 selected flag:
 * the update methods set it per row, the selected-list methods read back the rows set to 1, and
 * the reset methods clear it for the whole table.
 */
package com.seldavik.quotationmaker.data.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.seldavik.quotationmaker.data.db.DbHelper;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Product, Customer and Term objects to rows and back, one table per type, by putting or
 * reading each column by name.
 */
public class DatabaseSource  implements DatabaseRepository {



    Context context;
    DbHelper dbHelper;
    /**
     * Each method overwrites this with a freshly opened readable or writable database before using
     * it.
     */
    SQLiteDatabase database;
    /**
     * Each writing method replaces this with a new ContentValues instead of clearing it, so
     * columns from an earlier call never carry over into the next insert or update.
     */
    ContentValues values;

    /**
     * Only stores the context and helper; no database is opened until one of the methods runs.
     */
    public DatabaseSource(Context context, DbHelper dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
    }



    /**
     * Inserts one product row and returns the row ID from SQLiteDatabase.insert, which is -1 if
     * the insert fails. The selected flag starts at 0, so a new product is not in
     * getSelectedProductList until updateProductSelectedOrNot or updateProductItem sets it.
     */
    @Override
    public long addProduct(Product product) {
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();

        values.put("product_name", product.getProductName());
        values.put("product_quantity", product.getProductQuantity());
        values.put("prodcut_quntity_type", product.getProductQuantityType());
        values.put("prodcut_price", product.getProductPrice());
        values.put("product_discount", product.getProductDiscount());
        values.put("product_discount_in_percentage", product.getProductDiscountInPercentage());
        values.put("product_totalprice", product.getTotalPrice());
        values.put("product_gst", product.getProductGST());
        values.put("product_gst_in_inr", product.getProductGSTINR());
        // Insert time in milliseconds rather than a value from the product; getProductList sorts
        // on this column, so the newest product comes first.
        values.put("product_timestamp", System.currentTimeMillis());
        values.put("product_selected", 0);

        // A null nullColumnHack is enough here because values always holds eleven columns, never
        // an empty set.
        long result = database.insert("product_table",null,values);

        database.close();

        return result;
    }


    /**
     * Reads every product row, newest timestamp first, into new Product objects. Quantity, price
     * and timestamp are read with getString, so the setters get their text form, while key_id and
     * product_selected are parsed back to int.
     */
    @Override
    public List<Product> getProductList() {
        database = dbHelper.getReadableDatabase();

        List<Product>productList=new ArrayList<>();

        // Only columns named here exist in the cursor; a column read in the loop but missing from
        // this array would make getColumnIndex return -1.
        String columns[] = {"key_id","product_name",
                            "product_quantity","prodcut_quntity_type","prodcut_price",
                            "product_discount","product_discount_in_percentage",
                            "product_selected","product_gst","product_gst_in_inr",
                            "product_totalprice","product_timestamp",
        };

        String sortOrder = "product_timestamp DESC";


        Cursor cursor = database.query("product_table",columns,null,null,null,null,sortOrder);

        if(cursor !=null)
        {
            // The cursor starts before the first row, so moveToNext visits each row once and, for
            // an empty table, ends at once and leaves the list empty.
            while (cursor.moveToNext())
            {
                Product product = new Product();

                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("key_id")));
                product.setProductId(id);

                product.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));

                product.setProductQuantity(cursor.getString(cursor.getColumnIndex("product_quantity")));

                product.setProductQuantityType(cursor.getString(cursor.getColumnIndex("prodcut_quntity_type")));

                product.setProductPrice(cursor.getString(cursor.getColumnIndex("prodcut_price")));

                product.setProductDiscount(cursor.getString(cursor.getColumnIndex("product_discount")));

                product.setProductDiscountInPercentage(cursor.getString(cursor.getColumnIndex("product_discount_in_percentage")));

                product.setProductGST(cursor.getString(cursor.getColumnIndex("product_gst")));

                product.setProductGSTINR(cursor.getString(cursor.getColumnIndex("product_gst_in_inr")));

                product.setTotalPrice(cursor.getString(cursor.getColumnIndex("product_totalprice")));

                product.setProductTimestamp(cursor.getString(cursor.getColumnIndex("product_timestamp")));

                // The flag is parsed from its string form, e.g. "1" becomes 1.
                product.setSelected(Integer.parseInt(cursor.getString(cursor.getColumnIndex("product_selected"))));

                productList.add(product);
            }
        }
        cursor.close();
        database.close();
        return productList;
    }


    /**
     * Overwrites the editable product columns of the row whose key_id matches the product's ID and
     * reports whether any row changed. The timestamp is not written, so an edit keeps the
     * product's place in getProductList.
     */
    @Override
    public boolean updateProductItem(Product product) {
        database = dbHelper.getReadableDatabase();

        values = new ContentValues();
        values.put("product_name", product.getProductName());
        values.put("product_quantity", product.getProductQuantity());
        values.put("prodcut_quntity_type", product.getProductQuantityType());
        values.put("prodcut_price", product.getProductPrice());
        values.put("product_discount", product.getProductDiscount());
        values.put("product_discount_in_percentage", product.getProductDiscountInPercentage());
        values.put("product_gst", product.getProductGST());
        values.put("product_gst_in_inr", product.getProductGSTINR());
        values.put("product_totalprice", product.getTotalPrice());

        Log.i("App_Debug","Product total price: "+product.getTotalPrice());

        // Any nonzero flag is stored as 1, so this path writes only 0 or 1; e.g. a flag of 5 is
        // written as 1.
        int columnValue = product.isSelected();
        if(columnValue==0)
        {
           values.put("product_selected",0);
        }
        else
        {
           values.put("product_selected",1);
        }



        // The ID is bound through selectionArgs instead of being joined into the SQL text, so it
        // is passed as a parameter.
        String selection = "key_id = ? ";

        String selectionArgs[] = {String.valueOf(product.getProductId())};

        long rowaffected = database.update("product_table",values,selection,selectionArgs);

        database.close();

        // update returns the number of changed rows; 0 means no row had that key_id.
        return rowaffected > 0;
    }

    /**
     * Returns the key_id of the row with the highest key_id, or 0 if there is none. Column index 0
     * of SELECT * is read as the ID, so this relies on key_id being the table's first column.
     */
    @Override
    public long getLastAddedProductId() {
        database = dbHelper.getWritableDatabase();

        long productId = 0;

        String query_last_added_item_id = "SELECT * FROM product_table WHERE key_id = (SELECT MAX(key_id)  FROM product_table)";

        Cursor lastidCursor = database.rawQuery(query_last_added_item_id,null,null);

        // moveToFirst is false when the table is empty and the subquery finds no maximum, which
        // leaves productId at 0.
        if(lastidCursor != null && lastidCursor.moveToFirst())
        {
          productId = lastidCursor.getLong(0);
        }
        if(lastidCursor != null)
        {
          lastidCursor.close();
        }
        database.close();
        return productId;
    }

    /**
     * Writes only the selected flag of one product, leaving its other columns as they were, and
     * returns true if a row with that key_id was updated.
     */
    @Override
    public boolean updateProductSelectedOrNot(Product product) {
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();

        int columnValue = product.isSelected();
        if(columnValue==0)
        {
            values.put("product_selected",0);
        }
        else
        {
            values.put("product_selected",1);
        }


        String selection = "key_id = ? ";

        String selectionArgs[] = {String.valueOf(product.getProductId())};

        long rowaffected = database.update("product_table",values,selection,selectionArgs);

        return rowaffected > 0;
    }

    /**
     * Returns the products whose selected flag is 1, in whatever order SQLite yields them since
     * the query has no ORDER BY. SELECT * returns every column, so each getColumnIndex lookup
     * below finds its column.
     */
    @Override
    public List<Product> getSelectedProductList() {
        database = dbHelper.getWritableDatabase();
        List<Product>productList=new ArrayList<>();

        String sql_query = "SELECT * FROM product_table WHERE product_selected = '1'";

        Cursor cursor = database.rawQuery(sql_query,null);

        if (cursor!=null)
        {
            while (cursor.moveToNext())
            {
                Product product = new Product();

                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("key_id")));

                product.setProductId(id);

                product.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));

                product.setProductQuantity(cursor.getString(cursor.getColumnIndex("product_quantity")));

                product.setProductQuantityType(cursor.getString(cursor.getColumnIndex("prodcut_quntity_type")));

                product.setProductPrice(cursor.getString(cursor.getColumnIndex("prodcut_price")));

                product.setProductDiscount(cursor.getString(cursor.getColumnIndex("product_discount")));

                product.setProductDiscountInPercentage(cursor.getString(cursor.getColumnIndex("product_discount_in_percentage")));

                product.setTotalPrice(cursor.getString(cursor.getColumnIndex("product_totalprice")));

                product.setProductGST(cursor.getString(cursor.getColumnIndex("product_gst")));

                product.setProductGSTINR(cursor.getString(cursor.getColumnIndex("product_gst_in_inr")));

                product.setProductTimestamp(cursor.getString(cursor.getColumnIndex("product_timestamp")));

                product.setSelected(Integer.parseInt(cursor.getString(cursor.getColumnIndex("product_selected"))));

                productList.add(product);



            }
        }

        cursor.close();
        database.close();

        Log.i("PRODUCTLISTT","List : "+productList.size());

        return productList;
    }

    /**
     * Clears the selected flag on every product in one statement; execSQL returns no row count, so
     * the method returns true once the statement has run without throwing.
     */
    @Override
    public boolean updateProductSelectColumnValue() {
        database = dbHelper.getWritableDatabase();

        String query = "UPDATE product_table SET product_selected = 0";

        database.execSQL(query);

        database.close();

        return true;
    }


    /**
     * Inserts one client stamped with the current time and returns the new row ID, or -1 if the
     * insert fails. Each Customer getter maps onto one client_ column; updateClientItem writes the
     * same eight columns but not the timestamp.
     */
    @Override
    public long addClient(Customer customer) {

        database = dbHelper.getWritableDatabase();

        values = new ContentValues();


        values.put("client_name",customer.getCustomerName());

        values.put("client_company_name",customer.getCustomerComapanyName());

        values.put("client_mobile",customer.getCustomerMobile());

        values.put("client_email",customer.getCustomerEmail());

        values.put("client_address",customer.getCustomerAddress());

        values.put("client_city",customer.getCustomerCity());

        values.put("client_country",customer.getCustomerCountry());

        values.put("client_zipcode",customer.getCustomerZipCode());

        values.put("client_timestamp",System.currentTimeMillis());

        long result = database.insert("client_table",null,values);

        database.close();

        return result;
    }

    /**
     * Reads every client, newest timestamp first, with the same column-by-column mapping as
     * getProductList. Here the cursor is closed inside the null check, while the database is
     * closed in both cases.
     */
    @Override
    public List<Customer> getListOfClient() {

        database = dbHelper.getReadableDatabase();

        List<Customer>customerList = new ArrayList<>();

        // key__client_id, with its double underscore, is the ID column name used by every client
        // read, update and delete in this class, so it must match the table as written.
        String columsn[] = {"key__client_id","client_name",
                            "client_company_name","client_mobile",
                            "client_email","client_address",
                            "client_city","client_country",
                            "client_zipcode","client_timestamp"
        };

        String sort_order = "client_timestamp DESC ";

        Cursor cursor = database.query("client_table",columsn,null,null,null,null,sort_order);

        if (cursor !=null)
        {
            while (cursor.moveToNext())
            {
                Customer customer = new Customer();

                customer.setCustomerId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("key__client_id"))));

                customer.setCustomerName(cursor.getString(cursor.getColumnIndex("client_name")));

                customer.setCustomerComapanyName(cursor.getString(cursor.getColumnIndex("client_company_name")));

                customer.setCustomerMobile(cursor.getString(cursor.getColumnIndex("client_mobile")));

                customer.setCustomerEmail(cursor.getString(cursor.getColumnIndex("client_email")));

                customer.setCustomerAddress(cursor.getString(cursor.getColumnIndex("client_address")));

                customer.setCustomerCity(cursor.getString(cursor.getColumnIndex("client_city")));

                customer.setCustomerCountry(cursor.getString(cursor.getColumnIndex("client_country")));

                customer.setCustomerZipCode(cursor.getString(cursor.getColumnIndex("client_zipcode")));

                customer.setCustomerTimeStamp(cursor.getString(cursor.getColumnIndex("client_timestamp")));

                customerList.add(customer);
            }
            cursor.close();
        }

        database.close();

        return customerList;
    }


    /**
     * Updates the contact columns of the client whose key__client_id matches and returns true if
     * any row changed; client_timestamp keeps its insert value, so an edit does not move the
     * client in getListOfClient.
     */
    @Override
    public boolean updateClientItem(Customer customer) {
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();


        values.put("client_name",customer.getCustomerName());

        values.put("client_company_name",customer.getCustomerComapanyName());

        values.put("client_mobile",customer.getCustomerMobile());

        values.put("client_email",customer.getCustomerEmail());

        values.put("client_address",customer.getCustomerAddress());

        values.put("client_city",customer.getCustomerCity());

        values.put("client_country",customer.getCustomerCountry());

        values.put("client_zipcode",customer.getCustomerZipCode());


        String whereClause = "key__client_id = ? ";

        String whereArgs[] = {String.valueOf(customer.getCustomerId())};

        long effectedrows = database.update("client_table",values,whereClause,whereArgs);

        database.close();

        return effectedrows > 0;
    }

    /**
     * Deletes the product rows whose key_id matches and returns how many were removed, 0 when none
     * matched.
     */
    @Override
    public int deleteProduct(Product product) {
        database = dbHelper.getWritableDatabase();

        String whereClause = "key_id = ? ";

        String whereArgs[] = {String.valueOf(product.getProductId())};

        int effectedrows = database.delete("product_table",whereClause,whereArgs);

        database.close();

        return effectedrows;
    }

    /**
     * Works like deleteProduct on client_table, keyed on key__client_id; the returned count is 0
     * when no client has that ID.
     */
    @Override
    public int deleteClient(Customer customer) {
        database = dbHelper.getWritableDatabase();

        String whereClause = "key__client_id = ? ";

        String whereArgs[] = {String.valueOf(customer.getCustomerId())};

        int effectedrows = database.delete("client_table",whereClause,whereArgs);

        database.close();
        return effectedrows;
    }


    // term

    @Override
    public long addTerm(Term term) {
        // Inserts a term with its selected flag cleared and returns the row ID or -1. Unlike
        // products and clients, the timestamp comes from the Term object, so getListOfTerm orders
        // terms by whatever value the caller supplied.
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();

        values.put("tearm_name",term.getTermName());

        values.put("tearm_selected",0);

        values.put("tearm_timestamp",term.getTermTimeStamp());

        long result = database.insert("tearm_table",null,values);

        database.close();

        return result;
    }

    /**
     * Reads every term, newest timestamp first; the ID and selected flag are parsed from their
     * string form to int, while the name and timestamp stay strings.
     */
    @Override
    public List<Term> getListOfTerm() {

        database = dbHelper.getReadableDatabase();

        List<Term>termList = new ArrayList<>();

        String columns[] = {"tearm_id","tearm_name","tearm_selected",
                            "tearm_timestamp"
        };

        String sort_order = "tearm_timestamp DESC ";

        Cursor cursor = database.query("tearm_table",columns,null,null,null,null,sort_order);

        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                Term term = new Term();

                term.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tearm_id"))));

                term.setTermName(cursor.getString(cursor.getColumnIndex("tearm_name")));

                term.setSelected(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tearm_selected"))));

                term.setTermTimeStamp(cursor.getString(cursor.getColumnIndex("tearm_timestamp")));


                // An empty table skips the loop and returns an empty list.
                termList.add(term);


            }
        }
        cursor.close();
        database.close();
        return termList;
    }



    /**
     * Deletes the term rows whose tearm_id matches term.getId() and returns the number removed.
     */
    @Override
    public int deleteTeam(Term term) {
        database = dbHelper.getWritableDatabase();

        String whereClause = "tearm_id = ? ";

        String whereArgs[] = {String.valueOf(term.getId())};

        int row = database.delete("tearm_table",whereClause,whereArgs);

        database.close();

        return row;
    }

    /**
     * Rewrites the name, selected flag and timestamp of one term and returns true if a row
     * changed. Because the timestamp is replaced with the caller's value, an edit can change the
     * term's place in getListOfTerm.
     */
    @Override
    public boolean updateTerm(Term term) {
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();

        values.put("tearm_name",term.getTermName());

        // As with products, any nonzero flag is stored as 1.
        int columnValue = term.isSelected();
        if(columnValue==0)
        {
            values.put("tearm_selected",0);
        }
        else
        {
            values.put("tearm_selected",1);
        }

        values.put("tearm_timestamp",term.getTermTimeStamp());

        String whereClause = "tearm_id = ? ";

        String whereArgs[] = {String.valueOf(term.getId())};

        long rowaffected = database.update("tearm_table",values,whereClause,whereArgs);

        return rowaffected > 0;
    }

    /**
     * Writes only the term's selected flag, as 0 or 1, and returns true if a row with that
     * tearm_id was changed.
     */
    @Override
    public boolean updateTermSelectedOrNot(Term term) {
        database = dbHelper.getWritableDatabase();

        values = new ContentValues();

        int columnValue = term.isSelected();
        if(columnValue==0)
        {
            values.put("tearm_selected",0);
        }
        else
        {
            values.put("tearm_selected",1);
        }


        String selection = "tearm_id = ? ";

        String selectionArgs[] = {String.valueOf(term.getId())};

        long rowaffected = database.update("tearm_table",values,selection,selectionArgs);

        return rowaffected > 0;
    }

    /**
     * Returns the terms whose selected flag is 1, unsorted, read column by column as in
     * getListOfTerm.
     */
    @Override
    public List<Term> getSelectedTermList() {
        database = dbHelper.getWritableDatabase();

        List<Term>termList = new ArrayList<>();


        String query = "SELECT * FROM tearm_table WHERE tearm_selected = '1'";

        Cursor cursor = database.rawQuery(query,null);

        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                Term term = new Term();

                term.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tearm_id"))));

                term.setTermName(cursor.getString(cursor.getColumnIndex("tearm_name")));

                term.setSelected(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tearm_selected"))));

                term.setTermTimeStamp(cursor.getString(cursor.getColumnIndex("tearm_timestamp")));




                termList.add(term);
            }
        }

        cursor.close();
        database.close();

        return termList;
    }

    /**
     * Resets the selected flag on every term at once, so until a term is selected again
     * getSelectedTermList returns an empty list; it returns true once the statement has run
     * without throwing.
     */
    @Override
    public boolean updateTermSelectColumnValue() {
        database = dbHelper.getWritableDatabase();

        String query = "UPDATE tearm_table SET tearm_selected = 0";

        database.execSQL(query);

        database.close();

        return true;
    }
}
