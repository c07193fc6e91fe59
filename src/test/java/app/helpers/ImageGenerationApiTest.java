/*
 * Starts a local JDK HttpServer on a free port, points the app's IMAGE_BASE_URL meta-data at it,
 * and records each request as method, path and body. Every reply is a SUCCEEDED task whose task_id
 * is the last segment of the request path. The test submits a drawing, polls one task, and checks
 * both recorded requests in order and the parsed poll reply.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.entity.ResultBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawing job's requests: the task is posted to the configured image server, then polled by
 * GET, and the poll's string task id parses.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGenerationApiTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress then reports for the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            // Echoing the last path segment makes the GET for 9f1c-task return task_id 9f1c-task,
            // while the POST gets image-synthesis as its id.
            String id = path.substring(path.lastIndexOf('/') + 1);
            byte[] reply = ("{\"output\":{\"task_id\":\"" + id + "\",\"task_status\":\"SUCCEEDED\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Writes into the package info that Robolectric serves, so meta-data lookups through the
        // PackageManager return the local server's address.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("IMAGE_BASE_URL",
                        "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Stops at once so the port is released before the next test.
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void textToImageIsPostedAndTheTaskIsPolledByGet() {
        DrawBean bean = new DrawBean();
        bean.setContent("一只猫");
        // The count is 9, yet the POST must carry "n":1, so the request asks for one image
        // whatever count the bean holds.
        bean.setCount(9);
        ImageGenerationApi.generateImage(bean);
        String result = ImageGenerationApi.queryTaskResult("9f1c-task");

        assertEquals(2, requests.size());
        String post = requests.get(0);
        assertTrue(post, post.startsWith("POST /api/v1/services/aigc/text2image/image-synthesis "));
        assertTrue(post, post.contains("\"model\":\"wanx-v1\"") && post.contains("一只猫") && post.contains("\"n\":1"));
        // The trailing space is the empty GET body in the recorded form.
        assertEquals("GET /api/v1/tasks/9f1c-task ", requests.get(1));
        ResultBean parsed = new Gson().fromJson(result, ResultBean.class);
        assertEquals("9f1c-task", parsed.getOutput().getTask_id());
    }
}
