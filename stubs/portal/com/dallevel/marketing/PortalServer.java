// Stand-in for the game portal's server (initData.php, notificationService.php, webService.php and the image that Utils.getImage asks for): it answers each path with what its caller gives it and records what is posted.
package com.dallevel.marketing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortalServer {
	public Map<String, byte[]> answers = new HashMap<String, byte[]>();
	public Map<String, List<String>> posted = new HashMap<String, List<String>>();
	private HttpServer server;

	public PortalServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (posted) {
				posted.computeIfAbsent(path, key -> new ArrayList<String>()).add(body);
			}
			byte[] answer = answers.get(path);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
			if (answer != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public void Answer(String path, String answer) {
		answers.put(path, answer.getBytes(StandardCharsets.UTF_8));
	}

	public void Stop() {
		server.stop(0);
	}
}
