/*
 * Typed DAO contract for TimeSeg entities with only the generic IBaseDao operations.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.TimeSeg;
import com.zk.common.dao.generic.IBaseDao;

public interface ITimeSegDao<T extends TimeSeg> extends IBaseDao<T> {}
