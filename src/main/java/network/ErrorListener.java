package network;

/** The same Volley error listener as ConnectionErrorListener, under the name the fixtures handler uses. */
public interface ErrorListener extends ConnectionErrorListener {
}
