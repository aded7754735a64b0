/*
 * Access module event record, adding nothing to the base Transaction.
 */
package com.zk.acc;

import com.zk.bll.entity.Transaction;

public class AccTransaction extends Transaction {}
