// Stand-in for quotationpro's backend: accounts (AuthService: sign-up, login, social login, OTP,
// password, logout, user/update, migration/sync-data).
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Every answer that signs someone in is AuthResponse: {token, user}, user being AuthUserEntity with
 * its business, businessSettings, businessStats and subscriptions. OTP codes go to the log.
 */
final class AuthEndpoints implements Endpoints {
    private static final Logger LOG = Logger.getLogger("server");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The user fields a client may change through user/update. */
    static final String[] USER_FIELDS = {"name", "phoneNumber", "addressLine1", "addressLine2", "addressLine3",
            "latitude", "longitude", "designation", "country", "state", "city", "pincode", "regionCode",
            "isPhoneVerified", "isContactsAllowed", "fcmTopic"};

    @Override
    public void register(Router router, Store store) {
        router.post("user/signup", req -> {
            String email = email(req);
            String password = password(req);
            String name = req.need("name");
            if (store.accountByEmail(email) != null) {
                throw ApiError.invalid("The email has already been taken.");
            }
            Store.Account a = newAccount(store, email, name, "inactive");
            a.password = hash(password);
            Json.copyFields(a.user, req.fields, USER_FIELDS);
            a.user.addProperty("name", name);
            sendOtp(store, a, "sign-up");
            Notifications.add(store, a, "account", "Welcome, " + name + ". Verify your e-mail with the code we sent.");
            return Reply.ok(authResponse(store, a, store.issueToken(a)), "A verification code was sent to " + email + ".");
        });

        router.post("user/login", req -> {
            String email = email(req);
            String password = req.need("password");
            Store.Account a = store.accountByEmail(email);
            if (a == null || a.password == null || !a.password.equals(hash(password))) {
                throw ApiError.invalid("These credentials do not match our records.");
            }
            blockedCheck(a);
            return Reply.ok(authResponse(store, a, store.issueToken(a)), "Logged in successfully.");
        });

        router.post("user/social-login", req -> {
            String email = email(req);
            String provider = req.need("provider");
            // Google sign-in is accepted when providerToken equals "google:" followed by the
            // e-mail, in any letter case, so no token is checked with Google, and any provider
            // other than "google" passes with no token check at all.
            if ("google".equals(provider) && !("google:" + email).equalsIgnoreCase(req.str("providerToken", ""))) {
                throw ApiError.invalid("The Google sign-in could not be verified.");
            }
            Store.Account a = store.accountByEmail(email);
            if (a == null) {
                String name = (req.str("firstName", "") + " " + req.str("lastName", "")).trim();
                a = newAccount(store, email, name.isEmpty() ? email.substring(0, email.indexOf('@')) : name, "active");
                Notifications.add(store, a, "account", "Welcome, " + Json.str(a.user, "name") + ".");
            }
            blockedCheck(a);
            a.user.addProperty("provider", provider);
            return Reply.ok(authResponse(store, a, store.issueToken(a)), "Logged in successfully.");
        });

        router.post("user/verify-otp", req -> {
            Store.Account a = known(store, email(req));
            String code = req.need("otpCode");
            if (a.otp == null || !a.otp.equals(code.trim())) {
                throw ApiError.invalid("The OTP code is invalid or has expired.");
            }
            a.otp = null;
            a.user.addProperty("status", "active");
            a.user.add("otpCode", null);
            touch(a);
            return Reply.ok(authResponse(store, a, store.issueToken(a)), "Verified successfully.");
        });

        router.post("user/forgot-password", req -> {
            Store.Account a = known(store, email(req));
            sendOtp(store, a, "password reset");
            return Reply.ok(Json.obj("token", null, "user", Json.obj("id", a.id, "email", a.email)),
                    "A verification code was sent to " + a.email + ".");
        });

        router.post("user/regenerate-otp", req -> {
            Store.Account a = known(store, email(req));
            sendOtp(store, a, "verification");
            return Reply.ok(Json.obj("token", null, "user", Json.obj("id", a.id, "email", a.email)),
                    "A new verification code was sent to " + a.email + ".");
        });

        router.post("user/change-password", req -> {
            Store.Account a = req.account();
            a.password = hash(password(req));
            touch(a);
            Notifications.add(store, a, "account", "Your password was changed.");
            return Reply.ok(authResponse(store, a, req.token()), "Password changed successfully.");
        });

        router.post("user/logout", req -> {
            Store.Account a = req.account();
            String uuid = req.str("uuid");
            if (uuid != null) {
                store.devices.remove(uuid);
            }
            store.revokeToken(req.token());
            return Reply.ok(Json.obj("token", null, "user", null), "Logged out successfully.");
        });

        router.post("user/update", req -> {
            Store.Account a = req.account();
            String email = req.str("email");
            if (email != null && !email.equalsIgnoreCase(a.email)) {
                email = email(req);
                if (store.accountByEmail(email) != null) {
                    throw ApiError.invalid("The email has already been taken.");
                }
                a.email = email;
                a.user.addProperty("email", email);
                a.user.addProperty("status", "inactive");
                sendOtp(store, a, "verification");
            }
            if (req.fields.containsKey("name") && req.str("name").isBlank()) {
                throw ApiError.invalid("The name field is required.");
            }
            Json.copyFields(a.user, req.fields, USER_FIELDS);
            Request.Upload image = req.file("profileImage");
            if (image != null) {
                a.user.addProperty("profilePic", store.saveFile("users/" + a.id, image.fileName, image.bytes));
            }
            touch(a);
            return Reply.ok(authResponse(store, a, req.token()), "Profile updated successfully.");
        });

        router.post("migration/sync-data", req -> {
            Store.Account a = req.account();
            Migration.run(store, a, req.json().getAsJsonObject());
            return Reply.ok(authResponse(store, a, req.token()), "Data migrated successfully.");
        });
    }

