/*
 * Contract for a shared store with string keys, offering existence checks, JSON values, plain
 * strings, sets, lists, hashes, expiry and deletion.
 */
package com.zk.bll.redis;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.codehaus.jettison.json.JSONObject;

public interface IBllCommonStore {
	boolean exists(String key);
	
	JSONObject getJson(String key);
	
	/**
	 * The single-argument form uses each top-level JSON key as its own store key, not one key for
	 * the whole object.
	 */
	void setJson(JSONObject json);
	
	void setJson(String key, JSONObject json);
	
	void sadd(String key, String...vals);
	
	void set(String key, String val);
	
	String get(String key);
	
	List<String> lrange(String listName,long l, long m);
	
	List<String> lrange(String key);
	
	void ltrim(String listName,long l, long m);
	
	long llenKey(String key);
	
	void expire(String key, long timeout, TimeUnit unit);
	
	void hmset(String key,Map<String, String> map);
	
	void del(String key);
}
