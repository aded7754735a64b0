/*
 * Loads the file once, when the class is first used, into a map from dictionary name to a map of
 * code to text, which every caller shares through getInstance.
 */
package com.zk.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The dictionaries of dictionary.properties, held in memory: a key "name.code" gives the text of
 * code in dictionary name.
 */
public class DictionaryMemoryUtils {

	private static final DictionaryMemoryUtils instance = new DictionaryMemoryUtils();

	private final Map<String, Map<String, String>> dictionarysMap = new HashMap<String, Map<String, String>>();

	private DictionaryMemoryUtils() {
		Properties props = PropertiesUtil.load("dictionary.properties");
		for (String key : props.stringPropertyNames()) {
			// The name ends at the first dot, so "a.b.c" goes to dictionary a under code "b.c"; a
			// key with no dot throws.
			String name = key.substring(0, key.indexOf('.'));
			if (!dictionarysMap.containsKey(name)) {
				dictionarysMap.put(name, new HashMap<String, String>());
			}
			dictionarysMap.get(name).put(key.substring(name.length() + 1), props.getProperty(key));
		}
	}

	public static DictionaryMemoryUtils getInstance() {
		return instance;
	}

	public Map<String, Map<String, String>> getDictionarysMap() {
		// Callers get the live map, not a copy.
		return dictionarysMap;
	}
}
