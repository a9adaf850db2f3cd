// Stands in for Meta Audience Network's AdError.
package com.facebook.ads;

public final class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
