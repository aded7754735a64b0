/*
 * Access module person entity, adding nothing to the base Person.
 */
package com.zk.acc;

import com.zk.bll.entity.Person;

public class AccPerson extends Person {}