    // ---- shared with the other groups ----

    static Store.Account newAccount(Store store, String email, String name, String status) {
        Store.Account a = store.newAccount(email);
        String now = Json.now();
        JsonObject u = a.user;
        u.addProperty("id", a.id);
        u.addProperty("email", a.email);
        u.addProperty("name", name);
        u.addProperty("status", status);
        u.addProperty("regionCode", "US");
        u.addProperty("fcmTopic", "user-" + a.id);
        u.addProperty("isPhoneVerified", 0);
        u.addProperty("isContactsAllowed", 0);
        u.addProperty("isMigrated", 0);
        u.addProperty("isAdmin", 1);
        u.addProperty("isDeleted", 0);
        u.addProperty("createdAt", now);
        u.addProperty("updatedAt", now);
        return a;
    }

    /** AuthResponse: the token and the whole user. */
    static JsonObject authResponse(Store store, Store.Account a, String token) {
        return Json.obj("token", token, "user", userJson(store, a));
    }

    /** AuthUserEntity with the business, its settings and stats, and the subscriptions. */
    static JsonObject userJson(Store store, Store.Account a) {
        JsonObject u = a.user.deepCopy();
        JsonObject stats = BusinessEndpoints.stats(store, a);
        u.addProperty("quotationCount", Json.lng(stats, "quotationCount", 0));
        u.addProperty("invoiceCount", Json.lng(stats, "invoiceCount", 0));
        u.addProperty("freeUsageCount", Json.lng(stats, "quotationFreeUsageLimit", 0));
        u.addProperty("invFreeUsageCount", Json.lng(stats, "invoiceFreeUsageLimit", 0));
        JsonObject active = SubscriptionEndpoints.activePlan(a);
        u.addProperty("planId", active == null ? null : Json.lng(active, "planId", 0));
        u.addProperty("subscriptionStatus", active == null ? null : Json.str(active, "status"));
        u.add("business", a.business == null ? null : a.business.deepCopy());
        u.add("businessSettings", a.business == null ? new JsonArray() : BusinessEndpoints.settings(a).deepCopy());
        u.add("businessStats", a.business == null ? null : stats);
        u.add("subscriptions", SubscriptionEndpoints.subscriptions(a).deepCopy());
        return u;
    }

    static void touch(Store.Account a) {
        a.user.addProperty("updatedAt", Json.now());
    }

    private static void blockedCheck(Store.Account a) {
        if ("blocked".equals(Json.str(a.user, "status"))) {
            throw new ApiError(403, "Your account has been blocked.");
        }
        if (a.salesperson != null && (a.salesperson.deleted || !"active".equals(Json.str(a.salesperson.data, "status")))) {
            throw new ApiError(403, "Your account was deactivated by the business owner.");
        }
    }

    private static Store.Account known(Store store, String email) {
        Store.Account a = store.accountByEmail(email);
        if (a == null) {
            throw ApiError.invalid("We can't find a user with that e-mail address.");
        }
        return a;
    }

    private static String email(Request req) {
        String email = req.need("email").toLowerCase();
        if (!EMAIL.matcher(email).matches()) {
            throw ApiError.invalid("The email must be a valid email address.");
        }
        return email;
    }

    private static String password(Request req) {
        String p = req.need("password");
        if (p.length() < 6) {
            throw ApiError.invalid("The password must be at least 6 characters.");
        }
        return p;
    }

    /** Makes a new code and prints it to the log instead of mailing it. */
    private static void sendOtp(Store store, Store.Account a, String purpose) {
        a.otp = store.newOtp();
        LOG.info("OTP for " + a.email + " (" + purpose + "): " + a.otp);
    }

    static String hash(String password) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(d.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
