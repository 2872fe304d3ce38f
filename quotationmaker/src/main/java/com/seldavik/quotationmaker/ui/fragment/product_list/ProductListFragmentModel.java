/*
 * Implements the product list Model by passing each call straight to the DatabaseRepository given
 * at construction and returning its result unchanged. It adds no threading, checks or caching of
 * its own, so each method runs on whichever thread the presenter calls it from.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.List;

public class ProductListFragmentModel implements ProductListFragmentMVP.Model {

    private DatabaseRepository databaseRepository;

    public ProductListFragmentModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public long addProduct(Product product) {
        return databaseRepository.addProduct(product);
    }

    @Override
    public List<Product> getListOfProduct() {
        // The returned list comes straight from the repository; the adapter later mutates its
        // items' selected flags.
        return databaseRepository.getProductList();
    }

    @Override
    public boolean updateProductItem(Product product) {
        return databaseRepository.updateProductItem(product);
    }

    @Override
    public long getLastAddedProductId() {
        return databaseRepository.getLastAddedProductId();
    }

    @Override
    public int deleteProduct(Product product) {
        return databaseRepository.deleteProduct(product);
    }

    @Override
    public boolean updateProductSelectedOrNot(Product item) {
        return databaseRepository.updateProductSelectedOrNot(item);
    }
}
