/*
 * Spring repository bean that gives AuxIn entities the generic BaseDao implementation with no
 * extra queries.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IAuxInDao;
import com.zk.bll.entity.AuxIn;
import com.zk.common.dao.generic.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public class AuxInDao<T extends AuxIn<?>> extends BaseDao<T> implements IAuxInDao<T>{}
