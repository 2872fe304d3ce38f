/*
 * Mutable holder for one client: a numeric id, eight text fields, a timestamp string and a
 * selection flag, each stored exactly as given with no validation. The id is a primitive long, so
 * it reads 0 until setCustomerId is called, and the String fields read null until set.
 */
package com.seldavik.quotationmaker.data.entity;

/**
 * One row of client_table. It is also stored as JSON under "client_key".
 */
public class Customer {

    /**
     * Defaults to 0 until assigned, so this class alone cannot tell 0 apart from an id that was
     * never set.
     */
    private long customerId;
    private String customerName;
    /**
     * The field and both of its accessors share this misspelled name; use it as it stands.
     */
    private String customerComapanyName;
    private String customerMobile;
    private String customerEmail;
    private String customerAddress;
    private String customerCity;
    private String customerCountry;
    private String customerZipCode;
    /**
     * Only a setter exists, so no code outside the class can read this value back through a
     * method.
     */
    private String customerTimeStamp;
    /**
     * A boolean here, whereas Product keeps its selection as an int. The accessors are
     * isSelected() and setSelected().
     */
    private boolean isSelected;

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

    public String getCustomerComapanyName() {
        return customerComapanyName;
    }

    public void setCustomerComapanyName(String customerComapanyName) {
        this.customerComapanyName = customerComapanyName;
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

    public void setCustomerTimeStamp(String customerTimeStamp) {
        this.customerTimeStamp = customerTimeStamp;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
