/*
 * A started service that owns the binding to MpcServer and reports its state to MpcDispatcher.
 * start and stop only send a command extra through startService, and onStartCommand then binds or
 * tears down. A successful bind hands the remote Messenger to the dispatcher and sets the static
 * connected flag that MpcDispatcher.dispatch reads. An unexpected disconnect rebinds, and a bind
 * that does not connect is retried on an 800 ms timer before the service gives up.
 */
package com.cyderia.data.remote.mpc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.support.annotation.Nullable;

import com.cyderia.mpc.MpcServer;

public class MpcAppService extends Service {

    private static final String COMMAND = "command";
    private static final String COMMAND_CREATE = "com.cyderia.data.remote.mpc.create";
    private static final String COMMAND_KILL = "com.cyderia.data.remote.mpc.kill";

    /**
     * Static so hasConnected can answer without an instance; it mirrors isConnected.
     */
    private static boolean connected;

    private int failCount;
    /**
     * Set only by the kill command. It decides whether a disconnect counts as an error and whether
     * to rebind.
     */
    private boolean canDisconnect;

    private Handler handler;
    private boolean isConnected;
    private boolean isBound;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.err.println("Mpc Server Connected");
            Messenger remoteMessenger = new Messenger(service);
            MpcDispatcher.onServerBind(remoteMessenger);
            isConnected = true;
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With canDisconnect false, the dispatcher keeps the in-flight request for replay and
            // restarts this service.
            MpcDispatcher.onServerUnbind(!canDisconnect);
            isConnected = false;
            connected = false;
            System.err.println("Mpc Server Disconnected");
            if (!canDisconnect) {
                System.err.println("Mpc Server reconnect");
                bindRemoteService();
            }

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String command = intent.getStringExtra(COMMAND);
            if (COMMAND_CREATE.equals(command)) {
                bindRemoteService();
                canDisconnect = false;
            } else if (COMMAND_KILL.equals(command)) {
                // Only unbind when bound, since unbindService throws IllegalArgumentException for
                // a connection that is not registered.
                if (isBound) {
                    unbindService(connection);
                    isBound = false;
                }
                // Drops pending retry checks so they cannot rebind after the stop.
                handler.removeCallbacksAndMessages(null);
                isConnected = false;
                connected = false;
                canDisconnect = true;
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 绑定Mpc服务
     */
    private void bindRemoteService() {
        // Already connected, so there is nothing to bind; the dispatcher is told to send its next
        // queued request.
        if (isConnected) {
            connected = true;
            MpcDispatcher.onServerAlready();
        } else {
            Intent intent = new Intent(this, MpcServer.class);
            bindService(intent, connection, BIND_AUTO_CREATE);
            isBound = true;
            // Checks 800 ms later. Each failing check rebinds, up to five retries (failCount 0 to
            // 5). The sixth failing check reports an error unbind, unbinds and stops. A check that
            // finds the connection resets the counter.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected) {
                        if (failCount < 5) {
                            failCount++;
                            bindRemoteService();
                        } else {
                            MpcDispatcher.onServerUnbind(true);
                            unbindService(connection);
                            isBound = false;
                            stopSelf();
                        }
                    } else {
                        failCount = 0;
                    }
                }
            }, 800);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean hasConnected() {
        return connected;
    }

    /**
     * 启动Mpc服务
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MpcAppService.class);
        intent.putExtra(COMMAND, COMMAND_CREATE);
        context.startService(intent);
    }

    /**
     * 停止Mpc服务
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, MpcAppService.class);
        intent.putExtra(COMMAND, COMMAND_KILL);
        context.startService(intent);
    }
}
