package com.garritec.asynctasks;

/**
 * Interface for async task response or Result from the background.
 */
public interface TaskDelegate {
    /**
     * Called on the main thread with the task's result, such as the fetched document text.
     */
    void taskComplete(Object result);
}
