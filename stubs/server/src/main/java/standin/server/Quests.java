// Stand-in backend server: quests, done from the user's trainings or by the app's report, and their coin rewards.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.server.StandInServer.ApiError;

/**
 * A quest row: questCode, type (the list it shows in), period ("day": again each day, else
 * once), rule ("train": done by targetTimes trainings in its period, or when the app reports it;
 * anything else: only when the app reports it), point and reissueCard (the make-up cards a claim
 * adds to the user's reissueCards).
 */
final class Quests {
    private Quests() {
    }

    static JsonObject need(Store store, String code) {
        for (JsonObject q : store.table("quests")) {
            if (Store.str(q, "questCode").equals(code)) return q;
        }
        throw new ApiError("quest.not_exist", "任务不存在");
    }

    /** The start of the quest's period: today for daily quests, ever for the others. */
    private static long period(JsonObject quest) {
        return Store.str(quest, "period").equals("day") ? Store.dayStart(System.currentTimeMillis()) : 0;
    }

    static boolean done(Store store, JsonObject quest, JsonObject user) {
        long uid = Store.lng(user, "id");
        long from = period(quest);
        boolean reported = !store.where("questDone", x -> Store.lng(x, "userId") == uid && Store.str(x, "questCode").equals(Store.str(quest, "questCode"))
                && Store.lng(x, "day") >= from).isEmpty();
        if (reported || !Store.str(quest, "rule").equals("train")) return reported;
        long times = store.mine("records", uid).stream().filter(x -> Store.lng(x, "trainingStartTime") >= from).count();
        return times >= Math.max(1, Store.lng(quest, "targetTimes"));
    }

    static boolean claimed(Store store, JsonObject quest, JsonObject user) {
        long uid = Store.lng(user, "id");
        long from = period(quest);
        return !store.where("questClaims", x -> Store.lng(x, "userId") == uid && Store.str(x, "questCode").equals(Store.str(quest, "questCode"))
                && Store.lng(x, "day") >= from).isEmpty();
    }

    static JsonObject view(Store store, JsonObject quest, JsonObject user) {
        JsonObject v = quest.deepCopy();
        boolean done = done(store, quest, user);
        boolean claimed = claimed(store, quest, user);
        v.addProperty("questId", Store.lng(quest, "id"));
        v.addProperty("status", done ? 1 : 0);
        v.addProperty("state", done ? 1 : 0);
        v.addProperty("rewardStatus", claimed ? 1 : 0);
        v.addProperty("amount", Store.lng(quest, "point"));
        JsonObject reward = new JsonObject();
        reward.addProperty("point", Store.lng(quest, "point"));
        reward.addProperty("vip", 0);
        reward.addProperty("reissueCard", Store.lng(quest, "reissueCard"));
        v.add("reward", reward);
        JsonObject cards = new JsonObject();
        cards.addProperty("cards", Store.lng(user, "reissueCards"));
        v.add("reissueCard", cards);
        long from = period(quest);
        long uid = Store.lng(user, "id");
        JsonObject result = new JsonObject();
        result.addProperty("actualTimes", store.mine("records", uid).stream().filter(x -> Store.lng(x, "trainingStartTime") >= from).count());
        result.addProperty("targetTimes", Math.max(1, Store.lng(quest, "targetTimes")));
        v.add("result", result);
        if (Store.str(quest, "period").equals("day") && Store.str(quest, "rule").equals("train")) v.add("rewardSerial", serial(store, quest, uid));
        return v;
    }

    /** A day's serial as the coin centre reads it: its date, yyyy-MM-dd. */
    private static String date(long day) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(day));
    }

    /** The week of a daily training quest: each day trained, made up with a card (done on an earlier day), missed (to make up) or not yet, by its date; today's date is the current serial. */
    private static JsonObject serial(Store store, JsonObject quest, long uid) {
        Records.Totals all = Records.totals(store.mine("records", uid), 0);
        long today = Store.dayStart(System.currentTimeMillis());
        java.util.TreeSet<Long> signed = new java.util.TreeSet<>(all.days);
        store.where("questDone", x -> Store.lng(x, "userId") == uid && Store.str(x, "questCode").equals(Store.str(quest, "questCode"))
                && Store.lng(x, "day") < today).forEach(x -> signed.add(Store.lng(x, "day")));
        JsonArray days = new JsonArray();
        long day = Records.weekStart(today);
        for (int i = 0; i < 7; i++, day = Records.addDays(day, 1)) {
            JsonObject d = new JsonObject();
            d.addProperty("serial", date(day));
            d.addProperty("isToday", day == today);
            d.addProperty("sportStatus", all.days.contains(day) ? 1 : signed.contains(day) ? 2 : 0);
            d.addProperty("status", signed.contains(day) ? 1 : day < today ? 3 : 2);
            d.addProperty("amount", 1);
            d.addProperty("newAmount", (int) Store.lng(quest, "point"));
            d.addProperty("multiple", 1.0);
            d.addProperty("val", 1);
            days.add(d);
        }
        JsonObject serial = new JsonObject();
        serial.addProperty("continueTimes", Records.maxConsecutive(signed));
        serial.addProperty("currentSerial", date(today));
        serial.addProperty("rewardType", 2);
        serial.add("amounts", days);
        return serial;
    }

    static void finish(Store store, JsonObject quest, JsonObject user) {
        finishOn(store, quest, user, System.currentTimeMillis());
    }

    static void finishOn(Store store, JsonObject quest, JsonObject user, long time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.lng(user, "id"));
        row.addProperty("questCode", Store.str(quest, "questCode"));
        row.addProperty("day", Store.dayStart(time));
        store.insert("questDone", row);
    }

    static JsonObject claim(Store store, JsonObject quest, JsonObject user) {
        if (!done(store, quest, user)) throw new ApiError("quest.not_finish", "任务尚未完成");
        if (claimed(store, quest, user)) throw new ApiError("quest.has_reward", "奖励已领取");
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.lng(user, "id"));
        row.addProperty("questCode", Store.str(quest, "questCode"));
        row.addProperty("day", Store.dayStart(System.currentTimeMillis()));
        store.insert("questClaims", row);
        TrainingRoutes.coins(store, user, (int) Store.lng(quest, "point"), Store.str(quest, "questTitle"));
        user.addProperty("reissueCards", Store.lng(user, "reissueCards") + Store.lng(quest, "reissueCard"));
        return view(store, quest, user);
    }
}
