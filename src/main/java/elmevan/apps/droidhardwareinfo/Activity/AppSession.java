package elmevan.apps.droidhardwareinfo.Activity;

/**
 * Session state shared between screens, cleared by each screen's onBackPressed before it
 * finishes. No screen keeps shared state yet (each one reads its data from the system or from the
 * "PREFERENCE" cache, which must outlive the screens), so there is nothing to clear.
 */
public final class AppSession {

    /**
     * Empty body: calling it before finish() changes nothing until shared state exists.
     */
    public static void clear() {
    }
}
