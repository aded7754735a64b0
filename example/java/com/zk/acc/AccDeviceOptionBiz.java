/*
 * Spring service that applies the generic device option logic to AccDeviceOption.
 */
package com.zk.acc;

import com.zk.bll.biz.impl.DeviceOptionBiz;

import org.springframework.stereotype.Service;

@Service
public class AccDeviceOptionBiz extends DeviceOptionBiz<AccDeviceOption> {}
