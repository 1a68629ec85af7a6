package de.garvirel.util;

import java.io.InputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** 
 * Utility for retrieving icons or streams from class loader.
 * Relative locations of resources are resolved relative to the package path of the provided object.
 * Absolute locations are resolved from the class loader directly.
 */
public class WJResourceLoader {

	private Package pkg;
	private String packagePath;
	private ClassLoader classLoader;
	
	public WJResourceLoader(Object parent) {
		pkg = parent.getClass().getPackage();
		// Dots become slashes, e.g. package de.garvirel.util gives de/garvirel/util.
		packagePath = pkg.getName().replaceAll("\\.", "/");
		classLoader = parent.getClass().getClassLoader();
	}
	
	/** 
	 * Get an ImageIcon, using a path within the given classLoader.
	 */
	public Icon getIcon(String name) {
		return new ImageIcon(classLoader.getResource(getPath(name)));
	}
	
	/** 
	 * Get an InputStream, using a path within the given classLoader. 
	 */
	public InputStream getStream(String name) {
		return classLoader.getResourceAsStream(getPath(name));
	}
	
	private String getPath(String name) {
		// Names starting with "/" skip the package prefix and drop the slash, which a class loader
		// does not take; checkbox.png from a parent in de.garvirel.util resolves to
		// de/garvirel/util/checkbox.png.
		if(name.startsWith("/")) {
			return name.substring(1);
		}
		return packagePath + "/" + name;
	}
	
	
}
