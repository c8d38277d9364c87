// Stand-in for the app's JSON-RPC backend: small JSON helpers for building results and reading params.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** Builds an object from key/value pairs; values go through {@link #v}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], v(kv[i + 1]));
        }
        return o;
    }

    /** Puts more pairs into an existing object. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], v(kv[i + 1]));
        }
        return o;
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement e) return e;
        if (x instanceof Boolean b) return new JsonPrimitive(b);
        if (x instanceof Number n) return new JsonPrimitive(n);
        if (x instanceof String s) return new JsonPrimitive(s);
        if (x instanceof Character c) return new JsonPrimitive(c);
        if (x instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, val) -> o.add(String.valueOf(k), v(val)));
            return o;
        }
        if (x instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object e : it) a.add(v(e));
            return a;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object e : items) a.add(v(e));
        return a;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) v(items);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k) {
        return s(o, k, null);
    }

    static long l(JsonObject o, String k, long def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsLong();
        } catch (RuntimeException e) {
            try {
                return (long) Double.parseDouble(o.get(k).getAsString());
            } catch (RuntimeException e2) {
                return def;
            }
        }
    }

    static Long lOrNull(JsonObject o, String k) {
        return has(o, k) ? l(o, k, 0) : null;
    }

    static int i(JsonObject o, String k, int def) {
        return (int) l(o, k, def);
    }

    static double d(JsonObject o, String k, double def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k, boolean def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsBoolean();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Reads an array of numbers (or numeric strings) as longs. */
    static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) {
            try {
                out.add(e.getAsLong());
            } catch (RuntimeException ignored) {
                // skip what is no number
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
}
