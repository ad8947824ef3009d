// Stand-in for the app's REST API: the handlers of StandInServer, one per endpoint, working on its state.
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
import com.lornerix.wealth.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Route table and handlers. Paths are the IHttpService paths; parameter names are theirs. */
class Api {
    private final StandInServer s;
    ApiMessage messages;

    Api(StandInServer s) {
        this.s = s;
    }

    // ---------------------------------------------------------------- views

    JsonObject user(String id) {
        return s.find("users", "userId", id);
    }

    JsonObject typeOf(String typeId) {
        return s.find("types", "sysTypeId", typeId);
    }

    /** The user as LoginBean reads it. */
    JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        String id = str(u, "userId");
        o.addProperty("status", "succee");
        o.addProperty("textMsg", "登录成功");
        o.addProperty("fanCount", String.valueOf(s.count("follows", 1, id)));
        o.addProperty("concernCount", String.valueOf(s.count("follows", 0, id)));
        o.addProperty("signState", s.rel("signs", id, today()));
        o.addProperty("isPassword", u.has("password"));
        o.addProperty("password", u.has("password"));
        o.addProperty("eMail", str(u, "email"));
        o.addProperty("gradeIcon", "img/grade" + (int) num(u, "grade") + ".png");
        o.addProperty("firstLogin", str(u, "lastLogin").isEmpty() ? "1" : "0");
        if (!o.has("currentIdentity")) o.addProperty("currentIdentity", identityName(str(u, "identityType")));
        return o;
    }

    static String identityName(String type) {
        switch (type) {
            case "4": return "牛人";
            case "5": return "理财经纪人";
            case "6": return "牛人/理财经纪人";
            default: return "普通用户";
        }
    }

    boolean follows(String viewer, String instructor) {
        return !viewer.isEmpty() && s.rel("follows", viewer, instructor);
    }

    /** An instructor card (HomeFollowListBean.HomeFollowBean, QuestionGenius...). */
    JsonObject instructorCard(JsonObject u, String viewer) {
        JsonObject o = new JsonObject();
        String id = str(u, "userId");
        o.addProperty("instructorId", id);
        o.addProperty("userId", id);
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("territory", str(u, "territory"));
        o.addProperty("introduction", str(u, "introduction"));
        o.addProperty("label", str(u, "label"));
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("isFollow", follows(viewer, id));
        o.addProperty("isConcern", follows(viewer, id));
        o.addProperty("fanCount", s.count("follows", 1, id));
        return o;
    }

    /** An article as the list beans (ArticleBean, LicaiArticle...) read it. */
    JsonObject articleRow(JsonObject a, String viewer) {
        JsonObject u = user(str(a, "instructorId"));
        JsonObject o = new JsonObject();
        o.addProperty("articleId", Long.parseLong(str(a, "contentId")));
        o.addProperty("contentId", str(a, "contentId"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("summary", str(a, "summary"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("instructorId", str(a, "instructorId"));
        o.addProperty("articleImg", str(a, "articleImg"));
        o.addProperty("createTime", str(a, "createTime"));
        o.addProperty("browseVolume", (int) num(a, "browseVolume"));
        o.addProperty("price", num(a, "price"));
        o.addProperty("likeCount", s.count("articleLikes", 1, str(a, "contentId")));
        o.addProperty("lookColour", !viewer.isEmpty() && s.rel("reads", viewer, "1", str(a, "contentId")));
        o.addProperty("typeName", str(typeOf(str(a, "typeId")), "sysTypeName"));
        return o;
    }

    /** One row of the home feed (HomeListBean.HomeRecommend); variety 1 article, 2 album, 3 product, 4 live, 5 game, 7 opinion. */
    JsonObject feedRow(String variety, JsonObject x, String viewer) {
        String ownerKey = variety.equals("7") ? "userId" : "instructorId";
        String owner = str(x, ownerKey);
        JsonObject u = user(owner);
        JsonObject o = new JsonObject();
        String id = str(x, variety.equals("1") ? "contentId" : variety.equals("2") ? "albumId" : variety.equals("5") ? "activityId" : "id");
        if (variety.equals("4")) id = owner;
        o.addProperty("id", variety + "-" + id);
        o.addProperty("variety", variety);
        o.addProperty("varietyId", id);
        o.addProperty("title", str(x, variety.equals("4") ? "studioTheme" : "title"));
        o.addProperty("summary", str(x, "summary"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("userId", owner);
        o.addProperty("instructorId", owner);
        o.addProperty("aboutInstructor", str(u, "introduction"));
        o.addProperty("createTime", str(x, "createTime"));
        o.addProperty("typeName", str(typeOf(str(x, "typeId")), "sysTypeName"));
        o.addProperty("browseVolume", (int) num(x, "browseVolume"));
        o.addProperty("varietyImg", str(x, variety.equals("1") ? "articleImg" : variety.equals("2") ? "albumImg" : variety.equals("4") ? "liveImg" : "img"));
        o.addProperty("price", num(x, "price"));
        o.addProperty("lookColour", !viewer.isEmpty() && s.rel("reads", viewer, variety, id));
        o.addProperty("isConcern", follows(viewer, owner));
        o.addProperty("sameType", false);
        switch (variety) {
            case "2":
                o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", id).size()));
                break;
            case "3":
                o.addProperty("yield", str(x, "yield"));
                o.addProperty("yieldTxt", str(x, "yieldTxt"));
                o.addProperty("productTime", str(x, "productTime"));
                o.addProperty("risk", str(x, "risk"));
                o.addProperty("riskHint", str(x, "riskHint"));
                break;
            case "4":
                o.addProperty("liveStatus", str(x, "roomStatus"));
                o.addProperty("liveType", str(x, "liveType"));
                o.addProperty("onLineCount", String.valueOf((int) num(x, "visitQuantity")));
                o.addProperty("isHavePwd", !str(x, "password").isEmpty());
                o.addProperty("havePwd", !str(x, "password").isEmpty());
                break;
            case "5":
                String st = ApiMatch.state(x);
                o.addProperty("activityState", st.equals("0") ? "未开始" : st.equals("1") ? "报名中" : st.equals("2") ? "进行中" : "已结束");
                o.addProperty("activityTime", str(x, "matchStart") + " 至 " + str(x, "matchEnd"));
                break;
            case "7":
                o.addProperty("msg", str(x, "msg"));
                o.addProperty("varietyImg", str(x, "imgUrl"));
                o.addProperty("riskHint", str(s.db.getAsJsonObject("texts"), "riskHint"));
                o.addProperty("supportCount", s.count("microLikes", 1, id));
                o.addProperty("supportStatus", !viewer.isEmpty() && s.rel("microLikes", viewer, id));
                break;
            default:
                break;
        }
        return o;
    }

    /** An opinion (MicroArticleBean). */
    JsonObject microRow(JsonObject m, String viewer) {
        JsonObject u = user(str(m, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("microId", Long.parseLong(str(m, "id")));
        o.addProperty("id", str(m, "id"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("createTime", str(m, "createTime"));
        o.addProperty("msg", str(m, "msg"));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("gradeIcon", "img/grade" + (int) num(u, "grade") + ".png");
        o.addProperty("types", str(typeOf(str(m, "typeId")), "sysTypeName"));
        o.addProperty("typeId", str(m, "typeId"));
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("imgUrl", str(m, "imgUrl"));
        o.addProperty("supportCount", s.count("microLikes", 1, str(m, "id")));
        o.addProperty("supportStatus", !viewer.isEmpty() && s.rel("microLikes", viewer, str(m, "id")));
        o.addProperty("instructorId", str(m, "userId"));
        o.addProperty("riskHint", str(s.db.getAsJsonObject("texts"), "riskHint"));
        return o;
    }

    /** A live room (LiveListBean.ListBean). */
    JsonObject liveRow(JsonObject l) {
        JsonObject u = user(str(l, "instructorId"));
        JsonObject o = new JsonObject();
        o.addProperty("instructorId", str(l, "instructorId"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("aboutInstructor", str(u, "introduction"));
        o.addProperty("studioTheme", str(l, "studioTheme"));
        o.addProperty("roomStatus", str(l, "roomStatus"));
        o.addProperty("liveImg", str(l, "liveImg"));
        o.addProperty("liveType", str(l, "liveType"));
        o.addProperty("typeId", str(l, "typeId"));
        o.addProperty("typeName", str(typeOf(str(l, "typeId")), "sysTypeName"));
        o.addProperty("visitQuantity", String.valueOf((int) num(l, "visitQuantity")));
        o.addProperty("isHavePwd", !str(l, "password").isEmpty());
        o.addProperty("havePwd", !str(l, "password").isEmpty());
        return o;
    }

    static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static List<JsonElement> els(List<JsonObject> l) {
        return new ArrayList<JsonElement>(l);
    }

    JsonObject typeRow(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("type", str(t, "type"));
        o.addProperty("sysTypeName", str(t, "sysTypeName"));
        o.addProperty("sysTypeId", str(t, "sysTypeId"));
        return o;
    }

    /** A user's home channels: the chosen ones, else every type. */
    List<JsonObject> myTypes(String userId) {
        JsonObject u = user(userId);
        List<JsonObject> l = new ArrayList<>();
        if (u != null && u.has("myTypes")) {
            for (JsonElement e : u.getAsJsonArray("myTypes")) {
                JsonObject t = typeOf(e.getAsString());
                if (t != null) l.add(typeRow(t));
            }
            return l;
        }
        for (JsonObject t : s.list("types")) l.add(typeRow(t));
        return l;
    }

    /** Checks a sent SMS code (used once). */
    boolean smsOk(String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            s.smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- routes

    void register() {
        // OAuth2 password grant: the app's client id/secret, or a user's phone/password.
        s.on("POST", "token", r -> {
            boolean ok = false;
            for (JsonObject c : s.list("clients")) {
                ok |= str(c, "clientId").equals(r.s("username")) && str(c, "secret").equals(r.s("password"));
            }
            JsonObject u = s.find("users", "phoneNumber", r.s("username"));
            ok |= u != null && str(u, "password").equals(r.s("password"));
            if (!"password".equals(r.s("grant_type")) || !ok) {
                JsonObject e = new JsonObject();
                e.addProperty("error", "invalid_grant");
                e.addProperty("error_description", "The user name or password is incorrect.");
                return new StandInServer.Reply(400, "application/json", e.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", s.issueToken());
            o.addProperty("token_type", "bearer");
            o.addProperty("expires_in", StandInServer.TOKEN_SECONDS);
            return o;
        });

        s.on("GET", "api/v1/AppOther/GetAndroidVersion", r -> s.db.getAsJsonObject("appVersion"));

        // ---- channels
        s.on("GET", "api/v1/AppOther/GetTypeName", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.list("types")) l.add(typeRow(t));
            return toArray(l);
        });
        s.on("GET", "api/v1/AppHome/GetTypeName", r -> {
            // every channel, marking those the user has not chosen (ChannelManagerActivity)
            List<JsonObject> mine = myTypes(r.s("userId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.list("types")) {
                boolean chosen = false;
                for (JsonObject m : mine) chosen |= str(m, "sysTypeId").equals(str(t, "sysTypeId"));
                if (!chosen) l.add(typeRow(t));
            }
            return toArray(l);
        });
        s.on("GET", "api/v1/AppHome/GetMyTypeName", r -> toArray(myTypes(r.s("userId"))));
        s.on("POST", "api/v1/AppHome/GetUserType", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            JsonArray a = new JsonArray();
            for (String id : r.s("likeType").split(",")) if (typeOf(id.trim()) != null) a.add(id.trim());
            u.add("myTypes", a);
            return msg("1", "保存成功");
        });
        s.on("GET", "api/v1/AppHome/GetDelOrAddType", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null || typeOf(r.s("typeId")) == null) return msg("0", "操作失败");
            if (!u.has("myTypes")) {
                JsonArray all = new JsonArray();
                for (JsonObject t : myTypes("")) all.add(str(t, "sysTypeId"));
                u.add("myTypes", all);
            }
            JsonArray a = u.getAsJsonArray("myTypes");
            for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(r.s("typeId"))) a.remove(i);
            boolean add = !"0".equals(r.s("types")) && !"del".equalsIgnoreCase(r.s("types"));
            if (add) a.add(r.s("typeId"));
            return msg("1", add ? "添加成功" : "删除成功");
        });

        // ---- home feed
        s.on("GET", "api/v2/AppHome/GetHomeRecommend", r -> {
            String viewer = r.s("userId");
            String channel = r.s("type");
            String typeId = r.s("typeId");
            List<JsonObject> rows = new ArrayList<>();
            String[][] sources = {{"1", "articles"}, {"2", "albums"}, {"3", "products"}, {"4", "lives"}, {"5", "games"}, {"7", "micro"}};
            for (String[] src : sources) {
                for (JsonObject x : s.list(src[1])) {
                    String owner = str(x, src[0].equals("7") ? "userId" : "instructorId");
                    if ("attention".equals(channel) && !follows(viewer, owner)) continue;
                    if (!typeId.isEmpty() && !typeId.equals(str(x, "typeId"))) continue;
                    String id = str(x, src[0].equals("1") ? "contentId" : src[0].equals("2") ? "albumId" : src[0].equals("5") ? "activityId" : "id");
                    if (src[0].equals("4")) id = owner;
                    if (!viewer.isEmpty() && s.rel("dislikes", viewer, id)) continue;
                    rows.add(feedRow(src[0], x, viewer));
                }
            }
            newestFirst(rows);
            JsonObject o = page(els(rows), r);
            int fresh = 0;
            for (JsonObject x : rows) if (str(x, "createTime").startsWith(today())) fresh++;
            o.addProperty("updateCount", String.valueOf(fresh));
            return o;
        });
        s.on("GET", "api/v1/AppHome/GetQDReadState", r -> {
            // a view: mark read for the user and count it on the item
            String variety = r.s("variety");
            String id = r.s("varietyId");
            String[] table = {"", "articles", "albums", "products", "lives", "games", "", "micro"};
            int v = Math.max(0, Math.min(7, r.i("variety", 0)));
            JsonObject x = table[v].isEmpty() ? null
                    : s.find(table[v], v == 1 ? "contentId" : v == 2 ? "albumId" : v == 4 ? "instructorId" : v == 5 ? "activityId" : "id", id);
            if (x == null) return msg("0", "内容不存在");
            x.addProperty("browseVolume", num(x, "browseVolume") + 1);
            if (!r.s("userId").isEmpty()) s.setRel("reads", true, r.s("userId"), variety, id);
            return msg("1", "成功");
        });
        s.on("GET", "api/v1/AppHome/GetQDAppUserUnLlkeType", r -> {
            if (user(r.s("userId")) == null) return msg("0", "请先登录");
            s.setRel("dislikes", true, r.s("userId"), r.s("newId"));
            return msg("1", "将减少此类内容推送");
        });
        s.on("GET", "api/v2/AppOther/GetAppRecommendInstructor", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.list("users")) {
                String t = str(u, "identityType");
                if ((t.equals("4") || t.equals("6")) && !str(u, "userId").equals(r.s("userId"))) {
                    JsonObject o = instructorCard(u, r.s("userId"));
                    // the older screens' keys (HomeRecommendTeacherListBean)
                    o.addProperty("instructorName", str(u, "petName"));
                    o.addProperty("instructorImg", str(u, "headPortrait"));
                    o.addProperty("GrassrootsTypeName", identityName(t));
                    o.addProperty("fansCount", s.count("follows", 1, str(u, "userId")));
                    o.addProperty("IsConcern", String.valueOf(follows(r.s("userId"), str(u, "userId"))));
                    l.add(o);
                }
            }
            return page(els(l), r);
        });
        s.on("POST", "api/v2/AppOther/GetAppAllInstructorAttentions", r -> {
            if (user(r.s("userId")) == null) return msg("0", "请先登录");
            int n = 0;
            for (String id : r.s("instructorId").split(",")) {
                if (user(id.trim()) != null && !id.trim().equals(r.s("userId"))) {
                    s.setRel("follows", true, r.s("userId"), id.trim());
                    n++;
                }
            }
            return n > 0 ? msg("1", "关注成功") : msg("0", "关注失败");
        });
        s.on("GET", "api/v1/AppOther/GetInstructorAttentions", r -> {
            String me = r.s("userId");
            String it = r.s("instructorId");
            if (user(me) == null || user(it) == null) return msg("2", "操作失败");
            if (me.equals(it)) return msg("3", "自己不能关注自己");
            boolean now = !s.rel("follows", me, it);
            s.setRel("follows", now, me, it);
            return msg(now ? "1" : "0", now ? "关注成功" : "取消关注");
        });
        s.on("GET", "api/v1/AppMicroStrategy/GetAppMicroStrategySupport", r -> {
            String me = r.s("userId");
            String id = r.s("microStrategyId");
            if (user(me) == null || s.find("micro", "id", id) == null) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("types"));
            if (!s.setRel("microLikes", on, me, id)) return msg("0", on ? "已经点过赞了" : "还没有点赞");
            return msg("1", on ? "点赞成功" : "取消点赞");
        });
        s.on("GET", "api/v1/AppMicroStrategy/GetAppRevocationMicroStrategy", r -> {
            JsonArray a = s.arr("micro");
            for (int i = 0; i < a.size(); i++) {
                if (str(a.get(i).getAsJsonObject(), "id").equals(r.s("microStrategyId"))) {
                    a.remove(i);
                    return msg("1", "撤回成功");
                }
            }
            return msg("0", "观点不存在");
        });
        s.on("GET", "api/v1/AppMicroStrategy/GetMicroStrategyShow", r -> {
            // every opinion, newest first; userId marks the ones this user liked
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.list("micro")) l.add(microRow(m, r.s("userId")));
            newestFirst(l);
            return page(els(l), r);
        });
        s.on("GET", "api/v1/AppUserInfo/GetRedPacket", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            if (!u.has("packet") || !u.get("packet").getAsBoolean()) return msg("0", "红包已领取");
            double amount = num(s.db.getAsJsonObject("texts"), "newUserPacket");
            u.addProperty("packet", false);
            s.ledger(u, "gold", amount, "新人红包");
            return msg("1", String.valueOf((int) amount));
        });
        s.on("GET", "api/v1/AppMoneyManagement/GetInvestInformation", r -> {
            JsonObject u = user(r.s("userId"));
            String result = u == null || str(u, "riskResult").isEmpty() ? "未测试" : str(u, "riskResult");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.list("articles")) {
                if (!str(a, "risk").isEmpty() && (result.equals("未测试") || str(a, "risk").equals(result))) l.add(articleRow(a, r.s("userId")));
            }
            newestFirst(l);
            JsonObject o = page(els(l), r);
            o.addProperty("testResult", result);
            return o;
        });

        // ---- articles tab
        s.on("GET", "api/v1/AppMicroStrategy/GetStrategyExpress", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.list("articles")) {
                if (r.s("typeId").isEmpty() || r.s("typeId").equals("0") || r.s("typeId").equals(str(a, "typeId"))) l.add(articleRow(a, r.s("userId")));
            }
            final String key = r.s("type").equals("hot") ? "browseVolume" : r.s("type").equals("like") ? "likeCount" : "";
            newestFirst(l);
            if (!key.isEmpty()) {
                Collections.sort(l, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(num(b, key), num(a, key));
                    }
                });
            }
            return page(els(l), r);
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetCentreArticle", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("articles", "instructorId", r.s("instructorId"))) l.add(articleRow(a, r.s("userId")));
            newestFirst(l);
            return page(els(l), r);
        });

        // ---- live tab
        s.on("GET", "api/v1/AppLive/GetLiveReadingShow", r -> {
            // type "1" video rooms, "0" text rooms; typeId "" or "0" = all
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("lives", "liveType", r.s("type"))) {
                String t = r.s("typeId");
                if (t.isEmpty() || t.equals("0") || t.equals(str(x, "typeId"))) l.add(liveRow(x));
            }
            Collections.sort(l, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    int c = Boolean.compare("直播中".equals(str(b, "roomStatus")), "直播中".equals(str(a, "roomStatus")));
                    return c != 0 ? c : Double.compare(num(b, "visitQuantity"), num(a, "visitQuantity"));
                }
            });
            return page(els(l), r);
        });

        // ---- mine
        s.on("GET", "api/v1/AppUserInfo/GetAfreshUserInfo", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "0");
                o.addProperty("textMsg", "用户不存在");
                return o;
            }
            return userView(u);
        });
        s.on("GET", "api/v1/AppUserInfo/GetUerInfo", r -> {
            JsonObject u = user(r.s("userId"));
            return u == null ? msg("0", "用户不存在") : userView(u);
        });
        s.on("GET", "api/v1/AppEnterApplication/GetUserAuditResult", r -> {
            JsonObject o = new JsonObject();
            JsonObject u = user(r.s("userId"));
            for (String kind : new String[]{"genius", "economics"}) {
                JsonObject ap = null;
                for (JsonObject a : s.where("applications", "userId", r.s("userId"))) if (str(a, "kind").equals(kind)) ap = a;
                o.addProperty(kind, ap == null ? "" : str(ap, "state"));
                o.addProperty(kind + "Organization", ap == null ? "" : str(ap, "organization"));
                if (ap != null) o.add(kind + "List", ap.get("info"));
            }
            if (u == null) o.addProperty("msg", "0");
            return o;
        });
        s.on("GET", "api/v1/AppMessageCenter/GetCommentReplyByUserId", r -> {
            // unread counters per message kind, and the comment replies to the user
            String me = r.s("userId");
            JsonObject o = new JsonObject();
            List<JsonObject> replies = new ArrayList<>();
            int[] unread = new int[4];
            String[] kinds = {"invite", "comment", "broadcast", "question"};
            for (JsonObject m : s.where("messages", "userId", me)) {
                for (int i = 0; i < 4; i++) if (kinds[i].equals(str(m, "kind")) && !m.get("read").getAsBoolean()) unread[i]++;
                if ("comment".equals(str(m, "kind"))) replies.add(messages.commentMessage(m));
            }
            newestFirst(replies);
            if (r.i("takeCount", 0) > 0) o = page(els(replies), r);
            o.addProperty("inviteCount", unread[0]);
            o.addProperty("commentCount", unread[1]);
            o.addProperty("broadcastCount", unread[2]);
            o.addProperty("questionCount", unread[3]);
            return o;
        });
        s.on("GET", "api/v1/AppOther/GetQNYToken", r -> {
            JsonObject o = msg("1", "成功");
            o.addProperty("token", ApiPublish.uploadToken(s, "wealth"));
            return o;
        });
        s.on("GET", "api/AppUserBaseInfo/GetEnditHead", r -> {
            JsonObject u = user(r.s("UserID"));
            if (u == null || r.s("headPortrait").isEmpty()) return msg("0", "修改失败");
            u.addProperty("headPortrait", r.s("headPortrait"));
            return msg("1", "修改成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetChangeBackground", r -> {
            JsonObject u = user(r.s("userId"));
            if (u == null || r.s("imgUrl").isEmpty()) return msg("0", "修改失败");
            u.addProperty("backgroundImg", r.s("imgUrl"));
            return msg("1", "修改成功");
        });

        // ---- login, register, password
        s.on("POST", "api/v1/AppUserInfo/GetAppIosLogin", r -> {
            JsonObject u = s.find("users", "phoneNumber", r.s("userName"));
            JsonObject o = new JsonObject();
            if (u == null) {
                o.addProperty("status", "3");
                o.addProperty("textMsg", "该手机号未注册");
                return o;
            }
            if (!str(u, "password").equals(r.s("passWord"))) {
                o.addProperty("status", "0");
                o.addProperty("textMsg", "密码错误");
                return o;
            }
            o = userView(u);
            u.addProperty("lastLogin", now());
            u.addProperty("device", r.s("device"));
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppValidateCode", r -> {
            String id = s.nextId("captcha");
            String code = s.code(4);
            s.captchas.put(id, code);
            s.log.println("[captcha] " + id + " = " + code);
            JsonObject o = new JsonObject();
            o.addProperty("code", "captcha/" + id + ".png");
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppRegisterSms", r -> {
            // type 1 register, 2 forgotten password (to a phone, or to a user's email), 3 bind phone; needs a valid image code
            String phone = r.s("phone");
            boolean mail = r.s("type").equals("2") && phone.contains("@") && s.find("users", "email", phone) != null;
            if (!phone.matches("1\\d{10}") && !mail) return msg("0", "手机号格式不正确");
            if (!s.captchas.containsValue(r.s("codes"))) return msg("0", "图形验证码错误");
            s.captchas.values().remove(r.s("codes"));
            boolean known = mail || s.find("users", "phoneNumber", phone) != null;
            if (r.s("type").equals("1") && known) return msg("2", "该号码已经注册了");
            if (r.s("type").equals("3") && known) return msg("2", "该号码已经绑定了");
            if (r.s("type").equals("2") && !known) return msg("0", "该手机号未注册");
            String code = s.code(6);
            s.sms(phone, "验证码 " + code + "，5分钟内有效。", code);
            return msg("1", "短信发送成功");
        });
        s.on("POST", "api/v1/AppUserInfo/GetAppRegisterAdd", r -> {
            String phone = r.s("phone");
            if (s.find("users", "phoneNumber", phone) != null) return msg("2", "该号码已经注册了");
            if (!smsOk(phone, r.s("code"))) return msg("0", "验证码不正确");
            if (r.s("upwd").length() < 6) return msg("0", "密码至少6位");
            JsonObject u = new JsonObject();
            u.addProperty("userId", s.nextId("users"));
            u.addProperty("phoneNumber", phone);
            u.addProperty("password", r.s("upwd"));
            u.addProperty("petName", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("headPortrait", "img/head-default.png");
            u.addProperty("backgroundImg", "img/bg-default.png");
            u.addProperty("identityType", "2");
            u.addProperty("gold", 0);
            u.addProperty("integral", 0);
            u.addProperty("grade", 1);
            u.addProperty("experience", 0);
            u.addProperty("packet", true);
            u.addProperty("dataFrom", r.s("dataFrom"));
            u.addProperty("createTime", now());
            s.arr("users").add(u);
            return msg("1", "注册成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetFindpwdUpdate", r -> {
            JsonObject u = s.find("users", r.s("phone").contains("@") ? "email" : "phoneNumber", r.s("phone"));
            if (u == null) return msg("0", "该手机号未注册");
            if (!smsOk(r.s("phone"), r.s("code"))) return msg("2", "验证码不正确");
            if (r.s("upwd").length() < 6) return msg("0", "密码至少6位");
            u.addProperty("password", r.s("upwd"));
            return msg("1", "密码修改成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppBandPhone", r -> {
            JsonObject u = user(r.s("userId"));
            JsonObject o;
            if (u == null) return msg("0", "用户不存在");
            if (s.find("users", "phoneNumber", r.s("phone")) != null) return msg("3", "该号码已经绑定了");
            if (!smsOk(r.s("phone"), r.s("code"))) return msg("2", "验证码不正确");
            u.addProperty("phoneNumber", r.s("phone"));
            o = msg("1", "绑定成功");
            JsonObject view = new JsonObject();
            view.addProperty("mobileNumber", r.s("phone"));
            view.addProperty("userId", str(u, "userId"));
            o.add("user", view);
            return o;
        });

        ApiMore more = new ApiMore(s, this);
        more.register();
        new ApiLive(s, this, more).register();
        new ApiCourse(s, this, more).register();
        new ApiUser(s, this, more).register();
        new ApiProduct(s, this).register();
        new ApiPublish(s, this).register();
        new ApiMatch(s, this).register();
        new ApiDormantA(s, this, more).register();
        messages = new ApiMessage(s, this);
        messages.register();
        new ApiDormantB(s, this).register();
    }
}
