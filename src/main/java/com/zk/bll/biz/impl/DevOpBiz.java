/*
 * Asks the CmdRouter for the results of earlier commands, sending their comma-joined ids and a
 * timeout as one JSON request.
 */
package com.zk.bll.biz.impl;

import com.zk.bll.biz.IDevOpBiz;
import com.zk.bll.entity.Device;
import com.zk.bll.resources.CmdRouter;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DevOpBiz<T extends Device<?, ?, ?>> implements IDevOpBiz<T> {

	@Autowired
	private CmdRouter cmdRouter;

	/**
	 * Null when the server cannot be asked.
	 */
	@Override
	public JSONObject getCmdRet(String cmdIds, int timeout) {
		try {
			return cmdRouter.getCmdResult(new JSONObject().put("cmdIds", cmdIds).put("timeout", timeout));
		} catch (JSONException e) {
			// The checked JSONException is rethrown unchecked to keep it out of the interface
			// signature.
			throw new RuntimeException(e);
		}
	}
}
