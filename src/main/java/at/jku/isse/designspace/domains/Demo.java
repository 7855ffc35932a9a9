/*
 * Creates four users and one tool bound to LanguageWorkspace.ROOT, keeps them in private static
 * fields, and then concludes the admin root workspace's change under the label "Types".
 */
package at.jku.isse.designspace.domains;

import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;

public class Demo {

	private static User ALICE;
	private static User BOB;
	private static User CAROL;
	private static User DAVID;
	private static Tool TEVOLVER;

	public static void buildTypes() {
		ALICE = User.create("Alice");
		BOB = User.create("Bob");
		CAROL = User.create("Carol");
		DAVID = User.create("David");
		TEVOLVER = Tool.create("tEvolver v1", LanguageWorkspace.ROOT);
		AdminWorkspace.ROOT.concludeChange("Types");
	}

}
