package com.zk.acc;

import com.zk.bll.entity.Device;

/** 门禁设备; the example has no options, verify modes or aux-ins to bind */
public class AccDevice extends Device<Object, Object, Object> {}
