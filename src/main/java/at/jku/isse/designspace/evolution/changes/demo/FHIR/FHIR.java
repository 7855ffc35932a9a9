/*
 * Demo setup that creates an "FHIR" language workspace and an "FHIR" folder under their roots,
 * holding both in static fields shared by the class's methods. init must run before
 * printOutInstanceTypes or getFhir, which otherwise see null fields.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.User;

import java.util.Iterator;

public class FHIR {

	static User user;
	static LanguageWorkspace workspaceFHIR;
	static Folder fhir;
	
	public static LanguageWorkspace init() {
		return setUp();
	}

	static LanguageWorkspace setUp() {
		workspaceFHIR = LanguageWorkspace.create("FHIR",LanguageWorkspace.ROOT);
		fhir = Folder.create("FHIR",Folder.ROOT);
		return workspaceFHIR;
	}

	static void printOutInstanceTypes() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		// Prints the folder's instance types for the FHIR workspace as a bracketed,
		// comma-separated list of quoted names: two types A and B give ["A","B"], and none gives
		// [].
		Iterator<InstanceType> i = fhir.getInstanceTypes(workspaceFHIR).iterator();
		if(i.hasNext()) {
			builder.append("\"");
			builder.append(i.next().toString());
			builder.append("\"");
		}
		while(i.hasNext()) {
			builder.append(",");
			builder.append("\"");
			builder.append(i.next().toString());
			builder.append("\"");
		}
		builder.append("]");
		System.out.println(builder);
	}

	public static Folder getFhir() {
		return fhir;
	}
}
