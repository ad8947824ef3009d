// Stand-in for the app's REST API: trading contests (sign-up, ranking, votes, trades, message board) and the experts' contest comments.
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornerix.wealth.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ApiMatch {
    private final StandInServer s;
    private final Api api;

    ApiMatch(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    JsonObject game(String id) {
        return s.find("games", "activityId", id);
    }

    static double pct(JsonObject e) {
        try {
            return Double.parseDouble(str(e, "totalRevenue").replace("%", ""));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** Entries of a contest, best revenue first, with their rank. */
    List<JsonObject> ranked(String activityId) {
        List<JsonObject> l = new ArrayList<>(s.where("matchEntries", "activityId", activityId));
        l.sort((a, b) -> Double.compare(pct(b), pct(a)));
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("ranking", String.valueOf(i + 1));
        return l;
    }

    JsonObject rankRow(JsonObject e, String viewer) {
        JsonObject u = api.user(str(e, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("ID", str(e, "ranking"));
        o.addProperty("revenue", str(e, "totalRevenue"));
        o.addProperty("name", str(u, "petName"));
        o.addProperty("head", str(u, "headPortrait"));
        o.addProperty("property", str(e, "totalAssets"));
        o.addProperty("userId", str(e, "userId"));
        o.addProperty("thxUserId", str(e, "accountId"));
        o.addProperty("popularityValues", String.valueOf(votes(e)));
        o.addProperty("bonus", str(e, "bonus"));
        o.addProperty("isGuess", viewer.isEmpty() ? 0 : s.rel("matchVotes", str(e, "activityId"), viewer, str(e, "userId")) ? 1 : votedIn(str(e, "activityId"), viewer) ? 2 : 0);
        return o;
    }

    /** The votes the entry's player got in the entry's contest. */
    int votes(JsonObject e) {
        return Collections.frequency(s.related("matchVotes", 0, str(e, "activityId"), 2), str(e, "userId"));
    }

    boolean votedIn(String activityId, String user) {
        for (String v : s.related("matchVotes", 0, activityId, 1)) if (v.equals(user)) return true;
        return false;
    }

    /** State of a contest now: 0 not open, 1 sign-up, 2 running, 4 ended. */
    static String state(JsonObject g) {
        String today = StandInServer.today();
        if (today.compareTo(str(g, "applyStart")) < 0) return "0";
        if (today.compareTo(str(g, "matchStart")) < 0) return "1";
        if (today.compareTo(str(g, "matchEnd")) <= 0) return "2";
        return "4";
    }

    void register() {
        s.on("GET", "api/v1/AppMatch/GetActivityType", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : s.list("brokers")) {
                JsonObject o = new JsonObject();
                o.addProperty("TypeName", str(b, "name"));
                o.addProperty("TypeID", str(b, "id"));
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetActivity", r -> {
            // the contest open now (the newest one)
            List<JsonObject> l = s.list("games");
            newestFirst(l);
            JsonObject o = new JsonObject();
            o.addProperty("activityId", l.isEmpty() ? "" : str(l.get(0), "activityId"));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetActivityName", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : s.where("games", "brokerId", r.s("typeId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("issue", str(g, "issue"));
                o.addProperty("issueNmae", str(g, "title"));
                o.addProperty("isSelect", false);
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetActivityId", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject g : s.where("games", "brokerId", r.s("typeId"))) {
                if (str(g, "issue").equals(r.s("issue"))) o.addProperty("activityId", str(g, "activityId"));
            }
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetActivityTimes", r -> {
            JsonObject g = game(r.s("activityId"));
            if (g == null) return msg("0", "比赛不存在");
            JsonObject o = new JsonObject();
            o.addProperty("issue", str(g, "issue"));
            o.addProperty("statet", state(g));
            o.addProperty("matchTime", str(g, "matchStart") + " 至 " + str(g, "matchEnd"));
            boolean in = false;
            for (JsonObject e : s.where("matchEntries", "activityId", str(g, "activityId"))) in |= str(e, "userId").equals(r.s("userId"));
            o.addProperty("isApply", in ? "1" : "0");
            o.addProperty("typeName", str(s.find("brokers", "id", str(g, "brokerId")), "name"));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetActivityText", r -> {
            JsonObject g = game(r.s("activityId"));
            if (g == null) return msg("0", "比赛不存在");
            JsonObject o = new JsonObject();
            o.addProperty("ID", str(g, "activityId"));
            List<JsonObject> l = ranked(str(g, "activityId"));
            o.addProperty("numberOne", String.valueOf(l.size()));
            o.addProperty("numberTwo", str(g, "prize"));
            o.addProperty("numberThree", str(g, "title"));
            o.addProperty("numberFour", str(s.find("brokers", "id", str(g, "brokerId")), "name"));
            for (String k : new String[]{"activityIntroduction", "entryInformation", "competitionRules", "ratingRules", "specialExplain"}) o.addProperty(k, str(g, k));
            o.addProperty("applyTime", str(g, "applyStart") + " 至 " + str(g, "matchStart"));
            o.addProperty("matchTime", str(g, "matchStart") + " 至 " + str(g, "matchEnd"));
            o.addProperty("winTime", str(g, "matchEnd"));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetPhoneMatchSms", r -> {
            if (!r.s("phone").matches("1\\d{10}")) return msg("0", "手机号格式不正确");
            String code = s.code(6);
            s.sms(r.s("phone"), "比赛报名验证码 " + code, code);
            return msg("1", "短信发送成功");
        });
        s.on("GET", "api/v1/AppMatch/GetFindpwdSms", r -> {
            // sign-up, answered as HomeStockGameActivity reads it: 2 signed up, 0 already signed up,
            // 3 the phone is already signed up, 1 failed (unknown contest or user, closed, wrong code)
            JsonObject g = game(r.s("activityId"));
            JsonObject u = api.user(r.s("userId"));
            if (g == null || u == null) return msg("1", "报名失败");
            for (JsonObject e : s.where("matchEntries", "activityId", str(g, "activityId"))) {
                if (str(e, "userId").equals(str(u, "userId"))) return msg("0", "已经报名了");
                if (str(e, "phone").equals(r.s("phone"))) return msg("3", "该手机号已报名");
            }
            if (!"1".equals(state(g)) && !"2".equals(state(g))) return msg("1", "不在报名时间内");
            String sent = s.smsCodes.get(r.s("phone"));
            if (sent == null || !sent.equals(r.s("code"))) return msg("1", "验证码不正确");
            s.smsCodes.remove(r.s("phone"));
            JsonObject e = new JsonObject();
            e.addProperty("activityId", str(g, "activityId"));
            e.addProperty("userId", str(u, "userId"));
            e.addProperty("phone", r.s("phone"));
            e.addProperty("accountId", "A" + s.nextId("matchAccounts"));
            e.addProperty("totalRevenue", "0.00%");
            e.addProperty("totalAssets", str(g, "startAssets"));
            e.addProperty("bonus", "");
            s.arr("matchEntries").add(e);
            return msg("2", "报名成功");
        });
        s.on("GET", "api/v1/AppMatch/GetCrunchies", r -> {
            // the boards of the rank page: returns and popularity once someone has entered, and the message board
            JsonArray a = new JsonArray();
            if (!ranked(r.s("activityId")).isEmpty()) {
                a.add("收益排行");
                a.add("人气排行");
            }
            if (game(r.s("activityId")) != null) a.add("留言板");
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetMatchinfos", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : ranked(r.s("activityId"))) rows.add(rankRow(e, ""));
            // type 1 is the popularity board: most votes first
            if ("1".equals(r.s("type"))) rows.sort((a, b) -> Integer.parseInt(str(b, "popularityValues")) - Integer.parseInt(str(a, "popularityValues")));
            JsonObject o = page(Api.els(rows), r);
            o.add("lists", o.get("list"));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetMatchinfoList", r -> {
            // whom the user voted for in this contest
            JsonObject o = new JsonObject();
            List<String> voted = s.related("matchVotes", 0, r.s("activityId"), 1);
            int i = voted.indexOf(r.s("userId"));
            o.addProperty("type", i >= 0 ? "true" : "false");
            o.addProperty("userId", i >= 0 ? s.related("matchVotes", 0, r.s("activityId"), 2).get(i) : "");
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetSupportClick", r -> {
            // one vote per user per contest: 1 ok, 2 already voted, 3 closed
            JsonObject g = game(r.s("activityId"));
            if (g == null || api.user(r.s("userid")) == null) return msg("0", "投票失败");
            if ("4".equals(state(g))) return msg("3", "投票时间已经截止");
            if (votedIn(str(g, "activityId"), r.s("userid"))) return msg("2", "已经投过票了");
            s.setRel("matchVotes", true, str(g, "activityId"), r.s("userid"), r.s("matchUserid"));
            return msg("1", "投票成功");
        });
        s.on("GET", "api/v1/AppMatch/GetAppMatchUserInfo", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject e : ranked(r.s("ActivityId"))) {
                if (!str(e, "userId").equals(r.s("UserId"))) continue;
                o.addProperty("pm", str(e, "ranking"));
                o.addProperty("userName", str(api.user(str(e, "userId")), "petName"));
                o.addProperty("zyll1", str(e, "totalRevenue"));
                o.addProperty("yyll", str(e, "monthRevenue"));
                o.addProperty("zyll2", str(e, "weekRevenue"));
                o.addProperty("ryll", str(e, "dayRevenue"));
                o.addProperty("zzc", str(e, "totalAssets"));
                o.addProperty("userid", str(e, "userId"));
                o.addProperty("PopularityValues", String.valueOf(votes(e)));
                o.addProperty("ThxUserId", str(e, "accountId"));
                o.addProperty("isMe", "1");
            }
            // not a player: a failed reply, on which the boards hide their card
            if (o.size() == 0) return new StandInServer.Reply(404, "text/plain; charset=utf-8", "未参赛".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetDiscussidinfo", r -> {
            for (JsonObject e : ranked(r.s("activityId"))) {
                if (!str(e, "userId").equals(r.s("userId"))) continue;
                JsonObject u = api.user(str(e, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("Ranking", str(e, "ranking"));
                o.addProperty("Property", str(e, "totalAssets"));
                o.addProperty("PopularityValues", String.valueOf(votes(e)));
                o.addProperty("Revenue", str(e, "totalRevenue"));
                o.addProperty("UserName", str(u, "petName"));
                o.addProperty("UserId", str(e, "userId"));
                o.addProperty("Head", str(u, "headPortrait"));
                o.addProperty("ThxUserId", str(e, "accountId"));
                return o;
            }
            return msg("0", "未参赛");
        });
        s.on("GET", "api/v1/AppMatch/GetPersonalTransactionDetails", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.where("matchTrades", "accountId", r.s("thxUserId"))) {
                if (!str(t, "activityId").equals(r.s("activityId"))) continue;
                l.add(t);
            }
            l.sort((a, b) -> str(b, "cjsj").compareTo(str(a, "cjsj")));
            JsonObject o = page(Api.els(l), r);
            o.add("listt", o.get("list"));
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetSupportMacth", r -> {
            // prize list: the leaders and their share of the prize
            JsonObject g = game(r.s("activityId"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> l = ranked(r.s("activityId"));
            for (int i = 0; i < l.size() && i < 10; i++) {
                JsonObject u = api.user(str(l.get(i), "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                rows.add(o);
            }
            JsonObject o = page(Api.els(rows), r);
            o.addProperty("rankingAward", str(g, "prize"));
            return o;
        });
        s.on("POST", "api/v1/AppMatch/GetQDforumList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.where("forum", "activityId", r.s("activityId"))) {
                JsonObject u = api.user(str(f, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("createTimet", str(f, "createTime"));
                o.addProperty("createTime", str(f, "createTime"));
                o.addProperty("msg", str(f, "msg"));
                l.add(o);
            }
            newestFirst(l);
            JsonObject o = page(Api.els(l), r);
            o.add("lists", o.get("list"));
            return o;
        });
        s.on("POST", "api/v1/AppMatch/GetQDforum", r -> {
            if (api.user(r.s("userId")) == null) return msg("0", "请先登录");
            if (game(r.s("activityId")) == null || r.s("msg").trim().isEmpty()) return msg("2", "留言失败");
            JsonObject f = new JsonObject();
            f.addProperty("activityId", r.s("activityId"));
            f.addProperty("userId", r.s("userId"));
            f.addProperty("msg", r.s("msg").trim());
            f.addProperty("createTime", now());
            s.arr("forum").add(f);
            return msg("1", "留言成功");
        });

        // ---- expert contests (牛人赛事)
        s.on("GET", "api/v2/AppMatch/GetActivityInfo", r -> {
            // Status 0 upcoming, 1 running, 2 ended
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.list("games")) {
                String st = state(g);
                String want = "0".equals(st) || "1".equals(st) ? "0" : "2".equals(st) ? "1" : "2";
                if (!want.equals(r.s("type"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("activityId", str(g, "activityId"));
                o.addProperty("imgs", str(g, "img"));
                o.addProperty("title", str(g, "title"));
                o.addProperty("startTime", str(g, "matchStart"));
                o.addProperty("endTime", str(g, "matchEnd"));
                // the row's label as GeniusGameListAdapter reads it: 1 报名中, 2 比赛中, 3 已结束
                o.addProperty("state", String.valueOf(Integer.parseInt(want) + 1));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppMatch/GetAppMatchComments", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.list("matchComments")) l.add(matchComment(c, r.s("userId")));
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("POST", "api/v1/AppMatch/GetIosMatchUserComments", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject o;
            if (u == null || r.s("content").trim().isEmpty()) {
                o = new JsonObject();
                o.addProperty("resultState", "0");
                return o;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("matchComments"));
            c.addProperty("userId", str(u, "userId"));
            c.addProperty("content", r.s("content").trim());
            c.addProperty("createTime", now());
            s.arr("matchComments").add(c);
            o = matchComment(c, str(u, "userId"));
            o.addProperty("resultState", "1");
            return o;
        });
        s.on("GET", "api/v1/AppMatch/GetAppMatchSupport", r -> {
            if (api.user(r.s("userId")) == null || s.find("matchComments", "id", r.s("commentId")) == null) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("types"));
            if (!s.setRel("matchCommentLikes", on, r.s("userId"), r.s("commentId"))) return msg("0", on ? "已经点过赞了" : "还没有点赞");
            return msg("1", on ? "点赞成功" : "取消点赞");
        });
    }

    JsonObject matchComment(JsonObject c, String viewer) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("userId", str(c, "userId"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("createTime", str(c, "createTime"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("likeCount", s.count("matchCommentLikes", 1, str(c, "id")));
        o.addProperty("commentState", !viewer.isEmpty() && s.rel("matchCommentLikes", viewer, str(c, "id")));
        return o;
    }
}
