/*
 * Typed DAO contract for DeviceVerifyMode entities that relies entirely on IBaseDao operations.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.DeviceVerifyMode;
import com.zk.common.dao.generic.IBaseDao;

public interface IDeviceVerifyModeDao<T extends DeviceVerifyMode<?>> extends IBaseDao<T> {}
