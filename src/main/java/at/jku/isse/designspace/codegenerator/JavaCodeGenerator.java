/*
 * Generates one Java source file per instance type that a language workspace keeps in a folder.
 * generateCode first checks the package name, then fixes the set of types to generate (not
 * deleted, sorted by name) in instanceTypes. It then writes each file from generate's text.
 * generate, className and valueType read that set to decide whether a super type or a referenced
 * type becomes a generated class, so they only give meaningful results after generateCode has
 * filled it. Any I/O failure is reported as an ArgumentException naming the absolute package
 * directory.
 */
package at.jku.isse.designspace.codegenerator;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.lang.model.SourceVersion;

/**
 * Writes Java source for the instance types that a language workspace has in a folder: one class
 * (an enum for an enumeration type) per type, in the package's folders below the target folder.
 * The file prefix goes on class and file names, the variable prefix on the fields of the type's
 * property types and the method prefix on their getters and setters. A super type generated as
 * well becomes the class's super class; a referenced type that is not generated becomes `Object`.
 */
public class JavaCodeGenerator {

    private final String packageName;
    private final String variablePrefix;
    private final String filePrefix;
    private final String methodPrefix;
    private final Folder folder;
    private final LanguageWorkspace languageWorkspace;

    /**
     * Null until generateCode assigns it; it holds the types being generated in this run and is
     * replaced on each call.
     */
    private List<InstanceType> instanceTypes;

    public JavaCodeGenerator(String packageName, String variablePrefix, Optional<String> filePrefix, Optional<String> methodPrefix, Folder folder, LanguageWorkspace languageWorkspace) {
        this.packageName = packageName;
        this.variablePrefix = variablePrefix;
        this.filePrefix = filePrefix.orElse("");
        this.methodPrefix = methodPrefix.orElse("");
        this.folder = folder;
        this.languageWorkspace = languageWorkspace;
    }

    /**
     * Without a target folder the sources go below the working folder.
     */
    public void generateCode(Optional<Path> targetDir) {
        // SourceVersion.isName accepts dotted qualified names whose parts are all non-keyword
        // identifiers, so "org.example" passes and "org.class" or "1org" is rejected before
        // anything is written.
        if (!SourceVersion.isName(packageName)) {
            throw new ArgumentException("'%s' is not a valid Java package name", packageName);
        }
        instanceTypes = folder.getInstanceTypes(languageWorkspace).stream()
                .filter(t -> !t.isDeleted())
                .sorted(Comparator.comparing(InstanceType::getName))
                .collect(Collectors.toList());
        // Dots become directory levels, so "org.example" under target folder T gives
        // T/org/example.
        Path packageDir = targetDir.orElse(Path.of(System.getProperty("user.dir"))).resolve(packageName.replace('.', '/'));
        try {
            Files.createDirectories(packageDir);
            for (InstanceType instanceType : instanceTypes) {
                // Files.writeString replaces an existing file of the same name and writes UTF-8.
                Files.writeString(packageDir.resolve(className(instanceType) + ".java"), generate(instanceType));
            }
        } catch (IOException e) {
            throw new ArgumentException("Cannot write the source files to '%s': %s", packageDir.toAbsolutePath(), e.getMessage());
        }
    }

