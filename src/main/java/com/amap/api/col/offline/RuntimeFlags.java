/*
 * Static debug, logging and init switches plus a per-instance enabled flag and retry count, all
 * initially off or zero.
 */
package com.amap.api.col.offline;

public final class RuntimeFlags {

	public static boolean debugEnabled = false;
	public static boolean loggable = false;
	public boolean enabled = false;
	public int retryCount = 0;
	public static boolean initialized = false;

	public RuntimeFlags() {
	}
}
