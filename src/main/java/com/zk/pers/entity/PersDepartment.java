/*
 * A department bean whose only state is its id, which can be set but not read here.
 */
package com.zk.pers.entity;

import java.io.Serializable;

/**
 * 部门
 */
public class PersDepartment implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	public void setId(Integer id) {
		this.id = id;
	}
}
