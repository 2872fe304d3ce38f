/*
 * Callback fired when a client row is tapped, passing its position and Customer.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Customer;

public interface ClientListClickListener {

    void onClientItemClick(int position, Customer customer);
}
