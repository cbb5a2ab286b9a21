/*
 * Serves as a serializable holder for login, message, seek, filter, order, SMS and session fields
 * passed to the native client. It also has a static singly linked pool capped at five entries,
 * read and written only under one lock.
 */
package com.cyderia.mpc;

import java.io.Serializable;

import rx.Subscriber;

/**
 * 通用对象
 */
public class MpcData implements Serializable {
    //Login
    public String username;
    public String password;
    public String server;
    public String session;
    public int sender;
    public float carLength;
    public float carLoad;
    public int carIdle;
    public String carNumber;
    public String carType;
    public String carMobile;
    public String carLine;

    //New Message
    public String content;
    public String tel;
    public int repeatInterval;
    public int repeatCount;
    public int put;
    public int putFrom;
    public int putTo;

    //New Seek
    public String identity;
    public int target;
    public int cat;  //货物类型
    public int loc;  //车辆所在地
    public int radius;
    public LocationMessage locationMessage;
    //Filter Msg
    public int orderBy;
    public int action;  //动作
    public Subscriber<? super MpcResult> subscriber;

    //Order
    public long ids;
    public int state;

    //SMS
    public String from;
    public String to;

    //关于会话的参数
    public String key;
    public String name;
    public int kind;

    /**
     * 下面参数是 MpcData池使用
     */
    private static final int MAX_POOL_SIZE = 5;
    private static final Object SYNC_LOCKER = new Object();
    /**
     * Links entries inside the pool and is cleared once an entry is handed out.
     */
    public MpcData next;
    private static MpcData pool;
    private static int size = 0;
    public int hash;

    /**
     * If size is 0 it allocates a fresh object; otherwise it pops the head, advances pool to the
     * next entry and decrements size.
     */
    public static MpcData obtain() {
        synchronized (SYNC_LOCKER) {
            MpcData mpcData;
            if (0 == size)
                mpcData = new MpcData();
            else {
                mpcData = pool;

                pool = pool.next;

                mpcData.next = null;

                size--;
            }

            return mpcData;
        }
    }

    /**
     * At capacity it returns without touching any field; otherwise it clears only action, server,
     * credentials, kind, location and next, and leaves every other field as it was.
     */
    public void recycle() {
        synchronized (SYNC_LOCKER) {
            if (size == MAX_POOL_SIZE) {
                return;
            } else {
                action = 0;
                server = null;
                username = null;
                password = null;
                kind = 0;
                locationMessage = null;
                next = null;
            }
        }
    }


}
