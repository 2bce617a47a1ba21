// Stand-in backend server: the fat-burning page (today's calories against the basal rate), from records and body data.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Today's burning power: each training's calories keep burning after it, fading over six hours. */
final class Burning {
    private Burning() {
    }

    static JsonObject home(Store store, JsonObject user, long watchRecordId) {
        long uid = Store.lng(user, "id");
        long now = System.currentTimeMillis();
        long today = Store.dayStart(now);
        List<JsonObject> records = store.where("records", x -> Store.lng(x, "userId") == uid && Store.lng(x, "trainingStartTime") >= today);
        double weight = Math.max(30, Store.dbl(user, "wt") > 0 ? Store.dbl(user, "wt") : Store.dbl(user, "weight"));
        double bmr = 24 * weight;
        double currentBmr = bmr * (now - today) / Store.DAY;
        double sport = 0;
        double after = 0;
        JsonArray points = new JsonArray();
        JsonObject newest = null;
        for (JsonObject x : records) {
            double calorie = Store.dbl(x, "calorie");
            sport += calorie;
            double hours = (now - Store.lng(x, "trainingEndTime")) / 3_600_000.0;
            double burning = calorie * 0.15 * Math.max(0, 1 - hours / 6);
            after += calorie * 0.15 - burning;
            JsonObject p = new JsonObject();
            p.addProperty("point", (float) burning);
            p.addProperty("time", Store.lng(x, "trainingEndTime"));
            p.addProperty("type", 1);
            p.addProperty("perX", (float) ((Store.lng(x, "trainingEndTime") - today) / (double) Store.DAY));
            points.add(p);
            if (watchRecordId == 0 || Store.lng(x, "id") == watchRecordId) {
                newest = new JsonObject();
                newest.addProperty("id", Store.lng(x, "id"));
                newest.addProperty("userId", uid);
                newest.addProperty("watchRecordId", Store.lng(x, "id"));
                newest.addProperty("courseBeginTime", Store.lng(x, "trainingStartTime"));
                newest.addProperty("courseEndTime", Store.lng(x, "trainingEndTime"));
                newest.addProperty("burningPowerValue", burning);
                newest.addProperty("calorie", calorie);
                newest.addProperty("burningPowerCalorie", calorie * 0.15);
                newest.addProperty("createTime", Store.lng(x, "trainingEndTime"));
            }
        }
        JsonObject todayDto = new JsonObject();
        double current = 0;
        for (int i = 0; i < points.size(); i++) current += points.get(i).getAsJsonObject().get("point").getAsDouble();
        todayDto.addProperty("currentBurningPower", current);
        todayDto.addProperty("currentBurningPowerCalorie", after);
        todayDto.addProperty("bmrCalorie", bmr);
        todayDto.addProperty("currentBmrCalorie", currentBmr);
        todayDto.addProperty("sportCalorie", sport);
        todayDto.addProperty("addCalorie", after);
        todayDto.addProperty("totalCalorie", currentBmr + sport + after);
        if (newest != null) todayDto.add("newestBurningPowerRecord", newest);
        JsonObject home = new JsonObject();
        home.add("todayBurningPowerDto", todayDto);
        home.add("powerPointDtos", points);
        home.addProperty("showData", !records.isEmpty());
        return home;
    }
}
