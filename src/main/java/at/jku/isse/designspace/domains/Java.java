/*
 * Defines the metamodel for Java source code inside the Java v1 language workspace: a folder, two
 * tools, a tree of instance types rooted at JavaElement, and the properties that link them.
 * buildTypes does all the work in one pass and stores each handle in a public static field for
 * other code to use. It creates every type before any property, because property calls take types
 * as their value or owner. Properties that several containers share are kept in fields and reused.
 * Once everything is defined, it concludes the change on the language workspace and then on the
 * admin root.
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;

/**
 * Every handle below is an ordinary static field, so it stays null until buildTypes has run;
 * anything that reads one earlier gets null.
 */
public class Java {

	public static Folder JAVA_FOLDER;

	public static LanguageWorkspace JAVA_LANGUAGE_WORKSPACEv1;

	public static Tool VISUAL_PROGRAMMER_TOOLv1;

	public static Tool INTELLIJ_TOOLv1;

	public static InstanceType PROJECT_TYPE;

	public static InstanceType ELEMENT_TYPE;

	public static InstanceType PACKAGE_TYPE;

	public static InstanceType FILE_TYPE;

	public static InstanceType TYPE_TYPE;

	public static InstanceType CLASS_TYPE;
	
	public static InstanceType CLASSINITIALIZER_TYPE;
	
	public static InstanceType IMPORT_TYPE;

	public static InstanceType FIELD_TYPE;

	public static InstanceType METHOD_TYPE;

	public static InstanceType PARAMETER_TYPE;

	public static InstanceType BLOCK_TYPE;

	public static InstanceType STATEMENT_TYPE;
	
	public static InstanceType BLOCK_STATEMENT_TYPE;

	public static InstanceType IF_STATEMENT_TYPE;

	public static InstanceType ELSE_BLOCK_TYPE;

	public static InstanceType LOOP_STATEMENT_TYPE;

	public static InstanceType FOREACH_STATEMENT_TYPE;

	public static InstanceType CONDITIONAL_LOOP_STATEMENT_TYPE;

	public static InstanceType FOR_STATEMENT_TYPE;

	public static InstanceType WHILE_STATEMENT_TYPE;

	public static InstanceType DOWHILE_STATEMENT_TYPE;
	
	public static InstanceType TRY_STATEMENT_TYPE;
	
	public static InstanceType CATCH_SECTION_TYPE;

	/**
	 * These four owner properties are stored, not just created inline, because several containing
	 * properties on different types are paired with the same one. Each is declared with value type
	 * JavaElement so that owners of different kinds can fill it.
	 */
	public static PropertyType CLASS_OWNER_PROPERTY_TYPE;

	public static PropertyType PARAMETER_OWNER_PROPERTY_TYPE;

	public static PropertyType BLOCK_OWNER_PROPERTY_TYPE;

	public static PropertyType STATEMENT_OWNER_PROPERTY_TYPE;

	/**
	 * Order matters throughout: each InstanceType.create call takes its parent type as an
	 * argument, so a parent must be created before its subtypes or a null parent is passed. All
	 * types are created first, and only then are property types attached, since those calls name
	 * types as owners and values.
	 */
	public static void buildTypes() {
		JAVA_FOLDER = Folder.create("Java", Folder.LANGUAGES);

		JAVA_LANGUAGE_WORKSPACEv1 = LanguageWorkspace.create("Java v1", LanguageWorkspace.ROOT);

		VISUAL_PROGRAMMER_TOOLv1 = Tool.create("Visual Programmer v1", JAVA_LANGUAGE_WORKSPACEv1);

		INTELLIJ_TOOLv1 = Tool.create("IntelliJ v1", JAVA_LANGUAGE_WORKSPACEv1);


		// JavaElement is the root of the hierarchy. Every other type below is created with it or
		// one of its descendants as parent.
		ELEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaElement",
				JAVA_FOLDER);
		
		// Each type gets X and Y values. Some types share the same pair, for example several
		// statement kinds at 650/650 and method, initializer and block at 400/400.
		ELEMENT_TYPE.set(InstanceType.X, 700d);
		ELEMENT_TYPE.set(InstanceType.Y, 800d);

