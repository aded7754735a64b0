package com.zk.bll.biz;

import com.zk.bll.entity.Device;
import com.zk.common.biz.generic.IBaseBiz;

import java.util.Map;

public interface IDeviceBiz<T extends Device<?, ?, ?>> extends IBaseBiz<T> {
	public void enableOrDisableDev(boolean enabled, Integer id);
	/** whether a device has the entity's alias */
	public boolean isExist(T entity);
	public String createFieldJsonTree(String connectHql, String field);
	/** fails when another device has the sn, alias or ipAddress of the parameters */
	public void checkDevInfo(Map<String, String> paramMap);
}
