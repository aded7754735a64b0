/*
 * Starts Spring from AccConfig and serves the device action on an embedded Jetty server. start
 * also accepts a context built elsewhere, and it returns the running server so the caller can join
 * or stop it.
 */
package com.zk.acc;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The web host of the example: /device/&lt;method&gt; calls that method of a fresh device action;
 * isExist takes a new device holding the parameters entity.&lt;property&gt;. Arguments: the port,
 * 8080 unless given.
 */
public class AccMain {

	public static void main(String[] args) throws Exception {
		// join blocks the main thread until the server stops; a non-numeric port argument makes
		// parseInt throw before anything starts.
		start(new AnnotationConfigApplicationContext(AccConfig.class), args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
	}

	public static Server start(final ApplicationContext context, int port) throws Exception {
		ServletContextHandler handler = new ServletContextHandler();
		handler.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				// The request and response set below stay with this call's own action.
				AccDeviceAction action = context.getBean(AccDeviceAction.class);
				action.setServletRequest(req);
				action.setServletResponse(resp);
				// For example, /device/list gives the path info /list and the method list.
				// /device/ gives an empty name, which matches no method and answers 404.
				String method = req.getPathInfo().substring(1);
				try {
					if ("isExist".equals(method)) {
						MutablePropertyValues values = new MutablePropertyValues();
						for (String name : req.getParameterMap().keySet()) {
							if (name.startsWith("entity.")) {
								// Only the first value of a repeated parameter is kept; for
								// example, entity.alias=A1 sets the alias to A1.
								values.add(name.substring("entity.".length()), req.getParameter(name));
							}
						}
						AccDevice device = new AccDevice();
						// The two true flags skip unknown and unconvertible properties instead of
						// throwing, so stray parameters are ignored.
						new BeanWrapperImpl(device).setPropertyValues(values, true, true);
						action.isExist(device);
					} else {
						// getMethod matches only public methods without parameters, including
						// inherited ones.
						AccDeviceAction.class.getMethod(method).invoke(action);
					}
				} catch (NoSuchMethodException e) {
					resp.sendError(404);
				} catch (InvocationTargetException e) {
					// An exception thrown inside the action becomes a 400 response whose body is
					// the cause's message.
					resp.setStatus(400);
					resp.getWriter().write(e.getCause().getMessage());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}), "/device/*");
		Server server = new Server(port);
		server.setHandler(handler);
		server.start();
		return server;
	}
}
