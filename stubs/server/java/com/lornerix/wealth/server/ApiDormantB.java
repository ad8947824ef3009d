// Stand-in for the app's REST API: the calls of the other screen versions (live v2 and watch history, home v2 and search, onboarding, older message screens).
package com.lornerix.wealth.server;

import static com.lornerix.wealth.server.StandInServer.msg;
import static com.lornerix.wealth.server.StandInServer.newestFirst;
import static com.lornerix.wealth.server.StandInServer.now;
import static com.lornerix.wealth.server.StandInServer.num;
import static com.lornerix.wealth.server.StandInServer.page;
import static com.lornerix.wealth.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Handlers for the un-versioned "api/AppXxx/..." calls; their replies use the older key names (Title, PetName, InstructorID...). */
class ApiDormantB {
    private final StandInServer s;
    private final Api api;

    ApiDormantB(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    /** typeId "all" (or empty) matches every type. */
    static boolean ofType(JsonObject o, String typeId) {
        return typeId.isEmpty() || "all".equalsIgnoreCase(typeId) || "空".equals(typeId) || typeId.equals(str(o, "typeId"));
    }

    static boolean has(String text, String word) {
        return word.trim().isEmpty() || text.toLowerCase().contains(word.trim().toLowerCase());
    }

    /** An article row as HomeRecomArticalListArticalListBean and the search beans read it. */
    JsonObject article(JsonObject a) {
        JsonObject u = api.user(str(a, "instructorId"));
        JsonObject o = new JsonObject();
        o.addProperty("ContentID", str(a, "contentId"));
        o.addProperty("contentId", str(a, "contentId"));
        o.addProperty("InstructorID", str(a, "instructorId"));
        o.addProperty("Title", str(a, "title"));
        o.addProperty("Remark", str(a, "summary"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("PetName", str(u, "petName"));
        o.addProperty("CreateTime", str(a, "createTime"));
        o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
        o.addProperty("BrowseVolume", String.valueOf((int) num(a, "browseVolume")));
        o.addProperty("Vip", num(a, "price") > 0 ? "1" : "0");
        return o;
    }

    /** A teacher row (HomeRecommendSearchSubFragmentSubTeacherBean). */
    JsonObject teacher(JsonObject u, String viewer) {
        String id = str(u, "userId");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("UserID", id);
        o.addProperty("PetName", str(u, "petName"));
        o.addProperty("HeadPortrait", str(u, "headPortrait"));
        o.addProperty("FansCount", s.count("follows", 1, id));
        o.addProperty("Master", Api.identityName(str(u, "identityType")));
        o.addProperty("IsConcern", String.valueOf(api.follows(viewer, id)));
        o.addProperty("Vip", "0");
        o.addProperty("Look", false);
        o.addProperty("thistype", "2");
        return o;
    }

    /** A live room row (HomeRecommendSearchSubFragmentSubLiveBean). */
    JsonObject live(JsonObject l, String viewer) {
        JsonObject u = api.user(str(l, "instructorId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(l, "instructorId")));
        o.addProperty("InstructorID", str(l, "instructorId"));
        o.addProperty("InstructorName", str(u, "petName"));
        o.addProperty("HeadPortrait", str(u, "headPortrait"));
        o.addProperty("RoomNumber", str(l, "instructorId"));
        o.addProperty("RoomType", str(l, "liveType"));
        o.addProperty("StudioTheme", str(l, "studioTheme"));
        o.addProperty("StudioLabel", str(api.typeOf(str(l, "typeId")), "sysTypeName"));
        o.addProperty("LiveState", "直播中".equals(str(l, "roomStatus")) ? "1" : "0");
        o.addProperty("IsConcern", String.valueOf(api.follows(viewer, str(l, "instructorId"))));
        o.addProperty("Vip", str(l, "password").isEmpty() ? "0" : "1");
        o.addProperty("Look", false);
        o.addProperty("VideoId", "");
        o.addProperty("thistype", "3");
        return o;
    }

    List<JsonObject> articles(String typeId, String word) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : s.list("articles")) {
            if (ofType(a, typeId) && has(str(a, "title") + " " + str(a, "summary"), word)) l.add(a);
        }
        newestFirst(l);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : l) out.add(article(a));
        return out;
    }

    List<JsonObject> teachers(String typeId, String word, String viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : s.list("users")) {
            String t = str(u, "identityType");
            if (!(t.equals("4") || t.equals("5") || t.equals("6"))) continue;
            if (!ofType(u, typeId) && !typeId.equals(str(u, "territoryId"))) continue;
            if (has(str(u, "petName"), word)) l.add(teacher(u, viewer));
        }
        return l;
    }

    List<JsonObject> lives(String typeId, String word, String viewer) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> rooms = s.list("lives");
        newestFirst(rooms);
        for (JsonObject room : rooms) {
            JsonObject u = api.user(str(room, "instructorId"));
            if (ofType(room, typeId) && has(str(room, "studioTheme") + " " + str(u, "petName"), word)) l.add(live(room, viewer));
        }
        return l;
    }

