/*
 * Forwards a throwable, its trace key and app name to the shared static reporter, doing nothing
 * when none is set.
 */
package com.amap.api.col.offline;

public class CrashHandler {

	public Thread.UncaughtExceptionHandler defaultHandler;
	public boolean enabled = true;
	public static CrashReporter reporter;

	public static void report(final Throwable e, final String traceKey, final String appName) {
		CrashReporter current = reporter;
		if (null != current) {
			current.reportException(e, 1, traceKey, appName);
		}
	}

}
