/*
 * Spring service that applies the generic level-department logic to AccLevelDept.
 */
package com.zk.acc;

import com.zk.bll.biz.impl.LevelDeptBiz;

import org.springframework.stereotype.Service;

@Service
public class AccLevelDeptBiz extends LevelDeptBiz<AccLevelDept> {}
