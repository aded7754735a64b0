/*
 * Link entity between AccLevel and departments, adding no fields.
 */
package com.zk.acc;

import com.zk.bll.entity.LevelDept;

public class AccLevelDept extends LevelDept<AccLevel> {}
