/*
 * Row callback that passes the position, the Product and a boolean check state.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Product;

public interface ProductListClickListener {


    void onClick(int position, Product product, boolean check);

}
