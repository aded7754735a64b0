/*
 * Forwards device command requests to a web service through PropertiesUtil.sendWebRequest, using
 * one relative path per method, and returns either the reply or its retValue string. Every method
 * catches and logs its exceptions and then returns null. Callers therefore see a failed request, a
 * missing field or a bad reply only as null.
 */
package com.zk.bll.resources;

import com.zk.common.util.PropertiesUtil;

import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.stereotype.Component;

@Component
public class CmdRouter {
	
	private static Logger logger = Logger.getLogger(CmdRouter.class);
	
	public String setCmdList(JSONObject cmdJson){
		String result = null;
		try {
			String url = "adms/setCmdList";
			JSONObject resp = PropertiesUtil.sendWebRequest(url, cmdJson);
			result = resp.getString("retValue");
		} catch (Exception e) {
			logger.error("exception", e);
		}
		return result;
	}
	
	public JSONObject getCmdResult(JSONObject cmdJson){
		JSONObject response = null;
		try {
			String url = "adms/getCmdResult";
			// The request wait is the command's own timeout times 1100, so a timeout of 5 gives
			// 5500; if the timeout field is absent, this throws, the error is logged and nothing
			// is sent.
			int timeout = cmdJson.getInt("timeout");
			response = PropertiesUtil.sendWebRequest(url, cmdJson, timeout*1100);
		} catch (Exception e) {
			logger.error("exception", e);
		}
		return response; 
	}
	
	public JSONObject delDevInfo(String sn){
		JSONObject response = null;
		try {
			JSONObject snJson = new JSONObject();
			// The serial number goes in as text, and String.valueOf turns a null sn into the
			// string "null".
			snJson.put("sn", String.valueOf(sn));
			String url = "adms/delDevInfo";
			response = PropertiesUtil.sendWebRequest(url, snJson);
		} catch (Exception e) {
			logger.error("exception", e);
		}
		return response; 
	}
	
	
	
	public String delRedisCmd(JSONObject snJson){
		String result = null;
		try {
			String url = "adms/delRedisCmd";
			JSONObject response = PropertiesUtil.sendWebRequest(url, snJson);
			result = response.getString("retValue");
		} catch (JSONException e) {
			logger.error("exception", e);
		}catch(Exception e){
			logger.error("exception", e);
		}
		return result;
	}
	
	public String delRedisCommonCmd(JSONObject snJson){
		String result = null;
		try {
			String url = "adms/delRedisCommonCmd";
			JSONObject response = PropertiesUtil.sendWebRequest(url, snJson);
			result = response.getString("retValue");
		} catch (Exception e) {
			logger.error("exception", e);
		}
		return result;
	}
}
