package de.garvirel.ui.dnd;

import de.garvirel.ui.border.DropHighlightBorder;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Swaps the component's border for a highlight while an acceptable drag is over it. Subclasses
 * decide what is acceptable through isDragOk and handle the drop.
 */
public abstract class AbstractDrop
	implements DropTargetListener
{
	public static final Border DEFAULT_BORDER = BorderFactory.createEmptyBorder( 0, 0, 0, 0 );

	protected Border _normalBorder;
	protected Border _dropBorder = new DropHighlightBorder();
	protected JComponent _component;
	private HierarchyListener _hierarchyListener;

	public AbstractDrop( JComponent component )
	{
		_component = component;
		
		DropTarget dt = new DropTarget();
		try
		{
			dt.addDropTargetListener( this );
		}
		catch ( TooManyListenersException e ) 
		{
			e.printStackTrace();
		}
		
		// register the drop target while the component has a parent, remove it otherwise
		_hierarchyListener = new HierarchyListener()
				{
					public void hierarchyChanged( HierarchyEvent evt )
					{
						if ( _component.getParent() == null )
							_component.setDropTarget( null );
						else
							new DropTarget( _component, AbstractDrop.this );
					}
				};
		_component.addHierarchyListener( _hierarchyListener );

		// The hierarchy listener fires only on later changes, so a component that already has a
		// parent gets its target here.
		if ( _component.getParent() != null )
			new DropTarget( _component, this );
	}

	public void dragEnter( DropTargetDragEvent evt )
	{
		// The current border is saved for every drag, refused ones too, so that dragExit can
		// restore it.
		_normalBorder = _component.getBorder();
		if ( isDragOk( evt.getCurrentDataFlavors() ) )
		{
			_component.setBorder( _dropBorder );
			evt.acceptDrag( DnDConstants.ACTION_COPY );
		}
		else
			evt.rejectDrag();
	}

	/**
	 * Takes the drop target and the hierarchy listener off the component, so no later drag or
	 * hierarchy change reaches this object. After this resetBorder throws.
	 */
	public void destroy()
	{
		_component.removeHierarchyListener( _hierarchyListener );
		_component.setDropTarget( null );
		_component = null;
		_normalBorder = null;
		_dropBorder = null;
	}

	public void dragOver( DropTargetDragEvent evt )
	{
		if ( isDragOk( evt.getCurrentDataFlavors() ) )
			evt.acceptDrag( DnDConstants.ACTION_COPY );
		else
			evt.rejectDrag();
	}

	public void dragExit( DropTargetEvent evt )
	{
		resetBorder();
	}

	public void dropActionChanged( DropTargetDragEvent evt )
	{
		if ( isDragOk( evt.getCurrentDataFlavors() ) )
			evt.acceptDrag( DnDConstants.ACTION_COPY );
		else
			evt.rejectDrag();
	}

	protected void resetBorder()
	{
		_component.setBorder( _normalBorder );
	}
	
	protected abstract boolean isDragOk( DataFlavor flavors[] );
}
