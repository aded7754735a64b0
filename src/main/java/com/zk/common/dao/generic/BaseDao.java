/*
 * Hibernate access for one entity type over the current session of the injected session factory,
 * so each call works inside the transaction that the class-level Transactional marking opens.
 * Queries come in three forms: HQL with positional parameters, native SQL, and legacy Criteria on
 * entityClass, which findIn and findUniqueBy build on. Writes go through the session. batchInsert
 * is the exception: it runs plain JDBC on the session's own connection.
 */
package com.zk.common.dao.generic;

import com.zk.bll.util.GenericUtil;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;
import org.hibernate.query.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Hibernate DAO of one entity type, the first type argument of the subclass; used raw, entityClass is null.
 */
@Transactional
@SuppressWarnings("unchecked")
public class BaseDao<T> implements IBaseDao<T> {

	protected Class<T> entityClass = (Class<T>) GenericUtil.ClassObject(getClass());

	@Autowired
	protected SessionFactory sessionFactory;

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	/**
	 * Each bare ? of the HQL becomes ?1, ?2 … in order, as Hibernate 5.6 takes only numbered ones.
	 */
	public <X> List<X> find(String hql, Object... values) {
		StringBuilder numbered = new StringBuilder();
		int n = 0;
		for (int i = 0; i < hql.length(); i++) {
			char c = hql.charAt(i);
			numbered.append(c);
			// A ? already followed by a digit is kept as written; e.g. "where a = ? and b in (?)"
			// becomes "where a = ?1 and b in (?2)".
			if (c == '?' && (i + 1 == hql.length() || !Character.isDigit(hql.charAt(i + 1)))) {
				numbered.append(++n);
			}
		}
		Query<X> query = getSession().createQuery(numbered.toString());
		for (int i = 0; i < values.length; i++) {
			// Value i binds to mark i+1, so values must come in the order their marks appear; a
			// Collection binds as a list for an in (...) clause.
			if (values[i] instanceof Collection) {
				query.setParameterList(i + 1, (Collection<?>) values[i]);
			} else {
				query.setParameter(i + 1, values[i]);
			}
		}
		return query.list();
	}

	public List<T> findEntity(String hql) {
		return getSession().createQuery(hql, entityClass).list();
	}

	public <X> List<X> findBySQL(String sql) {
		return getSession().createNativeQuery(sql).list();
	}

	@SuppressWarnings("deprecation")
	public Criteria createCriteria() {
		return getSession().createCriteria(entityClass);
	}

	public List<T> findIn(String propertyName, Collection<?> values) {
		// Null or empty values return a new empty list without querying, so no in clause with no
		// values is ever sent.
		if (values == null || values.isEmpty()) {
			return new ArrayList<T>();
		}
		return createCriteria().add(Restrictions.in(propertyName, values)).list();
	}

	public T findUniqueBy(String propertyName, Object value) {
		// uniqueResult gives null when no row matches and throws when more than one does.
		return (T) createCriteria().add(Restrictions.eq(propertyName, value)).uniqueResult();
	}

	public void save(T entity) {
		getSession().save(entity);
	}

	public T merge(T entity) {
		return (T) getSession().merge(entity);
	}

	public void delete(T entity) {
		// An entity not held by the session is merged first, and the managed copy that merge
		// returns is the one deleted.
		getSession().delete(getSession().contains(entity) ? entity : getSession().merge(entity));
	}

	/**
	 * Inserts every row of data in one JDBC batch: columns[i] takes the row's value under fields[i].
	 */
	public void batchInsert(final String table, final String[] columns, final String[] fields,
			final Map<String, Map<String, String>> data) {
		StringBuilder sql = new StringBuilder("insert into ").append(table).append(" (");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			sql.append(i > 0 ? "," : "").append(columns[i]);
			marks.append(i > 0 ? ",?" : "?");
		}
		// E.g. columns {a, b} and table t give "insert into t (a,b) values (?,?)".
		final String insert = sql.append(") values (").append(marks).append(")").toString();
		getSession().doWork(connection -> {
			try (PreparedStatement statement = connection.prepareStatement(insert)) {
				for (Map<String, String> row : data.values()) {
					for (int i = 0; i < fields.length; i++) {
						// Only the map's values are rows and its keys go unused; fields[i] fills
						// mark i+1, so fields and columns pair by position.
						statement.setString(i + 1, row.get(fields[i]));
					}
					statement.addBatch();
				}
				// All rows go in one batch; the statement is closed here while the connection
				// stays with the session.
				statement.executeBatch();
			}
		});
	}
}
