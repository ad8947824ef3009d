// Stand-in for the app's REST API: investable products, banners, course distribution (commission) and WeChat login.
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

class ApiProduct {
    private final StandInServer s;
    private final Api api;

    ApiProduct(StandInServer s, Api api) {
        this.s = s;
        this.api = api;
    }

    JsonObject productRow(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("productName", str(p, "title"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("typeName", str(p, "productType"));
        // the list rows add "%", "天" and "万" themselves: yield in percent, term in days, minimum in 万元, risk as text
        o.addProperty("yield", str(p, "yield").replace("%", ""));
        o.addProperty("yieldTxt", str(p, "yieldTxt"));
        o.addProperty("productDeadline", ApiMore.trim(days(str(p, "productTime"))));
        o.addProperty("productTime", ApiMore.trim(days(str(p, "productTime"))));
        o.addProperty("price", ApiMore.trim(num(p, "minimumAmount") / 10000));
        o.addProperty("ranks", str(p, "risk"));
        o.addProperty("risk", str(p, "risk"));
        o.addProperty("createTime", str(p, "createTime"));
        o.addProperty("releaseState", p.has("offline") && p.get("offline").getAsBoolean() ? "0" : "1");
        return o;
    }

    /** Every value the url-encoded form body gives the field, in order. */
    static List<String> formValues(StandInServer.Req r, String name) {
        List<String> l = new ArrayList<>();
        for (String kv : new String(r.raw, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            try {
                if (java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8").equals(name)) l.add(java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return l;
    }

    /** A term such as "90天" in days. */
    static double days(String term) {
        try {
            return Double.parseDouble(term.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double yieldOf(JsonObject p) {
        try {
            return Double.parseDouble(str(p, "yield").replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    List<JsonObject> live(String typeName) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : s.list("products")) {
            if (p.has("offline") && p.get("offline").getAsBoolean()) continue;
            // the product screens ask by kind: "0" bank products, "1" funds
            String kind = str(p, "productType").contains("基金") ? "1" : "0";
            if (!typeName.isEmpty() && !"全部".equals(typeName) && !typeName.equals(kind) && !typeName.equals(str(p, "productType"))) continue;
            l.add(p);
        }
        newestFirst(l);
        return l;
    }

    JsonObject rows(List<JsonObject> l, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) out.add(productRow(p));
        return page(Api.els(out), r);
    }

    void register() {
        s.on("GET", "api/v1/AppHome/GetAppBannerList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : s.where("banners", "place", r.s("type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("type", str(b, "type"));
                o.addProperty("typeValue", str(b, "typeValue"));
                o.addProperty("imgUrl", str(b, "imgUrl"));
                a.add(o);
            }
            return a;
        });
        s.on("GET", "api/v2/AppMoneyManagement/GetNewestInvestDefault", r -> rows(live(r.s("typeName")), r));
        s.on("GET", "api/v2/AppMoneyManagement/GetNewestThrowShow", r -> {
            // filters: typeName, area, currency, ranks (risk level), price (minimum amount), breakEven
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : live(r.s("typeName"))) {
                if (!r.s("area").isEmpty() && !r.s("area").equals(str(p, "area"))) continue;
                if (!r.s("currency").isEmpty() && !r.s("currency").equals(str(p, "currency"))) continue;
                if (r.i("ranks", 0) > 0 && r.i("ranks", 0) != (int) num(p, "ranks")) continue;
                if (!r.s("breakEven").isEmpty() && !r.s("breakEven").equals(str(p, "breakEven"))) continue;
                if (!r.s("price").isEmpty() && r.d("price") > 0 && num(p, "minimumAmount") > r.d("price")) continue;
                l.add(p);
            }
            // productSort: 0 term, 1 minimum amount, 2 yield, 3 newest; sort 1 rising, 0 falling
            java.util.Comparator<JsonObject> by = "0".equals(r.s("productSort")) ? java.util.Comparator.comparingDouble(p -> days(str(p, "productTime")))
                    : "1".equals(r.s("productSort")) ? java.util.Comparator.comparingDouble(p -> num(p, "minimumAmount"))
                    : "2".equals(r.s("productSort")) ? java.util.Comparator.comparingDouble(ApiProduct::yieldOf) : null;
            if (by != null) l.sort(r.i("sort", 0) == 1 ? by : by.reversed());
            return rows(l, r);
        });
        s.on("GET", "api/v1/AppMoneyManagement/GetNewestThrowShow", r -> {
            // the older products screen, with GetFilterType's values: a nationwide product is in every
            // city; productTime "30-180" or "180-" days; productSort 1 highest yield, else newest
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : live("")) {
                String[] term = r.s("productTime").split("-", -1);
                double d = days(str(p, "productTime"));
                if (!r.s("area").isEmpty() && !r.s("area").equals(str(p, "area")) && !"全国".equals(str(p, "area"))) continue;
                if (!r.s("currency").isEmpty() && !r.s("currency").equals(str(p, "currency"))) continue;
                if (term.length == 2 && (d < Double.parseDouble(term[0]) || !term[1].isEmpty() && d > Double.parseDouble(term[1]))) continue;
                if (r.i("ranks", 0) > 0 && r.i("ranks", 0) != (int) num(p, "ranks")) continue;
                if (r.d("price") > 0 && num(p, "minimumAmount") > r.d("price")) continue;
                if (!r.s("breakEven").isEmpty() && !r.s("breakEven").equals(str(p, "breakEven"))) continue;
                l.add(p);
            }
            if ("1".equals(r.s("productSort"))) l.sort(java.util.Comparator.comparingDouble(ApiProduct::yieldOf).reversed());
            JsonObject o = rows(l, r);
            // these rows show the yield and the minimum (in 万) as sent
            for (com.google.gson.JsonElement e : o.getAsJsonArray("list")) {
                e.getAsJsonObject().addProperty("yield", str(e.getAsJsonObject(), "yield") + "%");
                e.getAsJsonObject().addProperty("price", str(e.getAsJsonObject(), "price") + "万");
            }
            return o;
        });
        s.on("GET", "api/v2/AppMoneyManagement/GetFilterType", r -> {
            JsonObject o = new JsonObject();
            o.add("currency", items("人民币", "人民币", "美元", "美元"));
            o.add("deadline", items("30天以内", "0-30", "30-180天", "30-180", "180天以上", "180-"));
            o.add("risk", items("低风险", "1", "中低风险", "2", "中风险", "3", "中高风险", "4", "高风险", "5"));
            o.add("money", items("1万以下", "10000", "5万以下", "50000", "不限", "0"));
            o.add("breakeven", items("保本", "是", "非保本", "否"));
            o.add("sort", items("最新发布", "0", "收益最高", "1"));
            return o;
        });
        s.on("GET", "api/v1/AppMoneyManagement/GetQDInvestDetails", r -> {
            JsonObject p = s.find("products", "id", r.s("productId"));
            if (p == null) return msg("0", "产品不存在");
            p.addProperty("browseVolume", num(p, "browseVolume") + 1);
            JsonObject u = api.user(str(p, "instructorId"));
            JsonObject o = new JsonObject();
            o.addProperty("productName", str(p, "title"));
            // the detail reads the risk level's code and adds "%" to the yield itself
            o.addProperty("ranks", String.valueOf((int) num(p, "ranks")));
            o.addProperty("price", str(p, "minimum"));
            o.addProperty("explain", str(p, "explain"));
            o.addProperty("createTime", str(p, "createTime"));
            o.addProperty("productDeadline", str(p, "productTime"));
            o.addProperty("breakEven", str(p, "breakEven"));
            o.addProperty("redemption", str(p, "redemption"));
            o.addProperty("currency", str(p, "currency"));
            o.addProperty("area", str(p, "area"));
            o.addProperty("company", str(p, "company"));
            o.addProperty("yield", str(p, "yield").replace("%", ""));
            o.addProperty("notice", str(p, "notice"));
            o.addProperty("trueName", str(u, "petName"));
            o.addProperty("phoneNumber", str(u, "phoneNumber"));
            o.addProperty("enterprieName", str(p, "company"));
            o.addProperty("introduce", str(u, "introduction"));
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetNewestInvestment", r -> {
            List<JsonObject> l = s.where("products", "instructorId", r.s("userId"));
            newestFirst(l);
            JsonObject o = rows(l, r);
            // my products list shows the yield and the minimum as they were entered
            for (com.google.gson.JsonElement e : o.getAsJsonArray("list")) {
                JsonObject p = s.find("products", "id", str(e.getAsJsonObject(), "id"));
                e.getAsJsonObject().addProperty("yield", str(p, "yield"));
                e.getAsJsonObject().addProperty("price", str(p, "minimum"));
            }
            return o;
        });
        s.on("GET", "api/v1/AppUserInfo/GetAppMoneyProduct", r -> {
            JsonObject p = s.find("products", "id", r.s("productId"));
            if (p == null) return msg("0", "产品不存在");
            s.arr("products").remove(p);
            return msg("1", "删除成功");
        });
        s.on("POST", "api/v1/AppMoneyManagement/GetReleaseManagement", r -> {
            JsonObject u = api.user(r.s("userId"));
            if (u == null || !("5".equals(str(u, "identityType")) || "6".equals(str(u, "identityType")))) return msg("0", "只有理财经纪人可以发布产品");
            if (r.s("productName").trim().isEmpty()) return msg("0", "请填写产品名称");
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId("products"));
            p.addProperty("instructorId", str(u, "userId"));
            p.addProperty("typeId", "3");
            p.addProperty("title", r.s("productName"));
            p.addProperty("productType", r.s("typeName"));
            // the form carries "yield" twice: the yield, then the minimum amount
            List<String> yields = formValues(r, "yield");
            p.addProperty("yield", yields.isEmpty() ? "" : yields.get(0) + "%");
            if (yields.size() > 1) {
                double least = Double.parseDouble(yields.get(1));
                p.addProperty("minimumAmount", least);
                p.addProperty("minimum", ApiMore.trim(least) + "元起");
            }
            p.addProperty("yieldTxt", "预期年化");
            p.addProperty("productTime", r.s("productDeadline") + "天");
            p.addProperty("ranks", r.i("ranks", 0));
            p.addProperty("risk", new String[]{"", "低风险", "中低风险", "中风险", "中高风险", "高风险"}[Math.max(0, Math.min(5, r.i("ranks", 0)))]);
            for (String k : new String[]{"currency", "area", "company", "breakEven", "redemption", "explain", "notice"}) p.addProperty(k, r.s(k));
            p.addProperty("riskHint", "理财非存款，产品有风险");
            p.addProperty("createTime", now());
            s.arr("products").add(p);
            return msg("1", "发布成功");
        });
        s.on("GET", "api/v1/AppOther/GetAddress", r -> {
            // nearest seeded city to the given position
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonObject c : s.list("cities")) {
                double d = Math.pow(num(c, "lng") - r.d("lng"), 2) + Math.pow(num(c, "lat") - r.d("lat"), 2);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            }
            return best == null ? msg("0", "") : msg("1", str(best, "name"));
        });

        // ---- course distribution
        s.on("GET", "api/v1/AppFortuneCourse/GetAlbumDistribution", r -> {
            JsonObject u = api.user(r.s("userId"));
            JsonObject a = s.find("albums", "albumId", r.s("albumId"));
            if (u == null || a == null) return msg("0", "课程不存在");
            if (str(u, "shareCode").isEmpty()) u.addProperty("shareCode", "jxbu" + str(u, "userId"));
            JsonObject o = msg("1", "");
            // the link (copied whole by the share dialog) names the course, which the app looks for, and the sharer
            o.addProperty("shareUrl", s.baseUrl() + "share/2/" + str(a, "albumId") + ".html?course=" + str(a, "shareCode") + "&code=" + str(u, "shareCode"));
            o.addProperty("albumImg", str(a, "albumImg"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("summary", str(a, "summary") + " 分享码 " + str(u, "shareCode"));
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetDistributionAccount", r -> {
            double total = 0;
            double todays = 0;
            for (JsonObject o : s.where("distributionOrders", "userId", r.s("userId"))) {
                total += num(o, "commission");
                if (str(o, "createTime").startsWith(today())) todays += num(o, "commission");
            }
            JsonObject o = new JsonObject();
            o.addProperty("todayAccount", ApiMore.trim(todays));
            o.addProperty("totalAccount", ApiMore.trim(total));
            return o;
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetDistributionOrder", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("distributionOrders", "userId", r.s("userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("price", ApiMore.trim(num(x, "commission")));
                o.addProperty("createTime", str(x, "createTime"));
                o.addProperty("albumName", str(x, "albumName"));
                o.addProperty("petName", str(api.user(str(x, "buyerId")), "petName"));
                l.add(o);
            }
            newestFirst(l);
            return page(Api.els(l), r);
        });
        s.on("GET", "api/v1/AppFortuneCourse/GetAppHotAlbum", r -> {
            // paid courses with the commission a sharer earns, best sellers first
            double rate = num(s.db.getAsJsonObject("texts"), "commissionRate");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.list("albums")) {
                if (num(a, "price") <= 0) continue;
                JsonObject u = api.user(str(a, "instructorId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(a, "albumId"));
                o.addProperty("title", str(a, "title"));
                o.addProperty("price", ApiMore.trim(num(a, "price")));
                o.addProperty("distributionPrice", ApiMore.trim(Math.floor(num(a, "price") * rate)));
                o.addProperty("distributionCount", String.valueOf(s.where("distributionOrders", "albumId", str(a, "albumId")).size()));
                o.addProperty("typeName", str(api.typeOf(str(a, "typeId")), "sysTypeName"));
                o.addProperty("petName", str(u, "petName"));
                o.addProperty("headPortrait", str(u, "headPortrait"));
                o.addProperty("lessonCount", String.valueOf(s.where("lessons", "albumId", str(a, "albumId")).size()));
                o.addProperty("videoImg", str(a, "albumImg"));
                o.addProperty("createTime", str(a, "createTime"));
                l.add(o);
            }
            // type 1 best sellers first, 2 newest first
            if ("2".equals(r.s("type"))) newestFirst(l);
            else l.sort((x, y) -> Integer.compare(Integer.parseInt(str(y, "distributionCount")), Integer.parseInt(str(x, "distributionCount"))));
            return page(Api.els(l), r);
        });

        // ---- WeChat login: the user bound to this openid, or a new one
        s.on("POST", "api/v1/AppUserInfo/GetWxIoslogin", r -> {
            if (r.s("openid").isEmpty() || r.s("accesstoken").isEmpty()) return msg("0", "微信登录失败");
            JsonObject u = s.find("users", "openId", r.s("openid"));
            if (u == null) {
                u = new JsonObject();
                u.addProperty("userId", s.nextId("users"));
                u.addProperty("openId", r.s("openid"));
                u.addProperty("petName", "微信用户" + r.s("openid").substring(Math.max(0, r.s("openid").length() - 4)));
                u.addProperty("headPortrait", "img/head-default.png");
                u.addProperty("backgroundImg", "img/bg-default.png");
                u.addProperty("identityType", "2");
                u.addProperty("gold", 0);
                u.addProperty("integral", 0);
                u.addProperty("grade", 1);
                u.addProperty("experience", 0);
                u.addProperty("wx", true);
                u.addProperty("aliPay", false);
                u.addProperty("packet", true);
                u.addProperty("createTime", now());
                s.arr("users").add(u);
            }
            JsonObject o = api.userView(u);
            o.addProperty("status", "1");
            u.addProperty("lastLogin", now());
            return o;
        });
    }

    static JsonArray items(String... nameValue) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < nameValue.length; i += 2) a.add(ApiCourse.item(nameValue[i], nameValue[i + 1]));
        return a;
    }
}
