/*
 * Looks up pers-package records by filling named HQL templates from SQLUtil with the given pin or
 * card number through String.format and running them through BaseDao.find. Although the class is
 * typed on Person, the results are PersPerson, PersCard or PersBioTemplate entities, or raw rows,
 * depending on each template.
 */
package com.zk.bll.dao.impl;

import com.zk.bll.dao.IPersonDao;
import com.zk.bll.entity.Person;
import com.zk.common.dao.generic.BaseDao;
import com.zk.common.util.SQLUtil;
import com.zk.pers.entity.PersBioTemplate;
import com.zk.pers.entity.PersCard;
import com.zk.pers.entity.PersPerson;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PersonDao<T extends Person> extends BaseDao<T> implements IPersonDao<T>{

	@Override
	public List<PersPerson> getPersPersonByPin(String pin) {
		return this.find(String.format(SQLUtil.getHQL("bll.personDao.getPersPersonByPin"),pin));
	}

	@Override
	public List<PersCard> getMainCardByCardNo(String cardNoStr) {
		return this.find(String.format(SQLUtil.getHQL("bll.personDao.getMainCardByCardNo"),cardNoStr));
	}
	
	@Override
	public List<PersBioTemplate> getPersBioTemplateByPin(String pin) {
		return this.find(String.format(SQLUtil.getHQL("bll.personDao.getPersBioTemplateByPin"),pin));
	}
	
	@Override
	public List<Object[]> getCardPinByCardNo(String cardNo) {
        // Returns Object[] rows, so this template selects several values per row rather than one
        // entity.
        return this.find(String.format(SQLUtil.getHQL("bll.personDao.getCardPinByCardNo"),cardNo)); 	
	}
}
