/*
 * Drives the product list screen by calling the Model and handing the results to the View. Only
 * getProductData loads in the background: it runs the Model query in an AsyncTask and delivers the
 * list in onPostExecute on the main thread. Every other method calls the Model synchronously on
 * the caller's thread. setView must be called first, because results are dropped while the view is
 * null.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import android.os.AsyncTask;

import com.seldavik.quotationmaker.data.entity.Product;

import java.util.List;

public class ProductListFragmentPresenter implements ProductListFragmentMVP.Presenter {

    private ProductListFragmentMVP.View view;
    private ProductListFragmentMVP.Model model;

    public ProductListFragmentPresenter(ProductListFragmentMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(ProductListFragmentMVP.View view) {
        this.view = view;
    }

    @Override
    public void getProductData() {
        new AsyncTask<Void, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(Void... voids) {
                List<Product> productList = model.getListOfProduct();
                return productList;
            }

            @Override
            protected void onPostExecute(List<Product> productList) {
                super.onPostExecute(productList);
                // The view is checked again at delivery time, because setView may have changed it
                // while the query ran.
                if (view != null) {
                    view.setProductData(productList);
                }
            }
        }.execute();
    }

    @Override
    public void updateProductItem(Product product) {
        if (view != null) {
            view.productUpdateResponse(model.updateProductItem(product));
        }
    }

    @Override
    public void addProduct(Product item) {
        // The insert runs even when no view is attached; only the callback is skipped.
        long product = model.addProduct(item);
        if (view != null)
            view.addProductResponse(product);
    }

    @Override
    public void getLastAddedProductId() {
        model.getLastAddedProductId();
    }

    @Override
    public void deleteProduct(Product item) {
        // Unlike addProduct, delete and the selection update skip the Model call entirely when no
        // view is attached.
        if (view != null) {
            int deleted = model.deleteProduct(item);
            view.deleteProductResponse(deleted);
        }
    }

    @Override
    public void updateProductSelectedOrNot(Product product) {
        if (view != null) {
            view.setUpdateSelectedOrNotProductResponse(model.updateProductSelectedOrNot(product));
        }
    }
}
