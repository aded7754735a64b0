/*
 * Turns comma-separated tables pulled from devices into maps keyed by a compare key, merges them
 * into stored people, cards and biometric templates, and builds commands that push or delete
 * users, cards, templates and photos on devices. getDataMapByPull parses the text, and
 * getExtendMap adds the per-table fields and key. The lookup methods load stored records into maps
 * keyed the same way, and the persistence methods compare against them. persPersonMap is shared
 * across those steps: persPersonOper fills it, and the card and template steps resolve each pin
 * through it, so people must be handled first. Each device method wraps the device's serial, comm
 * type and machine type in a BllCmdDigest, lets a generator build a CmdEgg, and hands that to
 * devCmdBiz.
 */
package com.zk.bll.biz.impl;

import com.zk.auth.util.AuthConstUtil;
import com.zk.bll.bean.BioTemplateBean;
import com.zk.bll.bean.BllCmdDigest;
import com.zk.bll.bean.CardBean;
import com.zk.bll.bean.DevCQDataBean;
import com.zk.bll.bean.PersonAndCardBean;
import com.zk.bll.biz.IDevCmdBiz;
import com.zk.bll.biz.IDeviceOptionBiz;
import com.zk.bll.biz.IPersonBiz;
import com.zk.bll.dao.IPersonDao;
import com.zk.bll.entity.Device;
import com.zk.bll.entity.Person;
import com.zk.bll.util.BllCommonUtil;
import com.zk.cmd.biophoto.CmdBiophotoGenerator;
import com.zk.cmd.biotemplate.CmdBiotemplate;
import com.zk.cmd.biotemplate.CmdBiotemplateGenerator;
import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.cmd.card.CmdCard;
import com.zk.cmd.card.CmdCardGenerator;
import com.zk.cmd.protocol.CmdCommType;
import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.user.CmdUserGenerator;
import com.zk.common.biz.generic.BaseBiz;
import com.zk.common.util.EnvironmentUtil;
import com.zk.common.util.PinyinUtil;
import com.zk.common.util.PropertiesUtil;
import com.zk.common.util.Validator;
import com.zk.pers.biz.IPersBioTemplateBiz;
import com.zk.pers.biz.IPersCardBiz;
import com.zk.pers.biz.IPersPersonBiz;
import com.zk.pers.entity.PersBioTemplate;
import com.zk.pers.entity.PersCard;
import com.zk.pers.entity.PersDepartment;
import com.zk.pers.entity.PersPerson;
import com.zk.pers.util.PersConstUtil;
import com.zk.pers.util.PersPersonUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

public class PersonBiz<T extends Person, IDao extends IPersonDao<T>> extends BaseBiz<T, IDao> implements IPersonBiz<T> {
    @Autowired
    protected IPersPersonBiz persPersonBiz;
    @Autowired
    protected IPersCardBiz persCardBiz;
    @Autowired
    protected IPersBioTemplateBiz persBioTemplateBiz;
    protected IDeviceOptionBiz deviceOptionBiz;
    /**
     * Every CmdEgg built by the device methods below goes out through this field's sendDevCmd.
     */
    protected IDevCmdBiz devCmdBiz;
    /**
     * Shared by every instance. The strings it formats for createTime, changeTime and issueTime
     * only mark that a field is present: the entity builders store a fresh Date instead of parsing
     * them.
     */
    protected static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(EnvironmentUtil.getSysLongDataFmt());

    /**
     * 把报文数据组装成mapList
     *
     * @param personDataBean
     * @return
     */
    @Override
    public Map<String, Map<String, String>> getDataMapByPull(DevCQDataBean personDataBean) {
        // Rows are stored by compareKey, so a later row with the same key replaces an earlier one.
        Map<String, Map<String, String>> retMap = new HashMap<>();
        // With a separator string, StringUtils.split treats '\r' and '\n' each as a separator and
        // drops empty tokens, so blank lines vanish. Row 0 must be the header.
        String[] recordArr = StringUtils.split(personDataBean.getData(), "\r\n");

        List<String> headList = new ArrayList<String>();

        // Header names are lowercased so "PIN,Name,CardNo" is matched as pin, name and cardno. A
        // field's key is its header name at the same position.
        String[] headArray = StringUtils.split(recordArr[0], ",");
        for (String head : headArray) {
            headList.add(head.toLowerCase());
        }

        int len = recordArr.length;
        String[] infoArr = null;

        Map<String, String> tempMap = null;
        int innerLen;

        String cardHex = PropertiesUtil.getValue("pers.cardHex");

        // Starts at 1 to skip the header row.
        for (int i = 1; i < len; i++) {
            // String.split keeps empty fields in the middle but drops trailing empty ones, so a
            // row ending in blanks has fewer columns than the header and those keys are absent
            // from tempMap.
            infoArr = recordArr[i].split(",");
            tempMap = new HashMap<>();
            innerLen = infoArr.length;

            for (int j = 0; j < innerLen; j++) {
                if ("name".equals(headList.get(j).toLowerCase())) {
                    // A name such as "Ann#Lee" is stored as name "Ann" and lastName "Lee". Note
                    // the camel-case key, which is what getMap looks up later.
                    if (infoArr[j].contains("#")) {
                        tempMap.put(headList.get(j), infoArr[j].split("#")[0]);
                        tempMap.put("lastName", infoArr[j].split("#")[1]);
                    } else {
                        tempMap.put(headList.get(j), infoArr[j]);
                    }

                } else if ("cardno".equals(headList.get(j).toLowerCase()) && StringUtils.isNotBlank(infoArr[j])
                        && cardHex.equals("1")) {
                    // Only non-blank card numbers are rewritten, and only when the pers.cardHex
                    // property is "1". They are passed through PersPersonUtil.convertCardNo with
                    // the arguments 10 and 16.
                    tempMap.put(headList.get(j), PersPersonUtil.convertCardNo(infoArr[j], 10, 16));
                } else {
                    tempMap.put(headList.get(j), infoArr[j]);
                }
            }

            // 过滤掉8开头的9位pin
            if (9 == tempMap.get("pin").trim().length() && tempMap.get("pin").trim().startsWith("8")) {
                // The pin is trimmed before both tests. " 812345678" is skipped, while "81234567"
                // (eight digits) and "712345678" are kept.
                continue;
            }

            // getExtendMap adds fields to tempMap in place and returns that same map, now carrying
            // compareKey.
            Map<String, String> extendMap = getExtendMap(personDataBean.getTable(), tempMap); // 获取compareKey
            retMap.put(extendMap.get("compareKey"), extendMap);
        }
        return retMap;
    }

