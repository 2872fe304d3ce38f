// Stand-in for quotationpro's backend: what the document endpoints read of the business, its
// settings and masters.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;

/**
 * Lookups shared by the document and report endpoints, over what the other groups keep: the
 * account's business and its settings, and the customer, salesperson and product tables under the
 * account's owner id.
 */
final class Docs {
    private Docs() {
    }

    static JsonObject business(Store.Account a) {
        return BusinessEndpoints.business(a);
    }

    /** A business setting of the group ("quotation", "invoice", "app" ...), or def when unset. */
    static String setting(Store.Account a, String group, String key, String def) {
        String v = BusinessEndpoints.setting(a, group, key);
        return v == null ? def : v;
    }

    static boolean enabled(Store.Account a, String group, String key, boolean def) {
        String v = setting(a, group, key, null);
        if (v == null) {
            return def;
        }
        v = v.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("on");
    }

    /** The owner's live record of the table, or null. */
    static JsonObject find(Store store, Store.Account a, String table, long id) {
        if (id <= 0) {
            return null;
        }
        try {
            return store.table(table).get(a.owner(), id, table).data;
        } catch (ApiError e) {
            return null;
        }
    }

    static JsonObject customer(Store store, Store.Account a, long id) {
        return find(store, a, "customer", id);
    }

    /** The salesperson a document is assigned to, or null. */
    static JsonObject salesUser(Store store, Store.Account a, long id) {
        return find(store, a, "salesperson", id);
    }

    static JsonObject product(Store store, Store.Account a, long id) {
        return find(store, a, "product", id);
    }

    /** The bytes of a file this server keeps, from the URL it gave for it; null when not ours. */
    static byte[] file(Store store, String url) {
        if (url == null || url.isBlank()) {
            return null;
        }
        int i = url.indexOf("/files/");
        return i < 0 ? null : store.readFile(url.substring(i + "/files/".length()));
    }
}
