/*
 * Serves one path from a JDK HttpServer on a free loopback port. Each request body is read in full
 * and recorded, along with its oService header, before the current status and body are sent back.
 * Tests change the volatile public fields from the test thread between requests, while the
 * server's own thread reads them. waitFor pumps the Robolectric main looper, so that Handler
 * messages posted by background work get delivered while a test waits.
 */
package com.evdetix.tfsg.qk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: an HTTP server on 127.0.0.1 that answers one path with a fixed status and body and
 * keeps the last request it received.
 */
public class LocalServer implements AutoCloseable {
	private final HttpServer server;
	public volatile int status = 200;
	public volatile byte[] body = new byte[0];
	public volatile String lastRequestBody;
	public volatile String lastRequestHeader;
	/** When set, the server sends the first kilobyte of the body and waits for it before the rest. */
	public volatile CountDownLatch gate;

	public LocalServer(String path) throws Exception {
		// Port 0 lets the system pick a free port, and url reads the actual port back; a backlog
		// of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream received = new ByteArrayOutputStream();
			in.transferTo(received);
			lastRequestBody = received.toString("UTF-8");
			lastRequestHeader = exchange.getRequestHeaders().getFirst("oService");
			// A length of -1 tells HttpServer that no body follows; otherwise the exact length is
			// sent, for example 307200 for the 300 KiB APK.
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			// The gated path writes bytes 0 to 1023 and then the rest, so it needs a body of at
			// least 1024 bytes.
			if (gate != null) {
				out.write(body, 0, 1024);
				out.flush();
				try {
					// The wait gives up after ten seconds and then sends the remainder anyway,
					// since the await result is ignored.
					gate.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// The interrupt flag is restored rather than swallowed.
					Thread.currentThread().interrupt();
				}
				out.write(body, 1024, body.length - 1024);
			} else {
				out.write(body);
			}
			out.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each pump, so a condition that already holds returns at
		// once. Each miss idles the main looper and sleeps 10 ms to let other threads progress,
		// and an AssertionError ends the wait after ten seconds.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