    /**
     * 按表名补充扩展字段并生成compareKey
     *
     * @param cond
     * @param map
     * @return
     */
    @Override
    public Map<String, String> getExtendMap(String cond, Map<String, String> map) {
        // The key shape depends on the table. user and extuser use the pin alone. mulcarduser uses
        // pin_cardno. templatev10 uses pin_fingerid_ plus the fingerprint type. facev7 and face
        // use pin_id_ plus the face type. biodata uses pin_index_type_majorver. A table name
        // matching none of these adds no compareKey, so in getDataMapByPull all such rows share
        // the null key and only the last survives.
        StringBuffer compareKey = new StringBuffer();
        String pin = map.get("pin");
        String personPwd = map.get("password");
        // The caller's map is changed in place, and the same object is returned.
        if (cond.equals("templatev10")) {
            map.put("version", "10");
            map.put("bioType", String.valueOf(AuthConstUtil.FP_BIO_TYPE));
            map.put("compareKey", compareKey.append(pin).append("_").append(map.get("fingerid"))
                    .append("_" + AuthConstUtil.FP_BIO_TYPE).toString());
        } else if (cond.equals("user")) {
            // User rows are stored with status 0. password is renamed to personPwd so getMap's
            // person field list picks it up.
            map.put("status", String.valueOf(0));
            map.put("compareKey", compareKey.append(pin).toString());
            map.remove("password");
            map.put("personPwd", personPwd);
        } else if (cond.equals("facev7")) {
            map.put("version", "7");
            map.put("bioType", String.valueOf(AuthConstUtil.FACE_BIO_TYPE));
            map.put("compareKey", compareKey.append(pin).append("_").append(map.get("faceid"))
                    .append("_" + AuthConstUtil.FACE_BIO_TYPE).toString());
        } else if (cond.equals("face")) {
            map.put("version", "7");
            map.put("bioType", String.valueOf(AuthConstUtil.FACE_BIO_TYPE));
            map.put("compareKey", compareKey.append(pin).append("_").append(map.get("fid"))
                    .append("_" + AuthConstUtil.FACE_BIO_TYPE).toString());
        } else if (cond.equals("extuser")) {
            map.put("compareKey", compareKey.append(pin).toString());
        } else if (cond.equals("mulcarduser")) {
            map.put("compareKey", compareKey.append(pin).append("_").append(map.get("cardno")).toString());
        } else if ("biodata".equals(cond)) {
            // For example, pin 7, index 2, type T and majorver 12 give version "12", bioType "T"
            // and compareKey "7_2_T_12". String.valueOf turns a missing column into the text
            // "null".
            map.put("version", String.valueOf(map.get("majorver")));//majorver对应version
            map.put("bioType", String.valueOf(map.get("type")));    //type   对应biotype
            map.put("compareKey", compareKey.append(pin).append("_").append(map.get("index")).append("_")
                    .append(map.get("type")).append("_").append(map.get("majorver")).toString());
        }
        return map;
    }

    /**
     * 按getKey取值，以keys中对应位置的名称放入新map
     *
     * @param map
     * @param keys   数据库字段
     * @param getKey 表字段
     * @return
     */
    public Map<String, String> getMap(Map<String, String> map, String[] keys, String[] getKey) {
        // Each keys[i] is filled from getKey[i], so getKey must be at least as long as keys. Every
        // target key is always present, with null when the source lacks it. Later containsKey
        // checks are therefore true, and numeric fields must hold parseable text, except
        // exceptionFlag, which device records lack and which is parsed only when not null. A name
        // "a__b" is cut to "a".
        Map<String, String> temp = new HashMap<String, String>();
        for (int i = 0; i < keys.length; i++) {
            String tempStr = map.get(getKey[i]);
            // Only the name target gets the double-underscore cut; lastName and every other field
            // are copied unchanged.
            if ("name".equals(keys[i])) {
                if (Validator.isNotNull(tempStr) && tempStr.contains("__")) {
                    temp.put(keys[i], tempStr.split("__", 2)[0]);
                } else {
                    temp.put(keys[i], tempStr);
                }
            } else {
                temp.put(keys[i], tempStr);
            }
        }
        return temp;
    }

    /**
     * 对人员及其所属卡信息进行增加或更新操作
     *
     * @param insertData    需要插入的人员及卡列表
     * @param updateData    需要更新的人员及卡列表
     * @param persPersonMap 最终需要得到的PersPerson列表，当中包含有id,取id用
     */
    public void persPersonOper(Map<String, Map<String, String>> insertData, Map<String, Map<String, String>> updateData, Map<String, PersPerson> persPersonMap) {
        //调用biz进行人员增加
        if (Validator.isNotNull(insertData)) {
            // The insert path normalizes the rows, builds entities and saves them. It then records
            // each new person under its pin, so the card and template steps in this class can find
            // it.
            Map<String, Map<String, String>> data = getInsertPersPerson(insertData);
            List<PersPerson> persPersonList = buildPersonData(data);
            if (persPersonList.size() > 0) {
                persPersonBiz.save(persPersonList);
                for (PersPerson person : persPersonList) {
                    persPersonMap.put(person.getPin(), person);
                }
            }
        }
        //调用biz进行人员更新
        if (Validator.isNotNull(updateData)) {
            // The update path changes the PersPerson objects already held in persPersonMap. The
            // map must therefore contain each updated pin beforehand, for example from
            // getPersPersonByPin.
            Map<String, Map<String, String>> updateUserData = getUpdatePersPerson(updateData);
            updatePersPerson(updateUserData, persPersonMap);
        }

    }

