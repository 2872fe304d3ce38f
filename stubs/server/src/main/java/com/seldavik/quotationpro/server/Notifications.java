// Stand-in for quotationpro's backend: the notifications it sends a user (NotificationResponse).
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;

/** Notifications are kept per user (owner = user id) as the events that make them happen. */
final class Notifications {
    private Notifications() {
    }

    static void add(Store store, Store.Account to, String type, String message) {
        JsonObject n = Json.obj("fromUserId", null, "toUserId", to.id, "fcmTopic", Json.str(to.user, "fcmTopic"),
                "type", type, "message", message, "jsonData", null, "deletedAt", null);
        store.table("notification").add(to.id, n);
    }
}
