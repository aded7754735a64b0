/*
 * A person's card as a serializable bean, holding the card number, state and type codes, issue
 * time and owning person.
 */
package com.zk.pers.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 人员卡
 */
public class PersCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The owning person; PersCardBiz.getCardsByPins matches cards on this person's pin.
	 */
	private PersPerson person;
	private String cardNo;
	/** 0：未启用 1:正常 */
	private Short cardState;
	/** 0：普通卡 1：胁迫卡 2 : 巡更卡 3 : 超级卡 */
	private Short cardType;
	/**
	 * Only written through setIssueTime here; this class has no getter for it.
	 */
	private Date issueTime;

	public PersPerson getPerson() {
		return person;
	}

	public void setPerson(PersPerson person) {
		this.person = person;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Short getCardState() {
		return cardState;
	}

	public void setCardState(Short cardState) {
		this.cardState = cardState;
	}

	public Short getCardType() {
		return cardType;
	}

	public void setCardType(Short cardType) {
		this.cardType = cardType;
	}

	public void setIssueTime(Date issueTime) {
		this.issueTime = issueTime;
	}
}
