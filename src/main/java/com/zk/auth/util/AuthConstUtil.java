package com.zk.auth.util;

/**
 * Bio types of the device protocol.
 */
public class AuthConstUtil {
	public static final short FP_BIO_TYPE = 1;
	public static final short FACE_BIO_TYPE = 2;
	public static final short PALM_BIO_TYPE = 8;
}
