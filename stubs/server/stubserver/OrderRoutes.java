/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
    }
}
