package com.zk.bll.redis.impl;

import com.zk.bll.redis.IDevMonitorStore;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.data.redis.core.SessionCallback;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class DevMonitorStore extends BllCommonStore implements IDevMonitorStore{
	/**
	 * This field hides the one in BllCommonStore; both are injected by the same name.
	 */
	@Resource(name="stringRedisTemplate")
	private StringRedisTemplate stringRedisTemplate;

	public Set<String> getServerDevSnSet(String key) {
		// A SessionCallback keeps WATCH, MULTI and EXEC on one connection, which the transaction
		// needs.
		return stringRedisTemplate.execute(new SessionCallback<Set<String>>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public Set<String> execute(RedisOperations operations) throws DataAccessException {
				//【1】开启监视该键
				operations.watch(key);
				//【2】读取集合成员
				Set<String> vals = operations.opsForSet().members(key);
				//【3】开启事务 multi
				operations.multi();
				//【4】删除该键
				operations.delete(key);
				//【5】提交
				// EXEC aborts with an empty result when the key changed after WATCH; the key is then
				// left in place, so no members are returned and the next call takes them all.
				if (operations.exec().isEmpty()) {
					return new HashSet<String>();
				}
				return vals; 
			}
		});
	}
}
