/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class EnterpriseRoutes {

    private EnterpriseRoutes() {
    }

    static void register(StandInServer s) {
    }
}