    public Map<String, Map<String, String>> getInsertPersPerson(Map<String, Map<String, String>> insertData) {
        Map<String, Map<String, String>> data = new HashMap<>();
        Map<String, String> curr = null;
        Map<String, String> temp = null;
        Timestamp newTime = new Timestamp((new Date()).getTime());
        Set<String> insertDataKeySet = insertData.keySet();
        String nameSpell = null;
        for (String insertPerson : insertDataKeySet) {
            curr = insertData.get(insertPerson);
            // personType is forced to "0" on the caller's row before the copy, so every inserted
            // person gets type 0.
            curr.put("personType", String.valueOf(0));
            // Both arrays are identical, so getMap copies these seven fields under their own
            // names. A missing field becomes a null value, not an absent key.
            temp = getMap(curr, new String[]{"status", "pin", "name", "lastName", "personPwd", "personType", "exceptionFlag"},
                    new String[]{"status", "pin", "name", "lastName", "personPwd", "personType", "exceptionFlag"});
            // A null name becomes "" so the pinyin converter always gets a string.
            String name = (curr.get("name") == null) ? "" : curr.get("name");
            nameSpell = PinyinUtil.converterToSpell(name);
            // The first-letter spelling is appended only when the full spelling passes
            // Validator.isNotNull. For example, full spelling "zhangsan" and initials "zs" give
            // "zhangsan,zs".
            if (Validator.isNotNull(nameSpell)) {
                nameSpell += "," + PinyinUtil.converterToFirstSpell(name);
            }
            temp.put("nameSpell", nameSpell);
            temp.put("createTime", simpleDateFormat.format(newTime));
            // Re-keyed by pin, so two rows with the same pin collapse to the last one.
            data.put(curr.get("pin"), temp);
        }
        return data;
    }

    public List<PersPerson> buildPersonData(Map<String, Map<String, String>> personMap) {
        List<PersPerson> persPersonList = new ArrayList<PersPerson>();
        Set<String> pinSet = personMap.keySet();
        for (String pin : pinSet) {
            // Entries whose pin fails Validator.isNotNull are skipped and never saved.
            if (!Validator.isNotNull(pin)) {
                continue;
            }
            Map<String, String> fieldMap = personMap.get(pin);
            PersPerson persPerson = new PersPerson();
            persPerson.setPin(pin);
            PersDepartment department = new PersDepartment();

            // Every person built here is placed in the department with id 1.
            department.setId(1);
            persPerson.setDept(department);

            if (fieldMap.containsKey("status")) {
                persPerson.setStatus(Short.parseShort(fieldMap.get("status")));
            }
            if (fieldMap.containsKey("name")) {
                persPerson.setName(fieldMap.get("name"));
            }
            if (fieldMap.containsKey("lastName")) {
                persPerson.setLastName(fieldMap.get("lastName"));
            }
            if (fieldMap.containsKey("personPwd")) {
                persPerson.setPersonPwd(fieldMap.get("personPwd"));
            }
            if (fieldMap.containsKey("nameSpell")) {
                persPerson.setNamePell(fieldMap.get("nameSpell"));
            }
            if (fieldMap.containsKey("personType")) {
                persPerson.setPersonType(Short.parseShort(fieldMap.get("personType")));
            }
            if (fieldMap.containsKey("createTime")) {
                // The createTime key is only a trigger. Both createTime and changeTime get the
                // current time, not the formatted string.
                persPerson.setCreateTime(new Date());
                persPerson.setChangeTime(new Date());
            }
            // exceptionFlag is the one numeric field checked for a value before parsing, because
            // device rows normally lack it and getMap then stores null.
            if (fieldMap.containsKey("exceptionFlag") && Validator.isNotNull(fieldMap.get("exceptionFlag"))) {
                persPerson.setExceptionFlag(Short.parseShort(fieldMap.get("exceptionFlag")));
            }

            persPerson.setSelfPwd("123456");
            persPersonList.add(persPerson);
        }
        return persPersonList;
    }

    public Map<String, Map<String, String>> getUpdatePersPerson(
            Map<String, Map<String, String>> updateData) {
        Map<String, Map<String, String>> updateUserData = new HashMap<String, Map<String, String>>();
        Timestamp newTime = new Timestamp((new Date()).getTime());
        Set<String> updateUserDataKey = updateData.keySet();
        for (String tempKey : updateUserDataKey) {
            Map<String, String> curr = updateData.get(tempKey);
            // Mirrors getInsertPersPerson, but stamps changeTime instead of createTime.
            curr.put("personType", String.valueOf(0));
            Map<String, String> temp = getMap(curr, new String[]{"status", "pin", "name", "lastName", "personPwd", "personType", "exceptionFlag"},
                    new String[]{"status", "pin", "name", "lastName", "personPwd", "personType", "exceptionFlag"});
            String name = (curr.get("name") == null) ? "" : curr.get("name");
            String nameSpell = PinyinUtil.converterToSpell(name);
            // This test trims the spelling, so a spelling of only spaces gets no ",initials"
            // suffix.
            if (nameSpell != null && nameSpell.trim().length() > 0) {
                nameSpell += "," + PinyinUtil.converterToFirstSpell(name);
            }
            temp.put("nameSpell", nameSpell);
            temp.put("changeTime", simpleDateFormat.format(newTime));
            // Keyed by pin, which is how updatePersPerson finds the stored person in
            // persPersonMap.
            updateUserData.put(curr.get("pin"), temp);
        }
        return updateUserData;
    }

