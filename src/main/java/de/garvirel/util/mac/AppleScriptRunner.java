/*
 * Runs AppleScript source through the Cocoa Java bridge, reached only by reflection. The static
 * block loads the bridge classes from /System/Library/Java, starts the shared NSApplication and
 * keeps the NSAppleScript and NSMutableDictionary classes; if any step fails, the error is logged
 * at debug level and the fields not yet set stay null. execute then builds an NSAppleScript from
 * the text and calls its execute method with a new dictionary.
 */
package de.garvirel.util.mac;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppleScriptRunner {
	
	private static Log _log = LogFactory.getLog(AppleScriptRunner.class);

	private static Class _nsscriptClass = null;
	private static Class _nsdictClass = null;
	
	static {
		try {
			URL url = (new File("/System/Library/Java")).toURL();
			ClassLoader cl = new URLClassLoader(new URL[]{url});
			Class nsappClass = Class.forName("com.apple.cocoa.application.NSApplication", true, cl);
			Method methsharedApp = nsappClass.getMethod("sharedApplication", null);
			methsharedApp.invoke(null, null);
			_nsscriptClass = Class.forName("com.apple.cocoa.foundation.NSAppleScript", true, cl);
			_nsdictClass = Class.forName("com.apple.cocoa.foundation.NSMutableDictionary", true, cl);
		} catch (Exception exc) {
			_log.debug(exc.getMessage(), exc);
		}
	}
	
	public static void execute(String s) {
		_log.debug("executing: " + s);
		if ((_nsdictClass != null) && (_nsscriptClass != null)) {
			try {
				Class[] paramTypes = new Class[1];				
				paramTypes[0] = String.class;
				Object[] args = { s };				
				Constructor scriptConst = _nsscriptClass.getConstructor(paramTypes);
				Constructor dictConst = _nsdictClass.getConstructor(null);
				Object nsScriptObject = scriptConst.newInstance(args);
				Object nsdictObject = dictConst.newInstance(null);
				Method methExecute = _nsscriptClass.getMethod("execute", _nsdictClass);
				methExecute.invoke(nsScriptObject, nsdictObject);
			} catch (Exception exc) {
				_log.debug(exc.getMessage(), exc);
			}
		} else {
			// Reached when loading in the static block failed; errors while a script runs are, by
			// contrast, only logged at debug level and not thrown.
			throw new IllegalStateException("unable to execute AppleScript without necessary classes");
		}
	}

}
