/*
 * Builds two lazily created Retrofit instances of ServerFetch against the same base URL. Both
 * share the setup from builder(): an OkHttp interceptor that adds the cookie, and callbacks posted
 * to the main looper. They differ only in their converters.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.gardato.instastorysaver.Manager.CookieManager;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The service's requests: getService answers with models (Gson), getRawService with the bodies as
 * text. Each request carries the signed-in account's cookie.
 */
public class ApiClient {

    private static final String BASE_URL = "https://www.instagram.com/";
    private static ServerFetch service;
    private static ServerFetch rawService;

    private static Retrofit.Builder builder() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // The cookie is read on every request, so a change of signed-in account applies
            // without rebuilding the services. A null or empty cookie sends no Cookie header.
            String cookie = CookieManager.getINSTANCE().getAll_cokkie();
            if (cookie != null && !cookie.isEmpty()) {
                request.header("Cookie", cookie);
            }
            return chain.proceed(request.build());
        }).build();
        // Callbacks run on the main thread, as screens update their views from them.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(BASE_URL).client(client).callbackExecutor(main::post);
    }

    public static synchronized ServerFetch getService() {
        if (service == null) {
            // Retrofit tries converters in the order they were added. Scalars therefore answers
            // String and primitive return types as plain text, and Gson takes the rest.
            service = builder().addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ServerFetch.class);
        }
        return service;
    }

    public static synchronized ServerFetch getRawService() {
        if (rawService == null) {
            // With only Scalars installed, methods used through this service must return String or
            // a primitive type.
            rawService = builder().addConverterFactory(ScalarsConverterFactory.create()).build().create(ServerFetch.class);
        }
        return rawService;
    }
}
