package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A Volley error listener that reports any error as onConnectionError(). */
public interface ErrorListener extends Response.ErrorListener {
    void onConnectionError();

    @Override
    default void onErrorResponse(VolleyError error) {
        onConnectionError();
    }
}
