// Stand-in for the app's REST API: the handlers of the older screens (VIP, account v2, index guessing, teacher home v2, test harness).
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * VIP membership (bought with points; CD-keys are all refused; free claims only for won guesses),
 * gold-to-points exchange and gold top-up (credited only for a paid order), the index guessing
 * game (stakes in points), the teacher home page v2 and the test harness's own endpoint.
 */
class ApiDormantA {
    /** Points price of a week and a month of VIP, and their lengths in days. */
    static final int WEEK_PRICE = 10000;
    static final int MONTH_PRICE = 30000;
    /** Points per gold in the exchange. */
    static final int POINTS_PER_GOLD = 10;
    /** Stake limits of the points guess (the direct up/down guess stakes a fixed 10). */
    static final int STAKE_MIN = 100;
    static final int STAKE_MAX = 200;
    static final int DIRECT_STAKE = 10;

    private final StandInServer s;
    private final Api api;
    private final ApiMore more;

    ApiDormantA(StandInServer s, Api api, ApiMore more) {
        this.s = s;
        this.api = api;
        this.more = more;
    }

    /** A comment or reply as the teacher article page reads it (TeacherArticalDetailCommetListBean / ...SubBean). */
    JsonObject commentRow(JsonObject c, JsonObject article) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", str(c, "id"));
        o.addProperty("Content", str(c, "content"));
        o.addProperty("ArticleId", str(c, "contentId"));
        o.addProperty("Article", str(article, "title"));
        o.addProperty("ReviewerId", str(c, "userId"));
        o.addProperty("ReviewerPetName", str(u, "petName"));
        o.addProperty("ReviewerPersonPic", str(u, "headPortrait"));
        o.addProperty("ReviewerVIP", isVip(str(c, "userId")) ? "1" : "0");
        o.addProperty("CommentsId", str(c, "parentId").isEmpty() ? str(c, "id") : str(c, "parentId"));
        o.addProperty("Createtime", str(c, "createTime"));
        o.addProperty("Master", str(c, "userId").equals(str(article, "instructorId")));
        o.addProperty("PrepUserId", str(c, "replyUserId"));
        if (str(c, "parentId").isEmpty()) {
            List<JsonObject> replies = s.where("comments", "parentId", str(c, "id"));
            o.addProperty("IsReply", replies.isEmpty() ? "0" : "1");
            JsonArray a = new JsonArray();
            for (JsonObject x : replies) a.add(commentRow(x, article));
            o.add("list", a);
        } else {
            o.addProperty("PrepPetName", str(api.user(str(c, "replyUserId")), "petName"));
            o.addProperty("PrepPetVIP", isVip(str(c, "replyUserId")) ? "1" : "0");
        }
        return o;
    }

    static JsonObject item(String msg, JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("Msg", msg);
        o.add("Item", row);
        return o;
    }

    /** A teacher's real-time post on a position (TeacherGameDetailListBean). */
    JsonObject realTimeRow(JsonObject x, String viewer) {
        String id = str(x, "id");
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Time", str(x, "createTime"));
        o.addProperty("Volume", (int) num(x, "volume"));
        o.addProperty("Support", String.valueOf(s.count("realTimeSupport", 1, id + "#1")));
        o.addProperty("UnSupport", String.valueOf(s.count("realTimeSupport", 1, id + "#0")));
        o.addProperty("Share", String.valueOf((int) num(x, "share")));
        o.addProperty("ImgPath", str(x, "img"));
        o.addProperty("Introduce", str(x, "introduce"));
        double reward = 0;
        for (JsonObject rw : s.where("goldRewards", "contentId", id)) reward += num(rw, "gold");
        o.addProperty("Reward", ApiMore.trim(reward));
        String state = "0";
        if (s.rel("realTimeSupport", viewer, id + "#1")) state = "1";
        if (s.rel("realTimeSupport", viewer, id + "#0")) state = "2";
        o.addProperty("SupportState", state);
        // whether the viewer may read it: a free note, or a VIP viewer
        o.addProperty("IsVipOperation", !(x.has("vip") && x.get("vip").getAsBoolean()) || isVip(viewer));
        return o;
    }

    static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- VIP

    /** The user's VIP period {startTime, endTime}, or null. */
    JsonObject vip(String userId) {
        JsonObject v = s.find("vips", "userId", userId);
        if (v != null && !v.has("endTime")) {
            // seeded with createTime (start) and days
            v.addProperty("startTime", str(v, "createTime"));
            v.addProperty("endTime", StandInServer.time(ms(str(v, "createTime")) + (long) num(v, "days") * 86400000L));
        }
        return v;
    }

    boolean isVip(String userId) {
        JsonObject v = vip(userId);
        return v != null && ms(str(v, "endTime")) > System.currentTimeMillis();
    }

    /** Adds days of VIP, from the current end when still running, else from now. */
    void grantVip(JsonObject u, int days, String reason, int cost) {
        String id = str(u, "userId");
        JsonObject v = vip(id);
        long nowMs = System.currentTimeMillis();
        if (v == null) {
            v = new JsonObject();
            v.addProperty("userId", id);
            s.arr("vips").add(v);
        }
        if (!isVip(id)) v.addProperty("startTime", StandInServer.time(nowMs));
        long from = Math.max(nowMs, ms(str(v, "endTime")));
        v.addProperty("endTime", StandInServer.time(from + days * 86400000L));
        u.addProperty("VIP", "True");
        JsonObject line = new JsonObject();
        line.addProperty("userId", id);
        line.addProperty("days", days);
        line.addProperty("reason", reason);
        line.addProperty("cost", cost);
        line.addProperty("createTime", now());
        s.arr("vipLog").add(line);
    }

    /** Won guesses of the user drawn within the last days, not yet used for a free VIP claim of this kind. */
    boolean canClaim(String userId, String vipType) {
        int days = "week".equals(vipType) ? 7 : 30;
        long since = System.currentTimeMillis() - days * 86400000L;
        for (JsonObject l : s.where("vipLog", "userId", userId)) {
            if (str(l, "reason").equals("free-" + vipType) && ms(str(l, "createTime")) > since) return false;
        }
        if (!"week".equals(vipType) && num(api.user(userId), "integral") < 3000) return false;
        for (JsonObject g : s.where("guesses", "userId", userId)) {
            JsonObject game = s.find("guessGames", "number", str(g, "number"));
            if ("1".equals(winState(g, game)) && ms(close(game)) > since) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- guessing

    static String close(JsonObject game) {
        return StandInServer.time(ms(str(game, "createTime")) + (long) num(game, "minutes") * 60000L);
    }

    static boolean drawn(JsonObject game) {
        return game != null && game.has("result") && ms(close(game)) <= System.currentTimeMillis();
    }

    /** null until drawn; "1" when the side (and, for a points guess, the forecast within the level) was right. */
    static String winState(JsonObject g, JsonObject game) {
        if (!drawn(game)) return null;
        boolean side = str(g, "state").equals(str(game, "result"));
        if (side && g.has("forecast") && !"空".equals(str(g, "forecast"))) {
            double off = Math.abs(num(g, "forecast") - num(game, "actual"));
            side = off <= num(g, "level");
        }
        return side ? "1" : "0";
    }

    /** The open game: the newest one not yet closed. */
    JsonObject openGame() {
        List<JsonObject> l = s.list("guessGames");
        newestFirst(l);
        for (JsonObject g : l) if (ms(close(g)) > System.currentTimeMillis()) return g;
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject guessOf(String userId, String number, String kind) {
        for (JsonObject g : s.where("guesses", "userId", userId)) {
            if (str(g, "number").equals(number) && str(g, "kind").equals(kind)) return g;
        }
        return null;
    }

    int sideCount(JsonObject game, String state) {
        int n = (int) num(game, state.equals("1") ? "rise" : "fall");
        for (JsonObject g : s.where("guesses", "number", str(game, "number"))) if (str(g, "state").equals(state)) n++;
        return n;
    }

    // ---------------------------------------------------------------- teacher home

    List<String> typesOf(String instructorId) {
        Set<String> ids = new LinkedHashSet<>();
        for (String table : new String[]{"articles", "lives", "games", "videos"}) {
            for (JsonObject x : s.where(table, "instructorId", instructorId)) ids.add(str(x, "typeId"));
        }
        return new ArrayList<>(ids);
    }

    void register() {
        // ---- VIP
        s.on("GET", "api/AppUserBaseInfo/GetAppVip", r -> {
            JsonObject v = vip(r.s("userId"));
            JsonObject o = new JsonObject();
            if (v == null) {
                o.addProperty("endTime", now());
                o.addProperty("useTime", "100");
                return o;
            }
            long start = ms(str(v, "startTime"));
            long end = ms(str(v, "endTime"));
            double used = end <= start ? 100 : Math.min(100, Math.max(0, (System.currentTimeMillis() - start) * 100.0 / (end - start)));
            o.addProperty("endTime", str(v, "endTime"));
            o.addProperty("useTime", String.valueOf((int) used));
            return o;
        });
        // no key is ever valid: every CD-key is refused
        s.on("GET", "api/AppUserBaseInfo/GetBuyVipByCDKey", r -> msg("0", "兑换码无效"));
        s.on("GET", "api/AppUserBaseInfo/GetBuyVip", r -> {
            JsonObject u = api.user(r.s("userId"));
            String type = r.s("vipType");
            if (u == null || !(type.equals("week") || type.equals("mouth"))) return msg("0", "领取失败");
            boolean week = type.equals("week");
            if (r.i("integral", 0) > 0) {
                // bought with points at the server's price
                int price = week ? WEEK_PRICE : MONTH_PRICE;
                if (num(u, "integral") < price) return msg("3", "积分不足");
                s.ledger(u, "integral", -price, week ? "积分兑换周VIP" : "积分兑换月VIP");
                grantVip(u, week ? 7 : 30, "points-" + type, price);
                return msg("1", "兑换成功");
            }
            if (!canClaim(str(u, "userId"), type)) return msg("4", "条件未满足");
            grantVip(u, week ? 7 : 30, "free-" + type, 0);
            return msg("1", "领取成功");
        });
        s.on("GET", "api/AppUserBaseInfo/GetVipRecord", r -> {
            // the user's VIP grants, newest first, as MineVipDetailRecycleAdapter shows them
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("vipLog", "userId", r.s("userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("bugType", str(x, "reason").startsWith("free-") ? "免费领取" : str(x, "reason").endsWith("week") ? "积分兑换周VIP" : "积分兑换月VIP");
                o.addProperty("createTime", str(x, "createTime"));
                o.addProperty("cost", String.valueOf((int) num(x, "cost")));
                l.add(o);
            }
            newestFirst(l);
            JsonArray a = new JsonArray();
            for (JsonObject o : l) a.add(o);
            return a;
        });
        s.on("GET", "api/AppUserBaseInfo/GetWeekMonthVipstate", r -> {
            boolean ok = api.user(r.s("userId")) != null && canClaim(r.s("userId"), r.s("vipType"));
            return ok ? msg("1", "可领取") : msg("0", "不可领取");
        });
        s.on("GET", "api/AppUserBaseInfo/SendToBuyer", r -> {
            if (api.user(r.s("userId")) == null || r.s("msg").isEmpty()) return msg("0", "");
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("messages"));
            m.addProperty("userId", r.s("userId"));
            m.addProperty("kind", "system");
            m.addProperty("content", r.s("msg"));
            m.addProperty("read", false);
            m.addProperty("createTime", now());
            s.arr("messages").add(m);
            return msg("1", "");
        });

        // ---- account v2
        s.on("GET", "api/AppUserBaseInfo/GetAppAccounts", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("Gold", ApiMore.trim(num(u, "gold")));
            o.addProperty("Integral", ApiMore.trim(num(u, "integral")));
            return o;
        });
        s.on("GET", "api/AppUserBaseInfo/GetCoinBuyIntegral", r -> {
            JsonObject u = api.user(r.s("userId"));
            double gold = r.d("gold");
            if (u == null || gold <= 0 || gold != Math.floor(gold)) return msg("0", "兑换失败");
            if (num(u, "gold") < gold) return msg("0", "金币不足");
            s.ledger(u, "gold", -gold, "金币兑换积分");
            s.ledger(u, "integral", gold * POINTS_PER_GOLD, "金币兑换积分");
            return msg("1", "兑换成功");
        });
        s.on("GET", "api/AppUserBaseInfo/GetQDBalances", r -> {
            // credits only a paid order of this amount that is not yet credited
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            for (JsonObject order : s.list("orders")) {
                if (order.get("paid").getAsBoolean() && !order.get("credited").getAsBoolean() && num(order, "price") == r.d("price")) {
                    order.addProperty("credited", true);
                    s.ledger(u, "gold", num(order, "price") * num(s.db.getAsJsonObject("texts"), "goldPerYuan"), "充值");
                    return msg("1", "充值成功");
                }
            }
            return msg("0", "订单未支付");
        });

        // ---- guessing
        s.on("GET", "api/AppHome/AppGuessing", r -> {
            JsonObject game = openGame();
            if (game == null) return msg("0", "暂无竞猜");
            String me = r.s("userId");
            long closeMs = ms(close(game));
            JsonObject o = new JsonObject();
            o.addProperty("TitleName", str(game, "titleName"));
            o.addProperty("TimeStamp", closeMs > System.currentTimeMillis() ? String.valueOf(closeMs / 1000) : "0");
            o.addProperty("Number", str(game, "number"));
            o.addProperty("Datas", str(game, "datas"));
            o.addProperty("Percent", str(game, "percent"));
            o.addProperty("Discrepancy", str(game, "discrepancy"));
            o.addProperty("RiseCounts", String.valueOf(sideCount(game, "1")));
            o.addProperty("depreciateCounts", String.valueOf(sideCount(game, "0")));
            o.addProperty("GuessingState", guessOf(me, str(game, "number"), "direct") != null ? "1" : "0");
            o.addProperty("GuessingTime", close(game));
            o.addProperty("IntegralState", guessOf(me, str(game, "number"), "points") != null ? "1" : "0");
            return o;
        });
        s.on("GET", "api/AppHome/GetQDGuessing", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject game = s.find("guessGames", "number", r.s("number"));
            String state = r.s("state");
            if (u == null || game == null || !(state.equals("1") || state.equals("0"))) return msg("0", "竞猜失败");
            if (ms(close(game)) <= System.currentTimeMillis()) return msg("4", "竞猜时间过期");
            boolean direct = "空".equals(r.s("forecast"));
            String kind = direct ? "direct" : "points";
            if (guessOf(str(u, "userId"), str(game, "number"), kind) != null) return msg(direct ? "2" : "3", "已经竞猜过了");
            int stake = r.i("integral", -1);
            if (direct ? stake != DIRECT_STAKE : stake < STAKE_MIN || stake > STAKE_MAX) return msg("0", "积分不正确");
            if (!direct && r.s("forecast").isEmpty()) return msg("0", "请填写预测点数");
            if (num(u, "integral") < stake) return msg("0", "积分不足");
            s.ledger(u, "integral", -stake, "竞猜" + str(game, "number") + "期");
            JsonObject g = new JsonObject();
            g.addProperty("guessingId", s.nextId("guesses"));
            g.addProperty("userId", str(u, "userId"));
            g.addProperty("number", str(game, "number"));
            g.addProperty("kind", kind);
            g.addProperty("state", state);
            g.addProperty("cause", r.s("cause"));
            g.addProperty("forecast", r.s("forecast"));
            g.addProperty("integral", stake);
            g.addProperty("multiple", direct ? 1 : Math.max(1, r.i("multiple", 1)));
            g.addProperty("level", direct ? 0 : r.i("level", 0));
            g.addProperty("redeem", "0");
            g.addProperty("createTime", now());
            s.arr("guesses").add(g);
            return msg("1", "竞猜成功");
        });
        s.on("GET", "api/AppUserBaseInfo/GetQDGuessinglist", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> mine = s.where("guesses", "userId", r.s("userId"));
            newestFirst(mine);
            for (JsonObject g : mine) {
                JsonObject game = s.find("guessGames", "number", str(g, "number"));
                String win = winState(g, game);
                if (!"all".equals(r.s("type")) && !r.s("type").equals(win)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Datats", close(game));
                o.addProperty("Number", str(g, "number"));
                o.addProperty("States", str(g, "state"));
                o.addProperty("Count", str(g, "forecast"));
                o.addProperty("Multiple", str(g, "multiple"));
                if (win != null) o.addProperty("WinState", win);
                o.addProperty("Integral", str(g, "integral"));
                o.addProperty("RewardCredits", "1".equals(win) ? String.valueOf((int) (num(g, "integral") * num(g, "multiple"))) : "0");
                o.addProperty("Discrepancy", str(g, "level"));
                o.addProperty("GuessingID", str(g, "guessingId"));
                o.addProperty("Redeem", str(g, "redeem"));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/AppUserBaseInfo/GetQDRedeem", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject g = s.find("guesses", "guessingId", r.s("guessingId"));
            if (u == null || g == null || !str(g, "userId").equals(str(u, "userId"))) return msg("0", "兑奖失败");
            if (!"1".equals(winState(g, s.find("guessGames", "number", str(g, "number"))))) return msg("0", "未中奖");
            if (!"0".equals(str(g, "redeem"))) return msg("0", "已经领取");
            g.addProperty("redeem", "1");
            s.ledger(u, "integral", num(g, "integral") * num(g, "multiple"), "竞猜" + str(g, "number") + "期奖励");
            return msg("1", "兑奖成功");
        });

        // ---- teacher home v2
        s.on("GET", "api/AppLive/GetLecturerpersonal", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            if (u == null) return msg("0", "讲师不存在");
            String id = str(u, "userId");
            JsonObject live = s.find("lives", "instructorId", id);
            double earned = 0;
            for (JsonObject line : s.where("goldLog", "userId", id)) if (num(line, "amount") > 0) earned += num(line, "amount");
            JsonObject o = new JsonObject();
            o.addProperty("PetName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("InstructorID", id);
            o.addProperty("Credit", String.valueOf((int) num(u, "experience")));
            o.addProperty("Contributor", String.valueOf(s.where("articles", "instructorId", id).size()));
            o.addProperty("Benefit", ApiMore.trim(earned));
            o.addProperty("BackgroundImg", str(u, "backgroundImg"));
            o.addProperty("Concern", api.follows(r.s("userId"), id) ? "1" : "0");
            o.addProperty("RoomType", str(live, "liveType"));
            o.addProperty("RoomNumber", live == null ? "" : id);
            o.addProperty("Vip", live != null && live.has("vip") && live.get("vip").getAsBoolean() ? "1" : "0");
            o.addProperty("RoomStatus", live != null && "直播中".equals(str(live, "roomStatus")) ? "1" : "0");
            o.addProperty("Introduction", str(u, "introduction"));
            return o;
        });
        s.on("GET", "api/AppLive/GetQDInstructorIdType", r -> {
            JsonArray a = new JsonArray();
            int rank = 1;
            for (String typeId : typesOf(r.s("instructorId"))) {
                JsonObject t = api.typeOf(typeId);
                if (t == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("TypeID", typeId);
                o.addProperty("TypeName", str(t, "sysTypeName"));
                o.addProperty("Rank", rank++);
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return o;
        });
        s.on("GET", "api/AppArticle/GetArticleByUserId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("articles", "instructorId", r.s("instructorId"))) {
                if (!r.s("typeId").isEmpty() && !str(a, "typeId").equals(r.s("typeId"))) continue;
                l.add(a);
            }
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            String me = r.s("userId");
            for (JsonObject a : l) {
                JsonObject o = new JsonObject();
                o.addProperty("ContentID", str(a, "contentId"));
                o.addProperty("Title", str(a, "title"));
                o.addProperty("Remark", str(a, "summary"));
                o.addProperty("CreateTime", str(a, "createTime"));
                o.addProperty("BrowseVolume", String.valueOf((int) num(a, "browseVolume")));
                o.addProperty("Vip", num(a, "price") > 0 ? "1" : "0");
                o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
                o.addProperty("Look", !me.isEmpty() && s.rel("reads", me, "1", str(a, "contentId")));
                rows.add(o);
            }
            return page(Api.els(rows), r);
        });

        s.on("GET", "api/AppLive/GetQDPositionts", r -> {
            // the teacher's calls (positions opened in a type), newest first; VIP rows flagged
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : s.where("positions", "instructorId", r.s("instructorId"))) {
                if (r.s("typeId").isEmpty() || str(p, "typeId").equals(r.s("typeId"))) l.add(p);
            }
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            double current = 0;
            double last = 0;
            for (JsonObject p : l) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", str(p, "id"));
                o.addProperty("Code", str(p, "code"));
                o.addProperty("NameCode", str(p, "name"));
                o.addProperty("Timets", str(p, "createTime"));
                o.addProperty("CloseTime", str(p, "closeTime"));
                o.addProperty("VipState", p.has("vip") && p.get("vip").getAsBoolean() ? "1" : "0");
                rows.add(o);
                if (str(p, "closeTime").isEmpty()) current += num(p, "yield");
                else last += num(p, "yield");
            }
            // rank among the teachers by the yield of their open positions
            int rank = 1;
            for (JsonObject u : s.list("users")) {
                double y = 0;
                for (JsonObject p : s.where("positions", "instructorId", str(u, "userId"))) if (str(p, "closeTime").isEmpty()) y += num(p, "yield");
                if (y > current) rank++;
            }
            JsonObject o = page(Api.els(rows), r);
            o.addProperty("Ranking", String.valueOf(rank));
            o.addProperty("CurrentYield", ApiMore.trim(current) + "%");
            o.addProperty("LastMonthYield", ApiMore.trim(last) + "%");
            return o;
        });
        s.on("GET", "api/AppLive/GetQDInstructorUploadVideo", r -> {
            // "空" = every teacher
            String who = r.s("instructorId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : s.list("videos")) {
                if (!who.isEmpty() && !"空".equals(who) && !str(v, "instructorId").equals(who)) continue;
                if (!r.s("typeId").isEmpty() && !str(v, "typeId").equals(r.s("typeId"))) continue;
                l.add(v);
            }
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : l) {
                JsonObject u = api.user(str(v, "instructorId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(str(v, "videoId")));
                o.addProperty("VideoId", str(v, "videoId"));
                o.addProperty("InstructorID", str(v, "instructorId"));
                o.addProperty("PetName", str(u, "petName"));
                o.addProperty("ImgUrl", str(u, "headPortrait"));
                o.addProperty("VodeoUrl", str(v, "img"));
                o.addProperty("ThimeName", str(v, "title"));
                o.addProperty("CreateTime", str(v, "createTime"));
                o.addProperty("VideoSummary", str(v, "summary"));
                rows.add(o);
            }
            return page(Api.els(rows), r);
        });

        s.on("GET", "api/AppArticle/GetArticleDetail", r -> {
            JsonObject a = more.article(r.s("contentId"));
            if (a == null) return msg("0", "文章不存在");
            JsonObject u = api.user(str(a, "instructorId"));
            String id = str(a, "contentId");
            String me = r.s("userId");
            double coins = 0;
            for (JsonObject rw : s.where("goldRewards", "contentId", id)) coins += num(rw, "gold");
            JsonObject o = new JsonObject();
            o.addProperty("ContentID", id);
            o.addProperty("Title", str(a, "title"));
            o.addProperty("ShortTitle", str(a, "title"));
            o.addProperty("Author", str(u, "petName"));
            o.addProperty("AuthorId", str(a, "instructorId"));
            o.addProperty("AuthorPic", str(u, "headPortrait"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("CreateTime", str(a, "createTime"));
            o.addProperty("Remark", str(a, "summary"));
            // a paid article shows its full text to buyers and its author only
            boolean open = num(a, "price") <= 0 || more.bought(me, "article", id) || str(a, "instructorId").equals(me);
            String full = str(a, "txt");
            int cut = full.indexOf("</p>");
            o.addProperty("Msg", open || cut < 0 ? full : full.substring(0, cut + 4));
            o.addProperty("BrowseVolume", (int) num(a, "browseVolume"));
            int likes = s.count("articleLikes", 1, id);
            o.addProperty("PointPraise", likes);
            o.addProperty("PointCount", likes);
            o.addProperty("IsPoint", !me.isEmpty() && s.rel("articleLikes", me, id) ? "1" : "0");
            o.addProperty("ReplyShow", s.where("comments", "contentId", id).size());
            o.addProperty("RewardCount", s.where("goldRewards", "contentId", id).size() + s.where("rewards", "contentId", id).size());
            o.addProperty("RewardCoins", ApiMore.trim(coins));
            o.addProperty("HomePictures", str(a, "articleImg"));
            o.addProperty("typeId", str(a, "typeId"));
            o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
            o.addProperty("IsAttention", api.follows(me, str(a, "instructorId")) ? "1" : "0");
            o.addProperty("CurrentIdentity", Api.identityName(str(u, "identityType")));
            o.addProperty("ShareLink", "share/1/" + id + ".html");
            o.addProperty("Vip", num(a, "price") > 0 ? "1" : "0");
            o.addProperty("Look", !me.isEmpty() && s.rel("reads", me, "1", id));
            return o;
        });
        s.on("GET", "api/AppArticle/GetArticleBrowseVolume", r -> {
            JsonObject a = more.article(r.s("contentId"));
            if (a == null) return msg("0", "文章不存在");
            a.addProperty("browseVolume", num(a, "browseVolume") + 1);
            return msg("1", String.valueOf((int) num(a, "browseVolume")));
        });
        s.on("GET", "api/AppArticle/GetPoint", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = more.article(r.s("contentId"));
            if (u == null) return msg("3", "没登录");
            if (a == null || str(a, "instructorId").equals(str(u, "userId"))) return msg("2", "不能点赞");
            boolean on = !s.rel("articleLikes", str(u, "userId"), str(a, "contentId"));
            s.setRel("articleLikes", on, str(u, "userId"), str(a, "contentId"));
            return on ? msg("1", "点赞成功") : msg("0", "取消点赞");
        });
        s.on("GET", "api/AppArticle/GetBalace", r -> {
            // gold reward to the author of an article or of a real-time post
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = more.article(r.s("contentId"));
            JsonObject post = a == null ? s.find("realTimes", "id", r.s("contentId")) : null;
            double gold = r.d("gold");
            if (u == null || (a == null && post == null)) return msg("3", "打赏失败");
            JsonObject author = api.user(str(a != null ? a : post, "instructorId"));
            if (gold <= 0 || gold != Math.floor(gold) || author == null || str(author, "userId").equals(str(u, "userId"))) return msg("2", "非法打赏");
            if (!more.pay(u, author, gold, "打赏" + (a != null ? "文章《" + str(a, "title") + "》" : "赛事动态"))) return msg("0", "余额不足");
            JsonObject rw = new JsonObject();
            rw.addProperty("userId", str(u, "userId"));
            rw.addProperty("contentId", r.s("contentId"));
            rw.addProperty("gold", gold);
            rw.addProperty("createTime", now());
            s.arr("goldRewards").add(rw);
            return msg("1", "打赏成功");
        });
        s.on("GET", "api/AppArticle/GetArticleCommentList", r -> {
            JsonObject a = more.article(r.s("contentId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("comments", "contentId", r.s("contentId"))) if (str(c, "parentId").isEmpty()) l.add(c);
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : l) rows.add(commentRow(c, a));
            return page(Api.els(rows), r);
        });
        s.on("POST", "api/AppArticle/GetSendComment", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = more.article(r.s("contentId"));
            if (u == null || a == null || r.s("content").trim().isEmpty()) return item("0", null);
            JsonObject c = more.newComment(str(a, "contentId"), str(u, "userId"), r.s("content").trim(), "", "");
            more.notify(str(a, "instructorId"), "comment", str(u, "userId"), str(a, "contentId"), str(c, "content"));
            return item("1", commentRow(c, a));
        });
        s.on("POST", "api/AppArticle/GetSendCommentReply", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject parent = s.find("comments", "id", r.s("commentsId"));
            if (u == null || parent == null || r.s("content").trim().isEmpty()) return item("0", null);
            String to = r.s("prepUserId").isEmpty() ? str(parent, "userId") : r.s("prepUserId");
            JsonObject c = more.newComment(str(parent, "contentId"), str(u, "userId"), r.s("content").trim(), str(parent, "id"), to);
            more.notify(to, "comment", str(u, "userId"), str(parent, "contentId"), str(c, "content"));
            return item("1", commentRow(c, more.article(str(parent, "contentId"))));
        });
        s.on("GET", "api/AppLive/GetQDNewRealTimes", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("realTimes", "instructorId", r.s("instructorId"))) {
                if (!r.s("code").isEmpty() && !str(x, "code").equals(r.s("code"))) continue;
                if (!r.s("typeId").isEmpty() && !str(x, "typeId").equals(r.s("typeId"))) continue;
                l.add(x);
            }
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : l) rows.add(realTimeRow(x, r.s("userId")));
            return page(Api.els(rows), r);
        });
        s.on("GET", "api/AppLive/GetSupport", r -> {
            // types 1 = like, 0 = boo, 2 = take back
            JsonObject x = s.find("realTimes", "id", r.s("id"));
            String me = r.s("userId");
            if (x == null || api.user(me) == null || !(r.s("types").equals("1") || r.s("types").equals("0") || r.s("types").equals("2"))) return msg("0", "操作失败");
            s.setRel("realTimeSupport", false, me, r.s("id") + "#1");
            s.setRel("realTimeSupport", false, me, r.s("id") + "#0");
            if (!r.s("types").equals("2")) s.setRel("realTimeSupport", true, me, r.s("id") + "#" + r.s("types"));
            return msg("1", "操作成功");
        });
        s.on("GET", "api/AppLive/GetVolume", r -> {
            JsonObject x = s.find("realTimes", "id", r.s("id"));
            if (x == null) return msg("0", "");
            x.addProperty("volume", num(x, "volume") + 1);
            return msg("1", "");
        });

        // ---- the test harness's own endpoint (TestBActivity): answers with the server time
        s.on("GET", "api/Default/Test", r -> {
            s.arr("harnessCalls").add(now());
            return new com.google.gson.JsonPrimitive("ok " + now());
        });
    }
}
