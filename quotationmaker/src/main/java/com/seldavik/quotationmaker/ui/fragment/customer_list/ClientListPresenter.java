/*
 * Drives the client list screen: the fragment sets a View, then calls the presenter, which asks
 * the Model and hands each result back to the View. Only the list load runs off the calling
 * thread; add, update and delete call the Model synchronously and reply at once.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import android.os.AsyncTask;

import com.seldavik.quotationmaker.data.entity.Customer;

import java.util.List;

public class ClientListPresenter implements ClientListFragmentMVP.Presenter {
    private ClientListFragmentMVP.Model model;
    private ClientListFragmentMVP.View view;

    public ClientListPresenter(ClientListFragmentMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(ClientListFragmentMVP.View view) {
        this.view = view;
    }

    @Override
    public void getClientData() {
        // The Model query runs in doInBackground on a worker thread, and the list is delivered in
        // onPostExecute on the main thread, where touching the view is allowed.
        new AsyncTask<Void, Void, List<Customer>>() {
            @Override
            protected List<Customer> doInBackground(Void... voids) {
                return model.getListOfClient();
            }

            @Override
            protected void onPostExecute(List<Customer> customers) {
                super.onPostExecute(customers);
                // The view is read again when the load finishes, so if it was set to null
                // meanwhile the result is dropped while the query still ran.
                if (view != null) {
                    view.setClientData(customers);
                }
            }
        }.execute();
    }

    @Override
    public void updateClient(Customer customer) {
        boolean response = model.updateClientItem(customer);
        if (this.view != null) {
            this.view.clientUpdateResponse(response);
        }
    }

    @Override
    public void addClient(Customer customer) {
        long response = model.addClient(customer);
        if (this.view != null) {
            this.view.addClientResponse(response);
        }
    }

    @Override
    public void deleteClient(Customer customer) {
        int response = model.deleteClient(customer);
        if (this.view != null) {
            this.view.deleteClientResponse(response);
        }
    }

}
