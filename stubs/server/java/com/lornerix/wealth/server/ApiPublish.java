// Stand-in for the app's REST API: publishing articles (drafts, preview) and managing one's publications.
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
import com.google.gson.JsonParser;
import com.lornerix.wealth.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class ApiPublish {
    private final StandInServer s;
    private final Api api;

    ApiPublish(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    static boolean author(JsonObject u) {
        String t = str(u, "identityType");
        return t.equals("4") || t.equals("5") || t.equals("6");
    }

    /** The article body as html: the msg field, or the content blocks of "list" ([{msg, type}], type 1 text, 2 image). */
    static String html(Req r) {
        if (!r.s("msg").isEmpty()) return r.s("msg");
        StringBuilder b = new StringBuilder();
        try {
            for (JsonElement e : new JsonParser().parse(r.s("list")).getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                b.append("2".equals(str(x, "type")) ? "<p><img src=\"" + str(x, "msg") + "\"/></p>" : "<p>" + str(x, "msg") + "</p>");
            }
        } catch (RuntimeException ignored) {
            // no blocks
        }
        return b.toString();
    }

    /** The content blocks of article html: each paragraph a text (1), an image (2, its url) or a video (3, its url). */
    static JsonArray blocks(String html) {
        JsonArray l = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<p>(.*?)</p>", java.util.regex.Pattern.DOTALL).matcher(html);
        while (m.find()) {
            String p = m.group(1);
            java.util.regex.Matcher src = java.util.regex.Pattern.compile("<(img|iframe)[^>]*src=\"([^\"]*)\"").matcher(p);
            JsonObject b = new JsonObject();
            if (src.find()) {
                b.addProperty("type", "img".equals(src.group(1)) ? "2" : "3");
                b.addProperty("msg", src.group(2));
            } else {
                b.addProperty("type", "1");
                b.addProperty("msg", p);
            }
            l.add(b);
        }
        return l;
    }

    void register() {
        s.on("POST", "api/v1/AppArticle/GetRelease", r -> {
            // draft "1" saves a draft, "0" publishes; a contentId updates that article
            JsonObject u = api.user(r.s("userId"));
            if (u == null || !author(u)) return msg("0", "只有认证作者可以发布文章");
            if (r.s("title").trim().isEmpty()) return msg("0", "请填写标题");
            boolean draft = "1".equals(r.s("draft"));
            String body = html(r);
            if (!draft && body.trim().isEmpty()) return msg("0", "请填写正文");
            JsonObject a = r.s("contentId").isEmpty() ? null : s.find(draftsOr(r.s("contentId")), "contentId", r.s("contentId"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("contentId", s.nextId("articles"));
                a.addProperty("browseVolume", 0);
            } else {
                s.arr("articles").remove(a);
                s.arr("drafts").remove(a);
            }
            a.addProperty("instructorId", str(u, "userId"));
            a.addProperty("typeId", r.s("typeId"));
            a.addProperty("title", r.s("title").trim());
            a.addProperty("summary", r.s("remark"));
            a.addProperty("txt", body);
            a.addProperty("blocks", r.s("list"));
            a.addProperty("articleImg", r.s("articleImg"));
            a.addProperty("waterMark", r.s("waterMark"));
            a.addProperty("readType", r.s("readType"));
            a.addProperty("readValue", r.s("readValue"));
            a.addProperty("price", "1".equals(r.s("readType")) ? 0 : r.d("price"));
            a.addProperty("risk", "");
            a.addProperty("createTime", now());
            s.arr(draft ? "drafts" : "articles").add(a);
            JsonObject o = msg("1", draft ? "保存成功" : "发布成功");
            o.addProperty("contentId", str(a, "contentId"));
            return o;
        });
        s.on("POST", "api/v1/AppArticle/GetArticlePreview", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("price", (int) r.d("price"));
            o.addProperty("articleImg", r.s("articleImg"));
            o.addProperty("title", r.s("title"));
            o.addProperty("typeName", str(api.typeOf(r.s("typeId")), "sysTypeName"));
            o.addProperty("browseVolume", "0");
            o.addProperty("createTime", now());
            o.addProperty("msg", html(r));
            o.addProperty("petName", str(u, "petName"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            o.addProperty("grade", String.valueOf((int) num(u, "grade")));
            o.addProperty("remark", r.s("remark"));
            o.addProperty("label", str(u, "label"));
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetPanGuYun", r -> s.db.getAsJsonObject("videoCloud"));
        videoCloud();
        s.on("GET", "api/v1/AppUserInfo/GetMyArticle", r -> {
            // type 0 published, 1 drafts
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("1".equals(r.s("type")) ? "drafts" : "articles", "instructorId", r.s("userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("contentId", str(a, "contentId"));
                o.addProperty("title", str(a, "title"));
                o.addProperty("articleImg", str(a, "articleImg"));
                o.addProperty("price", ApiMore.trim(num(a, "price")));
                o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
                o.addProperty("createTime", str(a, "createTime"));
                l.add(o);
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppArticle/GetArticleDraft", r -> {
            JsonObject a = s.find("drafts", "contentId", r.s("contentId"));
            if (a == null) return msg("0", "草稿不存在");
            JsonObject o = new JsonObject();
            o.addProperty("contentId", str(a, "contentId"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("remark", str(a, "summary"));
            o.addProperty("articleImg", str(a, "articleImg"));
            o.addProperty("typeId", str(a, "typeId"));
            o.addProperty("waterMark", str(a, "waterMark"));
            o.addProperty("readType", str(a, "readType"));
            o.addProperty("readValue", str(a, "readValue"));
            o.addProperty("price", num(a, "price"));
            o.addProperty("msg", str(a, "txt"));
            o.addProperty("draft", "1");
            JsonArray blocks;
            try {
                blocks = new JsonParser().parse(str(a, "blocks")).getAsJsonArray();
            } catch (RuntimeException e) {
                // saved without blocks: the blocks of its html
                blocks = blocks(str(a, "txt"));
            }
            o.add("list", blocks);
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppDelArticleDraft", r -> {
            JsonObject a = s.find("drafts", "contentId", r.s("contentId"));
            if (a == null) return msg("0", "草稿不存在");
            s.arr("drafts").remove(a);
            return msg("1", "删除成功");
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppDelArticleOrAlbum", r -> {
            // type 1 article, 0 album: taken down (kept for buyers as sold out)
            boolean article = "1".equals(r.s("type"));
            JsonObject x = s.find(article ? "articles" : "albums", article ? "contentId" : "albumId", r.s("typeId"));
            if (x == null) return msg("0", "内容不存在");
            x.addProperty("soldOut", true);
            x.addProperty("state", "3");
            x.addProperty("takeDownReason", r.s("reason"));
            if (article) {
                s.arr("articles").remove(x);
                s.arr("soldOutArticles").add(x);
            }
            return msg("1", "已下架");
        });
        s.on("GET", "api/v1/AppUserInfo/GetUploadingVideo", r -> {
            // my courses by state: 1 published, 0 in review, 2 rejected, 3 taken down
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("albums", "instructorId", r.s("userId"))) {
                String state = a.has("state") ? str(a, "state") : "1";
                if (!state.equals(r.s("type"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(a, "albumId"));
                o.addProperty("title", str(a, "title"));
                o.addProperty("summary", str(a, "summary"));
                o.addProperty("price", num(a, "price"));
                o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
                o.addProperty("browseVolume", String.valueOf((int) num(a, "browseVolume")));
                o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", str(a, "albumId")).size()));
                o.addProperty("videoImg", str(a, "albumImg"));
                o.addProperty("headPortrait", str(api.user(str(a, "instructorId")), "headPortrait"));
                l.add(o);
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
    }

    /** The video cloud's replies: {code, msg[, data]}, code "200" on success. */
    static JsonObject cloud(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static StandInServer.Reply text(String body) {
        return new StandInServer.Reply(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An upload token for the upload host in Qiniu's form "accessKey:sign:policy" (the SDK reads scope and deadline
     * from the policy); the access key holds a live token of this server, which the upload host checks.
     */
    static String uploadToken(StandInServer s, String scope) {
        String policy = "{\"scope\":\"" + scope + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The middle part is a fixed word, not a signature. Qiniu makes that part the URL-safe
        // Base64 HMAC-SHA1 of the encoded policy, keyed with the secret key, so a host that checks
        // signatures as Qiniu does would refuse this token.
        return "upload-" + s.issueToken() + ":standin:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** The video cloud of the upload library, on the upload host (wealth.upload.url): log in, upload a video, get its play url. */
    void videoCloud() {
        s.on("POST", "upload/api/manage/user/get_token.do", r -> {
            // password = md5(md5(password) + "#" + create_time)
            JsonObject account = s.db.getAsJsonObject("videoCloud");
            String expected = md5(md5(str(account, "passWorld")) + "#" + r.s("create_time"));
            if (!str(account, "userName").equals(r.s("user_name")) || !expected.equals(r.s("password"))) return cloud("403", "用户名或密码错误");
            JsonObject o = cloud("200", "成功");
            o.addProperty("data", "vc-" + s.issueToken());
            return o;
        });
        s.on("POST", "upload/api/video/file/jdk_upload_token.do", r -> text(uploadToken(s, "video")));
        s.on("GET", "upload/api/video/file/jdk_get_info.do", r -> {
            if (!cloudToken(r)) return cloud("403", "token已失效");
            String name = r.s("fileName");
            if (name.isEmpty()) return cloud("404", "文件名为空");
            JsonObject v = new JsonObject();
            String rid = s.nextId("videos");
            v.addProperty("videoRid", rid);
            v.addProperty("userId", str(s.db.getAsJsonObject("videoCloud"), "userName"));
            v.addProperty("userRid", str(s.db.getAsJsonObject("videoCloud"), "userName"));
            v.addProperty("fileName", name);
            v.addProperty("sourcePath", "videos/" + rid + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4"));
            s.arr("videos").add(v);
            JsonObject o = cloud("200", "成功");
            o.add("data", v);
            return o;
        });
        s.on("POST", "upload/api/video/file/jdk_file_upload.do", r -> {
            // the upload is done: the file must be on the upload host under its source path; answers the video id
            JsonObject v = s.find("videos", "videoRid", r.s("videoRid"));
            // the library reports the end when the last byte is sent, which can be just before the upload is stored:
            // wait a little for it (handlers run holding the server's lock, which wait gives up meanwhile)
            long until = System.currentTimeMillis() + 5000;
            while (v != null && !s.uploads.containsKey(str(v, "sourcePath")) && System.currentTimeMillis() < until) s.wait(50);
            if (v == null || !s.uploads.containsKey(str(v, "sourcePath"))) return text("error");
            v.addProperty("fileSize", r.s("fileSize"));
            v.addProperty("folderId", r.s("folderid"));
            v.addProperty("uploaded", true);
            return text(str(v, "videoRid"));
        });
        s.on("GET", "upload/api/video/list/get_playurl.do", r -> {
            if (!cloudToken(r)) return cloud("403", "token已失效");
            JsonObject v = s.find("videos", "videoRid", r.s("id"));
            if (v == null || !v.has("uploaded")) return cloud("404", "视频不存在");
            JsonObject url = new JsonObject();
            url.addProperty("show_name", "原画");
            url.addProperty("config_name", "source");
            url.addProperty("play_url", s.baseUrl() + str(v, "sourcePath"));
            JsonArray urls = new JsonArray();
            urls.add(url);
            JsonObject data = new JsonObject();
            data.add("dataList", urls);
            data.addProperty("play_count", 0);
            JsonObject o = cloud("200", "成功");
            o.add("data", data);
            return o;
        });
    }

    boolean cloudToken(Req r) {
        return r.s("token").startsWith("vc-") && s.live(r.s("token").substring(3));
    }

    String draftsOr(String id) {
        return s.find("drafts", "contentId", id) != null ? "drafts" : "articles";
    }
}
