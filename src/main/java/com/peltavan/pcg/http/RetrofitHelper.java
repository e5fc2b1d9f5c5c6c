/*
 * Hands out one cached Retrofit service and rebuilds it whenever the "base_url" preference differs
 * from the URL it was built with.
 */
package com.peltavan.pcg.http;

import com.peltavan.pcg.R;
import com.peltavan.pcg.app.App;
import com.peltavan.pcg.utils.PrefsUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static String baseUrl;
    private static HttpApis httpApis;

    /** The server is the "base_url" setting. */
    public static synchronized HttpApis getHttpApis() {
        // Needs App.onCreate to have run; the resource string is the default when the setting is
        // absent.
        String url = PrefsUtils.getString("base_url", App.getInstance().getString(R.string.base_url));
        if (httpApis == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // Retrofit requires the base URL to end in a slash, or the build fails.
            httpApis = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(HttpApis.class);
        }
        return httpApis;
    }
}
