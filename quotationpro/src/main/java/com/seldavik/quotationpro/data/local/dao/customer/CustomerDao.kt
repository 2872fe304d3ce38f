/*
 * Room DAO for the customer table that offers a counted update, newest-first listings, lookup by
 * id, and deletion of one id, a list of ids, or every row.
 */
package com.seldavik.quotationpro.data.local.dao.customer

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity

@Dao
interface CustomerDao : BaseDao<CustomerEntity> {

    /**
     * Returns how many rows the update changed, so 0 means no customer with that primary key
     * exists.
     */
    @Update
    suspend fun updateCustomerData(customerEntity: CustomerEntity): Int

    @Query("SELECT * FROM customer ORDER BY customer_id DESC")
    suspend fun getCustomerList(): List<CustomerEntity>

    /**
     * Keeps only customers whose added_by equals userId, with the highest customer_id first.
     */
    @Query("SELECT * FROM customer WHERE added_by = :userId ORDER BY customer_id DESC")
    suspend fun getCustomersAddedByUser(userId: Long): List<CustomerEntity>

    @Query("SELECT * FROM customer WHERE  customer_id = :customerId")
    suspend fun getCustomerInfo(customerId: Long): CustomerEntity?

    @Query("DELETE FROM customer WHERE customer_id = :customerId")
    suspend fun deleteCustomerById(customerId: Long)

    /**
     * Room expands the list into one placeholder per id, and ids that are not in the table are
     * ignored.
     */
    @Query("DELETE FROM customer where customer_id in (:idList)")
    suspend fun deleteCustomerById(idList: List<Long>)

    @Query("DELETE FROM customer")
    suspend fun nukeTable()
}
