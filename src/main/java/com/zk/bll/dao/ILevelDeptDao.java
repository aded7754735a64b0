/*
 * Typed DAO contract for LevelDept entities with only the generic IBaseDao operations.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.LevelDept;
import com.zk.common.dao.generic.IBaseDao;

public interface ILevelDeptDao<T extends LevelDept> extends IBaseDao<T>{}
