// Stand-in for quotationpro's backend: the six kinds of document it keeps, with the JSON keys each
// kind's models in data/model/remote use.
package com.seldavik.quotationpro.server;

/**
 * Quotations and purchase orders share one table (the app keeps both in its quotation table),
 * invoices, proforma invoices and delivery notes another, receipts a third, so ids never clash
 * where the app stores kinds together. The flag tells the kinds apart in a shared table.
 */
public enum DocKind {
    QUOTATION("quotation", "quotation", "quotation", "isQuotation", "quotationNumber", "quotationDate",
            "quotationItems", "quotationLogs", "quotationSettings", "quotationList", "quotationIds",
            "quotationId", "quotation", "quotation", "Quotation"),
    PURCHASE_ORDER("purchase-order", "quotation", "quotation", "isPurchaseOrder", "quotationNumber", "quotationDate",
            "quotationItems", "quotationLogs", "quotationSettings", "quotationList", "quotationIds",
            "quotationId", "po", "purchase_order", "Purchase Order"),
    INVOICE("invoice", "invoice", "invoice", "isInvoice", "invoiceNumber", "invoiceDate",
            "invoiceItems", "invoiceLogs", "invoiceSettings", "invoiceList", "invoiceIds",
            "invoiceId", "invoice", "invoice", "Invoice"),
    PROFORMA_INVOICE("proforma-invoice", "invoice", "invoice", "isProformaInvoice", "invoiceNumber", "invoiceDate",
            "invoiceItems", "invoiceLogs", "invoiceSettings", "invoiceList", "invoiceIds",
            "invoiceId", "pi", "proforma_invoice", "Proforma Invoice"),
    DELIVERY_NOTE("delivery-note", "invoice", "invoice", "isDeliveryNote", "invoiceNumber", "invoiceDate",
            "invoiceItems", "invoiceLogs", "invoiceSettings", "invoiceList", "invoiceIds",
            "invoiceId", "dn", "delivery_note", "Delivery Note"),
    RECEIPT("receipt", "receipt", "receipt", null, "receiptNumber", "receiptDate",
            "receiptItems", "invoiceLogs", "receiptSettings", "receiptList", "receiptIds",
            "receiptId", "receipt", "receipt", "Receipt");

    /** The first segment of the app's Retrofit paths. */
    public final String route;
    /** The store table the kind lives in. */
    public final String table;
    /** The key the document sits under in create, detail, generate-pdf and update-status data. */
    public final String wrapKey;
    /** The flag set to 1 on this kind's records in a shared table (none for receipts). */
    public final String flag;
    public final String numberKey;
    public final String dateKey;
    public final String itemsKey;
    public final String logsKey;
    public final String settingsKey;
    /** The sync payload's list key and removed-ids key. */
    public final String listKey;
    public final String removedKey;
    /** The key of the id in the remove answer, and of the parent id on each item. */
    public final String idKey;
    /** The business's numbering and the stats' count keys: PREFIX+"Prefix", "Number", "Count". */
    public final String counter;
    /** The business settings group of this kind. */
    public final String group;
    public final String title;

    DocKind(String route, String table, String wrapKey, String flag, String numberKey, String dateKey,
            String itemsKey, String logsKey, String settingsKey, String listKey, String removedKey,
            String idKey, String counter, String group, String title) {
        this.route = route;
        this.table = table;
        this.wrapKey = wrapKey;
        this.flag = flag;
        this.numberKey = numberKey;
        this.dateKey = dateKey;
        this.itemsKey = itemsKey;
        this.logsKey = logsKey;
        this.settingsKey = settingsKey;
        this.listKey = listKey;
        this.removedKey = removedKey;
        this.idKey = idKey;
        this.counter = counter;
        this.group = group;
        this.title = title;
    }

    /** The parent id key on an item: quotationId, invoiceId or receiptId. */
    public String itemParentKey() {
        return idKey;
    }

    /** Free usage limit key in create answers and business stats (quotationFreeUsageLimit...). */
    public String limitKey() {
        return counter + "FreeUsageLimit";
    }

    /** Count key in create answers and business stats (quotationCount, poCount...). */
    public String countKey() {
        return counter + "Count";
    }

    public boolean isInvoiceLike() {
        return table.equals("invoice");
    }

    /** Whether a stored record of the kind's table is of this kind. */
    public boolean owns(com.google.gson.JsonObject doc) {
        return flag == null || Json.lng(doc, flag, 0) == 1;
    }
}
