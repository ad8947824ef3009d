/*
 * Thin wrappers over one shared Gson instance that map JSON text to an object, or to a list of
 * objects of a given class.
 */
package com.lornerix.wealth.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析（Gson）
 */

public class JsonUtils {

    /**
     * A single Gson is reused by all calls; Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    /** 把 JSON 对象文本解析成指定类型 */
    public static <T> T getParseJsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** 同 getParseJsonToBean */
    public static <T> T getParseJsonToBean2(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** 把 JSON 数组文本解析成指定类型的列表 */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array;
        // each element is converted on its own, so the element class is known despite type
        // erasure.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
