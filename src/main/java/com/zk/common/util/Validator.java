package com.zk.common.util;

import java.util.Collection;
import java.util.Map;

public class Validator {

	/**
	 * Null, blank text, and an empty collection or map count as null.
	 */
	public static boolean isNull(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof String) {
			return ((String) value).trim().isEmpty();
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return false;
	}

	public static boolean isNotNull(Object value) {
		return !isNull(value);
	}
}
