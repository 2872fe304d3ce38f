// Stand-in for quotationpro's backend: its database, kept in memory while the server runs.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All state: accounts and their tokens, businesses, and one {@link Table} per kind of record
 * (customers, products, documents ...). Every record is the JSON object the app parses, keyed by
 * the names its models' @SerializedName give. Uploaded and generated files live in a temporary
 * folder and are served under "files/". The router holds this object's lock around each request.
 */
public final class Store {
    /** A user account. user is the "user" object of AuthResponse. */
    public static final class Account {
        public final long id;
        public String email;
        public String password;
        public String otp;
        public final JsonObject user = new JsonObject();
        /** The account's business (the "business" object of the user), null until one is made. */
        public JsonObject business;
        /** BusinessSettingEntity rows of the business. */
        public JsonArray settings = new JsonArray();
        /** Documents made per kind ("quotation", "invoice" ...), for the business stats. */
        public Map<String, Long> usage = new HashMap<>();
        /** ActiveSubscriptionEntity rows; none unless a purchase was validated. */
        public JsonArray subscriptions = new JsonArray();
        /** For a salesperson's account: its row in the "salesperson" table (the business is the owner's). */
        public Row salesperson;
        public final List<String> tokens = new ArrayList<>();

        Account(long id, String email) {
            this.id = id;
            this.email = email;
        }

        /** The id that master and document records are kept under (the business, else the user). */
        public long owner() {
            return business == null ? -id : Json.lng(business, "id", -id);
        }
    }

    /** One stored record: its JSON, owner, last change time and whether it is deleted. */
    public static final class Row {
        public final long id;
        public final long owner;
        public long modified;
        public boolean deleted;
        public JsonObject data;

        Row(long id, long owner, JsonObject data) {
            this.id = id;
            this.owner = owner;
            this.data = data;
        }
    }

    /** Records of one kind, with ids, owners and change times for sync-by-timestamp. */
    public final class Table {
        private final Map<Long, Row> rows = new LinkedHashMap<>();
        private long nextId = 1;

        /** Stores a new record, giving it "id" and the created/updated dates. */
        public Row add(long owner, JsonObject data) {
            long id = nextId++;
            data.addProperty("id", id);
            String now = Json.now();
            data.addProperty("createdAt", now);
            data.addProperty("updatedAt", now);
            Row r = new Row(id, owner, data);
            r.modified = tick();
            rows.put(id, r);
            return r;
        }

        /** The owner's live record, or a 404 error naming what. */
        public Row get(long owner, long id, String what) {
            Row r = rows.get(id);
            if (r == null || r.owner != owner || r.deleted) {
                throw ApiError.notFound(what);
            }
            return r;
        }

        public void touch(Row r) {
            r.data.addProperty("updatedAt", Json.now());
            r.modified = tick();
        }

        public void delete(Row r) {
            r.deleted = true;
            r.data.addProperty("isDeleted", 1);
            r.data.addProperty("deletedAt", Json.now());
            r.modified = tick();
        }

        /** The owner's live records. */
        public List<Row> live(long owner) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows.values()) {
                if (r.owner == owner && !r.deleted) {
                    out.add(r);
                }
            }
            return out;
        }

        /** The owner's records changed after the given time, live or deleted as asked. */
        public List<Row> changedSince(long owner, long since, boolean deleted) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows.values()) {
                if (r.owner == owner && r.modified > since && r.deleted == deleted) {
                    out.add(r);
                }
            }
            return out;
        }
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, JsonElement> seeds = new HashMap<>();
    /** Registered devices by uuid. */
    public final Map<String, JsonObject> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextAccountId = 1;
    private long nextBusinessId = 1;
    private long lastTick;
    /** When set, every call but app/* answers 503 (the app shows its maintenance dialog). */
    public boolean maintenance;
    final Path files;
    String baseUrl;

    Store() {
        try {
            files = Files.createTempDirectory("quotationpro-server");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The time of the last change, in milliseconds; sync calls answer it as "timestamp". */
    public long clock() {
        return Math.max(lastTick, System.currentTimeMillis() - 1);
    }

    /** A change time later than any before it. */
    public long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- accounts ----

    public Account accountByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    /** The account of a salesperson row, or null. */
    public Account memberOf(Row salesperson) {
        for (Account a : accounts.values()) {
            if (a.salesperson == salesperson) {
                return a;
            }
        }
        return null;
    }

    public Account accountByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public Account newAccount(String email) {
        Account a = new Account(nextAccountId++, email.trim());
        accounts.put(a.id, a);
        return a;
    }

    public void removeAccount(Account a) {
        for (String t : a.tokens) {
            byToken.remove(t);
        }
        accounts.remove(a.id);
    }

    public String issueToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        a.tokens.add(t);
        byToken.put(t, a);
        return t;
    }

    public void revokeToken(String token) {
        Account a = byToken.remove(token);
        if (a != null) {
            a.tokens.remove(token);
        }
    }

    public long newBusinessId() {
        return nextBusinessId++;
    }

    /** A fresh six-digit code. */
    public String newOtp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- files ----

    /** Keeps an uploaded or generated file and returns the URL it is served at. */
    public String saveFile(String folder, String fileName, byte[] bytes) {
        String safe = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = folder + "/" + tick() + "_" + safe;
        try {
            Path p = files.resolve(name);
            Files.createDirectories(p.getParent());
            Files.write(p, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl + "files/" + name;
    }

    /** The bytes behind a URL that {@link #saveFile} returned, or null. */
    public byte[] readFile(String relative) {
        Path p = files.resolve(relative).normalize();
        if (!p.startsWith(files) || !Files.isRegularFile(p)) {
            return null;
        }
        try {
            return Files.readAllBytes(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A seed data file of this module's resources (seed/NAME.json), read once; callers don't change it. */
    public JsonElement seed(String name) {
        return seeds.computeIfAbsent(name, n -> Json.resource("/seed/" + n + ".json"));
    }
}
