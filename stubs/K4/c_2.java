// Stands in for the transport factory Firebase Messaging keeps in its static field l.
package K4;

public final class c_2 {
}
