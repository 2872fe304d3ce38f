/*
 * Declares the three roles of the client list screen: a Presenter that takes calls, a View it
 * reports to, and a Model that does the Customer storage work. Each Model result type, long,
 * boolean or int, is mirrored by a View callback that receives it.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import com.seldavik.quotationmaker.data.entity.Customer;

import java.util.List;

public interface ClientListFragmentMVP {

    public interface Model {
        long addClient(Customer customer);

        List<Customer> getListOfClient();

        boolean updateClientItem(Customer customer);

        int deleteClient(Customer customer);
    }

    public interface View {
        void setClientData(List<Customer> clientData);

        void clientUpdateResponse(boolean response);

        void addClientResponse(long response);

        void deleteClientResponse(int response);
    }

    public interface Presenter {
        void getClientData();

        void updateClient(Customer customer);

        void addClient(Customer customer);

        void deleteClient(Customer customer);

        void setView(View view);
    }
}
