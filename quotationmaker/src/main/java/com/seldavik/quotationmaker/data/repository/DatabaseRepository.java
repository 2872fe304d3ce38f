/*
 * Contract for storing and reading products, clients and terms. Add methods return a long, delete
 * methods an int, and updates report success as a boolean. The selected-list and select-column
 * methods work on the selection flag that product and term rows carry, and getLastAddedProductId
 * returns a product id as a long.
 */
package com.seldavik.quotationmaker.data.repository;

import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public interface DatabaseRepository {

    long addProduct(Product product);

    List<Product> getProductList();
    List<Product> getSelectedProductList();


    boolean updateProductItem(Product product);

    boolean updateProductSelectedOrNot(Product product);

    boolean updateProductSelectColumnValue();


    int deleteProduct(Product product);


    long addClient(Customer customer);


    List<Customer> getListOfClient();

    boolean updateClientItem(Customer customer);

    int deleteClient(Customer customer);

    long addTerm(Term term);
    List<Term> getSelectedTermList();
    List<Term> getListOfTerm();

    boolean updateTerm(Term term);
    boolean updateTermSelectedOrNot(Term term);

    boolean updateTermSelectColumnValue();

    long getLastAddedProductId();

    int deleteTeam(Term term);


}
