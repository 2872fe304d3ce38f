// Stand-in for quotationpro's backend: ProfileService (profile read, photo removal, account
// deletion; user/update and user/change-password are shared with AuthEndpoints).
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;

final class ProfileEndpoints implements Endpoints {
    @Override
    public void register(Router router, Store store) {
        router.get("user/my-profile", req -> {
            Store.Account a = req.account();
            return AuthEndpoints.authResponse(store, a, req.token());
        });

        router.post("user/remove-image", req -> {
            Store.Account a = req.account();
            a.user.add("profilePic", null);
            AuthEndpoints.touch(a);
            return Reply.ok(AuthEndpoints.authResponse(store, a, req.token()), "Profile photo removed.");
        });

        router.post("user/remove-account", req -> {
            Store.Account a = req.account();
            JsonObject user = AuthEndpoints.userJson(store, a);
            if (a.salesperson != null) {
                store.table("salesperson").delete(a.salesperson);
            } else {
                for (String table : new String[]{"customer", "product", "category", "terms", "salesperson"}) {
                    for (Store.Row r : store.table(table).live(a.owner())) {
                        store.table(table).delete(r);
                    }
                }
            }
            store.devices.values().removeIf(d -> String.valueOf(a.id).equals(Json.str(d, "userId")));
            store.removeAccount(a);
            return Reply.ok(Json.obj("token", null, "user", user), "Your account was deleted.");
        });
    }
}
