// Stands in for Google Mobile Ads' request configuration.
package G2;

public final class l {
}
