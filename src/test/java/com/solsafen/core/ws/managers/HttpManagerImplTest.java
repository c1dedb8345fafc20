/*
 * Each test sets a status and a body, makes one blocking call, then checks either what the handler
 * recorded of that request or the error the call ended with. setUp starts a new loopback server
 * and builds a manager aimed at its port, and tearDown stops the server, so no state crosses
 * tests.
 */
package com.solsafen.core.ws.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsafen.core.ws.exceptions.HttpNoInternetConnectionException;
import com.solsafen.core.ws.exceptions.HttpSocleException;
import com.solsafen.core.ws.exceptions.HttpStatusClientErrorException;
import com.solsafen.core.ws.exceptions.HttpStatusServerErrorException;
import com.solsafen.core.ws.models.WitEnvironment;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * HttpManagerImpl against a local server whose status and body each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerImplTest {

    private HttpServer server;
    private int status;
    private String body;
    private Headers lastHeaders;
    private String lastQuery;
    private HttpManagerImpl manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders = exchange.getRequestHeaders();
            lastQuery = exchange.getRequestURI().getQuery();
            // body is read only when a request arrives, so it must be set before the call; every
            // test does this.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is the real byte count. All bodies here are non-empty, which matters
            // because a length of 0 would announce a chunked body of any length.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        manager = managerFor(server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static HttpManagerImpl managerFor(int port) {
        String root = "http://127.0.0.1:" + port;
        // The two environments differ in path and key, so the Authorization header shows which one
        // a call used.
        return new HttpManagerImpl(false, true, new WitEnvironment(root + "/wit/", "service-key", false),
                new WitEnvironment(root + "/shiva/", "shiva-key", false), "user-token");
    }

    private static Throwable errorOf(Observable<?> observable) {
        // materialize() turns an error into a notification, so first() returns it instead of
        // throwing. If the first item is a success, this gives null, and the instanceof checks
        // then fail.
        return observable.materialize().toBlocking().first().getThrowable();
    }

    @Test
    public void sendsKeyAndTokenAndParsesTheBody() {
        status = 200;
        body = "{\"alerts\":[{},{}]}";
        assertEquals(2, manager.getAlerts().toBlocking().first().body().getAlerts().size());
        // The handler has already run when the blocking call returns, so the recorded headers
        // belong to that call.
        assertEquals("service-key", lastHeaders.getFirst("Authorization"));
        assertEquals("user-token", lastHeaders.getFirst("Token"));
    }

    @Test
    public void shivaSendsBearerAndFilters() {
        status = 200;
        body = "[{\"id\":\"1\",\"start\":\"2026-12-16T08:00:00.000Z\",\"application\":{\"name\":\"wit\"}}]";
        assertEquals("wit", manager.getShivaManager().getEvents("2026-12-01", "wit").toBlocking().first()
                .body().get(0).getApplication().getName());
        assertEquals("Bearer shiva-key", lastHeaders.getFirst("Authorization"));
        assertEquals("start_gte=2026-12-01&application.name=wit", lastQuery);
    }

    @Test
    public void socleErrorOn202() {
        status = 202;
        body = "{\"error\":{\"code\":4,\"message\":\"m\",\"info\":\"Service indisponible\"}}";
        // A 202 carrying an error object becomes HttpSocleException, whose message is the info
        // field rather than the message field.
        Throwable error = errorOf(manager.getConfiguration("2.8.0"));
        assertTrue(error instanceof HttpSocleException);
        assertEquals("Service indisponible", error.getMessage());
    }

    @Test
    public void statusErrorsBecomeClientAndServerExceptions() {
        body = "{}";
        status = 404;
        Throwable client = errorOf(manager.getContacts());
        assertTrue(client instanceof HttpStatusClientErrorException);
        assertEquals(404, ((HttpStatusClientErrorException) client).code());
        status = 503;
        assertTrue(errorOf(manager.getContacts()) instanceof HttpStatusServerErrorException);
    }

    @Test
    public void refusedConnectionIsNetworkError() throws Exception {
        int freePort;
        // Binding to port 0 and closing the socket at once yields a port that nothing listens on,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        assertTrue(errorOf(managerFor(freePort).getForecasts()) instanceof HttpNoInternetConnectionException);
    }
}
