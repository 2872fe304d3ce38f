/*
 * Callback for a long press on a client row, passing its position and Customer.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Customer;

public interface ClientListLongClickListener {

    void onClick(int position, Customer customer);
}
