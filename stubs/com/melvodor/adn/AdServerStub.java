package com.melvodor.adn;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ADN ad server, which can't be had here; not the real server. It runs on the
 * JDK's own HTTP server, on loopback, at a port picked when it starts. A POST to a register path
 * keeps its form fields for whoever started it and answers 200; a GET of any other path (the
 * banner and featured ads) answers a plain HTML page with one link.
 */
public class AdServerStub {

	private final HttpServer server;
	private final BlockingQueue<Map<String, String>> registrations = new LinkedBlockingQueue<Map<String, String>>();

	public AdServerStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The URL of path on this server. */
	public String url(final String path) {
		InetSocketAddress address = server.getAddress();
		return "http://" + address.getHostString() + ":" + address.getPort() + path;
	}

	/** The form fields of the next registration received, or null when none comes in time. */
	public Map<String, String> nextRegistration(final int seconds) throws InterruptedException {
		return registrations.poll(seconds, TimeUnit.SECONDS);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(final HttpExchange exchange) throws IOException {
		byte[] body = new byte[0];
		if ("POST".equals(exchange.getRequestMethod())
				&& exchange.getRequestURI().getPath().endsWith("/register")) {
			Map<String, String> fields = new HashMap<String, String>();
			String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			for (String field : form.split("&")) {
				String[] nameValue = field.split("=", 2);
				fields.put(URLDecoder.decode(nameValue[0], UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
			}
			registrations.add(fields);
		} else {
			body = ("<html><body><a href=\"" + url("/ad") + "\">ad</a></body></html>").getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html");
		}
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
