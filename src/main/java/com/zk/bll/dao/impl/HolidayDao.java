/*
 * Implements both Holiday lookups with Hibernate Criteria, and both exclude the holiday whose id
 * is given rather than selecting it.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IHolidayDao;
import com.zk.bll.entity.Holiday;
import com.zk.common.dao.generic.BaseDao;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class HolidayDao<T extends Holiday>  extends BaseDao<T>  implements IHolidayDao<T>{

	/**
	 * Returns every holiday except the one with this id; for example, id 3 among ids 1 to 4 yields
	 * 1, 2 and 4.
	 */
	public List<?> getHolidayById(Integer id) {
		Criteria criteria = this.createCriteria();
		criteria.add(Restrictions.not(Restrictions.idEq(id)));
		return criteria.list();

	}

	public List<?> getHolidayByIdAndLoop(Integer id) {
		Criteria criteria = this.createCriteria();
		criteria.add(Restrictions.not(Restrictions.idEq(id)));
		// Further keeps only the remaining holidays whose isLoopByYear is true.
		criteria.add(Restrictions.eq("isLoopByYear", true));
		return criteria.list();
	}
}
