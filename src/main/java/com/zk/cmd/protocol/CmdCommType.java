package com.zk.cmd.protocol;

/**
 * How a device is reached: the values of Device.commType.
 */
public enum CmdCommType {
	TCP(1), RS485(2), HTTP(3);

	private final int value;

	private CmdCommType(int value) {
		this.value = value;
	}

	/** null for a value that no type has */
	public static CmdCommType getCommTypeByValue(Short value) {
		for (CmdCommType type : values()) {
			if (value != null && type.value == value) {
				return type;
			}
		}
		return null;
	}
}
