/*
 * Builds the FHIR demo languages one after another on a freshly reset model and checks the types
 * and properties each version leaves behind. The first version's init returns the shared FHIR
 * workspace. A later init must find the elements the earlier one made, and it renames types, drops
 * properties and changes cardinalities.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import org.junit.jupiter.api.Test;

class FHIRVersionsTest {

	@Test
	void dstu2ThenStu3() {
		DesignSpace.init();
		FHIR.init();
		LanguageWorkspace dstu2 = FHIR_DTSU2.init();
		assertSame(FHIR.workspaceFHIR, dstu2);
		assertNotNull(FHIR_DTSU2.encounter.getPropertyType("hospitalization"));
		// The referenced type is checked by name, not identity.
		assertEquals("Integer", FHIR_DTSU2.patient.getPropertyType("multipleBirthInteger").getReferencedType().getName());

		LanguageWorkspace stu3 = FHIR_STU3.init();
		assertEquals("STU3", stu3.getName());
		// renamed types and properties carry their new names
		assertEquals("MedicationRequest", FHIR_STU3.medicationRequest.getName());
		assertEquals("Dosage", FHIR_STU3.dosage.getName());
		assertNotNull(FHIR_STU3.condition.getPropertyType("subject"));
		assertEquals(Cardinality.SINGLE, FHIR_STU3.humanName.getPropertyType("family").getType().getCardinality());
		assertNull(FHIR_STU3.encounter.getPropertyType("indication"));
		assertEquals(Cardinality.SINGLE, FHIR_STU3.procedure.getPropertyType("notDoneReason").getType().getCardinality());
	}

	@Test
	void dstu2ThenCustomVersions() {
		DesignSpace.init();
		FHIR.init();
		FHIR_DTSU2.init();
		FHIR_Custom2.init();
		assertEquals("Claims2", FHIR_Custom2.claim.getName());

		// Reset and rebuild the base so the third custom version runs without the second's
		// changes.
		DesignSpace.init();
		FHIR.init();
		FHIR_DTSU2.init();
		FHIR_Custom3.init();
		assertNotNull(FHIR_Custom3.hospitalization.getPropertyType("codableConcept"));
	}
}
