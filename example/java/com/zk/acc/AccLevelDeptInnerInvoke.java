/*
 * Component that gives the shared LevelDeptInnerInvoke the access module's level-department
 * service through setter injection.
 */
package com.zk.acc;

import com.zk.bll.biz.ILevelDeptBiz;
import com.zk.bll.innerinvoke.LevelDeptInnerInvoke;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccLevelDeptInnerInvoke extends LevelDeptInnerInvoke {
	@Autowired
	public void setLevelDeptBiz(ILevelDeptBiz<AccLevelDept> levelDeptBiz) {
		this.levelDeptBiz = levelDeptBiz;
	}
}
