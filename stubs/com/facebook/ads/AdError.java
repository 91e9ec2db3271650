// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.facebook.ads;

public class AdError {
    public final String message;

    /**
     * Message only; the SDK's AdError also carries an error code.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
