// Stand-in for the app's REST API: the wealth classroom (albums and lessons) and the paid Q&A.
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
import com.lornerix.wealth.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

class ApiCourse {
    private final StandInServer s;
    private final Api api;
    private final ApiMore more;

    ApiCourse(StandInServer s, Api api, ApiMore more) {
        this.s = s;
        this.api = api;
        this.more = more;
    }

    JsonObject album(String id) {
        return s.find("albums", "albumId", id);
    }

    boolean owns(String user, JsonObject a) {
        return num(a, "price") <= 0 || more.bought(user, "album", str(a, "albumId")) || str(a, "instructorId").equals(user);
    }

    /** Albums of a type (typeId "" = all), within a price range "min-max", sorted by tab 1 newest, 2 most watched, 3 most collected. */
    List<JsonObject> albums(Req r, String which) {
        List<JsonObject> l = new ArrayList<>();
        String[] range = r.s("price").split("-", -1);
        for (JsonObject a : s.list("albums")) {
            double p = num(a, "price");
            if (!r.s("typeId").isEmpty() && !"0".equals(r.s("typeId")) && !r.s("typeId").equals(str(a, "typeId"))) continue;
            if (which.equals("open") && p > 0 || which.equals("paid") && p <= 0) continue;
            if (range.length == 2 && (!range[0].isEmpty() && p < Double.parseDouble(range[0]) || !range[1].isEmpty() && p > Double.parseDouble(range[1]))) continue;
            l.add(a);
        }
        newestFirst(l);
        final String key = "2".equals(r.s("type")) ? "browseVolume" : "3".equals(r.s("type")) ? "collects" : "";
        for (JsonObject a : l) a.addProperty("collects", s.count("collects", 2, str(a, "albumId")));
        if (!key.isEmpty()) l.sort((x, y) -> Double.compare(num(y, key), num(x, key)));
        return l;
    }