    public void updatePersPerson(Map<String, Map<String, String>> personMap, Map<String, PersPerson> persPersonMap) {
        Set<String> pinSet = personMap.keySet();
        for (String pin : pinSet) {
            if (!Validator.isNotNull(pin)) {
                continue;
            }
            Map<String, String> fieldMap = personMap.get(pin);
            PersPerson persPerson = null;
            // The stored entity from persPersonMap is edited directly, so its loaded fields stay
            // unless a branch below replaces them.
            if (Validator.isNotNull(persPersonMap.get(pin))) {
                persPerson = persPersonMap.get(pin);
            }

            if (fieldMap.containsKey("status")) {
                persPerson.setStatus(Short.parseShort(fieldMap.get("status")));
            }
            // Name and last name are set from the device only when the stored value is empty.
            // Status, password, name spelling and type are overwritten, and so is the exception
            // flag when one is given.
            if (fieldMap.containsKey("name") && Validator.isNotNull(fieldMap.get("name")) && Validator.isNull(persPerson.getName())) {
                persPerson.setName(fieldMap.get("name"));
            }
            if (fieldMap.containsKey("lastName") && Validator.isNotNull(fieldMap.get("lastName")) && Validator.isNull(persPerson.getLastName())) {
                persPerson.setLastName(fieldMap.get("lastName"));
            }
            if (fieldMap.containsKey("personPwd")) {
                persPerson.setPersonPwd(fieldMap.get("personPwd"));
            }
            if (fieldMap.containsKey("nameSpell")) {
                persPerson.setNamePell(fieldMap.get("nameSpell"));
            }
            if (fieldMap.containsKey("personType")) {
                persPerson.setPersonType(Short.parseShort(fieldMap.get("personType")));
            }
            if (fieldMap.containsKey("changeTime")) {
                // As with createTime, only the key's presence matters; the stored time is the
                // current moment.
                persPerson.setChangeTime(new Date());
            }
            if (fieldMap.containsKey("exceptionFlag") && Validator.isNotNull(fieldMap.get("exceptionFlag"))) {
                persPerson.setExceptionFlag(Short.parseShort(fieldMap.get("exceptionFlag")));
            }
            // getUpdatePersPerson does not copy vicecard. It is read only when the caller passes a
            // map that already holds it.
            if (fieldMap.containsKey("vicecard")) {
                persPerson.setIdCard(fieldMap.get("vicecard"));
            }
            // After the merge the same instance is put back under its pin, so later card steps see
            // the updated person.
            persPersonBiz.merge(persPerson);
            persPersonMap.put(pin, persPerson);
        }
    }

    public void persCard(Map<String, Map<String, String>> insertData, Map<String, Map<String, String>> updateData, Map<String, PersPerson> persPersonMap, Map<String, PersCard> cardSetMap) {
        if (insertData != null && insertData.size() > 0) {
            Set<String> userDataKey = insertData.keySet();

            Map<String, Map<String, String>> cardData = new HashMap<String, Map<String, String>>();
            Map<String, String> curr = null;
            Map<String, String> temp = null;

            for (String tempKey : userDataKey) {
                curr = insertData.get(tempKey);
                // Rows with no card number, or with cardno "0", produce no card.
                if (!Validator.isNotNull(curr.get("cardno")) || curr.get("cardno").equals("0")) {
                    continue;
                }
                // Renames the device column cardno to the entity field name cardNo.
                temp = getMap(curr, new String[]{"cardNo"}, new String[]{"cardno"});
                // personId holds the pin, not a database id. buildPersCardData resolves it to the
                // entity through persPersonMap.
                temp.put("personId", curr.get("pin"));
                temp.put("cardState", String.valueOf(1)); // 0：未启用 1:正常
                // The row's cardType is used when present; otherwise 0. Because this checks
                // containsKey, a cardType key with a null value becomes the text "null".
                temp.put("cardType", curr.containsKey("cardType") ? String.valueOf(curr.get("cardType")) : String.valueOf(0));// 0：普通卡 1：胁迫卡 2 : 巡更卡 3 : 超级卡
                temp.put("issueTime", simpleDateFormat.format(new Date()));
                // Carried along so buildPersCardData can set the flag on the card's person.
                if (curr.keySet().contains("exceptionFlag")) {
                    temp.put("exceptionFlag", curr.get("exceptionFlag"));
                }
                cardData.put(tempKey, temp);
            }
            List<PersCard> persCardList = buildPersCardData(cardData, persPersonMap);
            // The new cards are saved in one call, after all rows have been converted.
            persCardBiz.save(persCardList);
        }
        if (updateData != null && updateData.size() > 0) {
            Map<String, Map<String, String>> updateCardData = new HashMap<String, Map<String, String>>();
            Map<String, String> curr = null;
            Map<String, String> temp = null;
            for (String tempKey : updateData.keySet()) {
                curr = updateData.get(tempKey);
                // Update entries carry only the pin, card number and state 1. They have no
                // cardType, so a newly created card gets type 0 in updatePersCard.
                temp = new HashMap<String, String>();
                String currCardNo = curr.get("cardno");
                if (!Validator.isNotNull(currCardNo) || currCardNo.equals("0")) {
                    continue;
                }
                temp.put("personId", curr.get("pin"));
                temp.put("cardNo", currCardNo);
                temp.put("cardState", String.valueOf(1));
                updateCardData.put(tempKey, temp);
            }
            if (updateCardData.size() > 0) {
                updatePersCard(updateCardData, persPersonMap, cardSetMap);
            }
        }
    }

    public List<PersCard> buildPersCardData(Map<String, Map<String, String>> persCardMap, Map<String, PersPerson> persPersonMap) {
        List<PersCard> persCardList = new ArrayList<PersCard>();
        Set<String> keySet = persCardMap.keySet();
        for (String key : keySet) {
            Map<String, String> fieldMap = persCardMap.get(key);
            PersCard persCard = new PersCard();
            if (fieldMap.containsKey("personId")) {
                PersPerson persPerson = null;
                // A pin that is not in persPersonMap leaves the card with a null person.
                if (Validator.isNotNull(persPersonMap.get(fieldMap.get("personId")))) {
                    persPerson = persPersonMap.get(fieldMap.get("personId"));
                    // Only the value "1" is copied onto the person. The change is made on the
                    // in-memory entity; no person merge happens here.
                    if (Validator.isNotNull(fieldMap.get("exceptionFlag")) && (fieldMap.get("exceptionFlag").equals("1"))) {
                        persPerson.setExceptionFlag(Short.parseShort(fieldMap.get("exceptionFlag")));
                    }
                }
                persCard.setPerson(persPerson);
            }
            if (fieldMap.containsKey("cardNo")) {
                persCard.setCardNo(fieldMap.get("cardNo"));
            }
            if (fieldMap.containsKey("cardState")) {
                persCard.setCardState(Short.parseShort(fieldMap.get("cardState")));
            }
            if (fieldMap.containsKey("cardType")) {
                persCard.setCardType(Short.parseShort(fieldMap.get("cardType")));
            }
            if (fieldMap.containsKey("issueTime")) {
                // Issue time is the current time; the formatted string only marks that the field
                // is present.
                persCard.setIssueTime((new java.sql.Timestamp((new java.util.Date()).getTime())));
            }
            persCardList.add(persCard);
        }
        return persCardList;
    }

