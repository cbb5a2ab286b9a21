/*
 * Sends requests to the remote MPC server one at a time. Requests join dataQueue, and doNext sends
 * the head through remoteMessenger with localMessenger as replyTo. It keeps that request's
 * subscriber in the subscriber field until a reply or a 20 s timeout arrives on the dispatcher's
 * own handler thread, which then sends the next request. MpcAppService drives the connection side
 * through onServerBind, onServerUnbind and onServerAlready. The queue, subscriber, lastData and
 * lateReplies are changed under lock by both callers and the handler thread.
 */
package com.cyderia.data.remote.mpc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cyderia.data.App;
import com.cyderia.mpc.MpcData;
import com.cyderia.mpc.MpcPackage;
import com.cyderia.mpc.MpcResult;

import java.util.ArrayDeque;
import java.util.Queue;

import rx.Subscriber;

@SuppressWarnings("unchecked")
public class MpcDispatcher {
    private static MpcDispatcher instance = new MpcDispatcher();
    private static final String MPC_THREAD_NAME = "mpc-dispatcher-thread";
    private static final long TIME_OUT = 20 * 1000;
    private static final int WHAT_TIME_OUT = 1;

    private Object lock = new Object();
    /**
     * The last request sent, kept so that onUnbind can requeue it when the connection drops with
     * an error.
     */
    private MpcData lastData;
    private Handler handler;
    private Messenger localMessenger;
    private Messenger remoteMessenger;
    /**
     * The subscriber of the request in flight. Null means nothing is waiting, which is the
     * condition for doNext to send.
     */
    private Subscriber<? super MpcResult> subscriber;
    /**
     * Replies still due for requests that timed out. The server answers in order, so each comes
     * before the reply to any later request.
     */
    private int lateReplies;
    /**
     * Posts the timeout as a message so it is processed on the handler thread, under the lock,
     * like a reply.
     */
    private Runnable TimeOutHandler = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(WHAT_TIME_OUT);
        }
    };

    /**
     * Set by setSender and stamped onto each request when it is sent.
     */
    private int sender;
    private Queue<MpcData> dataQueue = new ArrayDeque<>();

    private MpcDispatcher() {
        HandlerThread handlerThread = new HandlerThread(MPC_THREAD_NAME);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Example: A times out, so lateReplies becomes 1, A's subscriber is answered and B
                // is sent. A's reply then arrives and is dropped, bringing the count to 0. B's
                // reply then reaches B.
                synchronized (lock) {
                    // A reply to a request that already timed out belongs to no one waiting now.
                    if (msg.what != WHAT_TIME_OUT && lateReplies > 0) {
                        lateReplies--;
                        return;
                    }
                    // Any message, reply or timeout, ends the wait, so the pending timeout is
                    // cancelled.
                    handler.removeCallbacks(TimeOutHandler);
                    // Nothing is waiting, as after a failed send, so this only tries the next
                    // request.
                    if (subscriber == null) {
                        doNext();
                    } else {
                        // A timeout takes the same path as a reply: the waiting subscriber is
                        // answered from the timeout message's data, and the real reply is counted
                        // as late.
                        if (msg.what == WHAT_TIME_OUT) {
                            lateReplies++;
                        }
                        MpcResult result = (MpcResult) MpcPackage.unpack(msg.getData());
                        if (result == null) {
                            subscriber.onError(new Exception("网络忙，请重试"));
                        } else {
                            subscriber.onNext(result);
                        }

                        subscriber = null;
                        doNext();
                    }
                }
            }
        };
        localMessenger = new Messenger(handler);
    }

    /**
     * Called when the service connects, so requests queued while connecting start moving.
     */
    public void onBind(Messenger remoteMessenger) {
        this.remoteMessenger = remoteMessenger;
        dispatch();
    }

    /**
     * Queued requests are discarded and their subscribers get an error. On error, the request still
     * waiting for its reply is put back with its subscriber and the service is restarted. Otherwise
     * the waiting subscriber gets an error.
     */
    public void onUnbind(boolean isError) {
        synchronized (lock) {
            this.remoteMessenger = null;
            // Late replies owed on the old connection no longer count.
            lateReplies = 0;
            MpcData queued;
            while ((queued = dataQueue.poll()) != null) {
                if (queued.subscriber != null) {
                    queued.subscriber.onError(new Exception("连接已断开"));
                }
            }
            if (isError) {
                if (lastData != null && subscriber != null) {
                    lastData.subscriber = subscriber;
                    dataQueue.add(lastData);
                    subscriber = null;
                }
                MpcAppService.start(App.getAppContext());
            } else {
                if (subscriber != null) {
                    subscriber.onError(new Exception("连接已断开"));
                    subscriber = null;
                }
            }
        }
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    /**
     * Sends at most one request. The caller holds lock and has no subscriber waiting. Without a
     * remote messenger, the polled request fails with an error and is not requeued; the rest stay
     * queued.
     */
    private void doNext() {
        MpcData data = dataQueue.poll();
        if (data != null) {
            if (remoteMessenger == null) {
                Subscriber subscriber = data.subscriber;
                if (subscriber != null) {
                    subscriber.onError(new Exception("正在连接"));
                }
            } else {
                subscriber = data.subscriber;
                data.sender = sender;
                // The subscriber is detached before packing so only request fields are packed; the
                // subscriber field keeps it.
                data.subscriber = null;

                Message message = Message.obtain();
                message.setData(MpcPackage.pack(data));
                message.replyTo = localMessenger;
                try {
                    remoteMessenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    data.subscriber = subscriber;
                    dataQueue.add(data);
                    subscriber = null;
                    MpcAppService.start(App.getAppContext());
                }
                lastData = data;
                handler.removeCallbacks(TimeOutHandler);
                handler.postDelayed(TimeOutHandler, TIME_OUT);
            }
        }
    }

    public void dispatch() {
        synchronized (lock) {
            if (subscriber == null) {
                doNext();
            }
        }
    }

    public static void onServerBind(Messenger remoteMessenger) {
        instance.onBind(remoteMessenger);
    }

    public static void onServerUnbind(boolean isError) {
        instance.onUnbind(isError);
    }

    public static void onServerAlready() {
        instance.dispatch();
    }

    public static void setServerSender(int sender) {
        instance.setSender(sender);
    }

    /**
     * Enqueues first. If the service reports connected, it sends now; otherwise it starts the
     * service, whose bind calls onServerBind to get the queue moving.
     */
    public static void dispatch(MpcData data) {
        synchronized (instance.lock) {
            instance.dataQueue.add(data);
        }

        if (MpcAppService.hasConnected()) {
            instance.dispatch();
        } else {
            MpcAppService.start(App.getAppContext());
        }
    }
}
