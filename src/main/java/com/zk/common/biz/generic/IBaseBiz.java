/*
 * Business operations every entity biz offers: lookups by property, either within a set of values
 * or as one unique value, then save, merge, delete, and a raw batch insert into a named table.
 */
package com.zk.common.biz.generic;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface IBaseBiz<T> {
	public List<T> findIn(String propertyName, Object[] values);
	public List<T> findIn(String propertyName, Collection<?> values);
	public T findUniqueBy(String propertyName, Object value);
	public void save(T entity);
	public void save(Collection<T> entities);
	public T merge(T entity);
	public void delete(Collection<T> entities);
	public void batchInsert(String table, String[] columns, String[] fields, Map<String, Map<String, String>> data);
}
