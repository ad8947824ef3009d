// Stand-in for the app's REST API: expert pages, account (gold, points, records, charge, withdraw), sign-in and tasks, profile, collections, applications, uploads.
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;
import static com.lornerix.wealth.server.StandInServer.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lornerix.wealth.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ApiUser {
    private final StandInServer s;
    private final Api api;
    private final ApiMore more;

    ApiUser(StandInServer s, Api api, ApiMore more) {
        this.s = s;
        this.api = api;
        this.more = more;
    }

    static boolean genius(JsonObject u) {
        return "4".equals(str(u, "identityType")) || "6".equals(str(u, "identityType"));
    }

    /** Consecutive sign-in days ending today (or yesterday when not signed today). */
    int signDays(String userId) {
        long day = 24L * 3600 * 1000;
        long t = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!s.rel("signs", userId, f.format(new Date(t)))) t -= day;
        int n = 0;
        while (s.rel("signs", userId, f.format(new Date(t)))) {
            n++;
            t -= day;
        }
        return n;
    }

    int doneToday(String userId, String type) {
        return doneToday(s, userId, type);
    }

    static int doneToday(StandInServer s, String userId, String type) {
        int n = 0;
        for (String d : s.related("taskDone", 0, userId, 2)) if (d.startsWith(today() + "#" + type + "#")) n++;
        return n;
    }

    /** The task timer of a detail reply: the daily task's minutes, and getTask once today's need is met. */
    static void taskTimer(StandInServer s, JsonObject o, String userId, String type) {
        JsonObject t = s.find("tasks", "type", type);
        o.addProperty("getTask", userId.isEmpty() || doneToday(s, userId, type) >= (int) num(t, "times"));
        o.addProperty("taskTime", str(t, "minutes"));
    }

    /** A daily task's state for today: "2" still to do, "0" done and its award not claimed, "1" claimed. */
    String taskState(String userId, JsonObject task) {
        if (doneToday(userId, str(task, "type")) < (int) num(task, "times")) return "2";
        return s.rel("taskClaims", userId, str(task, "type"), today()) ? "1" : "0";
    }

    void register() {
        // ---- expert page
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusCentre", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            if (u == null) return msg("0", "用户不存在");
            String id = str(u, "userId");
            JsonObject o = new JsonObject();
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("instructorId", id);
            o.addProperty("introduction", str(u, "introduction"));
            o.addProperty("identityType", str(u, "identityType"));
            o.addProperty("concern", api.follows(r.s("userId"), id));
            // the page shows concernCount as his fans (a follow adds one) and concernedCount as those he follows
            o.addProperty("concernCount", s.count("follows", 1, id));
            o.addProperty("concernedCount", s.count("follows", 0, id));
            o.addProperty("amount", num(u, "questionPrice"));
            return o;
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusDetails", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            if (u == null) return msg("0", "用户不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"petName", "headPortrait", "address", "sexuality", "label", "territory", "identityType"}) o.addProperty(k, str(u, k));
            o.addProperty("verification", genius(u) || "5".equals(str(u, "identityType")));
            o.addProperty("currentIdentity", Api.identityName(str(u, "identityType")));
            return o;
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusCentreLive", r -> {
            JsonObject l = s.find("lives", "instructorId", r.s("instructorId"));
            JsonObject u = api.user(r.s("instructorId"));
            JsonObject o = new JsonObject();
            o.addProperty("roomStatus", l != null && "直播中".equals(str(l, "roomStatus")) ? "1" : "0");
            o.addProperty("roomType", l == null ? "" : str(l, "liveType"));
            o.addProperty("studioTheme", str(l, "studioTheme"));
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("typeName", l == null ? "" : str(api.typeOf(str(l, "typeId")), "sysTypeName"));
            o.addProperty("createTime", str(l, "createTime"));
            o.addProperty("instructorId", r.s("instructorId"));
            o.addProperty("imgUrl", str(l, "liveImg"));
            return o;
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusCentreCourse", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("albums", "instructorId", r.s("instructorId"))) {
                JsonObject u = api.user(str(a, "instructorId"));
                JsonObject o = new JsonObject();
                String id = str(a, "albumId");
                o.addProperty("id", id);
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", id).size()));
                o.addProperty("price", num(a, "price"));
                o.addProperty("videoImg", str(a, "albumImg"));
                o.addProperty("lookColour", !r.s("userId").isEmpty() && s.rel("reads", r.s("userId"), "2", id));
                o.addProperty("createTime", str(a, "createTime"));
                o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
                o.addProperty("albumName", str(a, "title"));
                o.addProperty("albumSummary", str(a, "summary"));
                // the course list shows the row under lessonTitle / lessonDescribe
                o.addProperty("lessonTitle", str(a, "title"));
                o.addProperty("lessonDescribe", str(a, "summary"));
                o.addProperty("lessonImg", str(a, "albumImg"));
                o.addProperty("types", "2");
                o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
                l.add(o);
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusCentreMatch", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : s.where("matchEntries", "userId", r.s("instructorId"))) {
                JsonObject g = s.find("games", "activityId", str(e, "activityId"));
                JsonObject o = new JsonObject();
                o.addProperty("activityId", str(e, "activityId"));
                o.addProperty("activityName", str(g, "title"));
                o.addProperty("typeName", str(api.typeOf(str(g, "typeId")), "sysTypeName"));
                o.addProperty("ranking", str(e, "ranking"));
                o.addProperty("totalRevenue", str(e, "totalRevenue"));
                o.addProperty("totalAssets", str(e, "totalAssets"));
                o.addProperty("thsUserId", str(e, "accountId"));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetGeniusCentreMicroStrategy", r -> microList(r.s("instructorId"), r));
        s.on("GET", "api/v1/AppUserInfo/GetMyMicroStrategy", r -> microList(r.s("userId"), r));

        // ---- gold and points
        s.on("GET", "api/v1/AppUserInfo/GetWithdrawRecord", r -> {
            // type 1 points records, else gold records; createTime "yyyy/M" picks a month
            String account = "1".equals(r.s("type")) ? "integral" : "gold";
            String month = "";
            String[] ym = r.s("createTime").split("/");
            if (ym.length == 2) month = ym[0] + "-" + (ym[1].length() == 1 ? "0" + ym[1] : ym[1]);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where(account + "Log", "userId", r.s("userId"))) {
                if (!month.isEmpty() && !str(x, "createTime").startsWith(month)) continue;
                JsonObject o = new JsonObject();
                double amount = num(x, "amount");
                // the app reads the kind from stateType: "充值", "金币提现" (pending: playInDetail "提现中"), else the reason
                String reason = str(x, "reason");
                o.addProperty("stateType", account.equals("gold") && reason.equals("提现") ? "金币提现" : reason);
                o.addProperty("money", (amount >= 0 ? "+" : "") + ApiMore.trim(amount));
                o.addProperty("integralScore", (amount >= 0 ? "+" : "") + ApiMore.trim(amount));
                o.addProperty("playInDetail", reason.equals("提现") ? "提现中" : reason);
                o.addProperty("createTime", str(x, "createTime"));
                l.add(o);
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppUserInfo/GetAliPaySignString", r -> {
            // an order is created unpaid; only a paid order can be credited (GetZFBAdd)
            if (r.d("price") <= 0) return msg("0", "金额不正确");
            JsonObject order = new JsonObject();
            String no = "W" + s.nextId("orders");
            order.addProperty("outTradeNo", no);
            order.addProperty("price", r.d("price"));
            order.addProperty("description", r.s("description"));
            order.addProperty("type", r.s("Type"));
            order.addProperty("paid", false);
            order.addProperty("credited", false);
            order.addProperty("createTime", now());
            s.arr("orders").add(order);
            JsonObject o = msg("1", "");
            // The OrderString built here holds only out_trade_no, total_amount and subject, with
            // no app_id, method, biz_content, timestamp or sign, whereas the Alipay app payment
            // SDK expects a fully signed order string, so a real Alipay client cannot start a
            // payment with it.
            o.addProperty("OrderString", "out_trade_no=" + no + "&total_amount=" + ApiMore.trim(r.d("price")) + "&subject=" + r.s("description"));
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetZFBAdd", r -> {
            JsonObject order = s.find("orders", "outTradeNo", r.s("out_trade_no"));
            JsonObject u = api.user(r.s("userId"));
            if (order == null || u == null) return msg("0", "订单不存在");
            if (!order.get("paid").getAsBoolean()) return msg("0", "订单未支付");
            if (order.get("credited").getAsBoolean()) return msg("0", "订单已入账");
            order.addProperty("credited", true);
            s.ledger(u, "gold", num(order, "price") * num(s.db.getAsJsonObject("texts"), "goldPerYuan"), "充值");
            return msg("1", "充值成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetWithdraw", r -> {
            // what can be withdrawn: earned gold (answers, tips, sales, commission)
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            JsonObject o = msg("1", "");
            o.addProperty("balance", ApiMore.trim(num(u, "gold")));
            o.addProperty("money", ApiMore.trim(num(u, "gold") / num(s.db.getAsJsonObject("texts"), "goldPerYuan")));
            // WithdrawalActivity reads the limit, in gold, from withdrawMoney
            o.addProperty("withdrawMoney", ApiMore.trim(num(u, "gold")));
            return o;
        });
        s.on("GET", "appEmbedPage/invitation.html", r -> {
            // the invite page: the inviter's link, handed to the app's share bridge (control.share)
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return StandInServer.html("邀请有礼", "<p>请先登录</p>");
            if (str(u, "shareCode").isEmpty()) u.addProperty("shareCode", "jxbu" + str(u, "userId"));
            JsonObject card = new JsonObject();
            card.addProperty("title", str(u, "petName") + "邀请你一起学理财");
            card.addProperty("subtitle", "邀请码 " + str(u, "shareCode"));
            card.addProperty("jumpLink", s.baseUrl() + "share/invite/" + str(u, "userId") + ".html");
            card.addProperty("img", str(u, "headPortrait"));
            String json = card.toString().replace("\"", "'");
            return StandInServer.html("邀请有礼", "<p>" + str(u, "petName") + " 的邀请码：" + str(u, "shareCode") + "</p>"
                    + "<button onclick=\"control.share(&quot;" + json.replace("&", "&amp;") + "&quot;)\">邀请好友</button>");
        });
        s.on("GET", "api/v1/AppUserInfo/GetIsAccredit", r -> {
            JsonObject u = api.user(r.s("userId"));
            return u != null && (u.get("wx").getAsBoolean() || u.get("aliPay").getAsBoolean()) ? msg("1", "已授权") : msg("0", "未授权");
        });
        s.on("GET", "api/v1/AppUserInfo/GetAliPayAccredit", r -> {
            JsonObject o = msg("1", "");
            o.addProperty("OrderString", "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + s.nextId("auth"));
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAccredit", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || r.s("alipayUserId").isEmpty()) return msg("0", "绑定失败");
            u.addProperty("aliPay", true);
            u.addProperty("alipayUserId", r.s("alipayUserId"));
            return msg("1", "绑定成功");
        });
        s.on("POST", "api/v1/AppUserInfo/GetAppWxAccredit", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || r.s("openId").isEmpty()) return msg("0", "绑定失败");
            u.addProperty("wx", true);
            u.addProperty("openId", r.s("openId"));
            return msg("1", "绑定成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetWxUnBind", r -> unbind(r, "wx"));
        s.on("GET", "api/v1/AppUserInfo/GetZfbUnBing", r -> unbind(r, "aliPay"));
        s.on("GET", "api/v1/AppUserInfo/GetAppQDUserWithdrawal", r -> {
            JsonObject u = api.user(r.s("userId"));
            double amount = r.d("withdrawalAmount");
            double rate = num(s.db.getAsJsonObject("texts"), "goldPerYuan");
            if (u == null || amount <= 0) return msg("0", "提现金额不正确");
            String way = r.s("withdrawalType");
            boolean bound = way.toLowerCase().contains("wechat") || way.equals("1") ? u.get("wx").getAsBoolean() : u.get("aliPay").getAsBoolean();
            if (!bound) return msg("0", "请先绑定提现账户");
            if (num(u, "gold") < amount * rate) return msg("0", "可提现金额不足");
            s.ledger(u, "gold", -amount * rate, "提现");
            JsonObject w = new JsonObject();
            w.addProperty("userId", str(u, "userId"));
            w.addProperty("amount", amount);
            w.addProperty("way", way);
            w.addProperty("state", "处理中");
            w.addProperty("createTime", now());
            s.arr("withdrawals").add(w);
            return msg("1", "提现申请已提交");
        });

        // ---- sign-in and tasks
        s.on("GET", "api/v1/AppHome/GetQDAppSign", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            if (!s.setRel("signs", true, str(u, "userId"), today())) {
                // signed already today: no points
                JsonObject o = msg("2", "今天已经签到过了");
                o.addProperty("days", String.valueOf(signDays(str(u, "userId"))));
                o.addProperty("giftType", "0");
                return o;
            }
            int days = signDays(str(u, "userId"));
            int points = Math.min(days, 7) * (int) num(s.db.getAsJsonObject("texts"), "signPoints");
            s.ledger(u, "integral", points, "签到第" + days + "天");
            // textMsg: the amount, typeName its unit ("签到成功+N积分")
            JsonObject o = msg("1", String.valueOf(points));
            o.addProperty("days", String.valueOf(days));
            // giftType: the points given ("签到成功获得N积分")
            o.addProperty("giftType", String.valueOf(points));
            o.addProperty("typeID", "");
            o.addProperty("typeName", "积分");
            return o;
        });
        s.on("GET", "api/v1/AppHome/GetSignDay", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("day", String.valueOf(signDays(r.s("userId"))));
            o.addProperty("sign", s.rel("signs", r.s("userId"), today()));
            return o;
        });
        s.on("GET", "api/v1/AppHome/GetSignRegulation", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("signRegulation", str(s.db.getAsJsonObject("texts"), "signRegulation"));
            o.addProperty("createTime", now());
            return o;
        });
        s.on("GET", "api/v1/AppHome/GetAppEveryTask", r -> {
            // type 1: the daily tasks; isFinish: 2 still to do, 0 done (award to claim), 1 claimed
            JsonArray list = new JsonArray();
            for (JsonObject t : s.list("tasks")) {
                if ("1".equals(r.s("type")) && !"every".equals(str(t, "kind"))) continue;
                int done = doneToday(r.s("userId"), str(t, "type"));
                JsonObject o = new JsonObject();
                o.addProperty("type", str(t, "type"));
                o.addProperty("title", str(t, "name"));
                o.addProperty("award", (int) num(t, "integral") + "积分");
                o.addProperty("msg", "每日" + (int) num(t, "times") + "次，已完成" + Math.min(done, (int) num(t, "times")) + "次");
                o.addProperty("imgUrl", "img/task-" + str(t, "type") + ".png");
                o.addProperty("isFinish", taskState(r.s("userId"), t));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("GET", "api/v1/AppHome/GetAppExtraAward", r -> {
            // once a day, when every daily task's award is claimed
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            for (JsonObject t : s.list("tasks")) if (!"1".equals(taskState(str(u, "userId"), t))) return msg("0", "还有任务未完成");
            if (!s.setRel("extraAwards", true, str(u, "userId"), today())) return msg("0", "今日额外奖励已领取");
            int points = (int) num(s.db.getAsJsonObject("texts"), "extraPoints");
            s.ledger(u, "integral", points, "每日任务全部完成");
            return msg("1", "额外奖励 +" + points + "积分");
        });
        s.on("GET", "api/v1/AppHome/GetAppNewbieTaskByUserId", r -> {
            // the newbie task: following the official account, checked once
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            return s.rel("newbieDone", str(u, "userId")) ? msg("1", "已完成") : msg("0", "未完成");
        });
        s.on("GET", "api/v1/AppHome/GetAppNewbieTaskReceiveAwardByUserId", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || !s.rel("newbieDone", str(u, "userId"))) return msg("0", "任务未完成");
            if (!s.setRel("newbieAwarded", true, str(u, "userId"))) return msg("0", "奖励已领取");
            s.ledger(u, "integral", num(s.db.getAsJsonObject("texts"), "newbiePoints"), "新手任务");
            return msg("1", "领取成功");
        });
        s.on("GET", "api/v1/AppHome/GetAppNewbieTaskQrImageByUserId", r -> {
            JsonObject o = msg("1", "");
            o.addProperty("wxName", str(s.db.getAsJsonObject("texts"), "officialAccount"));
            o.addProperty("wxQRCode", "img/official-qr-" + r.s("userId") + ".png");
            o.addProperty("url", "img/official-qr-" + r.s("userId") + ".png");
            return o;
        });

        // ---- profile and security
        s.on("POST", "api/v1/AppUserInfo/GetUerInfoEdit", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            if (r.p.containsKey("petName") && r.s("petName").trim().isEmpty()) return msg("0", "昵称不能为空");
            for (String k : new String[]{"petName", "headPortrait", "address", "cardImg", "currentIdentity", "label"}) {
                if (r.p.containsKey(k) && !r.s(k).isEmpty()) u.addProperty(k, r.s(k));
            }
            if (!r.s("territory").isEmpty()) {
                // territory: the chosen type ids; the names are kept beside them
                List<String> names = new ArrayList<>();
                for (String id : r.s("territory").split(",")) {
                    JsonObject t = api.typeOf(id.trim());
                    if (t == null) return msg("0", "擅长领域不存在");
                    names.add(str(t, "sysTypeName"));
                }
                u.addProperty("territoryId", r.s("territory"));
                u.addProperty("territory", String.join(",", names));
            }
            return msg("1", "修改成功");
        });
        // ---- the install package named by appVersion.downloadUrl: an unsigned zip, so the app's signature check refuses it
        s.onPrefix("app/", r -> {
            JsonObject v = s.db.getAsJsonObject("appVersion");
            if (!r.path.equals(str(v, "downloadUrl"))) return new StandInServer.Reply(404, "text/plain", new byte[0]);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(String.valueOf((int) num(v, "version")).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new StandInServer.Reply(200, "application/vnd.android.package-archive", out.toByteArray());
        });

        // ---- the system-message switch (msg "1" on, "0" off)
        s.on("GET", "api/v1/AppUserInfo/GetUserMessage", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            boolean on = !u.has("systemMsg") || u.get("systemMsg").getAsBoolean();
            return on ? msg("1", "已开启") : msg("0", "已关闭");
        });
        s.on("GET", "api/v1/AppUserInfo/GetMessageRemind", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            if (!"1".equals(r.s("type")) && !"0".equals(r.s("type"))) return msg("0", "设置失败");
            u.addProperty("systemMsg", "1".equals(r.s("type")));
            return msg("1", "1".equals(r.s("type")) ? "已开启" : "已关闭");
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppMail", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || !r.s("mailBox").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return msg("0", "邮箱格式不正确");
            String code = s.code(6);
            s.smsCodes.put(r.s("mailBox"), code);
            s.log.println("[mail] to " + r.s("mailBox") + ": 验证码 " + code);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"petName", "headPortrait", "address", "sexuality", "label", "territory", "identityType"}) o.addProperty(k, str(u, k));
            o.addProperty("msg", "1");
            o.addProperty("textMsg", "验证码已发送");
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetMailBox", r -> {
            JsonObject u = api.user(r.s("userId"));
            String sent = s.smsCodes.get(r.s("mailBox"));
            if (u == null || sent == null || !sent.equals(r.s("code"))) return msg("0", "验证码不正确");
            s.smsCodes.remove(r.s("mailBox"));
            u.addProperty("email", r.s("mailBox"));
            return msg("1", "绑定成功");
        });
        s.on("POST", "api/v1/AppOther/GetUserFeedback", r -> {
            if (r.s("msg").trim().isEmpty()) return msg("0", "请填写反馈内容");
            JsonObject f = new JsonObject();
            for (String k : new String[]{"userId", "msg", "phoneNumber", "imgUrl"}) f.addProperty(k, r.s(k));
            f.addProperty("createTime", now());
            s.arr("feedback").add(f);
            return msg("1", "感谢你的反馈");
        });
        s.on("GET", "api/v1/AppUserInfo/GetUserLabel", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("defaultLabel", str(s.db.getAsJsonObject("texts"), "defaultLabels"));
            o.addProperty("label", str(u, "label"));
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAddUserLabel", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            if (r.s("msg").split(",").length > 5) return msg("0", "最多选择5个标签");
            u.addProperty("label", r.s("msg"));
            return msg("1", "保存成功");
        });

        // ---- collections and purchases (type 1 articles, 0 courses)
        s.on("GET", "api/v1/AppUserInfo/GetCollectingArticle", r -> ownedList(s.related("collects", 0, r.s("userId"), 1), s.related("collects", 0, r.s("userId"), 2), r));
        s.on("GET", "api/v1/AppUserInfo/GetAppMyBuy", r -> {
            List<String> kinds = new ArrayList<>();
            for (String k : s.related("buys", 0, r.s("userId"), 1)) kinds.add("article".equals(k) ? "1" : "0");
            return ownedList(kinds, s.related("buys", 0, r.s("userId"), 2), r);
        });

        // ---- applications (expert / agent)
        s.on("POST", "api/v1/AppEnterApplication/GetGeniusApply", r -> apply(r, "genius"));
        s.on("POST", "api/v1/AppEnterApplication/GetinvestmentAgent", r -> apply(r, "economics"));

        // ---- uploads (multipart "file"): stored here, served back under upload/
        s.on("POST", "api/v1/AppOther/GetUploadingImage", r -> upload(r));
        s.on("POST", "api/v1/AppOther/GetUploadingFile", r -> upload(r));
    }

    JsonObject unbind(Req r, String key) {
        JsonObject u = api.user(r.s("userId"));
        if (u == null || !u.get(key).getAsBoolean()) return msg("0", "未绑定");
        u.addProperty(key, false);
        return msg("1", "解绑成功");
    }

    JsonObject microList(String userId, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.where("micro", "userId", userId)) {
            JsonObject o = api.microRow(m, r.s("userId"));
            l.add(o);
        }
        newestFirst(l);
        return page(Api.els(l), r);
    }

    /** Rows for collected or bought items (CollectionBean). */
    JsonObject ownedList(List<String> kinds, List<String> ids, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (!kinds.get(i).equals(r.s("type"))) continue;
            JsonObject o = new JsonObject();
            if ("1".equals(kinds.get(i))) {
                JsonObject a = more.article(ids.get(i));
                if (a == null) continue;
                JsonObject u = api.user(str(a, "instructorId"));
                o.addProperty("contentId", str(a, "contentId"));
                o.addProperty("title", str(a, "title"));
                o.addProperty("articleImg", str(a, "articleImg"));
                o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
                o.addProperty("price", ApiMore.trim(num(a, "price")));
                o.addProperty("articlePrice", (int) num(a, "price"));
                o.addProperty("createTime", str(a, "createTime"));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("soldOut", a.has("soldOut") && a.get("soldOut").getAsBoolean());
            } else {
                JsonObject a = s.find("albums", "albumId", ids.get(i));
                if (a == null) continue;
                JsonObject u = api.user(str(a, "instructorId"));
                o.addProperty("contentId", str(a, "albumId"));
                o.addProperty("lessonTitle", str(a, "title"));
                o.addProperty("title", str(a, "title"));
                o.addProperty("lessonDescribe", str(a, "summary"));
                o.addProperty("lessonImg", str(a, "albumImg"));
                o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", str(a, "albumId")).size()));
                o.addProperty("price", ApiMore.trim(num(a, "price")));
                o.addProperty("createTime", str(a, "createTime"));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("soldOut", a.has("soldOut") && a.get("soldOut").getAsBoolean());
            }
            l.add(o);
        }
        return page(Api.els(l), r);
    }

    /** An application to become an expert (genius) or agent (economics): pending ("0") until reviewed. */
    JsonObject apply(Req r, String kind) {
        JsonObject u = api.user(r.s("userId"));
        if (u == null) return msg("0", "请先登录");
        if (r.s("trueName").trim().isEmpty() || r.s("phoneNumber").trim().isEmpty()) return msg("0", "请填写完整信息");
        for (JsonObject a : s.where("applications", "userId", str(u, "userId"))) {
            if (kind.equals(str(a, "kind")) && !"2".equals(str(a, "state"))) return msg("0", "已提交过申请");
        }
        JsonObject info = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.p.entrySet()) info.addProperty(e.getKey(), e.getValue());
        JsonObject a = new JsonObject();
        a.addProperty("userId", str(u, "userId"));
        a.addProperty("kind", kind);
        a.addProperty("state", "0");
        a.addProperty("organization", r.s("organization"));
        a.add("info", info);
        a.addProperty("createTime", now());
        s.arr("applications").add(a);
        return msg("1", "提交成功，请等待审核");
    }

    JsonObject upload(Req r) {
        byte[][] file = StandInServer.multipartFile(r);
        if (file == null || file[1].length == 0) return msg("0", "上传失败");
        String name = new String(file[0], StandardCharsets.UTF_8);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        String path = "upload/" + s.nextId("uploads") + ext;
        s.uploads.put(path, file[1]);
        JsonObject o = msg("1", "上传成功");
        o.addProperty("imgUrl", path);
        o.addProperty("url", path);
        o.addProperty("fileUrl", path);
        return o;
    }
}
