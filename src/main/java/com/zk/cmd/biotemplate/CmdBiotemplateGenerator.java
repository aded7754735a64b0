/*
 * Turns templates and pins into command eggs of UPDATE and DELETE data lines over a single digest.
 * Each method starts a fresh egg and adds lines in input order. isFpV10 picks the table for each
 * template, while the whole-pin deletes write to both tables.
 */
package com.zk.cmd.biotemplate;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;

import java.util.Collection;
import java.util.List;

/**
 * Command lines of biometric templates: version-10 fingerprints go to table templatev10, every
 * other template to biodata.
 */
public class CmdBiotemplateGenerator {

	private static boolean isFpV10(CmdBiotemplate bio) {
		// The null check comes first so that unboxing bioType cannot throw; a null type is never a
		// v10 fingerprint.
		return bio.bioType != null && bio.bioType == CmdBiotemplateType.FP.getValue() && "10".equals(bio.version);
	}

	public CmdEgg setBiotemplates(CmdDigest cmdDigest, List<CmdBiotemplate> bioTemplates, boolean isChild) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		for (CmdBiotemplate bio : bioTemplates) {
			if (isFpV10(bio)) {
				// templatev10 lines carry no index, type or version.
				cmdEgg.addData("UPDATE", "templatev10", "Pin", bio.pin, "FingerID", bio.templateNo,
						"Valid", bio.validType, "Template", bio.template);
			} else {
				cmdEgg.addData("UPDATE", "biodata", "Pin", bio.pin, "No", bio.templateNo, "Index", bio.templateNoIndex,
						"Valid", bio.validType, "Type", bio.bioType, "MajorVer", bio.version, "Tmp", bio.template);
			}
		}
		return cmdEgg;
	}

	public CmdEgg delBiotemplateByPinAndTemplateID(CmdDigest cmdDigest, CmdBiotemplate bio) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		addDelete(cmdEgg, bio);
		return cmdEgg;
	}

	public CmdEgg delBiotemplateByPinAndTemplateIDs(CmdDigest cmdDigest, List<CmdBiotemplate> bioTemplates) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		for (CmdBiotemplate bio : bioTemplates) {
			addDelete(cmdEgg, bio);
		}
		return cmdEgg;
	}

	private void addDelete(CmdEgg cmdEgg, CmdBiotemplate bio) {
		if (isFpV10(bio)) {
			cmdEgg.addData("DELETE", "templatev10", "Pin", bio.pin, "FingerID", bio.templateNo);
		} else {
			// The biodata delete key is pin, type and number; Index is left out.
			cmdEgg.addData("DELETE", "biodata", "Pin", bio.pin, "Type", bio.bioType, "No", bio.templateNo);
		}
	}

	public CmdEgg delBiotemplateByPinAndType(CmdDigest cmdDigest, String pin, CmdBiotemplateType type) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		// For FP, this pin's templatev10 rows are cleared before the biodata line. FACE and PALM
		// touch biodata only.
		if (type == CmdBiotemplateType.FP) {
			cmdEgg.addData("DELETE", "templatev10", "Pin", pin);
		}
		// Type is the numeric protocol value; for example, PALM sends 8.
		cmdEgg.addData("DELETE", "biodata", "Pin", pin, "Type", type.getValue());
		return cmdEgg;
	}

	public CmdEgg delAllBiotemplatesByPins(CmdDigest cmdDigest, Collection<String> pins) {
		CmdEgg cmdEgg = new CmdEgg(cmdDigest);
		// Every pin gets two lines, templatev10 first, so the egg holds twice as many lines as
		// there are pins.
		for (String pin : pins) {
			cmdEgg.addData("DELETE", "templatev10", "Pin", pin);
			cmdEgg.addData("DELETE", "biodata", "Pin", pin);
		}
		return cmdEgg;
	}
}