		// Only the root is marked non-instantiable here. Subtypes receive no such setting in this
		// method.
		ELEMENT_TYPE.set(Element.IS_INSTANTIABLE, false);

		PACKAGE_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaPackage",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		PACKAGE_TYPE.set(InstanceType.X, 200d);
		PACKAGE_TYPE.set(InstanceType.Y, 50d);

		// JavaProject has JavaPackage as parent rather than JavaElement, so it sits under the type
		// that later gets the packages and files properties.
		PROJECT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaProject",
				PACKAGE_TYPE, JAVA_FOLDER);
		
		PROJECT_TYPE.set(InstanceType.X, 50d);
		PROJECT_TYPE.set(InstanceType.Y, 50d);

		FILE_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaFile", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		FILE_TYPE.set(InstanceType.X, 650d);
		FILE_TYPE.set(InstanceType.Y, 700d);

		IMPORT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaImport", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		IMPORT_TYPE.set(InstanceType.X, 50d);
		IMPORT_TYPE.set(InstanceType.Y, 200d);

		CLASS_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaClass", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		CLASS_TYPE.set(InstanceType.X, 200d);
		CLASS_TYPE.set(InstanceType.Y, 200d);

		FIELD_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaField", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		FIELD_TYPE.set(InstanceType.X, 200d);
		FIELD_TYPE.set(InstanceType.Y, 400d);

		METHOD_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaMethod", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		METHOD_TYPE.set(InstanceType.X, 400d);
		METHOD_TYPE.set(InstanceType.Y, 400d);

		PARAMETER_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaParameter",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		PARAMETER_TYPE.set(InstanceType.X, 200d);
		PARAMETER_TYPE.set(InstanceType.Y, 600d);

		CLASSINITIALIZER_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaClassInitializer",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		CLASSINITIALIZER_TYPE.set(InstanceType.X, 400d);
		CLASSINITIALIZER_TYPE.set(InstanceType.Y, 400d);

		BLOCK_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaBlock", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		BLOCK_TYPE.set(InstanceType.X, 400d);
		BLOCK_TYPE.set(InstanceType.Y, 400d);


		TYPE_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaType", ELEMENT_TYPE,
				JAVA_FOLDER);
		
		TYPE_TYPE.set(InstanceType.X, 200d);
		TYPE_TYPE.set(InstanceType.Y, 200d);

		// JavaStatement is the parent of block, try, loop and if statements. JavaCatchSection and
		// JavaElseBlock are created under JavaElement instead.
		STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaStatement",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		STATEMENT_TYPE.set(InstanceType.X, 650d);
		STATEMENT_TYPE.set(InstanceType.Y, 650d);

		BLOCK_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaBlockStatement",
				STATEMENT_TYPE, JAVA_FOLDER);
		
		BLOCK_STATEMENT_TYPE.set(InstanceType.X, 600d);
		BLOCK_STATEMENT_TYPE.set(InstanceType.Y, 600d);

		TRY_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaTryStatement",
				STATEMENT_TYPE, JAVA_FOLDER);
		
		TRY_STATEMENT_TYPE.set(InstanceType.X, 650d);
		TRY_STATEMENT_TYPE.set(InstanceType.Y, 650d);
		
		CATCH_SECTION_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaCatchSection",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		CATCH_SECTION_TYPE.set(InstanceType.X, 650d);
		CATCH_SECTION_TYPE.set(InstanceType.Y, 650d);

		LOOP_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaLoopStatement",
				STATEMENT_TYPE, JAVA_FOLDER);
		
		LOOP_STATEMENT_TYPE.set(InstanceType.X, 650d);
		LOOP_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		// Loop kinds form a three-level chain: JavaLoopStatement, then JavaForeachStatement and
		// JavaConditionalLoopStatement, with for, while and do-while under the conditional one.
		FOREACH_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1,
				"JavaForeachStatement", LOOP_STATEMENT_TYPE, JAVA_FOLDER);
		
		FOREACH_STATEMENT_TYPE.set(InstanceType.X, 650d);
		FOREACH_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		CONDITIONAL_LOOP_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1,
				"JavaConditionalLoopStatement", LOOP_STATEMENT_TYPE, JAVA_FOLDER);
		
		CONDITIONAL_LOOP_STATEMENT_TYPE.set(InstanceType.X, 650d);
		CONDITIONAL_LOOP_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		FOR_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaForStatement",
				CONDITIONAL_LOOP_STATEMENT_TYPE, JAVA_FOLDER);
		
		FOR_STATEMENT_TYPE.set(InstanceType.X, 650d);
		FOR_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		WHILE_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaWhileStatement",
				CONDITIONAL_LOOP_STATEMENT_TYPE, JAVA_FOLDER);
		
		WHILE_STATEMENT_TYPE.set(InstanceType.X, 650d);
		WHILE_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		DOWHILE_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1,
				"JavaDoWhileStatement", CONDITIONAL_LOOP_STATEMENT_TYPE, JAVA_FOLDER);
		
		DOWHILE_STATEMENT_TYPE.set(InstanceType.X, 650d);
		DOWHILE_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		IF_STATEMENT_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaIfStatement",
				STATEMENT_TYPE, JAVA_FOLDER);
		
		IF_STATEMENT_TYPE.set(InstanceType.X, 650d);
		IF_STATEMENT_TYPE.set(InstanceType.Y, 650d);

		ELSE_BLOCK_TYPE = InstanceType.create(JAVA_LANGUAGE_WORKSPACEv1, "JavaElseBlock",
				ELEMENT_TYPE, JAVA_FOLDER);
		
		ELSE_BLOCK_TYPE.set(InstanceType.X, 650d);
		ELSE_BLOCK_TYPE.set(InstanceType.Y, 650d);

		// These two string properties are declared on the root type, from which every type in this
		// method descends.
		ELEMENT_TYPE.createPropertyType("qualifiedName", Cardinality.SINGLE, InstanceType.STRING);
		ELEMENT_TYPE.createPropertyType("pre", Cardinality.SINGLE, InstanceType.STRING);

		// Shared by the classes property of JavaFile and the innerClasses property of JavaClass.
		// That is why its value type is JavaElement rather than JavaFile.
		CLASS_OWNER_PROPERTY_TYPE = CLASS_TYPE.createPropertyType("owner", Cardinality.SINGLE,
				ELEMENT_TYPE);

		BLOCK_OWNER_PROPERTY_TYPE = BLOCK_TYPE.createPropertyType("owner", Cardinality.SINGLE,
				ELEMENT_TYPE);

		PARAMETER_OWNER_PROPERTY_TYPE = PARAMETER_TYPE.createPropertyType("owner",
				Cardinality.SINGLE, ELEMENT_TYPE);

		STATEMENT_OWNER_PROPERTY_TYPE = STATEMENT_TYPE.createPropertyType("owner",
				Cardinality.SINGLE, ELEMENT_TYPE);

		// The third argument is the child-side property, created on the spot, that the containing
		// property is paired with. Here a package contains packages whose owner is itself typed
		// JavaPackage.
		PACKAGE_TYPE.createContainingPropertyType("packages", Cardinality.SET,
				PACKAGE_TYPE.createPropertyType("owner", Cardinality.SINGLE, PACKAGE_TYPE));

		PACKAGE_TYPE.createContainingPropertyType("files", Cardinality.SET,
				FILE_TYPE.createPropertyType("owner", Cardinality.SINGLE, PACKAGE_TYPE));

		FILE_TYPE.createPropertyType("packageName", Cardinality.SINGLE, InstanceType.STRING);

		FILE_TYPE.createContainingPropertyType("imports", Cardinality.LIST,
				IMPORT_TYPE.createPropertyType("owner", Cardinality.SINGLE, FILE_TYPE));

		// Reuses the stored class owner property instead of creating one.
		FILE_TYPE.createContainingPropertyType("classes", Cardinality.LIST, CLASS_OWNER_PROPERTY_TYPE);

		IMPORT_TYPE.createPropertyType("kind", Cardinality.SINGLE, InstanceType.STRING);

		IMPORT_TYPE.createPropertyType("classReference", Cardinality.SINGLE, CLASS_TYPE);

		IMPORT_TYPE.createPropertyType("packageReference", Cardinality.SINGLE, PACKAGE_TYPE);

		CLASS_TYPE.createPropertyType("modifiers", Cardinality.LIST, InstanceType.STRING);

		CLASS_TYPE.createPropertyType("kind", Cardinality.SINGLE, InstanceType.STRING);

		CLASS_TYPE.createContainingPropertyType("fields", Cardinality.LIST,
				FIELD_TYPE.createPropertyType("owner", Cardinality.SINGLE, CLASS_TYPE));

		CLASS_TYPE.createContainingPropertyType("methods", Cardinality.LIST,
				METHOD_TYPE.createPropertyType("owner", Cardinality.SINGLE, CLASS_TYPE));

		// Opposing properties pair a property on one type with a property created on the other.
		// Here a class's superClass points to a JavaType, and that type gets a subClasses set of
		// classes.
		CLASS_TYPE.createOpposingPropertyType("superClass", Cardinality.SINGLE, TYPE_TYPE
			 .createPropertyType("subClasses", Cardinality.SET, CLASS_TYPE));
		 
		CLASS_TYPE.createOpposingPropertyType("interfaces", Cardinality.LIST, TYPE_TYPE
			 .createPropertyType("implementations", Cardinality.SET, CLASS_TYPE));
		 
		 CLASS_TYPE.createContainingPropertyType("classInitializer", Cardinality.SINGLE,
			 CLASSINITIALIZER_TYPE.createPropertyType("owner", Cardinality.SINGLE, CLASS_TYPE));
		 
		 CLASS_TYPE.createContainingPropertyType("innerClasses", Cardinality.LIST, CLASS_OWNER_PROPERTY_TYPE);

		 FIELD_TYPE.createPropertyType("modifiers", Cardinality.LIST, InstanceType.STRING);
		 
		 FIELD_TYPE.createPropertyType("initializerCode", Cardinality.SINGLE, InstanceType.STRING);
		 
		 FIELD_TYPE.createOpposingPropertyType("type", Cardinality.SINGLE, TYPE_TYPE
			 .createPropertyType("fieldTypes", Cardinality.SET, FIELD_TYPE));
		 
		 // Reads and writes are declared on JavaStatement with field readers and writers as their
		 // counterparts.
		 FIELD_TYPE.createOpposingPropertyType("readers", Cardinality.SET,
				 STATEMENT_TYPE.createPropertyType("reads", Cardinality.SET, FIELD_TYPE));
		 
		 FIELD_TYPE.createOpposingPropertyType("writers", Cardinality.SET, 
			 STATEMENT_TYPE.createPropertyType("writes", Cardinality.SET, FIELD_TYPE));

		 METHOD_TYPE.createPropertyType("modifiers", Cardinality.LIST, InstanceType.STRING);
		 
		 METHOD_TYPE.createPropertyType("isConstructor", Cardinality.SINGLE, InstanceType.BOOLEAN);
		 
		 METHOD_TYPE.createOpposingPropertyType("returnType", Cardinality.SINGLE, TYPE_TYPE
			 .createPropertyType("methodReturnTypes", Cardinality.SET, METHOD_TYPE));
		 
		 // Both ends of this pair live on JavaMethod: callers is paired with callees on the same
		 // type.
		 METHOD_TYPE.createOpposingPropertyType("callers", Cardinality.SET, METHOD_TYPE
			 .createPropertyType("callees", Cardinality.SET, METHOD_TYPE));
		 
		 // The block owner property is reused by every body that holds a JavaBlock: method, class
		 // initializer, try, catch and block statement.
		 METHOD_TYPE.createContainingPropertyType("body", Cardinality.SINGLE, BLOCK_OWNER_PROPERTY_TYPE);
		 
		 // The parameter owner property is shared by method parameters, the catch parameter and
		 // the foreach parameter.
		 METHOD_TYPE.createContainingPropertyType("parameters", Cardinality.LIST, PARAMETER_OWNER_PROPERTY_TYPE);

		 CLASSINITIALIZER_TYPE.createPropertyType("modifiers", Cardinality.LIST, InstanceType.STRING);
		 
		 CLASSINITIALIZER_TYPE.createContainingPropertyType("body", Cardinality.SINGLE, BLOCK_OWNER_PROPERTY_TYPE);

		 // The statement owner property is reused by block statements, loop bodies, for
		 // initialization and update, and both if branches.
		 BLOCK_TYPE.createContainingPropertyType("statements", Cardinality.LIST,
			 STATEMENT_OWNER_PROPERTY_TYPE);

		 PARAMETER_TYPE.createOpposingPropertyType("type", Cardinality.SINGLE, TYPE_TYPE
			 .createPropertyType("parameterTypes", Cardinality.SET, PARAMETER_TYPE));

		 TYPE_TYPE.createPropertyType("isArray", Cardinality.SINGLE, InstanceType.BOOLEAN);
		 
		 TYPE_TYPE.createPropertyType("code", Cardinality.SINGLE, InstanceType.STRING);
		 
		 // This pair runs the other way: classReferences is declared on JavaType, and its
		 // counterpart typeUsages is created on JavaClass.
		 TYPE_TYPE.createOpposingPropertyType("classReferences", Cardinality.SET,
				 CLASS_TYPE.createPropertyType("typeUsages", Cardinality.SET, TYPE_TYPE));

		 TRY_STATEMENT_TYPE.createContainingPropertyType("body", Cardinality.SINGLE,
			 BLOCK_OWNER_PROPERTY_TYPE);
		 
		 // Unlike the shared owners, catch sections get their own try property, typed to
		 // JavaTryStatement.
		 TRY_STATEMENT_TYPE.createContainingPropertyType("catches", Cardinality.LIST,
			 CATCH_SECTION_TYPE.createPropertyType("try", Cardinality.SINGLE, TRY_STATEMENT_TYPE));

		 CATCH_SECTION_TYPE.createContainingPropertyType("parameter", Cardinality.SINGLE,
		 PARAMETER_OWNER_PROPERTY_TYPE);
		 
		 CATCH_SECTION_TYPE.createContainingPropertyType("body", Cardinality.SINGLE, BLOCK_OWNER_PROPERTY_TYPE);

		 FOREACH_STATEMENT_TYPE.createContainingPropertyType("parameter", Cardinality.SINGLE,
		 PARAMETER_OWNER_PROPERTY_TYPE);

		 // Declared on JavaLoopStatement, so foreach, for, while and do-while all sit under the
		 // type that owns body. A loop body holds a statement, not a block.
		 LOOP_STATEMENT_TYPE.createContainingPropertyType("body", Cardinality.SINGLE,
			 STATEMENT_OWNER_PROPERTY_TYPE);

		 // Initialization and update are single statements paired with the same statement owner as
		 // the body.
		 FOR_STATEMENT_TYPE.createContainingPropertyType("initialization", Cardinality.SINGLE,
			 STATEMENT_OWNER_PROPERTY_TYPE);
		 
		 FOR_STATEMENT_TYPE.createContainingPropertyType("update", Cardinality.SINGLE,
			 STATEMENT_OWNER_PROPERTY_TYPE);

		 // Both branches hold a statement directly through the shared statement owner;
		 // JavaElseBlock is not referenced here.
		 IF_STATEMENT_TYPE.createContainingPropertyType("thenBranch", Cardinality.SINGLE,
			 STATEMENT_OWNER_PROPERTY_TYPE);
		 
		 IF_STATEMENT_TYPE.createContainingPropertyType("elseBranch", Cardinality.SINGLE,
			 STATEMENT_OWNER_PROPERTY_TYPE);

		 BLOCK_STATEMENT_TYPE.createContainingPropertyType("body", Cardinality.SINGLE,
			BLOCK_OWNER_PROPERTY_TYPE);
		 
		// Called only after every type and property above exists. The language workspace is
		// concluded first, then the admin root.
		JAVA_LANGUAGE_WORKSPACEv1.concludeChange("JAVA v1");

		AdminWorkspace.ROOT.concludeChange("Java");
	}

}
