/*
 * Edit callback for a product row, with the position, the Product and a check flag.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Product;

public interface ProductListEditlistener {

    void onClick(int position, Product product, boolean check);
}
