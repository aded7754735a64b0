/*
 * Data access every entity dao offers: HQL, native SQL and Criteria queries, property lookups,
 * save, merge and delete of single entities, and a JDBC batch insert.
 */
package com.zk.common.dao.generic;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;

public interface IBaseDao<T> {
	public <X> List<X> find(String hql, Object... values);
	public List<T> findEntity(String hql);
	public <X> List<X> findBySQL(String sql);
	public Criteria createCriteria();
	public List<T> findIn(String propertyName, Collection<?> values);
	public T findUniqueBy(String propertyName, Object value);
	public void save(T entity);
	public T merge(T entity);
	public void delete(T entity);
	public void batchInsert(String table, String[] columns, String[] fields, Map<String, Map<String, String>> data);
}
