/*
 * Access level entity holding an id and a name.
 */
package com.zk.acc;

import com.zk.bll.entity.Level;

/** 门禁权限组 */
public class AccLevel extends Level<Object> {
	private Integer id;
	private String name;
}