    public void updatePersCard(Map<String, Map<String, String>> persCardMap, Map<String, PersPerson> persPersonMap, Map<String, PersCard> cardSetMap) {
        Set<String> keySet = persCardMap.keySet();
        for (String key : keySet) {
            Map<String, String> fieldMap = persCardMap.get(key);
            PersCard persCard = null;
            String cardNo = fieldMap.get("cardNo");

            // cardSetMap is keyed by pin, as getPersPersonByPin builds it: at most one enabled
            // card of type 0 per pin. If the pin has one, that card is renumbered instead of a
            // second card being added. For example, stored card 100 and device card 200 leave one
            // card numbered 200.
            if (fieldMap.containsKey("cardState") && fieldMap.containsKey("personId") && cardSetMap.containsKey(fieldMap.get("personId")) && Validator.isNotNull(cardSetMap.get(fieldMap.get("personId")))) {
                persCard = cardSetMap.get(fieldMap.get("personId"));
            }

            if (Validator.isNotNull(persCard)) {
                if (fieldMap.containsKey("cardNo")) {
                    persCard.setCardNo(fieldMap.get("cardNo"));
                }
                if (fieldMap.containsKey("cardState")) {
                    persCard.setCardState(Short.parseShort(fieldMap.get("cardState")));
                }
                persCardBiz.merge(persCard);
            } else {
                persCard = new PersCard();
                if (fieldMap.containsKey("personId")) {
                    PersPerson persPerson = null;
                    if (Validator.isNotNull(persPersonMap.get(fieldMap.get("personId")))) {
                        persPerson = persPersonMap.get(fieldMap.get("personId"));
                    }
                    persCard.setPerson(persPerson);
                }
                if (fieldMap.containsKey("cardNo")) {
                    persCard.setCardNo(fieldMap.get("cardNo"));
                }
                if (fieldMap.containsKey("cardState")) {
                    persCard.setCardState(Short.parseShort(fieldMap.get("cardState")));
                }
                if (fieldMap.containsKey("cardType")) {
                    persCard.setCardType(Short.parseShort(fieldMap.get("cardType")));
                } else {
                    persCard.setCardType((short) 0);
                }
                persCard.setIssueTime((new java.sql.Timestamp((new java.util.Date()).getTime())));
                persCardBiz.save(persCard);
            }
        }
    }


    /**
     * 根据pin获取PersPerson列表
     *
     * @param pinSet
     * @return
     */
    @Override
    public PersonAndCardBean getPersPersonByPin(Set<String> pinSet) {
        PersonAndCardBean personAndCardBean = new PersonAndCardBean();
        Map<String, PersPerson> personMap = new HashMap<>();
        Map<String, PersCard> persCardMap = new HashMap<String, PersCard>();
        if (Validator.isNotNull(pinSet)) {
            // Loads every stored person whose pin is in the set.
            List<PersPerson> personList = persPersonBiz.findIn("pin", pinSet);
            if (personList.size() > 0) {
                for (PersPerson person : personList) {
                    // When several rows share a pin, the first returned is kept.
                    if (!personMap.containsKey(person.getPin())) {
                        personMap.put(person.getPin(), person);
                    }
                }
                // Cards are fetched only for pins that matched a person.
                List<PersCard> cardSet = persCardBiz.getCardsByPins(personMap.keySet());
                for (PersCard persCard : cardSet) {
                    // Keeps one card per pin: the first returned that is both enabled (state 1)
                    // and of type 0. This pin-to-card map is the shape updatePersCard expects as
                    // cardSetMap.
                    if (1 == persCard.getCardState()) { // 0：未启用 1:正常
                        if (0 == persCard.getCardType()) {// 0：普通卡 1：胁迫卡 2 : 巡更卡 3 : 超级卡
                            String tempPin = persCard.getPerson().getPin();
                            if (!persCardMap.containsKey(tempPin)) {
                                persCardMap.put(tempPin, persCard);
                            }
                        }
                    }
                }
            }
        }
        personAndCardBean.setPersonMap(personMap);
        personAndCardBean.setPersCardMap(persCardMap);
        return personAndCardBean;
    }


    /**
     * 根据cardNo获取PersCard列表
     *
     * @param cardNoSet
     * @return
     */
    @Override
    public Map<String, PersCard> getMainCardByCardNo(Set<String> cardNoSet) {
        Map<String, PersCard> persCardMap = new HashMap<String, PersCard>();
        List<String> cardNoList = new ArrayList<String>();
        cardNoList.addAll(cardNoSet);
        // Each string returned by BllCommonUtil.getPersonPropertyList for these numbers and the
        // quote character drives one dao query. The results are pooled.
        List<String> allCardNoList = BllCommonUtil.getPersonPropertyList(cardNoList, "\'");
        List<PersCard> allCardList = new ArrayList<PersCard>();
        for (String str : allCardNoList) {
            List<PersCard> cardList = dao.getMainCardByCardNo(str);
            if (cardList.size() > 0) {
                allCardList.addAll(cardList);
            }
        }

        for (PersCard card : allCardList) {
            // The first card found for a number wins.
            if (!persCardMap.containsKey(card.getCardNo())) {
                persCardMap.put(card.getCardNo(), card);
            }
        }
        return persCardMap;
    }

