// Stands in for Firebase Messaging's success continuation chained on its task; nothing follows it here.
package A1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class h_2 implements SuccessContinuation {
    @Override
    public Task then(Object result) {
        return new Task(null);
    }
}
