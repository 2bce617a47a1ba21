// Stand-in backend server: config, banners, articles, stories, channels, events (huodong), medals, quests, coins, chat room details.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.server.StandInServer.ApiError;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(StandInServer s) {
        s.get("sys/config", r -> {
            JsonArray list = new JsonArray();
            JsonObject sys = s.store.config.getAsJsonObject("sys");
            for (Map.Entry<String, JsonElement> e : sys == null ? new JsonObject().entrySet() : sys.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("code", e.getKey());
                item.addProperty("value", e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                item.addProperty("remark", "");
                item.addProperty("createTime", 0);
                list.add(item);
            }
            return list;
        });
        s.get("sys/popSetting", r -> StandInServer.array(s.store.table("popSettings")));
        s.get("banner/all", r -> StandInServer.array(s.store.table("banners")));
        s.get("banner/list", r -> {
            String type = r.str("type");
            return StandInServer.array(s.store.where("banners", b -> Store.str(b, "type").equals(type)));
        });
        s.get("banner/live", r -> {
            long course = r.lng("courseId", 0);
            return StandInServer.array(s.store.where("banners", b -> Store.str(b, "type").equals("live")
                    && (Store.lng(b, "courseId") == 0 || Store.lng(b, "courseId") == course)));
        });

        // articles, stories, newcomers, share
        s.get("article/list", r -> StandInServer.array(Store.page(
                Store.sortedDesc(s.store.table("articles"), a -> Store.lng(a, "createTime")), r.pageNum(), r.pageSize())));
        s.get("article/top", r -> StandInServer.array(s.store.where("articles", a -> Store.bool(a, "top"))));
        s.post("article/read", r -> {
            JsonObject a = s.store.need("articles", r.lng("id", 0), "article.not_exist", "文章不存在");
            a.addProperty("visitedNum", Store.lng(a, "visitedNum") + 1);
            return null;
        });
        s.get("story/list", r -> {
            List<JsonObject> all = s.store.table("stories");
            return Store.items(Store.page(all, r.pageNum(), r.pageSize()), all.size());
        });
        s.get("newbee/mustSee", r -> StandInServer.array(s.store.table("newbeeMustSee")));
        s.get("share/list", r -> {
            int type = r.num("type", 1);
            long category = r.lng("categoryId", 0);
            return Store.items(s.store.where("shares", x -> Store.lng(x, "type") == type
                    && (type != 0 || Store.lng(x, "categoryId") == category)));
        });
        s.get("weimeng/ticket", r -> {
            r.user();
            JsonObject t = new JsonObject();
            t.addProperty("appTicket", UUID.randomUUID().toString());
            t.addProperty("expires", String.valueOf(System.currentTimeMillis() + 2 * 3_600_000L));
            return t;
        });

        // chat room (the IM service itself is a separate stand-in)
        s.get("im/account", r -> {
            JsonObject user = r.user();
            JsonObject account = new JsonObject();
            account.addProperty("accid", "u" + Store.lng(user, "id"));
            account.addProperty("token", AccountRoutes.hash("im" + Store.lng(user, "id")).substring(0, 32));
            return account;
        });
        s.get("im/course/detail", r -> {
            JsonObject course = s.store.need("courses", r.lng("courseId", 0), "course.course_not_exist", "课程不存在");
            JsonObject detail = new JsonObject();
            detail.addProperty("isScope", 1);
            detail.addProperty("imGlobalStatus", 0);
            detail.addProperty("roomId", "room-" + Store.lng(course, "id"));
            detail.addProperty("notice", Store.str(s.store.config, "chatNotice"));
            detail.add("preset", CourseRoutes.configList(s.store, "chatPresets"));
            return detail;
        });
        s.get("im/history", r -> {
            long course = r.lng("courseId", 0);
            return Store.items(s.store.where("imMessages", m -> Store.lng(m, "courseId") == course));
        });

        // channels
        s.get("channel/types", r -> StandInServer.array(s.store.table("channelTypes")));
        s.get("channel/list", r -> {
            Integer type = r.has("channelTypeId") ? r.num("channelTypeId", 0) : null;
            boolean recommend = r.num("recommend", 0) == 1;
            List<JsonObject> list = s.store.where("channels", c -> (type == null || type == 0 || Store.lng(c, "channelTypeId") == type)
                    && (!recommend || Store.bool(c, "recommend")));
            return Store.items(channels(s.store, Store.page(list, r.pageNum(), r.pageSize()), r.userOrNull()), list.size());
        });
        s.get("channel/my", r -> {
            List<JsonObject> list = subscribed(s.store, r.user());
            return Store.items(channels(s.store, Store.page(list, r.pageNum(), r.pageSize()), r.user()), list.size());
        });
        s.get("channel/subscribe/updates", r -> {
            JsonObject user = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : channels(s.store, subscribed(s.store, user), user)) {
                if (Store.bool(c, "newCourse") && !Store.bool(user, "channelPushClosed")) list.add(c);
            }
            return StandInServer.array(list);
        });
        s.post("channel/push/close", r -> {
            r.user().addProperty("channelPushClosed", true);
            return null;
        });
        s.get("channel/categories", r -> {
            int type = r.num("channelTypeId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cat : s.store.where("channelCategories", c -> type == 0 || Store.lng(c, "channelTypeId") == type)) {
                JsonObject v = cat.deepCopy();
                long id = Store.lng(cat, "id");
                v.add("channels", StandInServer.array(channels(s.store, s.store.where("channels", c -> Store.lng(c, "categoryId") == id), r.userOrNull())));
                list.add(v);
            }
            return Store.items(Store.page(list, r.pageNum(), 10), list.size());
        });
        s.get("channel/detail", r -> {
            JsonObject channel = s.store.need("channels", r.lng("channelId", 0), "channel.not_exist", "频道不存在");
            JsonObject user = r.userOrNull();
            long id = Store.lng(channel, "id");
            List<JsonObject> courses = CourseRoutes.recorded(s.store, c -> Store.lng(c, "channelId") == id);
            JsonObject detail = new JsonObject();
            detail.add("channelInfo", channels(s.store, List.of(channel), user).get(0));
            detail.addProperty("courseCount", courses.size());
            detail.add("items", CourseRoutes.views(s.store, courses, user));
            long uid = user == null ? -1 : Store.lng(user, "id");
            detail.addProperty("trainsCourseCount", courses.stream().filter(c -> !s.store.where("records",
                    x -> Store.lng(x, "userId") == uid && Store.lng(x, "courseId") == Store.lng(c, "id")).isEmpty()).count());
            if (user != null) detail.add("userInfo", AccountRoutes.view(s.store, user));
            // The app appends "?nick=...&channelId=..." to the share page's address.
            detail.addProperty("shareUrl", s.store.baseUrl + "web/share/channel");
            return detail;
        });
        s.post("channel/subscribe", r -> {
            JsonObject user = r.user();
            JsonObject channel = s.store.need("channels", r.lng("channelId", 0), "channel.not_exist", "频道不存在");
            long uid = Store.lng(user, "id");
            long id = Store.lng(channel, "id");
            s.store.table("subscriptions").removeIf(x -> Store.lng(x, "userId") == uid && Store.lng(x, "channelId") == id);
            if (r.num("subscribe", 1) == 1) {
                JsonObject sub = new JsonObject();
                sub.addProperty("userId", uid);
                sub.addProperty("channelId", id);
                sub.addProperty("createTime", System.currentTimeMillis());
                s.store.insert("subscriptions", sub);
            }
            return channels(s.store, List.of(channel), user).get(0);
        });

        // events
        s.get("activity/list", r -> {
            Integer state = r.has("state") ? r.num("state", 0) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.store.table("activities")) {
                JsonObject v = activity(s.store, a, r.userOrNull());
                // the list's tabs ask 2 (not begun: not started, signing up, about to start), 3 (in progress), 4 (ended)
                long at = Store.lng(v, "activityState");
                if (state == null || at == state || (state == 2 && at < 2)) list.add(v);
            }
            return Store.items(Store.page(list, r.pageNum(), r.pageSize()), list.size());
        });
        s.get("activity/hot", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.store.where("activities", a -> Store.bool(a, "hot"))) list.add(activity(s.store, a, r.userOrNull()));
            return Store.items(list);
        });
        s.get("activity/detail", r -> activity(s.store, s.store.need("activities", r.lng("actId", 0), "activity.activity_not_exist", "活动不存在"), r.userOrNull()));
        s.get("activity/applyUsers", r -> {
            long act = r.lng("actId", 0);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject apply : s.store.where("activityApplies", x -> Store.lng(x, "actId") == act)) {
                JsonObject u = s.store.byId("users", Store.lng(apply, "userId"));
                if (u != null) users.add(AccountRoutes.view(s.store, u));
            }
            return Store.items(users);
        });
        s.post("activity/apply", r -> {
            JsonObject user = r.user();
            JsonObject a = s.store.need("activities", r.lng("actId", 0), "activity.activity_not_exist", "活动不存在");
            JsonObject v = activity(s.store, a, user);
            if (Store.lng(v, "applyState") != -1) throw new ApiError("activity.has_apply", "已报名该活动");
            long now = System.currentTimeMillis();
            if (Store.lng(v, "activityState") != 1) throw new ApiError("activity.not_in_apply_time", "不在报名时间内");
            int coin = Math.max(r.num("coin", 0), (int) Store.lng(a, "applyCoin"));
            if (Store.lng(user, "coins") < coin) throw new ApiError("activity.coin_not_enough", "能量币不足");
            if (coin > 0) TrainingRoutes.coins(s.store, user, -coin, "报名活动：" + Store.str(a, "title"));
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", Store.lng(user, "id"));
            apply.addProperty("actId", Store.lng(a, "id"));
            apply.addProperty("point", coin);
            apply.addProperty("createTime", now);
            s.store.insert("activityApplies", apply);
            JsonObject answer = new JsonObject();
            answer.addProperty("point", coin);
            return answer;
        });
        s.get("activity/my", r -> {
            JsonObject user = r.user();
            Integer state = r.has("type") ? r.num("type", 0) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject apply : s.store.mine("activityApplies", Store.lng(user, "id"))) {
                JsonObject a = s.store.byId("activities", Store.lng(apply, "actId"));
                if (a == null) continue;
                JsonObject v = activity(s.store, a, user);
                // "my events" tabs ask by state as the events list does: 2 not begun, 3 in progress, 4 ended
                long at = Store.lng(v, "activityState");
                if (state == null || at == state || (state == 2 && at < 2)) list.add(v);
            }
            return Store.items(Store.page(list, r.pageNum(), r.pageSize()), list.size());
        });
        s.get("activity/target/remind", r -> {
            JsonObject user = r.user();
            int ongoing = 0;
            int today = 0;
            for (JsonObject apply : s.store.mine("activityApplies", Store.lng(user, "id"))) {
                JsonObject a = s.store.byId("activities", Store.lng(apply, "actId"));
                if (a == null) continue;
                JsonObject v = activity(s.store, a, user);
                if (Store.lng(v, "activityState") == 3) {
                    ongoing++;
                    if (Store.bool(v, "todayDone")) today++;
                }
            }
            JsonObject remind = new JsonObject();
            remind.addProperty("todayFinishTargets", today);
            remind.addProperty("ongoingTargets", ongoing);
            return remind;
        });

        // medals
        s.get("badge/kinds", r -> Store.items(s.store.table("badgeKinds")));
        s.get("badge/list", r -> {
            long kind = r.lng("kindId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.store.where("badges", b -> Store.lng(b, "kindId") == kind)) list.add(Medals.view(s.store, b, r.userOrNull()));
            return Store.items(list);
        });
        s.get("badge/detail", r -> Medals.view(s.store, s.store.need("badges", r.lng("id", 0), "badge.not_exist", "勋章不存在"), r.userOrNull()));
        s.get("badge/record", r -> {
            JsonObject user = r.user();
            int mine = Medals.acquired(s.store, user).size();
            int fewer = 0;
            for (JsonObject other : s.store.table("users")) {
                if (Medals.acquired(s.store, other).size() < mine) fewer++;
            }
            JsonObject record = new JsonObject();
            record.addProperty("count", mine);
            record.addProperty("overPercentage", s.store.table("users").size() <= 1 ? (mine > 0 ? 100.0 : 0.0)
                    : 100.0 * fewer / (s.store.table("users").size() - 1));
            return record;
        });
        s.get("badge/record/list", r -> Store.items(Medals.acquired(s.store, r.user())));

        // quests and coins
        s.get("quest/list", r -> quests(s.store, r.user(), r.str("type")));
        s.get("quest/new", r -> quests(s.store, r.user(), r.str("type")));
        s.get("quest/detail", r -> Quests.view(s.store, Quests.need(s.store, r.str("code")), r.user()));
        s.post("quest/finish", r -> {
            JsonObject quest = Quests.need(s.store, r.str("code"));
            Quests.finish(s.store, quest, r.user());
            return Quests.view(s.store, quest, r.user());
        });
        s.post("quest/finish/new", r -> {
            Quests.finish(s.store, Quests.need(s.store, r.str("code")), r.user());
            return null;
        });
        s.post("quest/reward", r -> Quests.claim(s.store, Quests.need(s.store, r.str("questCode")), r.user()));
        s.get("quest/unclaimed/day", r -> {
            JsonObject user = r.user();
            int points = 0;
            for (JsonObject q : s.store.table("quests")) {
                JsonObject v = Quests.view(s.store, q, user);
                if (Store.lng(v, "status") == 1 && Store.lng(v, "rewardStatus") == 0) points += (int) Store.lng(q, "point");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("points", points);
            return answer;
        });
        s.post("quest/reissue", r -> {
            JsonObject user = r.user();
            JsonObject quest = Quests.need(s.store, r.str("code"));
            if (Store.lng(user, "reissueCards") <= 0) throw new ApiError("quest.no_reissue_card", "没有补签卡");
            user.addProperty("reissueCards", Store.lng(user, "reissueCards") - 1);
            Quests.finishOn(s.store, quest, user, r.lng("reissueTime", System.currentTimeMillis()));
            return null;
        });
        s.get("coin/record", r -> {
            List<JsonObject> list = Store.sortedDesc(s.store.mine("coinRecords", r.userId()), x -> Store.lng(x, "id"));
            List<JsonObject> page = Store.copies(Store.page(list, r.pageNum(), r.pageSize()));
            page.forEach(x -> x.addProperty("type", Store.lng(x, "points") >= 0 ? "1" : "2"));
            return StandInServer.array(page);
        });
        s.get("coin/mall/products", r -> StandInServer.array(s.store.table("coinProducts")));
        s.get("coin/mall/sku", r -> {
            JsonObject product = s.store.need("coinProducts", r.lng("productId", 0), "product.not_exist", "商品不存在");
            String chosen = r.str("attributeValueIds");
            JsonArray skus = product.getAsJsonArray("skus");
            for (JsonElement e : skus == null ? new JsonArray() : skus) {
                if (Store.str(e.getAsJsonObject(), "attributeValueIds").equals(chosen)) return e;
            }
            throw new ApiError("product.sku_not_exist", "该规格已售罄");
        });
        s.get("coin/mall/exchange/record", r -> StandInServer.array(Store.sortedDesc(s.store.mine("coinExchanges", r.userId()), x -> Store.lng(x, "createTime"))));
        s.get("coin/qrcode", r -> {
            // Each user's gift goes once: the first scan records the claim, later scans answer 0 (already received).
            long uid = r.userId();
            if (!s.store.mine("qrcodeGifts", uid).isEmpty()) return 0;
            JsonObject claim = new JsonObject();
            claim.addProperty("userId", uid);
            claim.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("qrcodeGifts", claim);
            return (int) Store.lng(s.store.config, "qrcodeCoins");
        });
        s.get("goodThings/product", r -> s.store.need("coinProducts", r.lng("productId", 0), "product.not_exist", "商品不存在"));
        s.get("goodThings/progress", r -> {
            JsonObject user = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.store.table("goodThings")) {
                JsonObject v = g.deepCopy();
                // One entry per piece of the good thing (serial 1..numberOfPieces) with how many of it the user holds.
                JsonArray pieces = new JsonArray();
                for (int serial = 1; serial <= Store.lng(g, "numberOfPieces"); serial++) {
                    int n = serial;
                    JsonObject piece = new JsonObject();
                    piece.addProperty("pieceNum", s.store.where("goodThingPieces", x -> Store.lng(x, "userId") == Store.lng(user, "id")
                            && Store.lng(x, "goodThingId") == Store.lng(g, "id") && Store.lng(x, "serial") == n).size());
                    piece.addProperty("goodThingId", Store.lng(g, "id"));
                    piece.addProperty("productId", Store.lng(g, "productId"));
                    piece.addProperty("serial", serial);
                    pieces.add(piece);
                }
                v.addProperty("goodThingId", Store.lng(g, "id"));
                v.add("userGoodThingPieces", pieces);
                list.add(v);
            }
            return Store.items(list);
        });
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> subscribed(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sub : store.mine("subscriptions", Store.lng(user, "id"))) {
            JsonObject c = store.byId("channels", Store.lng(sub, "channelId"));
            if (c != null) list.add(c);
        }
        return list;
    }

    /** Channel rows with their subscriber counts, course counts and the user's subscription. */
    private static List<JsonObject> channels(Store store, List<JsonObject> rows, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        long uid = user == null ? -1 : Store.lng(user, "id");
        for (JsonObject c : rows) {
            JsonObject v = c.deepCopy();
            long id = Store.lng(c, "id");
            List<JsonObject> subs = store.where("subscriptions", x -> Store.lng(x, "channelId") == id);
            List<JsonObject> courses = CourseRoutes.recorded(store, x -> Store.lng(x, "channelId") == id);
            v.addProperty("channelId", id);
            v.addProperty("actualSubscribeNum", subs.size());
            v.addProperty("subscribeNum", Store.lng(c, "basicsSubscribeNum") + subs.size());
            v.addProperty("subscribe", subs.stream().anyMatch(x -> Store.lng(x, "userId") == uid));
            v.addProperty("courseCount", courses.size());
            long last = courses.isEmpty() ? 0 : Store.lng(CourseRoutes.view(store, courses.get(0), null), "beginTime");
            v.addProperty("lastPublishTimeStamp", last);
            v.addProperty("publishCourseTimeStamp", last);
            long subscribedAt = subs.stream().filter(x -> Store.lng(x, "userId") == uid).mapToLong(x -> Store.lng(x, "createTime")).findFirst().orElse(Long.MAX_VALUE);
            v.addProperty("newCourse", last > System.currentTimeMillis() - 7 * Store.DAY || last > subscribedAt);
            list.add(v);
        }
        return list;
    }

    /**
     * An event with its state (0 before sign-up, 1 signing up, 2 about to start, 3 in progress,
     * 4 ended), the user's sign-up (applyState -1 none, 0 joined, 1 challenge met, 2 failed; apply
     * the coins the user staked) and the days the user trained in it. Sign-up opens seven days
     * before the start and closes a day before it.
     */
    private static JsonObject activity(Store store, JsonObject a, JsonObject user) {
        JsonObject v = a.deepCopy();
        long today = Store.dayStart(System.currentTimeMillis());
        long start = Records.addDays(today, (int) Store.lng(a, "startDay"));
        long end = Records.addDays(start, (int) Math.max(1, Store.lng(a, "days")));
        long applyStart = Records.addDays(start, -7);
        long applyEnd = Records.addDays(start, -1);
        v.addProperty("actId", Store.lng(a, "id"));
        v.addProperty("startTime", start);
        v.addProperty("endTime", end);
        v.addProperty("applyStartTime", applyStart);
        v.addProperty("applyEndTime", applyEnd);
        long now = System.currentTimeMillis();
        v.addProperty("activityState", now < applyStart ? 0 : now < applyEnd ? 1 : now < start ? 2 : now < end ? 3 : 4);
        long id = Store.lng(a, "id");
        v.addProperty("counts", Store.lng(a, "baseCount") + store.where("activityApplies", x -> Store.lng(x, "actId") == id).size());
        List<JsonObject> applies = user == null ? List.of() : store.where("activityApplies", x -> Store.lng(x, "actId") == id && Store.lng(x, "userId") == Store.lng(user, "id"));
        boolean applied = !applies.isEmpty();
        v.addProperty("applyState", -1);
        if (applied) {
            JsonObject stake = new JsonObject();
            stake.addProperty("point", Store.lng(applies.get(0), "point"));
            v.add("apply", stake);
            Records.Totals t = Records.totals(store.mine("records", Store.lng(user, "id")), start, end);
            boolean met = t.days.size() >= Store.lng(a, "challengeDays");
            v.addProperty("applyState", met ? 1 : now >= end ? 2 : 0);
            v.addProperty("dones", t.days.size());
            v.addProperty("todayDone", t.days.contains(today));
            JsonObject result = new JsonObject();
            result.addProperty("actualDays", t.days.size());
            result.addProperty("challengeDays", Store.lng(a, "challengeDays"));
            v.add("result", result);
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("challengeDays", Store.lng(a, "challengeDays"));
        v.add("doneRule", rule);
        // The stakes a user may sign up with: from the event's sign-up coins (at least 1) up, and the seed's preset amounts.
        JsonObject applyRule = new JsonObject();
        JsonArray range = new JsonArray();
        range.add(Math.max(1, Store.lng(a, "applyCoin")));
        range.add(100_000);
        applyRule.add("customRange", range);
        applyRule.add("defaultRange", CourseRoutes.configList(store, "activityApplyCoins"));
        v.add("applyRule", applyRule);
        return v;
    }

    private static JsonObject quests(Store store, JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : store.table("quests")) {
            if (type.isEmpty() || type.equals(Store.str(q, "type"))) list.add(Quests.view(store, q, user));
        }
        return Store.items(list);
    }
}
