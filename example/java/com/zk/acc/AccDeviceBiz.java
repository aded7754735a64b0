/*
 * Spring service that applies the generic device logic to AccDevice entities.
 */
package com.zk.acc;

import com.zk.bll.biz.impl.DeviceBiz;
import com.zk.bll.dao.IDeviceDao;

import org.springframework.stereotype.Service;

@Service
public class AccDeviceBiz extends DeviceBiz<AccDevice, IDeviceDao<AccDevice>> {}
