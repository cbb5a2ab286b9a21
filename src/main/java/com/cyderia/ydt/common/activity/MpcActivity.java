/*
 * Base screen that binds to the MpcServer service and hands the server's Messenger to
 * MpcDispatcher. Unless autoConnect is overridden to return false, binding starts from a post to
 * the content view after onCreate; otherwise connectMpc starts it. Each bind schedules a check one
 * second later that binds again until a connection is made or the retries run out. Connection
 * changes call the empty subclass hooks, and onDestroy releases the binding.
 */
package com.cyderia.ydt.common.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.support.annotation.Nullable;

import com.cyderia.data.remote.mpc.MpcDispatcher;
import com.cyderia.mpc.MpcServer;
import com.johan.view.finder.ViewFinder;

public abstract class MpcActivity<F extends ViewFinder> extends BaseActivity<F> {

	private boolean isConnected;
	private int failCount;
	private boolean isBound;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Posting defers the first bind until the content view's queue runs, after onCreate has
		// returned.
		if (autoConnect()) {
			findViewById(android.R.id.content)
					.post(new Runnable() {
						@Override
						public void run() {
							bindRemoteService();
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		unbindRemoteService();
		super.onDestroy();
	}

	public void connectMpc() {
		bindRemoteService();
	}

	private void bindRemoteService() {
		// Stops the retry chain and the rebind after a disconnect once the activity has been
		// destroyed.
		if (isDestroyed()) {
			return;
		}
		Intent intent = new Intent(this, MpcServer.class);
		bindService(intent, connection, BIND_AUTO_CREATE);
		isBound = true;

		// Retry trace: the check after the first bind sees failCount 0, so it sets it to 1 and
		// binds again, then 2, then 3. The check after the fourth bind finds 3 and calls
		// failToConnectMpc, about four seconds after the first attempt. A check that finds a
		// connection resets failCount to 0.
		findViewById(android.R.id.content)
				.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isConnected) {
							if (failCount < 3) {
								failCount = failCount + 1;
								bindRemoteService();
							} else {
								failToConnectMpc();
							}
						} else {
							failCount = 0;
						}
					}
				}, 1000);
	}

	private void unbindRemoteService() {
		// Unbinding is skipped if no bind was requested; any exception from unbindService is only
		// printed.
		if (isBound) {
			isBound = false;
			try {
				unbindService(connection);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isConnected() {
		return isConnected;
	}

	/**
	 * Subclasses return false to skip binding in onCreate and call connectMpc themselves.
	 */
	protected boolean autoConnect() {
		return true;
	}

	protected void serviceConnected() {

	}

	protected void serviceDisconnected() {

	}

    protected void failToConnectMpc() {

    }

    private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// Only the first callback after a disconnect registers the Messenger and calls
			// serviceConnected; repeated callbacks just log.
			if (isConnected) {
				System.err.println("Mpc Server has Connected");
			} else {
				Messenger serverMessenger = new Messenger(iBinder);
				MpcDispatcher.onServerBind(serverMessenger);
				isConnected = true;
				serviceConnected();
				System.err.println("Mpc Server Connected");
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// Clears the connected state, then binds again, which restarts the one-second retry
			// checks.
			MpcDispatcher.onServerUnbind(false);
			isConnected = false;
			serviceDisconnected();
			System.err.println("Mpc Server Disconnected");
			bindRemoteService();
		}
	};
}
