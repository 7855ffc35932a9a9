/*
 * Fills a workspace with random instances of a given type, recursing through reference properties.
 * Properties whose name contains @ or that have more than one opposite are skipped. Primitives get
 * random values and references get freshly generated instances. generatedDepths counts references
 * per owning type and property name and bounds the recursion; it is cleared after every root
 * instance. Everything is concluded as a single change at the end.
 */
package at.jku.isse.designspace.scenario.random;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public class RandomModelGenerator {

	/**
	 * Keys are owner type name, a dash, and property name. Counts start at 1; a reference is
	 * refused only once the count exceeds maxDepth. With maxDepth 3, counts 1 to 4 generate and
	 * the fifth request returns null.
	 */
	private HashMap<String, Integer> generatedDepths = new HashMap<>();

	private Random random = new Random();
	private Workspace workspace = null;

	private int instancesCount;
	private int maxDepth;

	public RandomModelGenerator(Workspace workspace, int instancesCount, int maxDepth) {
		this.workspace = workspace;
		this.instancesCount = instancesCount;
		this.maxDepth = maxDepth;
	}

	public void generateRandomData(InstanceType rootInstanceType) {
		for (int i = 0; i < instancesCount; i++) {
			System.out.println("generating " + rootInstanceType.getName() + "_instance_" + i);
			generateInstance(rootInstanceType, rootInstanceType.getName() + "_instance_" + i);
			// Clearing here makes the depth limit apply per root instance instead of across the
			// whole run.
			generatedDepths.clear();
		}
		// Nothing is concluded until all roots and their referenced instances exist.
		workspace.concludeChange("");
	}

	private Instance generateInstance(InstanceType instanceType, String name) {
		Instance instance = Instance.create(workspace, instanceType, name, Folder.ROOT);
		Collection<PropertyType> allPropertyTypes = instanceType.getAllPropertyTypes();

		for (PropertyType propertyType : allPropertyTypes) {
			// the following ensures to avoid some specific property types like
			// folder,name,type, or other where names contain the @ symbol
			if(propertyType.getName().contains("@"))
				continue;
			// a property with several opposites can only be set from their side
			if(propertyType.getOpposingPropertyTypes().size() > 1)
				continue;

			// A single value is generated per property and reused for every added entry below.
			Object newPropertyValue = generateRandomValue(instance, propertyType);
			if(newPropertyValue == null)
				continue;

			PropertyType opposingPropertyType = propertyType.getOpposingPropertyType();

			switch(propertyType.getCardinality()) {
			case LIST:
				// The same value is added instancesCount times, e.g. 1000 entries of one
				// referenced instance.
				for (int x=0; x < instancesCount; x++)
					instance.add(propertyType, newPropertyValue);
				break;
			case MAP:
				for (int x=0; x < instancesCount; x++)
					instance.add(propertyType, Key.of(newPropertyValue + "_" + x), newPropertyValue);
				break;
			case SINGLE:
				// A single property is left unset when its opposite is a list or map, even though
				// the referenced instance has already been created.
				if( !(opposingPropertyType != null && (	opposingPropertyType.getCardinality() == Cardinality.LIST
												  	 ||	opposingPropertyType.getCardinality() == Cardinality.MAP )) )
					instance.set(propertyType, newPropertyValue);
				break;
			case SET:
				if( !(opposingPropertyType != null && (	opposingPropertyType.getCardinality() == Cardinality.LIST
				 									 || opposingPropertyType.getCardinality() == Cardinality.MAP )) )
					for (int x=0; x < instancesCount; x++)
						instance.add(propertyType, newPropertyValue);
				break;
			}
		}
		return instance;
	}

	private Object generateRandomValue(Instance instance, PropertyType propertyType) {
		boolean isPrimitive = propertyType.isPrimitive();
		InstanceType referencedType = propertyType.getReferencedInstanceType();
		// The referenced type's name selects the primitive generator below.
		String propertyTypeName = referencedType.getName();

		if (isPrimitive) { // generate primitive value (this is string,boolean,real,integer)
			switch (propertyTypeName) {
			case "Boolean":
				return random.nextBoolean();
			case "Integer":
				// The full int range is widened to long.
				return (long) random.nextInt();
			case "String":
				return generateRandomAlphabeticString(10);
			case "Real":
				return random.nextDouble();
			}
			// in case of unknown primitive types
			return null;
		} else { // reference value
			return generateReferenceValue(instance, propertyType);
		}
	}

	private Instance generateReferenceValue(Instance instance, PropertyType propertyType) {
		InstanceType referencedType = propertyType.getReferencedInstanceType();
		String depthKey = instance.getInstanceType().getName() + "-" + propertyType.getName();
		if (generatedDepths.containsKey(depthKey) && generatedDepths.get(depthKey) > maxDepth)
			return null;

		// updating generated number
		if (generatedDepths.containsKey(depthKey))
			generatedDepths.put(depthKey, generatedDepths.get(depthKey) + 1);
		else
			generatedDepths.put(depthKey, 1);

		// The name uses the current count, so names such as Package_instance_2 recur across roots
		// and properties.
		return generateInstance(referencedType, referencedType.getName() + "_instance_" + generatedDepths.get(depthKey));
	}

	private String generateRandomAlphabeticString(int length) {
		int leftLimit = 97; // a
		int rightLimit = 122; // z
		Random random = new Random();

		// ints treats the upper bound as exclusive, hence the + 1; the result is ten letters from
		// a to z.
		return random.ints(leftLimit, rightLimit + 1).limit(length)
				  .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append)
				  .toString();
	}
}
