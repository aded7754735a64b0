/*
 * Repository that applies the generic person data access to AccPerson.
 */
package com.zk.acc;

import com.zk.bll.dao.impl.PersonDao;

import org.springframework.stereotype.Repository;

@Repository
public class AccPersonDao extends PersonDao<AccPerson> {}
