/*
 * Result type of IPersonBiz.getPersPersonByPin, holding two maps keyed by pin, one of persons and
 * one of cards. Either map stays null until its setter runs.
 */
package com.zk.bll.bean;

import com.zk.pers.entity.PersCard;
import com.zk.pers.entity.PersPerson;

import java.util.Map;

/**
 * Stored persons by pin, and each one's active ordinary card by pin.
 */
public class PersonAndCardBean {

	private Map<String, PersPerson> personMap;
	private Map<String, PersCard> persCardMap;

	public Map<String, PersPerson> getPersonMap() {
		return personMap;
	}

	public void setPersonMap(Map<String, PersPerson> personMap) {
		this.personMap = personMap;
	}

	public Map<String, PersCard> getPersCardMap() {
		return persCardMap;
	}

	public void setPersCardMap(Map<String, PersCard> persCardMap) {
		this.persCardMap = persCardMap;
	}
}
