package com.zk.bll.util;

public class BllConstUtil {
	/** seconds a device is given to answer a time synchronization */
	public static final int DEV_SYNC_TIME_TIMEOUT = 5;
}
