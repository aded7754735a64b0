/*
 * Wraps device commands in JSON for the CmdRouter and answers the command ids it returns. setTime
 * builds a digest from the device's sn, comm type and machine type, adds a single SET OPTIONS line
 * and then sends it like any other egg.
 */
package com.zk.bll.biz.impl;

import com.zk.bll.biz.IDevCmdBiz;
import com.zk.bll.entity.Device;
import com.zk.bll.resources.CmdRouter;
import com.zk.cmd.protocol.CmdCommType;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Calendar;
import java.util.Date;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sends device commands through the device communication server.
 */
@Service
public class DevCmdBiz implements IDevCmdBiz {

	@Autowired
	private CmdRouter cmdRouter;

	@Override
	public String setTime(String module, Device<?, ?, ?> dev, Date date) {
		CmdEgg cmdEgg = new CmdEgg(new CmdDigest(module, dev.getSn(), false,
				CmdCommType.getCommTypeByValue(dev.getCommType()), dev.getMachineType()));
		cmdEgg.addCmd("SET OPTIONS DateTime=" + encodeTime(date));
		return sendDevCmd(cmdEgg);
	}

	/**
	 * The time as devices count it: seconds of a calendar of 31-day months from 2000.
	 */
	static long encodeTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// MONTH is zero-based and DAY_OF_MONTH one-based, hence the minus one: 2001-02-03 gives
		// (1*12+1)*31+3-1 = 405 days, and 2000-01-01 gives 0.
		long days = ((cal.get(Calendar.YEAR) - 2000) * 12L + cal.get(Calendar.MONTH)) * 31 + cal.get(Calendar.DAY_OF_MONTH) - 1;
		// 04:05:06 on that day gives ((405*24+4)*60+5)*60+6 = 35006706. All fields are read in the
		// JVM's default time zone.
		return ((days * 24 + cal.get(Calendar.HOUR_OF_DAY)) * 60 + cal.get(Calendar.MINUTE)) * 60 + cal.get(Calendar.SECOND);
	}

	/**
	 * Answers null, sending nothing, for an egg without commands.
	 */
	@Override
	public String sendDevCmd(CmdEgg cmdEgg) {
		// Returning here keeps an egg without commands from reaching the router.
		if (cmdEgg.getCmdList().isEmpty()) {
			return null;
		}
		try {
			JSONObject cmdJson = new JSONObject();
			cmdJson.put("sn", cmdEgg.getCmdDigest().getSn());
			cmdJson.put("module", cmdEgg.getCmdDigest().getModule());
			cmdJson.put("common", cmdEgg.getCmdDigest().isCommon());
			cmdJson.put("cmdList", new JSONArray(cmdEgg.getCmdList()));
			return cmdRouter.setCmdList(cmdJson);
		} catch (JSONException e) {
			// JSONException is checked, so it is rethrown unchecked to keep it out of the
			// interface signature.
			throw new RuntimeException(e);
		}
	}
}
