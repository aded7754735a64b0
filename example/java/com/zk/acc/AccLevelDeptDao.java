/*
 * Repository that applies the generic level-department data access to AccLevelDept.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.LevelDeptDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccLevelDeptDao extends LevelDeptDao<AccLevelDept> {}
