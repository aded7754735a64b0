package com.zk.pers.innerinvoke;

import com.zk.pers.entity.PersDepartment;

/**
 * What another module does when departments are saved or deleted.
 */
public abstract class PersDepartmentInnerInvokeAbstract {

	public abstract void saveAndEditDept(PersDepartment persDepartment);

	public abstract void delByIds(String[] ids);
}
