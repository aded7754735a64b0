/*
 * Generic device business logic over an IDeviceDao, inherited by each product's device service.
 * Every lookup goes through the DAO's findUniqueBy, by id, by alias or by each checked field.
 * enableOrDisableDev is the only method that writes, and it does so by merging the changed entity.
 */
package com.zk.bll.biz.impl;

import com.zk.bll.biz.IDeviceBiz;
import com.zk.bll.dao.IDeviceDao;
import com.zk.bll.entity.Device;
import com.zk.common.biz.generic.BaseBiz;
import com.zk.common.util.Validator;

import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class DeviceBiz<T extends Device<?, ?, ?>, IDao extends IDeviceDao<T>> extends BaseBiz<T, IDao> implements IDeviceBiz<T> {

	@Override
	public void enableOrDisableDev(boolean enabled, Integer id) {
		// When no device has the id, this gives null and setEnabled then throws
		// NullPointerException.
		T dev = dao.findUniqueBy("id", id);
		dev.setEnabled(enabled);
		dao.merge(dev);
	}

	@Override
	public boolean isExist(T entity) {
		return dao.findUniqueBy("alias", entity.getAlias()) != null;
	}

	/**
	 * The devices' distinct values of field as a tree: {"id":0,"item":[{"id":value,"text":value},…]}.
	 */
	@Override
	public String createFieldJsonTree(String connectHql, String field) {
		try {
			JSONArray items = new JSONArray();
			// Each distinct value becomes one item whose id and text are the same value.
			for (Object value : dao.getDeviceTreeData(connectHql, field)) {
				items.put(new JSONObject().put("id", value).put("text", value));
			}
			return new JSONObject().put("id", 0).put("item", items).toString();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Throws, naming the field, when a device other than the one of parameter id has the sn, alias
	 * or ipAddress of the parameters.
	 */
	@Override
	public void checkDevInfo(Map<String, String> paramMap) {
		for (String field : new String[] { "sn", "alias", "ipAddress" }) {
			String value = paramMap.get(field);
			// Values that Validator treats as null are not checked.
			if (Validator.isNotNull(value)) {
				T dev = dao.findUniqueBy(field, value);
				// The ids are compared as text. Editing device 5 with id=5 passes when the match
				// is the device itself; a new device without an id fails on any match.
				if (dev != null && !String.valueOf(dev.getId()).equals(paramMap.get("id"))) {
					throw new IllegalArgumentException(field + " " + value + " is used by another device");
				}
			}
		}
	}
}
