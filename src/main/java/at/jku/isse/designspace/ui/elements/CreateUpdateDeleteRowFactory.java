/*
 * Despite its name this is a tree table row, not a factory. It gives each filled row a fresh
 * create/modify/delete context menu built from the three stored handlers, and takes the menu away
 * from empty rows.
 */
package at.jku.isse.designspace.ui.elements;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.TreeTableRow;

public class CreateUpdateDeleteRowFactory<T> extends TreeTableRow<T> {
	EventHandler<ActionEvent>  onCreateClick;
	EventHandler<ActionEvent>  onModifyClick;
	EventHandler<ActionEvent>  onDeleteClick;

	public CreateUpdateDeleteRowFactory( EventHandler<ActionEvent> onCreateClick, EventHandler<ActionEvent> onModifyClick, EventHandler<ActionEvent> onDeleteClick)
	{
		this.onCreateClick = onCreateClick;
		this.onModifyClick = onModifyClick;
		this.onDeleteClick = onDeleteClick;
	}

	@Override
	protected void updateItem( T item, boolean empty)
	{
		// The super call must come first so the row's item and empty state are current before the
		// menu is chosen.
		super.updateItem( item, empty);
		if ( item != null && !empty) {
			CreateUpdateDeleteMenu createUpdateDeleteMenu = new CreateUpdateDeleteMenu( onCreateClick, onModifyClick, onDeleteClick);
			setContextMenu( createUpdateDeleteMenu);
		} else {
			setContextMenu( null);
		}
	}
}
