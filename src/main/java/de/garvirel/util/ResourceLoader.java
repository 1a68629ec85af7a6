package de.garvirel.util;

import java.awt.Image;
import java.io.InputStream;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** 
 * This class is a utility for retrieving icons, images or streams from class loader.
 * Warning: images or icons returned by this class share state, do not modify them locally.
 */
public class ResourceLoader {

	private ClassLoader classLoader = null;
	/**
	 * Keyed by name and never evicted; every caller asking for a name gets the same icon instance.
	 */
	private HashMap cache = new HashMap();

	public ClassLoader getClassLoader() {
		return this.classLoader;
	}
	 
	public void setClassLoader(ClassLoader loader) {
		classLoader = loader;
	}
	
	/** 
	 * Get an ImageIcon, using a path within the given classLoader. The icon
	 * is cached for the next request if not already cached.
	 */
	public Icon getIcon(String name) {
		return get(name);
	}
	
	/** 
	 * Get an Image, using a path within the given classLoader. The image
	 * is cached for the next request if not already cached.
	 */
	public Image getImage(String name) {
		ImageIcon icn = get(name);
		return icn.getImage();
	}
	
	/** 
	 * Get an InputStream, using a path within the given classLoader. 
	 */
	public InputStream getStream(String name) {
		return classLoader.getResourceAsStream(name);
	}
	
	/** 
	 * Get an ImageIcon, using a path within the given classLoader.
	 */
	private ImageIcon get(String key) {
		
		// The cache is not synchronized; concurrent first requests for one name can each load the
		// icon.
		Object cached = cache.get(key);		
		if (cached == null) {
			
			ImageIcon icn;
			if(classLoader == null) {
				// Without a class loader the key is treated as a file system path.
				icn = new ImageIcon(key);	
			}
			else
			{
				// getResource returns null for an unknown name; the icon is still cached under
				// that key.
				icn = new ImageIcon(classLoader.getResource(key));
			}
			cache.put(key, icn);
			return icn;
		}

		return (ImageIcon) cached;
	}
}
