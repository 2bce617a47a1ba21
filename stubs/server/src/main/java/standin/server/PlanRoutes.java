// Stand-in backend server: the fat-loss plan (its calendar, daily course and meals), from the user's settings and records.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

/**
 * One plan per user (table "plans"): training days of the week from trainTimes / trainingDates
 * ("1,3,5", Calendar.DAY_OF_WEEK as the app sends them: Sunday 1 ... Saturday 7), a course a
 * training day from the seed's planCourseIds, meals from the seed's foods per scene (1 breakfast,
 * 2 lunch, 3 dinner). A day counts finished once the user has a record on it. Calendar days are
 * of type 1 training, 2 rest, 3 leave. The plan runs its cycleWeeks (stored) in three phases of a
 * third of its days each; the answer's cycleWeeks, as the plan screens read it, is a phase (1-3).
 */
final class PlanRoutes {
    private PlanRoutes() {
    }

    /** The leave days a plan gives; the plan screens read leaveCount as the days still left of these. */
    static final int LEAVE_DAYS = 4;

    static void register(StandInServer s) {
        s.post("plan/save", r -> {
            JsonObject user = r.user();
            s.store.table("plans").removeIf(p -> Store.lng(p, "userId") == Store.lng(user, "id"));
            JsonObject plan = new JsonObject();
            plan.addProperty("userId", Store.lng(user, "id"));
            for (String f : new String[]{"bmi", "dailyLifeId", "diseaseId", "ownDeviceId", "targetId", "remindTime", "sex", "birthday", "height", "weight", "age"}) {
                if (r.has(f)) plan.add(f, r.param(f));
            }
            plan.addProperty("trainingDates", r.str("trainTimes"));
            plan.addProperty("cycleWeeks", 4);
            plan.addProperty("status", 0);
            plan.addProperty("leaveCount", LEAVE_DAYS);
            plan.addProperty("startTime", Records.addDays(Store.dayStart(System.currentTimeMillis()), 1));
            s.store.insert("plans", plan);
            return null;
        });
        s.post("plan/modify", r -> {
            JsonObject plan = plan(s.store, r);
            for (String f : new String[]{"dailyLifeId", "planDurationId", "ownDeviceId", "targetId", "trainingDates", "remindTime", "sex", "birthday", "height", "weight"}) {
                if (r.has(f)) plan.add(f, r.param(f));
            }
            if (r.has("planDurationId")) plan.addProperty("cycleWeeks", Math.max(1, r.num("planDurationId", 1)) * 4);
            return null;
        });
        s.post("plan/start", r -> {
            JsonObject plan = plan(s.store, r);
            plan.addProperty("startTime", Store.dayStart(System.currentTimeMillis()));
            return null;
        });
        s.post("plan/exit", r -> {
            JsonObject plan = plan(s.store, r);
            s.store.table("plans").remove(plan);
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", r.userId());
            feedback.addProperty("content", r.str("feedback"));
            s.store.insert("planExits", feedback);
            return null;
        });
        s.post("plan/leave", r -> {
            JsonObject plan = plan(s.store, r);
            int count = Math.max(1, r.num("count", 1));
            if (Store.lng(plan, "leaveCount") < count) throw new ApiError("plan.leave_not_enough", "请假次数已用尽");
            plan.addProperty("leaveCount", Store.lng(plan, "leaveCount") - count);
            // The leave covers the plan's next count training days from today.
            long end = Records.addDays(Store.lng(plan, "startTime"), (int) Math.max(1, Store.lng(plan, "cycleWeeks")) * 7);
            for (long d = Math.max(Store.dayStart(System.currentTimeMillis()), Store.lng(plan, "startTime")); count > 0 && d < end; d = Records.addDays(d, 1)) {
                if (!trainingDay(plan, d)) continue;
                dayMark(plan, d, "leave");
                count--;
            }
            return null;
        });
        s.post("plan/remindTime", r -> {
            plan(s.store, r).addProperty("remindTime", r.lng("remindTime", 0));
            return null;
        });
        s.post("plan/rest", r -> {
            dayMark(plan(s.store, r), Store.dayStart(System.currentTimeMillis()), "rest");
            return null;
        });
        s.post("plan/training", r -> {
            dayMark(plan(s.store, r), Store.dayStart(System.currentTimeMillis()), "training");
            return null;
        });
        s.get("plan/ahead/verify", r -> {
            JsonObject plan = plan(s.store, r);
            if (Store.lng(plan, "startTime") <= System.currentTimeMillis()) throw new ApiError("plan.has_start", "计划已开始");
            return null;
        });
        s.get("plan/valid", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("applyStatus", !s.store.mine("plans", r.userId()).isEmpty());
            return answer;
        });
        s.get("plan/detail", r -> {
            JsonObject plan = plan(s.store, r);
            return detail(s.store, plan, r.user(), Store.dayStart(r.lng("planTime", System.currentTimeMillis())));
        });
        s.get("plan/food/similar", r -> {
            int type = r.num("type", 0);
            double calorie = r.dbl("calorie", 0);
            String name = r.str("foodName");
            com.google.gson.JsonPrimitive scene = new com.google.gson.JsonPrimitive(r.num("scenes", 1));
            List<JsonObject> foods = s.store.where("foods", f -> Store.lng(f, "type") == type && !Store.str(f, "foodName").equals(name)
                    && (!f.has("scenes") || f.getAsJsonArray("scenes").contains(scene)));
            foods.sort((a, b) -> Double.compare(Math.abs(Store.dbl(a, "calorie") - calorie), Math.abs(Store.dbl(b, "calorie") - calorie)));
            return StandInServer.array(Store.page(foods, 1, 5));
        });
        s.post("plan/food/change", r -> {
            JsonObject plan = plan(s.store, r);
            long day = Store.dayStart(r.lng("planTime", System.currentTimeMillis()));
            int scene = r.num("scenes", 1);
            List<JsonObject> meal = meal(s.store, plan, day, scene);
            for (JsonObject f : meal) {
                if (Store.lng(f, "type") == r.num("type", 0)) {
                    JsonObject food = null;
                    for (JsonObject x : s.store.table("foods")) {
                        if (Store.str(x, "foodName").equals(r.str("foodName"))) food = x.deepCopy();
                    }
                    if (food == null) throw new ApiError("plan.food_not_exist", "食物不存在");
                    food.addProperty("amount", r.num("amount", 1));
                    meal.set(meal.indexOf(f), food);
                    break;
                }
            }
            overrides(plan).add(day + "-" + scene, StandInServer.array(meal));
            return null;
        });
        s.post("plan/food/package/change", r -> {
            JsonObject plan = plan(s.store, r);
            long day = Store.dayStart(r.lng("planTime", System.currentTimeMillis()));
            int scene = r.num("scenes", 1);
            String key = day + "-" + scene;
            overrides(plan).remove(key);
            JsonObject shifts = plan.has("shifts") ? plan.getAsJsonObject("shifts") : new JsonObject();
            shifts.addProperty(key, Store.lng(shifts, key) + 1);
            plan.add("shifts", shifts);
            return StandInServer.array(meal(s.store, plan, day, scene));
        });
    }

    private static JsonObject plan(Store store, Req r) {
        List<JsonObject> plans = store.mine("plans", r.userId());
        if (plans.isEmpty()) throw new ApiError("plan.not_exist", "您还没有减脂计划");
        return plans.get(0);
    }

    private static void dayMark(JsonObject plan, long day, String mark) {
        JsonObject marks = plan.has("marks") ? plan.getAsJsonObject("marks") : new JsonObject();
        marks.addProperty(String.valueOf(day), mark);
        plan.add("marks", marks);
    }

    private static JsonObject overrides(JsonObject plan) {
        if (!plan.has("meals")) plan.add("meals", new JsonObject());
        return plan.getAsJsonObject("meals");
    }

    private static boolean trainingDay(JsonObject plan, long day) {
        return dayType(plan, day) == 1;
    }

    /** 1 a training day, 2 a rest day, 3 a leave day: the plan's weekdays, then the user's marks on the day. */
    private static int dayType(JsonObject plan, long day) {
        String mark = plan.has("marks") ? Store.str(plan.getAsJsonObject("marks"), String.valueOf(day)) : "";
        if (mark.equals("leave")) return 3;
        if (mark.equals("rest")) return 2;
        if (mark.equals("training")) return 1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        String weekday = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        return Arrays.asList(Store.str(plan, "trainingDates").split(",")).contains(weekday) ? 1 : 2;
    }

    /** The meal of a scene on a day: one food of each type, rotated by the day and by package changes. */
    private static List<JsonObject> meal(Store store, JsonObject plan, long day, int scene) {
        JsonObject meals = overrides(plan);
        String key = day + "-" + scene;
        List<JsonObject> meal = new ArrayList<>();
        if (meals.has(key)) {
            for (JsonElement e : meals.getAsJsonArray(key)) meal.add(e.getAsJsonObject());
            return meal;
        }
        long shift = (day / Store.DAY) + (plan.has("shifts") ? Store.lng(plan.getAsJsonObject("shifts"), key) : 0);
        for (int type = 1; type <= 3; type++) {
            int t = type;
            List<JsonObject> kind = store.where("foods", f -> Store.lng(f, "type") == t
                    && (!f.has("scenes") || f.getAsJsonArray("scenes").contains(new com.google.gson.JsonPrimitive(scene))));
            if (!kind.isEmpty()) meal.add(kind.get((int) Math.floorMod(shift + scene, kind.size())).deepCopy());
        }
        return meal;
    }

    private static JsonObject detail(Store store, JsonObject plan, JsonObject user, long day) {
        JsonObject v = plan.deepCopy();
        v.remove("meals");
        v.remove("shifts");
        v.remove("marks");
        long start = Store.lng(plan, "startTime");
        int weeks = (int) Math.max(1, Store.lng(plan, "cycleWeeks"));
        long end = Records.addDays(start, weeks * 7);
        v.addProperty("endTime", end - 1);
        v.addProperty("totalDays", weeks * 7);
        long now = System.currentTimeMillis();
        v.addProperty("status", now >= end ? 1 : 0); // 1 complete (3 would be cancelled)
        v.addProperty("planDurationId", weeks / 4);
        v.addProperty("wt", Store.dbl(plan, "weight"));
        List<JsonObject> records = store.mine("records", Store.lng(user, "id"));
        List<Long> courseIds = new ArrayList<>();
        for (JsonElement e : CourseRoutes.configList(store, "planCourseIds")) courseIds.add(e.getAsLong());
        JsonArray calendar = new JsonArray();
        int trainingDays = 0;
        int achieved = 0;
        int absent = 0;
        int minutes = 0;
        int plannedMinutes = 0;
        double calorie = 0;
        long today = Store.dayStart(now);
        v.addProperty("cycleWeeks", today < start ? 1 : Math.min(3, (today - start) / Store.DAY * 3 / (weeks * 7) + 1));
        for (long d = start, i = 0; d < end; d = Records.addDays(d, 1), i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("planTime", d);
            entry.addProperty("cycleWeeks", Math.min(3, i * 3 / (weeks * 7) + 1));
            entry.addProperty("remindTime", Store.lng(plan, "remindTime"));
            boolean training = trainingDay(plan, d);
            entry.addProperty("type", dayType(plan, d));
            Records.Totals t = Records.totals(records, d, Records.addDays(d, 1));
            if (training) {
                trainingDays++;
                JsonObject course = courseIds.isEmpty() ? null : store.byId("courses", courseIds.get((int) (i % courseIds.size())));
                if (course != null) {
                    entry.addProperty("courseName", Store.str(course, "courseName"));
                    entry.addProperty("duration", Store.lng(course, "minutes"));
                    plannedMinutes += (int) Store.lng(course, "minutes");
                }
                if (t.times > 0) achieved++;
                else if (d < today) absent++;
            }
            minutes += (int) (t.seconds / 60);
            calorie += t.calorie;
            entry.addProperty("status", dayStatus(d, today, t));
            calendar.add(entry);
            if (d == day) v.add("reduceFatPlanDto", dayDetail(store, plan, d, dayType(plan, d), course(store, courseIds, (int) i), t));
        }
        v.add("reduceFatPlanCalendars", calendar);
        v.addProperty("trainingDays", trainingDays);
        // The preview's daily training: the planned courses' minutes over the training days.
        v.addProperty("courseAverageDuration", trainingDays == 0 ? 0 : plannedMinutes / trainingDays);
        v.addProperty("achieveDays", achieved);
        v.addProperty("totalAchieveDays", achieved);
        v.addProperty("absenceCount", absent);
        v.addProperty("totalMinutes", minutes);
        v.addProperty("totalCalorie", (int) calorie);
        return v;
    }

    /** 0 not started (a later day), 1 to do, 2 done (a record that day). */
    private static int dayStatus(long day, long today, Records.Totals t) {
        return t.times > 0 ? 2 : day > today ? 0 : 1;
    }

    private static JsonObject course(Store store, List<Long> ids, int i) {
        return ids.isEmpty() ? null : store.byId("courses", ids.get(i % ids.size()));
    }

    private static JsonObject dayDetail(Store store, JsonObject plan, long day, int type, JsonObject course, Records.Totals t) {
        boolean training = type == 1;
        JsonObject d = new JsonObject();
        d.addProperty("planTime", day);
        d.addProperty("type", type);
        d.addProperty("status", dayStatus(day, Store.dayStart(System.currentTimeMillis()), t));
        if (training && course != null) {
            JsonObject c = CourseRoutes.view(store, course, null);
            d.addProperty("courseId", Store.lng(c, "id"));
            d.addProperty("courseName", Store.str(c, "courseName"));
            d.addProperty("coursePic", Store.str(c, "coursePic"));
            d.addProperty("videoUrl", Store.str(c, "videoUrl"));
            d.addProperty("categoryId", Store.lng(c, "categoryId"));
            d.addProperty("courseType", Store.str(c, "courseType"));
            d.addProperty("mode", Store.lng(c, "mode"));
            d.addProperty("duration", Store.lng(course, "minutes") * 60); // seconds: the plan screens show duration / 60 minutes
            d.addProperty("deviceType", Store.lng(c, "smartEquipmentId"));
            d.addProperty("courseTag", Store.str(c, "levelName"));
        }
        double total = 0;
        String[] scenes = {"breakfastFoodPackages", "lunchFoodFoodPackages", "dinnerFoodFoodPackages"};
        for (int scene = 1; scene <= 3; scene++) {
            List<JsonObject> meal = meal(store, plan, day, scene);
            for (JsonObject f : meal) total += Store.dbl(f, "calorie") * Math.max(1, Store.lng(f, "amount"));
            d.add(scenes[scene - 1], StandInServer.array(meal));
        }
        d.addProperty("dailyCalorie", total);
        d.addProperty("dailyCarbohydrate", Math.round(total * 0.5 / 4));
        d.addProperty("dailyProtein", Math.round(total * 0.25 / 4));
        d.addProperty("dailyFat", Math.round(total * 0.25 / 9));
        return d;
    }
}
