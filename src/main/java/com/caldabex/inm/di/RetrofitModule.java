/*
 * Declares the HTTP stack as a chain of singleton bindings. HeaderInterceptor and the logging
 * interceptor feed one OkHttpClient, and that client backs one Retrofit. Retrofit uses the
 * build-config base URL and Moshi for JSON conversion.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.BuildConfig;
import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.ws.HeaderInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

@Module
class RetrofitModule {

  @Provides
  @Singleton
  HeaderInterceptor provideHeaderInterceptor(Context context, UserManager userManager) {
    return new HeaderInterceptor(context, userManager);
  }

  @Provides
  @Singleton
  HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // Level BODY logs request and response lines, headers and full bodies.
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    return logging;
  }

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, HeaderInterceptor headerInterceptor) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The connect, write and read phases each fail with an exception once they stall past 20
    // seconds.
    builder.connectTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS);
    // Application interceptors run in the order they are added. The logging interceptor therefore
    // sees each request before HeaderInterceptor changes it, and it sees the response after
    // HeaderInterceptor returns it.
    builder.addInterceptor(httpLoggingInterceptor);
    builder.addInterceptor(headerInterceptor);
    return builder.build();
  }

  @Provides
  @Singleton
  Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Retrofit.Builder requires a base URL that ends in a slash and throws
    // IllegalArgumentException otherwise. The Moshi converter maps JSON bodies to and from typed
    // objects.
    return new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(BuildConfig.API_BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create())
        .build();
  }
}
