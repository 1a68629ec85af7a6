/*
 * Checks the paging of ListProvider and SortedCollectionProvider: iterator(first, count) yields
 * count items starting at index first, size gives the total, and model wraps one item.
 */
package de.garvirel.web.wicket.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ProvidersTest {

	private static List<String> page(Iterator<?> it) {
		List<String> items = new ArrayList<String>();
		while (it.hasNext()) items.add((String) it.next());
		return items;
	}

	@Test
	public void listProviderPagesOverTheList() {
		List<String> items = new ArrayList<String>(Arrays.asList("a", "b", "c", "d", "e"));
		ListProvider<String> provider = new ListProvider<String>(items);
		assertEquals(5, provider.size());
		assertEquals(Arrays.asList("c", "d"), page(provider.iterator(2, 2)));
		assertEquals("b", provider.model("b").getObject(null));
		// An item added to the list after construction shows up in later pages, so the provider
		// reads the list it was given rather than a copy.
		items.add("f");
		assertEquals(Arrays.asList("e", "f"), page(provider.iterator(4, 2)));
	}

	@Test
	public void sortedCollectionProviderPagesInSortedOrder() {
		List<String> items = new ArrayList<String>(Arrays.asList("d", "a", "e", "c", "b"));
		SortedCollectionProvider<String> provider = new SortedCollectionProvider<String>(items,
				new Comparator<String>() { public int compare(String a, String b) { return b.compareTo(a); } });
		assertEquals(5, provider.size());
		assertEquals(Arrays.asList("e", "d"), page(provider.iterator(0, 2)));
		assertEquals(Arrays.asList("a"), page(provider.iterator(4, 1)));
		// The source list keeps its order, d first, so the provider sorts without reordering the
		// list it was given.
		assertEquals("d", items.get(0));
		assertEquals("c", provider.model("c").getObject(null));
	}
}
