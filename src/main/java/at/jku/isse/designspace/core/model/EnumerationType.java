/*
 * Defines a type whose instances are a fixed list of named literals, created together with the
 * type. create checks the name and literal list, the constructor builds one Enumeration per
 * literal and records its CreateInstance operation, and create then adds a single external
 * CreateEnumerationType operation over the whole group. The inherited create and modify shapes are
 * blocked by throwing, and the literal-based modify checks its arguments before throwing. Literals
 * are read back as the type's instantiations in its own workspace.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.UnimplementedException;
import at.jku.isse.designspace.core.operations.element.CreateInstance;
import at.jku.isse.designspace.core.operations.type.CreateEnumerationType;
import at.jku.isse.designspace.core.operations.type.DeleteEnumerationType;

import java.util.List;
import java.util.Set;

public class EnumerationType extends InstanceType {

	/**
	 * Shared meta type, read twice by the constructor's super call, so it must be assigned before
	 * any EnumerationType is built.
	 */
	public static InstanceType TYPE;

	protected EnumerationType(Workspace workspace, String name, List<String> literalNames, Folder folder) {
		super(workspace, TYPE, name, TYPE, folder);
		// The literals' create operations stay internal to the CreateEnumerationType, which
		// creates the literals again wherever it is replayed.
		for (String literalName : literalNames) {
			Enumeration literal = new Enumeration(workspace, this, literalName);
			literal.addElementOperation(new CreateInstance(literal.id, literalName, id, workspace.id, folder.id));
		}
	}
	protected EnumerationType() {}
	public static EnumerationType create(Workspace workspace, String name, List<String> literals, Folder folder) {
		if(name == null || name.length() == 0) throw new ArgumentException("EnumerationType must have a name");
		// The pattern accepts zero or more spaces (octal 040), dashes or word characters, which
		// include underscores: "Task-State 2" passes, "a.b" fails.
		if (!name.matches("(\\040|-|\\w)*")) throw new ArgumentException("EnumerationType '%s' must have a name that consist of letters, numbers, and dashes only",name);
		// A null list fails here with a NullPointerException rather than an ArgumentException.
		if(literals.size() == 0) throw new ArgumentException("EnumerationType '%s' must have at least one literal",name);

		EnumerationType enumerationType = new EnumerationType(workspace, name, literals, folder);
		// The literal instances' create operations, recorded in the constructor, become internal
		// operations of this one.
		enumerationType.addExternalElementOperation(new CreateEnumerationType(enumerationType.id, name, literals, workspace.id, folder.id));
		return enumerationType;
	}
	public void modify(String name, List<String> literals) {
		if (name == null || name.length() == 0) throw new ArgumentException("EnumerationType must have a name");
		if (!name.matches("(\\040|-|\\w)*")) throw new ArgumentException("EnumerationType '%s' must have a name that consist of letters, numbers, and dashes only",name);
		if (literals.size() == 0) throw new ArgumentException("EnumerationType '%s' must have at least one literal",name);
		// The checks run first, so bad arguments report an ArgumentException and only valid ones
		// reach the UnimplementedException.
		throw new UnimplementedException("EnumerationType::modify");
	}
	@Override
	public void delete() {
		// A second delete throws instead of returning, and deleteL runs before the external delete
		// operation is added.
		if(isDeleted()) throw new ArgumentException("EnumerationType '%s' was already deleted",name);
		deleteL();
		addExternalElementOperation(new DeleteEnumerationType(id, folder.id));
	}

	// Dummy create and modify methods to prevent uncontrolled use
	public static InstanceType create(Workspace workspace, String name, Folder folder) {
		throw new ArgumentException("Invalid create method - do not use for EnumerationType");
	}
	public static InstanceType create(Workspace workspace, String name, InstanceType superType, Folder folder) {
		throw new ArgumentException("Invalid create method - do not use for EnumerationType");
	}
	@Override
	public void modify(String name, InstanceType superType) {
		throw new ArgumentException("Invalid modify method - do not use for EnumerationType");
	}

	@SuppressWarnings("unchecked")
	public Set<Enumeration> getLiterals() {
		// The double cast goes through Set<?> to pass the generic check; it relies on every
		// instantiation of this type being an Enumeration.
		return (Set<Enumeration>)(Set<?>)getInstantiations(workspace);
	}
	public Enumeration getLiteral(String name) {
		// Linear scan by name; returns null when no literal matches, including for a null name.
		for(Enumeration e: getLiterals()) {
			if(e.getName().equals(name)) return e;
		}
		return null;
	}

}
