/*
 * Lists Level entities through an HQL string narrowed by the AuthPermUtil filter for alias l.
 */
package com.zk.bll.dao.impl;

import com.zk.auth.util.AuthPermUtil;
import com.zk.bll.dao.ILevelDao;
import com.zk.bll.entity.Level;
import com.zk.common.dao.generic.BaseDao;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class LevelDao<T extends Level<?>> extends BaseDao<T> implements ILevelDao<T> {
	
	@Override
	public List<T> getFilterLevelByUser() {
		// The "where 1=1" gives the appended filter clause a where to join, and the query stays
		// valid even when the filter adds nothing.
		return  this.find("from "+entityClass.getSimpleName() + " l where 1=1"
				+ AuthPermUtil.getFilterHqlByUser(entityClass,"l"));
	}

}
