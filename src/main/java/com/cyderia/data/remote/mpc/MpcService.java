/*
 * Entry points for server requests. Each static method fills an MpcData from MpcData.obtain with
 * an action code and the fields that action uses, then wraps it with createObservable. Nothing is
 * sent until the Observable is subscribed. Subscribing runs on MPC_EXECUTOR and hands the request
 * to MpcDispatcher's queue, and the result or error is observed on the Android main thread. The
 * ORDER_BY constants are the sortBy values for getNearby.
 */
package com.cyderia.data.remote.mpc;

import com.cyderia.data.local.preferences.LastData;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.mpc.MpcData;
import com.cyderia.mpc.MpcResult;
import com.cyderia.mpc.MpcUtil;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MpcService {
    public static final int ORDER_BY_DEFAULT = 0;
    public static final int ORDER_BY_TIME = 1;
    public static final int ORDER_BY_DISTANCE = 2;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is CPU count minus one, clamped to 2..4. For example, 8 CPUs give core 4 and
     * maximum 17; 2 CPUs give core 2 and maximum 5.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * With this bounded queue, threads beyond the core count start only after 128 tasks are
     * waiting. Past the maximum plus a full queue, ThreadPoolExecutor's default policy throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            // Numbered names (MpcService #1, #2, …) identify the pool's threads.
            return new Thread(r, "MpcService #" + mCount.getAndIncrement());
        }
    };

    public static final Executor MPC_EXECUTOR;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
        // Idle core threads also end after 30 s, so the pool can shrink to zero.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        MPC_EXECUTOR = threadPoolExecutor;
    }

    /**
     * 用户登陆
     *
     * @param server          服务器，为空时使用上次保存的服务器
     * @param username        用户名
     * @param password        密码
     * @param locationMessage 位置消息
     */
    public static Observable<MpcResult> login(String server, String username, String password, LocationMessage locationMessage) {
        // A null server reuses the saved one. A given server is saved at once, before the request
        // is subscribed.
        if (server == null) {
            server = LastData.getServer();
        } else {
            LastData.saveServer(server);
        }
        MpcData data = MpcData.obtain();
        data.action = 1;
        data.server = server;
        data.kind = 0;
        data.username = username;
        data.password = password;
        data.locationMessage = locationMessage;
        return createObservable(data);
    }

    /**
     * 短信验证码登陆
     *
     * @param server          服务器，为空时使用上次保存的服务器
     * @param mobile          手机号
     * @param checkCode       发到该手机号的验证码
     * @param locationMessage 位置消息
     */
    public static Observable<MpcResult> smsLogin(String server, String mobile, String checkCode, LocationMessage locationMessage) {
        MpcData data = MpcData.obtain();
        data.action = 18;
        // Unlike login, a given server is not saved. The mobile and check code travel in the
        // username and password fields.
        data.server = server == null ? LastData.getServer() : server;
        data.kind = 0;
        data.username = mobile;
        data.password = checkCode;
        data.locationMessage = locationMessage;
        return createObservable(data);
    }

    /**
     * 更新位置
     *
     * @param locationMessage 位置消息
     */
    public static Observable<MpcResult> updateLocation(LocationMessage locationMessage) {
        MpcData data = MpcData.obtain();
        data.action = 2;
        // Only the action and location are set; other fields keep whatever MpcData.obtain gives
        // them.
        data.locationMessage = locationMessage;
        return createObservable(data);
    }

    /**
     * 货源查询
     *
     * @param fromLocations 始发地ID数组
     * @param toLocations   终到地ID数组
     * @param words         关键字
     */
    public static Observable<MpcResult> search(List<Integer> fromLocations, List<Integer> toLocations, List<String> words) {
        MpcData data = MpcData.obtain();
        data.action = 3;
        // All three lists must be non-null. Each is flattened with MpcUtil.composeFromArray, and
        // an empty list becomes a zero-length array.
        data.from = MpcUtil.composeFromArray(fromLocations.toArray(new Integer[fromLocations.size()]));
        data.to = MpcUtil.composeFromArray(toLocations.toArray(new Integer[toLocations.size()]));
        data.key = MpcUtil.composeFromArray(words.toArray(new String[words.size()]));
        return createObservable(data);
    }

    /**
     * 货源查询重新刷新
     *
     * @param session 会话id
     */
    public static Observable<MpcResult> searchRefresh(String session) {
        // Differs from searchMore only in the action code; both need the session from an earlier
        // search.
        MpcData data = MpcData.obtain();
        data.action = 4;
        data.session = session;
        return createObservable(data);
    }

    /**
     * 货源查询获取更多
     *
     * @param session 会话id
     */
    public static Observable<MpcResult> searchMore(String session) {
        MpcData data = MpcData.obtain();
        data.action = 5;
        data.session = session;
        return createObservable(data);
    }

    /**
     * 联系信息
     *
     * @param ids     信息id，通过id获取信息详细内容
     * @param hashKey hashKey
     */
    public static Observable<MpcResult> getMessage(long ids, String hashKey) {
        MpcData data = MpcData.obtain();
        data.action = 6;
        data.ids = ids;
        // The hashKey travels in the content field.
        data.content = hashKey;
        return createObservable(data);
    }

    /**
     * 获取联系信息的手机号
     *
     * @param ids 信息id
     * @param tel 手机号码
     */
    public static Observable<MpcResult> callMessage(long ids, String tel) {
        MpcData data = MpcData.obtain();
        data.action = 7;
        data.ids = ids;
        // Sends the message id together with the phone number.
        data.tel = tel;
        return createObservable(data);
    }

    /**
     * 获取用户信息
     *
     * @param identity 用户名
     */
    public static Observable<MpcResult> getUserInfo(String identity) {
        MpcData data = MpcData.obtain();
        data.action = 8;
        // The identity goes in the name field, whereas getUserDetail uses the identity field.
        data.name = identity;
        return createObservable(data);
    }

    /**
     * 发布货源信息
     *
     * @param content        内容
     * @param tel            联系方式
     * @param repeatInterval 重复间隔
     * @param repeatCount    重复次数
     */
    public static Observable<MpcResult> publish(int put, int putFrom, int putTo, String content, String tel, int repeatInterval, int repeatCount) {
        MpcData data = MpcData.obtain();
        data.action = 9;
        // put, putFrom and putTo are copied unchanged into the fields of the same names.
        data.put = put;
        data.putFrom = putFrom;
        data.putTo = putTo;
        data.content = content;
        data.tel = tel;
        data.repeatInterval = repeatInterval;
        data.repeatCount = repeatCount;
        return createObservable(data);
    }

    /**
     * 更新信息状态
     *
     * @param ids   id
     * @param hash  hash
     * @param state 状态
     */
    public static Observable<MpcResult> updateMessageState(long ids, int hash, int state) {
        MpcData data = MpcData.obtain();
        data.action = 10;
        data.ids = ids;
        // Here hash is an int, unlike the string hashKey in getMessage.
        data.hash = hash;
        data.state = state;
        return createObservable(data);
    }

    /**
     * @param session 会话id
     * @param id      信息id
     */
    public static Observable<MpcResult> getMessageVisited(String session, long id) {
        MpcData data = MpcData.obtain();
        data.action = 11;
        // The message id and session are sent together.
        data.ids = id;
        data.session = session;
        return createObservable(data);
    }

    /**
     * 附近查询
     *
     * @param carStatus       车辆状态
     * @param locationId      位置ID
     * @param radius          半径
     * @param carLength       车长
     * @param carLoad         载重
     * @param carTarget       查询对象
     * @param sortBy          排序方式，见ORDER_BY_DEFAULT、ORDER_BY_TIME、ORDER_BY_DISTANCE
     * @param locationMessage 位置信息
     */
    public static Observable<MpcResult> getNearby(int carStatus, int locationId, int radius,
                                                  float carLength, float carLoad, int carTarget,
                                                  int sortBy, LocationMessage locationMessage) {
        MpcData data = MpcData.obtain();
        data.action = 12;
        // carStatus goes in cat and carTarget goes in target. sortBy should be one of the ORDER_BY
        // constants.
        data.cat = carStatus;
        data.loc = locationId;
        data.radius = radius;
        data.carLength = carLength;
        data.carLoad = carLoad;
        data.target = carTarget;
        data.orderBy = sortBy;
        data.locationMessage = locationMessage;
        return createObservable(data);
    }

    /**
     * 附近查询获取更多
     *
     * @param session 会话ID
     */
    public static Observable<MpcResult> getNearbyMore(String session) {
        MpcData data = MpcData.obtain();
        data.action = 13;
        // Fetches more results for the session returned by getNearby.
        data.session = session;
        return createObservable(data);
    }

    /**
     * @param identity 用户id
     */
    public static Observable<MpcResult> getUserDetail(String identity) {
        MpcData data = MpcData.obtain();
        data.action = 14;
        data.identity = identity;
        return createObservable(data);
    }

    /**
     * @param identity 用户id
     */
    public static Observable<MpcResult> getUserDetailFree(String identity) {
        MpcData data = MpcData.obtain();
        // Same field as getUserDetail; only the action code differs.
        data.action = 15;
        data.identity = identity;
        return createObservable(data);
    }

    /**
     * 修改车辆信息
     *
     * @param carNumber 车牌
     * @param carType   车型
     * @param carLength 车长
     * @param carLoad   载重
     */
    public static Observable<MpcResult> modifyCarInfo(String carNumber, String carType, float carLength, float carLoad) {
        MpcData data = MpcData.obtain();
        data.action = 16;
        data.carNumber = carNumber;
        data.carType = carType;
        // Shares the carLength and carLoad fields with getNearby.
        data.carLength = carLength;
        data.carLoad = carLoad;
        return createObservable(data);
    }

    /**
     * 修改车辆状态信息
     *
     * @param carStatus 车辆状态
     * @param ides      到达城市
     * @param mobile    联系人手机号码
     */
    public static Observable<MpcResult> modifyCarState(int carStatus, List<Integer> ides, String mobile) {
        MpcData data = MpcData.obtain();
        data.action = 17;
        // carStatus goes in carIdle and the destination IDs are flattened into carLine, so ides
        // must be non-null.
        data.carIdle = carStatus;
        data.carLine = MpcUtil.composeFromArray(ides.toArray(new Integer[ides.size()]));
        data.carMobile = mobile;
        return createObservable(data);
    }

    /**
     * Each subscription stores its subscriber in the one captured MpcData and enqueues that same
     * object. subscribeOn runs that enqueue on MPC_EXECUTOR, and observeOn moves the result from
     * the dispatcher thread to the main thread.
     */
    private static Observable createObservable(final MpcData data) {
        return Observable.create(new Observable.OnSubscribe<MpcResult>() {
            @Override
            public void call(Subscriber<? super MpcResult> subscriber) {
                data.subscriber = subscriber;
                MpcDispatcher.dispatch(data);
            }
        }).subscribeOn(Schedulers.from(MPC_EXECUTOR)).observeOn(AndroidSchedulers.mainThread());
    }
}