    /**
     * 根据compareKey中的pin获取PersBioTemplate列表
     *
     * @param compareKeySet
     * @return
     */
    @Override
    public Map<String, PersBioTemplate> getPersBioTemplateByPin(Set<String> compareKeySet) {
        Map<String, PersBioTemplate> persBioTemplateMap = new HashMap<String, PersBioTemplate>();
        List<String> personPinList = new ArrayList<String>();
        // 获取所有pin
        for (String key : compareKeySet) {
            // The pin is the text before the first underscore, so "5_6_1" yields "5". The same pin
            // may be added more than once.
            String pin = key.split("_")[0];
            personPinList.add(pin);
        }
        List<String> allPersonPinList = BllCommonUtil.getPersonPropertyList(personPinList, "\'");
        List<PersBioTemplate> allBioTemplateList = new ArrayList<PersBioTemplate>();
        for (String str : allPersonPinList) {
            List<PersBioTemplate> bioTemplateList = dao.getPersBioTemplateByPin(str);
            if (bioTemplateList.size() > 0) {
                allBioTemplateList.addAll(bioTemplateList);
            }
        }
        // 得到组装键值
        for (PersBioTemplate template : allBioTemplateList) {

            // 根据生物类型组装键值
            String key = "";
            // getBioType is compared through its string form. Key shapes: face is
            // pin_templateNoIndex_type; palm adds _version; fingerprint is
            // pin_templateNo_type_version; others are pin_templateNo_type. insertTemplateRecord
            // and updateBiotemplate look templates up by keys of these shapes.
            if (template.getBioType().toString().equals(String.valueOf(AuthConstUtil.FACE_BIO_TYPE))) {
                key = template.getPerson().getPin() + "_" + template.getTemplateNoIndex()
                        + "_" + template.getBioType();
            } else if (template.getBioType().toString().equals(String.valueOf(AuthConstUtil.PALM_BIO_TYPE))) {
                // 手掌模版;
                key = template.getPerson().getPin() + "_" + template.getTemplateNoIndex()
                        + "_" + template.getBioType() + "_" + template.getVersion();
            } else if (template.getBioType().toString().equals(String.valueOf(AuthConstUtil.FP_BIO_TYPE))) {
                // 指纹模版;
                key = template.getPerson().getPin() + "_" + template.getTemplateNo()
                        + "_" + template.getBioType() + "_" + template.getVersion();
            } else {
                key = template.getPerson().getPin() + "_" + template.getTemplateNo()
                        + "_" + template.getBioType();
            }
            // The first template per key is kept, so duplicates in storage do not replace one
            // another.
            if (!persBioTemplateMap.containsKey(key)) {
                persBioTemplateMap.put(key, template);
            }
        }
        return persBioTemplateMap;
    }

    /**
     * 新增生物模版
     *
     * @param templateData      模版数据
     * @param sn                设备号
     * @param type              模版类型
     * @param persPersonMap     人员集合
     * @param persBioTemplateMap 生物模版集合
     * @return
     */
    @Override
    public JSONObject insertTemplateRecord(Map<String, Map<String, String>> templateData, String sn,
                                           String type, Map<String, PersPerson> persPersonMap,
                                           Map<String, PersBioTemplate> persBioTemplateMap) {
        JSONObject ret = new JSONObject();
        try {
            // count is the number of rows received, recorded before rows are removed below.
            ret.put("count", templateData.size());
            Map<String, Map<String, String>> updateData = new HashMap<String, Map<String, String>>();
            int updateCount = 0;
            if (Validator.isNotNull(templateData)) {
                // 判断该模版的人是否存在，不存在则丢弃，只更新或插入在人员表中存在的人的模版
                List<String> removeKeyList = new ArrayList<String>();
                Map<String, String> temMap = null;
                String tempCompareKey = "";
                for (String compareKey : templateData.keySet()) {
                    // 取compareKey中第一个下划线前的pin
                    String pin = compareKey.split("_")[0];
                    // Templates whose pin has no person in persPersonMap are dropped, since an
                    // insert would have no person id.
                    if (persPersonMap.containsKey(pin)) { // 该模版的人存在
                        String tempKey = "";
                        // Only templatev10 builds lookup keys. tempKey appends the row's version,
                        // or 10 if it has none. tempCompareKey is the same key with the finger id
                        // shifted by 16: ids above 10 drop by 16, and the rest, 10 included, rise
                        // by 16. For example, "5_3_F" with version 10 gives "5_3_F_10" and
                        // "5_19_F_10".
                        if (type.equals("templatev10")) {
                            int fvIndex = Integer.parseInt(compareKey.split("_")[1]);
                            if (fvIndex > 10) {
                                fvIndex -= 16;
                            } else {
                                fvIndex += 16;
                            }
                            temMap = templateData.get(compareKey);
                            if (temMap.containsKey("version") && Validator.isNotNull(temMap.get("version"))) {
                                tempKey = compareKey + "_" + temMap.get("version");
                            } else {
                                tempKey = compareKey + "_" + "10";
                            }

                            tempCompareKey = tempKey.replace("_" + tempKey.split("_")[1] + "_", "_" + fvIndex + "_");
                        }
                        // For other types both keys stay empty, so a row is routed to update only
                        // if the map holds the empty key. Keys from getPersBioTemplateByPin always
                        // contain underscores, so those rows are all inserted.
                        if (persBioTemplateMap.containsKey(tempKey)) { // 模版存在且数据里也有
                            updateData.put(compareKey, templateData.get(compareKey));
                            removeKeyList.add(compareKey);
                            updateCount++;
                        } else {
                            if (persBioTemplateMap.containsKey(tempCompareKey)) { // 模版存在且数据里也有
                                // The updateData key only keeps entries apart.
                                // getInsertBiotemplate rebuilds each key from the row's own
                                // fields.
                                updateData.put(tempCompareKey, templateData.get(compareKey));
                                removeKeyList.add(compareKey);
                                updateCount++;
                            }
                        }
                    } else {
                        // 移除该值
                        removeKeyList.add(compareKey);
                    }
                }
                // Removal happens after the loop, because removing from templateData while
                // iterating its keySet would throw ConcurrentModificationException. The caller's
                // map is shrunk in place, leaving only rows to insert.
                for (String removeKey : removeKeyList) {
                    templateData.remove(removeKey);
                }
                ret.put("insert", templateData.size()); // 新增
                ret.put("update", updateCount);
                if (Validator.isNotNull(templateData)) {
                    Map<String, Map<String, String>> data = getInsertBiotemplate(templateData, persPersonMap, type);
                    // Column names pair with the map keys by position, so the two arrays must stay
                    // the same length and order.
                    batchInsert("pers_biotemplate", new String[]{"person_id", "valid_type", "bio_type", "version", "template", "template_no", "template_no_index"},
                            new String[]{"personId", "validType", "bioType", "version", "template", "templateNo", "templateNoIndex"}, data);
                }
                if (Validator.isNotNull(updateData)) {
                    Map<String, Map<String, String>> data = getInsertBiotemplate(updateData, persPersonMap, type);
                    updateBiotemplate(data, persBioTemplateMap);
                }
            } else {
                ret.put("insert", 0);
                ret.put("update", 0);
            }
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchecked here.
            throw new RuntimeException(e);
        }
        return ret;
    }

