/*
 * Spring repository bean that binds TimeSeg entities to the generic BaseDao implementation.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.ITimeSegDao;
import com.zk.bll.entity.TimeSeg;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class TimeSegDao<T extends TimeSeg>  extends BaseDao<T> implements ITimeSegDao<T> {}
