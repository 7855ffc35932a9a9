/*
 * Builds a second language workspace from a given one and applies random schema changes to the
 * property types of its instance types: merge, split, move, cardinality change, reference change,
 * rename, remove and create. The constructor fills a pool of versioned wrappers for the property
 * types of the successor's non-core instance types. Each pool-based operation draws one wrapper at
 * random and removes it from the pool, so a drawn property type is not drawn again. It then takes
 * the next version of that property type and of its owner in the successor, prints a line and
 * applies the change there. prepareChanges runs rounds of all eight operations until the static
 * round counter or the pool runs out, and getSuccessor then yields the changed workspace.
 */
package at.jku.isse.designspace.evolution.changes;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This class allows generation of random property type changes
 */
public class RandomChangeCreator {

	/**
	 * The workspace passed in; only randomCreate reads from it, and every change is applied to
	 * successor instead.
	 */
	LanguageWorkspace predecessor;
	/**
	 * Created in the constructor with the predecessor's name plus "V2", so "Lang" becomes
	 * "LangV2".
	 */
	LanguageWorkspace successor;
	/**
	 * Pool of property types not yet drawn; operations only remove from it and never add new
	 * versions back.
	 */
	Set<VersionedPropertyType> propertyTypeSet = new HashSet<>();
	Random random;
	Folder folder;
	/**
	 * Static, so it is shared by every instance; prepareChanges counts it down to zero, and a
	 * later call does nothing until it is set again.
	 */
	public static int changes = 20;
	/**
	 * Number of times randomMerge redraws a first property type after finding no merge partner
	 * before it gives up on that merge.
	 */
	static int maxTries = 50;
	public RandomChangeCreator(LanguageWorkspace workspace, Folder folder) {
		predecessor = workspace;
		successor = LanguageWorkspace.create(workspace.getName()+"V2", workspace);
		// The core's root type is left out like in the other lookups here, so its name property is
		// never changed.
		for (InstanceType it : successor.getInstanceTypes().stream().filter(it -> it != InstanceType.TYPE && it != Element.TYPE && it != InstanceType.ROOT).collect(Collectors.toList())) {
			for (PropertyType pt : it.getPropertyTypes()) {
				propertyTypeSet.add(new VersionedPropertyType(pt));
			}
		}
		this.folder = folder;
		// Unseeded, so each run draws different changes.
		random = new Random();
	}

	public void prepareChanges() {
		// Each round tries all eight operations once, in this order; an operation whose filtered
		// list is empty simply does nothing that round.
		while(changes>0 && propertyTypeSet.size()>0) {
			randomMerge(1, maxTries);
			randomSplit(1);
			randomMove(1);
			randomChangeCardinality(1);
			randomChangeReference(1);
			randomRename(1);
			randomRemove(1);
			randomCreate(1);
			changes--;
		}
	}

