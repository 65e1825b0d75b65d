/*
 * Checks two rules with the test server running. Push extras either parse into a JpushBean or give
 * null. A request the server refuses reaches the subscriber through RxHelper.handleResult as a
 * ServerException that carries the server's own message.
 */
package com.obnorel.meals;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.bean.JpushBean;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.utils.GreenDaoManager;
import com.obnorel.meals.utils.GsonUtil;
import com.sytator.common.baserx.RxHelper;
import com.sytator.common.baserx.ServerException;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules the screens rest on: push extras parsing and the reply check of every request. */
public class RulesTest extends AppTestBase {

    @Test
    public void pushExtrasParseOrGiveNull() {
        GsonUtil gson = GsonUtil.getInstance();
        // Null, blank, non-JSON, array, truncated input and a type of the wrong shape must each
        // give null rather than throw.
        for (String bad : new String[]{null, "", "   ", "not json", "[1]", "{\"order_state\":", "{\"type\":{}}"}) {
            assertNull(bad, gson.toJpushBean(bad));
        }
        // The unknown field x is ignored, and the known fields are read as given.
        JpushBean push = gson.toJpushBean("{\"order_state\":\"order_confirmed\",\"type\":\"ORDER_STATUS_STOP\",\"x\":1}");
        assertEquals("order_confirmed", push.getOrder_state());
        assertEquals("ORDER_STATUS_STOP", push.getType());
    }

    @Test
    public void refusedReplyFailsWithServersMessage() throws Exception {
        // A session the server no longer knows, as a stored login from an earlier run leaves it.
        GreenDaoManager.getInstance().getNewSession().getUserBeanDao()
                .insert(new UserBean("1", 1, "1001", "stale-token", false, true));
        // test() subscribes at once; the result is delivered on the main thread, so waitFor must
        // idle the looper for the error to arrive.
        TestObserver<Merchant> reply = Api.getDefault().merchantDetails().compose(RxHelper.<Merchant>handleResult()).test();
        waitFor(() -> reply.errorCount() == 1);
        Throwable error = reply.errors().get(0);
        assertTrue(String.valueOf(error), error instanceof ServerException);
        assertEquals("Your session has expired, please log in again", error.getMessage());
    }
}
