/*
 * A tree row model that mirrors one Tool as JavaFX properties that panes and columns bind to. An
 * item either starts blank, with workspace ROOT, for a tool not yet created, or is attached to a
 * Tool. setTool allows exactly one attachment, and refresh copies the tool's current fields into
 * the properties, overwriting any unsaved edits. A static map shared by all items finds the latest
 * row registered for a tool id.
 */
package at.jku.isse.designspace.ui.elements.tool;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TreeItem;

public class ToolTreeItem extends TreeItem {

	/**
	 * The properties are public so views bind to them directly; a blank item keeps id 0 and an
	 * empty name.
	 */
	public final LongProperty idProperty = new SimpleLongProperty(0);
	public final StringProperty nameProperty = new SimpleStringProperty("");
	public final ObjectProperty<LanguageWorkspace> languageWorkspaceProperty = new SimpleObjectProperty<>(null);
	public final BooleanProperty isDeletedProperty = new SimpleBooleanProperty(false);
	
	private Tool tool = null;

	public ToolTreeItem() {
		super();
		languageWorkspaceProperty.set(LanguageWorkspace.ROOT);
	}

	public ToolTreeItem(Tool tool) {
		super();
		this.setTool(tool);
	}

	public Tool getTool() {
		return tool;
	}

	public void setTool(Tool tool) {
		// A tool can be attached once; a second call throws even with the same tool.
		if (this.tool != null)
			throw new StateException("ToolTreeItem cannot change its Tool");
		if (tool == null)
			throw new StateException("ToolTreeItem needs a valid Tool");
		this.tool = tool;
		// Registering here and again in refresh means the newest item for an id wins: if a rebuild
		// creates a new item for tool 7, GET(7) returns that new item.
		idTreeMap.put(tool.getId(), this);

		refresh();
	}
	
	public void refresh() {
		if (tool == null)
			throw new StateException("ToolTreeItem cannot refresh without a valid Tool");
		
		idProperty.set(tool.getId());
		idTreeMap.put(tool.getId(), this);
		nameProperty.set(tool.getName());
		// The tree value is the name property itself, so the row follows renames.
		setValue(nameProperty);
		languageWorkspaceProperty.set(tool.getLanguageWorkspace());
		isDeletedProperty.set(tool.isDeleted());
	}

	// id
	public long getId() {
		return idProperty.get();
	}

	// name
	public String getName() {
		return nameProperty.get();
	}

	// language workspace
	public LanguageWorkspace getLanguageWorkspace() {
		return languageWorkspaceProperty.get();
	}

	// isDeleted
	public boolean isDeleted() {
		return isDeletedProperty.get();
	}
	
	// //////////////////////////////////////////////////////////////////////

	// helpers

	@Override
	public String toString() {
		return nameProperty.get();
	}

	// get TreeItem assigned to a Tool id
	static final Map<Long, ToolTreeItem> idTreeMap = new ConcurrentHashMap<>();

	/**
	 * Returns null when no item has been registered for the id.
	 */
	static public ToolTreeItem GET(long id) {
		return idTreeMap.get(id);
	}
}
