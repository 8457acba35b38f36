package com.gartelio.sz.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a request, in the order they are put.
 */
public class RequestParams {
    final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }
}
