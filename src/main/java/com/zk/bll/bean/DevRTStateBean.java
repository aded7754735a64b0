package com.zk.bll.bean;

/**
 * Real-time state of a device, as stored in DEV_RTMONITOR_STATE_&lt;sn&gt;; offline until set.
 */
public class DevRTStateBean {

	/** 1 online, 0 offline */
	private int connect;

	/** door sensor states, one digit a door */
	private String doorState;

	/** alarm states, one digit a door */
	private String alarm;

	public int getConnect() {
		return connect;
	}

	public void setConnect(int connect) {
		this.connect = connect;
	}

	public String getDoorState() {
		return doorState;
	}

	public void setDoorState(String doorState) {
		this.doorState = doorState;
	}

	public String getAlarm() {
		return alarm;
	}

	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}
}
