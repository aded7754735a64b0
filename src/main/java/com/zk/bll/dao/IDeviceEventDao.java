/*
 * Typed DAO contract for DeviceEvent entities, where all operations come from IBaseDao.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.DeviceEvent;
import com.zk.common.dao.generic.IBaseDao;

public interface IDeviceEventDao<T extends DeviceEvent> extends IBaseDao<T> {}
