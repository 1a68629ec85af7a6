/*
 * Checks that ResourceLoader finds icons, images and streams through the class loader it is given
 * and returns the same Icon object on a repeated request, and that WJResourceLoader resolves
 * relative names against its parent component's package while names starting with / come from the
 * classpath root.
 */
package de.garvirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import de.garvirel.ui.swing.table.WJTable;

import javax.swing.Icon;

import org.junit.Test;

public class ResourceLoaderTest {

	@Test
	public void resourceLoaderCachesIconsFromItsClassLoader() throws Exception {
		ResourceLoader loader = new ResourceLoader();
		loader.setClassLoader(getClass().getClassLoader());
		Icon gear = loader.getIcon("de/garvirel/ui/swing/images/button/gear.png");
		assertEquals(16, gear.getIconWidth());
		assertSame(gear, loader.getIcon("de/garvirel/ui/swing/images/button/gear.png"));
		assertEquals(36, loader.getImage("de/garvirel/ui/swing/images/button/alonebig.png").getWidth(null));
		assertNotNull(loader.getStream("de/garvirel/ui/swing/table/checkbox.png"));
	}

	@Test
	public void wjResourceLoaderResolvesNamesInThePackageOfItsParent() throws Exception {
		WJResourceLoader loader = new WJResourceLoader(new WJTable());
		// checkbox.png is found next to WJTable, in de/garvirel/ui/swing/table.
		assertEquals(12, loader.getIcon("checkbox.png").getIconWidth());
		assertEquals(16, loader.getIcon("/de/garvirel/ui/swing/images/button/gear.png").getIconWidth());
		assertNotNull(loader.getStream("checkbox-selected.png"));
	}
}
