package com.zk.common.util;

public class EnvironmentUtil {

	/**
	 * How far back events are searched: the event.timeScope setting, in months, as a negative number.
	 */
	public static int eventTimeScope() {
		return -Math.abs(Integer.parseInt(PropertiesUtil.getValue("event.timeScope")));
	}

	public static String getSysLongDataFmt() {
		return PropertiesUtil.getValue("system.longDateFormat");
	}
}
