/*
 * Long-press callback for a product row, giving its position and Product.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Product;

public interface ProductListLongClickListener {

    void onClick(int position, Product product);
}
