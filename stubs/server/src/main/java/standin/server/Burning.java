// Stand-in backend server: the fat-burning page (today's calories against the basal rate), from records and body data.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.TreeMap;

/**
 * Today's burning power, a factor on the basal rate (1 at rest, at most 2.5): each training lifts
 * it by its calories / 200, fading over six hours, and the lift burns extra calories at that
 * factor. Figures go out rounded to two decimals, as the page shows them.
 */
final class Burning {
    private Burning() {
    }

    private static final long FADE = 6 * 3_600_000L;

    /** How much of a lift ending at end is left at t: 1 until end, 0 six hours on. */
    private static double left(long end, long t) {
        return Math.max(0, Math.min(1, 1 - (t - end) / (double) FADE));
    }

    /** The burning power at t from the records that ended by then. */
    private static double power(List<JsonObject> records, long t) {
        double lift = 0;
        for (JsonObject x : records) {
            if (Store.lng(x, "trainingEndTime") <= t) lift += Store.dbl(x, "calorie") / 200 * left(Store.lng(x, "trainingEndTime"), t);
        }
        return Math.min(2.5, 1 + lift);
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject home(Store store, JsonObject user, long watchRecordId) {
        long uid = Store.lng(user, "id");
        long now = System.currentTimeMillis();
        long today = Store.dayStart(now);
        // The chart spans the three days up to tonight (its 72 hours of labels from the first point).
        long from = Records.addDays(today, -2);
        long to = Records.addDays(today, 1);
        List<JsonObject> records = store.where("records", x -> Store.lng(x, "userId") == uid && Store.lng(x, "trainingEndTime") >= from - FADE);
        double weight = Math.max(30, Store.dbl(user, "wt") > 0 ? Store.dbl(user, "wt") : Store.dbl(user, "weight"));
        double bmr = 24 * weight;
        double currentBmr = bmr * (now - today) / Store.DAY;
        double sport = 0;
        double after = 0;
        // The chart's points: its ends (type 0), each training's end (type 1) and where its lift is gone (type 0), now (type 2).
        TreeMap<Long, Integer> times = new TreeMap<>();
        times.put(from, 0);
        times.put(to, 0);
        JsonObject newest = null;
        for (JsonObject x : records) {
            double calorie = Store.dbl(x, "calorie");
            long end = Store.lng(x, "trainingEndTime");
            if (Store.lng(x, "trainingStartTime") >= today) sport += calorie;
            // The extra burnt today: the lift times the basal rate, over the part of its fade since midnight.
            double whole = calorie / 200 * bmr / 8;
            after += whole * (Math.pow(left(end, Math.max(end, today)), 2) - Math.pow(left(end, now), 2));
            if (end >= from) times.put(end, 1);
            if (end + FADE < to) times.putIfAbsent(end + FADE, 0);
            if (watchRecordId == 0 || Store.lng(x, "id") == watchRecordId) {
                newest = new JsonObject();
                newest.addProperty("id", Store.lng(x, "id"));
                newest.addProperty("userId", uid);
                newest.addProperty("watchRecordId", Store.lng(x, "id"));
                newest.addProperty("courseBeginTime", Store.lng(x, "trainingStartTime"));
                newest.addProperty("courseEndTime", end);
                newest.addProperty("burningPowerValue", r2(Math.min(2.5, 1 + calorie / 200)));
                newest.addProperty("calorie", calorie);
                newest.addProperty("burningPowerCalorie", r2(whole));
                newest.addProperty("createTime", end);
            }
        }
        times.put(now, 2);
        JsonArray points = new JsonArray();
        for (java.util.Map.Entry<Long, Integer> t : times.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("point", (float) r2(power(records, t.getKey())));
            p.addProperty("time", t.getKey());
            p.addProperty("type", t.getValue());
            p.addProperty("perX", (float) ((t.getKey() - from) / (double) (to - from)));
            points.add(p);
        }
        JsonObject todayDto = new JsonObject();
        todayDto.addProperty("currentBurningPower", r2(power(records, now)));
        todayDto.addProperty("currentBurningPowerCalorie", r2(after));
        todayDto.addProperty("bmrCalorie", r2(bmr));
        todayDto.addProperty("currentBmrCalorie", r2(currentBmr));
        todayDto.addProperty("sportCalorie", r2(sport));
        // What the page adds each ten seconds: the basal calories of ten seconds.
        todayDto.addProperty("addCalorie", r2(bmr / 8640));
        todayDto.addProperty("totalCalorie", r2(currentBmr + sport + after));
        if (newest != null) todayDto.add("newestBurningPowerRecord", newest);
        JsonObject home = new JsonObject();
        home.add("todayBurningPowerDto", todayDto);
        home.add("powerPointDtos", points);
        home.addProperty("showData", sport > 0);
        return home;
    }
}
