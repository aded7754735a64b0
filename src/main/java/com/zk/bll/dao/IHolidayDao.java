/*
 * DAO contract for Holiday entities that adds two queries taking a holiday id.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.Holiday;
import com.zk.common.dao.generic.IBaseDao;

import java.util.List;

public interface IHolidayDao<T extends Holiday> extends IBaseDao<T> {
	public List<?> getHolidayById(Integer id) ;
	public List<?> getHolidayByIdAndLoop(Integer id) ;
}
