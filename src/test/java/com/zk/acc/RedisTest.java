/*
 * Checks the Redis stores and the monitor utility against a live Redis through
 * StringRedisTemplate. It covers key, JSON, list, hash and set operations, state beans read from
 * Redis with defaults when keys are absent, event level rules, and the heartbeat thread that drops
 * silent monitor clients and then stops.
 */
package com.zk.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zk.bll.bean.DevRTStateBean;
import com.zk.bll.bean.MonitorClientAbstract;
import com.zk.bll.entity.DevOpStateBean;
import com.zk.bll.entity.DeviceEvent;
import com.zk.bll.redis.impl.BllCommonStore;
import com.zk.bll.redis.impl.DevMonitorStore;
import com.zk.bll.util.BllMonitorUtil;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

public class RedisTest extends AccTestBase {

	@Test
	public void storesReadAndWriteRedis() throws Exception {
		BllCommonStore store = context.getBean("bllCommonStore", BllCommonStore.class);
		StringRedisTemplate redis = context.getBean(StringRedisTemplate.class);
		// The keys are deleted first because Redis keeps them between runs.
		for (String key : new String[] { "t:a", "t:b", "t:json", "t:list", "t:hash", "t:set" }) {
			store.del(key);
		}
		assertFalse(store.exists("t:a"));
		// setJson with one object writes each top-level key, and a nested object is stored as its
		// JSON text.
		store.setJson(new JSONObject("{\"t:a\":1,\"t:b\":{\"c\":2}}"));
		assertEquals("1", store.get("t:a"));
		assertEquals("{\"c\":2}", store.get("t:b"));
		store.setJson("t:json", new JSONObject("{\"x\":\"y\"}"));
		assertEquals("y", store.getJson("t:json").getString("x"));
		// A missing key gives null, and lrange on a missing list also gives null rather than an
		// empty list.
		assertNull(store.getJson("t:none"));
		assertNull(store.lrange("t:list", 0, -1));
		redis.opsForList().rightPushAll("t:list", "1", "2", "3", "4");
		// Both bounds are inclusive: indexes 1 to 2 of 1,2,3,4 give 2 and 3.
		assertEquals("[2, 3]", store.lrange("t:list", 1, 2).toString());
		store.ltrim("t:list", 0, 1);
		assertEquals("[1, 2]", store.lrange("t:list").toString());
		assertEquals(2, store.llenKey("t:list"));
		store.expire("t:list", 100, TimeUnit.SECONDS);
		assertTrue(redis.getExpire("t:list") > 0);
		store.hmset("t:hash", Collections.singletonMap("f", "v"));
		assertEquals("{f=v}", redis.opsForHash().entries("t:hash").toString());
		DevMonitorStore monitorStore = context.getBean(DevMonitorStore.class);
		monitorStore.sadd("t:set", "SN1", "SN2");
		// After getServerDevSnSet the key no longer exists, so the read consumes the set.
		assertEquals("[SN1, SN2]", new java.util.TreeSet<String>(monitorStore.getServerDevSnSet("t:set")).toString());
		assertFalse(monitorStore.exists("t:set"));
		store.set("t:a", "v");
		store.del("t:a");
		assertFalse(store.exists("t:a"));
	}

	@Test
	public void stateBeansComeFromRedisOrDefaults() {
		StringRedisTemplate redis = context.getBean(StringRedisTemplate.class);
		// Each state is JSON under DEV_OPERATE_STATE_ or DEV_RTMONITOR_STATE_ plus the serial;
		// T2's keys are deleted so the defaults show.
		redis.opsForValue().set("DEV_OPERATE_STATE_T1", "{\"actionName\":\"DATA UPDATE\",\"actionNo\":2,\"cmdCount\":5}");
		redis.opsForValue().set("DEV_RTMONITOR_STATE_T1", "{\"connect\":1,\"doorState\":\"10\",\"alarm\":\"01\"}");
		redis.delete(java.util.Arrays.asList("DEV_OPERATE_STATE_T2", "DEV_RTMONITOR_STATE_T2"));
		DevOpStateBean op = BllMonitorUtil.getDevOpStateBeanBySn("T1");
		assertEquals("DATA UPDATE 2 5", op.getActionName() + " " + op.getActionNo() + " " + op.getCmdCount());
		op = BllMonitorUtil.getDevOpStateBeanBySn("T2");
		// With no stored state, the op bean defaults to DEVICE GET, action 1001 and count 0, and
		// the monitor bean to connect 0.
		assertEquals("DEVICE GET 1001 0", op.getActionName() + " " + op.getActionNo() + " " + op.getCmdCount());
		DevRTStateBean rt = BllMonitorUtil.getDevRTStateBeanBySn("T1");
		assertEquals("1 10 01", rt.getConnect() + " " + rt.getDoorState() + " " + rt.getAlarm());
		assertEquals(0, BllMonitorUtil.getDevRTStateBeanBySn("T2").getConnect());
	}

	@Test
	public void eventLevelRules() {
		DeviceEvent event = new DeviceEvent() {};
		event.setEventLevel((short) 3);
		assertEquals(3, BllMonitorUtil.getEventLevel(event, 20));
		// Pairs of event number and expected level: for example, 199 gives 2 while 200 gives 0,
		// and 699 gives 1 while 700 gives 2.
		int[][] levels = { { 5, 0 }, { 20, 1 }, { 28, 2 }, { 99, 1 }, { 100, 2 }, { 199, 2 }, { 200, 0 }, { 499, 0 },
				{ 500, 1 }, { 699, 1 }, { 700, 2 } };
		for (int[] level : levels) {
			assertEquals("event " + level[0], level[1], BllMonitorUtil.getEventLevel(null, level[0]));
		}
	}

	private static boolean checkerAlive() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("CheckClientHeartbeatRunnable".equals(thread.getName()) && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	private static MonitorClientAbstract client(final String clientId) {
		return new MonitorClientAbstract() {
			{
				id = clientId;
			}
		};
	}

	@Test
	public void heartbeatDropsSilentClientsAndStops() throws Exception {
		Map<String, MonitorClientAbstract> clients = new ConcurrentHashMap<String, MonitorClientAbstract>();
		MonitorClientAbstract active = client("active");
		MonitorClientAbstract silent = client("silent");
		clients.put("active", active);
		clients.put("silent", silent);
		// clientCount is set to match the two clients; the checker brings it down to 0 as it drops
		// them.
		BllMonitorUtil.clientMapList.add(clients);
		BllMonitorUtil.clientCount = 2;
		// silent was last seen 61 s ago. Updating active leaves the checker running, and within
		// 500 ms silent is gone.
		silent.setLastAccessedTime(System.currentTimeMillis() - 61000);
		BllMonitorUtil.updateClientState(active);
		Thread.sleep(500);
		assertEquals("[active]", clients.keySet().toString());
		assertTrue(checkerAlive());
		active.setLastAccessedTime(System.currentTimeMillis() - 61000);
		// Once active is stale too, this waits up to 40 × 200 ms, 8 s, for the checker to end.
		for (int i = 0; i < 40 && checkerAlive(); i++) {
			Thread.sleep(200);
		}
		assertTrue(clients.isEmpty());
		assertEquals(0, BllMonitorUtil.clientCount);
		assertFalse(checkerAlive());
		// Unregisters the map so it does not carry into other tests.
		BllMonitorUtil.clientMapList.remove(clients);
	}
}
