// Stand-in backend server: medals earned from the user's training totals.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A badge's "rule" is {"kind": times | calorie | days | distance | conDays, "value": n}; progress is the user's total against it. */
final class Medals {
    private Medals() {
    }

    static double progress(Store store, JsonObject badge, JsonObject user) {
        if (user == null) return 0;
        JsonObject rule = badge.getAsJsonObject("rule");
        if (rule == null) return 0;
        List<JsonObject> records = store.mine("records", Store.lng(user, "id"));
        Records.Totals t = Records.totals(records, 0);
        double actual = switch (Store.str(rule, "kind")) {
            case "calorie" -> t.calorie;
            case "days" -> t.days.size();
            case "distance" -> t.distance;
            case "conDays" -> Records.maxConsecutive(t.days);
            default -> t.times;
        };
        return Math.min(1.0, actual / Math.max(1, Store.dbl(rule, "value")));
    }

    /** The BadgesKindItemResp / BadgeDetailResp of badge for user. */
    static JsonObject view(Store store, JsonObject badge, JsonObject user) {
        JsonObject v = badge.deepCopy();
        double progress = progress(store, badge, user);
        v.addProperty("progressBar", progress);
        v.addProperty("isAcquire", progress >= 1 ? 1 : 0);
        v.addProperty("showAcquire", progress >= 1);
        if (progress >= 1) {
            long last = store.mine("records", Store.lng(user, "id")).stream().mapToLong(x -> Store.lng(x, "trainingEndTime")).max().orElse(0);
            v.addProperty("getTime", last);
        }
        return v;
    }

    static List<JsonObject> acquired(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject badge : store.table("badges")) {
            if (progress(store, badge, user) >= 1) list.add(view(store, badge, user));
        }
        return list;
    }
}
