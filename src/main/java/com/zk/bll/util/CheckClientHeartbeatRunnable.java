/*
 * Evicts monitor clients idle for more than 60 seconds, scanning every map in
 * BllMonitorUtil.clientMapList every 3 seconds. Each eviction lowers clientCount, and the loop
 * ends once that count is no longer positive.
 */
package com.zk.bll.util;

import com.zk.bll.bean.MonitorClientAbstract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
* @ClassName: CheckClientHeartbeatRunnable
*/
public class CheckClientHeartbeatRunnable implements Runnable{
	private Logger logger = Logger.getLogger(CheckClientHeartbeatRunnable.class);
	@Override
	public void run() {
		try {
			do {
				for(Map<String, ? extends MonitorClientAbstract> clientMap:BllMonitorUtil.clientMapList){
					// Ids are gathered first and removed after the values() pass, because removing
					// while iterating the view would break it.
					List<String> removeClientList = new ArrayList<String>();
					for(MonitorClientAbstract client:clientMap.values()){
						long curr = System.currentTimeMillis();
						if (curr - client.getLastAccessedTime() > 60*1000) {
							removeClientList.add(client.getId());
						}
					}
					for(String clientId:removeClientList){
						clientMap.remove(clientId);
						BllMonitorUtil.clientCount--;
					}
				}
				Thread.sleep(3000);
			} while (BllMonitorUtil.clientCount>0);
		} catch (Exception e) {
			logger.error("exception", e);
		}
	}
}