    private Map<String, Map<String, String>> getInsertBiotemplate(Map<String, Map<String, String>> templateData,
                                                                  Map<String, PersPerson> pinMap, String type) {
        Map<String, Map<String, String>> data = new HashMap<String, Map<String, String>>();
        Map<String, String> curr = null;
        Map<String, String> temp = null;

        Set<String> templateDataKey = templateData.keySet();
        for (String tempKey : templateDataKey) {
            curr = templateData.get(tempKey);
            if (type.equals("templatev10")) {
                // valid为3时改为1，并把0-9的fingerid偏移16
                if ("3".equals(curr.get("valid"))) {
                    curr.put("valid", "1");
                    int fingerid = Integer.valueOf(curr.get("fingerid"));
                    if (fingerid <= 9) {
                        curr.put("fingerid", String.valueOf(fingerid + 16));
                    }
                }
                temp = getMap(curr, new String[]{"validType", "bioType", "version", "template", "templateNo"},
                        new String[]{"valid", "bioType", "version", "template", "fingerid"});
                // Looks up the stored person's id by the row's pin. insertTemplateRecord has
                // already removed rows whose pin is missing from this map.
                temp.put("personId", pinMap.get(templateData.get(tempKey).get("pin")).getId().toString());
                temp.put("templateNoIndex", "0");
                // Built in the fingerprint shape pin_fingerid_bioType_version, which
                // updateBiotemplate then looks up in persBioTemplateMap.
                data.put(curr.get("pin") + "_" + curr.get("fingerid") + "_" + temp.get("bioType") + "_" + temp.get("version"), temp);
            } else if (type.equals("facev7")) {
                temp = getMap(curr, new String[]{"validType", "bioType", "version", "template"},
                        new String[]{"valid", "bioType", "version", "face"});
                temp.put("personId", pinMap.get(templateData.get(tempKey).get("pin")).getId().toString());
                temp.put("templateNo", "0");
                // Parsing and re-formatting normalizes the index, so "03" is stored as "3". The
                // key, however, still uses the raw faceid.
                temp.put("templateNoIndex", String.valueOf(Integer.valueOf(curr.get("faceid"))));
                data.put(curr.get("pin") + "_" + curr.get("faceid") + "_" + temp.get("bioType"), temp);
            } else if (type.equals("FACE")) {
                temp = getMap(curr, new String[]{"validType", "bioType", "version", "template"},
                        new String[]{"valid", "bioType", "version", "tmp"});
                temp.put("personId", pinMap.get(templateData.get(tempKey).get("pin")).getId().toString());
                temp.put("templateNo", "0");
                // The FACE branch uses the device's fid as the index, unparsed. A type matching
                // none of the four branches adds nothing to data.
                temp.put("templateNoIndex", curr.get("fid"));
                data.put(curr.get("pin") + "_" + curr.get("fid") + "_" + temp.get("bioType"), temp);
            } else if (type.equals("biodata")) {
                temp = getMap(curr, new String[]{"validType", "bioType", "version", "template", "templateNo"},
                        new String[]{"valid", "bioType", "version", "tmp", "no"});
                temp.put("personId", pinMap.get(templateData.get(tempKey).get("pin")).getId().toString());
                // getExtendMap set bioType from the device's type column. Only the fingerprint and
                // palm types produce an entry; any other type is left out of data.
                Short bioType = Short.valueOf(temp.get("bioType"));
                if (bioType == PersConstUtil.BioTemplateConstants.FP_BIO_TYPE) {
                    temp.put("templateNoIndex", "0");
                    data.put(curr.get("pin") + "_" + curr.get("no") + "_" + temp.get("bioType") + "_" + temp.get("version"), temp); // 组装key
                } else if (bioType == PersConstUtil.BioTemplateConstants.PALM_BIO_TYPE) {
                    temp.put("templateNoIndex", String.valueOf(curr.get("index")));
                    data.put(curr.get("pin") + "_" + curr.get("index") + "_" + temp.get("bioType") + "_" + temp.get("version"), temp); // 组装key
                }
            }
        }
        return data;
    }

