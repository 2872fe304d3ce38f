// Stand-in for quotationpro's backend: CustomerService, ProductService (products and categories),
// TermsService and SalespersonService: create, update, remove and sync by timestamp.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Records are kept per business (Store.Account.owner()). Each sync call answers the records
 * changed after lastTimestamp under "add" and the ids deleted after it under "remove".
 */
final class MasterEndpoints implements Endpoints {
    private static final Logger LOG = Logger.getLogger("server");
    private static final String[] CUSTOMER_FIELDS = {"email", "name", "phoneNumber", "addressLine1", "addressLine2",
            "addressLine3", "companyName", "taxNumber", "panNumber", "stateCode", "otherInfo", "deliveryAddress"};
    private static final String[] PRODUCT_FIELDS = {"code", "HSNCode", "name", "description", "unit", "additionalFields"};
    private static final String DEFAULT_CATEGORY = "General";
    private static final String[] SALESPERSON_FIELDS = {"email", "name", "phoneNumber", "addressLine1", "addressLine2",
            "addressLine3", "designation", "regionCode"};

    @Override
    public void register(Router router, Store store) {
        Store.Table customers = store.table("customer");
        Store.Table products = store.table("product");
        Store.Table categories = store.table("category");
        Store.Table terms = store.table("terms");
        Store.Table salespersons = store.table("salesperson");

        // ---- customers ----
        router.get("customer/sync", req -> sync(req, customers, "customerList", "customerIds"));
        router.post("customer/create", req -> {
            Store.Account a = owner(req);
            JsonObject c = new JsonObject();
            for (String f : CUSTOMER_FIELDS) {
                c.add(f, null);
            }
            c.addProperty("profilePic", (String) null);
            c.addProperty("status", "active");
            c.addProperty("addedBy", String.valueOf(a.id));
            c.addProperty("isDeleted", 0);
            c.add("deletedAt", null);
            customerFields(c, req);
            return Reply.ok(Json.obj("customer", customers.add(a.owner(), c).data), "Customer added successfully.");
        });
        router.post("customer/update", req -> {
            Store.Row r = customers.get(owner(req).owner(), req.lng("id", 0), "Customer");
            customerFields(r.data, req);
            customers.touch(r);
            return Reply.ok(Json.obj("customer", r.data), "Customer updated successfully.");
        });
        router.post("customer/remove", req -> {
            Store.Row r = customers.get(owner(req).owner(), req.lng("id", 0), "Customer");
            customers.delete(r);
            return Reply.ok(Json.obj("customer_id", r.id), "Customer removed successfully.");
        });

        // ---- categories ----
        router.post("category/create", req -> {
            Store.Account a = owner(req);
            JsonObject c = Json.obj("code", null, "image", null, "isDeleted", 0, "deletedAt", null);
            categoryFields(store, categories, a, c, req, true);
            Store.Row r = categories.add(a.owner(), c);
            return Reply.ok(Json.obj("category", r.data), "Category added successfully.");
        });
        router.post("category/update", req -> {
            Store.Account a = owner(req);
            Store.Row r = categories.get(a.owner(), req.lng("id", 0), "Category");
            categoryFields(store, categories, a, r.data, req, false);
            categories.touch(r);
            return Reply.ok(Json.obj("category", r.data), "Category updated successfully.");
        });
        router.post("category/remove", req -> {
            Store.Account a = owner(req);
            Store.Row r = categories.get(a.owner(), req.lng("id", 0), "Category");
            for (Store.Row p : products.live(a.owner())) {
                if (Json.lng(p.data, "categoryId", 0) == r.id) {
                    p.data.addProperty("categoryId", defaultCategory(categories, a));
                    products.touch(p);
                }
            }
            categories.delete(r);
            return Reply.ok(Json.obj("categoryId", r.id), "Category removed successfully.");
        });

        // ---- products ----
        router.get("product/sync", req -> {
            Store.Account a = owner(req);
            long since = req.lng("lastTimestamp", 0);
            return Json.obj("add", Json.obj("categoryList", rows(categories.changedSince(a.owner(), since, false)),
                            "productList", rows(products.changedSince(a.owner(), since, false))),
                    "remove", Json.obj("productIds", ids(products.changedSince(a.owner(), since, true)),
                            "categoryIds", ids(categories.changedSince(a.owner(), since, true))));
        });
        router.post("product/create", req -> {
            Store.Account a = owner(req);
            JsonObject p = new JsonObject();
            for (String f : PRODUCT_FIELDS) {
                p.add(f, null);
            }
            p.addProperty("businessId", a.business == null ? null : Json.lng(a.business, "id", 0));
            p.add("image", null);
            p.add("taxPercentage", null);
            p.add("price", null);
            p.add("categoryId", null);
            p.addProperty("isDeleted", 0);
            p.add("deletedAt", null);
            productFields(store, categories, a, p, req, true);
            Store.Row r = products.add(a.owner(), p);
            return Reply.ok(Json.obj("product", r.data, "category", category(categories, a, r.data)),
                    "Product added successfully.");
        });
        router.post("product/update", req -> {
            Store.Account a = owner(req);
            Store.Row r = products.get(a.owner(), req.lng("id", 0), "Product");
            productFields(store, categories, a, r.data, req, false);
            products.touch(r);
            return Reply.ok(Json.obj("product", r.data, "category", category(categories, a, r.data)),
                    "Product updated successfully.");
        });
        router.post("product/remove", req -> {
            Store.Row r = products.get(owner(req).owner(), req.lng("id", 0), "Product");
            products.delete(r);
            return Reply.ok(Json.obj("productId", r.id), "Product removed successfully.");
        });

        // ---- terms ----
        router.get("terms/sync", req -> sync(req, terms, "termsList", "termsIds"));
        router.post("terms/create", req -> {
            Store.Account a = owner(req);
            JsonObject t = Json.obj("businessId", a.business == null ? null : Json.lng(a.business, "id", 0),
                    "type", req.need("type"), "text", req.need("text"), "isDeleted", 0, "deletedAt", null);
            return Reply.ok(Json.obj("terms", terms.add(a.owner(), t).data), "Terms added successfully.");
        });
        router.post("terms/update", req -> {
            Store.Row r = terms.get(owner(req).owner(), req.lng("id", 0), "Terms");
            r.data.addProperty("type", req.need("type"));
            r.data.addProperty("text", req.need("text"));
            terms.touch(r);
            return Reply.ok(Json.obj("terms", r.data), "Terms updated successfully.");
        });
        router.post("terms/remove", req -> {
            Store.Row r = terms.get(owner(req).owner(), req.lng("id", 0), "Terms");
            terms.delete(r);
            return Reply.ok(Json.obj("term_id", r.id), "Terms removed successfully.");
        });

        // ---- salespersons ----
        router.get("salesperson/sync", req -> sync(req, salespersons, "salespersonList", "salespersonIds"));
        router.post("salesperson/create", req -> {
            Store.Account a = owner(req);
            BusinessEndpoints.business(a);
            JsonObject s = new JsonObject();
            for (String f : SALESPERSON_FIELDS) {
                s.add(f, null);
            }
            s.add("profilePic", null);
            s.addProperty("parentId", a.id);
            s.add("planId", null);
            s.addProperty("status", "active");
            s.addProperty("isAdmin", 0);
            s.addProperty("isDeleted", 0);
            s.add("deletedAt", null);
            salespersonFields(store, salespersons, a, s, req, 0);
            Store.Row r = salespersons.add(a.owner(), s);
            member(store, a, r);
            return Reply.ok(Json.obj("salesperson", r.data), "Salesperson added successfully.");
        });
        router.post("salesperson/update", req -> {
            Store.Account a = owner(req);
            Store.Row r = salespersons.get(a.owner(), req.lng("id", 0), "Salesperson");
            salespersonFields(store, salespersons, a, r.data, req, r.id);
            salespersons.touch(r);
            member(store, a, r);
            return Reply.ok(Json.obj("salesperson", r.data), "Salesperson updated successfully.");
        });
        router.post("salesperson/activate", req -> setStatus(req, salespersons, "active", "Salesperson activated."));
        router.post("salesperson/deactivate", req -> setStatus(req, salespersons, "inactive", "Salesperson deactivated."));
    }

