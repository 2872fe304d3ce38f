// Stand-in for quotationpro's backend: BusinessService (business, its images, settings,
// numbering, region) and the business stats and free-usage counts.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A business belongs to one account. Its settings are BusinessSettingEntity rows (group, key,
 * value), seeded from seed/business_settings.json when it is made. Document kinds, as the
 * document endpoints count them: quotation, purchase_order, invoice, proforma_invoice,
 * delivery_note, receipt.
 */
final class BusinessEndpoints implements Endpoints {
    static final String[] BUSINESS_FIELDS = {"name", "email", "phoneNumber", "tagLine", "addressLine1", "addressLine2",
            "addressLine3", "stateCode", "otherInfo", "regionCode", "website", "taxLabel", "taxNumber", "panNumber",
            "bankInfo", "contactName", "categoryId", "otherCategory", "upiCode"};
    static final String[] IMAGE_FIELDS = {"image", "signatureImg", "headerImg", "footerImg", "upiQrImage"};
    /** Document kind, its stats count field, its stats limit field and its numbering field prefix. */
    static final String[][] KINDS = {
            {"quotation", "quotationCount", "quotationFreeUsageLimit", "quotation"},
            {"purchase_order", "poCount", "poFreeUsageLimit", "po"},
            {"invoice", "invoiceCount", "invoiceFreeUsageLimit", "invoice"},
            {"proforma_invoice", "piCount", "piFreeUsageLimit", "pi"},
            {"delivery_note", "dnCount", "dnFreeUsageLimit", "dn"},
            {"receipt", "receiptCount", "receiptFreeUsageLimit", "receipt"}};
    private static final String[][] PREFIXES = {{"quotation", "QT-"}, {"po", "PO-"}, {"pi", "PI-"},
            {"invoice", "INV-"}, {"dn", "DN-"}, {"receipt", "RCT-"}};
    private static final Pattern SETTING = Pattern.compile("^settings\\[([A-Za-z0-9_]+)](?:\\[([A-Za-z0-9_]+)])?$");
    private static long nextSettingId = 1;

    @Override
    public void register(Router router, Store store) {
        router.post("business/create", req -> {
            Store.Account a = req.account();
            if (a.business != null) {
                throw ApiError.invalid("A business already exists for this account.");
            }
            req.need("name");
            newBusiness(store, a);
            applyBusinessFields(store, a, req);
            return Reply.ok(updateResponse(store, a), "Business created successfully.");
        });

        router.post("business/update", req -> {
            Store.Account a = req.account();
            JsonObject b = business(a);
            long id = req.lng("id", Json.lng(b, "id", 0));
            if (id != Json.lng(b, "id", 0)) {
                throw ApiError.notFound("Business");
            }
            if (req.fields.containsKey("name") && req.str("name").isBlank()) {
                throw ApiError.invalid("The name field is required.");
            }
            applyBusinessFields(store, a, req);
            return Reply.ok(updateResponse(store, a), "Business updated successfully.");
        });

        router.post("business/remove-file", req -> {
            Store.Account a = req.account();
            JsonObject b = business(a);
            String field = req.need("fieldName");
            if (!List.of(IMAGE_FIELDS).contains(field)) {
                throw ApiError.invalid("The selected field name is invalid.");
            }
            b.add(field, null);
            b.addProperty("updatedAt", Json.now());
            return Reply.ok(updateResponse(store, a), "Image removed successfully.");
        });

        router.post("business/update-region", req -> {
            Store.Account a = req.account();
            business(a).addProperty("regionCode", region(store, req.need("regionCode")));
            business(a).addProperty("updatedAt", Json.now());
            return Reply.ok(settingsResponse(a), "Region updated successfully.");
        });

        router.get("business/settings", req -> {
            Store.Account a = req.account();
            business(a);
            return settingsResponse(a);
        });

        router.post("business/update-settings", req -> {
            Store.Account a = req.account();
            JsonObject b = business(a);
            String group = req.str("group");
            for (Map.Entry<String, String> f : req.fields.entrySet()) {
                Matcher m = SETTING.matcher(f.getKey());
                if (f.getKey().equals("regionCode")) {
                    b.addProperty("regionCode", region(store, f.getValue()));
                } else if (m.matches() && m.group(2) == null) {
                    if (group == null || group.isBlank()) {
                        throw ApiError.invalid("The group field is required.");
                    }
                    putSetting(a, group, m.group(1), f.getValue(), null);
                } else if (m.matches() && m.group(1).equals("business")) {
                    setNumbering(b, m.group(2), f.getValue());
                } else if (m.matches()) {
                    putSetting(a, m.group(1), m.group(2), f.getValue(), null);
                }
            }
            b.addProperty("updatedAt", Json.now());
            return Reply.ok(settingsResponse(a), "Settings updated successfully.");
        });
    }

