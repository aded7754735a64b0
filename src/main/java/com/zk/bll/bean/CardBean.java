package com.zk.bll.bean;

import com.zk.cmd.card.CmdCard;

/**
 * A card to send to a device.
 */
public class CardBean extends CmdCard {}
