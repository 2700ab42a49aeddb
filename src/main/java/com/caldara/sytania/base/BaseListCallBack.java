package com.caldara.sytania.base;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * A list answer of the server: {"error":false,"result":[...]}. The items stay JSON, so the list's
 * text is the JSON array that JsonUtils.fromJsonList reads.
 */
public class BaseListCallBack {

    private boolean error;
    private List<JsonElement> result;

    public boolean isError() {
        return error;
    }

    public List<JsonElement> getResult() {
        return result;
    }
}
