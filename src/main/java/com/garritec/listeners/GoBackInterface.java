package com.garritec.listeners;

/**
 * Listener to go back to previous screen.
 */
public interface GoBackInterface {

    /**
     * Called to go back to the previous screen.
     */
    void goBack();
}
