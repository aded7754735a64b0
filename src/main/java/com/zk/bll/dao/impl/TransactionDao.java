/*
 * Builds the Transaction tree data query in order: a named HQL template filled with the field
 * list, the entity name and the caller's connectHql, then a permission filter for alias e, then a
 * time window with flag-specific conditions and ordering. The window always ends at the current
 * moment, and its start and end are bound as the query's two positional parameters.
 */
package com.zk.bll.dao.impl;

import com.zk.auth.util.AuthPermUtil;
import com.zk.bll.dao.ITransactionDao;
import com.zk.bll.entity.Transaction;
import com.zk.bll.util.GenericUtil;
import com.zk.common.dao.generic.BaseDao;
import com.zk.common.util.EnvironmentUtil;
import com.zk.common.util.PropertiesUtil;
import com.zk.common.util.SQLUtil;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TransactionDao<T extends Transaction>  extends BaseDao<T>  implements ITransactionDao<T> {

	@Override
	public List<?> getTransactionTreeData(String connectHql,
			String readerTransactionTreeFields,String flag) {
		
		String hql = String.format(SQLUtil.getHQL("bll.transactionAction.getTransactionTreeData"),
				readerTransactionTreeFields,GenericUtil.ClassObject(getClass()).getSimpleName(),connectHql);
		
		hql+=AuthPermUtil.getFilterHqlByUser(Transaction.class, "e");

		Timestamp endTime = new Timestamp(new Date().getTime());
		Calendar cal = Calendar.getInstance();
		cal.setTime(endTime);
		// The default start is the current moment shifted by eventTimeScope() months; for example,
		// if that returns -3 on 15 June, the start becomes 15 March.
		cal.add(Calendar.MONTH, EnvironmentUtil.eventTimeScope());
	
		if("isToday".equals(flag)){
			// The isToday flag replaces that start with midnight of the current day and discards
			// the month shift.
			cal = Calendar.getInstance();
			cal.setTime(endTime);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.MILLISECOND, 0);
			String databaseClassName= PropertiesUtil.getValue("datasource.driverClassName");
			// Oracle stores empty strings as null, so this branch tests pin for null where other
			// databases test it against ''.
			if(databaseClassName.contains("oracle")){
				hql+= " and e.eventTime>=? and e.eventTime<=? and e.pin is not null order by " + readerTransactionTreeFields;
			}else{
				hql+= " and e.eventTime>=? and e.eventTime<=? and e.pin != '' order by " + readerTransactionTreeFields;
			}
		}else if("alarm".equals(flag)){
			// The alarm flag keeps only event numbers from 20 to 199, or 500 and above.
			hql+= " and e.eventTime>=? and e.eventTime<=? and (e.eventNo>=20 and e.eventNo<200 OR e.eventNo>=500) order by " + readerTransactionTreeFields;
		}else{
			hql+= " and e.eventTime>=? and e.eventTime<=?  order by " + readerTransactionTreeFields;	
		}
		// Parameter order matters here: the start binds the first ? and endTime binds the second.
		return find(hql,new Timestamp(cal.getTime().getTime()),endTime);
	}
}
