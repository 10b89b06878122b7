/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StandInServer s) {
    }
}