    private static Store.Account owner(Request req) {
        return req.account();
    }

    private static JsonObject sync(Request req, Store.Table table, String listKey, String idsKey) {
        Store.Account a = req.account();
        long since = req.lng("lastTimestamp", 0);
        return Json.obj("add", Json.obj(listKey, rows(table.changedSince(a.owner(), since, false))),
                "remove", Json.obj(idsKey, ids(table.changedSince(a.owner(), since, true))));
    }

    private static JsonArray rows(Iterable<Store.Row> rows) {
        JsonArray out = new JsonArray();
        for (Store.Row r : rows) {
            out.add(r.data);
        }
        return out;
    }

    private static JsonArray ids(Iterable<Store.Row> rows) {
        JsonArray out = new JsonArray();
        for (Store.Row r : rows) {
            out.add(r.id);
        }
        return out;
    }

    private static void customerFields(JsonObject c, Request req) {
        Json.copyFields(c, req.fields, CUSTOMER_FIELDS);
        if ((Json.str(c, "name") == null || Json.str(c, "name").isBlank())
                && (Json.str(c, "companyName") == null || Json.str(c, "companyName").isBlank())) {
            throw ApiError.invalid("The name field is required.");
        }
        email(Json.str(c, "email"));
    }

    private static void categoryFields(Store store, Store.Table categories, Store.Account a, JsonObject c,
                                       Request req, boolean create) {
        if (create || req.fields.containsKey("name")) {
            String name = req.need("name");
            for (Store.Row r : categories.live(a.owner())) {
                if (r.data != c && name.equalsIgnoreCase(Json.str(r.data, "name"))) {
                    throw ApiError.invalid("The category " + name + " already exists.");
                }
            }
            c.addProperty("name", name);
        }
        image(store, c, req, "category/" + a.owner());
    }

