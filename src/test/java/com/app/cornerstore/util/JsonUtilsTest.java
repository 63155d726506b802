/*
 * Checks how JsonUtils reads server reply bodies into ResultBean: a failed reply keeps its
 * message, an empty body reads as a failure, and a non-JSON body throws a RuntimeException.
 */
package com.app.cornerstore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.app.cornerstore.entity.ResultBean;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void failedEmptyAndMalformedRepliesReadAsFailures() {
        ResultBean failed = JsonUtils.getResultMsgFromJson("{\"success\":false,\"message\":\"密码错误\"}");
        assertFalse(failed.isSuccess());
        assertEquals("密码错误", failed.getMessage());

        // An empty body still gives a ResultBean the sync callers can ask isSuccess() of.
        assertFalse(JsonUtils.getResultFromJson("").isSuccess());

        // A body that is not JSON throws; the callers catch it and treat it as a failure.
        try {
            // An HTML error page must throw rather than come back as a bean.
            JsonUtils.getResultMsgFromJson("<html>502 Bad Gateway</html>");
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
