/*
 * Runs Device queries built from named HQL or SQL templates fetched through SQLUtil, filled with
 * String.format and executed through the inherited BaseDao helpers. Entity names come from the
 * class GenericUtil.ClassObject derives from this DAO's runtime class. Permission clauses from
 * AuthPermUtil are appended after the filled template, so each such template must end where
 * further conditions can follow.
 */
package com.zk.bll.dao.impl;

import com.zk.auth.util.AuthPermUtil;
import com.zk.bll.dao.IDeviceDao;
import com.zk.bll.entity.Device;
import com.zk.bll.util.GenericUtil;
import com.zk.common.dao.generic.BaseDao;
import com.zk.common.util.SQLUtil;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.springframework.stereotype.Repository;

@Repository
public class DeviceDao<T extends Device<?,?,?>> extends BaseDao<T> implements IDeviceDao<T>{	
	
	/**
	 * Appends the permission filter only when isCtrl is true; otherwise every device the template
	 * matches for sn is returned.
	 */
	public List<T> getDevInfoBySnsAndAuth(String sn, boolean isCtrl) {
		StringBuffer hql = new StringBuffer(
				String.format(SQLUtil.getHQL("bll.rtMonitorBiz.getDevInfoBySn"), 
						GenericUtil.ClassObject(getClass()).getSimpleName(), sn));
		if(isCtrl)hql.append(AuthPermUtil.getFilterHqlByUser(GenericUtil.ClassObject(getClass()),null));
		return findEntity(hql.toString());
	}

	public List<?> getSnByDoorId(Object doorId) {
		return findBySQL(String.format(SQLUtil.getSQL("acc.dataUtil.getSnByDoorId"), doorId));
	}

	@Override
	public List<?> getDeviceTreeData(String connectHql,
			String readerDeviceTreeFields) {
		
		String hql = String.format(SQLUtil.getHQL("bll.deviceDao.getDeviceTreeData"),
				readerDeviceTreeFields,GenericUtil.ClassObject(getClass()).getSimpleName(),connectHql);
				
		hql+=AuthPermUtil.getFilterHqlByUser(Device.class, "e");
		// Sorts by the same field string the caller passed in, placed under alias e, so that value
		// must be a property path that is valid after "e.".
		hql+= "  order by e." + readerDeviceTreeFields;
		return find(hql);
	}
	
	@Override
	public long getDeviceCount() {
		Criteria criteria = this.createCriteria();
		// A rowCount projection makes uniqueResult return a single count, which is cast to Long
		// and unboxed to long.
		criteria.setProjection(Projections.rowCount());
		return (Long)criteria.uniqueResult();
	}

}
