/*
 * DAO contract bound to Person entities whose extra queries return pers-package records: people
 * and bio templates by pin, cards by card number, and raw card and pin rows.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.Person;
import com.zk.common.dao.generic.IBaseDao;
import com.zk.pers.entity.PersBioTemplate;
import com.zk.pers.entity.PersCard;
import com.zk.pers.entity.PersPerson;

import java.util.List;

public interface IPersonDao<T extends Person> extends IBaseDao<T> {
	public List<PersPerson> getPersPersonByPin(String pin);
	public List<PersCard> getMainCardByCardNo(String cardNoStr);
	public List<PersBioTemplate> getPersBioTemplateByPin(String pin);
	public List<Object[]> getCardPinByCardNo(String cardNo);
}
