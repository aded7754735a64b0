package com.zk.cmd.biotemplate;

/**
 * Bio types of the device protocol.
 */
public enum CmdBiotemplateType {
	FP(1), FACE(2), PALM(8);

	private final int value;

	private CmdBiotemplateType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
