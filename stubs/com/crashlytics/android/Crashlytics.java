// Stand-in for the crash-reporting kit (not served): a plain object that is handed to Fabric.with.
package com.crashlytics.android;

/**
 * No methods here, unlike the real kit.
 */
public class Crashlytics {
}
