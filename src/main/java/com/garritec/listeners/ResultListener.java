package com.garritec.listeners;

import javax.annotation.Nullable;

/**
 * The interface Result listener to listen success or fail operation callback.
 */
public interface ResultListener {
    /**
     * On success.
     *
     * @param action the action
     */
    default void onSuccess(@Nullable Object action) {
    }

    /**
     * On fail.
     *
     * @param action the action
     */
    default void onFail(@Nullable Object action) {
    }
}
