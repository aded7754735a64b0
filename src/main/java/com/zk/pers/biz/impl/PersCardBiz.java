/*
 * Card business base with one extra query, which finds cards through the pin of the person each
 * card belongs to.
 */
package com.zk.pers.biz.impl;

import com.zk.common.biz.generic.BaseBiz;
import com.zk.common.dao.generic.IBaseDao;
import com.zk.pers.biz.IPersCardBiz;
import com.zk.pers.entity.PersCard;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PersCardBiz extends BaseBiz<PersCard, IBaseDao<PersCard>> implements IPersCardBiz {

	@Override
	public List<PersCard> getCardsByPins(Collection<String> pins) {
		// The pins collection binds as a parameter list to the in mark, which find numbers ?1; a
		// card matches when its person's pin is among them.
		return dao.find("from PersCard c where c.person.pin in (?)", pins);
	}
}