    // ---- shared with the other groups ----

    /** The account's business, or a validation error asking for one. */
    static JsonObject business(Store.Account a) {
        if (a.business == null) {
            throw ApiError.invalid("Create your business first.");
        }
        return a.business;
    }

    static JsonArray settings(Store.Account a) {
        return a.settings;
    }

    /** A setting's value, or null. */
    static String setting(Store.Account a, String group, String key) {
        for (JsonElement e : a.settings) {
            JsonObject s = e.getAsJsonObject();
            if (group.equals(Json.str(s, "group")) && key.equals(Json.str(s, "key"))) {
                return Json.str(s, "value");
            }
        }
        return null;
    }

    /**
     * Counts one more document of the kind, or answers 402 when its free usage is spent, no plan
     * is active and the app does not ask to skip the check. Returns the document number the
     * business is at, then moves it on.
     */
    static String useDocument(Store store, Store.Account a, String kind, boolean skipCheck) {
        JsonObject b = business(a);
        String[] k = kind(kind);
        JsonObject stats = stats(store, a);
        if (!skipCheck && SubscriptionEndpoints.activePlan(a) == null && Json.lng(stats, k[2], 0) <= 0) {
            throw new ApiError(402, "You have used all free documents of this kind. Upgrade your plan to make more.");
        }
        a.usage.merge(kind, 1L, Long::sum);
        long number = Json.lng(b, k[3] + "Number", 1);
        b.addProperty(k[3] + "Number", number + 1);
        return Json.str(b, k[3] + "Prefix") + number;
    }

    /** BusinessStatsEntity computed from the stored records and counts. */
    static JsonObject stats(Store store, Store.Account a) {
        long owner = a.owner();
        JsonObject s = new JsonObject();
        s.addProperty("businessId", a.business == null ? 0 : Json.lng(a.business, "id", 0));
        long used = 0;
        long free = 0;
        for (String[] k : KINDS) {
            long count = a.usage.getOrDefault(k[0], 0L);
            long limit = freeLimit(store, k[0]);
            s.addProperty(k[1], count);
            s.addProperty(k[2], Math.max(0, limit - count));
            used += count;
            free += limit;
        }
        s.addProperty("userCount", 1 + store.table("salesperson").live(owner).stream()
                .filter(r -> "active".equals(Json.str(r.data, "status"))).count());
        s.addProperty("productCategoryCount", store.table("category").live(owner).size());
        List<Store.Row> products = store.table("product").live(owner);
        s.addProperty("productCount", products.size());
        s.addProperty("productImageCount", products.stream().filter(r -> Json.str(r.data, "image") != null).count());
        s.addProperty("totalUsageCount", used);
        s.addProperty("totalFreeUsageCount", Math.max(0, free - used));
        String at = a.business == null ? Json.now() : Json.str(a.business, "updatedAt");
        s.addProperty("createdAt", a.business == null ? at : Json.str(a.business, "createdAt"));
        s.addProperty("updatedAt", at);
        return s;
    }

    static JsonObject updateResponse(Store store, Store.Account a) {
        return Json.obj("business", a.business, "businessSettings", a.settings, "businessStats", stats(store, a));
    }

    static JsonObject settingsResponse(Store.Account a) {
        return Json.obj("business", a.business, "businessSettings", a.settings);
    }

