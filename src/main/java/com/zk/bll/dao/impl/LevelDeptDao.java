/*
 * Spring repository bean that binds LevelDept entities to the generic BaseDao implementation and
 * adds nothing.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.ILevelDeptDao;
import com.zk.bll.entity.LevelDept;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class LevelDeptDao<T extends LevelDept<?>> extends BaseDao<T> implements ILevelDeptDao<T> {}
