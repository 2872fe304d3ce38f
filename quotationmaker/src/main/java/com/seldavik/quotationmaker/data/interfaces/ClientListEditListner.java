/*
 * Callback fired to edit a client row, given its position and Customer.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Customer;

public interface ClientListEditListner {

    void clientListClick(int position, Customer customer);
}
