package com.cyderia.data.remote.net;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Builds CommonService: its endpoints carry absolute URLs, answers are plain text or JSON
 * (fastjson) and come as rx.Observable. When the system property ydt.base.url is set, every
 * request goes to that host instead, as the rest of the app's APIs do.
 */
public class NetManager {
    private static final String BASE_URL_PROPERTY = "ydt.base.url";
    private static CommonService commonService;

    public static synchronized CommonService getCommonService() {
        if (commonService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String override = System.getProperty(BASE_URL_PROPERTY);
                            HttpUrl base = override == null || override.isEmpty() ? null : HttpUrl.parse(override);
                            if (base != null) {
                                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                                request = request.newBuilder().url(url).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            commonService = new Retrofit.Builder()
                    .baseUrl("http://api.freightapp.example/")
                    .client(client)
                    .addConverterFactory(new TextOrJsonConverterFactory())
                    .addCallAdapterFactory(new ObservableCallAdapterFactory())
                    .build()
                    .create(CommonService.class);
        }
        return commonService;
    }

    private static class TextOrJsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    String text = value.string();
                    return type == String.class ? text : JSON.parseObject(text, type);
                }
            };
        }
    }

    private static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Observable<Object> adapt(final Call<Object> call) {
                    return Observable.fromCallable(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            Response<Object> response = call.clone().execute();
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            return response.body();
                        }
                    });
                }
            };
        }
    }
}
