/*
 * Builds one Retrofit instance for a base URL on an OkHttp client with 60-second timeouts, a disk
 * cache in the app cache directory, and an interceptor that adds a Cookie header to each request.
 * getServer then turns an interface such as HttpService into calls against that URL. The
 * constructor reads AppApplication's instance, so the application must already exist.
 */
package com.sylavia.net.manager;

import com.sylavia.base.AppApplication;
import com.sylavia.utils.Global;
import com.sylavia.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通过Retrofit生成接口方法的实现
 **/
public class HttpClient {

	/**
	 * Set once in the constructor and shared by every service that getServer creates.
	 */
	private Retrofit mRetrofit;

	public HttpClient(String base_url) {
		//日志显示级别
		HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.BASIC;
		//新建log拦截器
		HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(level);
		// The cache size 1024*1024*100 gives 104,857,600 bytes, which is 100 MB.
		File cacheFile = new File(AppApplication.getInstance().getCacheDir(), "money_cache");
		//100MB缓存文件
		Cache cache = new Cache(cacheFile,1024*1024*100);
		//创建OkHttpClient请求对象
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() { // 设置COOKIE
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The cookie becomes "imsi=000000;clientType=" followed by
                        // Global.clientTypeAndroid.
                        String sessionId = "000000";
                        StringBuilder builder = new StringBuilder();
                        builder.append("imsi=" + sessionId + ";");
                        builder.append("clientType=" + Global.clientTypeAndroid);
                        LogUtils.e("TEST", "======= Global.clientTypeAndroid=========>" + Global.clientTypeAndroid);
                        // addHeader appends rather than replaces, so any Cookie header the request
                        // already has is kept alongside this one.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Cookie", builder.toString())
                                .build();
                         return chain.proceed(request);
                    }
                }).addNetworkInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						// Forwards the request unchanged at the network layer.
						return chain.proceed(chain.request());
					}
				})
				.cache(cache)
				.build();

		// Retrofit requires the base URL to end with "/"; Gson serializes @Body arguments such as
		// Page to JSON.
		mRetrofit = new Retrofit.Builder().baseUrl(base_url)
				.addConverterFactory(GsonConverterFactory.create())
				.client(okHttpClient).build();

	}


	public <T> T getServer(Class<T> clazz) {
		// Returns a proxy whose methods give Call objects that send nothing until executed or
		// enqueued.
		return mRetrofit.create(clazz);
	}

}
