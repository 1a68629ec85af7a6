/*
 * Tests list and table models backed by Java collections. ListListModel reads through to the live
 * list. CollectionListModel keeps a snapshot that only fireContentsChanged reloads. Both fire a
 * contentsChanged event covering every element, and both return null for an index beyond their
 * size. The table models sort their data in setData, by a supplied comparator or by natural order,
 * and treat null data as zero rows and an out-of-range row as null.
 */
package de.garvirel.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.garvirel.util.comparator.StringComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

public class ModelsTest {

	@Test
	public void listListModelReadsTheLiveList() {
		List<String> data = new ArrayList<String>(Arrays.asList("a", "b"));
		ListListModel<String> model = new ListListModel<String>(data);
		// A one-element array lets the anonymous listener count events, because a captured local
		// cannot be reassigned.
		final int[] events = { 0 };
		model.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {}
			public void intervalRemoved(ListDataEvent e) {}
			public void contentsChanged(ListDataEvent e) { events[0]++; }
		});
		// The element is added to the backing list without any model event, yet the model must
		// already report it.
		data.add("c");
		assertEquals(3, model.getSize());
		assertEquals("c", model.getElementAt(2));
		model.fireContentsChanged();
		assertEquals(1, events[0]);
		model.clear();
		assertEquals(0, model.getSize());
		// After clear, an index beyond the size must return null rather than throw.
		assertNull(model.getElementAt(0));
	}

	@Test
	public void collectionListModelShowsASnapshotUntilRefreshed() {
		Collection<String> data = new ArrayList<String>(Arrays.asList("a", "b"));
		CollectionListModel<String> model = new CollectionListModel<String>(data);
		data.add("c");
		assertEquals(2, model.getSize());
		// The snapshot still holds two elements, so index 2 is out of range and returns null.
		assertNull(model.getElementAt(2));
		// In this model fireContentsChanged also reloads the snapshot, after which the new element
		// is visible.
		model.fireContentsChanged();
		assertEquals("c", model.getElementAt(2));
		model.clear();
		assertEquals(0, model.getSize());
	}

	@Test
	public void changeEventsSpanExactlyTheElements() {
		final List<Object> read = new ArrayList<Object>();
		ListListModel<String> list = new ListListModel<String>(Arrays.asList("a", "b"));
		CollectionListModel<String> collection = new CollectionListModel<String>(Arrays.asList("c", "d"));
		for (final AbstractListModel model : new AbstractListModel[] { list, collection })
			model.addListDataListener(new ListDataListener() {
				public void intervalAdded(ListDataEvent e) {}
				public void intervalRemoved(ListDataEvent e) {}
				public void contentsChanged(ListDataEvent e) {
					// Every index from index0 to index1 is read. Because an out-of-range index
					// gives null, an event range too wide would add nulls and one too narrow would
					// drop elements, so the exact list a, b, c, d proves each event spans 0 to
					// size-1.
					for (int i = e.getIndex0(); i <= e.getIndex1(); i++) read.add(model.getElementAt(i));
				}
			});
		list.fireContentsChanged();
		collection.fireContentsChanged();
		assertEquals(Arrays.asList("a", "b", "c", "d"), read);
	}

	@Test
	public void listTableModelSortsWithItsComparator() {
		ListTableModel<String> model = new ListTableModel<String>() {
			public int getColumnCount() { return 1; }
			public Object getValueAt(int row, int column) { return getValue(row); }
		};
		// StringComparator must order "b", "C", "a" as a, b, C, so case is ignored here;
		// String.compareTo would put "C" first because upper case sorts before lower case.
		model.setComparator(new StringComparator());
		model.setData(new ArrayList<String>(Arrays.asList("b", "C", "a")));
		assertEquals(Arrays.asList("a", "b", "C"), model.getData());
		assertEquals("C", model.getValueAt(2, 0));
		// Null data must give zero rows rather than fail.
		model.setData(null);
		assertEquals(0, model.getRowCount());
	}

	@Test
	public void sortedListTableModelSortsNaturallyAndToleratesBadRows() {
		// Only getColumnCount is overridden, and getValueAt returns the row's object whatever the
		// column, as column 1 shows "a".
		SortedListTableModel model = new SortedListTableModel() {
			public int getColumnCount() { return 2; }
		};
		model.setData(new ArrayList<Comparable>(Arrays.asList("b", "c", "a")));
		assertEquals(3, model.getRowCount());
		assertEquals("a", model.getValueAt(0, 1));
		assertEquals("c", model.getObjectForIndex(2));
		// With three rows, row 3 is out of range and must yield null.
		assertNull(model.getObjectForIndex(3));
	}
}
