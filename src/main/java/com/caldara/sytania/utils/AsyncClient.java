package com.caldara.sytania.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.google.gson.Gson;
import com.greendao.model.User;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The newer generation's HTTP client. Every request carries the session cookie JSESSIONID from the
 * persistent cookie store, the same store Constant.isLogin reads; callbacks come on the main thread.
 * <p>
 * The server answers {"error":..,"errorMsg":..,"result":..}. PostCallBackListener gets the result
 * object; onFail codes: 1 the server answered error (msg is its errorMsg), 2 the answer could not be
 * read, 3 the request failed. The login chain (loginRequest, getUserInfo, getMyModel) uses 0 for a
 * refused login and 2 for a failed request. The string and Request listeners get the whole answer.
 */
public class AsyncClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // The client's requests share one HttpContext; running at once, the proxy authentication
        // and user-token steps read another request's connection from it (there is no proxy, and
        // plain HTTP has no user token).
        org.apache.http.impl.client.DefaultHttpClient http = (org.apache.http.impl.client.DefaultHttpClient) client.getHttpClient();
        http.removeRequestInterceptorByClass(org.apache.http.client.protocol.RequestProxyAuthentication.class);
        http.setUserTokenHandler(context -> null);
    }

    private static AsyncHttpClient getClient() {
        client.setCookieStore(new PersistentCookieStore(ContextUtil.getContext()));
        return client;
    }

    /** The session id the server gave at login, or null. */
    private static String getCookieID() {
        for (Cookie c : new PersistentCookieStore(ContextUtil.getContext()).getCookies()) {
            if ("JSESSIONID".equals(c.getName())) {
                return c.getValue();
            }
        }
        return null;
    }

    public static void post(String url, RequestParams params, PostCallBackListener listener) {
        getClient().post(url, params, new ResultHandler(listener, 3));
    }

    public static void post(Context context, String url, PostCallBackListener listener) {
        getClient().post(context, url, null, new ResultHandler(listener, 3));
    }

    public static void post(String url, RequestParams params, final PostCallStringBackListener listener) {
        getClient().post(url, params, new TextHandler() {
            @Override
            void onAnswer(String answer) {
                listener.onSuccess(answer);
            }

            @Override
            void onError(String msg) {
                listener.onFail(3, msg);
            }
        });
    }

    public static void post(String url, PostCallStringBackListener listener) {
        post(url, null, listener);
    }

    public static void PostRequest(String url, RequestParams params, final RequestListener listener) {
        getClient().post(url, params, new TextHandler() {
            @Override
            void onAnswer(String answer) {
                listener.onSuccess(answer, Constant.getGson(), getCookieID());
            }

            @Override
            void onError(String msg) {
                listener.onFail();
            }
        });
    }

    public static void GetRequest(String url, final Request3Listener listener) {
        GetRequest(url, null, listener);
    }

    // Values in params are encoded after the client's own pass over the url, so '&' or '#' in them stay values.
    public static void GetRequest(String url, RequestParams params, final Request3Listener listener) {
        getClient().get(url, params, new TextHandler() {
            @Override
            void onAnswer(String answer) {
                listener.onSuccess(answer, Constant.getGson());
            }

            @Override
            void onError(String msg) {
                listener.onFail();
            }
        });
    }

    public static void WelcomeDownload(String url, final Request2Listener listener) {
        getClient().get(url, new TextHandler() {
            @Override
            void onAnswer(String answer) {
                try {
                    listener.onSuccess(new JSONObject(answer), Constant.getGson());
                } catch (JSONException e) {
                    listener.onFail();
                }
            }

            @Override
            void onError(String msg) {
                listener.onFail();
            }
        });
    }

    /**
     * Code 0: the server refused the name or password; 1: it answered an error; 2: the request failed.
     * On success the listener gets the whole answer.
     */
    public static void loginRequest(Context context, String url, String name, String pwd, final PostCallBackListener listener) {
        RequestParams params = new RequestParams();
        params.put("userAccount", name);
        params.put("password", pwd);
        getClient().post(context, url, params, new TextHandler() {
            @Override
            void onAnswer(String answer) {
                try {
                    JSONObject json = new JSONObject(answer);
                    if (json.optBoolean("error")) {
                        listener.onFail(1, json.optString("errorMsg"));
                    } else if (!json.optBoolean("result")) {
                        listener.onFail(0, json.optString("errorMsg"));
                    } else {
                        listener.onSuccess(json);
                    }
                } catch (JSONException e) {
                    listener.onFail(2, e.getMessage());
                }
            }

            @Override
            void onError(String msg) {
                listener.onFail(2, msg);
            }
        });
    }

    /**
     * Gets the logged-in user and stores it (Constant.updataUuser) before the listener hears of it.
     */
    public static void getUserInfo(final PostCallBackListener listener) {
        getClient().post(UrlAddress.USER, null, new ResultHandler(new PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response == null) {
                    listener.onFail(2, null);
                    return;
                }
                Constant.updataUuser(Constant.getGson().fromJson(response.toString(), User.class));
                listener.onSuccess(response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onFail(code, msg);
            }
        }, 2));
    }

    public static void getMyModel(Context context, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.MyModel, null, new ResultHandler(listener, 2));
    }

    /** The result holds file_name and file_url of the stored picture. */
    public static void uploadImgFile(File file, PostCallBackListener listener) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("file", file);
        getClient().post(UrlAddress.IMG, params, new ResultHandler(listener, 3));
    }

    /**
     * Uploads one picture; the handler gets arg1 2 with the stored picture's path in obj, or arg1 3
     * with "onError" (the request failed), the server's message or "没有上传图片" in obj.
     */
    public static RequestCall uploadImgFile(File file, final Handler handler) {
        PostFormBuilder builder = OkHttpUtils.post().url(UrlAddress.IMG).addFile("file", file.getName(), file);
        String cookieID = getCookieID();
        if (cookieID != null) {
            builder.addHeader("Cookie", "JSESSIONID=" + cookieID);
        }
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                sendMessage(handler, 3, "onError");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.optJSONObject("result");
                    if (json.optBoolean("error")) {
                        sendMessage(handler, 3, json.optString("errorMsg"));
                    } else if (result == null || result.optString("file_url").length() == 0) {
                        sendMessage(handler, 3, "没有上传图片");
                    } else {
                        sendMessage(handler, 2, result.optString("file_url"));
                    }
                } catch (JSONException e) {
                    sendMessage(handler, 3, "没有上传图片");
                }
            }
        });
        return call;
    }

    private static void sendMessage(Handler handler, int arg1, String obj) {
        Message msg = new Message();
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public static void okhttpCancelRequest(RequestCall call) {
        if (call != null) {
            call.cancel();
        }
    }

    /** Cancels the requests made with this context. */
    public static void cancelRequest(Context context) {
        client.cancelRequests(context, true);
    }

    /** f: discloseIdList */
    public static void baoLiaoIsLikeRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.LikeDisclose, params, new ResultHandler(listener, 3));
    }

    /** f: attentionUserId */
    public static void followBaoLiaoRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.FollowBaoLiao, params, new ResultHandler(listener, 3));
    }

    /** f: attentionUserId */
    public static void cancelBaoLiaoRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.CancelFollowBaoLiao, params, new ResultHandler(listener, 3));
    }

    /** f: reporterId */
    public static void followReporterRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.FollowReporter, params, new ResultHandler(listener, 3));
    }

    /** f: reporterId */
    public static void cancelFollowReporterRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.CancelFollowReporter, params, new ResultHandler(listener, 3));
    }

    /** f: attentionId */
    public static void cancelFollowListRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.CancelFollowList, params, new ResultHandler(listener, 3));
    }

    /** f: discloseId */
    public static void baoLiaoDelRequest(Context context, RequestParams params, PostCallBackListener listener) {
        getClient().post(context, UrlAddress.BaoLiaoDel, params, new ResultHandler(listener, 3));
    }

    /** The answer as text, on the main thread. */
    private static abstract class TextHandler extends AsyncHttpResponseHandler {

        TextHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String answer;
            try {
                answer = responseBody == null ? "" : new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                answer = "";
            }
            onAnswer(answer);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onError(error == null ? null : error.getMessage());
        }

        abstract void onAnswer(String answer);

        abstract void onError(String msg);
    }

    /** Passes the answer's result object on; failCode is the code of a failed request. */
    private static class ResultHandler extends TextHandler {

        private final PostCallBackListener listener;
        private final int failCode;

        ResultHandler(PostCallBackListener listener, int failCode) {
            this.listener = listener;
            this.failCode = failCode;
        }

        @Override
        void onAnswer(String answer) {
            try {
                JSONObject json = new JSONObject(answer);
                if (json.optBoolean("error")) {
                    listener.onFail(1, json.optString("errorMsg"));
                } else {
                    listener.onSuccess(json.optJSONObject("result"));
                }
            } catch (JSONException e) {
                listener.onFail(2, e.getMessage());
            }
        }

        @Override
        void onError(String msg) {
            listener.onFail(failCode, msg);
        }
    }

    public interface PostCallBackListener {
        void onSuccess(JSONObject response);

        void onFail(int code, String msg);
    }

    public interface PostCallStringBackListener {
        void onSuccess(String response);

        void onFail(int code, String msg);
    }

    public interface RequestListener {
        void onSuccess(String response, Gson gson, String cookieID);

        void onFail();
    }

    public interface Request2Listener {
        void onSuccess(JSONObject response, Gson gson);

        void onFail();
    }

    public interface Request3Listener {
        void onSuccess(String response, Gson gson);

        void onFail();
    }
}
