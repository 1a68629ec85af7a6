package com.apple.cocoa.application;

/**
 * Stand-in for macOS's Cocoa-Java bridge class NSApplication, with only the member
 * AppleScriptRunner calls.
 */
public class NSApplication {

	private static final NSApplication SHARED = new NSApplication();

	public static NSApplication sharedApplication() {
		return SHARED;
	}
}
