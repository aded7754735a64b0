package com.zk.bll.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BllCommonUtil {

	/** how many values one "in (…)" list takes */
	public static final int IN_LIST_SIZE = 1000;

	/**
	 * "1,2, 3" gives {1, 2, 3}; null or blank text gives an empty array.
	 */
	public static Integer[] strToIntegerArray(String str) {
		if (StringUtils.isBlank(str)) {
			return new Integer[0];
		}
		String[] strArray = str.split(",");
		Integer[] intArray = new Integer[strArray.length];
		for (int i = 0; i < strArray.length; i++) {
			intArray[i] = Integer.valueOf(strArray[i].trim());
		}
		return intArray;
	}

	/**
	 * The values quoted and comma-joined, IN_LIST_SIZE of them to an element: {a, b} with "'" gives
	 * {"'a','b'"}.
	 */
	public static List<String> getPersonPropertyList(List<String> values, String quote) {
		List<String> batches = new ArrayList<String>();
		StringBuilder batch = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			if (i > 0 && i % IN_LIST_SIZE == 0) {
				batches.add(batch.toString());
				batch.setLength(0);
			}
			batch.append(batch.length() > 0 ? "," : "").append(quote).append(values.get(i)).append(quote);
		}
		if (batch.length() > 0) {
			batches.add(batch.toString());
		}
		return batches;
	}
}
