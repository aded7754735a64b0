/*
 * Adds one call that returns a string set stored under a key.
 */
package com.zk.bll.redis;

import java.util.Set;

public interface IDevMonitorStore extends IBllCommonStore{
	
	Set<String> getServerDevSnSet(String key);
	
}
