/*
 * Department hook that removes level-to-department links when departments are deleted; saving or
 * editing a department does nothing here.
 */
package com.zk.bll.innerinvoke;

import com.zk.bll.biz.ILevelDeptBiz;
import com.zk.bll.entity.LevelDept;
import com.zk.pers.entity.PersDepartment;
import com.zk.pers.innerinvoke.PersDepartmentInnerInvokeAbstract;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class LevelDeptInnerInvoke extends PersDepartmentInnerInvokeAbstract{
	
	
	/**
	 * 权限等级部门 业务层
	 */
	protected ILevelDeptBiz levelDeptBiz;

	
	@Override
	public void saveAndEditDept(PersDepartment persDepartment) {
		
		
		
	}

	
	@Override
	public void delByIds(String[] ids) {
		// Each id is parsed with Integer.valueOf, so a non-numeric id throws before anything is
		// deleted, and repeated ids collapse into one set entry.
		Set<Integer> idSet = new HashSet<Integer>();
		for(String id:ids){
			idSet.add(Integer.valueOf(id));
		}
		// With no levelDeptBiz set, the ids are only parsed and nothing is looked up or deleted.
		if(levelDeptBiz!=null){
			List<LevelDept> levelDepts = levelDeptBiz.findIn("deptId", idSet);
			levelDeptBiz.delete(levelDepts);
		}
		
	}

	
}
