/*
 * Combo box model over a collection that adds one selected item. Setting the selection notifies
 * listeners through a full reload of the list.
 */
package de.garvirel.ui.model;

import java.util.Collection;

import javax.swing.ComboBoxModel;

public class CollectionComboBoxModel<T>
	extends CollectionListModel<T>
	implements ComboBoxModel
{
	private T _selection = null;

	public CollectionComboBoxModel()
	{
	}
	
	public CollectionComboBoxModel( Collection<T> list )
	{
		super( list );
	}
	
	public void setSelectedItem( Object o )
	{
		_selection = (T) o;
		fireContentsChanged();
	}

	public T getSelectedItem()
	{
		return _selection;
	}
}
