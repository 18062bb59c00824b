/*
 * Keeps one SystemKeyReceiver per Context, keyed by the context's hashCode and registered for
 * ACTION_CLOSE_SYSTEM_DIALOGS. registerListener creates and registers the receiver on first use
 * and later only swaps its listener. unRegisterListener detaches the listener but leaves the
 * receiver registered, and release unregisters it and drops the entry.
 */
package com.calbedor.plugin.young.controller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.calbedor.plugin.young.receiver.SystemKeyReceiver;

/**
 * 系统键监听器
 */
public class SystemKeyObserver {

	/**
	 * Created lazily by the first getInstance call and then shared by every caller.
	 */
	private static SystemKeyObserver instance;
	private SparseArray<SystemKeyReceiver> keyReceivers;

	public static SystemKeyObserver getInstance() {
		if (instance == null){
			instance = new SystemKeyObserver();
		}
		return instance;
	}

	private SystemKeyObserver() {
		keyReceivers = new SparseArray<SystemKeyReceiver>();
	}

	public void registerListener(Context context, SystemKeyReceiver.KeyListener listener) {
		if (context == null || listener == null)
			return;

		// 根据context来获取对应的广播监听器，如果没有先建立一个
		SystemKeyReceiver keyReceiver = keyReceivers.get(context.hashCode());
		// An existing receiver keeps its registration, and only its listener is replaced, so each
		// context has one listener at a time.
		if (keyReceiver != null) {
			keyReceiver.setKeyListener(listener);
		} else {
			keyReceiver = new SystemKeyReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			context.registerReceiver(keyReceiver, filter);

			keyReceiver.setKeyListener(listener);

			keyReceivers.put(context.hashCode(), keyReceiver);
		}
	}

	public void unRegisterListener(Context context) {
		if (context == null)
			return;
		SystemKeyReceiver keyReceiver = keyReceivers.get(context.hashCode());
		if (keyReceiver != null) {
			// The receiver stays registered with the context; only release unregisters it.
			keyReceiver.setKeyListener(null);
		}
	}

	public void release(Context context) {
		if (context == null)
			return;

		SystemKeyReceiver keyReceiver = keyReceivers.get(context.hashCode());
		if (keyReceiver != null){
			keyReceiver.setKeyListener(null);
			context.unregisterReceiver(keyReceiver);
			// Removing the entry makes the next registerListener for this context create and
			// register a new receiver.
			keyReceivers.remove(context.hashCode());
		}
	}

}
