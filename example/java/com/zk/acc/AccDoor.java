/*
 * Serializable door entity holding an id and its owning device.
 */
package com.zk.acc;

import java.io.Serializable;

/** 门 */
public class AccDoor implements Serializable {
	private Integer id;
	private AccDevice device;
}
