package com.cyderia.mpc;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Puts a request or result into a message Bundle as serialized bytes, so both sides of the
 * Messenger hold their own copy even in one process.
 */
public final class MpcPackage {
    private static final String KEY = "mpc_package";

    private MpcPackage() {
    }

    public static Bundle pack(Object object) {
        Bundle bundle = new Bundle();
        if (object != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(object);
                out.close();
                bundle.putByteArray(KEY, bytes.toByteArray());
            } catch (Exception e) {
                MpcLogger.printLog("打包失败：" + e);
            }
        }
        return bundle;
    }

    /**
     * @return the packed object, or null for an empty or unreadable Bundle
     */
    public static Object unpack(Bundle bundle) {
        byte[] data = bundle == null ? null : bundle.getByteArray(KEY);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (Exception e) {
            MpcLogger.printLog("解包失败：" + e);
            return null;
        }
    }
}
