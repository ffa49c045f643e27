package com.garritec.listeners;

/**
 * The service listener.
 */
public interface ServiceListener {

    /***
     * Function to stop the service.
     */
    void stopService();
}
