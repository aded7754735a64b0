/*
 * Mutable operation state of a device: an action name and number that default to "DEVICE GET" and
 * 1001, and a command count that starts at zero.
 */
package com.zk.bll.entity;

public class DevOpStateBean {

	private String actionName = "DEVICE GET";
	
	private int actionNo = 1001;
	
	private int cmdCount;

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public int getActionNo() {
		return actionNo;
	}

	public void setActionNo(int actionNo) {
		this.actionNo = actionNo;
	}

	public int getCmdCount() {
		return cmdCount;
	}

	public void setCmdCount(int cmdCount) {
		this.cmdCount = cmdCount;
	}
}
