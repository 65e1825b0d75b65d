package com.obnorel.meals.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @des Retrofit 入口: ApiService on the host ApiConstants.getHost gives now.
 */
public class Api {

    // All requests carry the shared header interceptor.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(BaseInterceptor.getInstance())
            .build();

    private static String host;
    private static ApiService service;

    /**
     * The host is read on every call; a service built for another host (before the country
     * choice changed BASE_HOST) is rebuilt.
     */
    public static synchronized ApiService getDefault() {
        String baseUrl = ApiConstants.getHost(HostType.JSS);
        if (service == null || !baseUrl.equals(host)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Call callbacks touch views: deliver them on the main thread, as on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            host = baseUrl;
        }
        return service;
    }
}
