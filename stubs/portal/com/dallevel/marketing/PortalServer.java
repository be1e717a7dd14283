// Stand-in for the game portal's server (initData.php, notificationService.php, webService.php over TLS, and the image that Utils.getImage asks for over plain HTTP): it answers each path with what its caller gives it and records what is posted to each address.
package com.dallevel.marketing;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class PortalServer {
	public Map<String, byte[]> answers = new HashMap<String, byte[]>();
	public Map<String, List<String>> posted = new HashMap<String, List<String>>();
	private HttpServer server;
	private HttpsServer tlsServer;

	// Plain HTTP on port, TLS on tlsPort with the JVM's default key store (javax.net.ssl.keyStore)
	public PortalServer(int port, int tlsPort) throws Exception {
		HttpHandler handler = exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String address = (exchange instanceof HttpsExchange ? "https://" : "http://") + exchange.getRequestHeaders().getFirst("Host") + path;
			synchronized (posted) {
				posted.computeIfAbsent(address, key -> new ArrayList<String>()).add(body);
			}
			byte[] answer = answers.get(path);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
			if (answer != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
			exchange.close();
		};
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", handler);
		server.start();
		tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
		tlsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		tlsServer.createContext("/", handler);
		tlsServer.start();
	}

	public void Answer(String path, String answer) {
		answers.put(path, answer.getBytes(StandardCharsets.UTF_8));
	}

	public void Stop() {
		server.stop(0);
		tlsServer.stop(0);
	}
}
