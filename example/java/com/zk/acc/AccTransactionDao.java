/*
 * Repository that applies the generic event record data access to AccTransaction.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.TransactionDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccTransactionDao extends TransactionDao<AccTransaction> {}
