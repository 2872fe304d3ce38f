/*
 * Reads every product, customer and term row from an AppFreeDatabase into model objects. Each
 * public suspend function moves to Dispatchers.IO, queries one table for a fixed column list
 * sorted newest first by its timestamp column, and maps each row with a private cursor helper. Any
 * exception stops the read silently, and the rows read so far are returned, so an empty list can
 * mean either no rows or a failure. The database handle is closed at the end of every call.
 */
package com.seldavik.quotationpro.appfree.db

import android.database.Cursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseUtils {

    /**
     * Returns products newest first, and an empty list when the table is empty or the query throws
     * before the first row.
     */
    suspend fun readAllProducts(database: AppFreeDatabase): List<Product> {
        return withContext(Dispatchers.IO) {
            val readableDatabase = database.readableDatabase
            val productList = ArrayList<Product>()
            val projection = arrayOf(
                "key_id", "product_name", "product_quantity",
                "prodcut_quntity_type", "prodcut_price", "product_discount",
                "product_discount_in_percentage", "product_selected", "product_gst",
                "product_gst_in_inr", "product_totalprice", "product_timestamp"
            )
            val sortOrder = "product_timestamp DESC"
            // Declared outside try so finally can close it, and stays null if query itself throws.
            var cursor: Cursor? = null

            try {
                cursor = readableDatabase.query("product_table", projection, null, null, null, null, sortOrder)
                // moveToFirst returns false on an empty result, which skips the loop. The do-while
                // form reads the row the cursor is already on before advancing.
                if (cursor?.moveToFirst() == true) {
                    do {
                        productList.add(getProductFromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // Return whatever was read before the failure
            } finally {
                // Runs on both success and failure, so the handle and cursor are released even
                // when a row fails to map.
                readableDatabase.close()
                cursor?.close()
            }

            // The last expression of the withContext block becomes the function's return value.
            productList
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
     * projection. readAllProducts catches it, ending the read at that row.
     */
    private fun getProductFromCursor(cursor: Cursor): Product {
        val product = Product()
        // key_id and key__client_id are read as Long, while the term id is read as Int.
        product.productId = cursor.getLong(cursor.getColumnIndexOrThrow("key_id"))
        product.productName = cursor.getString(cursor.getColumnIndexOrThrow("product_name"))
        product.productQuantity = cursor.getString(cursor.getColumnIndexOrThrow("product_quantity"))
        product.productQuantityType = cursor.getString(cursor.getColumnIndexOrThrow("prodcut_quntity_type"))
        product.productPrice = cursor.getString(cursor.getColumnIndexOrThrow("prodcut_price"))
        product.productDiscount = cursor.getString(cursor.getColumnIndexOrThrow("product_discount"))
        product.productDiscountInPercentage = cursor.getString(cursor.getColumnIndexOrThrow("product_discount_in_percentage"))
        product.productGST = cursor.getString(cursor.getColumnIndexOrThrow("product_gst"))
        product.productGSTINR = cursor.getString(cursor.getColumnIndexOrThrow("product_gst_in_inr"))
        product.totalPrice = cursor.getString(cursor.getColumnIndexOrThrow("product_totalprice"))
        product.productTimestamp = cursor.getString(cursor.getColumnIndexOrThrow("product_timestamp"))
        // The selected flag is stored as an integer and passed through setSelected instead of
        // being assigned as a property.
        product.setSelected(cursor.getInt(cursor.getColumnIndexOrThrow("product_selected")))
        return product
    }

    // Function to read all customers  asynchronously
    suspend fun readAllCustomers(database: AppFreeDatabase): List<Customer> {
        // Same read pattern as readAllProducts, over client_table sorted by client_timestamp
        // descending.
        return withContext(Dispatchers.IO) {
            val readableDatabase = database.readableDatabase
            val customers = mutableListOf<Customer>()
            val sortOrder = "client_timestamp DESC"

            var cursor: Cursor? = null

            try {
                cursor = readableDatabase.query(
                    "client_table",
                    arrayOf(
                        "key__client_id", "client_name", "client_company_name", "client_mobile",
                        "client_email", "client_address", "client_city", "client_country",
                        "client_zipcode", "client_timestamp"
                    ), null, null, null, null, sortOrder
                )

                if (cursor?.moveToFirst() == true) {
                    do {
                        customers.add(getCustomerFromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // Return whatever was read before the failure
            } finally {
                readableDatabase.close()
                cursor?.close()
            }
            customers
        }
    }

    /**
     * Fills a new Customer through apply. Text columns are copied as strings, and a SQL NULL comes
     * back from getString as null.
     */
    private fun getCustomerFromCursor(cursor: Cursor): Customer {
        return Customer().apply {
            customerId = cursor.getLong(cursor.getColumnIndexOrThrow("key__client_id"))
            customerName = cursor.getString(cursor.getColumnIndexOrThrow("client_name"))
            customerCompanyName = cursor.getString(cursor.getColumnIndexOrThrow("client_company_name"))
            customerMobile = cursor.getString(cursor.getColumnIndexOrThrow("client_mobile"))
            customerEmail = cursor.getString(cursor.getColumnIndexOrThrow("client_email"))
            customerAddress = cursor.getString(cursor.getColumnIndexOrThrow("client_address"))
            customerCity = cursor.getString(cursor.getColumnIndexOrThrow("client_city"))
            customerCountry = cursor.getString(cursor.getColumnIndexOrThrow("client_country"))
            customerZipCode = cursor.getString(cursor.getColumnIndexOrThrow("client_zipcode"))
            customerTimeStamp = cursor.getString(cursor.getColumnIndexOrThrow("client_timestamp"))
        }
    }

    // Function to read all Terms asynchronously
    suspend fun readAllTerms(database: AppFreeDatabase): List<Term> = withContext(Dispatchers.IO) {
        // Same pattern again, over tearm_table sorted by tearm_timestamp descending.
        val readableDatabase = database.readableDatabase
        val termsList = mutableListOf<Term>()
        val sortOrder = "tearm_timestamp DESC"

        var cursor: Cursor? = null

        try {
            cursor = readableDatabase.query(
                "tearm_table",
                arrayOf(
                    "tearm_id", "tearm_name", "tearm_selected", "tearm_timestamp"
                ), null, null, null, null, sortOrder
            )

            // An empty table leaves termsList empty, and that list is returned.
            if (cursor?.moveToFirst() == true) {
                do {
                    termsList.add(getTermsFromCursor(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Return whatever was read before the failure
        } finally {
            readableDatabase.close()
            cursor?.close()
        }

        termsList
    }

    /**
     * Maps one term row. tearm_selected is passed as an integer to setSelected, matching how
     * product rows are handled.
     */
    private fun getTermsFromCursor(cursor: Cursor): Term {
        return Term().apply {
            id = cursor.getInt(cursor.getColumnIndexOrThrow("tearm_id"))
            termName = cursor.getString(cursor.getColumnIndexOrThrow("tearm_name"))
            setSelected(cursor.getInt(cursor.getColumnIndexOrThrow("tearm_selected")))
            termTimeStamp = cursor.getString(cursor.getColumnIndexOrThrow("tearm_timestamp"))
        }
    }
}
