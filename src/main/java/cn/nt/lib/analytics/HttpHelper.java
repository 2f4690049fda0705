/*
 * Builds the JSON POST requests for the analytics code and runs them on one shared OkHttpClient.
 * Each builder serializes its body with GsonUtils, attaches the appid, timeStamp and token headers
 * from DeviceIdHelper, targets a path under host and logs the request with its body. send enqueues
 * the call and hands the reply to ResponseCallback. host is read when a request is built, so
 * changing it affects only requests built afterwards.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The analytics server (scheme, host and port, no trailing slash). A setting: it points at this
     * machine unless the app sets another.
     */
    public static String host = "http://127.0.0.1:8086";

    /**
     * Posts an empty ReportLog. Every string field is null and is written as JSON null.
     */
    public static Request buildTokenRequest() {
        String url = host + "/sls/getToken";
        return buildRequest(url, null, DeviceIdHelper.buildHeaders());
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Built once under the class lock with 10-second connect, write and read timeouts. Every call
     * shares this client and its connection pool.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpHelper.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static Request buildReportRequest(ReportLog reportLog) {
        String url = host + "/report/index/";
        return buildRequest(url, reportLog, DeviceIdHelper.buildHeaders());
    }

    public static Request buildBatchRequest(ReportBatch batch) {
        okhttp3.Headers headers = DeviceIdHelper.buildHeaders();
        // A null batch becomes an empty one and is sent as {"list":null}, because nulls are
        // serialized.
        batch = batch == null ? new ReportBatch() : batch;
        String jsonString = GsonUtils.toJson(batch);
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonString);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(host + "/report/backList/")
                .post(requestBody);
        if (headers != null) {
            builder.headers(headers);
        }
        final okhttp3.Request request = builder.build();
        AnalyticsLog.debug(request.toString() + "\n" + jsonString);
        return request;
    }

    /**
     * SLS events (SlsUploader) as {"list":[...]}.
     */
    public static Request buildSlsRequest(SlsBatch batch) {
        String jsonString = GsonUtils.toJson(batch);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(host + "/sls/report/")
                .headers(DeviceIdHelper.buildHeaders())
                .post(RequestBody.create(JSON_TYPE, jsonString))
                .build();
        AnalyticsLog.debug(request.toString() + "\n" + jsonString);
        return request;
    }

    private static Request buildRequest(String url, ReportLog reportLog, okhttp3.Headers headers) {
        // Only an exactly empty url returns null, and send then drops that null.
        if ("".equals(url)) {
            return null;
        }
        reportLog = reportLog == null ? new ReportLog() : reportLog;
        String jsonString = GsonUtils.toJson(reportLog);
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonString);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(requestBody);
        if (headers != null) {
            builder.headers(headers);
        }
        final okhttp3.Request request = builder.build();
        AnalyticsLog.debug(request.toString() + "\n" + jsonString);
        return request;
    }

    public static <T extends AnalyticsCommonBean> void send(Request request, Class<T> clz, UploadCallback<T> callback) {
        if (request != null) {
            // enqueue returns at once. OkHttp runs the call on its own threads and delivers the
            // result through ResponseCallback there. A null request is dropped and its callback
            // never fires.
            getClient().newCall(request).enqueue(new ResponseCallback<>(callback, clz));
        }
    }
}
