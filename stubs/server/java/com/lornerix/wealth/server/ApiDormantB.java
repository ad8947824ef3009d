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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    static double percent(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A topic row (HomeSpecialAllListBean). */
    JsonObject topic(String type, String typeName, String route, String key, String title, String msg, String img, String instructorId, String time) {
        JsonObject u = api.user(instructorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", type + "-" + key);
        o.addProperty("thematicType", type);
        o.addProperty("thematicTypeName", typeName);
        o.addProperty("title", title);
        o.addProperty("theme", title);
        o.addProperty("msg", msg);
        o.addProperty("showTime", time);
        o.addProperty("imgUrl", img);
        o.addProperty("routeType", route);
        o.addProperty("routeTypeName", typeName);
        o.addProperty("primaryKeyId", key);
        o.addProperty("roomNumber", instructorId);
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("petName", str(u, "petName"));
        return o;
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

    /** A room page: each call from the app adds a line to the page. */
    static final String ROOM_PAGE = "<html><head><meta charset=\"utf-8\"><title>$title</title><script>"
            + "function line(t){var d=document.createElement('p');d.textContent=t;document.getElementById('msgs').appendChild(d);}"
            + "function appSendNews(m){line(m);}function appGiveGifts(g){line(g);}function appSendPicture(p){line(p);}"
            + "function getTextStudioData(d){line(d);}function barrageShow(s){document.getElementById('msgs').style.display=s=='true'||s=='1'?'block':'none';}"
            + "</script></head><body><div id=\"msgs\"></div></body></html>";

    /** A video comment or reply as VideoWatchDetailCommetListBean / ...SubListBean read it. */
    JsonObject videoComment(JsonObject c, JsonObject video) {
        JsonObject u = api.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", str(c, "id"));
        o.addProperty("Content", str(c, "content"));
        o.addProperty("VideoID", str(c, "videoId"));
        o.addProperty("ReviewerId", str(c, "userId"));
        o.addProperty("ReviewerPetName", str(u, "petName"));
        o.addProperty("ReviewerPersonPic", str(u, "headPortrait"));
        o.addProperty("CommentsId", str(c, "commentsId"));
        o.addProperty("Createtime", str(c, "createTime"));
        if (!str(c, "prepUserId").isEmpty()) o.addProperty("PrepUserId", str(c, "prepUserId"));
        boolean master = str(c, "userId").equals(str(video, "instructorId"));
        if (str(c, "commentsId").isEmpty()) {
            JsonArray replies = new JsonArray();
            for (JsonObject rc : s.where("videoComments", "commentsId", str(c, "id"))) replies.add(videoComment(rc, video));
            o.addProperty("IsReply", replies.size() > 0 ? "1" : "0");
            o.addProperty("Master", master);
            o.add("list", replies);
        } else {
            JsonObject to = api.user(str(c, "prepUserId"));
            o.addProperty("Master", String.valueOf(master));
            o.addProperty("PrepPetName", str(to, "petName"));
        }
        return o;
    }

    /** Stores a comment on a video (a reply when commentsId names a comment of it). */
    JsonObject sendVideoComment(StandInServer.Req r, String commentsId) {
        JsonObject u = api.user(r.s("userId"));
        JsonObject v = s.find("videos", "videoId", r.s("videoId"));
        if (u == null || v == null || r.s("content").trim().isEmpty()) return oldMsg("0");
        if (!commentsId.isEmpty()) {
            JsonObject parent = s.find("videoComments", "id", commentsId);
            if (parent == null || !str(parent, "videoId").equals(str(v, "videoId"))) return oldMsg("0");
            // a reply is listed under the top comment
            if (!str(parent, "commentsId").isEmpty()) commentsId = str(parent, "commentsId");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("videoComments"));
        c.addProperty("videoId", str(v, "videoId"));
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("content", r.s("content"));
        c.addProperty("commentsId", commentsId);
        c.addProperty("prepUserId", r.s("prepUserId"));
        c.addProperty("createTime", now());
        s.arr("videoComments").add(c);
        JsonObject o = oldMsg("1");
        o.add(commentsId.isEmpty() ? "list" : "Item", videoComment(c, v));
        return o;
    }

    /** Givers by gold, most first, with the older keys (Ranking, Userid, PetName...). */
    List<JsonObject> ranking(Map<String, Double> sum) {
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(sum.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Double> e : ranked) {
            JsonObject g = api.user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("Ranking", l.size() + 1);
            o.addProperty("Userid", e.getKey());
            o.addProperty("PetName", str(g, "petName"));
            o.addProperty("HeadPortrait", str(g, "headPortrait"));
            o.addProperty("Gold", ApiMore.trim(e.getValue()));
            l.add(o);
        }
        return l;
    }

    /** The older replies' result key. */
    static JsonObject oldMsg(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("Msg", m);
        return o;
    }

    void register() {
        // ---- live v2: watch history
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

        s.onPrefix("video/", r -> {
            // a video as HLS: "<id>.m3u8" lists its two ten-second segments "<id>-0.ts" and "<id>-1.ts",
            // each a run of empty 188-byte transport-stream packets
            String name = r.path.substring("video/".length());
            String id = name.replaceAll("(-\\d+)?\\.(m3u8|ts)$", "");
            if (s.find("videos", "videoId", id) == null) return new StandInServer.Reply(404, "text/plain", new byte[0]);
            if (name.endsWith(".m3u8")) {
                String list = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + id + "-0.ts\n#EXTINF:10,\n" + id + "-1.ts\n#EXT-X-ENDLIST\n";
                return new StandInServer.Reply(200, "application/vnd.apple.mpegurl", list.getBytes(StandardCharsets.UTF_8));
            }
            byte[] ts = new byte[188 * 16];
            for (int i = 0; i < ts.length; i += 188) ts[i] = 0x47;
            return new StandInServer.Reply(200, "video/mp2t", ts);
        });
        s.on("GET", "api/AppLive/GetwinList", r -> {
            // the rooms of one type as LiveFragmentAllListBean reads them: "live" video rooms, "text" text rooms, those on air first
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("lives", "liveType", "text".equals(r.s("type")) ? "0" : "1")) {
                if (r.s("typeId").isEmpty() || r.s("typeId").equals(str(x, "typeId"))) l.add(x);
            }
            l.sort((a, b) -> Boolean.compare("直播中".equals(str(b, "roomStatus")), "直播中".equals(str(a, "roomStatus"))));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : l) {
                String id = str(x, "instructorId");
                JsonObject u = api.user(id);
                JsonObject o = new JsonObject();
                o.addProperty("InstructorID", id);
                o.addProperty("Number", id);
                o.addProperty("name", str(u, "petName"));
                o.addProperty("InstructorImg", str(u, "headPortrait"));
                o.addProperty("StudioTheme", str(x, "studioTheme"));
                o.addProperty("LiveImg", str(x, "liveImg"));
                o.addProperty("RoomType", str(x, "liveType"));
                o.addProperty("RoomStatus", "直播中".equals(str(x, "roomStatus")) ? "1" : "0");
                o.addProperty("Times", str(x, "createTime"));
                o.addProperty("Fans", s.count("follows", 1, id));
                o.addProperty("isNoAttention", api.follows(r.s("userId"), id) ? "1" : "0");
                o.addProperty("Vip", str(x, "password").isEmpty() ? "0" : "1");
                o.addProperty("Master", id.equals(r.s("userId")));
                o.addProperty("Look", false);
                rows.add(o);
            }
            return page(Api.els(rows), r);
        });

        s.on("GET", "api/AppLive/GetInstructorLiveInfo", r -> {
            // a teacher's room as TeacherVideoLiveDetailBean reads it, with the top three givers
            String id = r.s("instructorId");
            JsonObject u = api.user(id);
            JsonObject l = s.find("lives", "instructorId", id);
            if (u == null || l == null) return msg("0", "直播间不存在");
            Map<String, Double> sum = new HashMap<>();
            double gold = 0;
            for (JsonObject rec : s.where("giftRecords", "instructorId", id)) {
                sum.merge(str(rec, "userId"), num(rec, "gold"), Double::sum);
                gold += num(rec, "gold");
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(sum.entrySet());
            ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            JsonArray top = new JsonArray();
            for (Map.Entry<String, Double> e : ranked) {
                if (top.size() == 3) break;
                JsonObject g = api.user(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("Ranking", top.size() + 1);
                o.addProperty("Userid", e.getKey());
                o.addProperty("PetName", str(g, "petName"));
                o.addProperty("HeadPortrait", str(g, "headPortrait"));
                o.addProperty("Gold", ApiMore.trim(e.getValue()));
                top.add(o);
            }
            boolean live = "直播中".equals(str(l, "roomStatus"));
            JsonObject o = msg("1", "");
            o.addProperty("StudioID", id);
            o.addProperty("InstructorID", id);
            o.addProperty("StudioTheme", str(l, "studioTheme"));
            o.addProperty("StudioLabel", str(u, "label"));
            o.addProperty("TypeName", str(api.typeOf(str(l, "typeId")), "sysTypeName"));
            o.addProperty("TypeClass", str(l, "liveType"));
            o.addProperty("Name", str(u, "petName"));
            o.addProperty("Head", str(u, "headPortrait"));
            o.addProperty("Fans", s.count("follows", 1, id));
            o.addProperty("InstructorAttention", api.follows(r.s("userId"), id) ? "1" : "0");
            o.addProperty("VisitQuantity", String.valueOf((int) num(l, "visitQuantity")));
            o.addProperty("GiftCount", ApiMore.trim(gold));
            o.addProperty("Numbers", String.valueOf(sum.size()));
            o.addProperty("State", live ? "1" : "0");
            o.addProperty("RoomStatus", str(l, "roomStatus"));
            o.addProperty("ChannelID", live ? s.baseUrl() + "video/live-" + id + ".m3u8" : "");
            o.addProperty("VideoImgUrl", str(l, "liveImg"));
            o.addProperty("ShareLink", s.baseUrl() + "share/3/" + id + ".html");
            o.addProperty("Notice", str(l, "notice"));
            o.addProperty("Vip", str(l, "password").isEmpty() ? "0" : "1");
            o.addProperty("Master", id.equals(r.s("userId")));
            o.addProperty("Look", false);
            o.add("List", top);
            return o;
        });
        // ---- older video screens: details, comments, gold tips, rankings
        s.on("GET", "api/AppLive/GetVideointroduction", r -> {
            JsonObject v = s.find("videos", "videoId", r.s("videoId"));
            if (v == null) return msg("0", "视频不存在");
            v.addProperty("browseVolume", num(v, "browseVolume") + 1);
            String id = str(v, "instructorId");
            JsonObject u = api.user(id);
            JsonObject o = msg("1", "");
            o.addProperty("InstructorID", id);
            o.addProperty("PetName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("AttentionCount", String.valueOf(s.count("follows", 1, id)));
            o.addProperty("IsAttention", String.valueOf(api.follows(r.s("userId"), id)));
            o.addProperty("VideoName", str(v, "title"));
            o.addProperty("VideoSummary", str(v, "summary"));
            o.addProperty("VideoImgUrl", str(v, "img"));
            o.addProperty("CreateTime", str(v, "createTime"));
            o.addProperty("BrowseVolume", String.valueOf((int) num(v, "browseVolume")));
            o.addProperty("VodeoUrl", s.baseUrl() + "video/" + str(v, "videoId") + ".mp4");
            o.addProperty("CommentCount", String.valueOf(s.where("videoComments", "videoId", str(v, "videoId")).size()));
            o.addProperty("ShareLink", s.baseUrl() + "share/4/" + str(v, "videoId") + ".html");
            o.addProperty("Notice", "");
            return o;
        });
        s.on("GET", "api/AppLive/GetVideosCommentList", r -> {
            JsonObject v = s.find("videos", "videoId", r.s("videoId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("videoComments", "videoId", r.s("videoId"))) if (str(c, "commentsId").isEmpty()) l.add(c);
            newestFirst(l);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : l) rows.add(videoComment(c, v));
            return page(Api.els(rows), r);
        });
        s.on("POST", "api/AppLive/GetSendVideosComment", r -> sendVideoComment(r, ""));
        s.on("POST", "api/AppLive/GetSendVideosCommentReply", r -> r.s("commentsId").isEmpty() ? oldMsg("0") : sendVideoComment(r, r.s("commentsId")));
        s.on("GET", "api/AppLive/GetBalaceNews", r -> {
            // gold tip to the video's teacher: "1" = done, "0" = not enough gold, "2" = not allowed
            JsonObject u = api.user(r.s("userId"));
            JsonObject v = s.find("videos", "videoId", r.s("videoId"));
            if (u == null || v == null) return msg("3", "打赏失败");
            JsonObject to = api.user(str(v, "instructorId"));
            double gold = r.d("gold");
            if (gold <= 0 || gold != Math.floor(gold) || to == null || to == u) return msg("2", "非法打赏");
            if (num(u, "gold") < gold) return msg("0", "余额不足");
            String reason = "打赏视频《" + str(v, "title") + "》";
            s.ledger(u, "gold", -gold, reason);
            s.ledger(to, "gold", gold, reason);
            JsonObject rw = new JsonObject();
            rw.addProperty("userId", str(u, "userId"));
            rw.addProperty("videoId", str(v, "videoId"));
            rw.addProperty("gold", gold);
            rw.addProperty("createTime", now());
            s.arr("goldRewards").add(rw);
            return msg("1", "打赏成功");
        });
        s.on("GET", "api/AppLive/GetRankings", r -> {
            // who tipped a video most
            Map<String, Double> sum = new HashMap<>();
            for (JsonObject rw : s.where("goldRewards", "videoId", r.s("VideoID"))) sum.merge(str(rw, "userId"), num(rw, "gold"), Double::sum);
            return page(Api.els(ranking(sum)), r);
        });
        s.on("GET", "api/AppLive/GetAppRankingList", r -> {
            // who gave a teacher's room most gold in gifts
            Map<String, Double> sum = new HashMap<>();
            for (JsonObject rec : s.where("giftRecords", "instructorId", r.s("instructorId"))) sum.merge(str(rec, "userId"), num(rec, "gold"), Double::sum);
            return page(Api.els(ranking(sum)), r);
        });
        s.on("GET", "api/AppOther/GetQDAppTextShare", r -> {
            if (s.find("lives", "instructorId", r.s("InstructorID")) == null) return msg("0", "直播间不存在");
            JsonObject o = msg("1", "");
            o.addProperty("ShareUrl", s.baseUrl() + "share/3/" + r.s("InstructorID") + ".html");
            return o;
        });
        // the room pages (X5 web views): the app hands them messages, gifts and pictures through these JavaScript calls
        for (String page : new String[]{"Barrage", "TextStudio"}) {
            s.on("GET", page, r -> new StandInServer.Reply(200, "text/html; charset=utf-8", ROOM_PAGE.replace("$title", page).getBytes(StandardCharsets.UTF_8)));
        }

        // ---- home v2: recommended strategies and search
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
            List<JsonObject> a = articles(r.s("typeId"), r.s("title"));
            List<JsonObject> t = teachers(r.s("typeId"), r.s("title"), r.s("userId"));
            List<JsonObject> l = lives(r.s("typeId"), r.s("title"), r.s("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("ArticleCount", String.valueOf(a.size()));
            o.addProperty("IntelligentCount", String.valueOf(t.size()));
            o.addProperty("LiveCount", String.valueOf(l.size()));
            o.add("Articlelist", page(Api.els(a), r).get("list"));
            o.add("lecturerlist", page(Api.els(t), r).get("list"));
            o.add("Livelist", page(Api.els(l), r).get("list"));
            return o;
        });

        s.on("GET", "api/AppArticle/GetArticleByFtypeNameList", r -> {
            // typeName "空" = every type
            String typeId = "";
            for (JsonObject t : s.list("types")) if (str(t, "sysTypeName").equals(r.s("typeName"))) typeId = str(t, "sysTypeId");
            return page(Api.els(articles(typeId, "")), r);
        });
        s.on("GET", "api/AppArticle/GetArticleAppTypeList", r -> {
            // the article columns: one per type that has articles
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.list("types")) {
                int n = s.where("articles", "typeId", str(t, "sysTypeId")).size();
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "sysTypeId"));
                o.addProperty("name", str(t, "sysTypeName"));
                o.addProperty("shortName", str(t, "sysTypeName"));
                o.addProperty("imgUrl", "img/type-" + str(t, "sysTypeId") + ".png");
                o.addProperty("articleCount", String.valueOf(n));
                l.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", Api.toArray(l));
            return o;
        });
        s.on("GET", "api/AppArticle/GetAppArticle", r -> {
            // column id, then typeId ("all" = every type); sort 1 newest, 2 most read
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.list("articles")) {
                if (ofType(a, r.s("id")) && ofType(a, r.s("typeId"))) l.add(a);
            }
            newestFirst(l);
            if ("2".equals(r.s("sort"))) l.sort((x, y) -> Double.compare(num(y, "browseVolume"), num(x, "browseVolume")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : l) {
                JsonObject o = article(a);
                o.addProperty("VideoImg", str(a, "articleImg"));
                o.addProperty("AuthorId", str(a, "instructorId"));
                o.addProperty("LookColour", String.valueOf(s.rel("reads", r.s("userId"), "1", str(a, "contentId"))));
                o.addProperty("Look", false);
                rows.add(o);
            }
            return page(Api.els(rows), r);
        });
        s.on("GET", "api/AppHome/GetQDNewRealTimeOpportunity", r -> {
            // the newest contest of the type and its players by total yield
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : s.list("games")) if (ofType(g, r.s("typeId"))) games.add(g);
            newestFirst(games);
            List<JsonObject> rows = new ArrayList<>();
            JsonObject game = games.isEmpty() ? null : games.get(0);
            if (game != null) {
                List<JsonObject> entries = s.where("matchEntries", "activityId", str(game, "activityId"));
                entries.sort((x, y) -> Double.compare(percent(y, "totalRevenue"), percent(x, "totalRevenue")));
                for (JsonObject e : entries) {
                    JsonObject u = api.user(str(e, "userId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", str(e, "accountId"));
                    o.addProperty("Ranking", rows.size() + 1);
                    o.addProperty("head", str(u, "headPortrait"));
                    o.addProperty("PetName", str(u, "petName"));
                    o.addProperty("CurrentYield", str(e, "totalRevenue").replace("%", ""));
                    o.addProperty("LastMonthYield", str(e, "monthRevenue").replace("%", ""));
                    o.addProperty("ConcernCount", String.valueOf(s.count("follows", 1, str(e, "userId"))));
                    o.addProperty("IsConcern", String.valueOf(api.follows(r.s("userId"), str(e, "userId"))));
                    o.addProperty("InstructorID", str(e, "userId"));
                    o.addProperty("GrassrootsType", str(u, "grade"));
                    o.addProperty("Identity", Api.identityName(str(u, "identityType")));
                    o.addProperty("Look", false);
                    o.addProperty("UpdateTimet", now());
                    rows.add(o);
                }
            }
            JsonObject o = page(Api.els(rows), r);
            o.addProperty("Banner", str(game, "img"));
            o.addProperty("MatchName", str(game, "title"));
            o.addProperty("sysTypeId", str(game, "typeId"));
            return o;
        });

        s.on("GET", "api/AppOther/GetReInstructor", r -> {
            // teachers of the type, most followed first
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.list("users")) {
                String t = str(u, "identityType");
                if (!(t.equals("4") || t.equals("6")) || str(u, "userId").equals(r.s("userId"))) continue;
                if (!ofType(u, r.s("typeId")) && !r.s("typeId").equals(str(u, "territoryId"))) continue;
                String id = str(u, "userId");
                JsonObject o = new JsonObject();
                o.addProperty("InstructorId", id);
                o.addProperty("PetName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("Introduction", str(u, "introduction"));
                o.addProperty("Identity", Api.identityName(t));
                o.addProperty("Types", str(u, "territory"));
                o.addProperty("Fans", String.valueOf(s.count("follows", 1, id)));
                o.addProperty("IsConcern", String.valueOf(api.follows(r.s("userId"), id)));
                l.add(o);
            }
            l.sort((x, y) -> Integer.compare(Integer.parseInt(str(y, "Fans")), Integer.parseInt(str(x, "Fans"))));
            return page(Api.els(l), r);
        });

        s.on("GET", "api/v1/AppHome/GetSignTime", r -> {
            // the days signed so far, the points balance and the rules (AppEverydaySignActivity's calendar)
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            List<String> days = s.related("signs", 0, str(u, "userId"), 1);
            java.util.Collections.sort(days);
            JsonArray list = new JsonArray();
            for (String d : days) {
                JsonObject o = new JsonObject();
                o.addProperty("QDSignTime", d);
                o.addProperty("showTime", d);
                o.addProperty("signStatus", true);
                o.addProperty("integral", 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("integral", ApiMore.trim(num(u, "integral")));
            o.addProperty("signRule", str(s.db.getAsJsonObject("texts"), "signRegulation"));
            o.addProperty("signTime", StandInServer.today());
            return o;
        });

        // ---- older screens: the activity centre (statuBln 1 running, 0 ended)
        s.on("GET", "api/v1/AppOther/GetAppQDPromotionalActivityList", r -> {
            List<JsonObject> games = s.list("games");
            newestFirst(games);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : games) {
                boolean running = str(g, "matchEnd").compareTo(StandInServer.today()) >= 0;
                if (running != "1".equals(r.s("statuBln"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("statuBln", running ? "1" : "0");
                o.addProperty("imgUrl", str(g, "img"));
                o.addProperty("name", str(g, "title"));
                o.addProperty("msg", str(g, "activityIntroduction"));
                o.addProperty("starTime", str(g, "matchStart"));
                o.addProperty("endTime", str(g, "matchEnd"));
                o.addProperty("linkUrl", "");
                l.add(o);
            }
            return page(Api.els(l), r);
        });

        // ---- older screens: personal data (ChangePersonDataActivity)
        s.on("GET", "api/AppUserBaseInfo/GetUserInfo", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "用户不存在");
            JsonObject o = msg("1", "");
            o.addProperty("PetName", str(u, "petName"));
            o.addProperty("MobileNumber", str(u, "phoneNumber"));
            o.addProperty("Sexuality", str(u, "sexuality"));
            o.addProperty("Birthday", str(u, "birthday"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            return o;
        });
        s.on("GET", "api/AppUserBaseInfo/GetPhoneSms", r -> {
            // msg 0 sent, 2 the number belongs to another account
            if (!r.s("phone").matches("1\\d{10}")) return msg("1", "手机号码不正确");
            if (s.find("users", "phoneNumber", r.s("phone")) != null) return msg("2", "该手机已经绑定");
            String code = s.code(6);
            s.sms(r.s("phone"), "验证码 " + code, code);
            return msg("0", "验证码已发送");
        });
        s.on("POST", "api/AppUserBaseInfo/GetUpdateUserInfo", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null) return msg("0", "请先登录");
            if (r.s("petName").trim().isEmpty()) return msg("0", "昵称不能为空");
            JsonObject other = s.find("users", "phoneNumber", r.s("mobileNumber"));
            if (other != null && other != u) return msg("0", "该手机已经绑定");
            u.addProperty("petName", r.s("petName").trim());
            if (!r.s("headPortrait").isEmpty()) u.addProperty("headPortrait", r.s("headPortrait"));
            if (!r.s("mobileNumber").isEmpty()) u.addProperty("phoneNumber", r.s("mobileNumber"));
            u.addProperty("sexuality", r.s("sexuality"));
            u.addProperty("birthday", r.s("birthday"));
            return msg("1", "修改成功");
        });
        s.on("POST", "api/AppOther/UpdateImageJson", r -> {
            // one image (form part "file"); msg is its address, "0" when nothing came
            byte[][] file = StandInServer.multipartFile(r);
            if (file == null || file[1].length == 0) return msg("0", "上传失败");
            String key = "head-" + s.nextId("uploads") + ".png";
            s.uploads.put("upload/" + key, file[1]);
            return msg("upload/" + key, "上传成功");
        });

        for (String place : new String[]{"Recommend", "Special"}) {
            s.on("GET", "api/AppHome/GetAppBannerListHome" + place, r -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : s.where("banners", "place", place)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imgUrl", str(b, "imgUrl"));
                    o.addProperty("routeType", str(b, "type"));
                    o.addProperty("primaryKeyId", str(b, "typeValue"));
                    o.addProperty("roomNumber", str(b, "typeValue"));
                    l.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("list", Api.toArray(l));
                return o;
            });
        }
        s.on("GET", "api/AppHome/GetQDAppThematicList", r -> {
            // the topics: thematicType 0 the newest articles, 1 the courses, 2 the rooms on air
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> articles = s.list("articles");
            newestFirst(articles);
            for (JsonObject a : articles.subList(0, Math.min(2, articles.size()))) {
                l.add(topic("0", "文章", "1", str(a, "contentId"), str(a, "title"), str(a, "summary"), str(a, "articleImg"), str(a, "instructorId"), str(a, "createTime")));
            }
            for (JsonObject a : s.list("albums")) {
                l.add(topic("1", "课程", "2", str(a, "albumId"), str(a, "title"), str(a, "summary"), str(a, "albumImg"), str(a, "instructorId"), str(a, "createTime")));
            }
            for (JsonObject v : s.list("lives")) {
                if (!"直播中".equals(str(v, "roomStatus"))) continue;
                l.add(topic("2", "直播", "3", str(v, "instructorId"), str(v, "studioTheme"), str(v, "notice"), str(v, "liveImg"), str(v, "instructorId"), str(v, "createTime")));
            }
            for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rank", String.valueOf(i + 1));
            JsonObject o = new JsonObject();
            o.add("list", Api.toArray(l));
            return o;
        });

        // ---- onboarding: investment types
        s.on("GET", "api/AppHome/GetAllType", r -> typeList(s.list("types")));
        s.on("GET", "api/AppHome/GetInvestType", r -> typeList(api.myTypes(r.s("userId"))));

        // ---- older message screens: opening a system message marks it read
        s.on("GET", "api/AppMessageCenter/GetQDSendMsg", r -> {
            JsonObject m = s.find("messages", "id", r.s("id"));
            if (m == null) return msg("0", "消息不存在");
            m.addProperty("read", true);
            return msg("1", "已读");
        });
        // ---- certificate: the front of the identity card, sent as Base64
        s.on("POST", "api/v1/AppEnterApplication/GetAppQDIdentity", r -> {
            byte[] img;
            try {
                img = java.util.Base64.getMimeDecoder().decode(r.s("imgscr"));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) return msg("0", "上传失败");
            String path = "upload/" + s.nextId("uploads") + ".png";
            s.uploads.put(path, img);
            JsonObject o = msg("1", "上传成功");
            o.addProperty("imgUrl", path);
            // the stand-in reads no text from the picture: the name and number are left for the user
            o.addProperty("trueName", "");
            o.addProperty("cardNumber", "");
            return o;
        });
    }
}
