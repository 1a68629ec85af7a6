/*
 * Base table model that copies a collection of comparables into a vector and sorts it by natural
 * order. Every column of a row shows that row's object, reported as a String-class cell.
 */
package de.garvirel.ui.model;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public abstract class SortedListTableModel
	extends AbstractTableModel
{
	private List<Comparable> _data = new Vector<Comparable>();

	public SortedListTableModel()
	{
	}

	public void setData( Collection<Comparable> l )
	{
		if ( l == null )
			_data = new Vector<Comparable>();
		else
			_data = new Vector<Comparable>( l );
		
		// Natural ordering needs the elements to be mutually comparable, otherwise the sort throws
		// ClassCastException.
		Collections.sort( _data );
		fireTableDataChanged();
	}

	public abstract int getColumnCount();

	public Object getValueAt( int row, int column )
	{
		return getObjectForIndex( row );
	}
	
	@Override
	public Class getColumnClass( int columnIndex )
	{
		return String.class;
	}

	public int getRowCount()
	{
		return _data.size();
	}

	public Object getObjectForIndex( int index )
	{
		try
		{
			// Vector.get throws ArrayIndexOutOfBoundsException for an out-of-range index, so such
			// rows read as null.
			return _data.get( index );
		}
		catch ( ArrayIndexOutOfBoundsException exc )
		{
			return null;
		}
	}
}
