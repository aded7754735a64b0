/*
 * Holder of one biometric template's device fields, which the generator in this package and
 * subclasses read directly.
 */
package com.zk.cmd.biotemplate;

/**
 * A biometric template as a device takes it.
 */
public class CmdBiotemplate {

	protected String pin;
	/** a CmdBiotemplateType value */
	protected Short bioType;
	/**
	 * Sent as FingerID for version-10 fingerprints and as No otherwise.
	 */
	protected Short templateNo;
	/**
	 * Sent as Index, and only to biodata.
	 */
	protected Short templateNoIndex;
	protected Short validType;
	/**
	 * The exact text 10, together with the FP bio type, routes the template to templatev10.
	 */
	protected String version;
	protected String template;

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setBioType(Short bioType) {
		this.bioType = bioType;
	}

	public void setTemplateNo(Short templateNo) {
		this.templateNo = templateNo;
	}

	public void setTemplateNoIndex(Short templateNoIndex) {
		this.templateNoIndex = templateNoIndex;
	}

	public void setValidType(Short validType) {
		this.validType = validType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTemplate(String template) {
		this.template = template;
	}
}
