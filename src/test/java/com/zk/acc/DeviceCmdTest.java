package com.zk.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zk.bll.bean.BioTemplateBean;
import com.zk.bll.bean.CardBean;
import com.zk.bll.resources.CmdRouter;
import com.zk.cmd.biotemplate.CmdBiotemplateType;
import com.zk.common.util.ProcessUtil;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

public class DeviceCmdTest extends AccTestBase {

	/**
	 * Builds a template with index 0 and valid 1 fixed; the delete calls pass a null template
	 * because they only need the keys.
	 */
	private static BioTemplateBean bio(String pin, int type, String version, int no, String template) {
		BioTemplateBean bio = new BioTemplateBean();
		bio.setPin(pin);
		bio.setBioType((short) type);
		bio.setVersion(version);
		bio.setTemplateNo((short) no);
		bio.setTemplateNoIndex((short) 0);
		bio.setValidType((short) 1);
		bio.setTemplate(template);
		return bio;
	}

	private static CardBean card(String pin, String cardNo) {
		CardBean card = new CardBean();
		card.setPin(pin);
		card.setCardNo(cardNo);
		return card;
	}

	@Test
	public void personCommandsReachTheDevice() {
		sql("insert into acc_device (id, sn, alias, comm_type) values (1, 'SN1', 'Front door', 1)");
		final AccDevice dev = context.getBean(AccDeviceBiz.class).findUniqueBy("sn", "SN1");
		final AccPersonBiz biz = context.getBean(AccPersonBiz.class);
		final List<String> pins = Arrays.asList("1", "2");
		String printed = printed(new Runnable() {
			public void run() {
				// The finger (type 1, version 10) is listed first, yet its templatev10 line comes
				// after the biodata line for type 8.
				biz.setBioTemplateToDev(dev, new ArrayList<BioTemplateBean>(Arrays.asList(bio("2", 1, "10", 3, "T2"),
						bio("1", 8, "12", 0, "P1"))), "acc", false);
				// The same pin and card given twice produce one mulcarduser line.
				biz.setCardNoToDev(dev, Arrays.asList(card("1", "123"), card("1", "123")), "acc");
				biz.delPersonFromDev("acc", dev, Arrays.asList("1"));
				biz.delPersonBioTemplateFromDev("acc", dev, bio("1", 2, "7", 0, null));
				// Deleting by type FP sends a templatev10 line and a biodata Type=1 line for the
				// pin.
				biz.delPersonBioTemplateFromDev("acc", dev, "1", CmdBiotemplateType.FP);
				biz.delPersonBioTemplatesFromDev("acc", dev, Arrays.asList(bio("2", 1, "10", 3, null)));
				BioTemplateBean byPins = new BioTemplateBean();
				// The pin text is split on commas and trimmed, and the repeated 1 is sent once,
				// giving lines for 1 and then 2.
				byPins.setPin("1, 2,1");
				biz.delBioTemplateFromDev("acc", dev, byPins);
				biz.delAllBiotemplateByPins("acc", dev, pins.subList(0, 1));
				biz.delAllBiophotoByPins("acc", dev, pins);
				biz.setBioTemplateToDev(dev, new ArrayList<BioTemplateBean>(), "acc", false);
				biz.setCardNoToDev(dev, new ArrayList<CardBean>(), "acc");
			}
		});
		assertEquals("SN1 DATA UPDATE biodata Pin=1\tNo=0\tIndex=0\tValid=1\tType=8\tMajorVer=12\tTmp=P1\n"
				+ "SN1 DATA UPDATE templatev10 Pin=2\tFingerID=3\tValid=1\tTemplate=T2\n"
				+ "SN1 DATA UPDATE mulcarduser Pin=1\tCardNo=123\n"
				+ "SN1 DATA DELETE user Pin=1\n"
				+ "SN1 DATA DELETE biodata Pin=1\tType=2\tNo=0\n"
				+ "SN1 DATA DELETE templatev10 Pin=1\nSN1 DATA DELETE biodata Pin=1\tType=1\n"
				+ "SN1 DATA DELETE templatev10 Pin=2\tFingerID=3\n"
				+ "SN1 DATA DELETE templatev10 Pin=1\nSN1 DATA DELETE biodata Pin=1\n"
				+ "SN1 DATA DELETE templatev10 Pin=2\nSN1 DATA DELETE biodata Pin=2\n"
				+ "SN1 DATA DELETE templatev10 Pin=1\nSN1 DATA DELETE biodata Pin=1\n"
				+ "SN1 DATA DELETE biophoto Pin=1\nSN1 DATA DELETE biophoto Pin=2\n", printed.replaceAll(" #\\d+", ""));
	}