    private String generate(InstanceType instanceType) {
        StringBuilder s = new StringBuilder();
        s.append("package ").append(packageName).append(";\n\n");
        // An enumeration type becomes a bare enum with no import or comment, its constants being
        // the sorted names of its instantiations; instantiations "red" and "blue" give the lines "
        // blue," and "    red".
        if (instanceType instanceof EnumerationType enumerationType) {
            s.append("public enum ").append(className(instanceType)).append(" {\n");
            s.append(enumerationType.getInstantiations(languageWorkspace).stream().map(Element::getName).sorted().map(JavaCodeGenerator::identifier)
                    .map(l -> "    " + l).collect(Collectors.joining(",\n"))).append("\n}\n");
            return s.toString();
        }
        s.append("import java.util.*;\n\n");
        s.append("/**\n * Instance type '").append(instanceType.getName()).append("' of language workspace '")
                .append(languageWorkspace.getName()).append("'.\n */\n");
        s.append("public class ").append(className(instanceType));
        // Only the first super type that is also being generated becomes the super class; without
        // one the class extends nothing.
        instanceType.getSuperType().stream().filter(instanceTypes::contains).findFirst()
                .ifPresent(superType -> s.append(" extends ").append(className(superType)));
        s.append(" {\n");
        List<PropertyType> propertyTypes = instanceType.getPropertyTypes().stream()
                .sorted(Comparator.comparing(PropertyType::getName)).collect(Collectors.toList());
        for (PropertyType propertyType : propertyTypes) {
            s.append("\n    private ").append(javaType(propertyType)).append(" ").append(field(propertyType));
            // Collection fields start empty so their getters return a usable collection; SINGLE
            // fields stay null.
            switch (propertyType.getCardinality()) {
                case SET -> s.append(" = new HashSet<>()");
                case LIST -> s.append(" = new ArrayList<>()");
                case MAP -> s.append(" = new HashMap<>()");
                default -> { }
            }
            s.append(";\n");
        }
        for (PropertyType propertyType : propertyTypes) {
            // A property named "first name" becomes identifier "first_name" and then "First_name",
            // so with method prefix "x" the accessors are xgetFirst_name and xsetFirst_name.
            String name = capitalize(identifier(propertyType.getName()));
            s.append("\n    public ").append(javaType(propertyType)).append(" ").append(methodPrefix).append("get").append(name)
                    .append("() {\n        return ").append(field(propertyType)).append(";\n    }\n");
            s.append("\n    public void ").append(methodPrefix).append("set").append(name).append("(").append(javaType(propertyType))
                    .append(" value) {\n        this.").append(field(propertyType)).append(" = value;\n    }\n");
        }
        s.append("}\n");
        return s.toString();
    }

    private String className(InstanceType instanceType) {
        return identifier(filePrefix + instanceType.getName());
    }

    private String field(PropertyType propertyType) {
        String name = identifier(propertyType.getName());
        // With variable prefix "m", property "name" gives "mName"; identifier runs again because
        // the prefix itself may hold characters Java does not allow.
        return variablePrefix.isEmpty() ? name : identifier(variablePrefix + capitalize(name));
    }

    private String javaType(PropertyType propertyType) {
        String type = valueType(propertyType.getReferencedInstanceType());
        Cardinality cardinality = propertyType.getCardinality();
        return switch (cardinality) {
            case SINGLE -> type;
            case SET -> "Set<" + type + ">";
            case LIST -> "List<" + type + ">";
            case MAP -> "Map<String, " + type + ">";
        };
    }

    private String valueType(InstanceType instanceType) {
        if (instanceType == InstanceType.STRING) return "String";
        // Primitive types map to boxed classes, so a field can also hold null.
        if (instanceType == InstanceType.INTEGER) return "Long";
        if (instanceType == InstanceType.REAL) return "Double";
        if (instanceType == InstanceType.BOOLEAN) return "Boolean";
        if (instanceType == InstanceType.DATE) return "Date";
        // A referenced type in the generated set is typed by its generated class name, prefix
        // included.
        if (instanceTypes.contains(instanceType)) return className(instanceType);
        // An enumeration that is not generated is typed as String; any other type outside the set
        // becomes Object.
        return instanceType instanceof EnumerationType ? "String" : "Object";
    }

    /**
     * A name as a Java identifier: characters Java does not allow become '_', a name that cannot
     * start an identifier gets a leading '_' and a keyword a trailing one ("try" gives "try_").
     */
    private static String identifier(String name) {
        StringBuilder s = new StringBuilder();
        for (char c : name.toCharArray()) {
            s.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        // An empty name gives "_", and "1st" gives "_1st".
        if (s.length() == 0 || !Character.isJavaIdentifierStart(s.charAt(0))) s.insert(0, '_');
        // The keyword test runs on the final text, after the leading '_' is added.
        return SourceVersion.isKeyword(s) ? s + "_" : s.toString();
    }

    private static String capitalize(String name) {
        // An empty name stays empty; otherwise only the first character is upper-cased.
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
