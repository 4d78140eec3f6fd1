package me.dradalin.framework.event

/**
 * Posted on the LiveBus when the user logs out, so open screens can close.
 */
class LogoutEvent