	/**
	 * Runs the sync request while logged captures ProcessUtil's progress log. Runnable.run cannot
	 * throw a checked exception, so a failure is kept in an array and rethrown afterwards. The
	 * ...<br/> endings are removed before the log is returned.
	 */
	private static String syncTime(String devIds) throws Exception {
		final String[] answer = new String[1];
		final Exception[] failure = new Exception[1];
		String progress = logged(ProcessUtil.class, new Runnable() {
			public void run() {
				try {
					answer[0] = get("/device/syncTime?devIds=" + devIds);
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
		assertEquals("200 {\"ret\":\"ok\",\"msg\":\"\"}", answer[0]);
		return progress.replace("...<br/>", "");
	}

	@Test
	public void syncTimeSendsOneTimeCommandEachAndReportsProgress() throws Exception {
		sql("insert into acc_device (id, sn, alias) values (1, 'SN1', 'Front door'), (2, 'SN2', 'Back door')");
		final String[] progress = new String[1];
		String printed = printed(new Runnable() {
			public void run() {
				try {
					progress[0] = syncTime("1,2");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// Each device gets one SET OPTIONS DateTime line with a numeric value, in device id order.
		assertTrue(printed, printed.matches("SN1 #\\d+ SET OPTIONS DateTime=\\d+\nSN2 #\\d+ SET OPTIONS DateTime=\\d+\n"));
		// With two devices each step is 25%: sending moves from 0 to 25 to 50, and the sync
		// results move from 50 to 75 to 100.
		assertEquals("INFO - [0%] ${common_op_processing}\n"
				+ "INFO - [25%] Front door : ${common_dev_cmdSendSucceed}\nINFO - [50%] Back door : ${common_dev_cmdSendSucceed}\n"
				+ "INFO - [50%] ${common_dev_syncTime}\n"
				+ "INFO - [75%] Front door:${common_dev_syncTimeSuccess}\nINFO - [100%] Back door:${common_dev_syncTimeSuccess}\n"
				+ "INFO - [100%] ${common_dev_opComplish}\n", progress[0]);
		assertTrue(syncTime("1").contains("[100%] Front door:${common_dev_syncTimeSuccess}"));
		// With no device ids, only the completion line is logged.
		assertEquals("INFO - [100%] ${common_dev_opComplish}\n", syncTime(""));
	}

	@Test
	public void cmdRouterTalksToTheServer() throws Exception {
		CmdRouter router = context.getBean(CmdRouter.class);
		String ids = router.setCmdList(new JSONObject().put("sn", "SN7").put("cmdList", new JSONArray(Arrays.asList("A", "B"))));
		assertTrue(ids, ids.matches("\\d+,\\d+"));
		// With a timeout the result is keyed by command id, and each entry holds sn and result 0.
		JSONObject result = router.getCmdResult(new JSONObject().put("cmdIds", ids).put("timeout", 1));
		assertEquals("{\"sn\":\"SN7\",\"result\":0}", result.getJSONObject(ids.split(",")[1]).toString());
		// Without a timeout the router returns null.
		assertNull(router.getCmdResult(new JSONObject().put("cmdIds", ids)));
		// delRedisCmd removes both SN7 commands and returns the count, so the next lookup is empty
		// and delRedisCommonCmd finds none.
		assertEquals("2", router.delRedisCmd(new JSONObject().put("sn", "SN7")));
		assertEquals("{}", router.getCmdResult(new JSONObject().put("cmdIds", ids).put("timeout", 1)).toString());
		assertEquals("0", router.delRedisCommonCmd(new JSONObject().put("sn", "SN7")));
		// delDevInfo returns the whole answer object rather than its value.
		assertEquals("{\"retValue\":\"0\"}", router.delDevInfo("SN7").toString());
	}

	@Test
	public void cmdRouterAnswersNullWhenTheServerIsDown() throws Exception {
		final CmdRouter router = context.getBean(CmdRouter.class);
		String admsUrl = System.getProperty("adms.url");
		// Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
		// there.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("adms.url", "http://localhost:" + closed.getLocalPort() + "/");
		}
		final JSONObject sn = new JSONObject().put("sn", "SN7").put("cmdIds", "1").put("timeout", 1);
		try {
			String log = logged(CmdRouter.class, new Runnable() {
				public void run() {
					assertNull(router.setCmdList(sn));
					assertNull(router.getCmdResult(sn));
					assertNull(router.delDevInfo("SN7"));
					assertNull(router.delRedisCmd(sn));
					assertNull(router.delRedisCommonCmd(sn));
				}
			});
			// Each of the five calls logs one ERROR - exception line, and the split yields one
			// more piece than there are matches.
			assertEquals(5, log.split("ERROR - exception").length - 1);
		} finally {
			System.setProperty("adms.url", admsUrl);
		}
	}
}
