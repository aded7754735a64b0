/*
 * Typed DAO contract for AuxIn entities that inherits every generic persistence operation from
 * IBaseDao.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.AuxIn;
import com.zk.common.dao.generic.IBaseDao;

public interface IAuxInDao<T extends AuxIn<?>> extends IBaseDao<T> {}
