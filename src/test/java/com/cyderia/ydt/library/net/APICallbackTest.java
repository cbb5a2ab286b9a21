package com.cyderia.ydt.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.model.LocalContacts;
import com.cyderia.ydt.library.model.Result;
import com.cyderia.ydt.library.model.UserInfo;
import com.cyderia.ydt.library.model.VipPremiumNotice;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server's result envelope as the app's callbacks and the synchronous call turn it into data or a failure. */
public class APICallbackTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    /** Collects what an APICallback reports. */
    static class Got<T> extends APICallback<T> {
        final List<Object> out = new ArrayList<>();

        @Override
        public void onData(T data) {
            out.add(data);
        }

        @Override
        public void onFail(String msg) {
            out.add("fail:" + msg);
        }
    }

    private static <T> Object enqueue(Call<Result<T>> call) {
        Got<T> got = new Got<>();
        call.enqueue(got);
        await(() -> !got.out.isEmpty());
        return got.out.get(0);
    }

    @Test
    public void envelopeGivesTypedDataOrTheServersMessage() throws Exception {
        String uid = signIn("13700000101");
        // code 0: data parsed into the declared type
        Object data = enqueue(APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build()));
        assertEquals(uid, ((UserInfo) data).getUid());
        // an error code: onFail with the server's message
        assertEquals("fail:手机号格式不正确", enqueue(APIBuilder.getSoulAPI()
                .sendVerifyCode(RetrofitJsonBody.create().add("phone", "123").build())));
        // the synchronous call throws the code and message
        try {
            APIUtils.executeAPI(APIBuilder.getSoulAPI().sendVerifyCode(RetrofitJsonBody.create().add("phone", "123").build()));
            fail();
        } catch (APIException e) {
            assertEquals(1, e.getCode());
            assertEquals("手机号格式不正确", e.getMessage());
        }
        // a background task gets the code and message back on the main thread
        Object[] bg = new Object[1];
        BgTaskExecutor.execute(cb -> cb.respData(APIUtils.executeAPI(APIBuilder.getSoulAPI()
                .sendVerifyCode(RetrofitJsonBody.create().add("phone", "123").build()))),
                new BgTaskExecutor.MainThreadCallback<JsonElement>() {
                    @Override
                    protected void onData(JsonElement d) {
                        bg[0] = "data";
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        bg[0] = code + ":" + msg;
                    }
                });
        await(() -> bg[0] != null);
        assertEquals("1:手机号格式不正确", bg[0]);
        // a page already closed hears nothing
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        page.finish();
        Got<UserInfo> late = new Got<UserInfo>() { };
        ActivityCallback<UserInfo> closed = new ActivityCallback<UserInfo>(page) {
            @Override
            public void onData(UserInfo d) {
                late.out.add(d);
            }

            @Override
            public void onFail(String msg) {
                late.out.add(msg);
            }
        };
        Call<Result<UserInfo>> call = APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build());
        closed.onResponse(call, call.execute());
        assertTrue(late.out.isEmpty());
        // a plain retrofit callback (as the VIP tips use) also gets Result.data filled
        Object[] tips = new Object[1];
        APIBuilder.getSoulAPI().getPremiumNotice(RetrofitJsonBody.create().add("scence", 3).build())
                .enqueue(new Callback<Result<VipPremiumNotice>>() {
                    @Override
                    public void onResponse(Call<Result<VipPremiumNotice>> call, Response<Result<VipPremiumNotice>> response) {
                        tips[0] = response.body().getData().getTips();
                    }

                    @Override
                    public void onFailure(Call<Result<VipPremiumNotice>> call, Throwable t) {
                        tips[0] = t;
                    }
                });
        await(() -> tips[0] != null);
        assertEquals("开通会员，即可查看全部货主电话", tips[0]);
        // no server: the network message, and APIException with the network code
        String base = System.getProperty(APIBuilder.BASE_URL_PROPERTY);
        System.setProperty(APIBuilder.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            assertEquals("fail:" + APIUtils.MSG_NETWORK, enqueue(APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build())));
            APIUtils.executeAPI(APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build()));
            fail();
        } catch (APIException e) {
            assertEquals(APIUtils.ERROR_CODE_NETWORK, e.getCode());
        } finally {
            System.setProperty(APIBuilder.BASE_URL_PROPERTY, base);
        }
    }

    @Test
    public void invalidTokenClearsTheSessionAndOpensLogin() {
        AccountStore.get().saveUserToken("no-such-token");
        AccountStore.get().saveUserId("42");
        Got<UserInfo> got = new Got<>();
        APIBuilder.getSoulAPI().getUserInfo(RetrofitJsonBody.create().build()).enqueue(got);
        await(() -> !AccountStore.get().hasToken());
        assertNull(AccountStore.get().getUserId());
        assertTrue(got.out.isEmpty());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the same from a background task
        AccountStore.get().saveUserToken("no-such-token");
        BgTaskExecutor.execute(cb -> cb.respData(APIUtils.executeAPI(APIBuilder.getSoulAPI()
                .getUserInfo(RetrofitJsonBody.create().build()))), new BgTaskExecutor.MainThreadCallback<UserInfo>() {
                    @Override
                    protected void onData(UserInfo d) {
                        got.out.add(d);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        got.out.add(msg);
                    }
                });
        await(() -> !AccountStore.get().hasToken());
        assertTrue(got.out.isEmpty());
    }

    @Test
    public void jsonBodySendsListsAsArraysAndSkipsNulls() throws Exception {
        LocalContacts contact = new LocalContacts();
        contact.setName("张三");
        contact.setPhone("13700000000");
        Buffer buffer = new Buffer();
        RetrofitJsonBody.create().add("address_book", Arrays.asList(contact)).add("page", 2)
                .add("none", null).add("ok", true).build().writeTo(buffer);
        JsonObject json = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        JsonElement list = json.get("address_book");
        assertTrue(list.isJsonArray());
        assertEquals("13700000000", list.getAsJsonArray().get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals(2, json.get("page").getAsInt());
        assertTrue(json.get("ok").getAsBoolean());
        assertFalse(json.has("none"));
    }
}
