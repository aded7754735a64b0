/*
 * Implements the common store on a StringRedisTemplate, so every key and value is a string in
 * Redis. Most methods hand off to a single template operation. JSON objects are stored as their
 * text and parsed back on read, and failures on the JSON paths are rethrown unchecked.
 */
package com.zk.bll.redis.impl;

import com.zk.bll.redis.IBllCommonStore;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.codehaus.jettison.json.JSONObject;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class BllCommonStore implements IBllCommonStore{
	@Resource(name="stringRedisTemplate")
	private StringRedisTemplate stringRedisTemplate;

	@Override
	public boolean exists(String key) {
		return this.stringRedisTemplate.hasKey(key);
	}

	@Override
	public JSONObject getJson(String key) {
		JSONObject value = null;
		try {
			String ret = stringRedisTemplate.opsForValue().get(key);
			// A missing key gives null rather than an empty object; malformed text makes the
			// constructor throw, and that is wrapped in a RuntimeException.
			if(ret!=null){
				value = new JSONObject(ret);
			}
			return value;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setJson(JSONObject value) {
		try {
			// Writes one Redis string per top-level entry: for {"a":1,"b":{"c":2}}, key a gets "1"
			// and key b gets {"c":2}. The writes are separate, so a failure midway leaves the
			// earlier keys set.
			Iterator it = value.keys();
			while (it.hasNext()) {
				String key = (String)it.next();
				stringRedisTemplate.opsForValue().set(key, value.get(key).toString());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}

	@Override
	public void setJson(String key, JSONObject value) {
		stringRedisTemplate.opsForValue().set(key, value.toString());
	}

	@Override
	public void sadd(String key, String... vals) {
		stringRedisTemplate.opsForSet().add(key, vals);
	}

	@Override
	public void set(String key, String val) {
		stringRedisTemplate.opsForValue().set(key, val);
	}

	@Override
	public String get(String key) {
		return stringRedisTemplate.opsForValue().get(key);
	}
	
	@Override
	public List<String> lrange(String key,long l, long m) {
		// Indexes are inclusive, so 0 and 2 give up to three items; an empty or missing list comes
		// back as null, so callers must check for null.
		List<String> stringList = stringRedisTemplate.opsForList().range(key, l, (int)m);
		if (stringList == null || stringList.isEmpty()) {
			stringList = null;
		}
		return stringList;
	}

	@Override
	public List<String> lrange(String key) {
		// Indexes 0 to -1 cover the whole list, from the first element to the last.
		return stringRedisTemplate.opsForList().range(key, 0, -1);
	}

	@Override
	public void ltrim(String key, long l, long m) {
		stringRedisTemplate.opsForList().trim(key, l, m);
	}

	@Override
	public long llenKey(String key) {
		return stringRedisTemplate.opsForList().size(key);
	}

	@Override
	public void expire(String key, long timeout, TimeUnit unit) {
		stringRedisTemplate.expire(key, timeout, unit);
	}

	@Override
	public void hmset(String key,Map<String, String> map) {
		stringRedisTemplate.opsForHash().putAll(key, map);
	}

	@Override
	public void del(String key) {
		this.stringRedisTemplate.delete(key);
	}
}
