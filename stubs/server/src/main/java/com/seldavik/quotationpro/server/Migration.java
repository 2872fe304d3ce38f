// Stand-in for quotationpro's backend: migration/sync-data, which takes the older free app's
// business, customers, products and terms (MigrateFreeAppDataRequest) into the account.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Migration {
    private Migration() {
    }

    static void run(Store store, Store.Account a, JsonObject body) {
        JsonObject device = obj(body, "userDevice");
        if (device != null && Json.str(device, "uuid") != null) {
            JsonObject d = device.deepCopy();
            d.addProperty("userId", a.id);
            store.devices.put(Json.str(device, "uuid"), d);
        }
        JsonObject company = obj(body, "business");
        if (a.business == null) {
            BusinessEndpoints.newBusiness(store, a);
        }
        if (company != null) {
            JsonObject b = a.business;
            put(b, "name", company, "name", "companyName", "company_name");
            put(b, "email", company, "email", "companyEmail", "company_email");
            put(b, "phoneNumber", company, "phoneNumber", "phone", "companyMobile", "companyMobileNo", "company_mobile", "mobile");
            put(b, "addressLine1", company, "addressLine1", "address", "companyAddress", "company_address");
            put(b, "website", company, "website", "companyWebsite", "company_website");
            put(b, "taxNumber", company, "taxNumber", "gstNumber", "companyGST", "companyGSTno", "company_gst", "gst");
            put(b, "addressLine2", company, "addressLine2", "companyCity");
            put(b, "addressLine3", company, "addressLine3", "companyCountry");
            put(b, "regionCode", company, "regionCode");
            b.addProperty("updatedAt", Json.now());
        }
        long owner = a.owner();
        long businessId = Json.lng(a.business, "id", 0);
        for (JsonElement e : array(body, "clients")) {
            JsonObject c = e.getAsJsonObject();
            String name = first(c, "name");
            if (name == null || name.isBlank()) {
                continue;
            }
            String place = join(first(c, "city"), join(first(c, "country"), first(c, "zipcode")));
            store.table("customer").add(owner, Json.obj("name", name, "companyName", first(c, "companyName"),
                    "phoneNumber", first(c, "phone"), "email", first(c, "email"), "addressLine1", first(c, "address"),
                    "addressLine2", place, "addressLine3", null, "profilePic", null, "taxNumber", null,
                    "panNumber", null, "status", "active", "stateCode", null, "otherInfo", null,
                    "deliveryAddress", null, "addedBy", String.valueOf(a.id), "isDeleted", 0, "deletedAt", null));
        }
        for (JsonElement e : array(body, "products")) {
            JsonObject p = e.getAsJsonObject();
            String name = first(p, "name");
            if (name == null || name.isBlank()) {
                continue;
            }
            store.table("product").add(owner, Json.obj("businessId", businessId, "code", null, "HSNCode", null,
                    "name", name, "description", null, "image", null, "taxPercentage", number(first(p, "gstTax")),
                    "unit", first(p, "quantityType"), "price", number(first(p, "price")), "categoryId", null,
                    "additionalFields", null, "isDeleted", 0, "deletedAt", null));
        }
        for (JsonElement e : array(body, "terms")) {
            String text = first(e.getAsJsonObject(), "termName");
            if (text != null && !text.isBlank()) {
                store.table("terms").add(owner, Json.obj("businessId", businessId, "type", "quotation", "text", text,
                        "isDeleted", 0, "deletedAt", null));
            }
        }
        a.user.addProperty("isMigrated", 1);
        a.user.addProperty("migratedAt", Json.now());
        AuthEndpoints.touch(a);
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static Iterable<JsonElement> array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : java.util.List.of();
    }

    /** The first of the keys that the object holds as a non-blank primitive. */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) {
                return e.getAsString().trim();
            }
        }
        return null;
    }

    private static void put(JsonObject target, String field, JsonObject source, String... keys) {
        String v = first(source, keys);
        if (v != null) {
            target.addProperty(field, v);
        }
    }

    private static String join(String a, String b) {
        return a == null ? b : b == null ? a : a + ", " + b;
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
