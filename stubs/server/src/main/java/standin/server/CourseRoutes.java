// Stand-in backend server: courses (lists, filters, live schedule, recommendations), coaches, reminders, collections, course packages, ab roller.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StandInServer s) {
        s.get("v4/course/categories/tabs", r -> Store.items(s.store.table("tabs")));
        s.get("v4/course/categories", r -> Store.items(s.store.table("categories")));
        s.get("course/detail", r -> view(s.store, course(s.store, r), r.userOrNull()));
        s.get("v4/course/detail", r -> view(s.store, course(s.store, r), r.userOrNull()));
        s.get("v4/course/list", r -> {
            List<JsonObject> list = filtered(s.store, r);
            return views(s.store, Store.page(list, r.pageNum(), r.pageSize()), r.userOrNull());
        });
        s.get("v4/course/count", r -> filtered(s.store, r).size());
        s.get("v4/course/condition", r -> condition(s.store, r.str("categoryId")));
        s.get("v4/course/list/coach", r -> {
            long coach = r.lng("coachId", 0);
            List<JsonObject> list = recorded(s.store, c -> Store.lng(c, "coachId") == coach);
            return views(s.store, Store.page(list, r.pageNum(), r.pageSize()), r.userOrNull());
        });
        s.get("v4/course/live/coach", r -> {
            long coach = r.lng("coachId", 0);
            long from = day(r.str("beginTime"), 0);
            long to = r.str("endTime").isEmpty() ? Long.MAX_VALUE : Records.addDays(day(r.str("endTime"), 0), 1);
            return views(s.store, live(s.store, c -> Store.lng(c, "coachId") == coach, from, to), r.userOrNull());
        });
        s.get("v4/course/live/dates", r -> {
            JsonArray days = new JsonArray();
            long day = Store.dayStart(System.currentTimeMillis());
            for (int i = 0; i < 7; i++) {
                long next = Records.addDays(day, 1);
                JsonObject d = new JsonObject();
                d.addProperty("courseDate", day);
                d.addProperty("isHaveCourse", live(s.store, c -> true, day, next).isEmpty() ? 0 : 1);
                days.add(d);
                day = next;
            }
            return days;
        });
        s.get("v4/course/live/list", r -> {
            long day = Store.dayStart(r.lng("courseDate", System.currentTimeMillis()));
            String category = r.str("categoryId");
            return views(s.store, live(s.store, c -> category.isEmpty() || category.equals(Store.str(c, "categoryId")),
                    day, Records.addDays(day, 1)), r.userOrNull());
        });
        s.get("v4/course/latest", r -> {
            List<JsonObject> list = Store.sortedDesc(recorded(s.store, c -> true), c -> Store.lng(view(s.store, c, null), "beginTime"));
            return views(s.store, Store.page(list, 1, 4), r.userOrNull());
        });
        s.post("v4/course/recommend", r -> {
            JsonObject user = r.userOrNull();
            long offset = 0;
            JsonArray sent = r.body.getAsJsonArray("typeList");
            if (sent != null && !sent.isEmpty()) offset = Store.lng(sent.get(0).getAsJsonObject(), "incrementId");
            List<JsonObject> pool = recommendable(s.store, user);
            List<JsonObject> picked = new ArrayList<>();
            for (int i = 0; i < Math.min(6, pool.size()); i++) {
                JsonObject c = view(s.store, pool.get((int) ((offset + i) % pool.size())), user);
                c.addProperty("commemdType", "hot");
                c.addProperty("commemdName", "热门推荐");
                c.addProperty("incrementId", String.valueOf(Store.lng(c, "id")));
                picked.add(c);
            }
            JsonObject next = new JsonObject();
            next.addProperty("commemdType", "hot");
            next.addProperty("incrementId", String.valueOf(offset + picked.size()));
            JsonObject items = Store.items(picked);
            items.add("typeList", StandInServer.array(List.of(next)));
            return items;
        });
        s.post("v4/course/recommend/close", r -> {
            JsonObject user = r.user();
            JsonObject closed = new JsonObject();
            closed.addProperty("userId", Store.lng(user, "id"));
            closed.addProperty("courseId", r.lng("incrementId", 0));
            closed.addProperty("reason", r.str("reason"));
            s.store.insert("closedRecommends", closed);
            List<JsonObject> pool = recommendable(s.store, user);
            JsonObject answer = new JsonObject();
            if (!pool.isEmpty()) {
                JsonObject c = view(s.store, pool.get(pool.size() - 1), user);
                c.addProperty("commemdType", r.str("commemdType"));
                c.addProperty("incrementId", String.valueOf(Store.lng(c, "id")));
                answer.add("courseDetailItem", c);
            }
            return answer;
        });
        s.get("v4/course/free", r -> {
            String category = r.str("categoryId");
            List<JsonObject> list = recorded(s.store, c -> Store.str(c, "courseType").equals("2")
                    && (category.isEmpty() || category.equals("0") || category.equals(Store.str(c, "categoryId"))));
            return Store.items(views(s.store, Store.page(list, r.pageNum(), r.pageSize()), r.userOrNull()), list.size());
        });
        s.get("v4/course/interaction/list", r -> {
            long courseId = r.lng("courseId", 0);
            return StandInServer.array(s.store.where("interactions", i -> Store.lng(i, "courseId") == courseId));
        });
        s.post("v4/course/interaction/submit", r -> {
            JsonObject interaction = s.store.need("interactions", r.lng("courseInteractionId", 0), "course.interaction_not_exist", "互动不存在");
            int no = r.num("no", 0);
            JsonArray options = interaction.getAsJsonArray("options");
            int total = 0;
            for (JsonElement e : options == null ? new JsonArray() : options) {
                JsonObject option = e.getAsJsonObject();
                if (Store.lng(option, "no") == no) option.addProperty("count", Store.lng(option, "count") + 1);
                total += (int) Store.lng(option, "count");
            }
            for (JsonElement e : options == null ? new JsonArray() : options) {
                JsonObject option = e.getAsJsonObject();
                option.addProperty("rate", total == 0 ? 0 : 100.0 * Store.lng(option, "count") / total);
            }
            interaction.add("courseInteractionListOptions", options);
            return null;
        });
        s.get("device/course/list", r -> {
            int type = r.num("deviceType", 0);
            return StandInServer.array(s.store.where("deviceCourses", d -> Store.lng(d, "deviceId") == type));
        });
        s.get("v4/course/realTimeRiding", r -> StandInServer.array(s.store.table("realTimeRiding")));
        s.get("v4/course/hiit", r -> {
            int device = r.num("smartDeviceId", 0);
            List<JsonObject> list = recorded(s.store, c -> Store.bool(c, "hiit") && (device == 0 || Store.lng(c, "smartEquipmentId") == device));
            return views(s.store, Store.page(list, r.pageNum(), 10), r.userOrNull());
        });
        s.get("v4/course/heartRateRun", r -> {
            List<JsonObject> runs = s.store.table("heartRateRuns");
            if (runs.isEmpty()) return null;
            return runs.get(Math.max(0, Math.min(runs.size() - 1, r.num("durationIndex", 0))));
        });
        s.get("v4/course/twelve", r -> {
            int type = r.num("type", 0);
            for (JsonObject t : s.store.table("twelveCourses")) {
                if (Store.lng(t, "type") == type) return t;
            }
            return s.store.table("twelveCourses").isEmpty() ? null : s.store.table("twelveCourses").get(0);
        });

        // reminders and collections
        s.get("v4/course/remind/list", r -> {
            long uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mark : s.store.mine("reminders", uid)) {
                JsonObject course = s.store.byId("courses", Store.lng(mark, "courseId"));
                if (course != null) list.add(view(s.store, course, r.user()));
            }
            return StandInServer.array(list);
        });
        s.post("course/remind/add", r -> mark(s.store, "reminders", r, true));
        s.post("course/remind/remove", r -> mark(s.store, "reminders", r, false));
        s.post("course/collection/add", r -> mark(s.store, "collections", r, true));
        s.post("course/collection/remove", r -> mark(s.store, "collections", r, false));
        s.get("course/collection/list", r -> {
            List<JsonObject> marks = Store.sortedDesc(s.store.mine("collections", r.userId()), m -> Store.lng(m, "id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mark : Store.page(marks, r.pageNum(), r.pageSize())) {
                JsonObject course = s.store.byId("courses", Store.lng(mark, "courseId"));
                if (course == null) continue;
                JsonObject c = view(s.store, course, r.user());
                JsonObject item = new JsonObject();
                item.addProperty("collectionId", Store.lng(mark, "id"));
                item.addProperty("courseId", Store.lng(c, "id"));
                item.addProperty("userId", r.userId());
                item.addProperty("userCollection", 1);
                for (String f : new String[]{"beginTime", "endTime", "coachId", "courseName", "coachName", "categoryName", "courseType",
                        "liveIndexPic", "liveListPic", "courseTopPic", "videoIndexPic", "videoListPic", "videoVisited", "mode"}) {
                    if (c.has(f)) item.add(f, c.get(f));
                }
                item.addProperty("druation", Store.lng(course, "minutes"));
                item.addProperty("recordPic", Store.str(c, "coursePic"));
                item.addProperty("coachPic", Store.str(c, "coachImg"));
                item.addProperty("courseLevel", Store.str(c, "levelCode"));
                item.addProperty("courseLevelName", Store.str(c, "levelName"));
                list.add(item);
            }
            return StandInServer.array(list);
        });
        s.post("course/thumbsUp", r -> {
            JsonObject course = course(s.store, r);
            long uid = r.userId();
            if (s.store.where("thumbsUps", t -> Store.lng(t, "userId") == uid && Store.lng(t, "courseId") == Store.lng(course, "id")).isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("userId", uid);
                t.addProperty("courseId", Store.lng(course, "id"));
                s.store.insert("thumbsUps", t);
            }
            return null;
        });
        s.get("coach/detail", r -> coach(s.store, s.store.need("coaches", r.lng("coachId", 0), "coach.coach_not_exist", "教练不存在")));

        // course packages
        s.get("coursePackage/distrib", r -> {
            long type = r.lng("distribType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.store.where("coursePackages", p -> Store.lng(p, "distribType") == type)) list.add(pack(s.store, p, r.userOrNull()));
            return Store.items(list);
        });
        s.get("coursePackage/detail", r -> pack(s.store, s.store.need("coursePackages", r.lng("packageId", 0), "coursePackage.not_exist", "课程包不存在"), r.userOrNull()));
        s.get("coursePackage/top", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.store.where("coursePackages", p -> Store.bool(p, "top"))) list.add(packItem(s.store, p, r.userOrNull()));
            return Store.items(list);
        });
        s.get("coursePackage/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Store.page(s.store.table("coursePackages"), r.pageNum(), r.pageSize())) list.add(packItem(s.store, p, r.userOrNull()));
            return StandInServer.array(list);
        });
        s.post("coursePackage/join", r -> {
            JsonObject p = s.store.need("coursePackages", r.lng("packageId", 0), "coursePackage.not_exist", "课程包不存在");
            long uid = r.userId();
            s.store.table("packageJoins").removeIf(j -> Store.lng(j, "userId") == uid && Store.lng(j, "packageId") == Store.lng(p, "id"));
            if (r.bool("isJoin")) {
                JsonObject j = new JsonObject();
                j.addProperty("userId", uid);
                j.addProperty("packageId", Store.lng(p, "id"));
                j.addProperty("joinTime", System.currentTimeMillis());
                s.store.insert("packageJoins", j);
            }
            return pack(s.store, p, r.user());
        });
        s.post("coursePackage/restart", r -> {
            JsonObject p = s.store.need("coursePackages", r.lng("packageId", 0), "coursePackage.not_exist", "课程包不存在");
            long uid = r.userId();
            for (JsonObject j : s.store.mine("packageJoins", uid)) {
                if (Store.lng(j, "packageId") == Store.lng(p, "id")) j.addProperty("joinTime", System.currentTimeMillis());
            }
            return pack(s.store, p, r.user());
        });
        s.get("coursePackage/abRoller", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.store.where("coursePackages", p -> Store.bool(p, "abRoller"))) list.add(pack(s.store, p, r.userOrNull()));
            return Store.items(list);
        });
        s.get("abRoller/circuit/list", r -> {
            long uid = r.userId();
            List<JsonObject> list = s.store.where("circuits", c -> Store.lng(c, "system") == 1 || Store.lng(c, "userId") == uid);
            return Store.items(list);
        });
        s.post("abRoller/circuit/add", r -> {
            JsonObject c = new JsonObject();
            c.add("circuitTraining", r.body.get("circuitTraining"));
            c.addProperty("system", 0);
            c.addProperty("userId", r.userId());
            s.store.insert("circuits", c);
            return null;
        });
        s.post("abRoller/circuit/update", r -> {
            // The id travels in the query; the body's own "id" is the sent object's default (-1).
            JsonObject c = circuit(s.store, r, Long.parseLong(r.query.getOrDefault("id", "0")));
            c.add("circuitTraining", r.body.get("circuitTraining"));
            return null;
        });
        s.post("abRoller/circuit/delete", r -> {
            s.store.table("circuits").remove(circuit(s.store, r, r.lng("id", 0)));
            return null;
        });
    }

    // ------------------------------------------------------------------ views

    /** A day given as "yyyy-MM-dd" or as milliseconds: the start of that day. */
    private static long day(String value, long fallback) {
        if (value.isEmpty()) return fallback;
        if (value.matches("\\d+")) return Store.dayStart(Long.parseLong(value));
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(value).getTime();
        } catch (java.text.ParseException e) {
            throw new ApiError("sys.param_error", "日期格式错误");
        }
    }

    private static JsonObject course(Store store, Req r) {
        long id = r.lng("courseId", 0);
        if (id >= TrainingRoutes.FREE_COURSE_IDS && store.byId("courses", id) == null) return TrainingRoutes.freeCourse(store, id);
        return store.need("courses", id, "course.course_not_exist", "课程不存在");
    }

    /** The CourseResp of a course row: its times, coach, names and the user's marks on it. */
    static JsonObject view(Store store, JsonObject course, JsonObject user) {
        JsonObject c = course.deepCopy();
        long now = System.currentTimeMillis();
        long minutes = Math.max(1, Store.lng(course, "minutes"));
        long begin;
        if (Store.lng(course, "isLive") == 1) {
            begin = Records.addDays(Store.dayStart(now), (int) Store.lng(course, "liveDay")) + (long) (Store.dbl(course, "liveHour") * 3_600_000L);
        } else {
            begin = Store.dayStart(now) - Store.lng(course, "daysAgo") * Store.DAY + 8 * 3_600_000L;
        }
        c.addProperty("beginTime", begin);
        c.addProperty("endTime", begin + minutes * 60_000);
        c.addProperty("status", 3); // transcoded
        JsonObject coach = store.byId("coaches", Store.lng(course, "coachId"));
        if (coach != null) {
            c.addProperty("coachName", Store.str(coach, "name"));
            c.addProperty("coachImg", Store.str(coach, "pic"));
            c.addProperty("coachCover", Store.str(coach, "cover"));
            c.addProperty("coachIntroduction", Store.str(coach, "intro"));
            c.add("coachExpertiseList", coach.get("expertise"));
            c.addProperty("coachStatus", 1);
            c.add("coachs", StandInServer.array(List.of(coach(store, coach))));
        }
        JsonObject category = store.byId("categories", Store.lng(course, "categoryId"));
        if (category != null) c.addProperty("categoryName", Store.str(category, "name"));
        JsonObject channel = store.byId("channels", Store.lng(course, "channelId"));
        if (channel != null) c.addProperty("channelName", Store.str(channel, "name"));
        for (JsonElement level : configList(store, "levels")) {
            if (Store.str(level.getAsJsonObject(), "id").equals(Store.str(course, "levelId"))) {
                c.addProperty("levelCode", Store.str(level.getAsJsonObject(), "code"));
                c.addProperty("levelName", Store.str(level.getAsJsonObject(), "name"));
            }
        }
        List<Long> kinds = Store.ids(course, "kindIds");
        for (JsonElement kind : configList(store, "kinds")) {
            if (!kinds.isEmpty() && Store.lng(kind.getAsJsonObject(), "id") == kinds.get(0)) {
                c.addProperty("kindName", Store.str(kind.getAsJsonObject(), "name"));
                c.addProperty("kindIntroduction", Store.str(kind.getAsJsonObject(), "introduction"));
            }
        }
        long id = Store.lng(course, "id");
        c.addProperty("thumbsUpNum", Store.lng(course, "thumbsUpBase") + store.where("thumbsUps", t -> Store.lng(t, "courseId") == id).size());
        c.addProperty("usrOrders", store.where("reminders", m -> Store.lng(m, "courseId") == id).size());
        if (user != null) {
            long uid = Store.lng(user, "id");
            boolean collected = !store.where("collections", m -> Store.lng(m, "userId") == uid && Store.lng(m, "courseId") == id).isEmpty();
            c.addProperty("userCollection", collected ? 1 : 0);
            c.addProperty("collection", collected);
            c.addProperty("userOrder", store.where("reminders", m -> Store.lng(m, "userId") == uid && Store.lng(m, "courseId") == id).isEmpty() ? 0 : 1);
            c.addProperty("isTrained", !store.where("records", x -> Store.lng(x, "userId") == uid && Store.lng(x, "courseId") == id).isEmpty());
        }
        JsonArray phases = c.getAsJsonArray("coursePhaseList");
        int total = 0;
        for (JsonElement phase : phases == null ? new JsonArray() : phases) {
            JsonObject p = phase.getAsJsonObject();
            p.addProperty("courseId", id);
            p.addProperty("id", id * 100 + Store.lng(p, "phase"));
            if (Store.lng(p, "isScore") == 1) total += 100;
        }
        c.addProperty("totalScore", total);
        c.addProperty("whetherScore", total > 0 ? 1 : 0);
        return c;
    }

    static JsonArray views(Store store, List<JsonObject> courses, JsonObject user) {
        JsonArray array = new JsonArray();
        for (JsonObject c : courses) array.add(view(store, c, user));
        return array;
    }

    static JsonObject coach(Store store, JsonObject coach) {
        JsonObject c = coach.deepCopy();
        long id = Store.lng(coach, "id");
        c.addProperty("courseCount", store.where("courses", x -> Store.lng(x, "coachId") == id).size());
        return c;
    }

    /** The courses already published (recorded ones and live ones that have begun) matching filter, newest first. */
    static List<JsonObject> recorded(Store store, Predicate<JsonObject> filter) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = store.where("courses", c -> filter.test(c) && Store.lng(view(store, c, null), "beginTime") <= now);
        return Store.sortedDesc(list, c -> Store.lng(view(store, c, null), "beginTime"));
    }

    /** Live courses beginning in [from, to), earliest first. */
    private static List<JsonObject> live(Store store, Predicate<JsonObject> filter, long from, long to) {
        List<JsonObject> list = store.where("courses", c -> {
            if (Store.lng(c, "isLive") != 1 || !filter.test(c)) return false;
            long begin = Store.lng(view(store, c, null), "beginTime");
            return begin >= from && begin < to;
        });
        list.sort((a, b) -> Long.compare(Store.lng(view(store, a, null), "beginTime"), Store.lng(view(store, b, null), "beginTime")));
        return list;
    }

    /** getCourseListV4's filter: each non-empty parameter must match (isHistory, which every caller sends, asks for the recorded ones); isHot only orders them, hot ones first, then the most trained. */
    private static List<JsonObject> filtered(Store store, Req r) {
        String coach = r.str("coachId");
        String type = r.str("courseType");
        String level = r.str("levelId");
        String duration = r.str("duration");
        List<String> kinds = r.str("kindIds").isEmpty() ? List.of() : Arrays.asList(r.str("kindIds").split(","));
        boolean hot = r.bool("isHot");
        String classId = r.str("classId");
        String category = r.str("categoryId");
        JsonObject range = null;
        for (JsonElement d : configList(store, "durations")) {
            if (Store.str(d.getAsJsonObject(), "duration").equals(duration)) range = d.getAsJsonObject();
        }
        JsonObject durationRange = range;
        List<JsonObject> list = recorded(store, c -> (coach.isEmpty() || coach.equals(Store.str(c, "coachId")))
                && (type.isEmpty() || type.equals(Store.str(c, "courseType")))
                && (level.isEmpty() || level.equals(Store.str(c, "levelId")))
                && (durationRange == null || (Store.lng(c, "minutes") >= Store.lng(durationRange, "min") && Store.lng(c, "minutes") <= Store.lng(durationRange, "max")))
                && (kinds.isEmpty() || Store.ids(c, "kindIds").stream().anyMatch(k -> kinds.contains(String.valueOf(k))))
                && (classId.isEmpty() || classId.equals(Store.str(c, "classId")))
                && (category.isEmpty() || category.equals(Store.str(c, "categoryId"))));
        return hot ? Store.sortedDesc(list, c -> (Store.bool(c, "isHot") ? 1e9 : 0) + Store.lng(c, "videoVisited")) : list;
    }

    private static JsonObject condition(Store store, String category) {
        JsonObject cond = new JsonObject();
        for (String list : new String[]{"durations", "kinds", "levels", "classes"}) cond.add(list, configList(store, list));
        JsonArray categories = new JsonArray();
        for (JsonObject c : store.table("categories")) categories.add(c);
        cond.add("categories", categories);
        JsonArray coaches = new JsonArray();
        for (JsonObject coach : store.table("coaches")) {
            long id = Store.lng(coach, "id");
            if (!category.isEmpty() && store.where("courses", c -> Store.lng(c, "coachId") == id && category.equals(Store.str(c, "categoryId"))).isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("coachId", id);
            item.addProperty("coachName", Store.str(coach, "name"));
            item.addProperty("coachPic", Store.str(coach, "pic"));
            item.addProperty("sign", Store.str(coach, "sign"));
            item.addProperty("contactInfo", Store.str(coach, "contactInfo"));
            item.addProperty("status", 1);
            coaches.add(item);
        }
        cond.add("coaches", coaches);
        return cond;
    }

    static JsonArray configList(Store store, String name) {
        JsonArray list = store.config.getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }

    private static List<JsonObject> recommendable(Store store, JsonObject user) {
        long uid = user == null ? -1 : Store.lng(user, "id");
        return recorded(store, c -> (Store.bool(c, "isHot") || Store.bool(c, "recommend"))
                && store.where("closedRecommends", x -> Store.lng(x, "userId") == uid && Store.lng(x, "courseId") == Store.lng(c, "id")).isEmpty());
    }

    private static Object mark(Store store, String table, Req r, boolean on) {
        JsonObject course = course(store, r);
        long uid = r.userId();
        long id = Store.lng(course, "id");
        store.table(table).removeIf(m -> Store.lng(m, "userId") == uid && Store.lng(m, "courseId") == id);
        if (on) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", uid);
            m.addProperty("courseId", id);
            m.addProperty("createTime", System.currentTimeMillis());
            store.insert(table, m);
        }
        return null;
    }

    /** A CoursePackResp: the package's info and its courses. */
    private static JsonObject packItem(Store store, JsonObject p, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.lng(p, "id"));
        info.addProperty("title", Store.str(p, "name"));
        info.addProperty("introduction", Store.str(p, "intro"));
        info.addProperty("description", Store.str(p, "intro"));
        info.addProperty("coverPicUrl", Store.str(p, "img"));
        info.addProperty("introPicUrl", Store.str(p, "img"));
        JsonObject item = new JsonObject();
        item.add("pack", info);
        List<JsonObject> courses = new ArrayList<>();
        for (long id : Store.ids(p, "courseIds")) {
            JsonObject c = store.byId("courses", id);
            if (c != null) courses.add(view(store, c, user));
        }
        item.add("courses", StandInServer.array(courses));
        return item;
    }

    /** A CoursePackageResp: its courses with the user's progress through them. */
    private static JsonObject pack(Store store, JsonObject p, JsonObject user) {
        JsonObject v = p.deepCopy();
        long uid = user == null ? -1 : Store.lng(user, "id");
        JsonObject join = null;
        for (JsonObject j : store.table("packageJoins")) {
            if (Store.lng(j, "userId") == uid && Store.lng(j, "packageId") == Store.lng(p, "id")) join = j;
        }
        long since = join == null ? Long.MAX_VALUE : Store.lng(join, "joinTime");
        v.addProperty("packageId", Store.lng(p, "id"));
        v.addProperty("isJoin", join == null ? 0 : 1);
        JsonArray items = new JsonArray();
        JsonArray coaches = new JsonArray();
        int finished = 0;
        boolean locked = false;
        for (long id : Store.ids(p, "courseIds")) {
            JsonObject course = store.byId("courses", id);
            if (course == null) continue;
            JsonObject c = view(store, course, user);
            JsonObject item = new JsonObject();
            item.addProperty("courseId", id);
            for (String f : new String[]{"categoryId", "courseName", "categoryName", "introPic", "levelCode", "levelName", "smartEquipmentId", "coachName", "calorie", "mode"}) {
                if (c.has(f)) item.add(f, c.get(f));
            }
            item.addProperty("courseDuration", Store.lng(course, "minutes") * 60);
            item.addProperty("courseTotalScore", Store.lng(c, "totalScore"));
            boolean done = !store.where("records", x -> Store.lng(x, "userId") == uid && Store.lng(x, "courseId") == id
                    && Store.lng(x, "trainingStartTime") >= since).isEmpty();
            item.addProperty("finshStatus", done ? 1 : 0);
            item.addProperty("isCourseLocked", locked);
            item.addProperty("joinUsrNum", store.where("packageJoins", j -> Store.lng(j, "packageId") == Store.lng(p, "id")).size());
            item.addProperty("finishUsrNum", store.where("records", x -> Store.lng(x, "courseId") == id).size());
            locked = locked || !done;
            if (done) finished++;
            items.add(item);
            if (c.has("coachs")) c.getAsJsonArray("coachs").forEach(coach -> {
                if (!coaches.contains(coach)) coaches.add(coach);
            });
        }
        v.add("courseGroupItemUserDtos", items);
        v.add("coachDtos", coaches);
        v.addProperty("courseNums", items.size());
        v.addProperty("finishNums", finished);
        return v;
    }

    private static JsonObject circuit(Store store, Req r, long id) {
        JsonObject c = store.need("circuits", id, "abRoller.not_exist", "训练不存在");
        if (Store.lng(c, "userId") != r.userId()) throw new ApiError("abRoller.not_exist", "训练不存在");
        return c;
    }
}
