package com.zk.auth.util;

/**
 * Stand-in for the auth module's data-permission filter. The filter narrows a query to the data of
 * the signed-in user; this layer never has a signed-in user, so there is no filter to add.
 */
public class AuthPermUtil {

	/** the HQL condition (" and …") that limits alias's rows to the user's data: none here */
	public static String getFilterHqlByUser(Class<?> entityClass, String alias) {
		return "";
	}
}
