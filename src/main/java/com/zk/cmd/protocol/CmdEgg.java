package com.zk.cmd.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Command lines for one device, with their digest.
 */
public class CmdEgg {

	private final CmdDigest cmdDigest;
	private final List<String> cmdList = new ArrayList<String>();

	public CmdEgg(CmdDigest cmdDigest) {
		this.cmdDigest = cmdDigest;
	}

	/**
	 * Adds the line "DATA &lt;op&gt; &lt;table&gt; Key=Value&lt;TAB&gt;…"; pairs holds keys and values in turn.
	 */
	public void addData(String op, String table, Object... pairs) {
		StringBuilder line = new StringBuilder("DATA ").append(op).append(" ").append(table).append(" ");
		for (int i = 0; i < pairs.length; i += 2) {
			line.append(i > 0 ? "\t" : "").append(pairs[i]).append("=").append(pairs[i + 1] == null ? "" : pairs[i + 1]);
		}
		cmdList.add(line.toString());
	}

	public void addCmd(String line) {
		cmdList.add(line);
	}

	public CmdDigest getCmdDigest() {
		return cmdDigest;
	}

	public List<String> getCmdList() {
		return cmdList;
	}
}
