package com.zk.bll.bean;

import com.zk.cmd.biotemplate.CmdBiotemplate;

import java.util.Comparator;

/**
 * A template to send to a device; as a Comparator it orders templates by pin, bio type, number and
 * index.
 */
public class BioTemplateBean extends CmdBiotemplate implements Comparator<BioTemplateBean> {

	@Override
	public int compare(BioTemplateBean a, BioTemplateBean b) {
		int ret = String.valueOf(a.pin).compareTo(String.valueOf(b.pin));
		if (ret == 0) {
			ret = compare(a.bioType, b.bioType);
		}
		if (ret == 0) {
			ret = compare(a.templateNo, b.templateNo);
		}
		if (ret == 0) {
			ret = compare(a.templateNoIndex, b.templateNoIndex);
		}
		return ret;
	}

	private static int compare(Short a, Short b) {
		return Integer.compare(a == null ? -1 : a, b == null ? -1 : b);
	}
}
