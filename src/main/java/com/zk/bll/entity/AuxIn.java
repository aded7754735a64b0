/*
 * Abstract serializable record for one auxiliary input of a device, holding an id, its input
 * number, a printer number, a name, a remark and the owning device. Every field is read and
 * written through a plain getter and setter with no checks. The type parameter ties each input to
 * a concrete Device subclass.
 */
package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 辅助输入
 */
public abstract class AuxIn<T extends Device<?,?,?>> implements Serializable {
	
	protected static final long serialVersionUID = 1L;
	
	protected Integer id;
	
	/**
	 * 辅助输入编号
	 */
	protected Short auxNo;
	
	/**
	 * 打印编号
	 */
	protected String printerNumber;
	
	/**
	 * 辅助输入名称
	 */
	protected String name;
	
	/**
	 * 备注信息
	 */
	protected String remark;

	
	/**
	 * 设备
	 */
	protected T device;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Short getAuxNo() {
		return auxNo;
	}

	public void setAuxNo(Short auxNo) {
		this.auxNo = auxNo;
	}

	public String getPrinterNumber() {
		return printerNumber;
	}

	public void setPrinterNumber(String printerNumber) {
		this.printerNumber = printerNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public T getDevice() {
		return device;
	}

	/**
	 * No check is made here, so passing null simply clears the link to the device.
	 */
	public void setDevice(T device) {
		this.device = device;
	}
	
}
