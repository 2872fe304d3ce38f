/*
 * Loads products, customers and terms for the dashboard by running each Model read in an AsyncTask
 * and passing the list to the View on the main thread. The view is attached through setView and
 * may be null, and any result that arrives while it is null is dropped. Product updates, by
 * contrast, run on the calling thread.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import android.os.AsyncTask;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public class DashboardActivityPresenter implements DashboardActivityMVP.Presenter {
    private DashboardActivityMVP.Model model;
    private DashboardActivityMVP.View view;

    public DashboardActivityPresenter(DashboardActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(DashboardActivityMVP.View view) {
        this.view = view;
    }

    @Override
    public void getProductData() {
        // Each call starts a new task that delivers its own result, so calling this twice loads
        // the products twice.
        new AsyncTask<Void, Void, List<Product>>() {

            @Override
            protected List<Product> doInBackground(Void... voids) {
                return model.getListOfProduct();
            }

            @Override
            protected void onPostExecute(List<Product> products) {
                super.onPostExecute(products);
                // The view is checked when the result arrives rather than when the task starts,
                // because setView can clear or replace it while the task runs.
                if (view != null) {
                    view.setProductData(products);
                }
            }
        }.execute();
    }
    @Override
    public void getClientData()
    {
        new AsyncTask<Void, Void, List<Customer>>() {

            @Override
            protected List<Customer> doInBackground(Void... voids) {
                return model.getListOfClient();
            }

            @Override
            protected void onPostExecute(List<Customer> customers) {
                super.onPostExecute(customers);
                if (view != null) {
                    view.setClientData(customers);
                }
            }
        }.execute();
    }
    @Override
    public void getTeamList() {
        new AsyncTask<Void, Void, List<Term>>() {

            @Override
            protected List<Term> doInBackground(Void... voids) {
                return model.getTearmList();
            }

            @Override
            protected void onPostExecute(List<Term> terms) {
                super.onPostExecute(terms);
                if (view != null) {
                    view.setTermList(terms);
                }
            }
        }.execute();
    }

    @Override
    public void updateProductItemForTotalPriceChange(Product product) {
        // The Model update runs here on the calling thread, and it is skipped entirely when no
        // view is attached, so in that case the product is not updated at all.
        if (view != null) {
            view.productUpdateResponseForTotalPriceChange(model.updateProductItem(product));
        }
    }

}
