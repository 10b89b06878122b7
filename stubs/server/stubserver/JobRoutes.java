/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class JobRoutes {

    private JobRoutes() {
    }

    static void register(StandInServer s) {
    }
}
