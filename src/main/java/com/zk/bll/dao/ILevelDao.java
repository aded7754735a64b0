/*
 * DAO contract for Level entities that adds a listing narrowed by a permission filter.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.Level;
import com.zk.common.dao.generic.IBaseDao;

import java.util.List;

public interface ILevelDao<T extends Level<?>> extends IBaseDao<T> {
	public List<T> getFilterLevelByUser();
}
