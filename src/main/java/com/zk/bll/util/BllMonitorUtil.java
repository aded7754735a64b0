/*
 * Loads per-device operate and real-time monitor state from Redis into beans, maps event numbers
 * to log levels, and holds the shared client map list and counter that
 * CheckClientHeartbeatRunnable scans. updateClientState stamps a client's access time and keeps
 * one heartbeat thread running. That thread exits once clientCount is no longer positive, so the
 * next updateClientState call starts a fresh one.
 */
package com.zk.bll.util;

import com.zk.bll.bean.DevRTStateBean;
import com.zk.bll.bean.MonitorClientAbstract;
import com.zk.bll.entity.DevOpStateBean;
import com.zk.bll.entity.DeviceEvent;
import com.zk.common.util.ClassUtil;
import com.zk.common.util.Redis;
import com.zk.common.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONObject;

/**
 * @ClassName: BllMonitorUtil
 * @Description: 监控共通
 * 
 */
public class BllMonitorUtil {
	public static Redis redis = Redis.getInstance();
	/**
	 * A terminated Thread cannot be started again, so updateClientState swaps this field for a new
	 * instance when needed.
	 */
	private static Thread heartbeatThread= new Thread(new CheckClientHeartbeatRunnable(),"CheckClientHeartbeatRunnable");
	/**
	 * Each map is scanned by the heartbeat thread, and entries older than 60 seconds are removed
	 * from it.
	 */
	public static List<Map<String, ? extends MonitorClientAbstract>> clientMapList  = new ArrayList<Map<String, ? extends MonitorClientAbstract>>();
	/**
	 * The heartbeat loop keeps running only while this stays above zero, and every eviction lowers
	 * it by one.
	 */
	public static int clientCount = 0;
    /*************************************************/
	/* 设备操作状态Bean */
	/*************************************************/
	public static DevOpStateBean getDevOpStateBeanBySn(String sn){
		DevOpStateBean devOpStateBean = new DevOpStateBean();
		// If the key is missing, the method returns a bean holding only its default values rather
		// than null.
		JSONObject stateJson = redis.getJson("DEV_OPERATE_STATE_" + sn);
		if(Validator.isNotNull(stateJson)){
			ClassUtil.objectToBean(devOpStateBean, stateJson,null);
		}
		return devOpStateBean;
	}
	/*************************************************/
	/* 设备RT状态Bean */
	/*************************************************/
	public static DevRTStateBean getDevRTStateBeanBySn(String sn){
		DevRTStateBean devRTStateBean = new DevRTStateBean();
		JSONObject stateJson = redis.getJson("DEV_RTMONITOR_STATE_" + sn);
		if(Validator.isNotNull(stateJson)){
			ClassUtil.objectToBean(devRTStateBean, stateJson,null);
		}
		return devRTStateBean;
	}
    /*************************************************/
	/* 根据网络实时采集数据项id获取事务日志等级 */
	/*************************************************/
	public static short getEventLevel(DeviceEvent devEvent,int eventNo){
		short level = 0;
		// A known event's own level wins, and eventNo is only used when devEvent is null.
		if(devEvent!=null){
			 level = devEvent.getEventLevel();
		}else{
			// Example: 25 gives 1 and 550 gives 1, while 28, 150 and 750 give 2; 5 and 300 fall
			// through to 0.
			if((eventNo>=20&&eventNo<100&&eventNo!=28)||(eventNo>=500&&eventNo<700)){
				level = 1;
			}else if((eventNo>=100&&eventNo<200)||eventNo==28||eventNo>=700){
				level = 2;
			}
		}
		return level;
	}
    /*************************************************/
    /* 更新客户端最后访问时间 */
    /*************************************************/
	public synchronized static void updateClientState(MonitorClientAbstract client){
		client.setLastAccessedTime(System.currentTimeMillis());
		try {
			// Being synchronized, only one caller at a time can create or start the thread.
			if(!heartbeatThread.isAlive()){
				if (heartbeatThread.getState() == Thread.State.TERMINATED) {
					heartbeatThread = new Thread(new CheckClientHeartbeatRunnable(),"CheckClientHeartbeatRunnable");
				}
				heartbeatThread.start();
			}
		} catch (Exception e) {
			// If start throws, for example because another path already started this instance, a
			// new thread replaces it.
			heartbeatThread = new Thread(new CheckClientHeartbeatRunnable(),"CheckClientHeartbeatRunnable");
			heartbeatThread.start();
		}
	}
}
