/*
 * Parses a JSON array into a list of the given class, using one shared Gson.
 */
package com.lornerix.wealth.view.channelmanagerview;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 数组转对象列表
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 解析失败或为空时返回空列表
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> clazz) {
        try {
            // getParameterized builds the type List of clazz at runtime. A null result, as Gson
            // returns for null input, becomes an empty list.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<T>();
        }
    }
}
