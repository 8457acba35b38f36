package com.gartelio.sz.http;

import org.xutils.common.Callback;
import org.xutils.x;

import java.io.ByteArrayInputStream;
import java.util.Map;

/**
 * The app's requests, sent through xUtils' x.http().
 */
public class XutilsTool {

    /** GET with the parameters in the query string. */
    public static void Get(String url, RequestParams params, RequestDate callback) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.params.entrySet()) {
                request.addQueryStringParameter(e.getKey(), e.getValue());
            }
        }
        x.http().get(request, callback.text());
    }

    /** POST with the parameters as a form body. */
    public static void Postes(String url, RequestParams params, RequestDate callback) {
        x.http().post(form(url, params), callback.text());
    }

    /** POST of the login calls: the parameters as a form body. */
    public static void login_Post(String url, RequestParams params, RequestDate callback) {
        Postes(url, params, callback);
    }

    /** POST with the bytes as the whole body. */
    public static void Postses(String url, byte[] body, RequestDate callback) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);
        request.addBodyParameter("body", new ByteArrayInputStream(body), "application/octet-stream");
        x.http().post(request, callback.text());
    }

    /** Downloads the url into filePath, reporting the progress. */
    public static Callback.Cancelable DownLoadFile(String url, String filePath, RequestDate callback) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);
        request.setSaveFilePath(filePath);
        request.setAutoRename(false);
        return x.http().get(request, callback.file());
    }

    private static org.xutils.http.RequestParams form(String url, RequestParams params) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);
        for (Map.Entry<String, Object> e : params.params.entrySet()) {
            request.addBodyParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return request;
    }
}
