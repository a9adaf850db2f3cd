package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import checks.NullChecks;

import com.applovin.impl.sdk.D_2;

import coroutine.Resumable;
import coroutinestate.SuspendState;
import executors.SimpleExecutor;
import interception.Interception;
import pending.PendingResult;
import receivers.ContinuationReceiver;
import unit.UnitValue;

/**
 * Wraps the platform MeasurementManager so each call can be awaited through a Resumable instead of
 * an executor plus receiver pair.
 */
public final class AttributionClient {
    public final MeasurementManager manager;
    public AttributionClient(final Context context) {
        NullChecks.checkParameter(context, "context");
        // The service is looked up and checked before the cast, so a context without it fails here
        // rather than on the first call.
        final Object systemService = context.getSystemService(MeasurementManager.class);
        NullChecks.checkValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        final MeasurementManager mMeasurementManager = (MeasurementManager) systemService;
        NullChecks.checkParameter(mMeasurementManager, "mMeasurementManager");
        this.manager = mMeasurementManager;
    }
    public Object registerWebSource(final WebSourceRequest request, final Resumable continuation) {
        new PendingResult(1, Interception.intercepted(continuation)).prepare();
        D_2.n();
        throw null;
    }

    public Object getMeasurementApiStatus(final Resumable continuation) {

        // The pending result must be prepared before the manager call, because the receiver may
        // complete it on the executor at any time.
        final PendingResult pending = new PendingResult(1, Interception.intercepted(continuation));
        pending.prepare();
        this.manager.getMeasurementApiStatus(new SimpleExecutor(1), new ContinuationReceiver(pending));
        // Returns either the suspended marker, while the status is still on its way, or the value
        // the receiver delivered.
        final Object result = pending.getResult();
        return result;
    }

    public Object registerSource(final Uri attributionSource, final InputEvent inputEvent, final Resumable continuation) {
        final PendingResult pending = new PendingResult(1, Interception.intercepted(continuation));
        pending.prepare();
        this.manager.registerSource(attributionSource, inputEvent, new SimpleExecutor(1), new ContinuationReceiver(pending));
        final Object result = pending.getResult();
        final SuspendState coroutine_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;
        // The suspended marker is passed through unchanged; any completed result is replaced by
        // UnitValue, so callers get no value back.
        if (result == coroutine_SUSPENDED) {
            return result;
        }
        return UnitValue.VALUE;
    }

    public Object registerTrigger(final Uri trigger, final Resumable continuation) {
        final PendingResult pending = new PendingResult(1, Interception.intercepted(continuation));
        pending.prepare();
        this.manager.registerTrigger(trigger, new SimpleExecutor(1), new ContinuationReceiver(pending));
        final Object result = pending.getResult();
        final SuspendState coroutine_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;
        // Same rule as registerSource: pass the suspended marker through, otherwise report
        // completion as UnitValue.
        if (result == coroutine_SUSPENDED) {
            return result;
        }
        return UnitValue.VALUE;
    }

    public Object registerWebTrigger(final WebTriggerRequest request, final Resumable continuation) {

        new PendingResult(1, Interception.intercepted(continuation)).prepare();
        D_2.y();
        throw null;
    }

    public Object deleteRegistrations(final DeletionRequest deletionRequest, final Resumable continuation) {

        new PendingResult(1, Interception.intercepted(continuation)).prepare();
        D_2.A();
        throw null;
    }
}
