package com.ixvoro.android.nearby.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.request.CreateMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;
import com.ixvoro.android.nearby.ui.sms.Backend;
import com.ixvoro.android.nearby.ui.post.newOrder.NewOrderPresenter;
import com.ixvoro.android.nearby.ui.post.newOrder.NewOrderView;
import com.ixvoro.android.nearby.ui.post.order.discount.coupon.CouponVerifyPresenter;
import com.ixvoro.android.nearby.ui.post.order.discount.coupon.CouponView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MailOrderJobsTest {
    private Backend backend;
    private Activity host;
    /** The last arguments each view method was called with. */
    private final Map<String, Object[]> calls = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewContextProvider> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) {
                return host;
            }
            calls.put(method.getName(), args);
            return null;
        });
    }

    private Object[] await(String method) throws InterruptedException {
        Backend.idleUntil(() -> calls.containsKey(method));
        return calls.remove(method);
    }

    private static CreateMailOrderReqModel order(String senderName) {
        CreateMailOrderReqModel req = new CreateMailOrderReqModel();
        req.senderName = senderName;
        req.senderPhone = "13700000011";
        req.senderProvince = "North Province";
        req.senderAddress = "3 Elm Road";
        req.consigneeName = "Chen Jie";
        req.consigneePhone = "13700000012";
        req.consigneeProvince = "South Province";
        req.consigneeAddress = "8 Pine Road";
        req.goodsWeight = "2.5";
        return req;
    }

    @Test
    public void counterOrderIsPricedByRouteAndWeightAndListed() throws Exception {
        NewOrderPresenter presenter = new NewOrderPresenter(view(NewOrderView.class));
        GetMailOrderPriceReqModel price = new GetMailOrderPriceReqModel();
        price.senderProvince = "North Province";
        price.consigneeProvince = "South Province";
        price.goodsWeight = 2.5;
        presenter.getMailOrderPrice(price);
        assertEquals(22.0, (Double) await("onGetMailOrderPrice")[1], 0.001);

        presenter.createMailOrder(false, order("Zhao Lei"));
        ListMailOrdersResModel.MailOrderVo created = (ListMailOrdersResModel.MailOrderVo) await("onCreateResult")[1];
        assertEquals("unprint", created.statusCode);
        JsonNode listed = backend.server.data().find("mailOrders", "mailOrderId", created.mailOrderId);
        assertEquals("Zhao Lei", listed.path("senderName").asText());
        assertEquals(22.0, listed.path("price").asDouble(), 0.001);
    }

    @Test
    public void orderWithoutSenderNameIsRefused() throws Exception {
        int before = backend.server.data().table("mailOrders").size();
        new NewOrderPresenter(view(NewOrderView.class)).createMailOrder(false, order(" "));
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(calls.get("onCreateResult"));
        assertEquals(before, backend.server.data().table("mailOrders").size());
    }

    @Test
    public void couponIsUsedOnce() throws Exception {
        new NewOrderPresenter(view(NewOrderView.class)).createMailOrder(false, order("Zhao Lei"));
        String orderId = ((ListMailOrdersResModel.MailOrderVo) await("onCreateResult")[1]).mailOrderId;
        CouponVerifyPresenter presenter = new CouponVerifyPresenter(view(CouponView.class));
        CouponVerifyReqModel req = new CouponVerifyReqModel();
        req.couponCode = "CP9001";
        req.txLogisticId = orderId;
        presenter.verifyCoupon(req);
        assertEquals(true, await("setVerifyCouponResult")[0]);
        assertEquals(19.0, backend.server.data().find("mailOrders", "mailOrderId", orderId).path("price").asDouble(), 0.001);
        presenter.verifyCoupon(req);
        Object[] second = await("setVerifyCouponResult");
        assertFalse((Boolean) second[0]);
        assertEquals("优惠券已使用", second[1]);
    }
}
