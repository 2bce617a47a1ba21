// Stand-in backend server: accounts (SMS codes, sign-in, register, reset), profile, body data, messages, logs.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer s) {
        s.post("sms/v4/getValidateCode", r -> {
            String mobile = mobile(r);
            // Four digits: the code screens sign in as soon as four are typed.
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            s.store.smsCodes.put(mobile, code);
            return null;
        });
        s.post("sms/validate", r -> {
            checkCode(s.store, mobile(r), r.str("code"), false);
            return null;
        });
        s.post("user/login", r -> {
            JsonObject user = s.store.userByMobile(mobile(r));
            if (user == null || !hash(r.str("password")).equals(Store.str(user, "password"))) {
                throw new ApiError("user.password_error", "手机号或密码错误");
            }
            return signIn(s.store, user);
        });
        s.post("user/smsLogin", r -> {
            String mobile = mobile(r);
            checkCode(s.store, mobile, r.str("code"), true);
            JsonObject user = s.store.userByMobile(mobile);
            if (user == null) {
                s.store.verifiedMobiles.put(mobile, System.currentTimeMillis());
                throw new ApiError("user.user_no_reg", "该手机号尚未注册");
            }
            return signIn(s.store, user);
        });
        s.post("user/smsReg", r -> {
            String mobile = mobile(r);
            if (s.store.verifiedMobiles.remove(mobile) == null) throw new ApiError("sms.code_expired", "验证码已失效，请重新获取");
            return signIn(s.store, create(s.store, mobile, r.str("password")));
        });
        s.post("user/reg", r -> {
            String mobile = mobile(r);
            checkCode(s.store, mobile, r.str("code"), true);
            return signIn(s.store, create(s.store, mobile, r.str("password")));
        });
        s.post("user/password/reset", r -> {
            String mobile = mobile(r);
            checkCode(s.store, mobile, r.str("code"), true);
            JsonObject user = s.store.userByMobile(mobile);
            if (user == null) throw new ApiError("user.user_no_reg", "该手机号尚未注册");
            user.addProperty("password", hash(r.str("password")));
            return signIn(s.store, user);
        });
        s.post("user/oneKeyLogin", r -> {
            // The app sends the carrier SDK's answer, a JSON text whose access_token the carrier issued for a mobile.
            String token = r.str("token");
            try {
                token = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access_token").getAsString();
            } catch (RuntimeException notJson) {
                // a bare token
            }
            String mobile = s.store.oneKeyTokens.remove(token);
            if (mobile == null) throw new ApiError("user.onekey_token_error", "一键登录失败，请使用其他方式登录");
            JsonObject user = s.store.userByMobile(mobile);
            return signIn(s.store, user != null ? user : create(s.store, mobile, ""));
        });
        s.post("user/wx/login", r -> {
            for (JsonObject user : s.store.table("users")) {
                if (!r.str("unionid").isEmpty() && r.str("unionid").equals(Store.str(user, "wxUnionid"))) return signIn(s.store, user);
            }
            throw new ApiError("user.wx_no_bind", "该微信尚未绑定手机号");
        });
        s.post("user/wx/reg", r -> {
            String mobile = mobile(r);
            checkCode(s.store, mobile, r.str("code"), true);
            JsonObject user = s.store.userByMobile(mobile);
            if (user == null) {
                user = create(s.store, mobile, "");
                user.addProperty("nickname", r.str("nickname"));
                user.addProperty("photo", r.str("photo"));
            }
            bindWechat(user, r);
            return signIn(s.store, user);
        });
        s.post("user/wx/bind", r -> {
            JsonObject user = r.user();
            bindWechat(user, r);
            return view(s.store, user);
        });
        s.get("user/wx/bindStatus", r -> {
            JsonObject status = new JsonObject();
            status.addProperty("isBind", !Store.str(r.user(), "wxUnionid").isEmpty());
            return status;
        });
        s.post("user/cancel", r -> {
            JsonObject user = r.user();
            String mobile = mobile(r);
            if (!mobile.equals(Store.str(user, "mobile"))) throw new ApiError("user.mobile_error", "手机号与当前账号不符");
            checkCode(s.store, mobile, r.str("code"), true);
            s.store.table("users").remove(user);
            s.store.sessions.values().removeIf(id -> id == Store.lng(user, "id"));
            return null;
        });
        s.get("user/black/info", r -> {
            JsonObject user = s.store.userByMobile(r.str("mobile"));
            if (user == null || !Store.bool(user, "black")) return null;
            JsonObject info = new JsonObject();
            info.addProperty("title", "账号已被禁用");
            info.addProperty("nickName", Store.str(user, "nickname"));
            info.addProperty("mobile", Store.str(user, "mobile"));
            info.addProperty("punishReason", Store.str(user, "blackReason"));
            info.addProperty("effectLen", Store.str(user, "blackLength"));
            info.addProperty("connectUs", Store.str(s.store.config, "servicePhone"));
            return info;
        });

        // profile
        s.get("user/detail", r -> view(s.store, r.user()));
        s.post("user/profile/update", r -> {
            JsonObject user = r.user();
            if (r.has("nickname")) user.addProperty("nickname", r.str("nickname"));
            if (r.has("nation")) user.addProperty("nation", r.str("nation"));
            for (String field : new String[]{"sex", "height", "birthday", "powerThreshold", "heartBeatThreshold"}) {
                if (r.has(field)) user.addProperty(field, r.lng(field, 0));
            }
            for (String field : new String[]{"wt", "bmi", "bfr"}) {
                if (r.has(field)) user.addProperty(field, Math.round(r.dbl(field, 0) * 10) / 10.0);
            }
            if (r.has("wt")) user.addProperty("weight", Math.round(r.dbl("wt", 0)));
            for (String field : new String[]{"isRecommendPower", "isRecommendHeartBeat"}) {
                if (r.has(field)) user.addProperty(field, r.bool(field));
            }
            byte[] photo = r.files.get("photo");
            if (photo != null) {
                String path = "/files/avatar-" + Store.lng(user, "id") + "-" + UUID.randomUUID() + ".jpg";
                s.store.files.put(path, photo);
                user.addProperty("photo", s.store.baseUrl + path.substring(1));
            }
            return view(s.store, user);
        });
        s.post("user/sportValue/answers", r -> {
            JsonObject user = r.user();
            JsonArray answers = r.jsonBody != null && r.jsonBody.isJsonArray() ? r.jsonBody.getAsJsonArray() : new JsonArray();
            int score = 0;
            for (JsonElement answer : answers) {
                score += (int) Math.max(0, Math.min(4, Store.lng(answer.getAsJsonObject(), "answer")));
            }
            user.addProperty("powerThreshold", 90 + score * 15);
            user.addProperty("sportValueType", Math.min(4, score / Math.max(1, answers.size())));
            return view(s.store, user);
        });
        s.get("user/sportValue", r -> {
            JsonObject user = r.user();
            int power = (int) Store.lng(view(s.store, user), "powerThreshold");
            JsonObject value = new JsonObject();
            value.addProperty("power", power);
            value.addProperty("type", Store.lng(user, "sportValueType"));
            String[] grades = {"入门", "初级", "中级", "高级", "专业"};
            value.addProperty("grade", grades[(int) Math.min(4, Store.lng(user, "sportValueType"))]);
            value.addProperty("first", !user.has("sportValueType"));
            value.addProperty("photoUrl", Store.str(user, "photo"));
            JsonArray first = new JsonArray();
            for (JsonObject course : Store.page(s.store.table("courses"), 1, 3)) {
                JsonObject c = new JsonObject();
                c.addProperty("courseId", Store.lng(course, "id"));
                c.addProperty("courseName", Store.str(course, "courseName"));
                c.addProperty("coursePic", Store.str(course, "coursePic"));
                first.add(c);
            }
            value.add("firstCourses", first);
            return value;
        });
        s.post("user/password/update", r -> {
            JsonObject user = r.user();
            if (!hash(r.str("passwordOld")).equals(Store.str(user, "password"))) throw new ApiError("user.password_error", "原密码错误");
            user.addProperty("password", hash(r.str("passwordNew")));
            return null;
        });
        s.post("user/mobile/verifyOld", r -> {
            JsonObject user = r.user();
            if (!mobile(r).equals(Store.str(user, "mobile"))) throw new ApiError("user.mobile_error", "手机号与当前账号不符");
            checkCode(s.store, mobile(r), r.str("code"), true);
            user.addProperty("mobileVerifiedAt", System.currentTimeMillis());
            return null;
        });
        s.post("user/mobile/update", r -> {
            JsonObject user = r.user();
            if (!r.str("oldMobile").equals(Store.str(user, "mobile")) || !user.has("mobileVerifiedAt")) {
                throw new ApiError("user.mobile_not_verified", "请先验证原手机号");
            }
            String mobile = mobile(r);
            checkCode(s.store, mobile, r.str("code"), true);
            if (s.store.userByMobile(mobile) != null) throw new ApiError("user.mobile_has_reg", "该手机号已注册");
            user.addProperty("mobile", mobile);
            user.remove("mobileVerifiedAt");
            return null;
        });
        s.post("user/push/token", r -> {
            r.user().addProperty("deviceToken", r.str("deviceToken"));
            return null;
        });
        s.post("user/push/setting", r -> {
            r.user().addProperty("pushOpen", r.bool("isOpen"));
            return null;
        });
        s.post("user/devices/update", r -> {
            JsonObject user = r.user();
            for (String field : new String[]{"sensorDevice", "sensorMac", "heartRateBelt", "heartRateMac"}) {
                if (r.has(field)) user.addProperty(field, r.str(field));
            }
            return null;
        });

        // body data
        s.post("user/body/grade", r -> BodyGrades.grade(s.store, r.user(), measurement(r)));
        s.post("user/body/record", r -> {
            JsonObject row = measurement(r);
            row.addProperty("userId", r.userId());
            row.addProperty("createTime", System.currentTimeMillis());
            s.store.insert("bodyRecords", row);
            r.user().addProperty("wt", Store.dbl(row, "wt"));
            r.user().addProperty("bfr", Store.dbl(row, "bfr"));
            return null;
        });
        s.get("user/body/info", r -> {
            List<JsonObject> records = s.store.mine("bodyRecords", r.userId());
            if (records.isEmpty()) return null;
            return BodyGrades.grade(s.store, r.user(), records.get(records.size() - 1));
        });
        s.get("user/burning/detail", r -> Burning.home(s.store, r.user(), 0));
        s.get("user/burning/watchRecord", r -> Burning.home(s.store, r.user(), r.lng("watchRecordId", 0)));

        // messages
        s.get("user/msg/list", r -> {
            int type = r.num("type", 1);
            long uid = r.userId();
            List<JsonObject> msgs = s.store.where("messages", m -> Store.lng(m, "type") == type
                    && (Store.lng(m, "userId") == 0 || Store.lng(m, "userId") == uid));
            msgs = Store.sortedDesc(msgs, m -> Store.lng(m, "createTime"));
            List<JsonObject> page = Store.copies(Store.page(msgs, r.pageNum(), r.pageSize()));
            for (JsonObject m : page) {
                m.addProperty("readState", readIds(r.user()).contains(m.get("id")) ? 1 : 0);
                JsonObject content = new JsonObject();
                content.addProperty("notifyMessage", Store.str(m, "notifyMessage"));
                content.addProperty("notifyUrl", Store.str(m, "notifyUrl"));
                content.addProperty("courseId", Store.lng(m, "courseId"));
                m.addProperty("data2", StandInServer.GSON.toJson(content));
            }
            return StandInServer.array(page);
        });
        s.get("user/msg/unreadCount", r -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("courseMessageNum", unread(s.store, r.user(), 0));
            counts.addProperty("sysMessageNum", unread(s.store, r.user(), 1));
            return counts;
        });
        s.post("user/msg/read", r -> {
            JsonObject user = r.user();
            long id = r.lng("id", 0);
            JsonArray read = readIds(user);
            for (JsonObject m : s.store.table("messages")) {
                if ((id == -1 || Store.lng(m, "id") == id) && !read.contains(m.get("id"))) read.add(m.get("id"));
            }
            return null;
        });

        // logs and app
        s.post("log/user", r -> log(s.store, "userLogs", r));
        s.post("log/crash", r -> log(s.store, "crashReports", r));
        s.post("user/wake", r -> log(s.store, "wakes", r));
        s.post("app/upgrade/point", r -> log(s.store, "upgradePoints", r));
        s.post("feedback/add", r -> log(s.store, "feedback", r));
        s.get("app/upgrade/check", r -> {
            long current = Long.parseLong(r.headers("version_code", "0").replaceAll("\\D", "0"));
            JsonObject newest = null;
            for (JsonObject version : s.store.table("appVersions")) {
                if (Store.lng(version, "versionCode") > current
                        && (newest == null || Store.lng(version, "versionCode") > Store.lng(newest, "versionCode"))) {
                    newest = version;
                }
            }
            return newest;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static String mobile(Req r) {
        String mobile = r.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiError("user.mobile_error", "请输入正确的手机号");
        return mobile;
    }

    /** Checks code against the one issued to mobile; consume drops it once it matched. */
    static void checkCode(Store store, String mobile, String code, boolean consume) {
        String issued = store.smsCodes.get(mobile);
        if (issued == null) throw new ApiError("sms.code_expired", "验证码已失效，请重新获取");
        if (!issued.equals(code.trim())) throw new ApiError("sms.code_error", "验证码错误");
        if (consume) store.smsCodes.remove(mobile);
    }

    private static JsonObject create(Store store, String mobile, String password) {
        if (store.userByMobile(mobile) != null) throw new ApiError("user.user_has_reg", "该手机号已注册");
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", hash(password));
        // No nickname yet: the app sends a new account on to complete its profile.
        user.addProperty("nickname", "");
        user.addProperty("photo", "");
        user.addProperty("sex", 1);
        user.addProperty("height", 170);
        user.addProperty("weight", 60);
        user.addProperty("wt", 60.0);
        // The profile screens' default birthday (1 January 1990) until the user sets one.
        user.addProperty("birthday", new java.util.GregorianCalendar(1990, java.util.Calendar.JANUARY, 1).getTimeInMillis());
        user.addProperty("powerThreshold", 150);
        user.addProperty("heartBeatThreshold", 180);
        user.addProperty("regTime", System.currentTimeMillis());
        user.addProperty("vipExpireDate", 0L);
        user.addProperty("coins", 0);
        store.insert("users", user);
        user.addProperty("userId", Store.lng(user, "id"));
        for (JsonElement template : CourseRoutes.configList(store, "welcomeCoupons")) {
            JsonObject coupon = template.getAsJsonObject().deepCopy();
            coupon.remove("id");
            coupon.addProperty("userId", Store.lng(user, "id"));
            coupon.addProperty("status", 1); // 1 unused, 2 used, 3 expired
            coupon.addProperty("expireBegTimeStamp", System.currentTimeMillis());
            coupon.addProperty("expireEndTimeStamp", System.currentTimeMillis() + 30 * Store.DAY);
            store.insert("coupons", coupon);
        }
        return user;
    }

    private static JsonObject signIn(Store store, JsonObject user) {
        if (Store.bool(user, "black")) throw new ApiError("userblack.account_disable_by_violate", "账号因违规已被禁用");
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, Store.lng(user, "id"));
        JsonObject view = view(store, user);
        view.addProperty("token", token);
        return view;
    }

    private static void bindWechat(JsonObject user, Req r) {
        user.addProperty("wxUnionid", r.str("unionid"));
        user.addProperty("wxOpenid", r.str("openid"));
    }

    /** The UserResp of user: its stored fields, membership and the totals of its training records. */
    static JsonObject view(Store store, JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("readMessages");
        long uid = Store.lng(user, "id");
        view.addProperty("userId", uid);
        long expire = Store.lng(user, "vipExpireDate");
        long now = System.currentTimeMillis();
        view.addProperty("isVip", expire > now ? 1 : 0);
        view.addProperty("vipDays", expire > now ? (int) ((expire - now + Store.DAY - 1) / Store.DAY) : 0);
        Records.Totals all = Records.totals(store.mine("records", uid), 0);
        Records.Totals week = Records.totals(store.mine("records", uid), Records.weekStart(now));
        view.addProperty("totalDistance", all.distance);
        view.addProperty("totalCalorie", all.calorie);
        view.addProperty("trainingSeconds", all.seconds);
        view.addProperty("trainingTimes", all.times);
        view.addProperty("totalTrainingDays", all.days.size());
        view.addProperty("maxConDays", Records.maxConsecutive(all.days));
        view.addProperty("currentConDays", Records.currentConsecutive(all.days, now));
        view.addProperty("thisWeekTotalDistance", week.distance);
        view.addProperty("thisWeekTotalCalorie", week.calorie);
        view.addProperty("thisWeekTrainingSeonds", week.seconds);
        view.addProperty("thisWeekTrainingTimes", week.times);
        view.addProperty("totalPoint", Store.lng(user, "coins"));
        view.addProperty("badges", Medals.acquired(store, user).size());
        view.addProperty("couponSize", store.mine("coupons", uid).size());
        return view;
    }

    private static JsonObject measurement(Req r) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"wt", "bfr", "muscle", "bodyAge", "protein", "moisture", "skeletalMuscle", "boneMass", "visceralFat", "subcutaneousFat"}) {
            row.addProperty(field, Math.round(r.dbl(field, 0) * 10) / 10.0);
        }
        return row;
    }

    private static JsonArray readIds(JsonObject user) {
        if (!user.has("readMessages")) user.add("readMessages", new JsonArray());
        return user.getAsJsonArray("readMessages");
    }

    private static int unread(Store store, JsonObject user, int type) {
        long uid = Store.lng(user, "id");
        JsonArray read = readIds(user);
        return (int) store.table("messages").stream()
                .filter(m -> Store.lng(m, "type") == type && (Store.lng(m, "userId") == 0 || Store.lng(m, "userId") == uid))
                .filter(m -> !read.contains(m.get("id"))).count();
    }

    private static Object log(Store store, String table, Req r) {
        JsonObject row = r.body.deepCopy();
        r.query.forEach(row::addProperty);
        JsonObject user = r.userOrNull();
        if (user != null) row.addProperty("userId", Store.lng(user, "id"));
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert(table, row);
        return null;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
