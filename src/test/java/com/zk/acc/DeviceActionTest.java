/*
 * Drives the device controller through get(), which answers with the status code, then the body,
 * over three disabled devices. It covers enabling and disabling, the alias and IP availability
 * checks, the field tree JSON and the uniqueness check on serial, alias and IP.
 */
package com.zk.acc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeviceActionTest extends AccTestBase {

	private static void devices() {
		sql("insert into acc_device (id, sn, alias, ip_address, enabled) values (1, 'SN1', 'Front door', '10.0.0.1', false),"
				+ " (2, 'SN2', 'Back door', '10.0.0.2', false), (3, 'SN3', 'Gate', '10.0.0.3', false)");
	}

	@Test
	public void enableAndDisableSetTheFlag() throws Exception {
		devices();
		// ids is a comma list, and only the listed devices change.
		assertEquals("200 {\"ret\":\"ok\",\"msg\":\"\"}", get("/device/enable?ids=1,2"));
		assertEquals("[true, true, false]", jdbc.queryForList("select enabled from acc_device order by id", Boolean.class).toString());
		get("/device/disable?ids=2");
		assertEquals("[true, false, false]", jdbc.queryForList("select enabled from acc_device order by id", Boolean.class).toString());
	}

	@Test
	public void isExistAnswersWhetherTheAliasIsFree() throws Exception {
		devices();
		assertEquals("200 true", get("/device/isExist?entity.alias=Side%20door"));
		assertEquals("200 false", get("/device/isExist?entity.alias=Gate"));
		// An alias that differs from Front door only by a tab in place of the space still counts
		// as taken.
		assertEquals("200 false", get("/device/isExist?entity.alias=Front%09door"));
		// alias carries the device's current name; a free new name passes.
		assertEquals("200 true", get("/device/isExist?entity.alias=Side%20door&alias=Front%20door"));
		// the current name again, in other case: no lookup, so isExist keeps its initial false
		assertEquals("200 false", get("/device/isExist?entity.alias=NEW%20NAME&alias=new%20name"));
	}

	@Test
	public void isExistsIpAnswersWhetherTheAddressIsFree() throws Exception {
		devices();
		assertEquals("200 false", get("/device/isExistsIp?newIp=10.0.0.2"));
		assertEquals("200 true", get("/device/isExistsIp?newIp=10.0.0.9"));
		assertEquals("200 false", get("/device/isExistsIp?ip1=10&ip2=0&ip3=0&ip4=3"));
		assertEquals("200 true", get("/device/isExistsIp?ip1=10&ip2=0&ip3=0&ip4=4"));
		// A new address equal to the current one (ip) is reported free.
		assertEquals("200 true", get("/device/isExistsIp?ip=10.0.0.1&newIp=10.0.0.1"));
	}

	@Test
	public void fieldTreeListsTheValuesOfTheField() throws Exception {
		devices();
		// Items are sorted by value, with id and text both set to it; the root id is 0.
		assertEquals("200 {\"id\":0,\"item\":[{\"id\":\"Back door\",\"text\":\"Back door\"},"
				+ "{\"id\":\"Front door\",\"text\":\"Front door\"},{\"id\":\"Gate\",\"text\":\"Gate\"}]}",
				get("/device/getFieldTreeJson?filterField=alias"));
	}

	@Test
	public void checkDevInfoRefusesWhatAnotherDeviceHolds() throws Exception {
		devices();
		assertEquals("200 {\"ret\":\"ok\",\"msg\":\"\"}", get("/device/checkDevInfo?id=1&sn=SN1&alias=Front%20door&ipAddress=10.0.0.1"));
		assertEquals("200 {\"ret\":\"ok\",\"msg\":\"\"}", get("/device/checkDevInfo?sn=SN9&alias=New"));
		// Device 2 claiming SN1 fails with 400, and the message names the field and the value; id
		// 1 passes with its own values.
		assertEquals("400 sn SN1 is used by another device", get("/device/checkDevInfo?id=2&sn=SN1"));
		assertEquals("400 alias Gate is used by another device", get("/device/checkDevInfo?sn=SN9&alias=Gate"));
		assertEquals("400 ipAddress 10.0.0.2 is used by another device", get("/device/checkDevInfo?ipAddress=10.0.0.2"));
	}
}
