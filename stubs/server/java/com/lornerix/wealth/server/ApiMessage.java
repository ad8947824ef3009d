// Stand-in for the app's REST API: the message centre (comment replies, system notices, questions, invitations) and publishing an opinion.
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ApiMessage {
    private final StandInServer s;
    private final Api api;

    ApiMessage(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    /** The kind of message a label type names: 1 comment, 2 system, 3/4/5 question, 6 invitation. */
    static String kind(String types) {
        switch (types) {
            case "1": return "comment";
            case "2": return "broadcast";
            case "6": return "invite";
            default: return "question";
        }
    }

    List<JsonObject> mine(String userId, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.where("messages", "userId", userId)) if (kind.equals(str(m, "kind"))) l.add(m);
        newestFirst(l);
        return l;
    }

    JsonObject base(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("msg", str(m, "content"));
        o.addProperty("createTime", str(m, "createTime"));
        o.addProperty("isRead", m.get("read").getAsBoolean());
        return o;
    }

    void register() {
        s.on("GET", "api/v1/AppMessageCenter/GetSendMsg", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : mine(r.s("userId"), "broadcast")) {
                JsonObject o = base(m);
                o.addProperty("title", "系统通知");
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppMessageCenter/GetQDSystemInvite", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : mine(r.s("userId"), "invite")) {
                JsonObject o = base(m);
                o.addProperty("typeUrl", str(m, "contentId"));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppMessageCenter/GetMyQuestionList", r -> {
            // type 0 replies to me, 1 asked to me, 2 invitations to answer
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : mine(r.s("userId"), "question")) {
                JsonObject q = s.find("questions", "id", str(m, "contentId"));
                if (q == null) continue;
                boolean askedMe = str(q, "instructorId").equals(r.s("userId"));
                boolean mineQ = str(q, "userId").equals(r.s("userId"));
                String t = askedMe ? "1" : mineQ ? "0" : "2";
                if (!t.equals(r.s("type"))) continue;
                JsonObject from = api.user(str(m, "fromUserId"));
                JsonObject o = base(m);
                o.addProperty("questionId", str(q, "id"));
                o.addProperty("question", str(q, "title"));
                o.addProperty("answer", str(m, "content"));
                o.addProperty("commentMsg", str(m, "content"));
                o.addProperty("headPortrait", str(from, "headPortrait"));
                o.addProperty("petName", str(from, "petName"));
                o.addProperty("typeName", str(api.typeOf(str(q, "typeId")), "sysTypeName"));
                o.addProperty("price", ApiMore.trim(StandInServer.num(q, "money")));
                o.addProperty("quesType", t);
                o.addProperty("answerCount", String.valueOf(s.where("answers", "questionId", str(q, "id")).size()));
                o.addProperty("questionUserId", str(q, "userId"));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppMessageCenter/GetLabelRead", r -> {
            // marks one message (varietyId) or all of a kind as read
            int n = 0;
            for (JsonObject m : mine(r.s("userId"), kind(r.s("types")))) {
                if (r.s("varietyId").isEmpty() || r.s("varietyId").equals(str(m, "id"))) {
                    m.addProperty("read", true);
                    n++;
                }
            }
            return msg("1", n + "条已读");
        });
        s.on("GET", "api/v1/AppMessageCenter/GetMsgDel", r -> {
            int n = 0;
            for (String id : r.s("ids").split(",")) {
                JsonObject m = s.find("messages", "id", id.trim());
                if (m != null) {
                    s.arr("messages").remove(m);
                    n++;
                }
            }
            return n > 0 ? msg("1", "删除成功") : msg("0", "消息不存在");
        });
        s.on("POST", "api/v1/AppMicroStrategy/GetIosMicroStrategy", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || !ApiPublish.author(u)) return msg("0", "只有认证作者可以发布观点");
            if (r.s("msg").trim().isEmpty()) return msg("0", "请输入观点内容");
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("micro"));
            m.addProperty("userId", str(u, "userId"));
            m.addProperty("typeId", str(u, "territoryId"));
            m.addProperty("msg", r.s("msg").trim());
            m.addProperty("imgUrl", r.s("imgUrl"));
            m.addProperty("createTime", now());
            s.arr("micro").add(m);
            return msg("1", "发布成功");
        });
    }

    /** The comment a comment message tells of (same article, author and text; the newest). */
    JsonObject commentOf(JsonObject m) {
        JsonObject found = null;
        for (JsonObject c : s.where("comments", "contentId", str(m, "contentId"))) {
            if (str(c, "userId").equals(str(m, "fromUserId")) && str(c, "content").equals(str(m, "content"))) found = c;
        }
        return found;
    }

    /** A comment-reply message as MineCommentListBean reads it. */
    JsonObject commentMessage(JsonObject m) {
        JsonObject from = api.user(str(m, "fromUserId"));
        JsonObject a = s.find("articles", "contentId", str(m, "contentId"));
        JsonObject c = commentOf(m);
        JsonObject parent = c == null ? null : s.find("comments", "id", str(c, "parentId"));
        JsonObject o = base(m);
        o.addProperty("commentsId", str(c, "id"));
        o.addProperty("prepUserId", str(c, "replyUserId"));
        o.addProperty("prepMsg", str(parent, "content"));
        o.addProperty("content", str(m, "content"));
        o.addProperty("articleId", str(m, "contentId"));
        o.addProperty("article", str(a, "title"));
        o.addProperty("articleImg", str(a, "articleImg"));
        o.addProperty("reviewerId", str(m, "fromUserId"));
        o.addProperty("reviewerPetName", str(from, "petName"));
        o.addProperty("reviewerPersonPic", str(from, "headPortrait"));
        o.addProperty("petName", str(from, "petName"));
        o.addProperty("type", "1");
        return o;
    }
}
