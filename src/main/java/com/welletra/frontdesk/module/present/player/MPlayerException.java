/*
 * Checked exception that the player's setSource and play declare, built from a message, a cause or
 * both.
 */
package com.welletra.frontdesk.module.present.player;

public class MPlayerException extends Exception{

    public MPlayerException(String message) {
        super(message);
    }

    public MPlayerException(String message, Throwable cause) {
        super(message, cause);
    }

    public MPlayerException(Throwable cause) {
        super(cause);
    }
}
