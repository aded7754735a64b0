/*
 * Business interface for level-department links that adds nothing to the generic base operations.
 */
package com.zk.bll.biz;

import com.zk.bll.entity.LevelDept;
import com.zk.common.biz.generic.IBaseBiz;

public interface ILevelDeptBiz<T extends LevelDept<?>> extends IBaseBiz<T> {}
