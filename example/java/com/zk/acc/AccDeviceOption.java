/*
 * Device parameter entity of the access module, bound to AccDevice.
 */
package com.zk.acc;

import com.zk.bll.entity.DeviceOption;

/** 设备参数 */
public class AccDeviceOption extends DeviceOption<AccDevice> {
	private Integer id;
}
