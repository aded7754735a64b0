package com.zk.common.util;

import org.apache.log4j.Logger;

/**
 * Progress of a long operation; each step is logged with its percent.
 */
public class ProcessUtil {

	private static Logger logger = Logger.getLogger(ProcessUtil.class);

	public void beginProcess(String text) {
		logger.info("[0%] " + text);
	}

	public void setProcess(ProcessBean bean) {
		logger.info("[" + bean.percent + "%] " + bean.text);
	}

	public void finishProcess(String text) {
		logger.info("[100%] " + text);
	}

	/**
	 * One step of the progress; the log shows its percent and text, not the step's weight.
	 */
	public class ProcessBean {
		private int percent;
		private String text;

		public ProcessBean(int step, int percent, String text) {
			this.percent = percent;
			this.text = text;
		}
	}
}
