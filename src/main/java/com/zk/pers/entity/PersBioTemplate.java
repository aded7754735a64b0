/*
 * A biometric template of one person, held as a serializable bean. The accessors read the person,
 * type, number, index and version, and write the number, version, template text and validity type.
 */
package com.zk.pers.entity;

import java.io.Serializable;

/**
 * 人员生物模板
 */
public class PersBioTemplate implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay compatible across builds that keep the same fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The owning person, whose pin identifies whose template this is.
	 */
	private PersPerson person;
	/** see PersConstUtil.BioTemplateConstants */
	private Short bioType;
	private Short templateNo;
	private Short templateNoIndex;
	private String version;
	private String template;
	private Short validType;

	public PersPerson getPerson() {
		return person;
	}

	public Short getBioType() {
		return bioType;
	}

	public Short getTemplateNo() {
		return templateNo;
	}

	public void setTemplateNo(Short templateNo) {
		this.templateNo = templateNo;
	}

	public Short getTemplateNoIndex() {
		return templateNoIndex;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setValidType(Short validType) {
		this.validType = validType;
	}
}
