// Stand-in for quotationpro's backend: AppService (device registration, notifications, app sync
// data seeded from the module's data files).
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * app/sync-data answers SyncDataResponse: the app settings, regions, states and business
 * categories of the seed files, stamped with the time the server loaded them, so a client that synced
 * after that gets empty lists.
 */
final class AppEndpoints implements Endpoints {
    @Override
    public void register(Router router, Store store) {
        long loaded = store.tick();
        String loadedAt = Json.date(loaded);
        JsonArray appSettings = Seeds.stamped(store.seed("app_settings").getAsJsonArray(), loadedAt, true);
        JsonArray regions = Seeds.stamped(store.seed("regions").getAsJsonArray(), loadedAt, false);
        JsonArray states = Seeds.stamped(store.seed("states").getAsJsonArray(), loadedAt, false);
        JsonArray categories = Seeds.stamped(store.seed("business_categories").getAsJsonArray(), loadedAt, true);

        router.get("app/sync-data", req -> {
            boolean changed = req.lng("lastTimestamp", 0) < loaded;
            return Json.obj("appSettings", changed ? appSettings : new JsonArray(),
                    "regionList", changed ? regions : new JsonArray(),
                    "stateList", changed ? states : new JsonArray(),
                    "businessCategoryList", changed ? categories : new JsonArray());
        });

        router.post("user/register-device", req -> {
            String uuid = req.str("uuid", "");
            Store.Account a = store.accountByToken(req.token());
            JsonObject device = new JsonObject();
            for (Map.Entry<String, String> e : req.fields.entrySet()) {
                device.addProperty(e.getKey(), e.getValue());
            }
            device.addProperty("userId", a == null ? null : a.id);
            device.addProperty("updatedAt", Json.now());
            store.devices.put(uuid, device);
            return Reply.ok(new JsonObject(), "Device registered successfully.");
        });

        router.get("user/notification-list", req -> {
            Store.Account a = req.account();
            JsonArray list = new JsonArray();
            for (Store.Row r : store.table("notification").changedSince(a.id, req.lng("lastTimestamp", 0), false)) {
                list.add(r.data);
            }
            return Json.obj("notificationList", list);
        });
    }

    /** Seed helpers. */
    static final class Seeds {
        private Seeds() {
        }

        /** Copies the seed rows, giving each the load time (and an id when asked). */
        static JsonArray stamped(JsonArray rows, String at, boolean ids) {
            JsonArray out = new JsonArray();
            int id = 1;
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (ids && !o.has("id")) {
                    o.addProperty("id", id);
                }
                id++;
                o.addProperty("createdAt", at);
                o.addProperty("updatedAt", at);
                out.add(o);
            }
            return out;
        }
    }
}
