/*
 * Generic business base bound to PersBioTemplate; Spring injects a dao of type
 * IBaseDao<PersBioTemplate>, which PersBioTemplateDao satisfies.
 */
package com.zk.pers.biz.impl;

import com.zk.common.biz.generic.BaseBiz;
import com.zk.common.dao.generic.IBaseDao;
import com.zk.pers.biz.IPersBioTemplateBiz;
import com.zk.pers.entity.PersBioTemplate;

import org.springframework.stereotype.Service;

@Service
public class PersBioTemplateBiz extends BaseBiz<PersBioTemplate, IBaseDao<PersBioTemplate>> implements IPersBioTemplateBiz {}
