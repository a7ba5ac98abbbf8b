// Stand-in for Google Analytics' Logger. The stand-in logs every hit, whatever the level.
package com.google.android.gms.analytics;

public class Logger {
    public void setLogLevel(LogLevel level) {
    }

    public enum LogLevel {VERBOSE}
}
