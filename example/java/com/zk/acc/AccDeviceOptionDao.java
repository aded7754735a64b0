/*
 * Repository that applies the generic device option data access to AccDeviceOption.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.DeviceOptionDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccDeviceOptionDao extends DeviceOptionDao<AccDeviceOption> {}
