/*
 * Turns cards into one command egg: each card adds a line "DATA UPDATE mulcarduser
 * Pin=…<TAB>CardNo=…", in the collection's order.
 */
package com.zk.cmd.card;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Collection;

public class CmdCardGenerator {

	public CmdEgg setCards(CmdDigest cmdDigest, Collection<CmdCard> cards) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		for (CmdCard card : cards) {
			cmdEgg.addData("UPDATE", "mulcarduser", "Pin", card.pin, "CardNo", card.cardNo);
		}
		return cmdEgg;
	}
}
