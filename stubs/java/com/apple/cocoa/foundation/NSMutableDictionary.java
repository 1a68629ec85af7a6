package com.apple.cocoa.foundation;

/**
 * Stand-in for macOS's Cocoa-Java bridge class NSMutableDictionary, which AppleScriptRunner hands
 * to NSAppleScript.execute for its error information.
 */
public class NSMutableDictionary {
}