    /**
     * 下发模板时调用生成cmd
     *
     * @param dev          设备
     * @param bioTemplateList 用户指纹数据（密码数据）
     * @param module       cmd区分模块
     * @param isChild
     */
    @Override
    public void setBioTemplateToDev(Device dev, List<BioTemplateBean> bioTemplateList, String module, boolean isChild) {
        // BioTemplateBean also serves as the Comparator, and the caller's list is sorted in place
        // before the beans are copied into a CmdBiotemplate list. An empty list sends nothing.
        Collections.sort(bioTemplateList, new BioTemplateBean());
        List<CmdBiotemplate> bioTemplateSet = new ArrayList<CmdBiotemplate>();
        bioTemplateSet.addAll(bioTemplateList);
        if (bioTemplateSet.size() > 0) {
            CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                    CmdCommType.getCommTypeByValue(dev.getCommType()),
                    dev.getMachineType(), deviceOptionBiz);
            CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
            CmdEgg cmdEgg = cmdBiotemplateGenerator.setBiotemplates(cmdDigest, bioTemplateSet, isChild);
            devCmdBiz.sendDevCmd(cmdEgg);
        }
    }

    /**
     * 下发卡号时调用生成cmd
     */
    @Override
    public void setCardNoToDev(Device dev, List<CardBean> cardList, String module) {
        // Collecting into a HashSet drops beans that are equal under their equals and hashCode,
        // and loses the list's order. If nothing remains, no command is sent.
        Set<CmdCard> cardSet = new HashSet<CmdCard>();
        cardSet.addAll(cardList);
        if (cardSet.size() > 0) {
            CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                    CmdCommType.getCommTypeByValue(dev.getCommType()),
                    dev.getMachineType(), deviceOptionBiz);
            CmdCardGenerator cmdCardGenerator = new CmdCardGenerator();
            CmdEgg cmdEgg = cmdCardGenerator.setCards(cmdDigest, cardSet);
            devCmdBiz.sendDevCmd(cmdEgg);
        }
    }

    @Override
    public void delPersonFromDev(String module, Device dev, Collection<String> pinColl) {
        // Unlike the two senders above, there is no empty check here. An empty pin collection
        // still goes to the generator and to sendDevCmd.
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdUserGenerator cmdUserGenerator = new CmdUserGenerator();
        CmdEgg cmdEgg = cmdUserGenerator.delUsers(cmdDigest, pinColl);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    @Override
    public void delPersonBioTemplateFromDev(String module, Device dev, BioTemplateBean bioTemplateBean) {
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
        CmdEgg cmdEgg = cmdBiotemplateGenerator.delBiotemplateByPinAndTemplateID(cmdDigest, bioTemplateBean);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    @Override
    public void delPersonBioTemplateFromDev(String module, Device dev, String pin, CmdBiotemplateType type) {
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
        CmdEgg cmdEgg = cmdBiotemplateGenerator.delBiotemplateByPinAndType(cmdDigest, pin, type);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    @Override
    public void delPersonBioTemplatesFromDev(String module, Device dev, List<BioTemplateBean> bioTemplateBeans) {
        // Sorted in place with the same comparator as setBioTemplateToDev before being converted.
        Collections.sort(bioTemplateBeans, new BioTemplateBean());
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
        List<CmdBiotemplate> cmdBiotemplates = new ArrayList<CmdBiotemplate>();
        cmdBiotemplates.addAll(bioTemplateBeans);
        CmdEgg cmdEgg = cmdBiotemplateGenerator.delBiotemplateByPinAndTemplateIDs(cmdDigest, cmdBiotemplates);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    @Override
    public void delBioTemplateFromDev(String module, Device dev, BioTemplateBean bioTemplateBean) {
        // A null bean or an empty pin returns without sending.
        if (bioTemplateBean == null || "".equals(bioTemplateBean.getPin())) {
            return;
        }
        String pinStr = bioTemplateBean.getPin();
        // The bean's pin may list several pins. " 1, 2,2" becomes the set {"1", "2"} after
        // trimming and deduplication.
        String[] pinArray = pinStr.split(",");
        Set<String> pinSet = new HashSet<String>();

        for (String pin : pinArray) {
            pinSet.add(pin.trim());
        }

        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
        CmdEgg cmdEgg = cmdBiotemplateGenerator.delAllBiotemplatesByPins(cmdDigest, pinSet);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    protected void updateBiotemplate(Map<String, Map<String, String>> templateData, Map<String, PersBioTemplate> persBioTemplateMap) {
        for (String key : templateData.keySet()) {
            Map<String, String> fieldMap = templateData.get(key);

            // Keys come from getInsertBiotemplate and must have four parts, as fingerprint and
            // palm keys do.
            PersBioTemplate persBioTemplate = persBioTemplateMap.get(key);

            String[] keyStr = key.split("_");
            int fid = Integer.valueOf(keyStr[1]);
            String keyOld = "";
            // If no template exists under the given finger id, the id shifted by 16 is tried, and
            // the stored template is renumbered to the given id. For example, "5_20_F_10" falls
            // back to "5_4_F_10", whose template then gets number 20. Ids of 9 or below are
            // shifted up instead.
            if (persBioTemplate == null) {
                if (fid > 9) {
                    int fidLast = fid - 16;
                    keyOld = keyStr[0] + "_" + fidLast + "_" + keyStr[2] + "_" + keyStr[3];
                    persBioTemplate = persBioTemplateMap.get(keyOld); // 更新新数据库中值
                    persBioTemplate.setTemplateNo(Short.valueOf(String.valueOf(fid)));
                } else {
                    int fidLast = fid + 16;
                    keyOld = keyStr[0] + "_" + fidLast + "_" + keyStr[2] + "_" + keyStr[3];
                    persBioTemplate = persBioTemplateMap.get(keyOld); // 更新新数据库中值
                    persBioTemplate.setTemplateNo(Short.valueOf(String.valueOf(fid)));
                }
            }
            // The template text and version are replaced. validType is also always present,
            // because getMap stores that key even when its value is null.
            persBioTemplate.setTemplate(fieldMap.get("template"));
            if (fieldMap.containsKey("validType")) {
                persBioTemplate.setValidType(Short.parseShort(fieldMap.get("validType")));
            }
            persBioTemplate.setVersion(fieldMap.get("version"));
            persBioTemplateBiz.merge(persBioTemplate);
        }
    }

    @Override
    public void delAllBiotemplateByPins(String module, Device dev, Collection<String> pins) {
        // Removes all biometric templates for the given pins in one command. There is no empty
        // check.
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiotemplateGenerator cmdBiotemplateGenerator = new CmdBiotemplateGenerator();
        CmdEgg cmdEgg = cmdBiotemplateGenerator.delAllBiotemplatesByPins(cmdDigest, pins);
        devCmdBiz.sendDevCmd(cmdEgg);
    }

    @Override
    public void delAllBiophotoByPins(String module, Device dev, Collection<String> pins) {
        // Same as the method above, but the command is built by CmdBiophotoGenerator for biometric
        // photos.
        CmdDigest cmdDigest = new BllCmdDigest(module, dev.getSn(), false,
                CmdCommType.getCommTypeByValue(dev.getCommType()),
                dev.getMachineType(), deviceOptionBiz);
        CmdBiophotoGenerator cmdBiophotoGenerator = new CmdBiophotoGenerator();
        CmdEgg cmdEgg = cmdBiophotoGenerator.delAllBiophotosByPins(cmdDigest, pins);
        devCmdBiz.sendDevCmd(cmdEgg);
    }
}
