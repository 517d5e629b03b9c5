/*
 * Builds one shared Retrofit instance on first use, with an OkHttp client that times out after 15
 * seconds on connect, read and write, plus Gson parsing and RxJava 2 call adapters. create returns
 * service implementations from it, and toBody turns request objects into JSON bodies.
 */
package basic.common.util.net;

import com.brateria.holdonaiglasses.config.ActionKey;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口，服务器地址为ActionKey.SERVER_URL
 */
public class RetrofitHelper {
    /**
     * Built lazily by getRetrofit and reused for every service.
     */
    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * A JSON request body of the bean (or map of parameters).
     */
    public static RequestBody toBody(Object bean) {
        // A new Gson is used for each call; with Gson's default settings, null fields are left out
        // of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ActionKey.SERVER_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
