/*
 * Typed DAO contract for DevMonitor entities with only the generic IBaseDao operations.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.DevMonitor;
import com.zk.common.dao.generic.IBaseDao;

public interface IDevMonitorDao<T extends DevMonitor>  extends IBaseDao<T>{}
