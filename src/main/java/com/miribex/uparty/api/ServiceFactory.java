/*
 * Builds and caches the Retrofit instances the app uses: one for the app API, one for uploads to
 * the same base URL with longer timeouts, and one each for WeChat and Weibo. Each private getter
 * builds its Retrofit on the first call and reuses it afterwards. Each public get...Service method
 * asks the cached Retrofit for a new proxy of one service interface. All OkHttp clients share one
 * logging interceptor object and one header interceptor object, so changing either one affects
 * every client.
 */
package com.miribex.uparty.api;

import com.google.gson.GsonBuilder;
import com.miribex.uparty.AppConfig;
import com.miribex.uparty.api.service.GoodsService;
import com.miribex.uparty.api.service.KtvComboService;
import com.miribex.uparty.api.service.KtvService;
import com.miribex.uparty.api.service.LotteryService;
import com.miribex.uparty.api.service.OrderPayService;
import com.miribex.uparty.api.service.SongSearchService;
import com.miribex.uparty.api.service.UploadService;
import com.miribex.uparty.api.service.UserService;
import com.miribex.uparty.api.service.WechatService;
import com.miribex.uparty.api.service.WeiboService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

  /**
   * Seconds used by the API, WeChat and Weibo clients for connect, read and write.
   */
  private static final int SHORT_TIMEOUT = 20;
  /**
   * Seconds used by the upload client, so large multipart bodies have time to finish.
   */
  private static final int LONG_TIMEOUT = 300;
  private static final int WRITE_TIMEOUT = 20;

  private static Retrofit apiRetrofit;
  private static Retrofit uploadRetrofit;
  /**
   * One shared instance: each client builder sets its level to NONE and adds it, so every client
   * currently logs nothing.
   */
  public static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
  public static final HeaderInterceptor headerInterceptor = new HeaderInterceptor();
  /**
   * Read once when the class loads; the uparty.wechat.url and uparty.weibo.url system properties
   * override the public endpoints.
   */
  private static final String WECHAT_BASE_URL = System.getProperty("uparty.wechat.url", "https://api.weixin.qq.com/");
  private static final String WEIBO_BASE_URL = System.getProperty("uparty.weibo.url", "https://api.weibo.com/2/");
  private static Retrofit wechatRetrofit;
  private static Retrofit weiboRetrofit;

  /**
   * Lazy and unsynchronized: the first call builds the instance and later calls return the same
   * object.
   */
  private static Retrofit getApiRetrofit() {
    if (apiRetrofit == null) {
      apiRetrofit = new Retrofit.Builder().baseUrl(AppConfig.API_BASE_URL)
          .client(buildApiClient())
          .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient()
              .excludeFieldsWithModifiers(new int[]{128, 8})
              .create()))
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
    }
    return apiRetrofit;
  }

  private static Retrofit getUploadRetrofit() {
    if (uploadRetrofit == null) {
      uploadRetrofit = new Retrofit.Builder().baseUrl(AppConfig.API_BASE_URL)
          .client(buildUploadClient())
          .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient()
              .excludeFieldsWithModifiers(new int[]{128, 8})
              .create()))
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
    }
    return uploadRetrofit;
  }

  private static Retrofit getWechatRetrofit() {
    if (wechatRetrofit == null) {
      wechatRetrofit = new Retrofit.Builder().baseUrl(WECHAT_BASE_URL)
          .client(buildApiClient())
          .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithModifiers(new int[]{128, 8}).create()))
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
    }
    return wechatRetrofit;
  }

  private static Retrofit getWeiboRetrofit() {
    if (weiboRetrofit == null) {
      weiboRetrofit = new Retrofit.Builder().baseUrl(WEIBO_BASE_URL)
          .client(buildApiClient())
          .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithModifiers(new int[]{128, 8}).create()))
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
    }
    return weiboRetrofit;
  }

  private static OkHttpClient buildUploadClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    builder.connectTimeout(LONG_TIMEOUT, TimeUnit.SECONDS);
    builder.readTimeout(LONG_TIMEOUT, TimeUnit.SECONDS);
    builder.writeTimeout(LONG_TIMEOUT, TimeUnit.SECONDS);

    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    // Application interceptors run in the order they are added, so the logging step sees each
    // request before the header interceptor changes it.
    builder.interceptors().add(loggingInterceptor);
    builder.interceptors().add(headerInterceptor);

    return builder.build();
  }

  private static OkHttpClient buildApiClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    builder.connectTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS);
    builder.readTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS);
    builder.writeTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS);

    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    builder.interceptors().add(loggingInterceptor);
    builder.interceptors().add(headerInterceptor);

    return builder.build();
  }

  /**
   * Returns a new proxy on each call, but all proxies share the cached Retrofit and its client.
   */
  public static UserService getUserService() {
    return getApiRetrofit().create(UserService.class);
  }

  public static KtvService getKtvService() {
    return getApiRetrofit().create(KtvService.class);
  }

  public static SongSearchService getSongSearchService() {
    return getApiRetrofit().create(SongSearchService.class);
  }

  public static GoodsService getGoodsService() {
    return getApiRetrofit().create(GoodsService.class);
  }

  public static LotteryService getLotteryService() {
    return getApiRetrofit().create(LotteryService.class);
  }

  public static KtvComboService getKtvComboService() {
    return getApiRetrofit().create(KtvComboService.class);
  }

  public static OrderPayService getOrderPayService() {
    return getApiRetrofit().create(OrderPayService.class);
  }

  public static WechatService getWechatService() {
    return getWechatRetrofit().create(WechatService.class);
  }

  public static WeiboService getWeiboService() {
    return getWeiboRetrofit().create(WeiboService.class);
  }

  /**
   * Uses the upload Retrofit, whose client allows 300 seconds per phase instead of 20.
   */
  public static UploadService getUploadService() {
    return getUploadRetrofit().create(UploadService.class);
  }
}
