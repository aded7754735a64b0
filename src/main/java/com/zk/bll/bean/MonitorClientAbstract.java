package com.zk.bll.bean;

/**
 * A page that watches devices; dropped once silent for over a minute.
 */
public abstract class MonitorClientAbstract {

	protected String id;

	protected long lastAccessedTime;

	public String getId() {
		return id;
	}

	public long getLastAccessedTime() {
		return lastAccessedTime;
	}

	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}
}