    /** One type list as DiscoveryFragmentAllTypeBean reads it: {list: [{TypeName, TypeID}]}. */
    static JsonObject typeList(List<JsonObject> types) {
        JsonArray a = new JsonArray();
        for (JsonObject t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("TypeName", str(t, "sysTypeName"));
            o.addProperty("TypeID", str(t, "sysTypeId"));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }

    void register() {
        // ---- D5 live v2: watch history
        s.on("GET", "api/AppLive/GetInserWatchRecord", r -> {
            if (api.user(r.s("userId")) == null) return msg("0", "请先登录");
            // one line per room or video: watching again moves it to the top
            for (JsonObject w : s.where("watchRecords", "userId", r.s("userId"))) {
                if (str(w, "instructorId").equals(r.s("instructorId")) && str(w, "type").equals(r.s("type"))
                        && str(w, "videoId").equals(r.s("videoId"))) {
                    s.arr("watchRecords").remove(w);
                }
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId("watchRecords"));
            w.addProperty("userId", r.s("userId"));
            w.addProperty("instructorId", r.s("instructorId"));
            w.addProperty("type", r.s("type"));
            w.addProperty("theme", r.s("theme"));
            w.addProperty("imgUrl", r.s("imgUrl"));
            w.addProperty("typeId", r.s("typeId"));
            w.addProperty("url", r.s("url"));
            w.addProperty("videoId", r.s("videoId"));
            w.addProperty("createTime", now());
            s.arr("watchRecords").add(w);
            return msg("1", "添加成功");
        });
        s.on("GET", "api/AppLive/GetWatchRecord", r -> {
            List<JsonObject> mine = s.where("watchRecords", "userId", r.s("UserId"));
            newestFirst(mine);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : mine) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(w, "id"));
                o.addProperty("title", str(w, "theme"));
                o.addProperty("roomType", str(w, "type"));
                o.addProperty("roomNumber", str(w, "instructorId"));
                o.addProperty("instructorID", str(w, "instructorId"));
                o.addProperty("name", str(api.user(str(w, "instructorId")), "petName"));
                o.addProperty("imgPath", str(w, "imgUrl"));
                l.add(o);
            }
            return page(Api.els(l), r);
        });
        s.on("GET", "api/AppLive/GetWatchRecordDel", r -> {
            int n = 0;
            for (String id : r.s("ids").split(",")) {
                JsonObject w = s.find("watchRecords", "id", id.trim());
                if (w != null) {
                    s.arr("watchRecords").remove(w);
                    n++;
                }
            }
            return n > 0 ? msg("1", "删除成功") : msg("0", "记录不存在");
        });

        // ---- D6 home v2: recommended strategies and search
        s.on("GET", "api/AppArticle/GetRestrategy", r -> page(Api.els(articles(r.s("typeId"), "")), r));
        s.on("GET", "api/AppHome/GetSearch", r -> {
            // type 1 articles, 2 teachers, 3 live rooms
            JsonObject o;
            switch (r.s("type")) {
                case "1":
                    o = page(Api.els(articles(r.s("typeId"), r.s("title"))), r);
                    o.add("Articlelist", o.get("list"));
                    return o;
                case "2":
                    o = page(Api.els(teachers(r.s("typeId"), r.s("title"), r.s("userId"))), r);
                    o.add("lecturerlist", o.get("list"));
                    return o;
                case "3":
                    o = page(Api.els(lives(r.s("typeId"), r.s("title"), r.s("userId"))), r);
                    o.add("Livelist", o.get("list"));
                    return o;
                default:
                    return msg("0", "搜索类型不存在");
            }
        });
        s.on("GET", "api/AppHome/GetAppSearch", r -> {
            JsonObject o = new JsonObject();
            o.add("Articlelist", page(Api.els(articles(r.s("typeId"), r.s("title"))), r).get("list"));
            o.add("lecturerlist", page(Api.els(teachers(r.s("typeId"), r.s("title"), r.s("userId"))), r).get("list"));
            o.add("Livelist", page(Api.els(lives(r.s("typeId"), r.s("title"), r.s("userId"))), r).get("list"));
            return o;
        });

        // ---- D7 onboarding: investment types
        s.on("GET", "api/AppHome/GetAllType", r -> typeList(s.list("types")));
        s.on("GET", "api/AppHome/GetInvestType", r -> typeList(api.myTypes(r.s("userId"))));

        // ---- D8 older message screens: opening a system message marks it read
        s.on("GET", "api/AppMessageCenter/GetQDSendMsg", r -> {
            JsonObject m = s.find("messages", "id", r.s("id"));
            if (m == null) return msg("0", "消息不存在");
            m.addProperty("read", true);
            return msg("1", "已读");
        });
    }
}
