/*
 * Builds the text labels and the sort order used for design-space elements in the dashboard graph,
 * controlled by static flags that every user of this class shares. Each display or sort selector
 * clears its own group of flags before setting one, so one label style and one sort key are active
 * at a time. getName reads the label flags, and compare reads the sort flags. The display sort key
 * reuses getName, so changing the label style also changes that order.
 */
package at.jku.isse.designspace.ui.dashboard.graph;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;

import java.util.Comparator;

public class ElementDisplay<T> implements Comparator {

	private static boolean displayName = false;
	private static boolean displayNameAndId = true;
	private static boolean displayTypeAndName = false;
	private static boolean displayTypeAndNameAndId = false;
	private static boolean displayQualifiedName = false;
	private static boolean displayQualifiedNameAndId = false;

	private static boolean sortDisplay = false;
	private static boolean sortId = false;
	private static boolean sortType = true;
	
	private static boolean foldersNameOnly = false;
	
	/**
	 * Shared comparator instance. It holds no state of its own, so its order follows whatever
	 * flags are set when a sort runs.
	 */
	public static ElementDisplay sorter = new ElementDisplay();

	private static void displayReset() {
		displayName = false;
		displayNameAndId = false;
		displayTypeAndName = false;
		displayTypeAndNameAndId = false;
		displayQualifiedName = false;
		displayQualifiedNameAndId = false;
	}

	public static void displayName() {
		displayReset();
		displayName = true;
	}

	public static void displayNameAndId() {
		displayReset();
		displayNameAndId = true;
	}

	public static void displayTypeAndName() {
		displayReset();
		displayTypeAndName = true;
	}

	public static void displayTypeAndNameAndId() {
		displayReset();
		displayTypeAndNameAndId = true;
	}

	public static void displayQualifiedName() {
		displayReset();
		displayQualifiedName = true;
	}

	public static void displayQualifiedNameAndId() {
		displayReset();
		displayQualifiedNameAndId = true;
	}

	private static void sortReset() {
		sortDisplay = false;
		sortId = false;
		sortType = false;
	}

	public static void sortDisplay() {
		sortReset();
		sortDisplay = true;
	}

	public static void sortId() {
		sortReset();
		sortId = true;
	}

	public static void sortType() {
		sortReset();
		sortType = true;
	}
	
	/**
	 * No method turns this flag off again.
	 */
	public static void foldersNameOnly() {
		foldersNameOnly = true;
	}

	public static String getName(Object obj) {
		String pre = "";
		String post = "";
		
		// Folders ignore the label style and show their plain name, plus the id when any id style
		// is active: a folder "src" with id 7 under displayNameAndId gives "src (7)".
		if (foldersNameOnly && obj instanceof Folder) {
			return ((Element) obj).getName() + ((!displayNameAndId && !displayTypeAndNameAndId && !displayQualifiedNameAndId)?"":(" (" + ((Element) obj).getId() + ")"));
		}
		
		if (obj instanceof Instance) {
			// Deleted elements are wrapped in square brackets, e.g. "[Car (12)]".
			if(((Instance) obj).isDeleted()) {
				pre = "[";
				post = "]";
			}
			if (displayName || displayNameAndId) {
				return pre + ((Element) obj).getName() + ((displayNameAndId) ? (" (" + ((Element) obj).getId() + ")") : "") + post;
			}
			else if (displayQualifiedName || displayQualifiedNameAndId) {
				return pre + ((Element) obj).getQualifiedName() + ((displayQualifiedNameAndId) ? (" (" + ((Element) obj).getId() + ")") : "") + post;
			}
			else if (displayTypeAndName || displayTypeAndNameAndId) {
				return pre + ((Element) obj).getInstanceType().getName() + "::" + ((Element) obj).getName() + ((displayTypeAndNameAndId) ? (" (" + ((Element) obj).getId() + ")") : "") + post;
			}
			else {
				return pre + obj.toString() + post;
			}
		}
		else if (obj instanceof InstanceType) {
			if(((InstanceType) obj).isDeleted()) {
				pre = "[";
				post = "]";
			}
			// Types always get angle brackets. The type-and-name styles show only the type's own
			// name here, since a type has no separate type prefix.
			if (displayName || displayNameAndId || displayTypeAndName || displayTypeAndNameAndId) {
				return pre + "<" + ((Element) obj).getName() + ((displayNameAndId || displayTypeAndNameAndId) ? (" (" + ((Element) obj).getId() + ")") : "") + ">" + post;
			}
			else if (displayQualifiedName || displayQualifiedNameAndId) {
				return pre + "<" + ((Element) obj).getQualifiedName() + ((displayQualifiedNameAndId) ? (" (" + ((Element) obj).getId() + ")") : "") + ">" + post;
			}
			else {
				return pre + "<" + obj.toString() + ">" + post;
			}
		}
		else if (obj == null) {
			return "";
		}
		else {
			return "" + obj;
		}
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		String n1 = null;
		String n2 = null;
		
		if (obj1 instanceof Element && obj2 instanceof Element) {
			if (sortDisplay) {
				n1 = getName(obj1);
				n2 = getName(obj2);
			}
			else if (sortId) {
				n1 = "(" + ((Element) obj1).getId() + ")";
				n2 = "(" + ((Element) obj2).getId() + ")";
				// Ids are compared by string length first so they order numerically: "(9)" sorts
				// before "(10)", which a plain string comparison would reverse.
				if (n1.length() != n2.length()) return Integer.compare(n1.length(), n2.length());
			}
			else if (sortType) {
				// Orders by lowercased type name, then by id as text. Within one type, "(10)"
				// therefore sorts before "(9)".
				n1 = "<" + ((Element) obj1).getInstanceType().getName().toLowerCase() + ">(" + ((Element) obj1).getId() + ")";
				n2= "<" + ((Element) obj2).getInstanceType().getName().toLowerCase() + ">(" + ((Element) obj2).getId() + ")";
			}
		}
		// Non-Element arguments, or no active sort flag, leave n1 null, and the result is -1
		// whichever order the arguments come in.
		if (n1 == null) return -1;
		else return n1.compareTo(n2);
	}
}
