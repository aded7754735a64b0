/*
 * Request handler for access devices: a prototype DeviceAction bound to AccDevice, with its two
 * command services set through a setter.
 */
package com.zk.acc;

import com.zk.bll.biz.IDevCmdBiz;
import com.zk.bll.biz.IDevOpBiz;
import com.zk.bll.biz.IDeviceBiz;
import com.zk.bll.web.DeviceAction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

/**
 * Prototype scope gives every getBean call a fresh action, so per-request objects set on it are
 * not shared.
 */
@Controller
@Scope("prototype")
public class AccDeviceAction extends DeviceAction<AccDevice, IDeviceBiz<AccDevice>> {
	@Autowired
	public void setDevBizs(IDevOpBiz<AccDevice> devOpBiz, IDevCmdBiz devCmdBiz) {
		this.devOpBiz = devOpBiz;
		this.devCmdBiz = devCmdBiz;
	}
}
