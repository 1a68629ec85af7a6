/*
 * List model that shows a snapshot of a collection. The collection is held by reference and copied
 * into a vector each time fireContentsChanged runs, and that vector answers the size and element
 * queries.
 */
package de.garvirel.ui.model;

import java.util.Collection;
import java.util.Vector;

import javax.swing.AbstractListModel;

public class CollectionListModel<T>
	extends AbstractListModel
{
	private Collection<T> _originalData;
	private Vector<T> _liveData = new Vector<T>();

	public CollectionListModel()
	{
	}
	
	public CollectionListModel( Collection<T> s )
	{
		setData( s );
	}
	
	/**
	 * Changes to the collection after this call stay unseen until fireContentsChanged is called
	 * again.
	 */
	public void setData( Collection<T> s )
	{
		_originalData = s;
		fireContentsChanged();
	}
	
	public int getSize()
	{
		return _liveData.size();
	}

	public T getElementAt( int index )
	{
		// An index at or past the end gives null rather than throwing.
		if ( _liveData.size() > index )
			return _liveData.get( index );
		else
			return null;
	}

	public void fireContentsChanged()
	{
		_liveData.clear();
		
		if ( _originalData != null )
			_liveData.addAll( _originalData );
		
		fireContentsChanged( this, 0, getSize() - 1 );
	}
	
	public void clear()
	{
		_liveData.clear();
		fireContentsChanged( this, 0, getSize() - 1 );
	}

	public void destroy()
	{
		_liveData.clear();
		_originalData = null;
	}
}
