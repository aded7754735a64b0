/*
 * Repository that applies the generic device data access to AccDevice.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.DeviceDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccDeviceDao extends DeviceDao<AccDevice> {}
