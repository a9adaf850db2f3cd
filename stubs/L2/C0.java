// Stands in for Google Mobile Ads' initialisation-status listener.
package L2;

public final class C0 {
    public C0(D0_2 manager, int mode) {
    }
}
