/*
 * Copies a JSON object onto a bean through its setters, which Spring's BeanUtils finds, and turns
 * the JSON text into an int, long, short or boolean when the setter needs one.
 */
package com.zk.common.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;

import org.codehaus.jettison.json.JSONObject;
import org.springframework.beans.BeanUtils;

public class ClassUtil {

	/**
	 * Sets each JSON value on the bean property of the same name, converted to the setter's type;
	 * names in excludes and names the bean lacks are skipped.
	 */
	public static void objectToBean(Object bean, JSONObject json, String[] excludes) {
		try {
			Iterator<?> keys = json.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), key);
				// A JSON null is skipped, so the bean keeps its current value for that property.
				if (pd == null || pd.getWriteMethod() == null || json.isNull(key)
						|| (excludes != null && Arrays.asList(excludes).contains(key))) {
					continue;
				}
				Method setter = pd.getWriteMethod();
				Class<?> type = pd.getPropertyType();
				String text = json.getString(key);
				// Any other property type gets the text itself; e.g. "12" becomes 12 for an
				// Integer property, while a Date property is handed the String.
				Object value = text;
				if (type == int.class || type == Integer.class) {
					value = Integer.valueOf(text);
				} else if (type == long.class || type == Long.class) {
					value = Long.valueOf(text);
				} else if (type == short.class || type == Short.class) {
					value = Short.valueOf(text);
				} else if (type == boolean.class || type == Boolean.class) {
					// Boolean.valueOf gives true only for "true" in any case; any other text gives
					// false.
					value = Boolean.valueOf(text);
				}
				setter.invoke(bean, value);
			}
		} catch (Exception e) {
			// Any failure, e.g. "abc" for an int property, stops the copy; properties set before
			// it keep their new values.
			throw new RuntimeException(e);
		}
	}
}
