/*
 * Ids come from one counter shared by all requests, so they keep rising across setCmdList calls.
 * An unknown operation answers 404 with an empty JSON object, and a body that JSON parsing or key
 * lookup rejects answers 400.
 */
package com.zk.adms;

import com.zk.common.util.PropertiesUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Stand-in for ADMS, the server that commands the devices, which can't be had here. It reaches no
 * device: it keeps each command line it is given under a new id, prints it, and answers every
 * command it holds as taken (result 0). Started on the port of the adms.url setting.
 */
public class AdmsStandIn implements HttpHandler {

	private final AtomicLong lastId = new AtomicLong();

	/** command id to {sn, command line} */
	private final Map<String, String[]> cmds = new ConcurrentHashMap<String, String[]>();

	public static void main(String[] args) throws IOException {
		start(new URL(PropertiesUtil.getValue("adms.url")).getPort());
		System.out.println("ADMS stand-in at " + PropertiesUtil.getValue("adms.url"));
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/adms/", new AdmsStandIn());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String op = exchange.getRequestURI().getPath().substring("/adms/".length());
		int status = 200;
		JSONObject resp = new JSONObject();
		try {
			JSONObject req = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			if ("setCmdList".equals(op)) {
				String sn = req.getString("sn");
				JSONArray lines = req.getJSONArray("cmdList");
				StringBuilder ids = new StringBuilder();
				for (int i = 0; i < lines.length(); i++) {
					String id = String.valueOf(lastId.incrementAndGet());
					cmds.put(id, new String[] { sn, lines.getString(i) });
					System.out.println(sn + " #" + id + " " + lines.getString(i));
					ids.append(i > 0 ? "," : "").append(id);
				}
				resp.put("retValue", ids.toString());
			} else if ("getCmdResult".equals(op)) {
				for (String id : req.getString("cmdIds").split(",")) {
					String[] cmd = cmds.get(id.trim());
					if (cmd != null) {
						resp.put(id.trim(), new JSONObject().put("sn", cmd[0]).put("result", 0));
					}
				}
			} else if ("delDevInfo".equals(op) || "delRedisCmd".equals(op) || "delRedisCommonCmd".equals(op)) {
				String sn = req.getString("sn");
				int count = 0;
				for (Iterator<String[]> it = cmds.values().iterator(); it.hasNext();) {
					if (sn.equals(it.next()[0])) {
						it.remove();
						count++;
					}
				}
				resp.put("retValue", String.valueOf(count));
			} else {
				status = 404;
			}
		} catch (JSONException e) {
			status = 400;
		}
		byte[] body = resp.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
