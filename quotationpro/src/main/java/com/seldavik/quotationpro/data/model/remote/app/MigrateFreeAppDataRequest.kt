/*
 * Request body that bundles a device, a company, and its customers, products and terms into one
 * JSON object for migrating data out of the free app. Gson serializes it: @SerializedName sets
 * each JSON key, and @Expose marks the fields that are kept when Gson is built to exclude
 * unannotated fields. Java serialization of the whole object also needs Device, Company and Term
 * to be Serializable.
 */
package com.seldavik.quotationpro.data.model.remote.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.appfree.db.Company
import com.seldavik.quotationpro.appfree.db.Device
import com.seldavik.quotationpro.appfree.db.Term
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so the request can be built empty and filled in
 * afterwards. Gson skips null fields by default, so an unset list is left out of the JSON rather
 * than sent as an empty array. Several keys differ from the property names: company is sent as
 * "business" and customerList as "clients". The nested Customer and Product types use the same
 * keys "name", "appTimestamp" and "userId", which stay apart because each sits in its own JSON
 * object.
 */
data class MigrateFreeAppDataRequest(
    @Expose
    @SerializedName("userDevice")
    var userDevice: Device? = null,

    @Expose
    @SerializedName("business")
    var company: Company? = null,

    @Expose
    @SerializedName("clients")
    var customerList: List<Customer>? = null, // Company Customer list

    @Expose
    @SerializedName("products")
    var productList: List<Product>? = null, // Company Product list

    @Expose
    @SerializedName("terms")
    var termList: List<Term>? = null, // Terms

):Serializable
{

    // Company Customer
    data class Customer(
        @Expose
        @SerializedName("customerId") // Customer Id
        var customerId: Long = 0,

        @Expose
        @SerializedName("name") // Customer Name
        var customerName: String? = null,

        @Expose
        @SerializedName("companyName") // Customer Company Name
        var customerCompanyName: String? = null,

        @Expose
        @SerializedName("phone") // Customer Mobile No
        var customerMobile: String? = null,

        @Expose
        @SerializedName("email")  // Customer Email Address
        var customerEmail: String? = null,

        @Expose
        @SerializedName("address") // Customer Address
        var customerAddress: String? = null,

        @Expose
        @SerializedName("city")  // Customer City
        var customerCity: String? = null,

        @Expose
        @SerializedName("country")  // Customer Country
        var customerCountry: String? = null,

        @Expose
        @SerializedName("zipcode")
        var customerZipCode: String? = null,

        @Expose
        @SerializedName("appTimestamp")  // App timestamp
        var customerTimeStamp: String? = null,

        @Expose
        @SerializedName("userId")  // User id
        var userId: String? = null,

        ): Serializable {}

    // Quantity, price, discount, GST and total are held as String, so they are written as JSON
    // strings rather than numbers. productGSTINR is sent under "gstAmount". productId is a
    // non-null Long defaulting to 0, so an unset id is sent as 0 rather than left out.
    data class Product (

        @Expose
        @SerializedName("productId") // Product Id
        var productId: Long = 0,

        @Expose
        @SerializedName("name")  // Product Name
        var productName: String? = null,

        @Expose
        @SerializedName("quantity")  // Product Quantity
        var productQuantity: String? = null,

        @Expose
        @SerializedName("quantityType")  // Type of Quantity
        var productQuantityType: String? = null,

        @Expose
        @SerializedName("price") // Product Price
        var productPrice: String? = null,

        @Expose
        @SerializedName("discount") // Product discount
        var productDiscount: String? = null,

        @Expose
        @SerializedName("discountPercentage")  // Product discount in percentage
        var productDiscountInPercentage: String? = null,

        @Expose
        @SerializedName("gstTax")  // Product GST tax
        var productGST: String? = null,

        @Expose
        @SerializedName("gstAmount")  // Product GST amount
        var productGSTINR: String? = null,

        @Expose
        @SerializedName("appTimestamp")  // App timestamp
        var productTimestamp: String? = null,

        @Expose
        @SerializedName("totalPrice")  // Total price
        var totalPrice: String? = null,

        @Expose
        @SerializedName("userId")  // User id
        var userId: String? = null,

        ):Serializable {}
}
