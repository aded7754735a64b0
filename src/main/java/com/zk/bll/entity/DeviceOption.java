package com.zk.bll.entity;

import java.io.Serializable;

/**
 * Declares no members; the product module binds T and gives the fields.
 */
public abstract class DeviceOption<T> implements Serializable {

	protected static final long serialVersionUID = 1L;
}
