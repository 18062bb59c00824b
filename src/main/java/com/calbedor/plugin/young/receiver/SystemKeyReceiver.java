/*
 * Turns system-dialog-close broadcasts into integer key codes for one registered listener.
 * onReceive reads the broadcast's "reason" extra and matches it against the reason strings held in
 * the fields. It forwards the matching KeyListener code through onReceiveKey, which drops the
 * event while no listener has been set by setKeyListener.
 */
package com.calbedor.plugin.young.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SystemKeyReceiver extends BroadcastReceiver {
	protected final String SYSTEM_DIALOG_REASON_KEY = "reason";
	protected final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
	protected final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	protected final String SYSTEM_DIALOG_REASON_LOCK = "lock";
	protected final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
	protected final String SYSTEM_DIALOG_REASON_GLOBAL = "globalactions";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only close-system-dialogs broadcasts are handled; a null reason, or one matching none of
		// the five strings, produces no callback.
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			if (reason != null) {
				if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
					onReceiveKey(KeyListener.KEY_HOME);
				} else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
					onReceiveKey(KeyListener.KEY_RECENT_APPS);
				} else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
					onReceiveKey(KeyListener.KEY_LOCK);
				} else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
					onReceiveKey(KeyListener.KEY_ASSIST);
				} else if (SYSTEM_DIALOG_REASON_GLOBAL.equals(reason)) {
					onReceiveKey(KeyListener.KEY_GLOBAL);
				}
			}
		}
	}

	public interface KeyListener {
		int KEY_HOME = 0x101;
		int KEY_RECENT_APPS = 0x100;
		int KEY_LOCK = 0x102;
		int KEY_ASSIST = 0x103;
		int KEY_GLOBAL = 0x104;

		void onKeyReceive(int keyType);
	}

	/**
	 * Holds a single listener: calling setKeyListener again replaces it, and passing null stops
	 * delivery.
	 */
	private KeyListener listener;

	private void onReceiveKey(int keyType) {
		if (listener != null) {
			listener.onKeyReceive(keyType);
		}
	}

	public void setKeyListener(KeyListener listener) {
		this.listener = listener;
	}

}
