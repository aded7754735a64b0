/*
 * Person service contract that moves persons, cards and biometric templates between the store and
 * devices. Lookups take sets of pins, card numbers or keys and answer maps of stored entities with
 * string keys. Each device method takes a module name and a device, and it sends records to that
 * device or deletes them from it. Templates and cards to send arrive as BioTemplateBean and
 * CardBean lists, so the command layer's types never reach the callers.
 */
package com.zk.bll.biz;

import com.zk.bll.bean.BioTemplateBean;
import com.zk.bll.bean.CardBean;
import com.zk.bll.bean.DevCQDataBean;
import com.zk.bll.bean.PersonAndCardBean;
import com.zk.bll.entity.Device;
import com.zk.bll.entity.Person;
import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.common.biz.generic.IBaseBiz;
import com.zk.pers.entity.PersBioTemplate;
import com.zk.pers.entity.PersCard;
import com.zk.pers.entity.PersPerson;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jettison.json.JSONObject;

public interface IPersonBiz<T extends Person> extends IBaseBiz<T> {
	public Map<String, Map<String, String>> getDataMapByPull(DevCQDataBean personDataBean);
	public Map<String, String> getExtendMap(String cond, Map<String, String> map);
	public PersonAndCardBean getPersPersonByPin(Set<String> pinSet);
	public Map<String, PersCard> getMainCardByCardNo(Set<String> cardNoSet);
	public Map<String, PersBioTemplate> getPersBioTemplateByPin(Set<String> compareKeySet);
	public JSONObject insertTemplateRecord(Map<String, Map<String, String>> templateData, String sn, String type,
			Map<String, PersPerson> persPersonMap, Map<String, PersBioTemplate> persBioTemplateMap);
	public void setBioTemplateToDev(Device dev, List<BioTemplateBean> bioTemplateList, String module, boolean isChild);
	public void setCardNoToDev(Device dev, List<CardBean> cardList, String module);
	public void delPersonFromDev(String module, Device dev, Collection<String> pinColl);
	public void delPersonBioTemplateFromDev(String module, Device dev, BioTemplateBean bioTemplateBean);
	public void delPersonBioTemplateFromDev(String module, Device dev, String pin, CmdBiotemplateType type);
	public void delPersonBioTemplatesFromDev(String module, Device dev, List<BioTemplateBean> bioTemplateBeans);
	public void delBioTemplateFromDev(String module, Device dev, BioTemplateBean bioTemplateBean);
	public void delAllBiotemplateByPins(String module, Device dev, Collection<String> pins);
	public void delAllBiophotoByPins(String module, Device dev, Collection<String> pins);
}
