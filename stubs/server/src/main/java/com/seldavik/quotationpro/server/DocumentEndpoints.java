// Stand-in for quotationpro's backend: the endpoints of QuotationService, InvoiceService,
// ProformaInvoiceService, PurchaseOrderService, DeliveryNoteService and ReceiptService.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * For each kind, under its route: create, update and create-update (form fields as the make
 * screens send them; numbering from the business's prefix and next number; totals worked out by
 * {@link Totals}; a PDF made and kept; free usage counted), remove, detail, sync by timestamp,
 * generate-pdf and update-status; purchase-order/list answers one filtered page. The PDF is
 * downloaded from the pdfFileUrl the records carry (files/...).
 */
public final class DocumentEndpoints implements Endpoints {
    /** Record keys the app's models read as numbers; every other copied key is text. */
    private static final Set<String> NUMBERS = Set.of("businessId", "customerId", "assignedToId", "templateId",
            "taxPercentage", "totalTaxAmount", "subTotalAmount", "roundOffAmount", "totalAmount", "discountPercentage",
            "totalDiscountAmount", "otherCharges", "otherChargesTaxPercentage", "otherChargesTaxAmount", "paidAmount",
            "isArchived", "isItemizedReceipt", "createdById", "statusUpdatedById");
    /** Record keys the app's models read as text. */
    private static final Set<String> TEXTS = Set.of("subject", "otherInfo", "termsIds", "termsJson", "discountType",
            "otherChargesLabel", "isOtherChargesTaxable", "poNumber", "deliveryAddress", "paymentHistory", "status",
            "statusText", "statusAttachment", "followupDate", "dueDate", "archivedInfo", "paymentMethod",
            "paymentReferenceNumber", "paymentNote", "invoiceReferenceNumber", "additionalFields");
    private static final Set<String> ITEM_NUMBERS = Set.of("productId", "quantity", "qty2", "price", "taxPercentage",
            "taxAmount", "discountPercentage", "discountAmount", "amount", "totalAmount");

