/*
 * Contract for attribute changes built from create and delete parts: whether every part is real, a
 * base attribute, which deletes they own, a likeliness adjustment, and splitting into finer
 * changes.
 */
package at.jku.isse.designspace.typerefactor.changes.complex;

import at.jku.isse.designspace.typerefactor.changes.Change;
import at.jku.isse.designspace.typerefactor.changes.mixed.attribute.DeleteAttribute;
import at.jku.isse.designspace.typerefactor.detection.changeTree.ChangeTreeNode;
import at.jku.isse.designspace.typerefactor.types.Attribute;

import java.util.List;

/* A ComplexChange is an Attribute change which is composed of smaller changes
 */

public interface ComplexChange extends Change {

	boolean isReal();

	Attribute getBaseAttribute();

	boolean deleteBelongsTo(DeleteAttribute deleteAttribute);

	double updateLikeliness(double likeliness);

	List<ComplexChange> splitUpMultiChange(ChangeTreeNode treeNode);

}
