package com.zk.bll.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtil {

	/**
	 * The class that the first subclass binding its type parameters gives as the first type
	 * argument: AccDeviceDao extends DeviceDao&lt;AccDevice&gt; gives AccDevice. Null for a class
	 * used raw.
	 */
	public static Class<?> ClassObject(Class<?> clazz) {
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			Type type = c.getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
				return arg instanceof Class ? (Class<?>) arg : null;
			}
		}
		return null;
	}
}
