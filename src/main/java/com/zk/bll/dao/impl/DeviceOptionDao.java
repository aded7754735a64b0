/*
 * Spring repository bean that binds DeviceOption entities to the generic BaseDao implementation;
 * it defines no custom queries.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IDeviceOptionDao;
import com.zk.bll.entity.DeviceOption;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class DeviceOptionDao<T extends DeviceOption<?>> extends BaseDao<T> implements IDeviceOptionDao<T> {

}
