/*
 * List model that reads straight from a held list without copying it, and treats a null list as
 * empty.
 */
package de.garvirel.ui.model;

import java.util.List;

import javax.swing.AbstractListModel;

public class ListListModel<T>
	extends AbstractListModel
{
	private List<T> _data;

	public ListListModel()
	{
		
	}
	
	public ListListModel( List<T> s )
	{
		setData( s );
	}
	
	public void setData( List<T> s )
	{
		_data = s;
		fireContentsChanged();
	}
	
	public int getSize()
	{
		if ( _data == null )
			return 0;
		
		return _data.size();
	}

	public T getElementAt( int index )
	{
		if ( _data == null )
			return null;
		
		// An index outside a non-null list goes to List.get, and its exception propagates.
		return _data.get( index );
	}

	public void fireContentsChanged()
	{
		fireContentsChanged( this, 0, getSize() - 1 );
	}
	
	public void clear()
	{
		_data = null;
		fireContentsChanged( this, 0, getSize() - 1 );
	}

	public void destroy()
	{
		_data = null;
	}
}
