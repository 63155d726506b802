/*
 * Checks that HttpSender reports a server refusal and an unreadable reply to its ResultListener
 * through onFailure, once each. The listener stores each failure's message in order. The list's
 * size therefore counts callbacks, and its content shows what a screen would display.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The asynchronous replies' way to a screen's listener (the to-pay tab's ContactOrderList requests). */
@RunWith(RobolectricTestRunner.class)
public class HttpSenderCallbackTest {

    /**
     * Written by onFailure and read by the waits below.
     */
    private final List<String> failures = new ArrayList<String>();

    private final ResultListener<String> listener = new ResultListener<String>() {
        @Override
        public void onHttpStart(int requestCode) {
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo, ResultBean resultBean, int requestCode) {
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            failures.add(msg);
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
        }
    };

    @Test
    public void aRefusalOrAPageThatIsNotJsonReachesTheListenerAsOneFailure() {
        HttpSender sender = new HttpSender(RuntimeEnvironment.getApplication());
        sender.extractedHttpRequest("https://www.shop.example/CornerV2/Mobile/SpOrder/getDgOrderDetail.do", listener, 1);
        waitUntil("the refusal", () -> !failures.isEmpty());
        // The server's refusal text reaches the listener unchanged, in a single callback.
        assertEquals(Arrays.asList("订单不存在"), failures);
        // An HTML page answers this request, and a body that is not JSON must count as a second
        // failure.
        sender.sendHttpResquest(new RequestParams(),
                "http://app.cornerstore.example:8077/CornerV2/html/login/userProtocal.html", listener, 2);
        // A size of exactly 2 means one failure for each request.
        waitUntil("the page", () -> failures.size() == 2);
    }
}
