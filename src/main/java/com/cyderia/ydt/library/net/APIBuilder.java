package com.cyderia.ydt.library.net;

import android.os.Handler;
import android.os.Looper;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Result;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口实例：OkHttp（系统证书校验 + 登录凭证头）+ Gson。
 * 系统属性 ydt.base.url 存在时，所有接口都指向该地址。
 */
public class APIBuilder {
    /** 覆盖所有 base URL 的系统属性，如 http://127.0.0.1:8080/ */
    public static final String BASE_URL_PROPERTY = "ydt.base.url";
    /** 登录凭证请求头 */
    public static final String HEADER_TOKEN = "eovasid";

    private static final Gson sGson = GsonUtil.createGson();
    private static OkHttpClient sClient;
    private static final Map<String, Object> sServices = new HashMap<>();

    public static Gson getGson() {
        return sGson;
    }

    public static SoulAPI getSoulAPI() {
        return create(SoulAPI.class, AppConfig.BASE_URL);
    }

    /**
     * 上传文件（SoulAPI.uploadFile 返回的 key）的下载地址
     */
    public static String fileUrl(String key) {
        return baseUrl(AppConfig.BASE_URL) + "files/" + key;
    }

    private static String baseUrl(String baseUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        String url = Utils.isNotEmpty(override) ? override : baseUrl;
        return url.endsWith("/") ? url : url + "/";
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service, String baseUrl) {
        String url = baseUrl(baseUrl);
        String key = service.getName() + "@" + url;
        Object api = sServices.get(key);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(new ResultConverterFactory(sGson))
                    // Callbacks run on the main thread, as Retrofit's Android platform does.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(service);
            sServices.put(key, api);
        }
        return (T) api;
    }

    private static OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = AccountStore.get().getUserToken();
                        if (Utils.isNotEmpty(token)) {
                            request.header(HEADER_TOKEN, token);
                        }
                        return chain.proceed(request.build());
                    });
            SSLSocketFactory factory = CommonNetConfigKt.getSslSocketFactory();
            if (factory != null) {
                builder.sslSocketFactory(factory, new MyTrustManager());
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * Gson 转换；Result 的 data 按调用声明的类型从 JSON 的 data 字段解析
     */
    private static class ResultConverterFactory extends Converter.Factory {
        private final Gson mGson;
        private final GsonConverterFactory mDelegate;

        ResultConverterFactory(Gson gson) {
            mGson = gson;
            mDelegate = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> delegate = mDelegate.responseBodyConverter(type, annotations, retrofit);
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Result.class) {
                return delegate;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            final Type dataType = arg instanceof WildcardType ? ((WildcardType) arg).getUpperBounds()[0] : arg;
            return (Converter<ResponseBody, Object>) body -> {
                @SuppressWarnings("unchecked")
                Result<Object> result = (Result<Object>) delegate.convert(body);
                if (result != null && dataType != Void.class) {
                    JsonElement data = result.getDataObj();
                    if (data != null && !data.isJsonNull()) {
                        result.setData(mGson.fromJson(data, dataType));
                    }
                }
                return result;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                               Annotation[] methodAnnotations, Retrofit retrofit) {
            return mDelegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
