/*
 * Exercises how data pulled from a device is parsed and stored. getDataMapByPull turns
 * header-plus-CRLF text into per-record maps, and the helpers replay the module's save steps on
 * top of it. Persons are split into new and known by the stored person map and saved with their
 * cards, and templates are stored only for pins that have a person.
 */
package com.zk.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zk.bll.bean.DevCQDataBean;
import com.zk.bll.bean.PersonAndCardBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class PersonBizTest extends AccTestBase {

	/**
	 * Wraps the table name and the raw text in a DevCQDataBean; the result maps each record's key
	 * to its field map.
	 */
	private Map<String, Map<String, String>> pull(String table, String data) {
		return context.getBean(AccPersonBiz.class).getDataMapByPull(new DevCQDataBean(table, data));
	}

	@Test
	public void pulledRecordsAreKeyedByTable() {
		// The first line names the fields. Pin 812345678 and the empty line yield no record, and
		// John#Smith splits at # into name and lastName.
		Map<String, Map<String, String>> users = pull("user",
				"Pin,Name,Password,CardNo\r\n1001,John#Smith,123,255\r\n812345678,Skipped,1,1\r\n\r\n1002,Ann,9,");
		assertEquals(new HashSet<String>(Arrays.asList("1001", "1002")), users.keySet());
		Map<String, String> john = users.get("1001");
		assertEquals("John", john.get("name"));
		assertEquals("Smith", john.get("lastName"));
		// Password is stored as personPwd with no password key left, and an empty CardNo leaves no
		// cardno key.
		assertEquals("123", john.get("personPwd"));
		assertFalse(john.containsKey("password"));
		assertEquals("255", john.get("cardno"));
		assertFalse(users.get("1002").containsKey("cardno"));
		// Template tables get compound keys: 1001_3_1 for the finger row, 1001_0_8_12 for the
		// biodata row, and pin_card for mulcarduser.
		assertEquals("1", pull("templatev10", "Pin,FingerID,Valid,Template\r\n1001,3,1,AAA").get("1001_3_1").get("bioType"));
		assertEquals("12", pull("biodata", "Pin,No,Index,Valid,Type,MajorVer,Tmp\r\n1001,0,0,1,8,12,B").get("1001_0_8_12").get("version"));
		assertEquals("777", pull("mulcarduser", "Pin,CardNo\r\n1001,777").get("1001_777").get("cardno"));
	}

	@Test
	public void cardNumbersTurnHexWhenSet() {
		// With pers.cardHex set to 1, 255 comes back as ff; the property is cleared afterwards so
		// other tests read decimal numbers.
		System.setProperty("pers.cardHex", "1");
		try {
			assertEquals("ff", pull("user", "Pin,CardNo\r\n1001,255").get("1001").get("cardno"));
		} finally {
			System.clearProperty("pers.cardHex");
		}
	}

	/** pulls the users, then saves the new ones and updates the known ones, as the module does */
	private void pullPersons(String data, boolean withCards) {
		AccPersonBiz biz = context.getBean(AccPersonBiz.class);
		Map<String, Map<String, String>> users = pull("user", data);
		PersonAndCardBean stored = biz.getPersPersonByPin(users.keySet());
		Map<String, Map<String, String>> insert = new HashMap<String, Map<String, String>>();
		Map<String, Map<String, String>> update = new HashMap<String, Map<String, String>>();
		// Known pins go to update and new ones to insert, and both maps and the stored persons are
		// then passed to the save calls.
		for (String pin : users.keySet()) {
			(stored.getPersonMap().containsKey(pin) ? update : insert).put(pin, users.get(pin));
		}
		biz.persPersonOper(insert, update, stored.getPersonMap());
		if (withCards) {
			biz.persCard(insert, update, stored.getPersonMap(), stored.getPersCardMap());
		}
	}

	@Test
	public void newPersonsAreSavedAndKnownOnesUpdated() {
		sql("insert into pers_person (id, pin, name, dept_id) values (901, '1001', 'Old', 1)");
		pullPersons("Pin,Name,Password\r\n1001,New#Last,5\r\n1003,张三,7\r\n1004,Ann__1,8", false);
		// The known person keeps the name Old but takes the pulled last name and password;
		// name_pell comes from the pulled first name, New,New.
		assertEquals("{PIN=1001, NAME=Old, LAST_NAME=Last, PERSON_PWD=5, DEPT_ID=1, NAME_PELL=New,New}",
				jdbc.queryForMap("select pin, name, last_name, person_pwd, dept_id, name_pell from pers_person where pin = '1001'").toString());
		// A new person gets department 1, and name_pell holds the full pinyin and the initials.
		assertEquals("{PIN=1003, NAME=张三, LAST_NAME=null, PERSON_PWD=7, DEPT_ID=1, NAME_PELL=zhangsan,zs}",
				jdbc.queryForMap("select pin, name, last_name, person_pwd, dept_id, name_pell from pers_person where pin = '1003'").toString());
		// The __1 ending is cut from the stored name.
		assertEquals("Ann", jdbc.queryForObject("select name from pers_person where pin = '1004'", String.class));
	}

	@Test
	public void cardsAreSavedForNewPinsAndMainCardsRenumbered() {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1)",
				"insert into pers_card (person_id, card_no, card_type, card_state) values (901, '111', 0, 1), (901, '555', 1, 1)");
		// 1001 has main card 111 and second card 555. 222 replaces the main card, 555 stays, 1003
		// gets 333, and card 0 stores nothing for 1004.
		pullPersons("Pin,CardNo\r\n1001,222\r\n1003,333\r\n1004,0", true);
		assertEquals("[1001 222, 1001 555, 1003 333]", jdbc.queryForList("select p.pin || ' ' || c.card_no from pers_card c"
				+ " join pers_person p on p.id = c.person_id order by 1", String.class).toString());
	}

	@Test
	public void mainCardsAreFoundByNumber() {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1)",
				"insert into pers_card (person_id, card_no, card_type, card_state) values (901, '123', 0, 1), (901, '999', 1, 1)");
		// Only main cards (card_type 0) are found: 999 is a second card and 404 is unknown.
		assertEquals("[123]", context.getBean(AccPersonBiz.class)
				.getMainCardByCardNo(new HashSet<String>(Arrays.asList("123", "999", "404"))).keySet().toString());
	}

	/** pulls the records of a template table and stores them for the given pins, as the module does */
	private String storeTemplates(String type, String data, String... pins) throws Exception {
		AccPersonBiz biz = context.getBean(AccPersonBiz.class);
		Map<String, Map<String, String>> templates = pull(type, data);
		// Passes the persons for the given pins and the templates already stored under the pulled
		// keys, and returns the counts as JSON text.
		return biz.insertTemplateRecord(templates, "SN1", type, biz.getPersPersonByPin(new HashSet<String>(Arrays.asList(pins)))
				.getPersonMap(), biz.getPersBioTemplateByPin(templates.keySet())).toString();
	}

	@Test
	public void templatesAreInsertedUpdatedOrDropped() throws Exception {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1)",
				"insert into pers_biotemplate (person_id, bio_type, version, template, template_no, template_no_index, valid_type)"
						+ " values (901, 1, '10', 'OLD3', 3, 0, 0), (901, 1, '10', 'OLD20', 20, 0, 0)");
		// count covers all four pulled rows, 9999 included, yet nothing is stored for 9999, which
		// has no person. Afterwards 1001 holds fingers 3, 4 and 5 with valid 1, and finger 20 is
		// gone.
		assertEquals("{\"count\":4,\"insert\":1,\"update\":2}", storeTemplates("templatev10",
				"Pin,FingerID,Valid,Template\r\n1001,3,1,NEW3\r\n1001,4,1,NEW4\r\n1001,5,1,NEW5\r\n9999,1,1,X", "1001", "9999"));
		assertEquals("[3 NEW3 1, 4 NEW4 1, 5 NEW5 1]", jdbc.queryForList("select template_no || ' ' || template || ' ' || valid_type"
				+ " from pers_biotemplate where person_id = 901 order by template_no", String.class).toString());
		assertNull(jdbc.queryForObject("select max(person_id) from pers_biotemplate where person_id <> 901", Integer.class));
	}

	@Test
	public void duressFingersAreStoredAsValidAndShiftedOnEveryPull() throws Exception {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1)");
		for (String expected : new String[]{"{\"count\":1,\"insert\":1,\"update\":0}", "{\"count\":1,\"insert\":0,\"update\":1}"}) {
			// Finger 3 sent with Valid 3 is stored as template 19 with valid 1, and the second
			// pull updates that row instead of adding one.
			assertEquals(expected, storeTemplates("templatev10", "Pin,FingerID,Valid,Template\r\n1001,3,3,DURESS", "1001"));
			assertEquals("[19 1]", jdbc.queryForList("select template_no || ' ' || valid_type from pers_biotemplate", String.class).toString());
		}
	}

	@Test
	public void biodataInsertsOnlyFingerprintsAndPalms() throws Exception {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1)");
		// Types 1 and 8 are stored; the type 2 row counts toward the inserts but leaves no row, so
		// three inserts give two rows.
		assertEquals("{\"count\":3,\"insert\":3,\"update\":0}", storeTemplates("biodata", "Pin,No,Index,Valid,Type,MajorVer,Tmp\r\n"
				+ "1001,2,0,1,1,12,FP\r\n1001,0,3,1,8,5,PALM\r\n1001,0,0,1,2,7,FACE", "1001"));
		assertEquals("[1 2 0 12 FP, 8 0 3 5 PALM]", jdbc.queryForList("select bio_type || ' ' || template_no || ' ' || template_no_index"
				+ " || ' ' || version || ' ' || template from pers_biotemplate order by bio_type", String.class).toString());
	}
}
