package com.apple.cocoa.foundation;

/**
 * Stand-in for macOS's Cocoa-Java bridge class NSAppleScript. AppleScript cannot run here, so
 * execute prints the source it was given, and a caller sees what would have run.
 */
public class NSAppleScript {

	private String source;

	public NSAppleScript(String source) {
		this.source = source;
	}

	/**
	 * Only prints the source, unlike Cocoa's NSAppleScript, which runs the script and fills
	 * errorInfo on failure.
	 */
	public void execute(NSMutableDictionary errorInfo) {
		System.out.println("AppleScript: " + source);
	}
}
