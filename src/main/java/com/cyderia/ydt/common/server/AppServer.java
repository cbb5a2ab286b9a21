package com.cyderia.ydt.common.server;

import android.content.Context;

import com.cyderia.data.remote.mpc.MpcAppService;

/**
 * The background link to the MPC server: start opens it, stop closes it (a later request opens
 * it again).
 */
public class AppServer {
    public static void start(Context context) {
        MpcAppService.start(context);
    }

    public static void stop(Context context) {
        MpcAppService.stop(context);
    }
}
