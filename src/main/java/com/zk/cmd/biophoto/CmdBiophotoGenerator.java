/*
 * Builds one egg with a DELETE biophoto line for each pin; an empty collection gives an egg
 * without commands.
 */
package com.zk.cmd.biophoto;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Collection;

public class CmdBiophotoGenerator {

	public CmdEgg delAllBiophotosByPins(CmdDigest cmdDigest, Collection<String> pins) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		for (String pin : pins) {
			cmdEgg.addData("DELETE", "biophoto", "Pin", pin);
		}
		return cmdEgg;
	}
}
