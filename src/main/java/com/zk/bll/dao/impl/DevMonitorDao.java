/*
 * Spring repository bean that supplies the generic BaseDao implementation for DevMonitor entities
 * and adds nothing.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IDevMonitorDao;
import com.zk.bll.entity.DevMonitor;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class DevMonitorDao<T extends DevMonitor>  extends BaseDao<T> implements IDevMonitorDao<T>{}
