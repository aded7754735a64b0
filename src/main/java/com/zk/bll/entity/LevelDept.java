/*
 * Abstract serializable link between a permission level and a department. It holds the level
 * object itself, typed by the parameter, but only the department's integer id.
 */
package com.zk.bll.entity;

import java.io.Serializable;

/**
 * 权限等级 与部门 中间表
 */
public abstract class LevelDept<T extends Level> implements Serializable{

	protected static final long serialVersionUID = -5240453717527565700L;
	/**
	 * id
	 */
	protected Integer id;
	
	
	/**
	 * 权限等级
	 */
	protected T level;
	
	/**
	 * 部门
	 */
	protected Integer deptId;

	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public T getLevel() {
		return level;
	}

	public void setLevel(T level) {
		this.level = level;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}
	
}
