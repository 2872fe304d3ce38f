/*
 * Implements the dashboard Model by passing each call straight to a DatabaseRepository given at
 * construction, with no caching or reshaping. Each method therefore has the threading and failure
 * behaviour of the repository call it wraps.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.List;

public class DashboardActivityModel implements DashboardActivityMVP.Model {
    private DatabaseRepository databaseRepository;

    public DashboardActivityModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public List<Product> getListOfProduct() {
        return databaseRepository.getProductList();
    }

    @Override
    public boolean updateProductItem(Product product) {
        // Returns the repository's boolean as it is, and the presenter hands it to the view as the
        // update outcome.
        return databaseRepository.updateProductItem(product);
    }

    @Override
    public List<Customer> getListOfClient() {
        return databaseRepository.getListOfClient();
    }
    @Override
    public List<Term> getTearmList() {
        return databaseRepository.getListOfTerm();
    }
}
