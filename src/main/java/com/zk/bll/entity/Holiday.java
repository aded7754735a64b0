/*
 * Base holiday entity holding an id and a yearly-repeat flag for subclasses.
 */
package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 节假日
 */
public abstract class Holiday implements Serializable {

	protected static final long serialVersionUID = 1L;

	protected Integer id;

	/** 是否按年循环 */
	protected Boolean isLoopByYear;
}
