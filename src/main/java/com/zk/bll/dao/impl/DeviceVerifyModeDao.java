/*
 * Spring repository bean that binds DeviceVerifyMode entities to the generic BaseDao
 * implementation without adding any custom queries.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IDeviceVerifyModeDao;
import com.zk.bll.entity.DeviceVerifyMode;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class DeviceVerifyModeDao<T extends DeviceVerifyMode<?>> extends BaseDao<T> implements IDeviceVerifyModeDao<T> { }
