/*
 * Card business operations: the generic base ones, plus a lookup of cards by their persons' pins.
 */
package com.zk.pers.biz;

import com.zk.common.biz.generic.IBaseBiz;
import com.zk.pers.entity.PersCard;

import java.util.Collection;
import java.util.List;

public interface IPersCardBiz extends IBaseBiz<PersCard> {
	public List<PersCard> getCardsByPins(Collection<String> pins);
}
