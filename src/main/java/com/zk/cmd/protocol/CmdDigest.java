package com.zk.cmd.protocol;

/**
 * What the commands of an egg are for: the module that sends them and the device that takes them.
 */
public class CmdDigest {

	protected String module;
	protected String sn;
	/** whether the commands go to the device's common queue */
	protected boolean common;
	protected CmdCommType commType;
	protected Short machineType;

	public CmdDigest(String module, String sn, boolean common, CmdCommType commType, Short machineType) {
		this.module = module;
		this.sn = sn;
		this.common = common;
		this.commType = commType;
		this.machineType = machineType;
	}

	public String getModule() {
		return module;
	}

	public String getSn() {
		return sn;
	}

	public boolean isCommon() {
		return common;
	}
}
