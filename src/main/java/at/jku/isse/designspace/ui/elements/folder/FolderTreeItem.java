/*
 * Tree item that ties one Folder to observable id, name and deleted properties, which the tree
 * columns and the details pane bind to. The Folder can be set only once, either in the constructor
 * or later on an item that was built empty. Each item that has a folder registers itself in a
 * static map by folder id, so GET finds the item registered most recently for that id.
 */
package at.jku.isse.designspace.ui.elements.folder;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.Folder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TreeItem;

public class FolderTreeItem extends TreeItem {
	public final LongProperty idProperty = new SimpleLongProperty( 0);
	public final StringProperty nameProperty = new SimpleStringProperty( "");
	public final BooleanProperty isDeletedProperty = new SimpleBooleanProperty( false);
	private Folder folder = null;

	public FolderTreeItem()
	{
		// The item is its own value until refresh sets the name property as the value.
		setValue( this);
	}

	public FolderTreeItem( Folder folder)
	{
		setFolder( folder);
		setValue( this);
	}

	public Folder getFolder()
	{
		return folder;
	}

	public void setFolder( Folder folder)
	{
		if ( this.folder != null)
			throw new StateException( "FolderTreeItem cannot change its Folder");
		if ( folder == null)
			throw new StateException( "FolderTreeItem needs a valid Folder");
		this.folder = folder;
		idTreeMap.put( folder.getId(), this);
		refresh();
	}

	public Folder getParentFolder()
	{
		// The tree root has no parent and gives null, which Folder.create and modify refuse.
		return getParent() == null ? null : ((FolderTreeItem) getParent()).getFolder();
	}

	public void refresh()
	{
		if ( folder == null)
			throw new StateException( "FolderTreeItem cannot refresh without a valid Folder");
		// Copies the folder's current state into the properties, which also undoes any name typed
		// into the details pane but not saved.
		idProperty.set( folder.getId());
		idTreeMap.put( folder.getId(), this);
		nameProperty.set( folder.getName());
		setValue( nameProperty);
		isDeletedProperty.set( folder.isDeleted());
	}

	public long getId()
	{
		return idProperty.get();
	}

	public String getName()
	{
		return nameProperty.get();
	}

	public boolean isDeleted()
	{
		return isDeletedProperty.get();
	}

	@Override
	public String toString()
	{
		return nameProperty.get();
	}

	/**
	 * Shared by all items in every tree; a later item for the same id replaces the earlier entry.
	 */
	final static Map<Long, FolderTreeItem> idTreeMap = new ConcurrentHashMap<>();

	public static FolderTreeItem GET( long id)
	{
		return idTreeMap.get( id);
	}
}
