/*
 * Adapts the platform MeasurementManager to Kotlin suspend-style calls. Each method converts
 * androidx request objects into their platform builders and makes the manager call, with an
 * executor that runs the callback inline. The result is delivered into a
 * CancellableContinuationImpl through a shared OutcomeReceiver. Each call then returns either the
 * coroutine-suspended marker, so the caller waits, or its completed value, with Unit standing in
 * for void operations.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebTriggerParams;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Wraps the platform MeasurementManager so each call can be awaited through a Continuation instead of
 * an executor plus receiver pair.
 */
public final class AttributionClient {
    public final MeasurementManager manager;
    /**
     * The context must supply a MeasurementManager service; a null service fails the not-null
     * check here instead of failing later.
     */
    public AttributionClient(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        final MeasurementManager mMeasurementManager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
        this.manager = mMeasurementManager;
    }
    public Object registerWebSource(final WebSourceRegistrationRequest request, final Continuation<? super Unit> continuation) {
        final CancellableContinuationImpl<Unit> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability must be set up before the manager is called, so that a caller cancelled
        // while waiting is handled by the continuation.
        pending.initCancellability();
        final List<WebSourceParams> params = new ArrayList<>();
        // Each androidx WebSourceParams is rebuilt as a platform object carrying the same
        // registration URI and debug-key flag.
        for (androidx.privacysandbox.ads.adservices.measurement.WebSourceParams p : request.getWebSourceParams()) {
            params.add(new WebSourceParams.Builder(p.getRegistrationUri()).setDebugKeyAllowed(p.getDebugKeyAllowed()).build());
        }
        // Runnable::run makes the receiver fire on whatever thread the manager delivers its result
        // on, with no extra hop.
        this.manager.registerWebSource(new android.adservices.measurement.WebSourceRegistrationRequest.Builder(params, request.getTopOriginUri())
                .setWebDestination(request.getWebDestination()).setAppDestination(request.getAppDestination())
                .setInputEvent(request.getInputEvent()).setVerifiedDestination(request.getVerifiedDestination()).build(),
                Runnable::run, receiver(pending));
        // getResult returns the suspended marker if the receiver has not fired yet, the value if
        // it already has, and throws if it completed with a failure.
        final Object result = pending.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object getMeasurementApiStatus(final Continuation<? super Integer> continuation) {

        final CancellableContinuationImpl<Integer> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        pending.initCancellability();
        this.manager.getMeasurementApiStatus(Runnable::run, receiver(pending));
        final Object result = pending.getResult();
        // Unlike the register methods, this passes the result through unchanged: either the
        // suspended marker or the Integer status itself.
        return result;
    }

    public Object registerSource(final Uri attributionSource, final InputEvent inputEvent, final Continuation<? super Unit> continuation) {
        final CancellableContinuationImpl<Unit> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        pending.initCancellability();
        this.manager.registerSource(attributionSource, inputEvent, Runnable::run, receiver(pending));
        final Object result = pending.getResult();
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The suspended marker is passed through unchanged; any completed result is replaced by
        // Unit, so callers get no value back.
        if (result == coroutine_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerTrigger(final Uri trigger, final Continuation<? super Unit> continuation) {
        final CancellableContinuationImpl<Unit> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        pending.initCancellability();
        this.manager.registerTrigger(trigger, Runnable::run, receiver(pending));
        final Object result = pending.getResult();
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Same rule as registerSource: pass the suspended marker through, otherwise report
        // completion as Unit.
        if (result == coroutine_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebTrigger(final WebTriggerRegistrationRequest request, final Continuation<? super Unit> continuation) {

        final CancellableContinuationImpl<Unit> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        pending.initCancellability();
        final List<WebTriggerParams> params = new ArrayList<>();
        // Web trigger params are converted one by one, like the web source params above, keeping
        // each URI and debug-key flag.
        for (androidx.privacysandbox.ads.adservices.measurement.WebTriggerParams p : request.getWebTriggerParams()) {
            params.add(new WebTriggerParams.Builder(p.getRegistrationUri()).setDebugKeyAllowed(p.getDebugKeyAllowed()).build());
        }
        this.manager.registerWebTrigger(new android.adservices.measurement.WebTriggerRegistrationRequest.Builder(params, request.getDestination()).build(),
                Runnable::run, receiver(pending));
        final Object result = pending.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteRegistrations(final DeletionRequest deletionRequest, final Continuation<? super Unit> continuation) {

        final CancellableContinuationImpl<Unit> pending = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        pending.initCancellability();
        // Every field of the androidx DeletionRequest, including the time range and both URI
        // lists, is copied onto the platform builder.
        this.manager.deleteRegistrations(new android.adservices.measurement.DeletionRequest.Builder()
                .setDeletionMode(deletionRequest.getDeletionMode()).setMatchBehavior(deletionRequest.getMatchBehavior())
                .setStart(deletionRequest.getStart()).setEnd(deletionRequest.getEnd())
                .setDomainUris(deletionRequest.getDomainUris()).setOriginUris(deletionRequest.getOriginUris()).build(),
                Runnable::run, receiver(pending));
        final Object result = pending.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Resumes the pending result with the manager's value, or with its error as a failure.
    private static <R> OutcomeReceiver<R, Exception> receiver(final Continuation<?> pending) {
        // A success value is passed straight to resumeWith. An error is wrapped with
        // createFailure, so the waiting caller gets it thrown rather than returned.
        return new OutcomeReceiver<R, Exception>() {
            @Override
            public void onResult(final R result) {
                pending.resumeWith(result);
            }

            @Override
            public void onError(final Exception error) {
                pending.resumeWith(ResultKt.createFailure(error));
            }
        };
    }
}
