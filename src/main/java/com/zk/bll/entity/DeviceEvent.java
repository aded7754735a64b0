/*
 * Abstract serializable base for a device event, holding a database id, an event number, a name
 * and an event level, each exposed through an unchecked getter and setter.
 */
package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 设备事件
 */
public abstract class DeviceEvent implements Serializable{
	
	
	protected static final long serialVersionUID = 1L;
	
	protected Integer id;
	
	/**
	 * 事件编号
	 */
	protected Short eventNo;
	
	/**
	 * 事件名称
	 */
	protected String name;
	
	/**
	 * 事件级别
	 */
	protected Short eventLevel;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Short getEventNo() {
		return eventNo;
	}

	public void setEventNo(Short eventNo) {
		this.eventNo = eventNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The level and the number are boxed Shorts, so either stays null until it is set.
	 */
	public Short getEventLevel() {
		return eventLevel;
	}

	public void setEventLevel(Short eventLevel) {
		this.eventLevel = eventLevel;
	}

}
