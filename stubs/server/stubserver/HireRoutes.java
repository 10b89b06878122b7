/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class HireRoutes {

    private HireRoutes() {
    }

    static void register(StandInServer s) {
    }
}
