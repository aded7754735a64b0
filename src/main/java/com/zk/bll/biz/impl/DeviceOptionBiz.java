/*
 * Generic device option service over IDeviceOptionDao, adding nothing to BaseBiz beyond the marker
 * interface.
 */
package com.zk.bll.biz.impl;

import com.zk.bll.biz.IDeviceOptionBiz;
import com.zk.bll.dao.IDeviceOptionDao;
import com.zk.bll.entity.DeviceOption;
import com.zk.common.biz.generic.BaseBiz;

public class DeviceOptionBiz<T extends DeviceOption<?>> extends BaseBiz<T, IDeviceOptionDao<T>> implements IDeviceOptionBiz {}
