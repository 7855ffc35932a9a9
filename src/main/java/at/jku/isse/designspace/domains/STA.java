/*
 * Defines a course-domain language and registers it in one pass. It creates a folder and a
 * language workspace, then a type hierarchy under ROOT_TYPE, then attribute and paired reference
 * property types. After that it commits the language workspace, creates a tool bound to it and
 * commits the admin root. Every result is kept in a public static field, and these fields stay
 * null until buildTypes has run.
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;

/**
 * STA domain: persons, students, teachers, courses and registrars.
 */
public class STA  {

    /**
     * Filled only by buildTypes; any code reading these fields must run after that call.
     */
    public static Folder STA_FOLDER;
    public static LanguageWorkspace STA_LANGUAGE_WORKSPACEv1;
    public static Tool STA_TOOL;

    public static InstanceType ROOT_TYPE;

    public static InstanceType PERSON_TYPE;
    public static InstanceType STUDENT_TYPE;
    public static InstanceType TEACHER_TYPE;
    public static InstanceType COURSE_TYPE;
    public static InstanceType REGISTRAR_TYPE;

    public static PropertyType TITLE;
    public static PropertyType AGE;
    public static PropertyType ECTS;
    public static PropertyType DATEOFBIRTH;
    public static PropertyType ACTIVE;
    public static PropertyType WIFE;
    public static PropertyType HUSBAND;
    public static PropertyType TEACHER_STUDENTS;
    public static PropertyType STUDENT_TEACHER;
    public static PropertyType TEACHER_COURSES;
    public static PropertyType COURSE_TEACHER;
    public static PropertyType STUDENT_REGISTRARS;
    public static PropertyType REGISTRAR_STUDENT;
    public static PropertyType STUDENT_COURSES;
    public static PropertyType COURSE_STUDENTS;
    public static PropertyType COURSE_REGISTRARS;
    public static PropertyType REGISTRAR_COURSE;

    /**
     * Order matters here: each type is created before its subtypes (Person before Student and
     * Teacher), and all types exist before any property type refers to them.
     */
    public static void buildTypes() {
        STA_FOLDER = Folder.create("STA", Folder.LANGUAGES);
        STA_LANGUAGE_WORKSPACEv1 = LanguageWorkspace.create("STA v1", LanguageWorkspace.ROOT);
        ROOT_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "STARoot", STA_FOLDER);
        // Each type gets an X/Y pair. For example, Person sits at 200,50 and its subtypes Student
        // and Teacher sit lower at y = 200.
        ROOT_TYPE.set(InstanceType.X, 50.0);
        ROOT_TYPE.set(InstanceType.Y, 50.0);

        // Types (InstanceType objects)
        PERSON_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "Person", ROOT_TYPE, STA_FOLDER);
        PERSON_TYPE.set(InstanceType.X, 200.0);
        PERSON_TYPE.set(InstanceType.Y, 50.0);
        STUDENT_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "Student", PERSON_TYPE, STA_FOLDER);
        STUDENT_TYPE.set(InstanceType.X, 200.0);
        STUDENT_TYPE.set(InstanceType.Y, 200.0);
        TEACHER_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "Teacher", PERSON_TYPE, STA_FOLDER);
        TEACHER_TYPE.set(InstanceType.X, 50.0);
        TEACHER_TYPE.set(InstanceType.Y, 200.0);
        COURSE_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "Course", ROOT_TYPE, STA_FOLDER);
        COURSE_TYPE.set(InstanceType.X, 200.0);
        COURSE_TYPE.set(InstanceType.Y, 400.0);
        REGISTRAR_TYPE = InstanceType.create(STA_LANGUAGE_WORKSPACEv1, "Registrar", ROOT_TYPE, STA_FOLDER);
        REGISTRAR_TYPE.set(InstanceType.X, 400.0);
        REGISTRAR_TYPE.set(InstanceType.Y, 400.0);

        // Properties (PropertyType objects)
        AGE = PERSON_TYPE.createPropertyType("age", Cardinality.SINGLE, InstanceType.INTEGER);
        TITLE = COURSE_TYPE.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
        ECTS = REGISTRAR_TYPE.createPropertyType("ECTS", Cardinality.SINGLE, InstanceType.REAL);
        DATEOFBIRTH = STUDENT_TYPE.createPropertyType("dateOfBirth", Cardinality.SINGLE, InstanceType.DATE);
        ACTIVE = TEACHER_TYPE.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
        // The assignment inside the argument creates and stores the reverse property (HUSBAND)
        // first, so the opposing property (WIFE) can be linked to it. Both ends are SINGLE and
        // live on Person.
        WIFE = PERSON_TYPE.createOpposingPropertyType("wife", Cardinality.SINGLE, HUSBAND = PERSON_TYPE.createPropertyType("husband", Cardinality.SINGLE, PERSON_TYPE));
        // The two ends of a pair may differ in cardinality: a teacher's students is a MAP, while a
        // student's teacher is SINGLE.
        TEACHER_STUDENTS = TEACHER_TYPE.createOpposingPropertyType("students", Cardinality.MAP, STUDENT_TEACHER = STUDENT_TYPE.createPropertyType("teacher", Cardinality.SINGLE, TEACHER_TYPE));
        TEACHER_COURSES = TEACHER_TYPE.createOpposingPropertyType("courses", Cardinality.LIST, COURSE_TEACHER = COURSE_TYPE.createPropertyType("teacher", Cardinality.SINGLE, TEACHER_TYPE));
        STUDENT_REGISTRARS = STUDENT_TYPE.createOpposingPropertyType("registrars", Cardinality.SET, REGISTRAR_STUDENT = REGISTRAR_TYPE.createPropertyType("student", Cardinality.SINGLE, STUDENT_TYPE));
        // Unlike the other pairs, both ends of the student-course link are SETs, which makes this
        // pair many-to-many.
        STUDENT_COURSES = STUDENT_TYPE.createOpposingPropertyType("courses", Cardinality.SET, COURSE_STUDENTS = COURSE_TYPE.createPropertyType("students", Cardinality.SET, STUDENT_TYPE));
        COURSE_REGISTRARS = COURSE_TYPE.createOpposingPropertyType("registrars", Cardinality.SET, REGISTRAR_COURSE = REGISTRAR_TYPE.createPropertyType("course", Cardinality.SINGLE, COURSE_TYPE));

        // Committing here groups all types and properties into one change named "STA v1". The tool
        // is created only afterwards, so it refers to a workspace that already holds the full
        // language.
        STA_LANGUAGE_WORKSPACEv1.concludeChange("STA v1");

        STA_TOOL = Tool.create("STA Tool v1", STA_LANGUAGE_WORKSPACEv1);

        // The admin root is committed last, after the folder and tool have been created.
        AdminWorkspace.ROOT.concludeChange("STA");
    }

}
