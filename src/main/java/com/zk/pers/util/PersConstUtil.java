/*
 * Biometric type codes for persons, taken from AuthConstUtil's values so both modules use the same
 * codes.
 */
package com.zk.pers.util;

import com.zk.auth.util.AuthConstUtil;

public class PersConstUtil {

	/** 生物模板类型 */
	public static class BioTemplateConstants {
		public static final short FP_BIO_TYPE = AuthConstUtil.FP_BIO_TYPE;
		public static final short PALM_BIO_TYPE = AuthConstUtil.PALM_BIO_TYPE;
	}
}
