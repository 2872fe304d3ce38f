/*
 * Fulfils the client list Model by passing each call straight to a DatabaseRepository given at
 * construction and returning the repository's result unchanged.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.List;

public class ClientListModel implements ClientListFragmentMVP.Model {

    private DatabaseRepository databaseRepository;

    public ClientListModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    /**
     * No threading is added here: each method runs on whatever thread calls it, so the presenter
     * decides which calls leave the main thread.
     */
    @Override
    public long addClient(Customer customer) {
        return databaseRepository.addClient(customer);
    }

    @Override
    public List<Customer> getListOfClient() {
        return databaseRepository.getListOfClient();
    }

    @Override
    public boolean updateClientItem(Customer customer) {
        return databaseRepository.updateClientItem(customer);
    }

    @Override
    public int deleteClient(Customer customer) {
        return databaseRepository.deleteClient(customer);
    }
}
