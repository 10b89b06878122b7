/*
 * Part of the stand-in server (see StandInServer).
 */
package stubserver;

final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
