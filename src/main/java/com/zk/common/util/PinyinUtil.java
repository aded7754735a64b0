package com.zk.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin spelling of names; characters without pinyin are kept as they are.
 */
public class PinyinUtil {

	private static final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	static {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/** the full spelling, e.g. 张三 gives zhangsan */
	public static String converterToSpell(String text) {
		return spell(text, false);
	}

	/** the first letter of each syllable, e.g. 张三 gives zs */
	public static String converterToFirstSpell(String text) {
		return spell(text, true);
	}

	private static String spell(String text, boolean first) {
		StringBuilder spell = new StringBuilder();
		try {
			for (char c : text.toCharArray()) {
				String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
				if (pinyins == null || pinyins.length == 0) {
					spell.append(c);
				} else {
					spell.append(first ? pinyins[0].substring(0, 1) : pinyins[0]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new RuntimeException(e);
		}
		return spell.toString();
	}
}
