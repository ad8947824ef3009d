// Stand-in for the app's REST API: live rooms (details, chat, gifts, ranking), reports and the risk test.
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ApiLive {
    private final StandInServer s;
    private final Api api;
    private final ApiMore more;

    ApiLive(StandInServer s, Api api, ApiMore more) {
        this.s = s;
        this.api = api;
        this.more = more;
    }

    JsonObject live(String instructorId) {
        return s.find("lives", "instructorId", instructorId);
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** The room password as the screens compare it: md5(md5(password) first 27 chars). */
    static String livePwd(JsonObject l) throws Exception {
        return str(l, "password").isEmpty() ? "" : md5(md5(str(l, "password")).substring(0, 27));
    }

    boolean muted(String userId) {
        JsonObject u = api.user(userId);
        return u != null && u.has("muted") && u.get("muted").getAsBoolean();
    }

    JsonObject chatRow(JsonObject c) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("msg", str(c, "msg"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("identityType", str(u, "identityType"));
        // "time" marks a moderation notice in the screens, so a stored line has none; the stamp the
        // chat gave the line (times) is its createTime, the key a deleteMsg matches on
        o.addProperty("time", "");
        o.addProperty("userId", str(c, "userId"));
        o.addProperty("chatType", str(c, "chatType"));
        String stamp = str(c, "times").isEmpty() ? str(c, "createTime") : str(c, "times");
        o.addProperty("createTime", stamp);
        o.addProperty("createTme", stamp);
        o.addProperty("instructorId", str(c, "instructorId"));
        o.addProperty("type", str(c, "type"));
        return o;
    }

    void register() {
        s.on("GET", "api/v1/AppLive/GetLiveDetails", r -> {
            JsonObject l = live(r.s("instructorId"));
            JsonObject u = api.user(r.s("instructorId"));
            if (l == null || u == null) return msg("0", "直播间不存在");
            String id = str(u, "userId");
            JsonObject o = new JsonObject();
            o.addProperty("instructorId", id);
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("amount", num(u, "questionPrice"));
            o.addProperty("concern", api.follows(r.s("userId"), id));
            o.addProperty("launchTime", str(l, "createTime"));
            o.addProperty("visitQuantity", String.valueOf((int) num(l, "visitQuantity")));
            o.addProperty("studioTheme", str(l, "studioTheme"));
            o.addProperty("aboutInstructor", str(u, "introduction"));
            o.addProperty("studioLabel", str(u, "label"));
            o.addProperty("fanCount", String.valueOf(s.count("follows", 1, id)));
            o.addProperty("articleCount", String.valueOf(s.where("articles", "instructorId", id).size()));
            o.addProperty("grade", String.valueOf((int) num(u, "grade")));
            o.addProperty("genius", "4".equals(str(u, "identityType")) || "6".equals(str(u, "identityType")));
            o.addProperty("special", !r.s("userId").isEmpty() && s.rel("specials", r.s("userId"), id));
            ApiUser.taskTimer(s, o, r.s("userId"), "2");
            o.addProperty("isHavePwd", !str(l, "password").isEmpty());
            o.addProperty("livePwd", livePwd(l));
            o.addProperty("liveNotice", str(l, "notice"));
            o.addProperty("isDisableSendMsg", muted(r.s("userId")));
            return o;
        });
        s.on("GET", "api/v2/AppLive/GetLiveAddress", r -> {
            JsonObject l = live(r.s("instructorId"));
            if (l == null) return msg("0", "直播间不存在");
            JsonObject o = new JsonObject();
            o.addProperty("liveId", "live-" + str(l, "instructorId"));
            o.addProperty("title", str(l, "studioTheme"));
            o.addProperty("liveAddress", "直播中".equals(str(l, "roomStatus")) ? s.baseUrl() + "video/live-" + str(l, "instructorId") + ".m3u8" : "");
            o.addProperty("amount", num(api.user(str(l, "instructorId")), "questionPrice"));
            o.addProperty("isDisableSendMsg", muted(r.s("userId")));
            o.addProperty("roomAdministrator", str(l, "instructorId").equals(r.s("userId")));
            o.addProperty("isHavePwd", !str(l, "password").isEmpty());
            o.addProperty("livePwd", livePwd(l));
            o.addProperty("liveNotice", str(l, "notice"));
            o.addProperty("concern", api.follows(r.s("userId"), str(l, "instructorId")));
            ApiUser.taskTimer(s, o, r.s("userId"), "2");
            return o;
        });
        s.on("GET", "api/v2/AppHome/GetQDAppNotice", r -> {
            JsonObject n = s.find("notices", "types", r.s("types"));
            return n == null ? msg("0", "") : msg("1", str(n, "text"));
        });
        s.on("GET", "api/v2/AppLive/GetAppInstructorQRCode", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            JsonObject o = new JsonObject();
            o.addProperty("wxName", str(u, "serviceWx"));
            o.addProperty("wxQRCode", str(u, "serviceWx").isEmpty() ? "" : "img/qr-" + str(u, "userId") + ".png");
            return o;
        });
        s.on("GET", "api/v1/AppLive/GetAppSensitiveList", r -> {
            List<String> words = new ArrayList<>();
            for (JsonElement e : s.arr("sensitiveWords")) words.add(e.getAsString());
            return msg(String.join(",", words), "");
        });
        s.on("GET", "api/v1/AppLive/GetLiveSupervise", r -> {
            // supervision: counts a view of the stream
            JsonObject l = live(r.s("liveId").replace("live-", ""));
            if (l == null) return msg("", "");
            l.addProperty("views", num(l, "views") + 1);
            return msg("1", "");
        });
        s.on("GET", "api/v1/AppLive/GetOpenCloseSpecial", r -> {
            if (api.user(r.s("userId")) == null || live(r.s("instructorId")) == null) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("typeSpecial"));
            s.setRel("specials", on, r.s("userId"), r.s("instructorId"));
            return msg("1", on ? "已开启专项提醒" : "已关闭专项提醒");
        });
        s.on("GET", "api/v1/AppLive/GetChat", r -> {
            // room chat, type Live or Text: page 1 holds the newest lines, each page oldest first
            // (the screens show it as it comes and put older pages on top)
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("chats", "instructorId", r.s("instructorId"))) {
                if (str(c, "type").equalsIgnoreCase(r.s("type"))) l.add(chatRow(c));
            }
            newestFirst(l);
            JsonObject o = page(Api.els(l), r);
            JsonArray rows = new JsonArray();
            JsonArray got = o.getAsJsonArray("list");
            for (int i = got.size() - 1; i >= 0; i--) rows.add(got.get(i));
            o.add("list", rows);
            return o;
        });
        s.on("GET", "api/v1/AppLive/GetInstructorWriteLive", r -> {
            // the text room's own posts (by the instructor)
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("chats", "instructorId", r.s("instructorId"))) {
                if ("Text".equalsIgnoreCase(str(c, "type")) && str(c, "userId").equals(r.s("instructorId"))) l.add(chatRow(c));
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("POST", "api/v1/AppLive/GetIosSendChat", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || live(r.s("instructorId")) == null || r.s("msg").trim().isEmpty()) return msg("0", "发送失败");
            if (muted(r.s("userId"))) return msg("0", "你已被禁言");
            for (JsonElement w : s.arr("sensitiveWords")) if (r.s("msg").contains(w.getAsString())) return msg("0", "含有敏感词");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("chats"));
            c.addProperty("instructorId", r.s("instructorId"));
            c.addProperty("userId", r.s("userId"));
            c.addProperty("msg", r.s("msg"));
            c.addProperty("type", r.s("type"));
            c.addProperty("times", r.s("times"));
            c.addProperty("chatType", r.s("chatType"));
            c.addProperty("createTime", now());
            s.arr("chats").add(c);
            return msg("1", "发送成功");
        });
        s.on("GET", "api/v1/AppLive/GetUpdateVisitQuantity", r -> {
            JsonObject l = live(r.s("instructorId"));
            if (l == null) return msg("0", "直播间不存在");
            l.addProperty("visitQuantity", Math.max(0, r.i("counts", (int) num(l, "visitQuantity"))));
            return msg("1", "");
        });
        s.on("GET", "api/v1/AppLive/GetSendGift", r -> {
            // "0" = sent (the screens read it so), "1" = failed
            JsonObject u = api.user(r.s("userId"));
            // type "Video" names a video (the older video page sends its video id): the gift goes to its teacher
            JsonObject video = "Video".equals(r.s("type")) ? s.find("videos", "videoId", r.s("instructorId")) : null;
            JsonObject to = api.user(video != null ? str(video, "instructorId") : r.s("instructorId"));
            JsonObject g = s.find("gifts", "id", r.s("giftId"));
            int n = Math.max(1, r.i("counts", 1));
            if (u == null || to == null || g == null || u == to) return msg("1", "赠送失败");
            if (!more.pay(u, to, num(g, "price") * n, r.s("recordMsg").isEmpty() ? "送礼物" : r.s("recordMsg"))) return msg("1", "金币不足");
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", str(u, "userId"));
            rec.addProperty("instructorId", str(to, "userId"));
            rec.addProperty("giftId", str(g, "id"));
            rec.addProperty("counts", n);
            rec.addProperty("gold", num(g, "price") * n);
            rec.addProperty("type", r.s("type"));
            rec.addProperty("createTime", now());
            s.arr("giftRecords").add(rec);
            s.ledger(u, "integral", num(g, "integral") * n, "送礼物");
            return msg("0", "赠送成功");
        });
        s.on("GET", "api/v1/AppLive/GetVideoRanking", r -> {
            // contribution ranking of a room: gold given, most first
            Map<String, Double> sum = new HashMap<>();
            for (JsonObject rec : s.where("giftRecords", "instructorId", r.s("instructorId"))) {
                sum.merge(str(rec, "userId"), num(rec, "gold"), Double::sum);
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(sum.entrySet());
            ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Double> e : ranked) {
                JsonObject u = api.user(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("ranking", l.size() + 1);
                o.addProperty("userId", e.getKey());
                o.addProperty("gold", ApiMore.trim(e.getValue()));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("grade", String.valueOf((int) num(u, "grade")));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("POST", "api/v1/AppOther/GetQDComplaint", r -> {
            if (api.user(r.s("userId")) == null) return msg("0", "请先登录");
            if (r.s("msg").trim().isEmpty()) return msg("0", "请填写举报理由");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("complaints"));
            for (String k : new String[]{"userId", "msg", "informerId", "variety", "varietyId", "imgUrl"}) c.addProperty(k, r.s(k));
            c.addProperty("createTime", now());
            s.arr("complaints").add(c);
            return msg("1", "举报成功，我们会尽快处理");
        });
        s.on("GET", "api/v1/AppMoneyManagement/GetAppRiskTest", r -> {
            JsonObject o = page(Api.els(s.list("riskQuestions")), r);
            o.addProperty("questionCount", String.valueOf(s.arr("riskQuestions").size()));
            return o;
        });
        s.on("GET", "api/v1/AppMoneyManagement/GetSubmitAnswer", r -> {
            // A=1 ... E=5 points per answer; the sum picks the risk level
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            int score = 0;
            int answered = 0;
            for (String a : r.s("answer").split(",")) {
                a = a.trim();
                if (a.length() == 1 && a.charAt(0) >= 'A' && a.charAt(0) <= 'E') {
                    score += a.charAt(0) - 'A' + 1;
                    answered++;
                }
            }
            if (answered < s.arr("riskQuestions").size()) return msg("0", "请完成全部题目");
            JsonObject level = null;
            for (JsonObject lv : s.list("riskLevels")) if (score >= num(lv, "minScore")) level = lv;
            u.addProperty("riskResult", str(level, "name"));
            JsonObject o = msg("1", str(level, "advice"));
            o.addProperty("describe", "你的风险承受能力为：" + str(level, "name"));
            return o;
        });
    }
}
