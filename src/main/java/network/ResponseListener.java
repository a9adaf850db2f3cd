package network;

import com.android.volley.Response;

/** A Volley success listener; implementors write onResponse(Object). */
public interface ResponseListener extends Response.Listener {
}
