/*
 * Tests three library pieces inside the Robolectric application: an attribution client wired to a
 * fake measurement manager, a menu popup helper shown over an activity, and a trust manager given
 * certificates. The fake manager turns each call into one text line in seen and answers through
 * the executor it is given. One test can therefore check both what the client returns and the
 * exact arguments that reached the manager. Setting defer makes the status call keep its receiver
 * in later instead of answering, so the test can finish that call by hand and read the result from
 * resumed.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import static org.junit.Assert.*;

import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.privacysandbox.ads.adservices.measurement.*;

import ads.BaseActivity;
import app.callbacks.TrustAllManager;
import app.measurement.AttributionClient;
import menu.MenuBuilder;
import menu.MenuPopupHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LibraryTest extends AppTestBase {
    /**
     * seen gets one string per fake manager call, in call order; resumed gets each value passed to
     * a continuation made by cont.
     */
    final List<Object> seen = new ArrayList<>(), resumed = new ArrayList<>();
    /**
     * Holds the status call's receiver while defer is true; it stays null until such a call
     * happens.
     */
    OutcomeReceiver<Integer, Exception> later;
    boolean defer;
    /**
     * a serves as the registration URI and the deletion domain; b serves as top origin,
     * destination and deletion origin.
     */
    final Uri a = Uri.parse("https://a.example/r"), b = Uri.parse("https://b.example");

    /**
     * Each register override records its call and answers with a fresh Object; deletion records
     * its request and always answers with an IllegalStateException.
     */
    final MeasurementManager manager = new MeasurementManager(RuntimeEnvironment.getApplication()) {
        @Override public void getMeasurementApiStatus(Executor e, OutcomeReceiver<Integer, Exception> r) {
            // With defer false the answer 1 goes out at once; with defer true nothing is answered
            // until the test calls later.onResult.
            if (defer) later = r; else e.execute(() -> r.onResult(1));
        }
        @Override public void registerSource(Uri u, InputEvent ev, Executor e, OutcomeReceiver<Object, Exception> r) {
            // The cast needs a KeyEvent; the test passes an ENTER key event, so its key code ends
            // up in the record.
            done("source " + u + " " + ((KeyEvent) ev).getKeyCode(), e, r);
        }
        @Override public void registerTrigger(Uri u, Executor e, OutcomeReceiver<Object, Exception> r) {
            done("trigger " + u, e, r);
        }
        @Override public void registerWebSource(android.adservices.measurement.WebSourceRegistrationRequest q, Executor e, OutcomeReceiver<Object, Exception> r) {
            // Only the first source params entry is recorded.
            android.adservices.measurement.WebSourceParams p = q.getSourceParams().get(0);
            // For the test's request this yields "webSource <a> true <b> <b>", because the top
            // origin and the web destination are both b.
            done("webSource " + p.getRegistrationUri() + " " + p.isDebugKeyAllowed() + " " + q.getTopOriginUri() + " " + q.getWebDestination(), e, r);
        }
        @Override public void registerWebTrigger(android.adservices.measurement.WebTriggerRegistrationRequest q, Executor e, OutcomeReceiver<Object, Exception> r) {
            done("webTrigger " + q.getTriggerParams().get(0).getRegistrationUri() + " " + q.getDestination(), e, r);
        }
        @Override public void deleteRegistrations(android.adservices.measurement.DeletionRequest q, Executor e, OutcomeReceiver<Object, Exception> r) {
            seen.add("delete " + q.getDomainUris() + " " + q.getOriginUris() + " " + q.getEnd());
            e.execute(() -> r.onError(new IllegalStateException("refused")));
        }
    };

    /**
     * Shared by the register overrides: the record is added before the answer is scheduled, so
     * seen is filled even if the receiver throws.
     */
    void done(String call, Executor e, OutcomeReceiver<Object, Exception> r) {
        seen.add(call);
        e.execute(() -> r.onResult(new Object()));
    }

    AttributionClient client() {
        // The wrapper maps the MeasurementManager class to the name "measurement" and that name to
        // the fake; every other service falls through to the real application.
        return new AttributionClient(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getSystemServiceName(Class<?> c) {
                return c == MeasurementManager.class ? "measurement" : super.getSystemServiceName(c);
            }
            @Override public Object getSystemService(String name) {
                return "measurement".equals(name) ? manager : super.getSystemService(name);
            }
        });
    }

    <T> Continuation<T> cont() {
        // The empty context is enough here; resumeWith only records, so a suspended call's outcome
        // can be read from resumed.
        return new Continuation<T>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { resumed.add(result); }
        };
    }

    @Test
    public void attributionCallsReachManagerAndReturnOrResume() {
        AttributionClient c = client();
        // The fake answered inside the call, so the client returns 1 directly instead of the
        // suspension marker.
        assertEquals(1, c.getMeasurementApiStatus(cont()));
        assertSame(Unit.INSTANCE, c.registerSource(a, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER), cont()));
        assertSame(Unit.INSTANCE, c.registerTrigger(a, cont()));
        assertSame(Unit.INSTANCE, c.registerWebSource(new WebSourceRegistrationRequest(
                Arrays.asList(new WebSourceParams(a, true)), b, null, null, b, null), cont()));
        assertSame(Unit.INSTANCE, c.registerWebTrigger(new WebTriggerRegistrationRequest(
                Arrays.asList(new WebTriggerParams(a, false)), b), cont()));
        Instant end = Instant.ofEpochMilli(5000);
        // The fake's error comes out as a thrown exception of the same type and message, not as a
        // return value.
        Exception error = assertThrows(IllegalStateException.class, () -> c.deleteRegistrations(new DeletionRequest(
                0, 0, Instant.EPOCH, end, Arrays.asList(a), Arrays.asList(b)), cont()));
        assertEquals("refused", error.getMessage());
        // The status call leaves no record, so seen holds exactly the five registration and
        // deletion lines in call order.
        assertEquals(Arrays.asList("source " + a + " " + KeyEvent.KEYCODE_ENTER, "trigger " + a, "webSource " + a + " true " + b + " " + b,
                "webTrigger " + a + " " + b, "delete [" + a + "] [" + b + "] " + end), seen);
        defer = true;
        // With defer on, the fake does not answer, so the client returns COROUTINE_SUSPENDED;
        // resumed is still empty, which shows the earlier direct returns never resumed their
        // continuations.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), c.getMeasurementApiStatus(cont()));
        later.onResult(3);
        // Answering 3 through the stored receiver resumes the suspended continuation with exactly
        // that value.
        assertEquals(Arrays.asList(3), resumed);
    }

    @Test
    public void menuPopupListsItemsAtAnchorAndDismissReachesHelper() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, 100, 100);
        activity.setContentView(root);
        MenuPopupHelper helper = new MenuPopupHelper(0, 0, activity, anchor, new MenuBuilder().add("Share").add("More"), false);
        int[] dismissed = {0};
        // A one-element array works as a counter the lambda can change.
        helper.mOnDismissListener = () -> dismissed[0]++;
        helper.show(10, 20, true, false);
        assertTrue(helper.isShowing());
        assertSame(anchor, helper.mPopup.getAnchorView());
        ListAdapter items = helper.mPopup.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals(Arrays.asList("Share", "More"), Arrays.asList(items.getItem(0), items.getItem(1)));
        // Dismissing the popup itself must reach the helper: it stops showing, drops its popup
        // reference, and calls the listener exactly once.
        helper.mPopup.dismiss();
        assertFalse(helper.isShowing());
        assertNull(helper.mPopup);
        assertEquals(1, dismissed[0]);
    }

    // keytool-made, self-signed, in no trust store.
    static final String SELF_SIGNED = "MIIBRzCB7aADAgECAggyiQ0PW+GUljAKBggqhkjOPQQDAjAXMRUwEwYDVQQDEwxzZWxmLmV4YW1wbGUwIBcNMjYxMjE3MDA0MTMzWhgPMjEy"
            + "NjExMjMwMDQxMzNaMBcxFTATBgNVBAMTDHNlbGYuZXhhbXBsZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABM2Uir8N8map3jb6yK21d2Ekr7WRmW5p"
            + "ubbRgLCh8iOoYbLISfNybGK4IHia9HKOu2lDj+DjkMtxDSK2tOIkYrOjITAfMB0GA1UdDgQWBBTzFt4Co0DyR5JrTybELsQgnM3b7jAKBggqhkjOPQQD"
            + "AgNJADBGAiEA/Xy33rlilGnSOma5sKK3P6aiH0jZAmMjaxJkdaxs5tYCIQCWiN7di8eph2lEkZwscO+eUZZ/I2Kg/jH1GqSgUDUXyw==";

    @Test
    public void untrustedServerChainIsRejected() throws Exception {
        // The self-signed certificate in SELF_SIGNED is parsed from its Base64 DER form.
        X509Certificate self = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)));
        TrustAllManager trust = new TrustAllManager();
        // A chain made only of that certificate must be refused with CertificateException.
        assertThrows(CertificateException.class, () -> trust.checkServerTrusted(new X509Certificate[]{self}, "ECDHE_ECDSA"));
        // The store path comes from the javax.net.ssl.trustStore system property; if that property
        // is unset, new File(null) throws NullPointerException.
        KeyStore store = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), "changeit".toCharArray());
        // The certificate under alias "server" in that store has to pass: the test fails if this
        // call throws.
        trust.checkServerTrusted(new X509Certificate[]{(X509Certificate) store.getCertificate("server")}, "ECDHE_ECDSA");
    }
}
