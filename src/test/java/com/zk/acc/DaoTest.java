/*
 * Checks the access-control DAOs and one inner-invoke bean against rows each test writes with
 * sql(...). It covers device lookups by serial, door and field, holidays other than a given one,
 * levels, the transaction tree with its flags and time window, person and card queries, and the
 * removal of level-department rows.
 */
package com.zk.acc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zk.pers.entity.PersCard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DaoTest extends AccTestBase {

	/**
	 * Reads each entity's id field directly through Spring's DirectFieldAccessor, so the entity
	 * needs no getter, and keeps the order the DAO returned.
	 */
	private static List<Object> ids(List<?> entities) {
		List<Object> ids = new ArrayList<Object>();
		for (Object entity : entities) {
			ids.add(new org.springframework.beans.DirectFieldAccessor(entity).getPropertyValue("id"));
		}
		return ids;
	}

	@Test
	public void deviceDaoFindsBySnDoorAndField() {
		// Door 10 belongs to device 2, and the aliases are inserted out of order (C, A, B by id)
		// so the sorting of the tree data shows.
		sql("insert into acc_device (id, sn, alias) values (1, 'SN1', 'C'), (2, 'SN2', 'A'), (3, 'SN3', 'B')",
				"insert into acc_door (id, dev_id) values (10, 2)");
		AccDeviceDao dao = context.getBean(AccDeviceDao.class);
		// The serials go in as ready SQL text of quoted values, e.g. 'SN1','SN3', not as a Java
		// collection.
		assertEquals("SN1", dao.getDevInfoBySnsAndAuth("'SN1'", true).get(0).getSn());
		assertEquals(2, dao.getDevInfoBySnsAndAuth("'SN1','SN3'", false).size());
		assertEquals("[SN2]", dao.getSnByDoorId(10).toString());
		assertEquals("[A, B, C]", dao.getDeviceTreeData("", "alias").toString());
		assertEquals(3, dao.getDeviceCount());
	}

	@Test
	public void holidayDaoLeavesTheGivenOneOut() {
		sql("insert into acc_holiday (id, is_loop_by_year) values (1, true), (2, false), (3, true)");
		AccHolidayDao dao = context.getBean(AccHolidayDao.class);
		// getHolidayById returns every holiday except the given id; the loop variant also keeps
		// only is_loop_by_year rows, so 2 (false) drops out and 3 remains.
		assertEquals("[2, 3]", ids(dao.getHolidayById(1)).toString());
		assertEquals("[3]", ids(dao.getHolidayByIdAndLoop(1)).toString());
	}

	@Test
	public void levelDaoFindsTheLevels() {
		sql("insert into acc_level (id, name) values (1, 'all'), (2, 'staff')");
		assertEquals("[1, 2]", ids(context.getBean(AccLevelDao.class).getFilterLevelByUser()).toString());
	}

	@Test
	public void transactionTreeTakesTheFlagAndTheTimeScope() {
		// Six rows probe the window: now, one month back and one day back fall inside, while one
		// month ahead (pin 3) and four months back (pin 4) fall outside.
		sql("insert into acc_transaction (pin, event_no, event_time) values ('1', 0, localtimestamp), ('', 0, localtimestamp),"
				+ " ('2', 25, dateadd('MONTH', -1, localtimestamp)), ('3', 0, dateadd('MONTH', 1, localtimestamp)),"
				+ " ('4', 25, dateadd('MONTH', -4, localtimestamp)), ('5', 600, dateadd('DAY', -1, localtimestamp))");
		AccTransactionDao dao = context.getBean(AccTransactionDao.class);
		// With no flag the empty pin counts as a value; isToday keeps only pin 1, and alarm keeps
		// the event 25 and 600 rows, pins 2 and 5.
		assertEquals("[, 1, 2, 5]", dao.getTransactionTreeData("", "pin", null).toString());
		assertEquals("[1]", dao.getTransactionTreeData("", "pin", "isToday").toString());
		assertEquals("[2, 5]", dao.getTransactionTreeData("", "pin", "alarm").toString());
	}

	@Test
	public void personDaoFindsByPinAndCardNo() {
		sql("insert into pers_person (id, pin, dept_id) values (901, '1001', 1), (902, '1002', 1)",
				"insert into pers_card (person_id, card_no, card_type, card_state) values (901, '123', 0, 1), (902, '999', 1, 1)",
				"insert into pers_biotemplate (person_id, bio_type, template_no) values (901, 1, 3)");
		AccPersonDao dao = context.getBean(AccPersonDao.class);
		assertEquals(2, dao.getPersPersonByPin("'1001','1002'").size());
		// Only card_type 0 counts as a main card, so card 999 (type 1) is not returned.
		List<PersCard> mainCards = dao.getMainCardByCardNo("'123','999'");
		assertEquals(1, mainCards.size());
		assertEquals("1001", mainCards.get(0).getPerson().getPin());
		assertEquals("1001", dao.getPersBioTemplateByPin("'1001'").get(0).getPerson().getPin());
		assertArrayEquals(new Object[] { "999", "1002" }, dao.getCardPinByCardNo("'999'").get(0));
	}

	@Test
	public void levelDeptRowsOfDeletedDepartmentsGo() {
		sql("insert into acc_level (id, name) values (1, 'all')",
				"insert into acc_level_dept (level_id, dept_id) values (1, 1), (1, 2), (1, 3)");
		// Department 2 is given twice; the repeat removes nothing extra, and only department 3's
		// row survives.
		context.getBean(AccLevelDeptInnerInvoke.class).delByIds(new String[] { "1", "2", "2" });
		assertEquals("[3]", jdbc.queryForList("select dept_id from acc_level_dept", Integer.class).toString());
	}
}
