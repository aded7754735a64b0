/*
 * Repository that applies the generic level data access to AccLevel.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.LevelDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccLevelDao extends LevelDao<AccLevel> {}
