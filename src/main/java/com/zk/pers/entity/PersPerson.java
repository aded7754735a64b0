/*
 * A person as a serializable bean, holding identity (id, pin), name parts, passwords, status and
 * type codes, id card number, creation and change times, and department. Only id, pin, name and
 * lastName have getters; the other fields are only written here.
 */
package com.zk.pers.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 人员
 */
public class PersPerson implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The person's number; PersCardBiz finds cards through it, and device commands such as user
	 * deletes are keyed by a pin.
	 */
	private String pin;
	private String name;
	private String lastName;
	private String personPwd;
	/** 姓名拼音: full spelling, then the first letters */
	private String namePell;
	private Short status;
	private Short personType;
	private Short exceptionFlag;
	private String selfPwd;
	private String idCard;
	private Date createTime;
	private Date changeTime;
	/**
	 * The department this person belongs to, held as an object reference rather than an id.
	 */
	private PersDepartment dept;

	public Integer getId() {
		return id;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPersonPwd(String personPwd) {
		this.personPwd = personPwd;
	}

	public void setNamePell(String namePell) {
		this.namePell = namePell;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public void setPersonType(Short personType) {
		this.personType = personType;
	}

	public void setExceptionFlag(Short exceptionFlag) {
		this.exceptionFlag = exceptionFlag;
	}

	public void setSelfPwd(String selfPwd) {
		this.selfPwd = selfPwd;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	public void setDept(PersDepartment dept) {
		this.dept = dept;
	}
}
