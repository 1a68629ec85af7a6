/*
 * Base table model that holds its rows in a list and sorts them with an optional comparator when
 * data is set. Subclasses supply the columns and cell values.
 */
package de.garvirel.ui.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class ListTableModel<T>
	extends AbstractTableModel
{
	private List<T> data = new LinkedList<T>();
	private Comparator<T> comparator = null;

	/**
	 * The comparator takes effect only at the next setData; the current rows are not resorted.
	 */
	public void setComparator( Comparator<T> c )
	{
		comparator = c;
	}
	
	public Comparator<T> getComparator()
	{
		return comparator;
	}
	
	public void setData( List<T> l )
	{
		// The given list is kept and sorted in place, so the caller's own list is reordered.
		data = l;
		
		if ( data == null )
			data = new LinkedList<T>();
		
		if ( comparator != null )
			Collections.sort( data, comparator );
		
		fireTableDataChanged();
	}

	public List<T> getData()
	{
		return data;
	}

	public int getRowCount()
	{
		return data.size();
	}

	public T getValue( int rowIndex )
	{
		return data.get( rowIndex );
	}
}
