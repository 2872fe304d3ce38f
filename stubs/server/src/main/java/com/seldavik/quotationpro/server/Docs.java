// Stand-in for quotationpro's backend: what the document endpoints read of the business, its
// settings, stats, subscription and masters.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;

/**
 * Lookups shared by the document and report endpoints. Records are those the other groups keep:
 * the account's business, business settings rows (group, key, value), the business stats row,
 * customers, salespersons and products, each in its store table under the account's owner id.
 */
final class Docs {
    /** Free documents of each kind a business may make without a plan. */
    static final int FREE_PER_KIND = 10;

    private Docs() {
    }

    static JsonObject business(Store.Account a) {
        if (a.business == null) {
            throw ApiError.invalid("Please create your business first.");
        }
        return a.business;
    }

    /** A business setting of the group ("quotation", "invoice", "app" ...), or def when unset. */
    static String setting(Store store, Store.Account a, String group, String key, String def) {
        for (Store.Row r : store.table("business_settings").live(a.owner())) {
            if (group.equals(Json.str(r.data, "group")) && key.equals(Json.str(r.data, "key"))) {
                String v = Json.str(r.data, "value");
                return v == null ? "" : v;
            }
        }
        return def;
    }

    static boolean enabled(Store store, Store.Account a, String group, String key, boolean def) {
        String v = setting(store, a, group, key, null);
        if (v == null) {
            return def;
        }
        v = v.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("on");
    }

    /** The business stats record (BusinessStatsEntity), made on first use. */
    static JsonObject stats(Store store, Store.Account a) {
        Store.Table t = store.table("business_stats");
        for (Store.Row r : t.live(a.owner())) {
            return r.data;
        }
        JsonObject s = new JsonObject();
        s.addProperty("businessId", a.owner());
        for (DocKind k : DocKind.values()) {
            s.addProperty(k.countKey(), 0);
            s.addProperty(k.limitKey(), FREE_PER_KIND);
        }
        s.addProperty("totalUsageCount", 0);
        s.addProperty("totalFreeUsageCount", FREE_PER_KIND * DocKind.values().length);
        return t.add(a.owner(), s).data;
    }

    /** Free documents of the kind still left. */
    static long remaining(Store store, Store.Account a, DocKind k) {
        return Math.max(0, FREE_PER_KIND - Json.lng(stats(store, a), k.countKey(), 0));
    }

    /** Counts one more document of the kind and updates what is left of the free usage. */
    static void countUsage(Store store, Store.Account a, DocKind k) {
        JsonObject s = stats(store, a);
        s.addProperty(k.countKey(), Json.lng(s, k.countKey(), 0) + 1);
        s.addProperty("totalUsageCount", Json.lng(s, "totalUsageCount", 0) + 1);
        long left = 0;
        for (DocKind d : DocKind.values()) {
            long r = remaining(store, a, d);
            s.addProperty(d.limitKey(), r);
            left += r;
        }
        s.addProperty("totalFreeUsageCount", left);
        s.addProperty("updatedAt", Json.now());
    }

    /** Whether the business has an active plan. */
    static boolean subscribed(Store store, Store.Account a) {
        for (Store.Row r : store.table("active_subscription").live(a.owner())) {
            String st = Json.str(r.data, "status");
            if (st == null || st.equalsIgnoreCase("active")) {
                return true;
            }
        }
        return false;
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

    /** The user a document is assigned to: a salesperson of the business, or the account itself. */
    static JsonObject salesUser(Store store, Store.Account a, long id) {
        JsonObject s = find(store, a, "salesperson", id);
        if (s == null && id == a.id) {
            s = a.user;
        }
        return s;
    }

    static JsonObject product(Store store, Store.Account a, long id) {
        return find(store, a, "product", id);
    }

    /** The next document number from the business's prefix and next number, which moves on by one. */
    static String nextNumber(JsonObject business, DocKind k) {
        String prefix = Json.str(business, k.counter + "Prefix");
        long next = Json.lng(business, k.counter + "Number", 1);
        business.addProperty(k.counter + "Number", next + 1);
        return (prefix == null ? "" : prefix) + next;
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
