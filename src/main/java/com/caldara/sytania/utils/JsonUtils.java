package com.caldara.sytania.utils;

import com.caldara.sytania.Constant;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Turns a JSON array into a list of the given class.
 */
public class JsonUtils {

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement e : Constant.getGson().fromJson(json, JsonElement.class).getAsJsonArray()) {
            list.add(Constant.getGson().fromJson(e, cls));
        }
        return list;
    }
}
