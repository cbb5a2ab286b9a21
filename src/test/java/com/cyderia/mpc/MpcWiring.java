package com.cyderia.mpc;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.cyderia.data.remote.mpc.MpcAppService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets Robolectric do what the system does for the MPC services: bindService(MpcServer) gets a
 * running MpcServer's binder, and a started MpcAppService runs its command.
 */
public final class MpcWiring {
    private MpcWiring() {
    }

    /** Answers binds of MpcServer with a live server; call before the first request. */
    public static void serveBinds() {
        Application app = RuntimeEnvironment.getApplication();
        MpcServer server = Robolectric.buildService(MpcServer.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MpcServer.class),
                server.onBind(new Intent(app, MpcServer.class)));
    }

    /** Runs the MpcAppService start a request asked for, if any (it then binds MpcServer). */
    public static void runStartedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null && MpcAppService.class.getName().equals(started.getComponent().getClassName())) {
            Robolectric.buildService(MpcAppService.class, started).create().startCommand(0, 1);
        }
    }
}
