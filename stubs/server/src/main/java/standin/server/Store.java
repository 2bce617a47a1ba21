// Stand-in backend server: its state, the seed file's tables plus what the app sends.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

/**
 * Tables of JSON objects by name, each row with a numeric "id". The seed file gives the first
 * tables ("${host}" in it becomes the server's base URL); the routes add rows for what the app
 * sends (users, trainings, records, addresses, collections...).
 */
final class Store {
    static final long DAY = 86_400_000L;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    /** Session token to user id. */
    final Map<String, Long> sessions = new HashMap<>();
    /** Mobile to the sign-in code issued and not used yet. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Mobiles whose code an SMS sign-in checked, which may now register by SMS. */
    final Map<String, Long> verifiedMobiles = new HashMap<>();
    /** One-key login access token (as the carrier issued it) to the mobile it stands for. */
    final Map<String, String> oneKeyTokens = new HashMap<>();
    /** Uploaded files by their path on this server. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * The seed's "config" object. A seed row with "daysAgo" gets its createTime (and a record its
     * trainingStartTime / trainingEndTime) that many days before today.
     */
    final JsonObject config;
    final String baseUrl;

    Store(String seedText, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseString(seedText.replace("${host}", baseUrl)).getAsJsonObject();
        JsonObject cfg = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement row : entry.getValue().getAsJsonArray()) insert(entry.getKey(), row.getAsJsonObject());
            } else if (entry.getValue().isJsonObject()) {
                cfg = entry.getKey().equals("config") ? entry.getValue().getAsJsonObject() : cfg;
            }
        }
        config = cfg;
        long now = System.currentTimeMillis();
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject row : rows) {
                if (!row.has("daysAgo") || row.has("createTime")) continue;
                long at = dayStart(now) - lng(row, "daysAgo") * DAY + 9 * 3_600_000L;
                row.addProperty("createTime", at);
                if (row.has("duration") && row.has("courseId")) {
                    row.addProperty("trainingStartTime", at);
                    row.addProperty("trainingEndTime", at + lng(row, "duration") * 1000);
                }
            }
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds row to table, giving it the next id unless it has one. */
    JsonObject insert(String name, JsonObject row) {
        long id = lng(row, "id");
        long last = lastIds.getOrDefault(name, 0L);
        if (id <= 0) {
            id = last + 1;
            row.addProperty("id", id);
        }
        lastIds.put(name, Math.max(last, id));
        table(name).add(row);
        return row;
    }

    JsonObject byId(String name, long id) {
        for (JsonObject row : table(name)) {
            if (lng(row, "id") == id) return row;
        }
        return null;
    }

    /** The row of table with this id, or the error code/msg when there is none. */
    JsonObject need(String name, long id, String code, String msg) {
        JsonObject row = byId(name, id);
        if (row == null) throw new StandInServer.ApiError(code, msg);
        return row;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        return table(name).stream().filter(filter).collect(Collectors.toList());
    }

    /** The rows of table that belong to user. */
    List<JsonObject> mine(String name, long userId) {
        return where(name, row -> lng(row, "userId") == userId);
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : table("users")) {
            if (mobile.equals(str(user, "mobile"))) return user;
        }
        return null;
    }

    // ------------------------------------------------------------------ lists

    /** Page pageNum (from 1) of pageSize rows. */
    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** An ApiResponItemsResp: {"count": total, "items": [...]}. */
    static JsonObject items(List<? extends JsonElement> rows, int count) {
        JsonObject items = new JsonObject();
        items.addProperty("count", count);
        items.add("items", StandInServer.array(rows));
        return items;
    }

    static JsonObject items(JsonArray rows, int count) {
        JsonObject items = new JsonObject();
        items.addProperty("count", count);
        items.add("items", rows);
        return items;
    }

    static JsonObject items(List<? extends JsonElement> rows) {
        return items(rows, rows.size());
    }

    static List<JsonObject> sortedDesc(List<JsonObject> rows, ToDoubleFunction<JsonObject> key) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingDouble(key).reversed());
        return sorted;
    }

    static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        return rows.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ field access

    static String str(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long lng(JsonObject row, String name) {
        JsonElement value = row.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return 0;
        try {
            return (long) value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject row, String name) {
        JsonElement value = row.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return 0;
        try {
            return value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value != null && value.isJsonPrimitive()
                && (value.getAsString().equals("true") || value.getAsString().equals("1"));
    }

    static List<Long> ids(JsonObject row, String name) {
        List<Long> ids = new ArrayList<>();
        JsonElement value = row.get(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) ids.add(e.getAsLong());
        }
        return ids;
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    /** Midnight (local time) of the day of millis. */
    static long dayStart(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