    private static void productFields(Store store, Store.Table categories, Store.Account a, JsonObject p,
                                      Request req, boolean create) {
        Json.copyFields(p, req.fields, PRODUCT_FIELDS);
        if (create || req.fields.containsKey("name")) {
            p.addProperty("name", req.need("name"));
        }
        if (req.fields.containsKey("price")) {
            p.addProperty("price", number(req, "price"));
        }
        if (req.fields.containsKey("taxPercentage")) {
            double tax = number(req, "taxPercentage");
            if (tax < 0 || tax > 100) {
                throw ApiError.invalid("The tax percentage must be between 0 and 100.");
            }
            p.addProperty("taxPercentage", tax);
        }
        if (req.fields.containsKey("categoryId")) {
            long id = req.lng("categoryId", 0);
            if (id > 0) {
                categories.get(a.owner(), id, "Category");
                p.addProperty("categoryId", id);
            } else {
                p.add("categoryId", null);
            }
        }
        if (Json.lng(p, "categoryId", 0) == 0) {
            p.addProperty("categoryId", defaultCategory(categories, a));
        }
        image(store, p, req, "product/" + a.owner());
    }

    /**
     * The category of products that were given none: the app lists products joined to their
     * category, so every product has one. Made on first use.
     */
    private static long defaultCategory(Store.Table categories, Store.Account a) {
        for (Store.Row r : categories.live(a.owner())) {
            if (DEFAULT_CATEGORY.equals(Json.str(r.data, "name"))) {
                return r.id;
            }
        }
        return categories.add(a.owner(), Json.obj("name", DEFAULT_CATEGORY, "code", null, "image", null,
                "isDeleted", 0, "deletedAt", null)).id;
    }

