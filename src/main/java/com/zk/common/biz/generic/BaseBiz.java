/*
 * Passes each business call straight to the injected dao. Its only additions are loops over
 * collections and the step from array to list. It keeps no state beyond the dao, so any handling
 * of empty or null input happens in the dao.
 */
package com.zk.common.biz.generic;

import com.zk.common.dao.generic.IBaseDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Business base of one entity type; the dao is injected by its generic type.
 */
public class BaseBiz<T, IDao extends IBaseDao<T>> implements IBaseBiz<T> {

	@Autowired
	protected IDao dao;

	/**
	 * The array is wrapped as a fixed-size list view, so an empty array reaches the dao's empty
	 * check and a null array throws here.
	 */
	public List<T> findIn(String propertyName, Object[] values) {
		return dao.findIn(propertyName, Arrays.asList(values));
	}

	public List<T> findIn(String propertyName, Collection<?> values) {
		return dao.findIn(propertyName, values);
	}

	public T findUniqueBy(String propertyName, Object value) {
		return dao.findUniqueBy(propertyName, value);
	}

	public void save(T entity) {
		dao.save(entity);
	}

	/**
	 * One dao call per entity, in the collection's iteration order.
	 */
	public void save(Collection<T> entities) {
		for (T entity : entities) {
			dao.save(entity);
		}
	}

	public T merge(T entity) {
		return dao.merge(entity);
	}

	public void delete(Collection<T> entities) {
		for (T entity : entities) {
			dao.delete(entity);
		}
	}

	public void batchInsert(String table, String[] columns, String[] fields, Map<String, Map<String, String>> data) {
		dao.batchInsert(table, columns, fields, data);
	}
}
