package com.zk.bll.bean;

import com.zk.bll.biz.IDeviceOptionBiz;
import com.zk.cmd.protocol.CmdCommType;
import com.zk.cmd.protocol.CmdDigest;

/**
 * A command digest that carries the device option biz of the module that sends.
 */
public class BllCmdDigest extends CmdDigest {

	protected IDeviceOptionBiz deviceOptionBiz;

	public BllCmdDigest(String module, String sn, boolean common, CmdCommType commType, Short machineType,
			IDeviceOptionBiz deviceOptionBiz) {
		super(module, sn, common, commType, machineType);
		this.deviceOptionBiz = deviceOptionBiz;
	}
}
