package com.zk.common.aop.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The entities an operation touches: their ids in request parameter idsNameInReq, the entity class
 * ("{entityClass}" for the action's own) and the fields that name them in the log.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LogDBItem {
	String idsNameInReq();
	String entityClass();
	String[] entityFields();
}
