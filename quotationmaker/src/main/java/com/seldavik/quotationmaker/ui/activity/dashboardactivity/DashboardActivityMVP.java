/*
 * Declares the three roles of the dashboard screen. Model reads products, customers and terms and
 * updates a single product. Presenter takes requests from the screen and calls the Model. View
 * receives the lists and the outcome of a product update.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public interface DashboardActivityMVP {
    interface Model
    {

        List<Product> getListOfProduct();
        boolean updateProductItem(Product product);
        List<Customer> getListOfClient();
        List<Term> getTearmList();
    }
    interface View
    {
        void setProductData(List<Product> list);
        void setTermList(List<Term> terms);
        void setClientData(List<Customer> clientData);
        /**
         * Receives the boolean returned by Model.updateProductItem, unchanged.
         */
        void productUpdateResponseForTotalPriceChange(boolean isProductUpdated);
    }
    interface Presenter
    {
        void setView(View view);
        void getProductData();
        void getClientData();
        void getTeamList();
        void updateProductItemForTotalPriceChange(Product product);

    }
}
