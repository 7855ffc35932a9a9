/*
 * Context menu with create, modify and delete items in that order, each wired to the handler given
 * for it; a null handler leaves that item doing nothing.
 */
package at.jku.isse.designspace.ui.elements;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

public class CreateUpdateDeleteMenu extends ContextMenu {
	public CreateUpdateDeleteMenu( EventHandler<ActionEvent> onCreateClick, EventHandler<ActionEvent> onModifyClick, EventHandler<ActionEvent> onDeleteClick)
	{
		MenuItem createMenu = new MenuItem( "create");
		createMenu.setOnAction( onCreateClick);

		MenuItem modifyMenu = new MenuItem( "modify");
		modifyMenu.setOnAction( onModifyClick);

		MenuItem deleteMenu = new MenuItem( "delete");
		deleteMenu.setOnAction( onDeleteClick);

		getItems().addAll( createMenu, modifyMenu, deleteMenu);
	}

}
