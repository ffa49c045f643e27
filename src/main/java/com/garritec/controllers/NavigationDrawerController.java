package com.garritec.controllers;

/**
 * Implemented by the activity that hosts the navigation drawer, so screens can lock it closed
 * and unlock it again.
 */
public interface NavigationDrawerController {

    void setDrawerLocked();

    void setDrawerUnlocked();
}
