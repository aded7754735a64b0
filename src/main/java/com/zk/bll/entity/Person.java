/*
 * Empty abstract serializable base type with no fields or methods.
 */
package com.zk.bll.entity;

import java.io.Serializable;

public abstract class Person implements Serializable{


	
}
