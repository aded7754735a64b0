/*
 * Pairs one device with its operation state bean and adds an operation type and a communication
 * status for monitoring output.
 */
package com.zk.bll.entity;

public class DevOpMonitorDataBean {

	/**
	 * 操作
	 */
	protected String opType;
	
	/**
	 * 通讯状态
	 */
	protected String commStatus;
	
	/**
	 * 设备
	 */
	protected Device device = new Device<>();
	
	/**
	 * 设备状态码
	 */
	protected DevOpStateBean devOpStateBean = new DevOpStateBean();
	
	/**
	 * 构造方法
	 */
	public DevOpMonitorDataBean(Device device, DevOpStateBean devOpStateBean) {
		// The constructor replaces both default instances made by the field initializers, so
		// passing null leaves that field null rather than a default object.
		this.device = device;
		this.devOpStateBean = devOpStateBean;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public String getCommStatus() {
		return commStatus;
	}

	public void setCommStatus(String commStatus) {
		this.commStatus = commStatus;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public DevOpStateBean getDevOpStateBean() {
		return devOpStateBean;
	}

	public void setDevOpStateBean(DevOpStateBean devOpStateBean) {
		this.devOpStateBean = devOpStateBean;
	}
	
}
