/*
 * Person service of the access module over AccPerson; Spring sets the device command and device
 * option services on it through the setter below.
 */
package com.zk.acc;

import com.zk.bll.biz.IDevCmdBiz;
import com.zk.bll.biz.IDeviceOptionBiz;
import com.zk.bll.biz.impl.PersonBiz;
import com.zk.bll.dao.IPersonDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccPersonBiz extends PersonBiz<AccPerson, IPersonDao<AccPerson>> {
	@Autowired
	public void setDevBizs(IDevCmdBiz devCmdBiz, IDeviceOptionBiz deviceOptionBiz) {
		this.devCmdBiz = devCmdBiz;
		this.deviceOptionBiz = deviceOptionBiz;
	}
}