    /** Makes a business with the default settings for the account (business/create, migration). */
    static JsonObject newBusiness(Store store, Store.Account a) {
        JsonObject b = new JsonObject();
        String now = Json.now();
        b.addProperty("id", store.newBusinessId());
        b.addProperty("ownerId", a.id);
        b.addProperty("email", a.email);
        b.addProperty("regionCode", Json.str(a.user, "regionCode"));
        b.addProperty("isPremium", 0);
        b.addProperty("isMultiuser", 0);
        for (String[] p : PREFIXES) {
            b.addProperty(p[0] + "Prefix", p[1]);
            b.addProperty(p[0] + "Number", 1);
        }
        for (String t : new String[]{"quotation", "invoice", "po", "pi", "receipt"}) {
            b.addProperty(t + "TemplateId", 1);
        }
        for (String f : IMAGE_FIELDS) {
            b.add(f, null);
        }
        b.addProperty("isDeleted", 0);
        b.addProperty("createdAt", now);
        b.addProperty("updatedAt", now);
        a.business = b;
        for (JsonElement e : store.seed("business_settings").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            putSetting(a, Json.str(s, "group"), Json.str(s, "key"), Json.str(s, "value"), Json.str(s, "type"));
        }
        return b;
    }

    private static void applyBusinessFields(Store store, Store.Account a, Request req) {
        JsonObject b = a.business;
        Json.copyFields(b, req.fields, BUSINESS_FIELDS);
        if (req.fields.containsKey("regionCode")) {
            b.addProperty("regionCode", region(store, req.str("regionCode")));
        }
        if (req.fields.containsKey("categoryId")) {
            b.addProperty("categoryId", req.lng("categoryId", 0));
        }
        if (req.fields.containsKey("isContactsAllowed")) {
            a.user.addProperty("isContactsAllowed", req.str("isContactsAllowed"));
        }
        String name = Json.str(b, "name");
        b.addProperty("slug", name == null ? null : name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        for (Request.Upload u : req.files) {
            if (List.of(IMAGE_FIELDS).contains(u.field) && u.bytes.length > 0) {
                b.addProperty(u.field, store.saveFile("business/" + Json.lng(b, "id", 0), u.fileName, u.bytes));
            }
        }
        b.addProperty("updatedAt", Json.now());
    }

    private static void setNumbering(JsonObject b, String field, String value) {
        for (String[] p : PREFIXES) {
            if (field.equals(p[0] + "Prefix")) {
                b.addProperty(field, value == null ? "" : value.trim());
                return;
            }
            if (field.equals(p[0] + "Number")) {
                try {
                    long n = Long.parseLong(value == null ? "" : value.trim());
                    if (n < 1) {
                        throw new NumberFormatException();
                    }
                    b.addProperty(field, n);
                } catch (NumberFormatException e) {
                    throw ApiError.invalid("The serial number must be a positive whole number.");
                }
                return;
            }
        }
        throw ApiError.invalid("The setting business." + field + " is unknown.");
    }

    private static void putSetting(Store.Account a, String group, String key, String value, String type) {
        for (JsonElement e : a.settings) {
            JsonObject s = e.getAsJsonObject();
            if (group.equals(Json.str(s, "group")) && key.equals(Json.str(s, "key"))) {
                s.addProperty("value", value);
                s.addProperty("updatedAt", Json.now());
                return;
            }
        }
        String now = Json.now();
        a.settings.add(Json.obj("id", nextSettingId++, "businessId", Json.lng(a.business, "id", 0), "group", group,
                "type", type == null ? "string" : type, "key", key, "value", value, "description", null,
                "createdAt", now, "updatedAt", now));
    }

    /** The region code if the seeds know it, else a validation error. */
    private static String region(Store store, String code) {
        String c = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        for (JsonElement e : store.seed("regions").getAsJsonArray()) {
            if (c.equals(Json.str(e.getAsJsonObject(), "code"))) {
                return c;
            }
        }
        throw ApiError.invalid("The selected region is invalid.");
    }

    private static String[] kind(String kind) {
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                return k;
            }
        }
        throw new IllegalArgumentException(kind);
    }

    private static long freeLimit(Store store, String kind) {
        for (JsonElement e : store.seed("app_settings").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (("free_usage_limit_" + kind).equals(Json.str(s, "key"))) {
                return Json.lng(s, "value", 0);
            }
        }
        return 0;
    }
}
