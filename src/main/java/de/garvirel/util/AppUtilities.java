/*
 * Collects static desktop helpers: formatting byte counts, setting the look and feel, centering
 * windows, finding the active frame, and handing files, URLs and mail addresses to the operating
 * system's open command. The screen size is read once when the class loads and is reused by
 * centerWindowOnScreen.
 */
package de.garvirel.util;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppUtilities {

	/**
	 * Read once at class load, so later resolution changes are not seen.
	 */
	private static Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();	
	private static Double screenwidth  = new Double(screensize.getWidth());
	private static Double screenheight  = new Double(screensize.getHeight());
	
	private static String windowsCommandTool = "rundll32 url.dll,FileProtocolHandler";
	private static String osxCommandTool = "open";
	
	private static DecimalFormat fileSizeFormat = new DecimalFormat("#0.#");
	
	private static Log log = LogFactory.getLog(AppUtilities.class);
	
	public static int getMenuShortcut() {
		return Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
	}
	
	public static String getFileSizeString(long bytes) {
		
		double size = bytes;
		String out;
		// Units switch at 1000 and 1000000 but divide by 1024 and 1048576; e.g. 1500 bytes gives
		// 1500/1024 = 1.46, shown as 1.5 KB, and 2500000 gives 2.38, shown as 2.4 MB.
		if(size >= 1000000) {
			out = fileSizeFormat.format(size/1048576) + " MB";
		} else if(size >= 1000) {
			out = fileSizeFormat.format(size/1024) + " KB";
		} else {
			out = fileSizeFormat.format(size) + " B";
		}
		return out;
	}
	
	public static void setLookAndFeel() {
		try {
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception exc1) {
			try {
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());	
			} catch(Exception exc2) {
				System.out.println("Could not set of my preferred L&Fs!");
			}
		}
	}
	
	public static boolean isMacOSX() {
		return System.getProperty("mrj.version") != null;
	}
	
	public static void execNativeOpenFile(File file) {
		if(file != null) {
			String fileName = file.getAbsolutePath();
			execNativeSystemCall(fileName);	
		}
	}

	public static void execNativeSystemCall(String command) {
		execOpenCommand(command);
	}
	
	
	public static void openMail(String mailAddress) {
		execOpenCommand("mailto:" + mailAddress);
	}
	
    public static void openURL(String url) {
    	execOpenCommand(url);
    } 
    
    private static void execOpenCommand(String target) {
    	// Any system whose mrj.version property is unset gets the Windows command. Splitting on
    	// spaces makes each word its own argument, while the target is added whole, so spaces in a
    	// path stay within one argument.
    	String tool = isMacOSX() ? osxCommandTool : windowsCommandTool;
    	List<String> call = new ArrayList<String>(Arrays.asList(tool.split(" ")));
    	call.add(target);
        try
        {
        	log.debug(call);
            // The process is not waited for, and any failure to start it is swallowed.
            Runtime.getRuntime().exec(call.toArray(new String[call.size()]));
        } catch (Exception exc) {/*ignore*/}
    }
    
    public static void centerWindowOnScreen(Window frame) {
    	// A window larger than the screen gets a negative position.
    	int xpos = (screenwidth.intValue() - frame.getWidth())/2;
    	int ypos = (screenheight.intValue() - frame.getHeight())/2;
    	frame.setLocation(xpos, ypos);
    }
    
    public static Frame getFrontFrame() {
    	Frame frames[] = Frame.getFrames();
    	for (int i=0;i<frames.length;i++) {
    		if (frames[i].isActive())
    			return frames[i];
    	}
    	return null;
    }
}
