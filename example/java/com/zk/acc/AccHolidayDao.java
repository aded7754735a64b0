/*
 * Repository that applies the generic holiday data access to AccHoliday.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.HolidayDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccHolidayDao extends HolidayDao<AccHoliday> {}
