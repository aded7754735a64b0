/*
 * Base event record entity holding an id, an event time, a person pin and an event number.
 */
package com.zk.bll.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 事件记录
 */
public abstract class Transaction implements Serializable {

	protected static final long serialVersionUID = 1L;

	protected Integer id;

	protected Date eventTime;

	protected String pin;

	protected Short eventNo;
}