	private void randomRename(int count) {
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().collect(Collectors.toList());
		// Clamping count to the list size makes an empty list end the call before nextInt(0),
		// which would throw IllegalArgumentException.
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			// The new name is the old one with "RENAMED" appended, e.g. "name" becomes
			// "nameRENAMED".
			System.out.println(owner.getName() + " Rename Property : " + change.getName() + " to :"  + change.getName() + "RENAMED" );
			change.renamePropertyType(change.getName()+"RENAMED");
			randomRename(count - 1);
		}
	}

	private void randomChangeCardinality(int count) {
		// MAP and LIST properties are left out, since the change always sets LIST.
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().filter(it -> it.getType().getCardinality() != Cardinality.MAP && it.getType().getCardinality() != Cardinality.LIST).collect(Collectors.toList());
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			System.out.println(owner.getName() + " Change Cardinality of  Property : " + change.getName() );
			change.changeCardinality(Cardinality.LIST);
			randomChangeCardinality(count - 1);
		}
	}

	private void randomChangeReference(int count) {
		// Properties that already reference STRING are left out, since the change always sets
		// STRING.
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().filter(it -> it.getType().getReferencedInstanceType() != InstanceType.STRING).collect(Collectors.toList());
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			System.out.println(owner.getName() + " Change Reference of  Property : " + change.getName() );
			change.changeReferenceType(InstanceType.STRING);
			randomChangeReference(count - 1);
		}	
	}

	/**
	 * Collects supertypes, subtypes and the types referenced by non-primitive properties, skipping
	 * the core types and excluded; the list is not deduplicated, so a type reached two ways
	 * appears twice and is twice as likely to be drawn in randomMove.
	 */
	public List<InstanceType> getAccessibleInstanceTypes (InstanceType instanceType, InstanceType excluded) {
		List<InstanceType> instanceTypes = new LinkedList<>();

		for (InstanceType _instanceType : instanceType.getSuperType()) {
			if (_instanceType != InstanceType.TYPE && 
					_instanceType != Element.TYPE &&
					_instanceType != (excluded) &&
					_instanceType != InstanceType.ROOT) {
				instanceTypes.add(_instanceType);
			}
		}

		for (InstanceType _instanceType : instanceType.getSubTypes()) {
			if (_instanceType != InstanceType.TYPE && 
					_instanceType != Element.TYPE &&
					_instanceType != (excluded) &&
					_instanceType != InstanceType.ROOT) {
				instanceTypes.add(_instanceType);
			}
		}

		for (PropertyType property : instanceType.getPropertyTypes()) {
			if (!property.isPrimitive()) {
				InstanceType _instanceType = property.getReferencedInstanceType();
				if (_instanceType != InstanceType.TYPE && 
						_instanceType != Element.TYPE &&
						_instanceType != (excluded) &&
						_instanceType != InstanceType.ROOT) {
					instanceTypes.add(_instanceType);
				}
			}
		}
		return instanceTypes;
	}





	private void randomMove(int count) {
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().collect(Collectors.toList());
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			// Passing the moved property's referenced type as excluded means a property is never
			// moved onto the type it references.
			List<InstanceType> possibleTargets = getAccessibleInstanceTypes(owner.getType(), change.getReferencedType());
			// With no target nothing is moved, but the property has already left the pool and both
			// next versions have been created.
			if (possibleTargets.size()>0) {
				VersionedInstanceType target = new VersionedInstanceType(possibleTargets.get(random.nextInt(possibleTargets.size()))).nextVersion(successor);
				System.out.println(owner.getName() + "Move Property : " + change.getName() + " to " + target.getName());
				owner.movePropertyType(change, target);
				randomMove(count - 1);
			}
		}
	}

	private void randomRemove(int count) {
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().collect(Collectors.toList());
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			System.out.println(owner.getName() + " Remove Property : " + change.getName() );
			owner.removePropertyType(change);
			randomRemove(count - 1);
		}
	}



	private void randomCreate(int count) {
		// Draws from the predecessor's types outside Folder.LANGUAGES rather than from the pool,
		// so it still runs when the pool is empty.
		if (count>0) {
			List<InstanceType> instanceTypes =  predecessor.getInstanceTypes().stream().filter(it -> it != InstanceType.TYPE
					&& it != Element.TYPE
					&& it != InstanceType.ROOT 
					&& it != Element.TYPE
					&& it.getFolder() != Folder.LANGUAGES).collect(Collectors.toList());				
			if (!instanceTypes.isEmpty()) {
				VersionedInstanceType instanceType = new VersionedInstanceType(instanceTypes.get(random.nextInt(instanceTypes.size()))).nextVersion(successor);
				System.out.println(instanceType.getName() + " Create Property :" );
				// The new property is a LIST of STRING named after its owner plus a number from 0
				// to 9999, e.g. "Person_4821"; two draws can produce the same name.
				instanceType.createPropertyType(instanceType.getName()+"_"+random.nextInt(10000), Cardinality.LIST, InstanceType.STRING);
			}
			randomCreate(count-1);
		}
	}


	private void randomSplit(int count) {
		// Only collection-valued properties (SET, LIST, MAP) can be split.
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().filter(it -> it.getType().getCardinality() == Cardinality.SET || it.getType().getCardinality()==Cardinality.LIST || it.getType().getCardinality() == Cardinality.MAP).collect(Collectors.toList());
		if (propertyTypes.size()<count) {
			count = propertyTypes.size();
		}
		if (count>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);

			propertyTypeSet.remove(change);
			change = change.nextVersion(successor);
			VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
			owner = owner.nextVersion(successor);
			System.out.println(owner.getName() + " Split Property : " + change.getName()  );
			// Both halves keep the original cardinality and referenced type and are named with "A"
			// and "B" appended, e.g. "tags" into "tagsA" and "tagsB".
			owner.splitProperty(change, change.getName()+"A", change.getType().getCardinality(), change.getReferencedType(), change.getName()+"B", change.getType().getCardinality(), change.getReferencedType(), successor);
			randomSplit(count - 1);
		}
	}



	private void randomMerge(int count, int tries) {

		// Only SET and LIST properties are merge candidates; MAP is excluded here, unlike in
		// randomSplit.
		List<VersionedPropertyType> propertyTypes = propertyTypeSet.stream().filter(it -> it.getType().getCardinality() == Cardinality.SET || it.getType().getCardinality()==Cardinality.LIST).collect(Collectors.toList());
		if (count>0 && propertyTypes.size()>0) {
			int i = random.nextInt(propertyTypes.size());
			VersionedPropertyType change = propertyTypes.get(i);
			// Removed only from the local list, so the drawn property cannot be paired with
			// itself.
			propertyTypes.remove(change);

			VersionedPropertyType finalChange = change;
			// A partner must have the same owner id and the same referenced type id as the first
			// property.
			propertyTypes = propertyTypes.stream().filter(it -> it.getType().getOwnerInstanceType().getId() == finalChange.getType().getOwnerInstanceType().getId()).filter(it -> it.getType().getReferencedInstanceType().getId() == finalChange.getType().getReferencedInstanceType().getId()).collect(Collectors.toList());
			if (propertyTypes.size()>0) {

				i = random.nextInt(propertyTypes.size());
				// The pool is changed only once a partner is found, so a failed attempt leaves it
				// intact.
				propertyTypeSet.remove(change);
				change = change.nextVersion(successor);
				VersionedPropertyType change2 = propertyTypes.get(i);
				propertyTypeSet.remove(change2);
				change2 = change2.nextVersion(successor);
				VersionedInstanceType owner = new VersionedInstanceType(change.getType().getOwnerInstanceType());
				owner = owner.nextVersion(successor);
				System.out.println(owner.getName() + " Merge Property : " + change.getName() + "," + change2.getName() );
				// The merged property is named "first:second" and takes the first property's
				// cardinality and referenced type.
				owner.mergeProperty(change, change2, change.getName()+":"+change2.getName(), change.getType().getCardinality(), change.getType().getReferencedInstanceType(),successor);
				randomMerge(count - 1, maxTries);
			}
			else {
				// Each failure redraws with tries reduced by one; starting from 50 that allows up
				// to 51 draws, and then randomMerge(0, ...) returns at once, so the round performs
				// no merge.
				if (tries > 0) {
					propertyTypes.clear();
					randomMerge(count, tries-1);
				}
				else {
					randomMerge(count - 1, maxTries);
				}
			}
		}
	}

	/**
	 * Get the workspace before the changes
	 * @return Workspace before the changes
	 */
	public LanguageWorkspace getPredecessor() {
		return predecessor;
	}

	/**
	 * Get the workspace after the changes
	 * @return Workspace after the changes
	 */
	public LanguageWorkspace getSuccessor() {
		// After prepareChanges this workspace holds every applied change.
		return successor;
	}

	/**
	 * Get the folder
	 * @return Folder
	 */
	public Folder getFolder() {
		return folder;
	}
}
