// Stands in for OneSignal's SDK entry: a holds it, a() gives the SDK instance.
package M4;

import com.onesignal.internal.OneSignalImp;

public final class b_2 {
    public static final b_2 a = new b_2();
    private final OneSignalImp oneSignal = new OneSignalImp();

    public Object a() {
        return oneSignal;
    }
}
