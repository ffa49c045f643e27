/*
 * Stand-in for the app's server, for tests and tries (not part of the app): small JSON helpers
 * used by the stand-in's handlers.
 */
package com.garritec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Builds and reads Gson trees with little code. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** An object from key, value pairs; values go through {@link #el}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) return GSON.toJsonTree(v);
        return new JsonPrimitive(v.toString());
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) return JsonNull.INSTANCE;
        return JsonParser.parseString(text);
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Case-insensitive member lookup (the app sends both "Title" and "title" styles). */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (en.getKey().equalsIgnoreCase(key)) return en.getValue();
        }
        return null;
    }

    static boolean has(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && !e.isJsonNull();
    }

    static int i(JsonObject o, String key, int def) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return def;
        try {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
            String s = e.getAsString().trim();
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static int i(JsonObject o, String key) {
        return i(o, key, 0);
    }

    static long l(JsonObject o, String key) {
        JsonElement e = get(o, key);
        try {
            return e == null || e.isJsonNull() ? 0 : (long) Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        JsonElement e = get(o, key);
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String key, String def) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return def;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String key) {
        return s(o, key, null);
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        String v = e.getAsString();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** Ids sent as an array (of numbers or strings), or as a comma separated string. */
    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.addAll(ints(x));
        } else if (e.isJsonPrimitive()) {
            for (String part : e.getAsString().split(",")) {
                try {
                    if (!part.isBlank()) out.add((int) Double.parseDouble(part.trim()));
                } catch (NumberFormatException ignored) {
                    // not a number: skipped, as the app's own parsers do
                }
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : arr(e)) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static String date(String pattern, long ms) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        return f.format(new Date(ms));
    }

    /** A date in US Eastern time, in the zone the app reads it in ("EST", or "America/New_York"). */
    static String est(String pattern, long ms) {
        return inZone(pattern, ms, "EST");
    }

    static String inZone(String pattern, long ms, String zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone(zone));
        return f.format(new Date(ms));
    }

    /**
     * The app's other common server date form (subscription expiry, a lecture's last view, a card's study due date,
     * whose day the reschedule dialog cuts at the first space).
     */
    static final String US_DATE_TIME = "MM/dd/yyyy hh:mm:ss a";

    /** The app's common server date forms. */
    static String iso(long ms) {
        return date("yyyy-MM-dd'T'HH:mm:ss", ms);
    }

    static long parseDate(String value, String... patterns) {
        if (value == null) return 0;
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.US).parse(value).getTime();
            } catch (Exception ignored) {
                // try the next form
            }
        }
        return 0;
    }
}
