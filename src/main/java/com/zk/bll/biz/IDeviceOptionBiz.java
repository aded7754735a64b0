package com.zk.bll.biz;

/**
 * The device options of the product module, handed to the command digests.
 */
public interface IDeviceOptionBiz {}
