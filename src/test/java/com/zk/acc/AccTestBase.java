package com.zk.acc;

import com.zk.adms.AdmsStandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The example's context, shared by the tests, with the ADMS stand-in and the web host on free ports.
 */
public abstract class AccTestBase {

	protected static AnnotationConfigApplicationContext context;
	protected static JdbcTemplate jdbc;
	protected static int webPort;

	@Before
	public void setUpContext() throws Exception {
		if (context == null) {
			// Port 0 picks a free port; adms.url is set before the context starts, so
			// PropertiesUtil.getValue returns it instead of the value in system.properties.
			System.setProperty("adms.url", "http://localhost:" + AdmsStandIn.start(0).getAddress().getPort() + "/");
			context = new AnnotationConfigApplicationContext(AccConfig.class);
			jdbc = new JdbcTemplate(context.getBean(javax.sql.DataSource.class));
			Server server = AccMain.start(context, 0);
			// The connector reports the port actually bound, since 0 was asked for.
			webPort = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		}
		// Every test starts with these tables empty, whatever earlier tests left behind.
		for (String table : new String[] { "acc_level_dept", "acc_level", "acc_door", "acc_device", "acc_holiday",
				"acc_transaction", "pers_biotemplate", "pers_card", "pers_person" }) {
			jdbc.update("delete from " + table);
		}
	}

	protected static void sql(String... statements) {
		for (String statement : statements) {
			jdbc.update(statement);
		}
	}

	/** what the code run prints, the ADMS stand-in's lines among it */
	protected static String printed(Runnable code) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches buf; the finally restores the old stream even
		// when the code throws.
		System.setOut(new PrintStream(buf, true));
		try {
			code.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}

	/** what the code run logs through the logger of type */
	protected static String logged(Class<?> type, Runnable code) {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		// The appender is added for this run only and removed in finally, so later logging is not
		// captured.
		Logger.getLogger(type).addAppender(appender);
		try {
			code.run();
		} finally {
			Logger.getLogger(type).removeAppender(appender);
		}
		return log.toString();
	}

	/** the status and body of a GET of the web host */
	protected static String get(String pathAndQuery) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + webPort + pathAndQuery).openConnection();
		// A status of 400 or more carries its body on the error stream; e.g. a 404 gives "404 "
		// followed by the error page.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		try (Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			// An empty body yields only the status and a trailing space.
			return conn.getResponseCode() + " " + (body.hasNext() ? body.next() : "");
		}
	}
}
