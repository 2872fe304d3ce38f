/*
 * Defines the contract for the product list screen. View receives the results, Model reaches
 * storage, and Presenter sits between them and passes each Model result on to a View callback.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import com.seldavik.quotationmaker.data.entity.Product;

import java.util.List;

public interface ProductListFragmentMVP {

    interface View {

        void setProductData(List<Product> productList);

        /**
         * Receives the row id returned by Model.addProduct.
         */
        void addProductResponse(long id);

        void productUpdateResponse(boolean isUpdated);

        /**
         * Receives the int result of Model.deleteProduct.
         */
        void deleteProductResponse(int id);

        void setUpdateSelectedOrNotProductResponse(boolean status);

    }

    interface Model {

        long addProduct(Product product);

        List<Product> getListOfProduct();

        boolean updateProductItem(Product item);

        long getLastAddedProductId();
        int deleteProduct(Product item);
        boolean updateProductSelectedOrNot(Product item);

    }

    interface Presenter {

        void setView(ProductListFragmentMVP.View view);

        void getProductData();

        void updateProductItem(Product product);

        void addProduct(Product product);

        void getLastAddedProductId();

        void deleteProduct(Product item);

        void updateProductSelectedOrNot(Product item);

    }

}
