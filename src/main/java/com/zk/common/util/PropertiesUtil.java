/*
 * Reads system.properties once, when the class is first used, and serves its settings. The ADMS
 * requests build on these settings and take their address and default timeout from adms.url and
 * adms.timeout. SQLUtil and DictionaryMemoryUtils use load for their own property files.
 */
package com.zk.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Scanner;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Settings of system.properties (a system property of the same name overrides one), and the
 * requests to the device communication server (ADMS) at adms.url.
 */
public class PropertiesUtil {

	private static final Properties properties = load("system.properties");

	static Properties load(String resource) {
		Properties props = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(resource)) {
			// Read as UTF-8, so non-ASCII text in the files needs no escapes.
			props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + resource, e);
		}
		return props;
	}

	public static String getValue(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}

	public static JSONObject sendWebRequest(String path, JSONObject json) throws IOException, JSONException {
		// The timeout is in milliseconds, as HttpURLConnection takes it, and applies to both
		// connecting and reading.
		return sendWebRequest(path, json, Integer.parseInt(getValue("adms.timeout")));
	}

	/**
	 * POSTs the JSON to the ADMS address + path and returns its JSON answer.
	 */
	public static JSONObject sendWebRequest(String path, JSONObject json, int timeout) throws IOException, JSONException {
		HttpURLConnection conn = (HttpURLConnection) new URL(getValue("adms.url") + path).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(json.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Any status other than 200 throws an IOException naming the path and status, and the
		// answer body is not read.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(path + " answered " + conn.getResponseCode());
		}
		try (Scanner body = new Scanner(conn.getInputStream(), "UTF-8")) {
			// The \A delimiter makes next() return the whole body as one token.
			return new JSONObject(body.useDelimiter("\\A").next());
		}
	}
}
