/*
 * Builds one egg of "DATA DELETE user Pin=…" lines, one per pin in order; no pins give an empty
 * egg.
 */
package com.zk.cmd.user;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Collection;

public class CmdUserGenerator {

	public CmdEgg delUsers(CmdDigest cmdDigest, Collection<String> pins) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		for (String pin : pins) {
			cmdEgg.addData("DELETE", "user", "Pin", pin);
		}
		return cmdEgg;
	}
}
