// Stands in for FirebaseApp: c() gives the default app.
package l4;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    public static g_2 c() {
        return DEFAULT;
    }
}
