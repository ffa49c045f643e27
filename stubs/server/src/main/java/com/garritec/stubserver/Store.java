/*
 * Stand-in for the app's server, for tests and tries (not part of the app): the in-memory store.
 * It loads the seed data files (users, courses and their content) and keeps everything the app
 * saves, per user and subscription, for as long as the process runs.
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Seed data plus the mutable state of every user and subscription. */
final class Store {
    /** Salt that the app puts before the password when it hashes it (LoginRepository). */
    private static final String PASSWORD_SALT = "YOUR_SALT_HERE";

    final Path seedDir;
    final JsonObject common;
    final Map<String, JsonObject> usersByName = new LinkedHashMap<>();
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    final Map<Integer, Sub> subs = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new LinkedHashMap<>();
    final Map<String, Integer> refreshTokens = new LinkedHashMap<>();
    /** The subscription each user opened last (used when a call carries no subscription key). */
    final Map<Integer, Integer> currentSub = new LinkedHashMap<>();
    /** Per-user state that is not tied to one subscription (study stats, webinar RSVPs, ...). */
    final Map<Integer, JsonObject> userState = new LinkedHashMap<>();
    private int nextId = 5000;

    /** One subscription: who holds which course, on what terms, and what was saved under it. */
    static final class Sub {
        final int id;
        final int userId;
        final JsonObject course;
        final JsonObject meta;
        /** Everything the app saved: question states, tests, notes, notebook, decks, plan, ... */
        JsonObject st = new JsonObject();
        /** Snapshots taken by the reset calls, restored by their undo calls. */
        final JsonObject undo = new JsonObject();

        Sub(int id, int userId, JsonObject course, JsonObject meta) {
            this.id = id;
            this.userId = userId;
            this.course = course;
            this.meta = meta;
        }

        int courseId() {
            return Json.i(course, "courseId");
        }

        int qbankId() {
            return Json.i(course, "qbankId");
        }

        /** A named part of the saved state, created on first use. */
        JsonObject part(String name) {
            if (!st.has(name) || !st.get(name).isJsonObject()) st.add(name, new JsonObject());
            return st.getAsJsonObject(name);
        }

        /** The course's seed content of the given name (an empty object when absent). */
        JsonElement content(String name) {
            return course.has(name) ? course.get(name) : new JsonObject();
        }
    }

    Store(Path seedDir) {
        this.seedDir = seedDir;
        for (JsonElement u : Json.arr(Json.obj(read("users.json")).get("users"))) {
            JsonObject user = u.getAsJsonObject();
            usersByName.put(Json.s(user, "username").toLowerCase(), user);
        }
        for (JsonElement c : Json.arr(Json.obj(read("courses.json")).get("courses"))) {
            JsonObject course = c.getAsJsonObject();
            String contentFile = Json.s(course, "content");
            if (contentFile != null) {
                for (Map.Entry<String, JsonElement> e : Json.obj(read(contentFile)).entrySet()) {
                    if (!e.getKey().equals("_about")) course.add(e.getKey(), e.getValue());
                }
            }
            courses.put(Json.i(course, "courseId"), course);
        }
        common = Json.obj(read("common.json"));
    }

    /** Reads a seed file from the seed directory, or from the class path under /stubserver-seed/. */
    JsonElement read(String name) {
        try {
            if (seedDir != null && Files.isRegularFile(seedDir.resolve(name))) {
                return Json.parse(Files.readString(seedDir.resolve(name), StandardCharsets.UTF_8));
            }
            try (InputStream in = Store.class.getResourceAsStream("/stubserver-seed/" + name)) {
                if (in != null) return Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed file " + name, e);
        }
        throw new IllegalStateException("Seed file not found: " + name + " (seed dir " + seedDir + ")");
    }

    /** This stand-in's own address (http://127.0.0.1:PORT/) once it listens; it serves the content files too. */
    volatile String selfBase;

    /** A content-host URL of the seed named as this stand-in serves it (files/**): host replaced by its own address. */
    String hosted(String url) {
        return selfBase == null || url == null ? url : url.replaceFirst("^https?://[^/]+/", selfBase);
    }

    /** Bytes of a file under seed/files/, or null. */
    byte[] file(String relative) {
        if (relative.contains("..")) return null;
        try {
            if (seedDir != null && Files.isRegularFile(seedDir.resolve("files").resolve(relative))) {
                return Files.readAllBytes(seedDir.resolve("files").resolve(relative));
            }
            try (InputStream in = Store.class.getResourceAsStream("/stubserver-seed/files/" + relative)) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    synchronized int newId() {
        return ++nextId;
    }

    static String hashPassword(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(PASSWORD_SALT.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = md.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed user whose name and (hashed) password match, or null. */
    JsonObject checkUser(String username, String passwordHash) {
        if (username == null || passwordHash == null) return null;
        JsonObject user = usersByName.get(username.trim().toLowerCase());
        if (user == null) return null;
        return hashPassword(Json.s(user, "password")).equalsIgnoreCase(passwordHash.trim()) ? user : null;
    }

    JsonObject userById(int userId) {
        for (JsonObject u : usersByName.values()) if (Json.i(u, "userId") == userId) return u;
        return null;
    }

    JsonObject userState(int userId) {
        return userState.computeIfAbsent(userId, k -> new JsonObject());
    }

    /** New access and refresh tokens for the user. */
    String[] issueTokens(int userId) {
        String access = "at-" + userId + "-" + UUID.randomUUID();
        String refresh = "rt-" + userId + "-" + UUID.randomUUID();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return new String[]{access, refresh};
    }

    List<Sub> subsOf(int userId) {
        List<Sub> out = new ArrayList<>();
        for (Sub s : subs.values()) if (s.userId == userId) out.add(s);
        return out;
    }

    Sub subByKey(String authKey) {
        if (authKey == null) return null;
        for (Sub s : subs.values()) if (authKey.equals(Json.s(s.meta, "authKey"))) return s;
        return null;
    }

    /**
     * Gives a user a subscription to a seed course (the stand-in's seeding call; the app never
     * makes it). Options: trial (free trial instead of paid), active (false: needs activation),
     * days (length of the subscription), expiresInDays (days left; negative: expired).
     */
    Sub addSubscription(JsonObject user, JsonObject course, JsonObject options) {
        int id = newId();
        boolean trial = Json.b(options, "trial");
        boolean active = !Json.has(options, "active") || Json.b(options, "active");
        int days = Json.i(options, "days", Json.i(course, "durationDays", 180));
        long now = System.currentTimeMillis();
        JsonObject meta = Json.o(
                "active", active,
                "qbankTypeId", trial ? 0 : 2,
                "durationDays", days,
                "authKey", "sub-" + id + "-" + UUID.randomUUID(),
                "dateCreated", now);
        if (active) {
            long expires = Json.has(options, "expiresInDays")
                    ? now + TimeUnit.DAYS.toMillis(Json.i(options, "expiresInDays"))
                    : now + TimeUnit.DAYS.toMillis(days);
            meta.addProperty("activatedAt", now);
            meta.addProperty("expiresAt", expires);
        }
        Sub sub = new Sub(id, Json.i(user, "userId"), course, meta);
        subs.put(id, sub);
        return sub;
    }

    /** Deep copy of a JSON array. */
    static JsonArray copy(JsonArray a) {
        return a.deepCopy();
    }
}
