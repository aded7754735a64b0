package com.zk.bll.bean;

/**
 * Records pulled from a device table: a header line of field names, then one line a record.
 */
public class DevCQDataBean {

	private String table;
	private String data;

	public DevCQDataBean(String table, String data) {
		this.table = table;
		this.data = data;
	}

	public String getTable() {
		return table;
	}

	public String getData() {
		return data;
	}
}
