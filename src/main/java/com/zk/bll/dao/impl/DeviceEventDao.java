/*
 * Spring repository bean that supplies the generic BaseDao implementation for DeviceEvent entities
 * and adds nothing.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IDeviceEventDao;
import com.zk.bll.entity.DeviceEvent;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class DeviceEventDao<T extends DeviceEvent>  extends BaseDao<T> implements IDeviceEventDao<T> {}
