/*
 * Checks the toast shown for each kind of failure passed to the app component's RxJava error
 * handler. Every case goes through the same handler in turn. The main looper is drained so the
 * toast appears, and then the latest toast text is compared with the expected message.
 */
package com.rennotec.lgd.wastegas.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.rennotec.lgd.wastegas.TestSupport;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

/** The message the user sees for each kind of request failure, through the app's error handler. */
@RunWith(RobolectricTestRunner.class)
public class ResponseErrorListenerImplTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetEventBus();
    }

    /** Built on a raw response, since Response.error(code, body) refuses codes below 400. */
    private static HttpException http(int code, String message) {
        // The code and reason phrase go into the raw response as given, and the 502 case expects
        // that phrase back. The request URL only has to be valid for the builder to accept it.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message(message).protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://server.example/kitchen/").build()).build();
        return new HttpException(Response.error(ResponseBody.create(null, ""), raw));
    }

    @Test
    public void eachErrorKindGivesItsMessage() {
        // Insertion order keeps the cases running as written. Throwables compare by identity, so
        // each entry stays distinct.
        Map<Throwable, String> cases = new LinkedHashMap<>();
        cases.put(new UnknownHostException("server.example"), "网络不可用");
        cases.put(new SocketTimeoutException(), "请求网络超时");
        cases.put(http(500, "Internal Server Error"), "服务器发生错误");
        cases.put(http(404, "Not Found"), "请求地址不存在");
        cases.put(http(403, "Forbidden"), "请求被服务器拒绝");
        cases.put(http(307, "Temporary Redirect"), "请求被重定向到其他页面");
        // Unlike the codes above, which each expect a fixed message, the 502 case expects the
        // reason phrase given to http().
        cases.put(http(502, "Bad Gateway"), "Bad Gateway");
        cases.put(new JsonParseException("bad"), "数据解析错误");
        cases.put(new IOException("reset"), "未知错误");
        for (Map.Entry<Throwable, String> c : cases.entrySet()) {
            ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).rxErrorHandler().handleError(c.getKey());
            // Idling the main looper runs the work the handler posted there, so this case's toast
            // exists before it is read. Without it, the previous case's text would be compared.
            shadowOf(Looper.getMainLooper()).idle();
            // The throwable's toString is the failure message, so a failure names the case that
            // broke.
            assertEquals(c.getKey().toString(), c.getValue(), ShadowToast.getTextOfLatestToast());
        }
    }
}