    /** An uploaded "image" file replaces the image; an "image" text field left blank removes it. */
    private static void image(Store store, JsonObject record, Request req, String folder) {
        Request.Upload image = req.file("image");
        if (image != null && image.bytes.length > 0) {
            record.addProperty("image", store.saveFile(folder, image.fileName, image.bytes));
        } else if (req.fields.containsKey("image") && req.fields.get("image").isBlank()) {
            record.add("image", null);
        }
    }

    private static JsonObject category(Store.Table categories, Store.Account a, JsonObject product) {
        long id = Json.lng(product, "categoryId", 0);
        for (Store.Row r : categories.live(a.owner())) {
            if (r.id == id) {
                return r.data;
            }
        }
        return null;
    }

    private static void salespersonFields(Store store, Store.Table table, Store.Account a, JsonObject s,
                                          Request req, long selfId) {
        Json.copyFields(s, req.fields, SALESPERSON_FIELDS);
        if (req.fields.containsKey("isAdmin")) {
            s.addProperty("isAdmin", req.lng("isAdmin", 0) == 1 ? 1 : 0);
        }
        if (Json.str(s, "name") == null || Json.str(s, "name").isBlank()) {
            throw ApiError.invalid("The name field is required.");
        }
        String email = Json.str(s, "email");
        if (email == null || email.isBlank()) {
            throw ApiError.invalid("The email field is required.");
        }
        email(email);
        s.addProperty("email", email.trim().toLowerCase(Locale.ROOT));
        for (Store.Row r : table.live(a.owner())) {
            if (r.id != selfId && email.trim().equalsIgnoreCase(Json.str(r.data, "email"))) {
                throw ApiError.invalid("The email has already been taken.");
            }
        }
        Store.Account other = store.accountByEmail(email);
        if (other != null && (other.salesperson == null || other.salesperson.id != selfId)) {
            throw ApiError.invalid("The email has already been taken.");
        }
    }

    private static Reply setStatus(Request req, Store.Table table, String status, String message) {
        Store.Row r = table.get(req.account().owner(), req.lng("id", 0), "Salesperson");
        r.data.addProperty("status", status);
        r.data.addProperty("isDeleted", "inactive".equals(status) ? 1 : 0);
        table.touch(r);
        Store.Account m = req.store().memberOf(r);
        if (m != null && "inactive".equals(status)) {
            for (String t : List.copyOf(m.tokens)) {
                req.store().revokeToken(t);
            }
        }
        return Reply.ok(Json.obj("salesperson", r.data), message);
    }

    /**
     * Makes or updates the salesperson's own account, which shares the owner's business, settings,
     * counts and plan. A new account's temporary password is printed to the log.
     */
    private static void member(Store store, Store.Account owner, Store.Row r) {
        String email = Json.str(r.data, "email");
        Store.Account m = store.memberOf(r);
        if (m == null) {
            m = AuthEndpoints.newAccount(store, email, Json.str(r.data, "name"), "active");
            String password = Long.toString(Math.abs(store.tick() * 31 + store.newOtp().hashCode()), 36);
            m.password = AuthEndpoints.hash(password);
            m.salesperson = r;
            m.business = owner.business;
            m.settings = owner.settings;
            m.usage = owner.usage;
            m.subscriptions = owner.subscriptions;
            LOG.info("Salesperson " + email + " of business " + owner.owner() + ": temporary password " + password);
        }
        m.email = email;
        m.user.addProperty("email", email);
        for (String f : new String[]{"name", "phoneNumber", "addressLine1", "addressLine2", "addressLine3", "designation",
                "regionCode", "isAdmin"}) {
            m.user.add(f, r.data.get(f));
        }
        m.user.addProperty("parentId", String.valueOf(owner.id));
        AuthEndpoints.touch(m);
    }

    private static void email(String email) {
        if (email != null && !email.isBlank() && !email.trim().matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) {
            throw ApiError.invalid("The email must be a valid email address.");
        }
    }

    private static double number(Request req, String name) {
        String v = req.str(name);
        try {
            return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid("The " + name + " field must be a number.");
        }
    }
}
