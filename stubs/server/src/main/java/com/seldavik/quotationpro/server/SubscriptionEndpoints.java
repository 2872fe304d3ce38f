// Stand-in for quotationpro's backend: SubscriptionService (plans and pricing from
// seed/subscription_plans.json, active subscription, Google/Stripe/Razorpay purchases). Billing
// is not rebuilt: purchases are never validated as paid.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An account has no subscription unless one is stored in {@code Store.Account.subscriptions};
 * nothing here stores one, so every validate call answers 402 (not paid).
 */
final class SubscriptionEndpoints implements Endpoints {
    private static final String NOT_PAID = "The payment could not be verified. No charge was confirmed for this plan.";

    @Override
    public void register(Router router, Store store) {
        long loaded = store.tick();
        String at = Json.date(loaded);
        JsonObject seed = store.seed("subscription_plans").getAsJsonObject();
        JsonArray plans = AppEndpoints.Seeds.stamped(seed.getAsJsonArray("plans"), at, false);
        JsonArray pricing = AppEndpoints.Seeds.stamped(seed.getAsJsonArray("pricing"), at, false);

        router.get("subscription/sync", req -> {
            boolean changed = req.lng("lastTimestamp", 0) < loaded;
            return Json.obj("add", Json.obj("subscriptionPlanList", changed ? plans : new JsonArray(),
                            "subscriptionPricingList", changed ? pricing : new JsonArray()),
                    "remove", Json.obj("subscriptionPlanIds", new JsonArray(), "subscriptionPricingIds", new JsonArray()));
        });

        router.get("subscription/plan-list", req -> plans);

        router.get("subscription/active-subscriptions", req -> {
            Store.Account a = req.account();
            JsonObject last = a.subscriptions.isEmpty() ? null
                    : a.subscriptions.get(a.subscriptions.size() - 1).getAsJsonObject();
            return Json.obj("user", AuthEndpoints.userJson(store, a), "lastSubscription", last);
        });

        router.post("google-subscription/generate-payment-intent", req -> {
            req.account();
            JsonObject plan = plan(plans, req.lng("planId", 0));
            return Json.obj("planId", Json.lng(plan, "id", 0), "isMailSent", false);
        });

        router.post("stripe-subscription/generate-payment-intent", req -> {
            Store.Account a = req.account();
            JsonObject plan = plan(plans, req.lng("planId", 0));
            // The client secret is put together here from the account id, a change time and a
            // random six-digit code; it is not created by Stripe. A real backend's secret comes
            // from a PaymentIntent that Stripe creates, so Stripe would refuse this one.
            return Json.obj("paymentIntentClientSecret", "pi_" + a.id + "_" + store.tick() + "_secret_" + store.newOtp(),
                    "stripePublishableKey", appSetting(store, "stripe_publishable_key"),
                    "planId", Json.lng(plan, "id", 0));
        });

        router.post("stripe-subscription/customer-portal", req -> {
            Store.Account a = req.account();
            long id = req.lng("subscriptionId", 0);
            for (JsonElement e : a.subscriptions) {
                if (Json.lng(e.getAsJsonObject(), "id", -1) == id) {
                    return Json.obj("customerPortalLink", store.baseUrl() + "stripe/portal/" + id);
                }
            }
            throw ApiError.notFound("Subscription");
        });

        router.post("razorpay-subscription/generate-subscription-id", req -> {
            Store.Account a = req.account();
            JsonObject plan = plan(plans, req.lng("planId", 0));
            String currency = req.str("currency", "INR");
            JsonObject price = null;
            for (JsonElement e : pricing) {
                JsonObject p = e.getAsJsonObject();
                if (String.valueOf(Json.lng(plan, "id", 0)).equals(Json.str(p, "planId"))
                        && currency.equalsIgnoreCase(Json.str(p, "currency"))) {
                    price = p;
                }
            }
            return Json.obj("razorpaySubscriptionId", "sub_" + a.id + "_" + store.tick(),
                    "planId", Json.lng(plan, "id", 0), "razorpayKeyId", appSetting(store, "razorpay_key_id"),
                    "selectedPlan", Json.obj("subscriptionPlanEntity", plan, "subscriptionPlanPricingEntity", price,
                            "activeSubscriptionEntity", null, "planTypeHeader", null));
        });

        router.post("google-subscription/validate", req -> {
            req.account();
            req.need("purchaseData");
            throw new ApiError(402, NOT_PAID);
        });

        router.post("razorpay-subscription/validate", req -> {
            req.account();
            req.need("razorpay_subscription_id");
            throw new ApiError(402, NOT_PAID);
        });
    }

    /** The account's active subscription (isActive and not ended), or null. */
    static JsonObject activePlan(Store.Account a) {
        JsonArray active = subscriptions(a);
        return active.isEmpty() ? null : active.get(0).getAsJsonObject();
    }

    /** The account's active subscriptions (isActive and not ended). */
    static JsonArray subscriptions(Store.Account a) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray active = new JsonArray();
        for (JsonElement e : a.subscriptions) {
            JsonObject s = e.getAsJsonObject();
            if (Json.lng(s, "isActive", 0) == 1 && Json.lng(s, "endDate", 0) > now) {
                active.add(s);
            }
        }
        return active;
    }

    private static JsonObject plan(JsonArray plans, long id) {
        for (JsonElement e : plans) {
            if (Json.lng(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.invalid("The selected plan is invalid.");
    }

    private static String appSetting(Store store, String key) {
        for (JsonElement e : store.seed("app_settings").getAsJsonArray()) {
            if (key.equals(Json.str(e.getAsJsonObject(), "key"))) {
                return Json.str(e.getAsJsonObject(), "value");
            }
        }
        return null;
    }
}
