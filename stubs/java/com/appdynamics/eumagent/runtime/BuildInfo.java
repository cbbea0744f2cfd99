package com.appdynamics.eumagent.runtime;

/**
 * Stand-in for AppDynamics' BuildInfo: the build marker flags the AppDynamics build plugin writes
 * into instrumented classes.
 */
public final class BuildInfo {

    public static boolean appdynamicsGeneratedBuildId_af276fa4_8bf1_4cc8_8179_74f8d31789f4;

    private BuildInfo() {
    }
}
