package com.zk.pers.util;

import java.math.BigInteger;

public class PersPersonUtil {

	/**
	 * The card number written in radix toRadix: "255" from 10 to 16 gives "ff".
	 */
	public static String convertCardNo(String cardNo, int fromRadix, int toRadix) {
		return new BigInteger(cardNo.trim(), fromRadix).toString(toRadix);
	}
}
