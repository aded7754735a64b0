/*
 * Page-facing view of one device's monitoring state: its name, serial number, area name, operation
 * state, current state, command count and last error. Every field is a string, so values are shown
 * exactly as they were set. Each field has a plain getter and setter with no conversion or
 * validation.
 */
package com.zk.bll.entity;

/**
 * 设备监控实体类，设备监控的数据经封装后在页面显示
 */
public class DevMonitor {
	
	/**
	 * 设备名称
	 */
	protected String devName;
	
	/**
	 * 序列号
	 */
	protected  String devSn;
	
	/**
	 * 区域名
	 */
	protected  String areaName;
	
	/**
	 * 操作状态
	 */
	protected  String opState;
	
	/**
	 * 当前状态
	 */
	protected  String curState;
	
	/**
	 * 命令数
	 */
	protected String cmdCount;

	/**
	 * 错误信息
	 */
	protected String lastError;

	public String getLastError() {
		return lastError;
	}

	public void setLastError(String lastError) {
		this.lastError = lastError;
	}
	
	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getDevSn() {
		return devSn;
	}

	public void setDevSn(String devSn) {
		this.devSn = devSn;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getOpState() {
		return opState;
	}

	public void setOpState(String opState) {
		this.opState = opState;
	}

	public String getCurState() {
		return curState;
	}

	public void setCurState(String curState) {
		this.curState = curState;
	}

	public String getCmdCount() {
		return cmdCount;
	}

	/**
	 * The count is held as text, while DevOpStateBean keeps its count as an int, so copying one
	 * into the other needs a conversion.
	 */
	public void setCmdCount(String cmdCount) {
		this.cmdCount = cmdCount;
	}

}
