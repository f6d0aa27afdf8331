/*
 * Fetches a URL as text on a shared background pool and reports to a ResultCallback on the main
 * thread. get runs ApiClient's raw service synchronously on a pool thread. A successful reply with
 * a body goes to onSuccess and anything else to onError; onComplete follows either way.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.ApiClient;
import callback.ResultCallback;
import retrofit2.Response;

/**
 * Sends GET requests off the main thread and answers on it.
 */
public class RequestClient {

    /**
     * Shared by every instance; a cached pool starts a thread when none is idle and reuses idle
     * ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RequestClient() {
    }

    public static RequestClient create(Context context, String baseUrl) {
        return new RequestClient();
    }

    public void get(final ResultCallback<String> callback, final String url) {
        EXECUTOR.execute(() -> {
            try {
                Response<String> response = ApiClient.getRawService().fetchText(url).execute();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body();
                    mainHandler.post(() -> {
                        callback.onSuccess(body);
                        callback.onComplete();
                    });
                } else {
                    // A non-2xx status, or a 2xx with no body, becomes an IOException such as
                    // "HTTP 404".
                    fail(callback, new java.io.IOException("HTTP " + response.code()));
                }
            } catch (Exception e) {
                // Catches network errors from execute as well as anything else thrown, so every
                // request ends in a callback.
                fail(callback, e);
            }
        });
    }

    private void fail(ResultCallback<String> callback, Exception e) {
        // Posting keeps onError and onComplete on the main thread, in that order.
        mainHandler.post(() -> {
            callback.onError(e);
            callback.onComplete();
        });
    }
}
