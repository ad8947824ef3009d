// Stand-in for the app's REST API: the handlers of the article, comment, gold and search screens.
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;
import static com.lornerix.wealth.server.StandInServer.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ApiMore {
    private final StandInServer s;
    private final Api api;

    ApiMore(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    JsonObject article(String id) {
        JsonObject a = s.find("articles", "contentId", id);
        return a != null ? a : s.find("soldOutArticles", "contentId", id);
    }

    boolean bought(String user, String kind, String id) {
        return !user.isEmpty() && s.rel("buys", user, kind, id);
    }

    /** A first-level comment with its newest replies (ArticleComment). */
    JsonObject commentRow(JsonObject c, String viewer) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.addProperty("id", id);
        o.addProperty("commentsId", id);
        o.addProperty("articleId", str(c, "contentId"));
        o.addProperty("article", str(article(str(c, "contentId")), "title"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("reviewerId", str(c, "userId"));
        o.addProperty("reviewerPetName", str(u, "petName"));
        o.addProperty("reviewerPersonPic", str(u, "headPortrait"));
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("gradeIcon", "img/grade" + (int) num(u, "grade") + ".png");
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("createTime", str(c, "createTime"));
        int likes = s.count("commentLikes", 1, id);
        o.addProperty("likeCount", likes);
        o.addProperty("supportCount", likes);
        o.addProperty("commentState", !viewer.isEmpty() && s.rel("commentLikes", viewer, id));
        List<JsonObject> replies = s.where("comments", "parentId", id);
        newestFirst(replies);
        o.addProperty("replyCount", replies.size());
        o.addProperty("isReply", replies.isEmpty() ? "0" : "1");
        o.addProperty("prepUserId", str(c, "replyUserId"));
        o.addProperty("commentType", "1");
        o.addProperty("typeId", str(c, "contentId"));
        JsonArray a = new JsonArray();
        for (int i = 0; i < replies.size() && i < 2; i++) a.add(replyRow(replies.get(i), viewer));
        o.add("list", a);
        return o;
    }

    /** A reply to a comment (ArticleCommentSecondary). */
    JsonObject replyRow(JsonObject c, String viewer) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject to = api.user(str(c, "replyUserId"));
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.addProperty("id", id);
        o.addProperty("content", str(c, "content"));
        o.addProperty("articleId", str(c, "contentId"));
        o.addProperty("reviewerId", str(c, "userId"));
        o.addProperty("reviewerPetName", str(u, "petName"));
        o.addProperty("reviewerPersonPic", str(u, "headPortrait"));
        o.addProperty("gradeIcon", "img/grade" + (int) num(u, "grade") + ".png");
        o.addProperty("grade", String.valueOf((int) num(u, "grade")));
        o.addProperty("identityType", str(u, "identityType"));
        o.addProperty("commentsId", str(c, "parentId"));
        o.addProperty("createTime", str(c, "createTime"));
        o.addProperty("prepUserId", str(c, "replyUserId"));
        o.addProperty("prepPetName", str(to, "petName"));
        o.addProperty("likeCount", s.count("commentLikes", 1, id));
        o.addProperty("commentState", !viewer.isEmpty() && s.rel("commentLikes", viewer, id));
        o.addProperty("replyStatus", !str(c, "replyUserId").isEmpty());
        return o;
    }

    /** Pays gold from one user to another (or to the house when to is null); false when short. */
    boolean pay(JsonObject from, JsonObject to, double amount, String reason) {
        if (num(from, "gold") < amount) return false;
        s.ledger(from, "gold", -amount, reason);
        if (to != null) s.ledger(to, "gold", amount, reason);
        return true;
    }

    /**
     * A daily task: each call while the task is open counts one time done today; once all its
     * times are done, the next call claims its points (once a day per task type).
     */
    JsonObject taskAward(JsonObject u, String type) {
        JsonObject task = s.find("tasks", "type", type);
        if (u == null || task == null) return msg("0", "任务不存在");
        String uid = str(u, "userId");
        int done = ApiUser.doneToday(s, uid, type);
        int times = (int) num(task, "times");
        if (done < times) {
            s.arr("taskDone").add(uid + "|" + type + "|" + today() + "#" + type + "#" + done);
            return msg("1", str(task, "name") + " " + (done + 1) + "/" + times + (done + 1 == times ? "，可领取" + (int) num(task, "integral") + "积分" : ""));
        }
        if (!s.setRel("taskClaims", true, uid, type, today())) return msg("0", "今日奖励已领取");
        s.ledger(u, "integral", num(task, "integral"), str(task, "name"));
        return msg("1", str(task, "name") + " +" + (int) num(task, "integral") + "积分");
    }

    void register() {
        s.onPrefix("share/", r -> {
            String[] part = r.path.replace(".html", "").split("/");
            JsonObject card = part.length == 3 ? share(part[1], part[2]) : msg("0", "");
            if (!"1".equals(str(card, "msg"))) return new StandInServer.Reply(404, "text/html", new byte[0]);
            return StandInServer.html(str(card, "title"), "<p>" + str(card, "summary") + "</p>");
        });
        s.on("GET", "api/v1/AppArticle/GetArticleDetails", r -> {
            JsonObject a = article(r.s("contentId"));
            String me = r.s("userId");
            if (a == null) {
                JsonObject o = msg("0", "文章不存在");
                o.addProperty("soldOut", true);
                return o;
            }
            JsonObject u = api.user(str(a, "instructorId"));
            String id = str(a, "contentId");
            boolean paid = num(a, "price") > 0;
            boolean buy = !paid || bought(me, "article", id) || str(a, "instructorId").equals(me);
            String full = str(a, "txt");
            // the preview is the first paragraph, which the app shows until the article is bought
            int cut = full.indexOf("</p>");
            String preview = cut < 0 ? full : full.substring(0, cut + 4);
            JsonObject o = new JsonObject();
            o.addProperty("contentId", id);
            o.addProperty("title", str(a, "title"));
            o.addProperty("remark", str(a, "summary"));
            o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
            o.addProperty("label", str(u, "label"));
            o.addProperty("createTime", str(a, "createTime"));
            o.addProperty("articleReprintedType", "原创");
            o.addProperty("msg", preview);
            o.addProperty("txt", full);
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("isFollow", api.follows(me, str(a, "instructorId")));
            o.addProperty("aboutInstructor", str(u, "introduction"));
            o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
            o.addProperty("instructorId", str(a, "instructorId"));
            o.addProperty("articleClickCount", s.count("articleLikes", 1, id));
            o.addProperty("articleClickStatus", !me.isEmpty() && s.rel("articleLikes", me, id));
            o.addProperty("rewardCount", s.where("rewards", "contentId", id).size());
            o.addProperty("status", !me.isEmpty() && !s.where("rewards", "contentId", id).isEmpty() && rewarded(me, id));
            o.addProperty("articleImg", str(a, "articleImg"));
            o.addProperty("collectStatus", !me.isEmpty() && s.rel("collects", me, "1", id));
            o.addProperty("buyStatus", paid && buy);
            o.addProperty("price", num(a, "price"));
            o.addProperty("grade", String.valueOf((int) num(u, "grade")));
            ApiUser.taskTimer(s, o, me, "1");
            o.addProperty("soldOut", a.has("soldOut") && a.get("soldOut").getAsBoolean());
            return o;
        });
        s.on("GET", "api/v1/AppArticle/GetAuthorArticleDetails", r -> {
            JsonObject a = article(r.s("contentId"));
            JsonObject u = a == null ? null : api.user(str(a, "instructorId"));
            if (u == null) return msg("0", "作者不存在");
            String id = str(u, "userId");
            JsonObject o = new JsonObject();
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("credit", String.valueOf((int) num(u, "experience")));
            o.addProperty("contribute", String.valueOf(s.where("articles", "instructorId", id).size()));
            o.addProperty("territory", str(u, "territory"));
            o.addProperty("isConcern", api.follows(r.s("userId"), id));
            o.addProperty("instructorId", id);
            o.addProperty("fanCount", s.count("follows", 1, id));
            o.addProperty("answerCount", s.where("answers", "userId", id).size());
            o.addProperty("invitationCount", "0");
            o.addProperty("grade", String.valueOf((int) num(u, "grade")));
            o.addProperty("identityType", str(u, "identityType"));
            o.addProperty("currentIdentity", Api.identityName(str(u, "identityType")));
            o.addProperty("label", str(u, "label"));
            o.addProperty("amount", num(u, "questionPrice"));
            return o;
        });
        s.on("GET", "api/v1/AppArticle/GetArticleHeadline", r -> {
            // suggested reading: most read first, ArticleSuggestionBean rows
            List<JsonObject> l = s.list("articles");
            l.sort((x, y) -> Double.compare(num(y, "browseVolume"), num(x, "browseVolume")));
            JsonArray a = new JsonArray();
            JsonObject pageOf = page(Api.els(l), r);
            for (com.google.gson.JsonElement e : pageOf.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("contentId", str(x, "contentId"));
                o.addProperty("title", str(x, "title"));
                o.addProperty("price", (int) num(x, "price"));
                a.add(o);
            }
            return a;
        });
        s.on("GET", "api/v2/AppArticle/GetArticleRisk", r -> msg("1", str(s.db.getAsJsonObject("texts"), "articleRisk")));
        s.on("GET", "api/v2/AppArticle/GetArticleCommentList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("comments", "contentId", r.s("contentId"))) {
                if (str(c, "parentId").isEmpty()) l.add(commentRow(c, r.s("userId")));
            }
            newestFirst(l);
            JsonObject o = page(Api.els(l), r);
            o.addProperty("commentCount", l.size());
            return o;
        });
        s.on("POST", "api/v1/AppArticle/GetSendComment", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = article(r.s("contentId"));
            if (u == null || a == null || r.s("content").trim().isEmpty()) return returned("0", "评论失败", null);
            JsonObject c = newComment(r.s("contentId"), str(u, "userId"), r.s("content").trim(), "", "");
            notify(str(a, "instructorId"), "comment", str(u, "userId"), str(a, "contentId"), str(c, "content"));
            return returned("1", "评论成功", commentRow(c, str(u, "userId")));
        });
        s.on("POST", "api/v1/AppArticle/GetAppSendCommentReply", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject parent = s.find("comments", "id", r.s("commentsId"));
            // a reply from the message centre names the message; it answers the comment the message tells of
            JsonObject m = parent == null ? s.find("messages", "id", r.s("commentsId")) : null;
            if (m != null && "comment".equals(str(m, "kind"))) parent = api.messages.commentOf(m);
            if (u == null || parent == null || r.s("content").trim().isEmpty()) return returned("0", "评论失败", null);
            String to = r.s("prepUserId").isEmpty() ? str(parent, "userId") : r.s("prepUserId");
            JsonObject c = newComment(str(parent, "contentId"), str(u, "userId"), r.s("content").trim(), str(parent, "id"), to);
            notify(to, "comment", str(u, "userId"), str(parent, "contentId"), str(c, "content"));
            return returned("1", "评论成功", replyRow(c, str(u, "userId")));
        });
        s.on("GET", "api/v1/AppArticle/GetChildComment", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("comments", "parentId", r.s("commentsId"))) l.add(replyRow(c, r.s("userId")));
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppArticle/GetQDCommentSupport", r -> {
            if (api.user(r.s("userId")) == null || s.find("comments", "id", r.s("commentId")) == null) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("types"));
            if (!s.setRel("commentLikes", on, r.s("userId"), r.s("commentId"))) return msg("0", on ? "已经点过赞了" : "还没有点赞");
            return msg("1", on ? "点赞成功" : "取消点赞");
        });
        s.on("GET", "api/v1/AppArticle/GetQDArticleClick", r -> {
            if (api.user(r.s("userId")) == null || article(r.s("contentId")) == null) return msg("0", "操作失败");
            boolean on = "1".equals(r.s("operateType"));
            if (!s.setRel("articleLikes", on, r.s("userId"), r.s("contentId"))) return msg("0", on ? "已经点过赞了" : "还没有点赞");
            return msg("1", on ? "点赞成功" : "取消点赞");
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppMyCollectingAdd", r -> {
            // type 1 article, 0 album; operateType 1 add, 0 remove
            if (api.user(r.s("userId")) == null) return msg("0", "请先登录");
            boolean on = "1".equals(r.s("operateType"));
            boolean known = "1".equals(r.s("type")) ? article(r.s("typeId")) != null : s.find("albums", "albumId", r.s("typeId")) != null;
            if (!known) return msg("0", "内容不存在");
            if (!s.setRel("collects", on, r.s("userId"), r.s("type"), r.s("typeId"))) return msg("0", on ? "已收藏" : "未收藏");
            // a removal also answers "1"; its text tells it apart ("删除")
            return on ? msg("1", "收藏成功") : msg("1", "删除成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetDelMyCollecting", r -> {
            int n = 0;
            for (String t : new String[]{"0", "1"}) if (s.setRel("collects", false, r.s("userId"), t, r.s("typeId"))) n++;
            return n > 0 ? msg("1", "删除成功") : msg("0", "未收藏");
        });
        s.on("GET", "api/v1/AppOther/GetBalance", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject o = msg("1", "");
            // a user the server does not know (none logged in) has no gold and no points
            o.addProperty("balance", u == null ? "0" : trim(num(u, "gold")));
            o.addProperty("integral", u == null ? "0" : trim(num(u, "integral")));
            return o;
        });
        s.on("GET", "api/v1/AppArticle/GetAppBuyArticle", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = article(r.s("contentId"));
            if (u == null || a == null) return msg("0", "购买失败");
            if (bought(str(u, "userId"), "article", str(a, "contentId"))) return msg("1", "已购买");
            if (!pay(u, api.user(str(a, "instructorId")), num(a, "price"), "购买文章《" + str(a, "title") + "》")) return msg("2", "金币不足，请先充值");
            s.setRel("buys", true, str(u, "userId"), "article", str(a, "contentId"));
            return msg("1", "购买成功");
        });
        s.on("GET", "api/v1/AppLive/GetQDGift", r -> {
            JsonObject o = msg("1", "");
            o.add("list", s.arr("gifts"));
            return o;
        });
        s.on("GET", "api/AppLive/GetQDGift", r -> {
            // the gifts as TeacherTextLiveChargeListBean reads them
            JsonArray a = new JsonArray();
            for (JsonObject g : s.list("gifts")) {
                JsonObject o = new JsonObject();
                o.add("ID", g.get("id"));
                o.add("Name", g.get("name"));
                o.add("Price", g.get("price"));
                o.add("ImagePath", g.get("imagePath"));
                o.add("Unit", g.get("unit"));
                a.add(o);
            }
            JsonObject o = msg("1", "");
            o.add("list", a);
            return o;
        });
        s.on("GET", "api/v1/AppArticle/GetAppArticleReward", r -> {
            // tip the author of an article with a gift
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = article(r.s("contentId"));
            JsonObject g = s.find("gifts", "id", r.s("giftId"));
            if (u == null || a == null || g == null) return msg("0", "打赏失败");
            if (str(a, "instructorId").equals(str(u, "userId"))) return msg("0", "不能打赏自己");
            if (!pay(u, api.user(str(a, "instructorId")), num(g, "price"), "打赏文章《" + str(a, "title") + "》" + str(g, "name"))) return msg("2", "金币不足，请先充值");
            JsonObject rw = new JsonObject();
            rw.addProperty("userId", str(u, "userId"));
            rw.addProperty("contentId", str(a, "contentId"));
            rw.addProperty("giftId", str(g, "id"));
            rw.addProperty("createTime", now());
            s.arr("rewards").add(rw);
            return msg("1", "打赏成功");
        });
        s.on("GET", "api/v1/AppOther/GetAppShare", r -> share(r.s("type"), r.s("typeId")));
        s.on("GET", "api/AppOther/GetQDAppShare", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u != null) {
                JsonObject share = new JsonObject();
                share.addProperty("userId", str(u, "userId"));
                share.addProperty("type", r.s("Type"));
                share.addProperty("typeId", r.s("TypeID"));
                share.addProperty("createTime", now());
                s.arr("shares").add(share);
            }
            return u == null ? msg("0", "请先登录") : msg("1", "分享成功");
        });
        s.on("GET", "api/v1/AppHome/GetAppEveryTaskAward", r -> taskAward(api.user(r.s("userId")), r.s("type")));
        s.on("GET", "api/v1/AppHome/GetSearchArticle", r -> {
            // SearchResult rows (itemType 1 article, 0 course). Text holding a course's share code
            // answers type "0" with that course; else type "1": titles holding the words.
            String q = r.s("title").trim();
            List<JsonObject> codes = new ArrayList<>();
            List<JsonObject> l = new ArrayList<>();
            int articles = 0;
            for (JsonObject a : s.list("albums")) {
                if (!str(a, "shareCode").isEmpty() && q.contains(str(a, "shareCode"))) codes.add(searchRow(a, false, r.s("userId")));
                else if (!q.isEmpty() && str(a, "title").contains(q)) l.add(searchRow(a, false, r.s("userId")));
            }
            for (JsonObject a : s.list("articles")) {
                if (!q.isEmpty() && str(a, "title").contains(q)) {
                    l.add(searchRow(a, true, r.s("userId")));
                    articles++;
                }
            }
            newestFirst(l);
            JsonObject o = page(Api.els(codes.isEmpty() ? l : codes), r);
            o.addProperty("type", codes.isEmpty() ? "1" : "0");
            o.addProperty("articleCount", String.valueOf(articles));
            return o;
        });
    }

    /** One search hit as SearchResult reads it. */
    JsonObject searchRow(JsonObject x, boolean article, String viewer) {
        String id = str(x, article ? "contentId" : "albumId");
        JsonObject u = api.user(str(x, "instructorId"));
        JsonObject o = new JsonObject();
        o.addProperty("itemType", article ? 1 : 0);
        o.addProperty("id", id);
        o.addProperty("contentID", id);
        o.addProperty("title", str(x, "title"));
        o.addProperty("summary", str(x, "summary"));
        o.addProperty("price", (int) num(x, "price"));
        o.addProperty("articleImg", str(x, article ? "articleImg" : "albumImg"));
        o.addProperty("petName", str(u, "petName"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", id).size()));
        o.addProperty("browseVolume", String.valueOf((int) num(x, "browseVolume")));
        o.addProperty("createTime", str(x, "createTime"));
        o.addProperty("lookColour", !viewer.isEmpty() && s.rel("reads", viewer, article ? "1" : "2", id));
        return o;
    }

    boolean rewarded(String user, String contentId) {
        for (JsonObject rw : s.where("rewards", "contentId", contentId)) if (str(rw, "userId").equals(user)) return true;
        return false;
    }

    static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** {Msg, Item} as CommentReturnBean reads it (also msg/textMsg). */
    static JsonObject returned(String code, String text, JsonObject item) {
        JsonObject o = msg(code, text);
        o.addProperty("Msg", code);
        if (item != null) o.add("Item", item);
        return o;
    }

    JsonObject newComment(String contentId, String userId, String content, String parentId, String replyUserId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("comments"));
        c.addProperty("contentId", contentId);
        c.addProperty("userId", userId);
        c.addProperty("content", content);
        c.addProperty("parentId", parentId);
        c.addProperty("replyUserId", replyUserId);
        c.addProperty("createTime", now());
        s.arr("comments").add(c);
        return c;
    }

    /** A message to a user's message centre. */
    void notify(String to, String kind, String from, String contentId, String content) {
        if (to.isEmpty() || to.equals(from)) return;
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("messages"));
        m.addProperty("userId", to);
        m.addProperty("kind", kind);
        m.addProperty("fromUserId", from);
        m.addProperty("contentId", contentId);
        m.addProperty("content", content);
        m.addProperty("read", false);
        m.addProperty("createTime", now());
        s.arr("messages").add(m);
    }

    /** Share card for an article (1), album (2), live room (3), product (4), question (5) or invitation. */
    JsonObject share(String type, String id) {
        JsonObject x = null;
        String title = "";
        String summary = "";
        String img = "";
        switch (type) {
            case "1":
                x = article(id);
                title = str(x, "title");
                summary = str(x, "summary");
                img = str(x, "articleImg");
                break;
            case "2":
                x = s.find("albums", "albumId", id);
                title = str(x, "title");
                summary = str(x, "summary");
                img = str(x, "albumImg");
                break;
            case "3":
                x = s.find("lives", "instructorId", id);
                title = str(x, "studioTheme");
                summary = str(x, "notice");
                img = str(x, "liveImg");
                break;
            case "4":
                x = s.find("products", "id", id);
                title = str(x, "title");
                summary = str(x, "yieldTxt") + " " + str(x, "yield");
                break;
            default:
                x = api.user(id);
                title = str(x, "petName");
                summary = str(x, "introduction");
                img = str(x, "headPortrait");
                break;
        }
        if (x == null) return msg("0", "内容不存在");
        JsonObject o = msg("1", "");
        o.addProperty("title", title);
        o.addProperty("summary", summary);
        o.addProperty("imgUrl", img);
        o.addProperty("link", s.baseUrl() + "share/" + type + "/" + id + ".html");
        return o;
    }
}
