/*
 * Hibernate DAO for PersBioTemplate; all its behavior comes from the generic base.
 */
package com.zk.pers.dao;

import com.zk.common.dao.generic.BaseDao;
import com.zk.pers.entity.PersBioTemplate;

import org.springframework.stereotype.Repository;

@Repository
public class PersBioTemplateDao extends BaseDao<PersBioTemplate> {}
