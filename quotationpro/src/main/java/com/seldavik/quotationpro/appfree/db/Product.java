/*
 * Holds one quotation line item, with quantity, price, discount, GST and totals all kept as
 * strings, so callers parse and format the numbers themselves. Gson maps the JSON through the
 * SerializedName annotations: each annotated field is written under its primary key and read from
 * either that key or its alternate. productId and isSelected carry no annotation, so with default
 * Gson settings they use their plain field names.
 */
package com.seldavik.quotationpro.appfree.db;

import com.google.gson.annotations.SerializedName;

public class Product {

    /**
     * No SerializedName here, so Gson reads and writes this under the key "productId" rather than
     * a snake_case name like the other fields.
     */
    private long productId;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "product_name",
            alternate = {"name"})
    private String productName;

    @SerializedName(value = "product_quantity",
            alternate = {"quantity"})
    private String productQuantity;

    /**
     * The primary key is spelled "prodcut_price", and that exact spelling is what gets written; on
     * input, either it or "price" fills the field.
     */
    @SerializedName(value = "prodcut_price",
            alternate = {"price"})
    private String productPrice;

    /**
     * Written as "prodcut_quntity_type" exactly as spelled; on input, "quantityType" is also
     * accepted.
     */
    @SerializedName(value = "prodcut_quntity_type",
            alternate = {"quantityType"})
    private String productQuantityType;

    @SerializedName(value = "product_timestamp",
            alternate = {"appTimestamp"})
    private String productTimestamp;

    @SerializedName(value = "product_totalprice",
            alternate = {"totalPrice"})
    private String totalPrice;

    /**
     * An int flag rather than a boolean, starting at 0 for unselected; any other value is left to
     * callers to define.
     */
    private int isSelected = 0;
    @SerializedName(value = "product_discount",
            alternate = {"discount"})
    private String productDiscount;
    @SerializedName(value = "product_discount_in_percentage",
            alternate = {"discountPercentage"})
    private String productDiscountInPercentage;
    @SerializedName(value = "product_gst",
            alternate = {"gstTax"})
    private String productGST;
    @SerializedName(value = "product_gst_in_inr",
            alternate = {"gstAmount"})
    private String productGSTINR;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductQuantityType() {
        return productQuantityType;
    }

    public void setProductQuantityType(String productQuantityType) {
        this.productQuantityType = productQuantityType;
    }

    public String getProductTimestamp() {
        return productTimestamp;
    }

    public void setProductTimestamp(String productTimestamp) {
        this.productTimestamp = productTimestamp;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the int flag, not a boolean, so callers compare it against a number, for example 0
     * for unselected.
     */
    public int isSelected() {
        return isSelected;
    }

    public void setSelected(int selected) {
        isSelected = selected;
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

    @Override
    public String toString() {
        // Covers id, name, quantity, unit type, price, discount, timestamp, total and the
        // selection flag; userId, the percentage discount and both GST fields are left out.
        return "Product{" +
                "productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productQuantity='" + productQuantity + '\'' +
                ", productQuantityType='" + productQuantityType + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productDiscount='" + productDiscount + '\'' +
                ", productTimestamp='" + productTimestamp + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
