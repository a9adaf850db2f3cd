package network;

import com.android.volley.Response;

/** A Volley success listener that hands the response to onConfigReceived(). */
public interface ConfigReceivedListener extends Response.Listener {
    void onConfigReceived(Object response);

    @Override
    default void onResponse(Object response) {
        onConfigReceived(response);
    }
}
