/*
 * DAO contract for Transaction entities that adds one tree data query chosen by a flag.
 */
package com.zk.bll.dao;

import com.zk.bll.entity.Transaction;
import com.zk.common.dao.generic.IBaseDao;

import java.util.List;

public interface ITransactionDao<T extends Transaction> extends IBaseDao<T> {
	public List<?> getTransactionTreeData(String connectHql, String field, String flag);
}
