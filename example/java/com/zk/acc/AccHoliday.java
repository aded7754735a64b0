/*
 * Access module holiday entity, adding nothing to the base Holiday.
 */
package com.zk.acc;

import com.zk.bll.entity.Holiday;

public class AccHoliday extends Holiday {}
