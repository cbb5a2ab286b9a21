package com.cyderia.mpc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.remote.mpc.MpcDispatcher;
import com.cyderia.data.remote.mpc.MpcService;
import com.cyderia.ydt.AppTestBase;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;
import rx.observers.Subscribers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The MPC client round trip: MpcService → MpcDispatcher → MpcAppService → MpcServer → the native
 * client (stubs/mpclnt) and back, as MessageCore uses it.
 */
public class MpcClientTest extends AppTestBase {

    public static MpcResult call(rx.Observable<MpcResult> observable) {
        final AtomicReference<Object> out = new AtomicReference<>();
        observable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult r) {
                out.set(r);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                out.set(t);
            }
        });
        await(() -> {
            MpcWiring.runStartedService();
            return out.get() != null;
        });
        assertTrue(String.valueOf(out.get()), out.get() instanceof MpcResult);
        return (MpcResult) out.get();
    }

    public static <T> ActionListener<T> into(final AtomicReference<Object> out) {
        return new ActionListener<T>() {
            @Override
            public void onSuccess(T data) {
                out.set(data == null ? "ok" : data);
            }

            @Override
            public void onError(int code, String message) {
                out.set("error " + code + " " + message);
            }
        };
    }

    @Test
    public void publishesOnceAndRefusesTheSameMessageAgain() {
        server.createUser("13800000011", "secret", "driver");
        MpcWiring.serveBinds();
        assertTrue(call(MpcService.login("", "13800000011", "secret", null)).isOk());

        MessageCore core = new MessageCore();
        PublishHistory history = new PublishHistory();
        history.setFrom(2883846);   // 天河区
        history.setTo(2162950);     // 西湖区
        history.setFromAddress("");   // the form's empty address fields
        history.setToAddress("");
        history.setCargoWeight("12");
        history.setCargoName("钢材");
        AtomicReference<Object> out = new AtomicReference<>();
        core.publish(history, "13800000011", into(out));
        await(() -> out.get() != null);
        assertEquals("ok", out.get());

        // the same text again is refused as a duplicate
        PublishHistory again = new PublishHistory();
        again.setFrom(2883846);
        again.setTo(2162950);
        again.setFromAddress("");
        again.setToAddress("");
        again.setCargoWeight("12");
        again.setCargoName("钢材");
        out.set(null);
        core.publish(again, "13800000011", into(out));
        await(() -> out.get() != null);
        assertTrue(String.valueOf(out.get()), String.valueOf(out.get()).startsWith("error 0 相同的信息"));
    }

    @Test
    public void logsInAgainWhenTheClientLostItsSession() {
        server.createUser("13800000013", "secret", "driver");
        MpcWiring.serveBinds();
        assertTrue(call(MpcService.login("", "13800000013", "secret", null)).isOk());
        MpClnt.Init(null, "");   // the client restarts: connection and login are gone
        MpcResult info = call(MpcService.getUserInfo("13800000013"));
        assertTrue(info.getResult(), info.isOk());
        assertEquals("13800000013", info.getStringValue("username"));
    }

    @Test
    public void aReplyAfterItsTimeoutIsNotTakenForTheNextRequest() throws Exception {
        final List<Message> received = new ArrayList<>();
        MpcDispatcher.onServerBind(new Messenger(new Handler(Looper.getMainLooper(), m -> received.add(Message.obtain(m)))));
        AtomicReference<Object> first = new AtomicReference<>();
        AtomicReference<Object> second = new AtomicReference<>();
        MpcDispatcher.dispatch(request(first));
        MpcDispatcher.dispatch(request(second));
        MpcDispatcher.onServerAlready();
        await(() -> received.size() == 1);

        // no answer within the 20 seconds: the first request fails and the second is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await(() -> first.get() != null && received.size() == 2);
        assertEquals("网络忙，请重试", ((Throwable) first.get()).getMessage());

        // then the server answers both, in order
        reply(received.get(0), "{\"success\":1,\"n\":1}");
        reply(received.get(1), "{\"success\":1,\"n\":2}");
        await(() -> second.get() != null);
        assertEquals(2, ((MpcResult) second.get()).getIntValue("n"));
        MpcDispatcher.onServerUnbind(false);
    }

    private static MpcData request(final AtomicReference<Object> out) {
        MpcData data = new MpcData();
        data.subscriber = Subscribers.<MpcResult>create(out::set, out::set);
        return data;
    }

    private static void reply(Message request, String result) throws RemoteException {
        Message answer = Message.obtain();
        answer.setData(MpcPackage.pack(new MpcResult(result)));
        request.replyTo.send(answer);
    }
}
