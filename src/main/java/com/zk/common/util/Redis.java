package com.zk.common.util;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The Redis of the settings (redis.host, redis.port), shared by the whole program.
 */
public class Redis {

	private static final Redis instance = new Redis();

	private final JedisPool pool = new JedisPool(PropertiesUtil.getValue("redis.host"),
			Integer.parseInt(PropertiesUtil.getValue("redis.port")));

	public static Redis getInstance() {
		return instance;
	}

	/**
	 * The JSON object stored under the key, or null when the key is absent.
	 */
	public JSONObject getJson(String key) {
		try (Jedis jedis = pool.getResource()) {
			String value = jedis.get(key);
			return value == null ? null : new JSONObject(value);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
