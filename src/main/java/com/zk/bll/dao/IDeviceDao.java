/*
 * DAO contract for Device entities that adds four queries: a serial-number lookup with optional
 * permission filtering, a door-to-serial query, a tree data query and a row count.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.Device;
import com.zk.common.dao.generic.IBaseDao;

import java.util.List;

public interface IDeviceDao<T extends Device<?,?,?>> extends IBaseDao<T> {
	public List<T> getDevInfoBySnsAndAuth(String sn, boolean isCtrl) ;
	public List<?> getSnByDoorId(Object doorId);
	public List<?> getDeviceTreeData(String connectHql, String readerDeviceTreeFields) ;
	public long getDeviceCount();
}
