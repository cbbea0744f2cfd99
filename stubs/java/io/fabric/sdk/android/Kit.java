package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: a Fabric component (such as Crashlytics) started by Fabric.with.
 */
public abstract class Kit {
}
