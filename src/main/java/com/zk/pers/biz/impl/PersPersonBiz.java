/*
 * Generic business base bound to PersPerson; Spring injects a dao of type IBaseDao<PersPerson>,
 * which PersPersonDao satisfies.
 */
package com.zk.pers.biz.impl;

import com.zk.common.biz.generic.BaseBiz;
import com.zk.common.dao.generic.IBaseDao;
import com.zk.pers.biz.IPersPersonBiz;
import com.zk.pers.entity.PersPerson;

import org.springframework.stereotype.Service;

@Service
public class PersPersonBiz extends BaseBiz<PersPerson, IBaseDao<PersPerson>> implements IPersPersonBiz {}
