/*
 * Generic level-department service: BaseBiz over ILevelDeptDao, implementing ILevelDeptBiz with no
 * added members.
 */
package com.zk.bll.biz.impl;

import com.zk.bll.biz.ILevelDeptBiz;
import com.zk.bll.dao.ILevelDeptDao;
import com.zk.bll.entity.LevelDept;
import com.zk.common.biz.generic.BaseBiz;

public class LevelDeptBiz<T extends LevelDept<?>> extends BaseBiz<T, ILevelDeptDao<T>> implements ILevelDeptBiz<T> {}
