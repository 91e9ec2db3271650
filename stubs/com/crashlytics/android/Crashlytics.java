// Stand-in for the crash reporter's kit (a service, not rebuilt).
package com.crashlytics.android;

/**
 * Empty; the real kit offers static log and logException calls.
 */
public class Crashlytics {
}
