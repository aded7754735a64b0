package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 时间段; declares no members, the product module gives the fields.
 */
public abstract class TimeSeg implements Serializable {

	protected static final long serialVersionUID = 1L;
}
