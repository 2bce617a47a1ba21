// Stand-in backend server: trainings (start, uploads, end), ranks, claps, treasures, barrages, records and summaries.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

final class TrainingRoutes {
    private TrainingRoutes() {
    }

    /** How long a non-member may watch a member course, once. */
    static final int TRIAL_SECONDS = 180;

    /** The first of the ids under which the app joins its free trainings. */
    static final long FREE_COURSE_IDS = 1000000L;

    /** A free training's course: the seed's name and kind of the id (freeCourses), or the id alone. */
    static JsonObject freeCourse(Store store, long id) {
        JsonObject free = store.byId("freeCourses", id);
        if (free != null) return free.deepCopy();
        JsonObject course = new JsonObject();
        course.addProperty("id", id);
        return course;
    }

    static void register(StandInServer s) {
        s.post("v4/trains/start", r -> {
            JsonObject user = r.user();
            long courseId = r.lng("courseId", 0);
            // Free trainings (riding, rowing, ab roller, twelve minutes, HIIT ...) join under the app's fixed ids from 1000000, named in the seed's freeCourses.
            JsonObject course = course(s.store, courseId);
            if (course == null) throw new ApiError("course.course_not_exist", "课程不存在");
            // A member course lets a non-member watch a trial once; after that it is refused.
            boolean member = Store.lng(AccountRoutes.view(s.store, user), "isVip") == 1;
            boolean trial = Store.bool(course, "isVip") && !member;
            if (trial && !s.store.where("trainings", t -> Store.lng(t, "userId") == Store.lng(user, "id")
                    && Store.lng(t, "courseId") == Store.lng(course, "id")).isEmpty()) {
                throw new ApiError("training.vip_course_no_auth", "该课程为会员课程，开通会员后即可训练");
            }
            JsonObject training = new JsonObject();
            training.addProperty("userId", Store.lng(user, "id"));
            training.addProperty("courseId", Store.lng(course, "id"));
            training.addProperty("courseGroupId", r.lng("courseGroupId", 0));
            training.addProperty("startTime", System.currentTimeMillis());
            s.store.insert("trainings", training);
            course.addProperty("videoVisited", Store.lng(course, "videoVisited") + 1);
            JsonObject join = new JsonObject();
            join.addProperty("trainingId", Store.lng(training, "id"));
            join.addProperty("isLive", Store.lng(course, "isLive"));
            join.addProperty("newHand", s.store.mine("records", Store.lng(user, "id")).isEmpty() ? 1 : 0);
            join.addProperty("originalVideoHigh", Store.str(course, "videoUrl"));
            join.addProperty("originalVideoStandard", Store.str(course, "videoUrl"));
            JsonObject bean = new JsonObject();
            bean.addProperty("coverUrl", Store.str(course, "coursePic"));
            bean.addProperty("name", "标清");
            bean.addProperty("format", "mp4");
            bean.add("videoUrls", Store.strings(List.of(Store.str(course, "videoUrl"))));
            bean.addProperty("resolution", "720p");
            bean.addProperty("quality", "standard");
            bean.addProperty("defaultPlay", true);
            JsonObject playList = new JsonObject();
            playList.add("playList", StandInServer.array(List.of(bean)));
            join.add("videoInfo", playList);
            join.addProperty("trySeeSeconds", TRIAL_SECONDS);
            join.addProperty("uploadDataPeriodSeconds", 5);
            join.addProperty("imUploadDataPeriodSeconds", 10);
            join.addProperty("visitedPrivilege", trial ? 0 : 1);
            join.addProperty("imGlobalStatus", 0);
            return join;
        });
        s.post("v4/training/uploadData", r -> {
            JsonObject training = training(s.store, r);
            for (String f : new String[]{"position", "calorie", "distance", "heartRate", "power", "resist", "rpm", "speed",
                    "totalCalorie", "totalDistance", "score", "pushTimes", "rangNum", "standard", "nowBatter", "batter"}) {
                if (r.has(f)) training.addProperty(f, r.dbl(f, 0));
            }
            training.addProperty("uploadTime", System.currentTimeMillis());
            JsonObject answer = new JsonObject();
            answer.addProperty("imGlobalStatus", 0);
            return answer;
        });
        s.post("v4/training/uploadScore", r -> {
            JsonObject training = training(s.store, r);
            for (String f : new String[]{"position", "calorie", "distance", "score", "heartRate", "power", "resist", "rpm", "speed", "totalScore", "totalDistance"}) {
                if (r.has(f)) training.addProperty(f, r.dbl(f, 0));
            }
            training.addProperty("uploadTime", System.currentTimeMillis());
            return null;
        });
        s.post("v4/trains/end", r -> end(s.store, r));
        s.get("v4/training/rank", r -> {
            long courseId = r.lng("courseId", 0);
            boolean byScore = r.num("type", 1) == 2;
            JsonObject rank = new JsonObject();
            JsonObject course = s.store.byId("courses", courseId);
            rank.addProperty("videoVisited", course == null ? 0 : Store.lng(course, "videoVisited"));
            rank.addProperty("coefficient", 1);
            rank.add("items", StandInServer.array(rankOf(s.store, bestRecords(s.store, courseId), byScore)));
            rank.add("coefficientList", new JsonArray());
            // A new hand's board moves a little on each tick: the others get one of these calorie offsets at random.
            JsonArray offsets = new JsonArray();
            if (r.str("isNewHand").equals("true")) for (double d : new double[]{0.5, 1.0, 1.5, 2.0}) offsets.add(d);
            rank.add("randomNumberList", offsets);
            return rank;
        });
        s.get("v4/training/liveRank", r -> {
            long courseId = r.lng("courseId", 0);
            boolean byScore = r.num("type", 1) == 2;
            List<JsonObject> running = s.store.where("trainings", t -> Store.lng(t, "courseId") == courseId && !t.has("endTime"));
            List<JsonObject> ranked = rankOf(s.store, running, byScore);
            JsonObject answer = new JsonObject();
            answer.add("items", StandInServer.array(ranked));
            answer.addProperty("count", ranked.size());
            JsonObject user = r.userOrNull();
            for (JsonObject row : ranked) {
                if (user != null && Store.lng(row, "userId") == Store.lng(user, "id")) answer.add("selfRank", row);
            }
            return answer;
        });
        s.get("v4/course/users", r -> {
            long courseId = r.lng("courseId", 0);
            List<JsonObject> running = s.store.where("trainings", t -> Store.lng(t, "courseId") == courseId && !t.has("endTime"));
            return Store.items(rankOf(s.store, running, false));
        });

        // treasure boxes: two per training, in the first and second half of the course
        s.get("v4/training/treasure/config", r -> {
            JsonObject training = training(s.store, r);
            JsonObject course = s.store.byId("courses", Store.lng(training, "courseId"));
            int seconds = course == null ? 1200 : (int) Store.lng(course, "minutes") * 60;
            List<JsonObject> boxes = new ArrayList<>();
            for (int phase = 1; phase <= 2; phase++) {
                JsonObject box = new JsonObject();
                box.addProperty("id", Store.lng(training, "id") * 10 + phase);
                box.addProperty("start", seconds * (phase * 2 - 1) / 4 - 30);
                box.addProperty("end", seconds * (phase * 2 - 1) / 4 + 30);
                box.addProperty("trainId", Store.lng(training, "id"));
                box.addProperty("randomPos", phase);
                box.addProperty("phase", phase);
                boxes.add(box);
            }
            return Store.items(boxes);
        });
        s.post("v4/training/treasure/reward", r -> {
            JsonObject training = training(s.store, r);
            String key = "box" + r.lng("configId", 0);
            boolean first = !training.has(key);
            training.addProperty(key, true);
            return reward(s.store, r.user(), first ? 5 : 0, "宝箱奖励");
        });
        s.post("v4/training/treasure/end", r -> {
            JsonObject training = training(s.store, r);
            boolean first = training.has("endTime") && !training.has("endBox");
            training.addProperty("endBox", true);
            return reward(s.store, r.user(), first ? 10 : 0, "训练完成宝箱");
        });

        // claps
        s.get("v4/training/clap", r -> {
            long trainingId = r.lng("trainingId", 0);
            long after = r.lng("afterTime", 0);
            List<JsonObject> claps = s.store.where("claps", c -> Store.lng(c, "targetTrainingId") == trainingId && Store.lng(c, "createTime") > after);
            JsonObject answer = new JsonObject();
            answer.add("clapUsers", StandInServer.array(claps));
            answer.addProperty("timestamp", System.currentTimeMillis());
            return answer;
        });
        s.get("v4/training/clap/live", r -> {
            // The course's riders in training, one each (its latest training): id is the user's, as the players match a clapped rider.
            long courseId = r.lng("courseId", 0);
            Map<Long, JsonObject> riders = new LinkedHashMap<>();
            for (JsonObject t : s.store.where("trainings", t -> Store.lng(t, "courseId") == courseId && !t.has("endTime"))) {
                JsonObject user = s.store.byId("users", Store.lng(t, "userId"));
                JsonObject rider = new JsonObject();
                rider.addProperty("id", Store.lng(t, "userId"));
                rider.addProperty("userId", Store.lng(t, "userId"));
                rider.addProperty("courseId", courseId);
                rider.addProperty("trainingId", Store.lng(t, "id"));
                rider.addProperty("nickName", user == null ? "" : Store.str(user, "nickname"));
                rider.addProperty("name", user == null ? "" : Store.str(user, "nickname"));
                rider.addProperty("photo", user == null ? "" : Store.str(user, "photo"));
                rider.addProperty("headPic", user == null ? "" : Store.str(user, "photo"));
                riders.put(Store.lng(t, "userId"), rider);
            }
            return StandInServer.array(riders.values());
        });
        s.post("v4/training/clap/add", r -> {
            JsonObject user = r.user();
            long from = r.lng("trainingId", 0);
            if (r.jsonBody != null && r.jsonBody.isJsonArray()) {
                for (JsonElement e : r.jsonBody.getAsJsonArray()) {
                    JsonObject target = e.getAsJsonObject();
                    clap(s.store, user, from, Store.lng(target, "courseId"), Store.lng(target, "clapUserTrainingId"), Store.lng(target, "clapUserId"));
                }
            }
            return null;
        });
        s.post("v4/training/clap/bots", r -> {
            int n = Math.min(20, r.num("number", 1));
            List<JsonObject> bots = s.store.table("bots");
            for (int i = 0; i < n && !bots.isEmpty(); i++) {
                JsonObject bot = bots.get(i % bots.size());
                clap(s.store, bot, 0, r.lng("courseId", 0), r.lng("trainingId", 0), r.userId());
            }
            return null;
        });
        s.post("v4/training/quitReason", r -> log(s.store, "quitReasons", r));
        s.post("v4/training/videoFreeze", r -> log(s.store, "videoFreezes", r));
        s.get("v4/training/pump/config", r -> {
            int minutes = Math.max(1, r.num("durationMinutes", 20));
            List<JsonObject> pumps = new ArrayList<>();
            for (JsonObject p : s.store.table("pumps")) {
                if (Store.lng(p, "pos") < minutes * 60L) pumps.add(p);
            }
            return Store.items(pumps);
        });

        // barrages
        s.get("v4/barrage/act", r -> {
            long courseId = r.lng("courseId", 0);
            long after = r.lng("afterTime", 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("timestamp", System.currentTimeMillis());
            answer.add("barrages", StandInServer.array(s.store.where("barrages",
                    b -> Store.lng(b, "courseId") == courseId && Store.lng(b, "createTime") > after)));
            return answer;
        });
        s.get("v4/barrage/fixed", r -> Store.items(s.store.table("barrageFixed")));
        s.get("v4/barrage/range", r -> {
            long courseId = r.lng("courseId", 0);
            double start = r.dbl("start", 0);
            double end = r.dbl("end", Double.MAX_VALUE);
            return Store.items(s.store.where("barrages", b -> Store.lng(b, "courseId") == courseId
                    && Store.dbl(b, "position") >= start && Store.dbl(b, "position") < end));
        });
        s.get("v4/barrage/strengths", r -> {
            JsonArray words = s.store.config.getAsJsonArray("barrageStrengths");
            JsonObject items = new JsonObject();
            items.addProperty("count", words == null ? 0 : words.size());
            items.add("items", words == null ? new JsonArray() : words);
            return items;
        });
        s.get("v4/barrage/warms", r -> {
            int minutes = Math.max(1, r.num("durationMinutes", 20));
            JsonArray list = new JsonArray();
            JsonArray words = s.store.config.getAsJsonArray("barrageStrengths");
            for (int i = 0; words != null && i < minutes; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("position", i * 60 + 30);
                b.addProperty("content", words.get(i % words.size()).getAsString());
                b.addProperty("barrageType", 0);
                list.add(b);
            }
            return StandInServer.GSON.toJson(list);
        });
        s.post("v4/barrage/save", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("courseId", r.lng("courseId", 0));
            b.addProperty("content", r.str("content"));
            b.addProperty("position", r.dbl("position", 0));
            b.addProperty("barrageType", r.num("barrageType", 0));
            b.addProperty("trainingId", r.lng("trainingId", 0));
            b.addProperty("userId", r.userId());
            b.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("barrages", b);
            return null;
        });

        // records
        s.get("v4/watchRecord/list", r -> {
            List<JsonObject> records = s.store.mine("records", r.userId());
            if (r.has("smartEquipmentId")) {
                long equipment = r.lng("smartEquipmentId", 0);
                records.removeIf(x -> Store.lng(x, "smartEquipmentId") != equipment);
            }
            if (r.has("queryDate") && r.has("filterType")) {
                long date = r.lng("queryDate", 0);
                int type = r.num("filterType", 0);
                long from = type == 0 ? Store.dayStart(date) : type == 1 ? Records.weekStart(date) : Records.monthStart(date);
                long to = type == 0 ? Records.addDays(from, 1) : type == 1 ? Records.addDays(from, 7) : Records.addMonths(from, 1);
                records.removeIf(x -> Store.lng(x, "trainingStartTime") < from || Store.lng(x, "trainingStartTime") >= to);
            }
            records = Store.sortedDesc(records, x -> Store.lng(x, "trainingStartTime"));
            return StandInServer.array(Store.page(records, r.pageNum(), r.pageSize()).stream().map(Records::view).toList());
        });
        s.get("v4/watchRecord/detail", r -> Records.view(record(s.store, r, r.lng("watchRecordId", 0))));
        s.get("v4/watchRecord/evaluate/manage", r -> s.store.config.get("evaluateManage"));
        s.post("v4/watchRecord/evaluate/save", r -> {
            JsonObject record = record(s.store, r, r.lng("watchRecordId", 0));
            record.add("evaluation", r.body);
            return null;
        });
        s.get("v4/watchRecord/rewardPoint/list", r -> s.store.config.get("rewardPoints"));
        s.post("v4/watchRecord/rewardPoint/save", r -> {
            JsonObject record = record(s.store, r, r.lng("watchRecordId", 0));
            record.addProperty("rewardPoint", r.num("point", 0));
            return null;
        });
        s.get("v4/watchRecord/highlight", r -> Store.items(highlights(s.store, record(s.store, r, r.lng("watchRecordId", 0)))));
        s.get("v4/highlight/history", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject record : Store.sortedDesc(s.store.mine("records", r.userId()), x -> Store.lng(x, "trainingStartTime"))) {
                all.addAll(highlights(s.store, record));
            }
            return Store.items(Store.page(all, r.pageNum(), r.pageSize()), all.size());
        });
        s.get("v4/highlight/best", r -> {
            JsonObject best = new JsonObject();
            List<JsonObject> records = s.store.mine("records", r.userId());
            best.addProperty("maxCalorie", records.stream().mapToDouble(x -> Store.dbl(x, "calorie")).max().orElse(0));
            best.addProperty("maxDuration", records.stream().mapToLong(x -> Store.lng(x, "duration")).max().orElse(0));
            best.addProperty("maxContinuous", Records.maxConsecutive(Records.totals(records, 0).days));
            return best;
        });
        s.get("v4/watchRecord/weekly", r -> {
            JsonObject user = r.user();
            JsonObject weekly = new JsonObject();
            long week = Records.weekStart(System.currentTimeMillis());
            weekly.addProperty("url", s.store.baseUrl + "weekly?week=" + week + "&userId=" + Store.lng(user, "id"));
            weekly.addProperty("isRead", Store.lng(user, "weeklyRead") == week ? 1 : 0);
            user.addProperty("weeklyRead", week);
            return weekly;
        });
        s.post("v4/watchRecord/history/summary", r -> {
            List<JsonObject> records = s.store.mine("records", r.userId());
            long now = System.currentTimeMillis();
            return switch (r.str("type")) {
                case "day" -> StandInServer.array(Records.daySummary(records, r.lng("time", now)));
                case "month" -> StandInServer.array(Records.periodSummary(records, true, now));
                default -> StandInServer.array(Records.periodSummary(records, false, now));
            };
        });
        s.get("v4/smartEquipment/sportDetail", r -> {
            long equipment = r.lng("smartEquipmentId", 0);
            List<JsonObject> records = s.store.where("records", x -> Store.lng(x, "userId") == r.userId() && Store.lng(x, "smartEquipmentId") == equipment);
            int dataType = r.num("dataType", 0);
            long now = System.currentTimeMillis();
            long from = dataType == 1 ? Records.weekStart(now) : dataType == 2 ? Records.monthStart(now) : dataType == 3 ? Records.addMonths(Records.monthStart(now), -12) : 0;
            records.removeIf(x -> Store.lng(x, "trainingStartTime") < from);
            Records.Totals t = Records.totals(records, 0);
            JsonObject detail = new JsonObject();
            detail.addProperty("totalCalorie", t.calorie);
            detail.addProperty("totalDistance", t.distance);
            detail.addProperty("totalDuration", t.seconds);
            detail.addProperty("totalDay", t.days.size());
            detail.addProperty("totalCount", t.times);
            detail.addProperty("maxDistance", records.stream().mapToDouble(x -> Store.dbl(x, "distance")).max().orElse(0));
            detail.addProperty("maxDuration", records.stream().mapToLong(x -> Store.lng(x, "duration")).max().orElse(0));
            detail.addProperty("avgSpeed", t.seconds == 0 ? 0 : t.distance / (t.seconds / 3600.0));
            detail.addProperty("minSpeed", records.stream().mapToDouble(x -> Store.dbl(x, "avgSpeed")).min().orElse(0));
            // the app sends a ride's pushes only in its expandMap (JSON text); its total is their sum
            List<JsonObject> pushes = records.stream().map(x -> JsonParser.parseString(Store.str(x, "expandMap")).getAsJsonObject()).toList();
            long push = pushes.stream().mapToLong(x -> Store.lng(x, "frontPush") + Store.lng(x, "leftPush") + Store.lng(x, "rightPush")).sum();
            detail.addProperty("totalPush", push);
            detail.addProperty("totalFrontPush", pushes.stream().mapToLong(x -> Store.lng(x, "frontPush")).sum());
            detail.addProperty("totalLightPush", pushes.stream().mapToLong(x -> Store.lng(x, "leftPush")).sum());
            detail.addProperty("totalRightPush", pushes.stream().mapToLong(x -> Store.lng(x, "rightPush")).sum());
            detail.addProperty("firstTime", records.stream().mapToLong(x -> Store.lng(x, "trainingStartTime")).max().orElse(0));
            return detail;
        });

        // week ranks, by the calories of this week's records
        s.get("rank/week", r -> {
            List<JsonObject> rows = weekRank(s.store);
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            int mine = 0;
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("totalCalorie", Store.dbl(row, "totalCalorie"));
                item.addProperty("userId", Store.lng(row, "userId"));
                item.addProperty("weekRank", Store.lng(row, "rank"));
                item.addProperty("userAvatar", Store.str(row, "photo"));
                item.addProperty("nickName", Store.str(row, "userName"));
                list.add(item);
                if (Store.lng(row, "userId") == r.userId()) mine = (int) Store.lng(row, "rank");
            }
            answer.addProperty("myselfRank", mine);
            answer.add("thisWeekRankList", list);
            return answer;
        });
        s.get("v4/rank/week", r -> {
            List<JsonObject> rows = board(s.store, r.num("type", 3));
            JsonObject answer = new JsonObject();
            answer.add("items", StandInServer.array(rows));
            for (JsonObject row : rows) {
                if (Store.lng(row, "userId") == r.userId()) {
                    JsonObject self = new JsonObject();
                    self.addProperty("rank", Store.lng(row, "rank"));
                    self.addProperty("calorie", Store.dbl(row, "totalCalorie"));
                    self.addProperty("times", Store.lng(row, "times"));
                    answer.add("selfRank", self);
                }
            }
            return answer;
        });
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A course of the seed, or an outdoor scene ride (a sub-course of realTimeRiding) as a bike
     * course of its length, or a free training's course (an id from 1000000); null otherwise.
     */
    static JsonObject course(Store store, long id) {
        JsonObject course = store.byId("courses", id);
        if (course != null) return course;
        for (JsonObject scene : store.table("realTimeRiding")) {
            for (JsonElement e : scene.getAsJsonArray("subCourses")) {
                JsonObject sub = e.getAsJsonObject();
                if (Store.lng(sub, "id") != id) continue;
                JsonObject ride = sub.deepCopy();
                ride.addProperty("coursePic", Store.str(sub, "introPic"));
                ride.addProperty("minutes", Store.lng(sub, "courseDuration") / 60);
                ride.addProperty("smartEquipmentId", 1);
                ride.addProperty("smartEquipment", "单车");
                ride.addProperty("categoryName", Store.str(scene, "name"));
                return ride;
            }
        }
        return id >= FREE_COURSE_IDS ? freeCourse(store, id) : null;
    }

    private static JsonObject training(Store store, Req r) {
        JsonObject training = store.need("trainings", r.lng("trainingId", 0), "training.training_not_exist", "训练不存在");
        if (Store.lng(training, "userId") != r.userId()) throw new ApiError("training.training_not_exist", "训练不存在");
        return training;
    }

    /** Ends a training: records it, ranks it among the course's records and pays its coins. */
    private static JsonObject end(Store store, Req r) {
        JsonObject user = r.user();
        JsonObject training = training(store, r);
        if (training.has("endTime")) throw new ApiError("training.training_has_end", "训练已结束");
        long now = System.currentTimeMillis();
        training.addProperty("endTime", now);
        boolean direct = r.str("direct").equals("1");
        JsonObject record = new JsonObject();
        JsonObject course = course(store, Store.lng(training, "courseId"));
        if (course != null) {
            JsonObject view = CourseRoutes.view(store, course, user);
            for (String f : new String[]{"courseName", "coachName", "coachId", "coachImg", "coursePic", "introPic", "videoListPic",
                    "kindName", "categoryId", "categoryName", "levelCode", "levelName", "courseType", "courseKindType", "smartEquipmentId",
                    "smartEquipment", "mode", "isLive", "channelId", "channelName", "courseTopPic", "whetherScore", "totalScore", "starLevel"}) {
                if (view.has(f)) record.add(f, view.get(f));
            }
            record.addProperty("courseDuration", Store.lng(course, "minutes") * 60);
        }
        for (Map.Entry<String, JsonElement> field : r.body.entrySet()) {
            if (field.getKey().equals("trainingId")) continue;
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
            if (value.matches("-?\\d+(\\.\\d+)?") && !field.getKey().endsWith("Array") && !field.getKey().endsWith("Map")) {
                record.addProperty(field.getKey(), Math.round(Double.parseDouble(value) * 10) / 10.0);
            } else {
                record.add(field.getKey(), field.getValue());
            }
        }
        // The record keeps the app's extras (steps, pushes) as the JSON text WatchRecordResp.expandMap reads; none sent, an empty map.
        if (!record.has("expandMap")) record.addProperty("expandMap", "{}");
        record.addProperty("courseId", Store.lng(training, "courseId"));
        record.addProperty("cycleTrainId", Store.lng(training, "id"));
        record.addProperty("trainingId", Store.lng(training, "id"));
        record.addProperty("userId", Store.lng(user, "id"));
        record.addProperty("userName", Store.str(user, "nickname"));
        record.addProperty("pic", Store.str(user, "photo"));
        record.addProperty("trainingStartTime", Store.lng(training, "startTime"));
        record.addProperty("trainingEndTime", now);
        record.addProperty("beginTime", Store.lng(training, "startTime"));
        record.addProperty("endTime", now);
        record.addProperty("userScore", r.num("score", 0));
        if (!r.has("duration")) record.addProperty("duration", (now - Store.lng(training, "startTime")) / 1000);
        double calorie = r.dbl("calorie", 0);
        int points = direct ? 0 : (int) Math.round(calorie / 10);
        record.addProperty("points", points);
        store.insert("records", record);
        if (points > 0) coins(store, user, points, "完成训练");
        List<JsonObject> ranked = rankOf(store, bestRecords(store, Store.lng(training, "courseId")), false);
        for (JsonObject row : ranked) {
            if (Store.lng(row, "trainingId") == Store.lng(training, "id")) record.addProperty("rank", Store.lng(row, "rank"));
        }
        record.addProperty("rankTotalPeoPle", ranked.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("isRemindVip", Store.lng(AccountRoutes.view(store, user), "isVip") == 1 ? 0 : 1);
        answer.addProperty("watchRecordId", Store.lng(record, "id"));
        answer.addProperty("points", points);
        return answer;
    }

    /** A record of the user with its course rank rows (calories and score) filled in. */
    private static JsonObject record(Store store, Req r, long id) {
        JsonObject record = store.need("records", id, "watchRecord.not_exist", "训练记录不存在");
        if (Store.lng(record, "userId") != r.userId()) throw new ApiError("watchRecord.not_exist", "训练记录不存在");
        List<JsonObject> byCalorie = rankOf(store, bestRecords(store, Store.lng(record, "courseId")), false);
        List<JsonObject> byScore = rankOf(store, bestRecords(store, Store.lng(record, "courseId")), true);
        record.add("calorieRankUsers", StandInServer.array(Store.page(byCalorie, 1, 10)));
        record.addProperty("calorieRankTotalPeoPle", byCalorie.size());
        record.add("rankUsers", StandInServer.array(Store.page(byScore, 1, 10)));
        record.addProperty("rankTotalPeoPle", byScore.size());
        for (JsonObject row : byCalorie) {
            if (Store.lng(row, "trainingId") == Store.lng(record, "trainingId")) record.addProperty("calorieRank", Store.lng(row, "rank"));
        }
        for (JsonObject row : byScore) {
            if (Store.lng(row, "trainingId") == Store.lng(record, "trainingId")) record.addProperty("myRank", Store.lng(row, "rank"));
        }
        List<JsonObject> claps = store.where("claps", c -> Store.lng(c, "targetTrainingId") == Store.lng(record, "trainingId"));
        record.add("clapUsers", StandInServer.array(claps));
        record.addProperty("clapTotalPeoPle", claps.size());
        record.addProperty("defeat", byCalorie.isEmpty() ? 0 : 100.0 * (byCalorie.size() - Store.lng(record, "calorieRank")) / byCalorie.size());
        return record;
    }

    /** Each user's best record of the course (the seed's ranked riders included). */
    private static List<JsonObject> bestRecords(Store store, long courseId) {
        Map<Long, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject x : store.where("records", x -> Store.lng(x, "courseId") == courseId)) {
            JsonObject old = best.get(Store.lng(x, "userId"));
            if (old == null || Store.dbl(x, "calorie") > Store.dbl(old, "calorie")) best.put(Store.lng(x, "userId"), x);
        }
        return new ArrayList<>(best.values());
    }

    /** TrainingRankResp rows of records or running trainings, ranked by score or calories. */
    static List<JsonObject> rankOf(Store store, List<JsonObject> rows, boolean byScore) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject row : Store.sortedDesc(rows, x -> byScore ? Store.dbl(x, "score") : Math.max(Store.dbl(x, "calorie"), Store.dbl(x, "totalCalorie")))) {
            JsonObject user = store.byId("users", Store.lng(row, "userId"));
            if (user == null) user = store.byId("bots", Store.lng(row, "userId"));
            JsonObject item = new JsonObject();
            item.addProperty("rank", ranked.size() + 1);
            item.addProperty("userId", Store.lng(row, "userId"));
            item.addProperty("trainingId", row.has("trainingId") ? Store.lng(row, "trainingId") : Store.lng(row, "id"));
            item.addProperty("courseId", Store.lng(row, "courseId"));
            item.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
            item.addProperty("userName", user == null ? "" : Store.str(user, "nickname"));
            item.addProperty("photo", user == null ? "" : Store.str(user, "photo"));
            item.addProperty("userAvater", user == null ? "" : Store.str(user, "photo"));
            item.addProperty("calorie", Math.max(Store.dbl(row, "calorie"), Store.dbl(row, "totalCalorie")));
            item.addProperty("totalCalorie", Math.max(Store.dbl(row, "calorie"), Store.dbl(row, "totalCalorie")));
            item.addProperty("distance", Store.dbl(row, "distance"));
            item.addProperty("totalDistance", Math.max(Store.dbl(row, "distance"), Store.dbl(row, "totalDistance")));
            item.addProperty("score", (int) Store.dbl(row, "score"));
            item.addProperty("heartBeat", (int) Math.max(Store.dbl(row, "heartRate"), Store.dbl(row, "avgHeartbeat")));
            item.addProperty("power", (int) Math.max(Store.dbl(row, "power"), Store.dbl(row, "avgPower")));
            item.addProperty("rpm", (int) Math.max(Store.dbl(row, "rpm"), Store.dbl(row, "avgRpm")));
            item.addProperty("speed", Math.max(Store.dbl(row, "speed"), Store.dbl(row, "avgSpeed")));
            item.addProperty("position", (int) Store.dbl(row, "position"));
            item.addProperty("claps", store.where("claps", c -> Store.lng(c, "targetTrainingId") == Store.lng(item, "trainingId")).size());
            ranked.add(item);
        }
        return ranked;
    }

    /** This week's calories per user, ranked. */
    private static List<JsonObject> weekRank(Store store) {
        return rank(store, Records.weekStart(System.currentTimeMillis()), false, false);
    }

    /**
     * The rank boards of v4/rank/week: 1-4 by calories, 5-8 by training times; 1 and 5 the users
     * registered in the last 30 days, 2 and 6 today, 3 and 7 this week, 4 and 8 all time.
     */
    private static List<JsonObject> board(Store store, int type) {
        long now = System.currentTimeMillis();
        int kind = (Math.max(1, type) - 1) % 4;
        long from = kind == 1 ? Store.dayStart(now) : kind == 2 ? Records.weekStart(now) : 0;
        return rank(store, from, kind == 0, type > 4);
    }

    /** Calories and times per user of the records since from, ranked by one of them. */
    private static List<JsonObject> rank(Store store, long from, boolean newUsersOnly, boolean byTimes) {
        long now = System.currentTimeMillis();
        Map<Long, double[]> sums = new HashMap<>();
        for (JsonObject x : store.table("records")) {
            if (Store.lng(x, "trainingStartTime") < from) continue;
            JsonObject user = store.byId("users", Store.lng(x, "userId"));
            if (newUsersOnly && (user == null || Store.lng(user, "regTime") < now - 30 * Store.DAY)) continue;
            double[] sum = sums.computeIfAbsent(Store.lng(x, "userId"), k -> new double[2]);
            sum[0] += Store.dbl(x, "calorie");
            sum[1]++;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : sums.entrySet()) {
            JsonObject user = store.byId("users", e.getKey());
            if (user == null) user = store.byId("bots", e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("totalCalorie", e.getValue()[0]);
            row.addProperty("calorie", e.getValue()[0]);
            row.addProperty("times", (int) e.getValue()[1]);
            row.addProperty("userName", user == null ? "" : Store.str(user, "nickname"));
            row.addProperty("photo", user == null ? "" : Store.str(user, "photo"));
            rows.add(row);
        }
        rows = Store.sortedDesc(rows, x -> byTimes ? Store.dbl(x, "times") * 1e6 + Store.dbl(x, "calorie") : Store.dbl(x, "totalCalorie"));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    /** The highlights a record lit: its calories, duration and distance against the user's earlier bests. */
    private static List<JsonObject> highlights(Store store, JsonObject record) {
        List<JsonObject> lit = new ArrayList<>();
        List<JsonObject> earlier = store.where("records", x -> Store.lng(x, "userId") == Store.lng(record, "userId")
                && Store.lng(x, "trainingStartTime") < Store.lng(record, "trainingStartTime"));
        // The statement holds X where the screens put the figure (strX).
        String[][] kinds = {{"calorie", "单次燃脂新高X千卡"}, {"duration", "单次时长新高X秒"}, {"distance", "单次里程新高X公里"}};
        for (String[] kind : kinds) {
            double value = Store.dbl(record, kind[0]);
            double best = earlier.stream().mapToDouble(x -> Store.dbl(x, kind[0])).max().orElse(0);
            if (value > 0 && value > best) {
                JsonObject h = new JsonObject();
                h.addProperty("code", kind[0]);
                h.addProperty("type", 1); // a new record
                h.addProperty("statement", kind[1]);
                h.addProperty("strX", kind[0].equals("distance") ? String.valueOf(Math.round(value * 10) / 10.0) : String.valueOf(Math.round(value)));
                h.addProperty("strY", "");
                h.addProperty("createTime", Store.lng(record, "trainingEndTime"));
                lit.add(h);
            }
        }
        return lit;
    }

    private static void clap(Store store, JsonObject from, long fromTraining, long courseId, long targetTraining, long targetUser) {
        JsonObject clap = new JsonObject();
        clap.addProperty("courseId", courseId);
        clap.addProperty("userId", Store.lng(from, "id"));
        clap.addProperty("nickName", Store.str(from, "nickname"));
        clap.addProperty("name", Store.str(from, "nickname"));
        clap.addProperty("photo", Store.str(from, "photo"));
        clap.addProperty("headPic", Store.str(from, "photo"));
        clap.addProperty("trainingId", fromTraining);
        clap.addProperty("targetTrainingId", targetTraining);
        clap.addProperty("targetUserId", targetUser);
        clap.addProperty("createTime", System.currentTimeMillis());
        store.insert("claps", clap);
    }

    /** Pays coins and records why. */
    static void coins(Store store, JsonObject user, int amount, String reason) {
        user.addProperty("coins", Store.lng(user, "coins") + amount);
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.lng(user, "id"));
        row.addProperty("point", amount);
        row.addProperty("points", amount);
        row.addProperty("remark", reason);
        row.addProperty("title", reason);
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert("coinRecords", row);
    }

    /** A box's TreasureRewardResp: its coins and, with them, a debris piece (none once every good thing is complete). */
    private static JsonObject reward(Store store, JsonObject user, int points, String reason) {
        if (points > 0) coins(store, user, points, reason);
        JsonArray pieces = new JsonArray();
        if (points > 0) piece(store, user, pieces);
        JsonObject answer = new JsonObject();
        answer.addProperty("reward", points > 0);
        answer.addProperty("points", points);
        answer.addProperty("coupons", 0);
        answer.addProperty("goodThings", pieces.size());
        answer.addProperty("extraPoint", 0);
        JsonObject coins = new JsonObject();
        coins.addProperty("total", points);
        JsonObject detail = new JsonObject();
        detail.add("points", coins);
        detail.add("goodThings", pieces);
        answer.add("detail", detail);
        return answer;
    }

    /** Gives the user the first piece they lack of the first good thing they have not completed, kept as theirs (goodThings/progress counts it). */
    private static void piece(Store store, JsonObject user, JsonArray into) {
        long uid = Store.lng(user, "id");
        for (JsonObject g : store.table("goodThings")) {
            for (int serial = 1; serial <= Store.lng(g, "numberOfPieces"); serial++) {
                int n = serial;
                if (!store.where("goodThingPieces", x -> Store.lng(x, "userId") == uid && Store.lng(x, "goodThingId") == Store.lng(g, "id")
                        && Store.lng(x, "serial") == n).isEmpty()) continue;
                JsonObject got = new JsonObject();
                got.addProperty("goodThingId", Store.lng(g, "id"));
                got.addProperty("goodThingName", Store.str(g, "title"));
                got.addProperty("goodThingSerial", n);
                got.addProperty("total", 1);
                got.addProperty("ico", Store.str(g, "img"));
                into.add(got);
                JsonObject held = got.deepCopy();
                held.addProperty("userId", uid);
                held.addProperty("serial", n);
                store.insert("goodThingPieces", held);
                return;
            }
        }
    }

    static Object log(Store store, String table, Req r) {
        JsonObject row = new JsonObject();
        row.add("body", r.jsonBody != null ? r.jsonBody : r.body);
        JsonObject user = r.userOrNull();
        if (user != null) row.addProperty("userId", Store.lng(user, "id"));
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert(table, row);
        return null;
    }
}
