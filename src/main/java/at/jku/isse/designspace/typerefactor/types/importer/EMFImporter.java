/*
 * Loads an Ecore metamodel from a file and rebuilds it in a language workspace. Packages become
 * nested folders, enums become enumeration types, classes become instance types with their
 * supertypes, and attributes and references become property types. importEMFFile runs four passes
 * in a fixed order. Each later pass looks up what earlier passes built through three shared maps:
 * folders by package, enumeration types by enum name, and instance types by class. The workspace
 * change is concluded once at the end, but each new folder is concluded on the admin workspace as
 * soon as it is made.
 */
package at.jku.isse.designspace.typerefactor.types.importer;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EDataTypeImpl;
import org.eclipse.emf.ecore.impl.EEnumImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public class EMFImporter {
	LanguageWorkspace workspace;
	Folder rootFolder;
	
    public HashMap<EPackage, Folder> packageHierarchy;
    public HashMap<EClass, InstanceType> instanceTypes;
    /**
     * Keyed by the enum's simple name, so a second enum with the same name in another package
     * replaces the first here.
     */
    public HashMap<String, InstanceType> enums;
    private static final String BOOLEAN = "EBoolean", STRING = "EString", DATE = "EDate", INT = "EInt";

    public EMFImporter(LanguageWorkspace workspace) {
    	this.workspace = workspace;
    }
    
    public void importEMFFile(File file, Folder folder) {
    	importEMFFile(file.getAbsolutePath(), folder);
    }
    
    public void importEMFFile(String path, Folder folder) {
    	// The maps are rebuilt on every import, so lookups only see types from the current file.
    	packageHierarchy = new HashMap<>();
    	instanceTypes = new HashMap<>();
    	enums = new HashMap<>();
    	
    	rootFolder = folder;
    	ResourceSet resourceSet = new ResourceSetImpl();
        // Registers the Ecore factory for the "ecore" extension on this resource set only, so
        // getResource can parse the file without a global registry entry.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ecore", new EcoreResourceFactoryImpl());
        
        Resource metamodel = resourceSet.getResource(URI.createFileURI(path), true);
        
    	// Order matters: enums and classes need their package's folder, and createProperties needs
    	// both the enum map and the class map filled.
    	readPackages(metamodel);
    	readEnums(metamodel);
    	readClasses(metamodel);
    	createProperties();
        
    	workspace.concludeChange("Init Type" + path);
    }
    
    private void readPackages(Resource metamodel) {
    	TreeIterator<EObject> treeIterator = metamodel.getAllContents();
        while (treeIterator.hasNext()) {
        	EObject ob = treeIterator.next();
        	if (ob instanceof EPackage ePackage) {
        		readPackage(ePackage);
        	}
        }
    }
    
    /**
     * Recursion maps every super package before its child, so the parent folder exists whatever
     * order the packages are visited in. The null checks let a package reached both directly and
     * as a parent be handled only once.
     */
    public void readPackage(EPackage ePackage) {
    	EPackage superPackage = ePackage.getESuperPackage();
    	Folder superFolder = rootFolder;
    	if (superPackage != null) { 
    		if (packageHierarchy.get(superPackage) == null) {
    			readPackage(superPackage);
    		}
    		superFolder = packageHierarchy.get(superPackage);
    	}
    	if (packageHierarchy.get(ePackage) == null) {
    		Folder folder = createFolder(ePackage, superFolder);
    		packageHierarchy.put(ePackage, folder);
    	}
    }
    
    public Folder createFolder(EPackage ePackage, Folder parent) {
    	// An existing subfolder with the package's name is reused, so importing into a folder that
    	// already holds that package adds no second folder.
    	Folder folder = parent.getSubFolder(ePackage.getName());
    	if (folder == null) {
    		folder = Folder.create(ePackage.getName(), parent);
    		AdminWorkspace.ROOT.concludeChange("Create Folder  " + folder.getName());
    	}
    	return folder;
    }    

    public void readEnums(Resource metamodel) {
    	TreeIterator<EObject> treeIterator = metamodel.getAllContents();
        while (treeIterator.hasNext()) {
        	EObject ob = treeIterator.next();
        	if (ob instanceof EEnumImpl eEnum) {
        		// Depends on readPackages having run; otherwise the folder looked up here is null.
        		readEnum(eEnum, packageHierarchy.get(eEnum.getEPackage()));
        	}
        }
    }
   
    /**
     * Unnamed enums are skipped entirely, and unnamed literals are dropped while the rest keep
     * their declared order.
     */
    public void readEnum(EEnumImpl eEnum, Folder folder) {
    	if (eEnum.getName() != null) {
    		List<String> literals = new LinkedList<>();
    		for (EEnumLiteral literal : eEnum.getELiterals()) {
    			if (literal.getName() != null) {
    				literals.add(literal.getName());
    			}
    		}
    		EnumerationType type = EnumerationType.create(workspace, eEnum.getName(), literals, folder);
    		enums.put(eEnum.getName(), type);
    	}
    }

    public void readClasses(Resource metamodel) {
    	TreeIterator<EObject> treeIterator = metamodel.getAllContents();
        while (treeIterator.hasNext()) {
    		EObject ob = treeIterator.next();
    		if (ob instanceof EClass eClass) {
    			readClass(eClass, packageHierarchy.get(eClass.getEPackage()));
    		}
        }
    }

    public void readClass(EClass eClass, Folder folder) {
    	InstanceType superType = null;
    	List<InstanceType> superTypes = new LinkedList<>();
    	// Memoised by class: every superclass is turned into a type first, depth first, so it can
    	// be passed as a supertype. For example, with C extends B extends A, reading C reads B,
    	// which reads A, and then A, B and C are created in that order.
    	if (instanceTypes.get(eClass) == null) {
    		List<EClass> superClasses = eClass.getESuperTypes();
    		for (EClass superClass : superClasses) {
        		superType = instanceTypes.get(superClass);
        		if (superType == null) {
        			readClass(superClass, packageHierarchy.get(superClass.getEPackage()));
        			superType = instanceTypes.get(superClass);
        		}
        		if (superType != null) {
        			superTypes.add(superType);
        		}
    		}
    		InstanceType type = createInstanceType(eClass, superTypes, folder);
    		instanceTypes.put(eClass, type);
    	}
    }
    
    /**
     * With no supertypes the type is created plain; with one, it is passed to create. With
     * several, the first is passed to create and then all of them are added under SUPER_TYPE. For
     * C extends A, B, that means create with A, then add A and B. An unnamed class maps to
     * Element.TYPE.
     */
    public InstanceType createInstanceType(EClass eClass, List<InstanceType> superType, Folder folder) {
    	if (eClass.getName() != null) {
			if (superType == null || superType.size() == 0) {
				return InstanceType.create(workspace, eClass.getName(), folder);
			} else if (superType.size() == 1) {
				return InstanceType.create(workspace, eClass.getName(), superType.get(0), folder);				
			} else {
				InstanceType instanceType = InstanceType.create(workspace, eClass.getName(), superType.get(0), folder);
				for (InstanceType superTypeItem : superType) {
					instanceType.add(InstanceType.SUPER_TYPE, superTypeItem);
				}
				return instanceType;
			}
		} else {
			return Element.TYPE;
		}    	
    }
    
    public void createProperties() {
    	// Keys are copied into a concurrent queue so the recursive calls can remove finished
    	// classes while this loop is still iterating, without a ConcurrentModificationException.
    	ConcurrentLinkedQueue<EClass> types = new ConcurrentLinkedQueue<>();
    	types.addAll(instanceTypes.keySet().stream().toList());
    	for (EClass e : types) {
    		createProperties(e, types);
    	}
    }
    
    private void createProperties(EClass eClass, ConcurrentLinkedQueue<EClass> types) {
    	List<EClass> classes = eClass.getESuperTypes();
    	// Only the first supertype is handled before this class. The name checks in
    	// createAttribute and createReference make a repeat visit to a class add nothing new.
    	EClass superType = classes.size() > 0 ? classes.get(0) : null;
    	if (superType != null && types.contains(superType)) {
    		createProperties(superType, types);
    	}
    	// getEAllAttributes also returns inherited attributes, while getEReferences returns only
    	// this class's own references.
    	for (EAttribute attribute : eClass.getEAllAttributes()) {
    		createAttribute(attribute, instanceTypes.get(eClass));
    	}
		for (EReference reference : eClass.getEReferences()) {
			createReference(reference, instanceTypes.get(eClass));
		}
		types.remove(eClass);
    }
    
    public void createAttribute(EAttribute attribute, InstanceType instanceType) {
    	if (attribute.getName() != null && instanceType.getPropertyType(attribute.getName()) == null) {
			String name = attribute.getName();
			InstanceType type = InstanceType.STRING;
			EDataType dataType = attribute.getEAttributeType();
			// The enum case must come first because EEnumImpl extends EDataTypeImpl and would
			// otherwise fall into the data type branch.
			if (dataType instanceof EEnumImpl eEnum) {
				type = enums.get(eEnum.getName());
			} else if (dataType instanceof EDataTypeImpl dataTypeImpl) {
				if (dataTypeImpl.getName() == null) {
					type = InstanceType.STRING;
				} else switch (dataTypeImpl.getName()) {
					case "EBoolean", "Boolean" -> type = InstanceType.BOOLEAN; 
					case "EDate", "Date" -> type = InstanceType.DATE;
					case "EInt", "Int" -> type = InstanceType.INTEGER;
					default -> type = InstanceType.STRING;
				}
			}
			// Only an unbounded upper bound (-1) is multi-valued: SET if unique, otherwise LIST.
			// Any finite bound, even 5, gives SINGLE.
			Cardinality cardinality = attribute.getUpperBound() == -1 ? 
										attribute.isUnique() ? Cardinality.SET : Cardinality.LIST :  Cardinality.SINGLE;
			instanceType.createPropertyType(name, cardinality, type);
		}
    }
    
    public void createReference(EReference reference, InstanceType instanceType) {
		if (reference.getName() != null && instanceType.getPropertyType(reference.getName()) == null) {
			String name = reference.getName();
			// A target class that no pass turned into a type, such as one defined in another
			// resource, falls back to Element.TYPE.
			InstanceType type = instanceTypes.get(reference.getEReferenceType());
			if (type == null) {
				type = Element.TYPE;
				System.out.println("Type for " + reference + " was null");
			}
			Cardinality cardinality = reference.getUpperBound() == -1 ? 
					reference.isUnique() ? Cardinality.SET : Cardinality.LIST : Cardinality.SINGLE;
			PropertyType propertyType = instanceType.createPropertyType(name, cardinality, type);
			// The opposite end is created on the target type together with this end. When the
			// opposite reference is processed later, the name check at the top of this method
			// finds it and skips it, so each bidirectional pair is created once.
			if (reference.getEOpposite() != null && reference.getEOpposite().getName() != null) {
				EReference opposite = reference.getEOpposite();
				String oppositeName = opposite.getName();
				cardinality = opposite.getUpperBound() == -1 ? 
						opposite.isUnique() ? Cardinality.SET : Cardinality.LIST : Cardinality.SINGLE;
				if (type.getPropertyType(oppositeName) == null) {
					type.createOpposingPropertyType(oppositeName, cardinality, propertyType);
				}				
			}
		}
    }
}
