/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(StandInServer s) {
    }
}
