/*
 * Stand-in for the share SDK, which no registry serves: only what ShareUtil calls. Its board lists
 * the platforms; share() hands the text and link to Android's share intent and reports to the listener.
 */
package com.umeng.socialize;

public class Config {
    /** Set by ShareUtil; the stand-in always shares the link as text. */
    public static boolean isloadUrl;
}
