/*
 * Bound service that receives requests from client processes through a Messenger, runs each one as
 * a static MpClnt call on a background HandlerThread, and sends the result back to the request's
 * replyTo Messenger. A request arrives as a Bundle and is unpacked into MpcData. Its action code
 * picks a small handler object, and the handler's string result is wrapped in MpcResult and packed
 * back into a Bundle. When a result's errcode calls for signing in, handleData signs in again with
 * the last successful credentials and repeats the action once. Those credentials live in the
 * loginData field and, per sender, in MpcPreference, while the static login flag gates location
 * uploads.
 */
package com.cyderia.mpc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MpcServer extends Service {
    /**
     * Sender codes travel in MpcData.sender. This service uses them only as the key under which
     * MpcPreference saves and loads sign-in data, so each sender code keeps its own stored
     * credentials.
     */
    public static final int SENDER_DRIVER = 1;
    public static final int SENDER_CONSIGNOR = 2;

    /**
     * Action codes arrive in MpcData.action. findHandler maps each one to a handler and
     * getActionMessage maps it to a log label. A code with no case, such as 0 or 19, gets a null
     * reply, so a new action needs at least a case in findHandler.
     */
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_UPDATE_LOCATION = 2;
    public static final int ACTION_SEARCH = 3;
    public static final int ACTION_SEARCH_REFRESH = 4;
    public static final int ACTION_SEARCH_MORE = 5;
    public static final int ACTION_GET_MESSAGE = 6;
    public static final int ACTION_CALL_MESSAGE = 7;
    public static final int ACTION_GET_USER_INFO = 8;
    public static final int ACTION_PUBLISH = 9;
    public static final int ACTION_UPDATE_MESSAGE_STATE = 10;
    public static final int ACTION_GET_MESSAGE_VISITED = 11;
    public static final int ACTION_GET_NEARBY = 12;
    public static final int ACTION_GET_NEARBY_MORE = 13;
    public static final int ACTION_GET_USER_DETAIL = 14;
    public static final int ACTION_GET_USER_DETAIL_FREE = 15;
    public static final int ACTION_MODIFY_CAR_INFO = 16;
    public static final int ACTION_MODIFY_CAR_STATE = 17;
    public static final int ACTION_SMS_LOGIN = 18;

    /**
     * Every thread started by onBind gets this same name.
     */
    private static final String MPC_THREAD_NAME = "mpc-server-thread";

    /**
     * Static, so it outlives a single service instance within the process. A successful password
     * or SMS sign-in sets it true, and each automatic re-login sets it to that attempt's outcome.
     * UpdateLocationHandler reads it to skip uploads before sign-in. A failed explicit sign-in
     * leaves it unchanged.
     */
    private static boolean login = false;

    /**
     * Credentials and position from the last successful sign-in, used by tryReLogin. It is filled
     * from a request by copyLoginData or lazily from MpcPreference, and it is shared by every
     * server thread.
     */
    private MpcData loginData;

    /**
     * Threads started in onBind, quit in onDestroy.
     */
    private final List<HandlerThread> serverThreads = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialises MpClnt once when the service is created, before any client can bind.
        // tryReLogin repeats this same call when a result carries errcode -2.
        MpClnt.Init(getApplication(), "");
        MpcLogger.printLog("创建Mpc服务");
    }

    @Override
    public void onDestroy() {
        MpcLogger.printLog("销毁Mpc服务");
        // Resetting the static flag makes a later service instance in the same process start as
        // signed out. quit() then discards any requests still queued on each looper without
        // handling them, so those clients get no reply.
        login = false;
        for (HandlerThread thread : serverThreads) {
            thread.quit();
        }
        serverThreads.clear();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets its own HandlerThread, so that binding's requests run one at a time in
        // arrival order, and the MpClnt calls made by handlers never run on the main thread.
        HandlerThread serverThread = new HandlerThread(MPC_THREAD_NAME);
        serverThread.start();
        serverThreads.add(serverThread);

        Handler handler = new Handler(serverThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // MpcPackage.unpack turns the Bundle back into MpcData, which is then cast.
                // handleData answers a null object with a null reply. The client must set
                // msg.replyTo, because every reply is sent there.
                MpcData data = (MpcData) MpcPackage.unpack(msg.getData());
                MpcServer.this.handleData(data, msg.replyTo);
            }
        };

        // The client receives this Messenger's binder, so all its messages land in handleMessage
        // above.
        Messenger messenger = new Messenger(handler);
        return messenger.getBinder();
    }

    /**
     * 处理调用
     */
    public void handleData(MpcData data, Messenger replyMessenger) {
        // Every path through this method sends exactly one reply. Missing data or an unknown
        // action gets a null result; otherwise the reply is the handler's result, or the retry's
        // result when a retry ran.
        if (data == null) {
            notifyResult(null, replyMessenger);
            return;
        }

        MpcHandler handler = findHandler(data);
        if (handler == null) {
            notifyResult(null, replyMessenger);
            return;
        }

        MpcLogger.printLog("Action : " + getActionMessage(data.action));
        // Handlers return raw strings. MpcResult supplies the errcode and ok checks that decide
        // the retry below and the sign-in bookkeeping after the reply.
        MpcResult result = new MpcResult(handler.handle(data));

        // Retry happens at most once per request and never for a login action (by password or by
        // SMS code). tryReLogin runs only when the error code needs a login, and the action is
        // repeated only if that re-login succeeds; a failed retry's result replaces the first one.
        if (data.action != ACTION_LOGIN && data.action != ACTION_SMS_LOGIN && isNeedLogin(result) && tryReLogin(data.sender, result)) {
            MpcLogger.printLog("Retry Action : " + getActionMessage(data.action));
            MpcLogger.printLog("Retry Thread : " + Thread.currentThread());
            // The same handler instance is reused. Handlers hold no fields, so the second run sees
            // exactly the same request as the first.
            result = new MpcResult(handler.handle(data));
            MpcLogger.printLog("Retry Result : " + result.getResult());
        }

        MpcLogger.printLog("Return");
        // The reply is sent before the sign-in bookkeeping below. A failure while saving
        // credentials therefore cannot hold back or change what the client receives.
        notifyResult(result, replyMessenger);

        // Only a successful password sign-in updates loginData, MpcPreference and the flag; a
        // failed one keeps the previous account. Inside this branch result.isOk() is already true,
        // so login always becomes true here.
        if (data.action == ACTION_LOGIN && result.isOk()) {
            copyLoginData(data);
            login = result.isOk();
        }
        // An SMS sign-in replaces them as well, its used code in place of the password, so a
        // re-login fails rather than signing in the account that was signed in before.
        if (data.action == ACTION_SMS_LOGIN && result.isOk()) {
            copyLoginData(data);
            login = true;
        }

        // Copies the position into loginData whatever the upload returned, so the next automatic
        // sign-in reports the latest location. This copy is not written to MpcPreference, because
        // copyLoginData saves the position carried by a sign-in request.
        if (data.action == ACTION_UPDATE_LOCATION) {
            copyLocationMessage(data);
        }
        // Recycling comes last because copyLoginData and copyLocationMessage still read fields of
        // data above.
        data.recycle();
    }

    /**
     * 通知调用结果
     */
    private void notifyResult(MpcResult result, Messenger replyMessenger) {
        // The result may be null and is handed to MpcPackage.pack as is. Only RemoteException is
        // caught, for example when the client's process has died, so the server thread goes on to
        // its next request.
        try {
            Message msg = Message.obtain();
            msg.setData(MpcPackage.pack(result));
            replyMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据返回值等判断是否需要重新登录
     */
    private boolean isNeedReLogin(MpcResult result) {
        // Errcode -21 is the only case where tryReLogin signs in through ReLoginHandler, skipping
        // the connect step.
        return result.getErrCode() == -21;
    }

    /**
     * These error codes trigger an automatic sign-in and one retry of the action. Any other code,
     * including 100 from UpdateLocationHandler, goes back to the client without a retry.
     */
    private boolean isNeedLogin(MpcResult result) {
        int errCode = result.getErrCode();
        return errCode == -2 || errCode == -14 || errCode == -21 || errCode == -11 || errCode == -13;
    }

    private boolean isNeedInit(MpcResult result) {
        // Errcode -2 is also in isNeedLogin's list. For it, tryReLogin re-runs MpClnt.Init and
        // then signs in through LoginHandler, which connects again.
        return result.getErrCode() == -2;
    }

    /**
     * 尝试自动重新登录
     */
    private boolean tryReLogin(int sender, MpcResult lastResult) {
        // The sender argument matters only while loginData is null; once credentials are in memory
        // they are used for any sender. If none are stored, no sign-in is tried and handleData
        // replies with the first result.
        if (loginData == null) {
            loginData = MpcPreference.loadLoginData(getApplicationContext(), sender);
        }
        if (loginData == null) {
            return false;
        }

        MpcLogger.printLog("尝试重新登录");
        // Trace: errcode -2 runs Init and then LoginHandler. Errcode -21 skips Init and uses
        // ReLoginHandler. Errcodes -14, -11 and -13 skip Init and use LoginHandler, which connects
        // before signing in.
        if (isNeedInit(lastResult)) {
            MpClnt.Init(getApplication(), "");
        }

        MpcHandler handler;
        if (isNeedReLogin(lastResult)) {
            handler = new ReLoginHandler();
        } else {
            handler = new LoginHandler();
        }

        MpcResult result = new MpcResult(handler.handle(loginData));
        boolean loginResult = result.isOk();
        // The flag follows this outcome, so a failed re-login sets it false and
        // UpdateLocationHandler stops uploading until a later sign-in succeeds.
        login = loginResult;
        MpcLogger.printLog("尝试重新登录结果：" + loginResult);
        return loginResult;
    }

    /**
     * 复制登录数据
     */
    private void copyLoginData(MpcData data) {
        // Fields are assigned by reference from the request, so locationMessage is the very object
        // the request carried. loginData is then persisted under the request's sender, which lets
        // tryReLogin in a later service instance load it.
        if (loginData == null) {
            loginData = new MpcData();
        }

        loginData.sender = data.sender;
        loginData.server = data.server;
        loginData.username = data.username;
        loginData.password = data.password;
        loginData.kind = data.kind;
        loginData.locationMessage = data.locationMessage;

        MpcPreference.saveLoginData(getApplicationContext(), data.sender, loginData);
    }

    /**
     * 复制位置数据
     */
    private void copyLocationMessage(MpcData data) {
        // Does nothing until credentials have been copied from a sign-in or loaded by tryReLogin,
        // for example for a location update sent before this instance's first sign-in.
        if (loginData != null) {
            loginData.locationMessage = data.locationMessage;
        }
    }

    /**
     * Used only for log lines. Codes without a case give ACTION_UNKNOWN, and findHandler then
     * rejects those same codes.
     */
    private String getActionMessage(int action) {
        String result;
        switch (action) {
            case ACTION_LOGIN:
                result = "ACTION_LOGIN";
                break;
            case ACTION_UPDATE_LOCATION:
                result = "ACTION_UPDATE_LOCATION";
                break;
            case ACTION_SEARCH:
                result = "ACTION_SEARCH";
                break;
            case ACTION_SEARCH_REFRESH:
                result = "ACTION_SEARCH_REFRESH";
                break;
            case ACTION_SEARCH_MORE:
                result = "ACTION_SEARCH_MORE";
                break;
            case ACTION_GET_MESSAGE:
                result = "ACTION_GET_MESSAGE";
                break;
            case ACTION_CALL_MESSAGE:
                result = "ACTION_CALL_MESSAGE";
                break;
            case ACTION_GET_USER_INFO:
                result = "ACTION_GET_USER_INFO";
                break;
            case ACTION_PUBLISH:
                result = "ACTION_PUBLISH";
                break;
            case ACTION_UPDATE_MESSAGE_STATE:
                result = "ACTION_UPDATE_MESSAGE_STATE";
                break;
            case ACTION_GET_MESSAGE_VISITED:
                result = "ACTION_GET_MESSAGE_VISITED";
                break;
            case ACTION_GET_NEARBY:
                result = "ACTION_GET_NEARBY";
                break;
            case ACTION_GET_NEARBY_MORE:
                result = "ACTION_GET_NEARBY_MORE";
                break;
            case ACTION_GET_USER_DETAIL:
                result = "ACTION_GET_USER_DETAIL";
                break;
            case ACTION_GET_USER_DETAIL_FREE:
                result = "ACTION_GET_USER_DETAIL_FREE";
                break;
            case ACTION_MODIFY_CAR_INFO:
                result = "ACTION_MODIFY_CAR_INFO";
                break;
            case ACTION_MODIFY_CAR_STATE:
                result = "ACTION_MODIFY_CAR_STATE";
                break;
            case ACTION_SMS_LOGIN:
                result = "ACTION_SMS_LOGIN";
                break;
            default:
                result = "ACTION_UNKNOWN";
                break;
        }
        return result;
    }

    /**
     * 查找处理器
     */
    private MpcHandler findHandler(MpcData data) {
        // A new handler object is built for every request; none holds fields, so no state passes
        // between requests through them. The null default makes handleData send a null reply
        // before it logs the action.
        MpcHandler result;
        switch (data.action) {
            case ACTION_LOGIN:
                result = new LoginHandler();
                break;
            case ACTION_UPDATE_LOCATION:
                result = new UpdateLocationHandler();
                break;
            case ACTION_SEARCH:
                result = new SearchHandler();
                break;
            case ACTION_SEARCH_REFRESH:
                result = new SearchRefreshHandler();
                break;
            case ACTION_SEARCH_MORE:
                result = new SearchMoreHandler();
                break;
            case ACTION_GET_MESSAGE:
                result = new GetMessageHandler();
                break;
            case ACTION_CALL_MESSAGE:
                result = new CallMessageHandler();
                break;
            case ACTION_GET_USER_INFO:
                result = new GetUserInfoHandler();
                break;
            case ACTION_PUBLISH:
                result = new PublishHandler();
                break;
            case ACTION_UPDATE_MESSAGE_STATE:
                result = new UpdateMessageStateHandler();
                break;
            case ACTION_GET_MESSAGE_VISITED:
                result = new GetMessageVisitedHandler();
                break;
            case ACTION_GET_NEARBY:
                result = new GetNearbyHandler();
                break;
            case ACTION_GET_NEARBY_MORE:
                result = new GetNearbyMoreHandler();
                break;
            case ACTION_GET_USER_DETAIL:
                result = new GetUserDetailHandler();
                break;
            case ACTION_GET_USER_DETAIL_FREE:
                result = new GetUserDetailFreeHandler();
                break;
            case ACTION_MODIFY_CAR_INFO:
                result = new ModifyCarInfoHandler();
                break;
            case ACTION_MODIFY_CAR_STATE:
                result = new ModifyCarStateHandler();
                break;
            case ACTION_SMS_LOGIN:
                result = new SmsLoginHandler();
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Takes the unpacked request and returns MpClnt's result string. handleData and tryReLogin
     * read that string's errcode and success only through MpcResult.
     */
    private interface MpcHandler {
        String handle(MpcData data);
    }

    /**
     * Full sign-in, used for ACTION_LOGIN and by tryReLogin for every listed code except -21. It
     * connects, repeats ConnectPart while the connect is partial, then calls UsrDevLogin with
     * username, password and kind.
     */
    private static class LoginHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            long startTime = System.currentTimeMillis();

            // A null server is sent to Connect as an empty string.
            String server = data.server == null ? "" : data.server;

            String connectResult;
            long duration;

            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("Connect Parameters : " + server);
            connectResult = MpClnt.Connect(server);
            MpcLogger.printLog("Connect Result : " + connectResult);
            duration = System.currentTimeMillis() - startTime;

            // keep connecting the remaining parts for up to 10 seconds
            while (MpcUtil.getIntFromJson(connectResult, "errcode") == -12 && duration < 10 * 1000) {
                MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
                MpcLogger.printLog("ConnectPart Parameters : ");
                connectResult = MpClnt.ConnectPart();
                MpcLogger.printLog("ConnectPart Result : " + connectResult);
                // The time check runs before each call, so the last ConnectPart can end past the
                // limit. For example, if Connect returns -12 after 1 s and each ConnectPart takes
                // 3 s, the calls start at 1, 4 and 7 s; duration then reaches 10000 ms and the
                // loop stops with the third call's result.
                duration = System.currentTimeMillis() - startTime;
            }

            // A nonzero success value leads on to sign-in. When success is 0, the connect result
            // itself is returned (for example still errcode -12 after the time limit), so the
            // caller's errcode checks see the connect failure.
            if (MpcUtil.getIntFromJson(connectResult, "success") != 0) {
                LocationMessage locationMessage = data.locationMessage;
                if (locationMessage == null) {
                    // Without a known position, the sign-in sends 0.0 for both longitude and
                    // latitude.
                    locationMessage = new LocationMessage(0.0, 0.0);
                }

                String result;
                MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
                // The password is masked in the log; the other sign-in arguments are logged as
                // sent.
                MpcLogger.printLog("UsrDevLogin Parameters : " + data.username + "," + "***" + "," + data.kind + "," + locationMessage.getLongitude() + "," + locationMessage.getLatitude() + "," + locationMessage.getType().getSrc() + "," + locationMessage.getType().getType());
                result = MpClnt.UsrDevLogin(
                        data.username,
                        data.password,
                        data.kind,
                        locationMessage.getLongitude(),
                        locationMessage.getLatitude(),
                        locationMessage.getType().getSrc(),
                        locationMessage.getType().getType()
                );
                MpcLogger.printLog("UsrDevLogin Result : " + result);
                // The sign-in result replaces the connect result, so the caller judges the request
                // by UsrDevLogin's errcode.
                connectResult = result;
            }

            return connectResult;
        }
    }

    /**
     * Connects as LoginHandler does, then signs in with the SMS code (data.password) instead of
     * the password.
     */
    private static class SmsLoginHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            long startTime = System.currentTimeMillis();
            String connectResult = MpClnt.Connect(data.server == null ? "" : data.server);
            // Same limit as LoginHandler: ConnectPart repeats while errcode is -12, with the
            // 10-second check made before each call.
            while (MpcUtil.getIntFromJson(connectResult, "errcode") == -12 && System.currentTimeMillis() - startTime < 10 * 1000) {
                connectResult = MpClnt.ConnectPart();
            }
            // Unlike LoginHandler, this handler logs none of the connect steps. With success 0,
            // the connect result goes back unchanged.
            if (MpcUtil.getIntFromJson(connectResult, "success") == 0) {
                return connectResult;
            }
            LocationMessage locationMessage = data.locationMessage == null ? new LocationMessage(0.0, 0.0) : data.locationMessage;
            MpcLogger.printLog("UsrSmsLogin Parameters : " + data.username + "," + "***" + "," + data.kind);
            String result = MpClnt.UsrSmsLogin(data.username, data.password, data.kind, locationMessage.getLongitude(),
                    locationMessage.getLatitude(), locationMessage.getType().getSrc(), locationMessage.getType().getType());
            MpcLogger.printLog("UsrSmsLogin Result : " + result);
            return result;
        }
    }

    /**
     * Calls UsrDevLogin alone, without Connect or ConnectPart. tryReLogin passes it loginData and
     * uses it only after errcode -21.
     */
    private static class ReLoginHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            LocationMessage locationMessage = data.locationMessage;
            if (locationMessage == null) {
                locationMessage = new LocationMessage(0.0, 0.0);
            }

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("Re UsrDevLogin Parameters : " + data.username + "," + "***" + "," + data.kind + "," + locationMessage.getLongitude() + "," + locationMessage.getLatitude() + "," + locationMessage.getType().getSrc() + "," + locationMessage.getType().getType());
            result = MpClnt.UsrDevLogin(
                    data.username,
                    data.password,
                    data.kind,
                    locationMessage.getLongitude(),
                    locationMessage.getLatitude(),
                    locationMessage.getType().getSrc(),
                    locationMessage.getType().getType()
            );
            MpcLogger.printLog("Re UsrDevLogin Result : " + result);
            return result;
        }
    }

    private static class UpdateLocationHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            String result;

            // Until a sign-in succeeds, this returns a fixed failure string with errcode 100 and
            // makes no MpClnt call. Since 100 is not in isNeedLogin's list, no re-login follows,
            // and handleData still copies the position into loginData afterwards.
            if (!login) {
                result = "{\"success\":0,\"errcode\":100,\"errmsg\":\"登录前不用上传位置\"}";
            } else {
                // Once login is true, the request must carry a locationMessage, because here it is
                // read with no default.
                LocationMessage locationMessage = data.locationMessage;

                MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
                MpcLogger.printLog("UsrSetPos Parameters : 0,0,0," + locationMessage.getLongitude() + "," + locationMessage.getLatitude() + "," + locationMessage.getType().getSrc() + "," + locationMessage.getType().getType());
                result = MpClnt.UsrSetPos(
                        0,
                        0,
                        0,
                        locationMessage.getLongitude(),
                        locationMessage.getLatitude(),
                        locationMessage.getType().getSrc(),
                        locationMessage.getType().getType()
                );
                MpcLogger.printLog("UsrSetPos Result : " + result);
            }

            return result;
        }
    }

    private static class SearchHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // from and to arrive as strings and are turned into int arrays by
            // MpcUtil.parseToIntArray. The first MsgFilteEx argument is always 2 from this
            // handler.
            int[] from = MpcUtil.parseToIntArray(data.from);
            int[] to = MpcUtil.parseToIntArray(data.to);
            String key = data.key;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgFilteEx Parameters : 2," + from + "," + to + "," + key);
            result = MpClnt.MsgFilteEx(
                    2,
                    from,
                    to,
                    key
            );
            MpcLogger.printLog("MsgFilteEx Result : " + result);
            return result;
        }
    }

    private static class SearchRefreshHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // Refresh and more requests carry only a session string. This service never stores
            // one, so the client must send it with each request.
            String session = data.session;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgFilteExRefresh Parameters : " + session);
            result = MpClnt.MsgFilteExRefresh(session);
            MpcLogger.printLog("MsgFilteEx Result : " + result);
            return result;
        }
    }

    private static class SearchMoreHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            String session = data.session;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgFilteExMore Parameters : " + session);
            result = MpClnt.MsgFilteExMore(session);
            MpcLogger.printLog("MsgFilteExMore Result : " + result);
            return result;
        }
    }

    private static class GetMessageHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // The single message id travels in the ids field, as it does for CallMessageHandler,
            // UpdateMessageStateHandler and GetMessageVisitedHandler.
            long id = data.ids;
            String content = data.content;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgGetExInfo Parameters : " + id + "," + content);
            result = MpClnt.MsgGetExInfo(id, content);
            MpcLogger.printLog("MsgGetExInfo Result : " + result);
            return result;
        }
    }

    private static class CallMessageHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            long id = data.ids;
            String tel = data.tel;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgAddCall Parameters : " + id + "," + tel);
            result = MpClnt.MsgAddCall(id, tel);
            MpcLogger.printLog("MsgAddCall Result : " + result);
            return result;
        }
    }

    private static class GetUserInfoHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            String name = data.name;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("GetUsrInfo Parameters : " + name);
            result = MpClnt.GetUsrInfo(name);
            MpcLogger.printLog("GetUsrInfo Result : " + result);
            return result;
        }
    }

    private static class PublishHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // Maps request fields onto JniUsrMsgNewF2's seven arguments in this order. putFrom and
            // putTo fill the from and to positions, and the repeat interval and count go last.
            int put = data.put;
            int from = data.putFrom;
            int to = data.putTo;
            String content = data.content;
            String tel = data.tel;
            int repeatInterval = data.repeatInterval;
            int repeatCount = data.repeatCount;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("JniUsrMsgNewF2 Parameters : " + put + "," + from + "," + to + "," + content + "," + tel + "," + repeatInterval + "," + repeatCount);
            result = MpClnt.JniUsrMsgNewF2(
                    put,
                    from,
                    to,
                    content,
                    tel,
                    repeatInterval,
                    repeatCount
            );
            MpcLogger.printLog("JniUsrMsgNewF2 Result : " + result);
            return result;
        }
    }

    private static class UpdateMessageStateHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            long id = data.ids;
            // id, hash and state pass straight through to JniUsrMsgChg with no checks.
            int hash = data.hash;
            int state = data.state;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("JniUsrMsgChg Parameters : " + id + "," + hash + "," + state);
            result = MpClnt.JniUsrMsgChg(
                    id,
                    hash,
                    state
            );
            MpcLogger.printLog("JniUsrMsgChg Result : " + result);
            return result;
        }
    }

    private static class GetMessageVisitedHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // Unlike the other session-based handlers, this one also sends the message id.
            String session = data.session;
            long id = data.ids;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("MsgGetView Parameters : " + session + "," + id);
            result = MpClnt.MsgGetView(session, id);
            MpcLogger.printLog("MsgGetView Result : " + result);
            return result;
        }
    }

    private static class GetNearbyHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            int cat = data.cat;
            int loc = data.loc;
            int radius = data.radius;
            // The request must include a locationMessage. Only its longitude, latitude and type
            // code are sent, not the src value that the sign-in handlers and UsrSetPos also pass.
            LocationMessage locationMessage = data.locationMessage;
            float len = data.carLength;
            float load = data.carLoad;
            int target = data.target;
            int order = data.orderBy;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("IdStSeekOrder Parameters : " + cat + "," + loc + "," + locationMessage.getLongitude() + "," + locationMessage.getLatitude() + "," + locationMessage.getType().getType() + len + "," + load + "," + target + "," + order);
            result = MpClnt.IdStSeekOrder(
                    cat,
                    loc,
                    radius,
                    locationMessage.getLongitude(),
                    locationMessage.getLatitude(),
                    locationMessage.getType().getType(),
                    len,
                    load,
                    target,
                    order
            );
            MpcLogger.printLog("IdStSeekOrder Result : " + result);
            return result;
        }
    }

    private static class GetNearbyMoreHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // Sends only the session string, as SearchMoreHandler does for searches.
            String session = data.session;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("IdStSeekMore Parameters : " + session);
            result = MpClnt.IdStSeekMore(session);
            MpcLogger.printLog("IdStSeekMore Result : " + result);
            return result;
        }
    }

    private static class GetUserDetailHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            // This handler and GetUserDetailFreeHandler read the same identity field; they differ
            // only in which MpClnt call they make.
            String id = data.identity;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("IdStGet Parameters : " + id);
            result = MpClnt.IdStGet(id);
            MpcLogger.printLog("IdStGet Result : " + result);
            return result;
        }
    }

    private static class GetUserDetailFreeHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            String id = data.identity;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("IdStGetFree Parameters : " + id);
            result = MpClnt.IdStGetFree(id);
            MpcLogger.printLog("IdStGetFree Result : " + result);
            return result;
        }
    }

    private static class ModifyCarInfoHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            String number = data.carNumber;
            String type = data.carType;
            float len = data.carLength;
            float load = data.carLoad;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("UsrCarSetInfo Parameters : " + number + "," + len + "," + 0 + "," + 0 + "," + 0 + "," + load + "," + type);
            // Only number, length, load and type come from the request. The three middle float
            // arguments are always 0.0F from this handler.
            result = MpClnt.UsrCarSetInfo(number, len, 0.0F, 0.0F, 0.0F, load, type);
            MpcLogger.printLog("UsrCarSetInfo Result : " + result);
            return result;
        }
    }

    private static class ModifyCarStateHandler implements MpcHandler {
        @Override
        public String handle(MpcData data) {
            int idle = data.carIdle;
            // carLine becomes an int array through the same MpcUtil.parseToIntArray used for
            // search ranges, while idle and the mobile string pass through unchanged.
            int[] line = MpcUtil.parseToIntArray(data.carLine);
            String phone = data.carMobile;

            String result;
            MpcLogger.printLog("PID : " + android.os.Process.myPid() + ", TID : " + android.os.Process.myTid());
            MpcLogger.printLog("UsrCarSetStat Parameters : " + idle + "," + line + "," + phone);
            result = MpClnt.UsrCarSetStat(idle, line, phone);
            MpcLogger.printLog("UsrCarSetStat Result : " + result);
            return result;
        }
    }

}
