package com.m039.base.library.report;

import android.util.Log;

import com.m039.base.library.AppInfo;

public class CrashUtil {

	public static boolean enabled = true;

	private static CrashListener listener = null;

	public static void setListener(CrashListener listener) {
		CrashUtil.listener = listener;
	}

	public static void reportMessage(String type) {
		// The type becomes the exception message, and the stack trace points here.
		Exception e = new Exception(type);
		report(e);
	}

	/**
	 * Rethrows in debug builds or when no listener is set,
	 * otherwise passes the throwable to the listener.
	 */
	public static void report(Throwable t) {
		// The debug check comes first, so in debug builds the listener is never called and nothing
		// is logged.
		if (AppInfo.debugFlag) {
			throw new RuntimeException(t);
		}
		Log.wtf("m039-CrashUtil", "sendException", t);
		if (listener == null) {
			throw new RuntimeException(t);
		} else {
			listener.onException(t);
		}
	}

	public interface CrashListener {
		void onException(Throwable t);
	}

}
