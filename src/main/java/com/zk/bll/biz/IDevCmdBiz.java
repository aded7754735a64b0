package com.zk.bll.biz;

import com.zk.bll.entity.Device;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Date;

public interface IDevCmdBiz {
	/** sends the command that sets the device's clock to date; answers its command id */
	public String setTime(String module, Device<?, ?, ?> dev, Date date);
	/** sends the egg's command lines to its device; answers their command ids, comma-joined */
	public String sendDevCmd(CmdEgg cmdEgg);
}
