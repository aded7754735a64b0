/*
 * Typed DAO contract for DeviceOption entities that relies entirely on IBaseDao operations.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.DeviceOption;
import com.zk.common.dao.generic.IBaseDao;

public interface IDeviceOptionDao<T extends DeviceOption<?>> extends IBaseDao<T> {}
