package com.zk.bll.biz;

import com.zk.bll.entity.Device;

import org.codehaus.jettison.json.JSONObject;

public interface IDevOpBiz<T extends Device<?, ?, ?>> {
	/** the results of the commands cmdIds (comma-joined), keyed by command id, each {sn, result} */
	public JSONObject getCmdRet(String cmdIds, int timeout);
}
