package com.peltavan.pcg.stub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the game's server, which is not rebuilt: an HTTP server on loopback that answers each
 * API path with the JSON it is given, and a path it has no answer for with 404.
 */
public class StubServer extends Dispatcher {
    public final Map<String, String> answers = new HashMap<>();
    public final MockWebServer server = new MockWebServer();

    public StubServer() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start();
    }

    /** Answers /a/b with folder's a/b.json. */
    public StubServer(File folder) throws IOException {
        this();
        for (File file : Files.walk(folder.toPath()).map(p -> p.toFile()).filter(File::isFile).toArray(File[]::new)) {
            String path = file.getPath().substring(folder.getPath().length()).replace('\\', '/');
            answers.put(path.substring(0, path.length() - ".json".length()), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        }
    }

    public String url() {
        return server.url("/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String answer = answers.get(request.getRequestUrl().encodedPath());
        return answer == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(answer);
    }
}
