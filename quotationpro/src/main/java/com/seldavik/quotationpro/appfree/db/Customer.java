/*
 * Mutable holder for one client: a long id plus nine String fields, each with a plain getter and
 * setter and no checks. Unlike Company and Device it does not implement Serializable, so it cannot
 * go through Java serialization as it stands.
 */
package com.seldavik.quotationpro.appfree.db;

/**
 * A client row of the free app's client_table.
 */
public class Customer {

    /**
     * A primitive long, so an unset id reads 0 rather than null; client_table's AUTOINCREMENT key
     * starts at 1, so 0 never names a stored row.
     */
    private long customerId;
    private String customerName;
    /**
     * client_table gains client_company_name through onUpgrade when the stored version is below
     * 10; rows present when that ALTER ran hold NULL in it.
     */
    private String customerCompanyName;
    private String customerMobile;
    private String customerEmail;
    private String customerAddress;
    private String customerCity;
    private String customerCountry;
    private String customerZipCode;
    /**
     * Kept as text, like client_timestamp TEXT in client_table, in whatever format the writer
     * chose.
     */
    private String customerTimeStamp;

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    public String getCustomerZipCode() {
        return customerZipCode;
    }

    public void setCustomerZipCode(String customerZipCode) {
        this.customerZipCode = customerZipCode;
    }

    public String getCustomerTimeStamp() {
        return customerTimeStamp;
    }

    public void setCustomerTimeStamp(String customerTimeStamp) {
        this.customerTimeStamp = customerTimeStamp;
    }
}
