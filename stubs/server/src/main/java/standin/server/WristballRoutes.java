// Stand-in backend server: wristball battles, messages, words and the weekly rank, from what users send.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;

/**
 * Battles ("wbBattles": an owner's target revolutions, open until closed), attempts at them
 * ("wbAttempts"), one-to-one challenges ("wbOneToOne"), public and sent messages ("wbMessages").
 * Seed users ("bots") own the seed's battles and messages.
 */
final class WristballRoutes {
    private WristballRoutes() {
    }

    static final int PUBLIC_MESSAGES_A_DAY = 3;

    static void register(StandInServer s) {
        s.get("wristball/battle/users", r -> {
            long battle = r.lng("battleId", 0);
            int result = r.num("result", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.store.where("wbAttempts", a -> Store.lng(a, "battleId") == battle && Store.lng(a, "success") == result)) {
                JsonObject who = person(s.store, Store.lng(a, "userId"));
                JsonObject item = new JsonObject();
                item.addProperty("revolutions", String.valueOf(Store.lng(a, "revolutions")));
                item.addProperty("nickName", Store.str(who, "nickname"));
                item.addProperty("photo", Store.str(who, "photo"));
                list.add(item);
            }
            return StandInServer.array(Store.page(list, r.pageNum(), r.pageSize()));
        });
        s.get("wristball/battle/oneToOne/list", r -> {
            long uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.sortedDesc(s.store.where("wbOneToOne", o -> Store.lng(o, "targetUserId") == uid), o -> Store.lng(o, "id"))) {
                list.add(oneToOne(s.store, o));
            }
            return StandInServer.array(Store.page(list, r.pageNum(), r.pageSize()));
        });
        s.get("wristball/battle/oneToOne", r -> {
            long battle = r.lng("battleId", 0);
            for (JsonObject o : s.store.where("wbOneToOne", o -> Store.lng(o, "targetUserId") == r.userId())) {
                if (Store.lng(o, "id") == battle || Store.lng(o, "battleId") == battle) return oneToOne(s.store, o);
            }
            throw new ApiError("wristball.battle_not_exist", "挑战不存在");
        });
        s.post("wristball/battle/oneToOne/ignore", r -> {
            JsonObject o = s.store.need("wbOneToOne", r.lng("battleOtoId", 0), "wristball.battle_not_exist", "挑战不存在");
            if (Store.lng(o, "targetUserId") != r.userId()) throw new ApiError("wristball.battle_not_exist", "挑战不存在");
            o.addProperty("status", 2);
            return null;
        });
        s.get("wristball/battle/my", r -> {
            JsonObject battle = openBattle(s.store, r.userId());
            return battle == null ? null : battleView(s.store, battle);
        });
        s.post("wristball/battle/create", r -> {
            int revolutions = r.num("revolutions", 0);
            if (revolutions <= 0) throw new ApiError("wristball.revolutions_error", "转速无效");
            JsonObject old = openBattle(s.store, r.userId());
            if (old != null) old.addProperty("closed", true);
            JsonObject battle = new JsonObject();
            battle.addProperty("userId", r.userId());
            battle.addProperty("revolutions", revolutions);
            battle.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("wbBattles", battle);
            score(s.store, r.userId(), revolutions);
            return null;
        });
        s.post("wristball/battle/close", r -> {
            JsonObject battle = s.store.need("wbBattles", r.lng("battleId", 0), "wristball.battle_not_exist", "挑战不存在");
            if (Store.lng(battle, "userId") != r.userId()) throw new ApiError("wristball.battle_not_exist", "挑战不存在");
            battle.addProperty("closed", true);
            return null;
        });
        s.get("wristball/battle/public", r -> {
            long uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : Store.sortedDesc(s.store.where("wbBattles", b -> !Store.bool(b, "closed") && Store.lng(b, "userId") != uid), b -> Store.lng(b, "id"))) {
                list.add(battleView(s.store, b));
            }
            return StandInServer.array(Store.page(list, r.pageNum(), r.pageSize()));
        });
        s.post("wristball/battle/result", r -> {
            JsonObject msg = s.store.need("wbMessages", r.lng("battleId", 0), "wristball.msg_not_exist", "消息不存在");
            JsonObject o = new JsonObject();
            o.addProperty("fromUserId", r.userId());
            o.addProperty("targetUserId", Store.lng(msg, "userId"));
            o.addProperty("revolutions", r.num("revolutions", 0));
            o.addProperty("status", 0);
            o.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("wbOneToOne", o);
            score(s.store, r.userId(), r.num("revolutions", 0));
            return null;
        });
        s.post("wristball/battle/otherResult", r -> {
            long id = r.lng("battleId", 0);
            int revolutions = r.num("revolutions", 0);
            JsonObject battle = s.store.byId("wbBattles", id);
            JsonObject oto = null;
            for (JsonObject o : s.store.where("wbOneToOne", o -> Store.lng(o, "targetUserId") == r.userId())) {
                if (Store.lng(o, "id") == id) oto = o;
            }
            if (battle == null && oto == null) throw new ApiError("wristball.battle_not_exist", "挑战不存在");
            long target = battle != null ? Store.lng(battle, "revolutions") : Store.lng(oto, "revolutions");
            JsonObject attempt = new JsonObject();
            attempt.addProperty("battleId", id);
            attempt.addProperty("userId", r.userId());
            attempt.addProperty("revolutions", revolutions);
            attempt.addProperty("success", revolutions >= target ? 1 : 0);
            attempt.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("wbAttempts", attempt);
            if (oto != null) oto.addProperty("status", revolutions >= target ? 1 : 3);
            score(s.store, r.userId(), revolutions);
            return null;
        });

        // messages
        s.get("wristball/msg/receive", r -> {
            long uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Store.sortedDesc(s.store.where("wbMessages", m -> Store.lng(m, "targetUserId") == uid), m -> Store.lng(m, "createTime"))) {
                JsonObject who = person(s.store, Store.lng(m, "userId"));
                JsonObject v = message(s.store, m, uid);
                v.addProperty("nickName", Store.str(who, "nickname"));
                v.addProperty("photo", Store.str(who, "photo"));
                v.addProperty("otoId", Store.lng(m, "userId"));
                list.add(v);
            }
            return StandInServer.array(Store.page(list, r.pageNum(), r.pageSize()));
        });
        s.get("wristball/msg/send", r -> {
            long uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Store.sortedDesc(s.store.where("wbMessages", m -> Store.lng(m, "userId") == uid), m -> Store.lng(m, "createTime"))) {
                list.add(message(s.store, m, uid));
            }
            return StandInServer.array(Store.page(list, r.pageNum(), r.pageSize()));
        });
        s.post("wristball/msg/delete", r -> {
            JsonObject m = s.store.need("wbMessages", r.lng("id", 0), "wristball.msg_not_exist", "消息不存在");
            if (Store.lng(m, "userId") != r.userId()) throw new ApiError("wristball.msg_not_exist", "消息不存在");
            s.store.table("wbMessages").remove(m);
            return null;
        });
        s.post("wristball/msg/like", r -> {
            JsonObject m = s.store.need("wbMessages", r.lng("id", 0), "wristball.msg_not_exist", "消息不存在");
            long uid = r.userId();
            if (s.store.where("wbLikes", l -> Store.lng(l, "userId") == uid && Store.lng(l, "msgId") == Store.lng(m, "id")).isEmpty()) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", uid);
                like.addProperty("msgId", Store.lng(m, "id"));
                s.store.insert("wbLikes", like);
            }
            return null;
        });
        s.get("wristball/words/receive", r -> {
            long uid = r.userId();
            List<JsonObject> pool = s.store.where("wbMessages", m -> Store.bool(m, "public") && Store.lng(m, "userId") != uid);
            if (pool.isEmpty()) return null;
            JsonObject m = pool.get((int) Math.floorMod(System.currentTimeMillis() / 1000, pool.size()));
            JsonObject copy = m.deepCopy();
            copy.remove("id");
            copy.addProperty("targetUserId", uid);
            copy.addProperty("public", false);
            copy.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("wbMessages", copy);
            JsonObject who = person(s.store, Store.lng(m, "userId"));
            JsonObject word = new JsonObject();
            word.addProperty("nickName", Store.str(who, "nickname"));
            word.addProperty("photo", Store.str(who, "photo"));
            word.addProperty("words", Store.str(m, "words"));
            return word;
        });
        s.get("wristball/rank/week", r -> {
            long week = Records.weekStart(System.currentTimeMillis());
            Map<Long, Long> best = new HashMap<>();
            for (JsonObject sc : s.store.where("wbScores", sc -> Store.lng(sc, "createTime") >= week)) {
                best.merge(Store.lng(sc, "userId"), Store.lng(sc, "revolutions"), Math::max);
            }
            List<Map.Entry<Long, Long>> ranked = new ArrayList<>(best.entrySet());
            ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonObject answer = new JsonObject();
            List<JsonObject> list = new ArrayList<>();
            long uid = r.userId();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject who = person(s.store, ranked.get(i).getKey());
                JsonObject item = new JsonObject();
                item.addProperty("nickName", Store.str(who, "nickname"));
                item.addProperty("photo", Store.str(who, "photo"));
                item.addProperty("revolutions", ranked.get(i).getValue());
                list.add(item);
                if (ranked.get(i).getKey() == uid) {
                    answer.addProperty("userRank", i + 1);
                    answer.addProperty("userRevolutions", ranked.get(i).getValue());
                }
            }
            answer.add("rankList", StandInServer.array(list));
            return answer;
        });
        s.get("wristball/msg/public/today", r -> PUBLIC_MESSAGES_A_DAY - publishedToday(s.store, r.userId()));
        s.post("wristball/msg/public", r -> {
            if (publishedToday(s.store, r.userId()) >= PUBLIC_MESSAGES_A_DAY) throw new ApiError("wristball.public_limit", "今日发布次数已用完");
            String words = r.str("words").trim();
            if (words.isEmpty()) throw new ApiError("wristball.words_empty", "请输入内容");
            JsonObject m = new JsonObject();
            m.addProperty("userId", r.userId());
            m.addProperty("words", words);
            m.addProperty("public", true);
            m.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("wbMessages", m);
            return null;
        });
        s.get("wristball/fl/words", r -> Store.str(r.user(), "flWords"));
        s.get("wristball/fl/sysWords", r -> StandInServer.array(s.store.table("wbSysWords")));
        s.post("wristball/fl/words/save", r -> {
            r.user().addProperty("flWords", r.str("words"));
            return null;
        });
    }

    private static JsonObject person(Store store, long id) {
        JsonObject who = store.byId("users", id);
        if (who == null) who = store.byId("bots", id);
        return who == null ? new JsonObject() : who;
    }

    private static JsonObject openBattle(Store store, long uid) {
        for (JsonObject b : store.where("wbBattles", b -> Store.lng(b, "userId") == uid && !Store.bool(b, "closed"))) return b;
        return null;
    }

    private static JsonObject battleView(Store store, JsonObject b) {
        long id = Store.lng(b, "id");
        List<JsonObject> attempts = store.where("wbAttempts", a -> Store.lng(a, "battleId") == id);
        JsonObject who = person(store, Store.lng(b, "userId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("battleId", id);
        v.addProperty("revolutions", Store.lng(b, "revolutions"));
        v.addProperty("joinNums", attempts.size());
        v.addProperty("challengeTims", attempts.size());
        v.addProperty("successNums", attempts.stream().filter(a -> Store.lng(a, "success") == 1).count());
        v.addProperty("failNums", attempts.stream().filter(a -> Store.lng(a, "success") == 0).count());
        v.addProperty("nickName", Store.str(who, "nickname"));
        v.addProperty("photo", Store.str(who, "photo"));
        return v;
    }

    private static JsonObject oneToOne(Store store, JsonObject o) {
        JsonObject who = person(store, Store.lng(o, "fromUserId"));
        JsonObject v = new JsonObject();
        v.addProperty("battleOtoId", Store.lng(o, "id"));
        v.addProperty("battleId", Store.lng(o, "id"));
        v.addProperty("nickName", Store.str(who, "nickname"));
        v.addProperty("photo", Store.str(who, "photo"));
        v.addProperty("revolutions", Store.lng(o, "revolutions"));
        v.addProperty("status", Store.lng(o, "status"));
        List<JsonObject> attempts = store.where("wbAttempts", a -> Store.lng(a, "battleId") == Store.lng(o, "id"));
        v.addProperty("joinNums", attempts.size());
        v.addProperty("challengeTims", attempts.size());
        v.addProperty("successNums", attempts.stream().filter(a -> Store.lng(a, "success") == 1).count());
        v.addProperty("failNums", attempts.stream().filter(a -> Store.lng(a, "success") == 0).count());
        return v;
    }

    private static JsonObject message(Store store, JsonObject m, long uid) {
        long id = Store.lng(m, "id");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("words", Store.str(m, "words"));
        v.addProperty("createTime", Store.lng(m, "createTime"));
        v.addProperty("compliments", store.where("wbLikes", l -> Store.lng(l, "msgId") == id).size());
        v.addProperty("isCompliments", store.where("wbLikes", l -> Store.lng(l, "msgId") == id && Store.lng(l, "userId") == uid).isEmpty() ? 0 : 1);
        return v;
    }

    private static int publishedToday(Store store, long uid) {
        long today = Store.dayStart(System.currentTimeMillis());
        return store.where("wbMessages", m -> Store.lng(m, "userId") == uid && Store.bool(m, "public") && Store.lng(m, "createTime") >= today).size();
    }

    private static void score(Store store, long uid, int revolutions) {
        JsonObject sc = new JsonObject();
        sc.addProperty("userId", uid);
        sc.addProperty("revolutions", revolutions);
        sc.addProperty("createTime", System.currentTimeMillis());
        store.insert("wbScores", sc);
    }
}
