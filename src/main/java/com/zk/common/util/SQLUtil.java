/*
 * Both getters read the same queries file, loaded once; a key missing from it gives null.
 */
package com.zk.common.util;

import java.util.Properties;

/**
 * The named queries of queries.properties.
 */
public class SQLUtil {

	private static final Properties queries = PropertiesUtil.load("queries.properties");

	public static String getHQL(String key) {
		return queries.getProperty(key);
	}

	public static String getSQL(String key) {
		return queries.getProperty(key);
	}
}
