package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 设备; the three type parameters are bound by the product module, and this layer calls none of
 * their members.
 */
public class Device<O, V, A> implements Serializable {

	protected static final long serialVersionUID = 1L;

	protected Integer id;

	/** 序列号 */
	protected String sn;

	/** 设备名称 */
	protected String alias;

	protected String ipAddress;

	/** 通讯方式, a CmdCommType value */
	protected Short commType;

	protected Short machineType;

	protected Boolean enabled;

	public Integer getId() {
		return id;
	}

	public String getSn() {
		return sn;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Short getCommType() {
		return commType;
	}

	public Short getMachineType() {
		return machineType;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