    private Store store;
    private long nextItemId = 1;
    /** Changes made to each business's documents of each kind: the list's syncVersion. */
    private final Map<String, Integer> versions = new HashMap<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        for (DocKind k : DocKind.values()) {
            String r = k.route + "/";
            router.post(r + "create", req -> save(req, k, false));
            router.post(r + "update", req -> save(req, k, true));
            router.post(r + "create-update", req -> save(req, k, req.str("id") != null && !req.str("id").isBlank()));
            router.post(r + "remove", req -> remove(req, k));
            router.get(r + "detail", req -> detail(req, k));
            router.get(r + "sync", req -> sync(req, k));
            router.get(r + "generate-pdf", req -> generatePdf(req, k));
            router.post(r + "update-status", req -> updateStatus(req, k));
        }
        router.get("purchase-order/list", req -> list(req, DocKind.PURCHASE_ORDER));
    }

    // ---- handlers ----

    private Object save(Request req, DocKind k, boolean update) {
        Store.Account a = req.account();
        JsonObject business = Docs.business(a);
        Store.Table table = store.table(k.table);
        Store.Row row = update ? own(table, a, req.lng("id", -1), k) : null;
        JsonArray items = items(req.str(k.itemsKey), row == null ? null : row.data.get(k.itemsKey), k);
        String number = update ? null : BusinessEndpoints.useDocument(store, a, k.group,
                "true".equalsIgnoreCase(req.str("isSkipSubscriptionVerification")));
        JsonObject doc = row == null ? new JsonObject() : row.data;
        copyFields(req.fields, doc);
        doc.addProperty("businessId", Json.lng(business, "id", 0));
        if (k.flag != null) {
            for (DocKind other : DocKind.values()) {
                if (other.table.equals(k.table) && other.flag != null) {
                    doc.addProperty(other.flag, other == k ? 1 : 0);
                }
            }
        }
        String date = req.str(k.dateKey);
        if (date != null && !date.isBlank()) {
            doc.addProperty(k.dateKey, date);
        } else if (row == null) {
            doc.addProperty(k.dateKey, Json.now());
        }
        String settings = req.str(k.settingsKey);
        if (settings != null) {
            doc.addProperty(k.settingsKey, settings);
        }
        if (row == null) {
            doc.addProperty("isArchived", 0);
            doc.addProperty("isDeleted", 0);
            doc.add("deletedAt", JsonNull.INSTANCE);
            doc.add(k.logsKey, new JsonArray());
            if (a.salesperson != null) {
                doc.addProperty("assignedToId", a.salesperson.id);
            }
            if (k == DocKind.RECEIPT) {
                doc.addProperty("createdById", a.id);
            }
            doc.addProperty(k.numberKey, number);
            row = table.add(a.owner(), doc);
        }
        if (items != null) {
            for (JsonElement e : items) {
                e.getAsJsonObject().addProperty(k.itemParentKey(), row.id);
            }
            doc.add(k.itemsKey, items);
        } else if (!doc.has(k.itemsKey)) {
            doc.add(k.itemsKey, new JsonArray());
        }
        boolean itemized = k != DocKind.RECEIPT || Json.lng(doc, "isItemizedReceipt", 1) == 1;
        if (itemized) {
            Totals.apply(doc, doc.getAsJsonArray(k.itemsKey), (key, def) -> Docs.setting(a, k.group, key, def));
        }
        if (k.isInvoiceLike() || k == DocKind.RECEIPT) {
            paidStatus(doc, k == DocKind.INVOICE || k == DocKind.PROFORMA_INVOICE);
        }
        names(a, doc);
        byte[] pdf = makePdf(a, k, doc);
        changed(table, row, a, k);
        JsonObject out = new JsonObject();
        out.add(k.wrapKey, flat(doc, k));
        JsonObject stats = BusinessEndpoints.stats(store, a);
        out.addProperty(k.limitKey(), Json.lng(stats, k.limitKey(), 0));
        out.addProperty(k.countKey(), Json.lng(stats, k.countKey(), 0));
        out.addProperty("totalUsageCount", Json.lng(stats, "totalUsageCount", 0));
        out.addProperty("totalFreeUsageCount", Json.lng(stats, "totalFreeUsageCount", 0));
        out.addProperty("pdfFileBase64", Base64.getEncoder().encodeToString(pdf));
        return Reply.ok(out, k.title + (update ? " updated successfully." : " created successfully."));
    }

    private Object remove(Request req, DocKind k) {
        Store.Account a = req.account();
        Store.Table table = store.table(k.table);
        Store.Row row = own(table, a, req.lng("id", -1), k);
        table.delete(row);
        versions.merge(a.owner() + k.route, 1, Integer::sum);
        return Reply.ok(Json.obj(k.idKey, row.id), k.title + " deleted successfully.");
    }

    private Object detail(Request req, DocKind k) {
        Store.Account a = req.account();
        Store.Row row = own(store.table(k.table), a, req.lng("id", -1), k);
        JsonObject d = row.data.deepCopy();
        names(a, d);
        d.add("customer", Docs.customer(store, a, Json.lng(d, "customerId", -1)));
        d.add("assignedTo", Docs.salesUser(store, a, Json.lng(d, "assignedToId", -1)));
        return Json.obj(k.wrapKey, d);
    }

    /**
     * The kinds of a shared table share the app's table, its sync timestamp and its refresh from
     * scratch, so each kind's sync answers the whole table; the flags tell the kinds apart.
     */
    private Object sync(Request req, DocKind k) {
        Store.Account a = req.account();
        long since = req.lng("lastTimestamp", 0);
        Store.Table table = store.table(k.table);
        JsonArray added = new JsonArray();
        for (Store.Row r : table.changedSince(a.owner(), since, false)) {
            added.add(flat(r.data, k));
        }
        List<Long> removed = new ArrayList<>();
        if (since > 0) {
            for (Store.Row r : table.changedSince(a.owner(), since, true)) {
                removed.add(r.id);
            }
        }
        return Json.obj("add", Json.obj(k.listKey, added), "remove", Json.obj(k.removedKey, Json.tree(removed)));
    }

    private Object generatePdf(Request req, DocKind k) {
        Store.Account a = req.account();
        Store.Table table = store.table(k.table);
        Store.Row row = own(table, a, req.lng("id", -1), k);
        names(a, row.data);
        byte[] pdf = makePdf(a, k, row.data);
        changed(table, row, a, k);
        return Json.obj(k.wrapKey, flat(row.data, k), "pdfFileBase64", Base64.getEncoder().encodeToString(pdf));
    }

    private Object updateStatus(Request req, DocKind k) {
        Store.Account a = req.account();
        Store.Table table = store.table(k.table);
        Store.Row row = own(table, a, req.lng("id", -1), k);
        String status = req.need("status");
        JsonObject doc = row.data;
        doc.addProperty("status", status);
        copyFields(req.fields, doc, "statusText", "statusAttachment", "followupDate", "paidAmount", "paymentHistory");
        doc.addProperty("statusUpdatedById", a.id);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextItemId++);
        log.addProperty(k == DocKind.RECEIPT ? "invoiceId" : k.itemParentKey(), row.id);
        if (k.isInvoiceLike() || k == DocKind.RECEIPT) {
            log.addProperty("amount", String.valueOf(Totals.num(doc, "paidAmount", 0)));
        }
        log.addProperty("status", status);
        for (String key : new String[] {"statusText", "statusAttachment", "followupDate", "pdfFileName"}) {
            log.add(key, doc.has(key) ? doc.get(key) : JsonNull.INSTANCE);
        }
        log.addProperty("statusUpdatedById", a.id);
        log.addProperty("createdAt", Json.now());
        log.addProperty("updatedAt", Json.now());
        if (!doc.has(k.logsKey) || !doc.get(k.logsKey).isJsonArray()) {
            doc.add(k.logsKey, new JsonArray());
        }
        doc.getAsJsonArray(k.logsKey).add(log);
        changed(table, row, a, k);
        return Reply.ok(Json.obj(k.wrapKey, flat(doc, k)), "Status updated successfully.");
    }

    /**
     * One page of the kind's records, newest first, filtered by the query: search (number or
     * customer), status, customerId, assignedToId, fromDate/toDate (yyyy-MM-dd), isArchived; page
     * from 1 and limit (default 20). Sent whole, as PurchaseOrderListResponse reads it.
     */
    private Object list(Request req, DocKind k) {
        Store.Account a = req.account();
        List<JsonObject> matched = new ArrayList<>();
        ReportEndpoints.Filter f = ReportEndpoints.Filter.of(req);
        String search = req.str("search", req.str("searchText", "")).trim().toLowerCase();
        List<Store.Row> rows = store.table(k.table).live(a.owner());
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject d = rows.get(i).data;
            if (!k.owns(d) || !f.accepts(d, k)) {
                continue;
            }
            if (!search.isEmpty() && !(String.valueOf(Json.str(d, k.numberKey)) + " " + Json.str(d, "customer_name"))
                    .toLowerCase().contains(search)) {
                continue;
            }
            matched.add(d);
        }
        int limit = (int) Math.max(1, req.lng("limit", req.lng("perPage", 20)));
        int page = (int) Math.max(1, req.lng("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(matched.size(), page * limit); i++) {
            data.add(flat(matched.get(i), k));
        }
        JsonObject body = Json.obj("success", true, "message", "Success", "code", 200, "data", data,
                "pagination", Json.obj("currentPage", page, "totalPages", Math.max(1, (matched.size() + limit - 1) / limit)),
                "syncVersion", versions.getOrDefault(a.owner() + k.route, 0), "recordCount", matched.size(),
                "timestamp", store.clock());
        return Reply.file(Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", null);
    }

    // ---- helpers ----

    private void changed(Store.Table table, Store.Row row, Store.Account a, DocKind k) {
        table.touch(row);
        versions.merge(a.owner() + k.route, 1, Integer::sum);
    }

    private Store.Row own(Store.Table table, Store.Account a, long id, DocKind k) {
        Store.Row row = table.get(a.owner(), id, k.title);
        if (!k.owns(row.data)) {
            throw ApiError.notFound(k.title);
        }
        return row;
    }

    private static void copyFields(Map<String, String> fields, JsonObject doc, String... only) {
        Set<String> keys = only.length > 0 ? Set.of(only) : null;
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String key = e.getKey();
            if (keys != null ? !keys.contains(key) : !NUMBERS.contains(key) && !TEXTS.contains(key)) {
                continue;
            }
            if (NUMBERS.contains(key)) {
                doc.add(key, number(e.getValue()));
            } else {
                doc.addProperty(key, e.getValue());
            }
        }
    }

    private static JsonElement number(String s) {
        if (s == null || s.isBlank()) {
            return JsonNull.INSTANCE;
        }
        try {
            double d = Double.parseDouble(s.trim());
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? Json.tree((long) d) : Json.tree(d);
        } catch (NumberFormatException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** The sent items (a JSON list), each with its id; null when none were sent. */
    private JsonArray items(String json, JsonElement old, DocKind k) {
        if (json == null) {
            return null;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw ApiError.invalid("The " + k.itemsKey + " field must be a JSON list.");
        }
        if (!parsed.isJsonArray()) {
            throw ApiError.invalid("The " + k.itemsKey + " field must be a JSON list.");
        }
        JsonArray out = new JsonArray();
        String now = Json.now();
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject in = e.getAsJsonObject();
            JsonObject it = new JsonObject();
            long id = Json.lng(in, "id", -1);
            it.addProperty("id", id > 0 ? id : nextItemId++);
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                if (f.getKey().equals("id")) {
                    continue;
                }
                JsonElement v = f.getValue();
                if (ITEM_NUMBERS.contains(f.getKey()) && v.isJsonPrimitive()) {
                    v = number(v.getAsString());
                } else if (v.isJsonPrimitive() || v.isJsonNull()) {
                    v = v.isJsonNull() ? v : Json.tree(v.getAsString());
                } else {
                    v = Json.tree(v.toString());
                }
                it.add(f.getKey(), v);
            }
            it.addProperty("createdAt", createdAt(old, id, now));
            out.add(it);
        }
        return out;
    }

    private static String createdAt(JsonElement old, long id, String now) {
        if (old != null && old.isJsonArray() && id > 0) {
            for (JsonElement e : old.getAsJsonArray()) {
                if (Json.lng(e.getAsJsonObject(), "id", -2) == id) {
                    String c = Json.str(e.getAsJsonObject(), "createdAt");
                    return c == null ? now : c;
                }
            }
        }
        return now;
    }

    /** Paid, partially paid (if partly) or unpaid from the paid amount, for kinds that record payments. */
    private static void paidStatus(JsonObject doc, boolean partly) {
        String status = Json.str(doc, "status");
        if ("cancelled".equals(status)) {
            return;
        }
        double paid = Totals.num(doc, "paidAmount", 0);
        double total = Totals.num(doc, "totalAmount", 0);
        doc.addProperty("status", paid <= 0 ? "unpaid" : paid + 0.005 >= total ? "paid"
                : partly ? "partially-paid" : "unpaid");
    }

    /** The customer_name and salesUser_name the lists and details show. */
    private void names(Store.Account a, JsonObject doc) {
        JsonObject c = Docs.customer(store, a, Json.lng(doc, "customerId", -1));
        String name = c == null ? null : Json.str(c, "companyName");
        if (c != null && (name == null || name.isBlank())) {
            name = Json.str(c, "name");
        }
        doc.addProperty("customer_name", name);
        JsonObject s = Docs.salesUser(store, a, Json.lng(doc, "assignedToId", -1));
        doc.addProperty("salesUser_name", s == null ? null : Json.str(s, "name"));
    }

    /** Makes the PDF, keeps it under the kind's folder and records its name and URL. */
    private byte[] makePdf(Store.Account a, DocKind k, JsonObject doc) {
        byte[] pdf = PdfMaker.make(store, a, k, doc);
        String template = Docs.setting(a, k.group, "pdf_name_template", "{number}.pdf");
        String number = String.valueOf(Json.str(doc, k.numberKey));
        String name = (template == null || template.isBlank() ? "{number}.pdf" : template)
                .replace("{number}", number).replaceAll("[\\\\/:*?\"<>|]", "_");
        if (!name.toLowerCase().endsWith(".pdf")) {
            name += ".pdf";
        }
        doc.addProperty("pdfFileName", name);
        doc.addProperty("pdfFileUrl", store.saveFile("pdf/" + k.route, name, pdf));
        return pdf;
    }

    /** The record as the sync models read it: without items and logs. */
    static JsonObject flat(JsonObject doc, DocKind k) {
        JsonObject o = doc.deepCopy();
        o.remove(k.itemsKey);
        o.remove(k.logsKey);
        return o;
    }
}
