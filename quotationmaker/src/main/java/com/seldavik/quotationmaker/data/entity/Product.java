/*
 * Mutable holder for one product: a long id, ten String fields and an int selection flag, with
 * accessors that store and return values unchanged. No arithmetic happens here. totalPrice is not
 * derived from price, quantity, discount or GST, so whoever sets those fields must also set
 * totalPrice to keep them consistent. Two getters, isSelected() and getIsSelected(), return the
 * same int.
 */
package com.seldavik.quotationmaker.data.entity;

/**
 * One row of product_table. Amounts and quantities are kept as text, as the table stores them.
 */
public class Product {

    /**
     * Reads 0 until setProductId is called.
     */
    private long productId;
    private String productName;
    /**
     * Because the value is text, a quantity or price may hold any string, including an empty or
     * non-numeric one; parse it with that in mind.
     */
    private String productQuantity;
    private String productQuantityType;
    private String productPrice;
    private String productDiscount;
    private String productDiscountInPercentage;
    private String productGST;
    private String productGSTINR;
    private String totalPrice;
    /**
     * Only a setter exists, so this timestamp cannot be read back through a method.
     */
    private String productTimestamp;
    /**
     * Any value passes through unchanged, including the default 0. Nothing in this class limits it
     * to 0 or 1.
     */
    private int isSelected;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getProductQuantityType() {
        return productQuantityType;
    }

    public void setProductQuantityType(String productQuantityType) {
        this.productQuantityType = productQuantityType;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    public String getProductDiscountInPercentage() {
        return productDiscountInPercentage;
    }

    public void setProductDiscountInPercentage(String productDiscountInPercentage) {
        this.productDiscountInPercentage = productDiscountInPercentage;
    }

    public String getProductGST() {
        return productGST;
    }

    public void setProductGST(String productGST) {
        this.productGST = productGST;
    }

    public String getProductGSTINR() {
        return productGSTINR;
    }

    public void setProductGSTINR(String productGSTINR) {
        this.productGSTINR = productGSTINR;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setProductTimestamp(String productTimestamp) {
        this.productTimestamp = productTimestamp;
    }

    /**
     * Returns the stored int flag of the product_selected column, 1 when selected.
     */
    public int isSelected() {
        return isSelected;
    }

    /**
     * Returns exactly what isSelected() returns; keep the two in step if either one changes.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public void setSelected(int selected) {
        isSelected = selected;
    }
}