    /** An album row (WealthClassroomListBean.ListBean and ClassicalBean.ListBean). */
    JsonObject albumRow(JsonObject a) {
        JsonObject u = api.user(str(a, "instructorId"));
        JsonObject o = new JsonObject();
        String id = str(a, "albumId");
        o.addProperty("id", id);
        o.addProperty("title", str(a, "title"));
        o.addProperty("summary", str(a, "summary"));
        o.addProperty("price", num(a, "price"));
        o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
        o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
        o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", id).size()));
        o.addProperty("pitchNumber", String.valueOf(s.where("lessons", "albumId", id).size()));
        o.addProperty("videoImg", str(a, "albumImg"));
        o.addProperty("imgUrl", str(a, "albumImg"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("instructorId", str(a, "instructorId"));
        return o;
    }

    JsonObject question(String id) {
        return s.find("questions", "id", id);
    }

    JsonObject questionRow(JsonObject q) {
        JsonObject o = new JsonObject();
        JsonObject u = api.user(str(q, "userId"));
        o.addProperty("id", str(q, "id"));
        o.addProperty("title", str(q, "title"));
        o.addProperty("price", ApiMore.trim(num(q, "money")));
        o.addProperty("petName", q.get("anonym").getAsBoolean() ? "匿名用户" : str(u, "petName"));
        o.addProperty("typeName", str(api.typeOf(str(q, "typeId")), "sysTypeName"));
        o.addProperty("replyCount", String.valueOf(s.where("answers", "questionId", str(q, "id")).size()));
        o.addProperty("createTime", str(q, "createTime"));
        o.addProperty("oneToOne", !str(q, "instructorId").isEmpty());
        o.addProperty("anonym", q.get("anonym").getAsBoolean());
        o.addProperty("instructorName", str(api.user(str(q, "instructorId")), "petName"));
        return o;
    }

    /** An answer's comment (QuestionSecondComment / QuestionCommentSecondReturnBean). */
    JsonObject answerCommentRow(JsonObject c, String viewer) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("userId", str(c, "userId"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("createTime", str(c, "createTime"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("replyStatus", !str(c, "replyUserId").isEmpty());
        o.addProperty("replyPetName", str(api.user(str(c, "replyUserId")), "petName"));
        o.addProperty("prepPetName", str(api.user(str(c, "replyUserId")), "petName"));
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("likeCount", s.count("answerLikes", 1, str(c, "id")));
        o.addProperty("commentState", !viewer.isEmpty() && s.rel("answerLikes", viewer, str(c, "id")));
        return o;
    }

    /** Ends a question: the reward goes to the adopted answer's author, or back to the asker when it expires unanswered. */
    void settleExpired() {
        long nowMs = System.currentTimeMillis();
        for (JsonObject q : s.list("questions")) {
            if (!"open".equals(str(q, "state")) || num(q, "expires") == 0 || num(q, "expires") > nowMs) continue;
            q.addProperty("state", "expired");
            JsonObject asker = api.user(str(q, "userId"));
            if (asker != null && num(q, "money") > 0) s.ledger(asker, "gold", num(q, "money"), "提问过期退回");
        }
    }

    void register() {
        s.on("GET", "api/v2/AppFortuneCourse/GetAlbumFilterType", r -> {
            JsonObject o = new JsonObject();
            JsonArray territory = new JsonArray();
            for (JsonObject t : s.list("types")) territory.add(item(str(t, "sysTypeName"), str(t, "sysTypeId")));
            o.add("territory", territory);
            JsonArray price = new JsonArray();
            price.add(item("免费", "0-0"));
            price.add(item("50金币以下", "0.01-50"));
            price.add(item("50-100金币", "50-100"));
            price.add(item("100金币以上", "100-"));
            o.add("price", price);
            JsonArray sort = new JsonArray();
            sort.add(item("最新课程", "1"));
            sort.add(item("观众最多", "2"));
            sort.add(item("收藏最多", "3"));
            o.add("sort", sort);
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetClassical", r -> rows(albums(r, "all"), r));
        s.on("GET", "api/v1/AppFortuneCourse/GetCompetitive", r -> rows(albums(r, "paid"), r));
        s.on("GET", "api/v1/AppFortuneCourse/GetOpenCourse", r -> rows(albums(r, "open"), r));
        s.on("GET", "api/v1/AppFortuneCourse/GetMoreCourse", r -> {
            // other albums by the same teacher
            JsonObject a = album(r.s("albumId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.list("albums")) {
                if (a != null && str(x, "instructorId").equals(str(a, "instructorId")) && x != a) l.add(x);
            }
            if (l.isEmpty()) for (JsonObject x : s.list("albums")) if (x != a) l.add(x);
            return rows(l, r);
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetAlbumIntroduce", r -> {
            JsonObject a = album(r.s("albumId"));
            if (a == null) {
                JsonObject o = msg("0", "课程不存在");
                o.addProperty("soldOut", true);
                return o;
            }
            String me = r.s("userId");
            String id = str(a, "albumId");
            JsonObject u = api.user(str(a, "instructorId"));
            List<JsonObject> scores = s.where("albumScores", "albumId", id);
            int good = 0;
            String mine = "";
            for (JsonObject sc : scores) {
                // scores are stars x 2 (1-10); 4 stars and up count as good
                if (num(sc, "score") >= 8) good++;
                if (str(sc, "userId").equals(me)) mine = ApiMore.trim(num(sc, "score"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("albumName", str(a, "title"));
            o.addProperty("albumSummary", str(a, "summary"));
            o.addProperty("price", ApiMore.trim(num(a, "price")));
            List<JsonObject> lessons = s.where("lessons", "albumId", id);
            o.addProperty("pitchNumber", String.valueOf(lessons.size()));
            o.addProperty("watchCount", String.valueOf((int) num(a, "browseVolume")));
            o.addProperty("collectState", !me.isEmpty() && s.rel("collects", me, "0", id));
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("studioLabel", str(u, "label"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("grade", String.valueOf((int) num(u, "grade")));
            o.addProperty("gradeIcon", "img/grade" + (int) num(u, "grade") + ".png");
            o.addProperty("middleman", "5".equals(str(u, "identityType")) || "6".equals(str(u, "identityType")));
            o.addProperty("genius", "4".equals(str(u, "identityType")) || "6".equals(str(u, "identityType")));
            o.addProperty("introduction", str(u, "introduction"));
            o.addProperty("concern", api.follows(me, str(u, "userId")));
            o.addProperty("courseIntroduce", str(a, "summary"));
            o.addProperty("goodPercentage", scores.isEmpty() ? "100%" : (100 * good / scores.size()) + "%");
            o.addProperty("peopleCount", String.valueOf(scores.size()));
            o.addProperty("instructorId", str(a, "instructorId"));
            o.addProperty("buy", owns(me, a));
            o.addProperty("videoImg", str(a, "albumImg"));
            o.addProperty("amount", num(u, "questionPrice"));
            o.addProperty("userScore", mine);
            o.addProperty("territory", str(u, "territory"));
            o.addProperty("label", str(u, "label"));
            ApiUser.taskTimer(s, o, me, "3");
            o.addProperty("soldOut", a.has("soldOut") && a.get("soldOut").getAsBoolean());
            JsonArray list = new JsonArray();
            for (int i = 0; i < lessons.size(); i++) {
                JsonObject x = lessons.get(i);
                JsonObject l = new JsonObject();
                l.addProperty("videoId", str(x, "id"));
                l.addProperty("title", str(x, "title"));
                l.addProperty("selectNumber", String.valueOf(i + 1));
                l.addProperty("videoTime", str(x, "duration"));
                // the app sets the try-see limit on an unbought paid album's episodes flagged newFree: the ones past the free lessons
                l.addProperty("newFree", num(a, "price") > 0 && i >= (int) num(a, "tryCount"));
                l.addProperty("WatchTime", "5");
                list.add(l);
            }
            o.add("list", list);
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetDemandUrL", r -> {
            JsonObject x = s.find("lessons", "id", r.s("videoId"));
            JsonObject o = x == null ? msg("0", "视频不存在") : msg("1", "");
            o.addProperty("playUrl", x == null ? "" : str(x, "videoUrl"));
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetAlbumBuy", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = album(r.s("albumId"));
            if (u == null || a == null) return msg("0", "购买失败");
            if (owns(str(u, "userId"), a)) return msg("1", "已购买");
            if (!more.pay(u, api.user(str(a, "instructorId")), num(a, "price"), "购买课程《" + str(a, "title") + "》")) return msg("2", "金币不足，请先充值");
            s.setRel("buys", true, str(u, "userId"), "album", str(a, "albumId"));
            // the code is the copied share text: the sharer it names earns a commission
            java.util.regex.Matcher named = java.util.regex.Pattern.compile("jxbu\\d+").matcher(r.s("code"));
            JsonObject sharer = named.find() ? s.find("users", "shareCode", named.group()) : null;
            if (sharer != null && sharer != u) {
                double c = Math.floor(num(a, "price") * num(s.db.getAsJsonObject("texts"), "commissionRate")) ;
                JsonObject order = new JsonObject();
                order.addProperty("userId", str(sharer, "userId"));
                order.addProperty("buyerId", str(u, "userId"));
                order.addProperty("albumId", str(a, "albumId"));
                order.addProperty("albumName", str(a, "title"));
                order.addProperty("commission", c);
                order.addProperty("createTime", now());
                s.arr("distributionOrders").add(order);
                sharer.addProperty("commission", num(sharer, "commission") + c);
            }
            return msg("1", "购买成功");
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetQDAlbumEvaluate", r -> {
            JsonObject a = album(r.s("albumId"));
            int score = r.i("score", 0);
            if (api.user(r.s("userId")) == null || a == null || score < 1 || score > 10) return msg("0", "评价失败");
            for (JsonObject sc : s.where("albumScores", "albumId", str(a, "albumId"))) {
                if (str(sc, "userId").equals(r.s("userId"))) return msg("2", "已经评价过了");
            }
            JsonObject sc = new JsonObject();
            sc.addProperty("userId", r.s("userId"));
            sc.addProperty("albumId", str(a, "albumId"));
            sc.addProperty("score", score);
            sc.addProperty("createTime", now());
            s.arr("albumScores").add(sc);
            return msg("1", "评价成功");
        });

        // ---- Q&A
        s.on("GET", "api/v1/AppConsultingGenius/GetCommunity", r -> {
            // type 0 unsolved, 1 solved
            settleExpired();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : s.list("questions")) {
                boolean solved = "adopted".equals(str(q, "state"));
                if (("1".equals(r.s("type")) != solved) || !str(q, "instructorId").isEmpty()) continue;
                if (!r.s("typeId").isEmpty() && !"0".equals(r.s("typeId")) && !r.s("typeId").equals(str(q, "typeId"))) continue;
                l.add(questionRow(q));
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetActiveGenius", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.list("users")) {
                String t = str(u, "identityType");
                if (!t.equals("4") && !t.equals("6")) continue;
                if (!r.s("typeId").isEmpty() && !"0".equals(r.s("typeId")) && !r.s("typeId").equals(str(u, "territoryId"))) continue;
                l.add(geniusRow(u, r.s("userId")));
            }
            l.sort((x, y) -> Integer.compare(Integer.parseInt(str(y, "fanCount")), Integer.parseInt(str(x, "fanCount"))));
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppUserInfo/GetPersonalAttention", r -> {
            // type 1: the experts I follow; 2: my fans
            List<JsonObject> l = new ArrayList<>();
            List<String> ids = "2".equals(r.s("type")) ? s.related("follows", 1, r.s("userId"), 0) : s.related("follows", 0, r.s("userId"), 1);
            for (String id : ids) {
                JsonObject u = api.user(id);
                if (u != null) l.add(geniusRow(u, r.s("userId")));
            }
            return page(Api.els(l), r);
        });
        s.on("POST", "api/v1/AppConsultingGenius/GetIosGeniusQuestion", r -> {
            JsonObject u = api.user(r.s("userId"));
            double money = r.d("money");
            if (u == null) return msg("0", "请先登录");
            if (r.s("msg").trim().isEmpty() && r.s("title").trim().isEmpty()) return msg("0", "请输入问题");
            JsonObject expert = api.user(r.s("instructorId"));
            if (expert != null) money = Math.max(money, num(expert, "questionPrice"));
            if (money < 0 || !more.pay(u, null, money, "提问悬赏")) return msg("2", "金币不足，请先充值");
            JsonObject q = new JsonObject();
            q.addProperty("id", s.nextId("questions"));
            q.addProperty("userId", str(u, "userId"));
            q.addProperty("title", r.s("title").isEmpty() ? r.s("msg") : r.s("title"));
            q.addProperty("describe", r.s("msg"));
            q.addProperty("typeId", r.s("typeId"));
            q.addProperty("money", money);
            q.addProperty("instructorId", expert == null ? "" : str(expert, "userId"));
            JsonArray imgs = new JsonArray();
            for (String i : r.s("questionImg").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
            q.add("imgs", imgs);
            q.addProperty("anonym", "1".equals(r.s("anonym")) || "true".equals(r.s("anonym")));
            q.addProperty("state", "open");
            // validTime: the hours the question stays open (the form offers 5, 24 or up to 72)
            q.addProperty("expires", System.currentTimeMillis() + Math.max(1, r.i("validTime", 24)) * 3600L * 1000);
            q.addProperty("createTime", now());
            s.arr("questions").add(q);
            if (expert != null) more.notify(str(expert, "userId"), "question", str(u, "userId"), str(q, "id"), str(q, "title"));
            return msg("1", "提问成功");
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetQuestionDetails", r -> {
            settleExpired();
            JsonObject q = question(r.s("questionId"));
            if (q == null) return msg("0", "问题不存在");
            JsonObject u = api.user(str(q, "userId"));
            boolean anonym = q.get("anonym").getAsBoolean();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(q, "id"));
            o.addProperty("headPortrait", anonym ? "img/head-default.png" : str(u, "headPortrait"));
            o.addProperty("petName", anonym ? "匿名用户" : str(u, "petName"));
            o.addProperty("createTime", str(q, "createTime"));
            o.addProperty("title", str(q, "title"));
            o.addProperty("describe", str(q, "describe"));
            o.addProperty("price", num(q, "money"));
            o.addProperty("typeName", str(api.typeOf(str(q, "typeId")), "sysTypeName"));
            o.addProperty("userId", str(q, "userId"));
            o.addProperty("acceptState", "adopted".equals(str(q, "state")));
            o.addProperty("oneToOne", !str(q, "instructorId").isEmpty());
            o.addProperty("instructorName", str(api.user(str(q, "instructorId")), "petName"));
            o.addProperty("myQuestion", str(q, "userId").equals(r.s("userId")));
            o.addProperty("invalidStatus", "expired".equals(str(q, "state")));
            o.addProperty("anonym", anonym);
            o.add("list", q.get("imgs"));
            JsonArray sup = new JsonArray();
            for (JsonObject x : s.where("supplements", "questionId", str(q, "id"))) {
                JsonObject y = new JsonObject();
                y.addProperty("content", str(x, "content"));
                y.addProperty("createTime", str(x, "createTime"));
                sup.add(y);
            }
            o.add("supplementList", sup);
            return o;
        });
        s.on("POST", "api/v1/AppConsultingGenius/GetAppUserQuestionAdd", r -> {
            JsonObject q = question(r.s("questionId"));
            if (q == null || !str(q, "userId").equals(r.s("userId")) || r.s("questionMsg").trim().isEmpty()) return msg("0", "追问失败");
            JsonObject x = new JsonObject();
            x.addProperty("questionId", str(q, "id"));
            x.addProperty("content", r.s("questionMsg"));
            x.addProperty("img", r.s("questionImg"));
            x.addProperty("createTime", now());
            s.arr("supplements").add(x);
            return msg("1", "追问成功");
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetAnswerContent", r -> {
            JsonObject q = question(r.s("questionId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("answers", "questionId", r.s("questionId"))) {
                JsonObject u = api.user(str(a, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("answerId", str(a, "id"));
                o.addProperty("userId", str(a, "userId"));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("grade", String.valueOf((int) num(u, "grade")));
                o.addProperty("identityType", str(u, "identityType"));
                o.addProperty("createTime", str(a, "createTime"));
                o.addProperty("content", str(a, "content"));
                o.addProperty("replyCount", s.where("answerComments", "answerId", str(a, "id")).size());
                o.addProperty("supportCounts", s.count("answerLikes", 1, str(a, "id")));
                o.addProperty("likeState", !r.s("userId").isEmpty() && s.rel("answerLikes", r.s("userId"), str(a, "id")));
                o.addProperty("acceptState", str(a, "id").equals(str(q, "adoptedAnswer")));
                l.add(o);
            }
            l.sort((x, y) -> Boolean.compare(y.get("acceptState").getAsBoolean(), x.get("acceptState").getAsBoolean()));
            JsonObject o = page(Api.els(l), r);
            o.addProperty("answerCount", String.valueOf(l.size()));
            return o;
        });
        s.on("POST", "api/v1/AppConsultingGenius/GetQDIosAnswer", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject q = question(r.s("questionId"));
            if (u == null || q == null || r.s("msg").trim().isEmpty()) return msg("0", "回答失败");
            if (str(q, "userId").equals(str(u, "userId"))) return msg("0", "不能回答自己的问题");
            if (!"open".equals(str(q, "state"))) return msg("0", "问题已结束");
            if (!str(q, "instructorId").isEmpty() && !str(q, "instructorId").equals(str(u, "userId"))) return msg("0", "这是向其他牛人的提问");
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("answers"));
            a.addProperty("questionId", str(q, "id"));
            a.addProperty("userId", str(u, "userId"));
            a.addProperty("content", r.s("msg").trim());
            a.addProperty("createTime", now());
            s.arr("answers").add(a);
            more.notify(str(q, "userId"), "question", str(u, "userId"), str(q, "id"), str(a, "content"));
            if (!str(q, "instructorId").isEmpty()) adopt(q, a);
            JsonObject o = msg("1", "回答成功");
            o.addProperty("everyTask", "4");
            return o;
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetAcceptAnswer", r -> {
            JsonObject q = question(r.s("questionId"));
            JsonObject a = s.find("answers", "id", r.s("answerId"));
            if (q == null || a == null || !str(a, "questionId").equals(str(q, "id"))) return msg("0", "采纳失败");
            if (!str(q, "userId").equals(r.s("userId"))) return msg("0", "只有提问者可以采纳");
            if (!"open".equals(str(q, "state"))) return msg("0", "问题已结束");
            adopt(q, a);
            return msg("1", "采纳成功");
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetUserLike", r -> {
            // like an answer or an answer's comment; types 1 like, 0 withdraw
            boolean known = s.find("answers", "id", r.s("answerId")) != null || s.find("answerComments", "id", r.s("answerId")) != null;
            if (api.user(r.s("userId")) == null || !known) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("types"));
            if (!s.setRel("answerLikes", on, r.s("userId"), r.s("answerId"))) return msg("0", on ? "已经点过赞了" : "还没有点赞");
            return msg("1", on ? "点赞成功" : "取消点赞");
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetAppAddReward", r -> {
            JsonObject q = question(r.s("questionId"));
            JsonObject u = api.user(r.s("userId"));
            double money = r.d("money");
            if (q == null || u == null || money <= 0 || !str(q, "userId").equals(str(u, "userId"))) return msg("0", "追加失败");
            if (!"open".equals(str(q, "state"))) return msg("0", "问题已结束");
            if (!more.pay(u, null, money, "追加悬赏")) return msg("2", "金币不足，请先充值");
            q.addProperty("money", num(q, "money") + money);
            return msg("1", "追加成功");
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetAppUserComment", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("answerComments", "answerId", r.s("answerId"))) l.add(answerCommentRow(c, r.s("userId")));
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("POST", "api/v1/AppConsultingGenius/GetAppCommentReply", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = s.find("answers", "id", r.s("answerId"));
            if (u == null || a == null || r.s("msg").trim().isEmpty()) return msg("0", "评论失败");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("answerComments"));
            c.addProperty("answerId", str(a, "id"));
            c.addProperty("questionId", str(a, "questionId"));
            c.addProperty("userId", str(u, "userId"));
            c.addProperty("content", r.s("msg").trim());
            c.addProperty("replyUserId", "1".equals(r.s("replyStatus")) ? r.s("replyUserId") : "");
            c.addProperty("createTime", now());
            s.arr("answerComments").add(c);
            more.notify("1".equals(r.s("replyStatus")) ? r.s("replyUserId") : str(a, "userId"), "question", str(u, "userId"), str(a, "questionId"), str(c, "content"));
            JsonObject o = answerCommentRow(c, str(u, "userId"));
            o.addProperty("msg", "1");
            o.addProperty("textMsg", "评论成功");
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppQuestion", r -> {
            // type 0 my questions, 1 asked to me, 2 invitations to answer (open questions in my field)
            settleExpired();
            String me = r.s("userId");
            JsonObject u = api.user(me);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : s.list("questions")) {
                boolean take = "0".equals(r.s("type")) ? str(q, "userId").equals(me)
                        : "1".equals(r.s("type")) ? str(q, "instructorId").equals(me)
                        : "open".equals(str(q, "state")) && str(q, "instructorId").isEmpty() && !str(q, "userId").equals(me)
                        && str(q, "typeId").equals(str(u, "territoryId"));
                if (take) l.add(questionRow(q));
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppConsultingGenius/GetAcquireQuestionAmount", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            JsonObject o = new JsonObject();
            o.addProperty("amount", u == null ? "" : num(u, "questionPrice") <= 0 ? "免费" : ApiMore.trim(num(u, "questionPrice")));
            return o;
        });
        s.on("GET", "api/v2/AppUserInfo/GetAppSetQuestionAmount", r -> {
            JsonObject u = api.user(r.s("instructorId"));
            if (u == null || !("4".equals(str(u, "identityType")) || "6".equals(str(u, "identityType")))) return msg("0", "只有牛人可以设置");
            double amount = "免费".equals(r.s("amount")) ? 0 : r.d("amount");
            if (amount < 0 || amount > 1000) return msg("0", "金额应在0-1000之间");
            u.addProperty("questionPrice", amount);
            return msg("1", "设置成功");
        });
    }

    /** Adopts an answer: the reward goes to its author. */
    void adopt(JsonObject q, JsonObject a) {
        q.addProperty("state", "adopted");
        q.addProperty("adoptedAnswer", str(a, "id"));
        JsonObject author = api.user(str(a, "userId"));
        if (author != null && num(q, "money") > 0) s.ledger(author, "gold", num(q, "money"), "回答被采纳");
    }

    JsonObject geniusRow(JsonObject u, String viewer) {
        JsonObject o = api.instructorCard(u, viewer);
        o.addProperty("fanCount", String.valueOf(s.count("follows", 1, str(u, "userId"))));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("currentIdentity", Api.identityName(str(u, "identityType")));
        o.addProperty("amount", num(u, "questionPrice"));
        JsonArray labels = new JsonArray();
        for (String l : str(u, "label").split(",")) if (!l.isEmpty()) labels.add(l);
        o.add("list", labels);
        return o;
    }

    static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("typeName", name);
        o.addProperty("typeValues", value);
        return o;
    }

    JsonObject rows(List<JsonObject> albums, Req r) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject a : albums) l.add(albumRow(a));
        return page(l, r);
    }
}
