package com.zk.common.web;

import com.zk.bll.util.BllCommonUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the web actions of one entity type; the web host sets request and response, and the biz
 * is injected by its generic type.
 */
public class ExportCrudAction<T, IBiz> {

	protected HttpServletRequest request;
	protected HttpServletResponse response;
	@Autowired
	protected IBiz biz;
	protected String retStr = "ok";
	protected String msgStr;
	protected boolean isExist;
	/** the ids of the "ids" parameter */
	protected Integer[] idsArr = new Integer[0];

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
		idsArr = BllCommonUtil.strToIntegerArray(request.getParameter("ids"));
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	/**
	 * Writes {"ret": retStr, "msg": msgStr}.
	 */
	protected void writerRetResult(String retStr, String msgStr) {
		try {
			printWriter(new JSONObject().put("ret", retStr).put("msg", msgStr == null ? "" : msgStr).toString());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	protected void writerRetResult(boolean ret) {
		printWriter(String.valueOf(ret));
	}

	protected void printWriter(String text) {
		try {
			response.setContentType("text/plain;charset=UTF-8");
			response.getWriter().write(text);
			response.getWriter().flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
