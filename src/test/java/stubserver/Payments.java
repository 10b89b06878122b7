/*
 * Test-only: the payment notices that the stand-in server never sends by itself. Only tests turn a
 * payment paid; the stand-in server keeps answering unpaid.
 */
package stubserver;

import java.util.Map;

public final class Payments {

    private Payments() {
    }

    /** The publishing fee of this service has been paid; the service is published. */
    public static void servicePaid(StandInServer s, String serviceId) {
        synchronized (s) {
            Map<String, Object> svc = s.find(ServiceRoutes.TABLE, "Id", serviceId);
            if (svc == null) throw new IllegalArgumentException("no service " + serviceId);
            ServiceRoutes.publish(svc);
            for (Map<String, Object> pay : s.select(ServiceRoutes.PAYS, p -> serviceId.equals(p.get("ServiceId")) && ServiceRoutes.num(p.get("PayStatus")) == 0)) {
                pay.put("PayStatus", 1);
                pay.put("PayDateTime", StandInServer.now());
            }
        }
    }

    /**
     * The one place a hire payment succeeds. The order becomes hired (1) with its pay time; an
     * order that bought VIP makes the employer's enterprise a VIP.
     */
    public static void hirePaid(StandInServer s, String orderId) {
        synchronized (s) {
            Map<String, Object> order = s.find(HireRoutes.TABLE, "Id", orderId);
            if (order == null) throw new IllegalArgumentException("no hire order " + orderId);
            order.put("OrderStatus", 1);
            order.put("PayDateTime", StandInServer.now());
            Map<String, Object> enterprise = EnterpriseRoutes.current(s, String.valueOf(order.get("UserInfoId")));
            if (HireRoutes.dbl(order.get("VipFee")) > 0 && enterprise != null) {
                enterprise.put("VIPStatus", 1);
                enterprise.put("VIPStartTime", StandInServer.now());
            }
        }
    }

    /**
     * The payment of a service order has come through (what the payment provider's notice would
     * do); it now awaits the provider.
     */
    public static void orderPaid(StandInServer s, String orderId) {
        synchronized (s) {
            Map<String, Object> order = s.find("orders", "Id", orderId);
            if (order == null) throw new IllegalArgumentException("no order " + orderId);
            if (OrderRoutes.state(order) == 0) {
                order.put("OrderStatus", 1);
                order.put("PayDateTime", StandInServer.now());
            }
        }
    }
}
