package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import static at.jku.isse.designspace.core.foundation.Cardinality.SET;
import static at.jku.isse.designspace.core.foundation.Cardinality.SINGLE;
import static at.jku.isse.designspace.core.model.InstanceType.BOOLEAN;
import static at.jku.isse.designspace.core.model.InstanceType.DATE;
import static at.jku.isse.designspace.core.model.InstanceType.INTEGER;
import static at.jku.isse.designspace.core.model.InstanceType.STRING;
import static at.jku.isse.designspace.core.model.InstanceType.SUPER_TYPE;

import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/**
 * Builds the instance types of this model in workspaceFHIR. Each init method first creates its
 * types, then adds properties. Properties can only point at types whose static field is already
 * set, so the call order between methods matters. Every field stays null until the method that
 * assigns it has run.
 */
public class FHIR_DTSU2 extends FHIR {

	static VersionedInstanceType domainResource;
	static VersionedInstanceType range;
	static VersionedInstanceType quantity;
	static VersionedInstanceType ratio;
	static VersionedInstanceType period;
	static VersionedInstanceType attachment;
	static VersionedInstanceType codeableConcept;
	static VersionedInstanceType annotation;
	static VersionedInstanceType identifier;
	static VersionedInstanceType humanName;
	static VersionedInstanceType address;
	static VersionedInstanceType contactPoint;
	static VersionedInstanceType timing;
	static VersionedInstanceType careProvider;
	static VersionedInstanceType organization;
	static VersionedInstanceType contact;
	static VersionedInstanceType location;
	static VersionedInstanceType healthcareService;
	static VersionedInstanceType practitioner;
	static VersionedInstanceType practitionerRole;
	static VersionedInstanceType qualification;
	static VersionedInstanceType patient;
	static VersionedInstanceType animal;
	static VersionedInstanceType communication;
	static VersionedInstanceType link;
	static VersionedInstanceType relatedPerson;
	static VersionedInstanceType substance_Instance;
	static VersionedInstanceType ingredient;
	static VersionedInstanceType substance;
	static VersionedInstanceType deviceInterface;
	static VersionedInstanceType device;
	static VersionedInstanceType productionSpecification;
	static VersionedInstanceType deviceComponent;
	static VersionedInstanceType calibration;
	static VersionedInstanceType deviceMetric;
	static VersionedInstanceType medication;
	static VersionedInstanceType _package;
	static VersionedInstanceType content;
	static VersionedInstanceType batch;
	static VersionedInstanceType product;
	static VersionedInstanceType group;
	static VersionedInstanceType characteristic;
	static VersionedInstanceType member;

	/**
	 * careProvider must already be set when this runs. initPatient calls initDataTypes and
	 * initOrganization before calling this method.
	 */
	static void initPractitioner() {
		practitionerRole = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("PractitionerRole", fhir));
		qualification = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Qualification", fhir));
		// Practitioner extends careProvider's type. Its properties are added after
		// initHealthcareService, because practitionerRole needs healthcareService and location.
		practitioner = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Practitioner", fhir, careProvider.getType()));

		//init of HealthcareService cause it is referenced in this subtree
		initHealthcareService();

		practitionerRole.createPropertyType("managingOrganization", SINGLE, organization.getType());
		practitionerRole.createPropertyType("role", SINGLE, codeableConcept.getType());
		practitionerRole.createPropertyType("speciality", SET, codeableConcept.getType());
		practitionerRole.createPropertyType("period", SINGLE, period.getType());
		practitionerRole.createPropertyType("location", SET, location.getType());
		practitionerRole.createPropertyType("healthcareService", SET, healthcareService.getType());

		qualification.createPropertyType("identifier", SET, identifier.getType());
		qualification.createPropertyType("code", SINGLE, STRING);
		qualification.createPropertyType("period", SINGLE, period.getType());
		qualification.createPropertyType("issuer", SINGLE, organization.getType());

		practitioner.createPropertyType("hName", SINGLE, humanName.getType());
		practitioner.createPropertyType("gender", SINGLE, STRING);
		practitioner.createPropertyType("birthDate", SINGLE, DATE);
		practitioner.createPropertyType("photo", SET, attachment.getType());
		practitioner.createPropertyType("communication", SET, codeableConcept.getType());
		practitioner.createPropertyType("practitionerRole", SET, practitionerRole.getType());
		practitioner.createPropertyType("qualification", SET, qualification.getType());
	}

	/**
	 * domainResource must be set before this is called. It is read when Patient is created, before
	 * initDataTypes runs. Patient, Animal, Link and Communication are created first so that the
	 * nested init calls and Link.other can refer to them.
	 */
	static void initPatient() {
		animal = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Animal", fhir));
		link = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Link", fhir));
		communication = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Communication", fhir));
		patient = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Patient", fhir, domainResource.getType()));

		//init of Organization, DataTypes and Practitioner cause they are referenced in this subtree
		initDataTypes();
		initOrganization();
		initPractitioner();

		animal.createPropertyType("species", SINGLE, codeableConcept.getType());
		animal.createPropertyType("breed", SINGLE, codeableConcept.getType());
		animal.createPropertyType("genderStatus", SINGLE, codeableConcept.getType());
		// Link refers back to Patient, which is why patient is created before any properties are
		// added.
		link.createPropertyType("other", SINGLE, patient.getType());
		link.createPropertyType("code", SINGLE, STRING);
		communication.createPropertyType("language", SINGLE, codeableConcept.getType());
		communication.createPropertyType("preferred", SINGLE, BOOLEAN);

		patient.createPropertyType("identifier", SET, identifier.getType());
		patient.createPropertyType("active", SINGLE, BOOLEAN);
		patient.createPropertyType("hName", SET, humanName.getType());
		patient.createPropertyType("telecom", SET, contactPoint.getType());
		patient.createPropertyType("gender", SINGLE, STRING);
		patient.createPropertyType("birthDate", SINGLE, DATE);
		patient.createPropertyType("deceasedBoolean", SINGLE, BOOLEAN);
		patient.createPropertyType("deceasedDateTime", SINGLE, DATE);
		patient.createPropertyType("address", SET, address.getType());
		patient.createPropertyType("maritalStatus", SINGLE, codeableConcept.getType());
		patient.createPropertyType("multipleBirthBoolean", SINGLE, BOOLEAN);
		patient.createPropertyType("multipleBirthInteger", SINGLE, BOOLEAN);
		patient.createPropertyType("photo", SET, attachment.getType());
		patient.createPropertyType("careProvider", SET, careProvider.getType());
		patient.createPropertyType("managingOrganization", SINGLE, organization.getType());
		patient.createPropertyType("communication", SET, communication.getType());
		patient.createPropertyType("animal", SINGLE, animal.getType());
		patient.createPropertyType("link", SET, link.getType());
		patient.createPropertyType("contact", SINGLE, contact.getType());
	}

	/**
	 * RelatedPerson is created before initPatient runs, so domainResource and annotation must
	 * already exist. Calling this method also runs initPatient, initPractitioner and
	 * initHealthcareService. Calling those separately as well would create a second copy of each
	 * type and rebind the fields.
	 */
	static void initRelatedPerson() {
		relatedPerson = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("RelatedPerson", fhir, domainResource.getType()));

		//init of Patient cause it is referenced in this subtree
		initPatient();

		relatedPerson.createPropertyType("identifier", SET, identifier.getType());
		relatedPerson.createPropertyType("patient", SINGLE, patient.getType());
		relatedPerson.createPropertyType("relationship", SINGLE, codeableConcept.getType());
		relatedPerson.createPropertyType("hName", SINGLE, humanName.getType());
		relatedPerson.createPropertyType("telecom", SET, contactPoint.getType());
		relatedPerson.createPropertyType("gender", SINGLE, STRING);
		relatedPerson.createPropertyType("birthDate", SINGLE, DATE);
		relatedPerson.createPropertyType("address", SET, address.getType());
		relatedPerson.createPropertyType("photo", SET, attachment.getType());
		relatedPerson.createPropertyType("period", SINGLE, period.getType());

		// Annotation's author properties are added here rather than with the data types.
		// Practitioner, Patient and RelatedPerson exist only after initPatient and the creation of
		// RelatedPerson above.
		annotation.createPropertyType("authorPractitioner", SINGLE, practitioner.getType());
		annotation.createPropertyType("authorPatient", SINGLE, patient.getType());
		annotation.createPropertyType("authorRelatedPerson", SINGLE, relatedPerson.getType());
		annotation.createPropertyType("authorString", SINGLE, STRING);

	}

	/**
	 * This is called from initMedication and relies on identifier, quantity, ratio and
	 * codeableConcept being set already.
	 */
	static void initSubstance() {
		substance_Instance = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Instance", fhir));
		substance_Instance.createPropertyType("identifier", SINGLE, identifier.getType());
		substance_Instance.createPropertyType("expiry", SINGLE, DATE);
		substance_Instance.createPropertyType("quantity", SINGLE, quantity.getType());

		ingredient = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Ingredient", fhir));
		ingredient.createPropertyType("quantity", SINGLE, ratio.getType());

		substance = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Substance", fhir));
		substance.createPropertyType("identifier", SET, identifier.getType());
		substance.createPropertyType("category", SET, codeableConcept.getType());
		substance.createPropertyType("code", SINGLE, codeableConcept.getType());
		substance.createPropertyType("description", SINGLE, STRING);
		substance.createPropertyType("instance", SET, substance_Instance.getType());
		substance.createPropertyType("ingredient", SET, ingredient.getType());

		// Substance and Ingredient refer to each other. The Ingredient side is therefore added
		// only once Substance exists.
		ingredient.createPropertyType("substance", SINGLE, substance.getType());
	}

	/**
	 * Device is not called from any other method shown here. It must run after initPatient, which
	 * supplies patient, organization, location and contactPoint, and annotation must be set. It
	 * must also run before initDeviceMetric and initGroup, which read device and deviceInterface.
	 */
	static void initDevice() {
		deviceInterface = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("DeviceInterface", fhir, domainResource.getType()));
		device = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Device", fhir, domainResource.getType()));

		// Device gets deviceInterface as a second supertype next to domainResource. DeviceMetric
		// does the same, so both can be used where a DeviceInterface is expected.
		device.getType().add(SUPER_TYPE, deviceInterface.getType());

		device.createPropertyType("identifier", SET, identifier.getType());
		device.createPropertyType("type", SINGLE, codeableConcept.getType());
		device.createPropertyType("note", SINGLE, annotation.getType());
		device.createPropertyType("status", SINGLE, STRING);
		device.createPropertyType("manufacturer", SINGLE, STRING);
		device.createPropertyType("model", SINGLE, STRING);
		device.createPropertyType("version", SINGLE, STRING);
		device.createPropertyType("manufacturerDate", SINGLE, DATE);
		device.createPropertyType("expiry", SINGLE, DATE);
		device.createPropertyType("udi", SINGLE, STRING);
		device.createPropertyType("lotNumber", SINGLE, STRING);
		device.createPropertyType("owner", SINGLE, organization.getType());
		device.createPropertyType("location", SINGLE, location.getType());
		device.createPropertyType("patient", SINGLE, patient.getType());
		device.createPropertyType("contactPoint", SET, contactPoint.getType());
		device.createPropertyType("uri", SINGLE, STRING);
	}

	/**
	 * This reads device, so initDevice must have run. It is called from initDeviceMetric.
	 */
	static void initDeviceComponent() {
		productionSpecification = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("ProductionSpecification", fhir));
		productionSpecification.createPropertyType("specType", SINGLE, codeableConcept.getType());
		productionSpecification.createPropertyType("componentId", SINGLE, identifier.getType());
		productionSpecification.createPropertyType("productionSpec", SINGLE, STRING);

		deviceComponent = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("DeviceComponent", fhir, domainResource.getType()));
		deviceComponent.createPropertyType("type", SINGLE, STRING);
		deviceComponent.createPropertyType("identifier", SINGLE, identifier.getType());
		deviceComponent.createPropertyType("lastSystemChange", SINGLE, STRING);
		deviceComponent.createPropertyType("source", SINGLE, device.getType());
		// A component can point to another component as its parent.
		deviceComponent.createPropertyType("parent", SINGLE, deviceComponent.getType());
		deviceComponent.createPropertyType("operationalStatus", SET, codeableConcept.getType());
		deviceComponent.createPropertyType("parameterGroup", SINGLE, codeableConcept.getType());
		deviceComponent.createPropertyType("measurementPrinciple", SINGLE, STRING);
		deviceComponent.createPropertyType("languageCode", SINGLE, STRING);
		deviceComponent.createPropertyType("productSpecification", SET, productionSpecification.getType());
	}

	/**
	 * This reads deviceInterface and timing. DeviceMetric is created before initDeviceComponent,
	 * and its properties are added afterwards because "parent" needs deviceComponent.
	 */
	static void initDeviceMetric() {
		calibration = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Calibration", fhir));
		deviceMetric = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("DeviceMetric", fhir, domainResource.getType()));

		deviceMetric.getType().add(SUPER_TYPE, deviceInterface.getType());

		//init of DeviceComponent cause it is referenced in this subtree
		initDeviceComponent();

		calibration.createPropertyType("type", SINGLE, STRING);
		calibration.createPropertyType("string", SINGLE, STRING);
		calibration.createPropertyType("time", SINGLE, STRING); // the original datatype is "instant"

		deviceMetric.createPropertyType("identifier", SET, identifier.getType());
		deviceMetric.createPropertyType("type", SINGLE, codeableConcept.getType());
		deviceMetric.createPropertyType("unit", SINGLE, codeableConcept.getType());
		deviceMetric.createPropertyType("source", SINGLE, device.getType());
		deviceMetric.createPropertyType("parent", SINGLE, deviceComponent.getType());
		deviceMetric.createPropertyType("operationalStatus", SINGLE, STRING);
		deviceMetric.createPropertyType("color", SINGLE, STRING);
		deviceMetric.createPropertyType("category", SINGLE, STRING);
		deviceMetric.createPropertyType("measuredPeriod", SINGLE, timing.getType());
		deviceMetric.createPropertyType("calibration", SET, calibration.getType());
	}

	/**
	 * Called from initGroup. It creates Substance through initSubstance, so initSubstance must not
	 * also be called separately.
	 */
	static void initMedication() {
		batch = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Batch", fhir));
		product = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Product", fhir));
		content = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Content", fhir));
		_package = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Package", fhir));
		medication = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Meditation", fhir, domainResource.getType()));

		//init of Substance cause it is referenced in this subtree
		initSubstance();

		// SubMedication is kept only in this local variable. It can be reached only as Substance's
		// supertype and as the type of Ingredient.item. Making Substance a subtype lets
		// Ingredient.item hold a Substance.
		VersionedInstanceType subMedication = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("SubMedication", fhir));
		substance.addSuperType(subMedication);

		ingredient.createPropertyType("item", SINGLE, subMedication.getType());
		ingredient.createPropertyType("amount", SINGLE, ratio.getType());

		batch.createPropertyType("lotNumber", SINGLE, INTEGER);
		batch.createPropertyType("expirationDate", SINGLE, DATE);

		batch.createPropertyType("form", SINGLE, codeableConcept.getType());
		// A batch can hold further batches of the same type.
		batch.createPropertyType("batch", SET, batch.getType());

		batch.createPropertyType("ingredient", SINGLE, ingredient.getType());

		content.createPropertyType("amount", SINGLE, quantity.getType());

		_package.createPropertyType("container", SINGLE, codeableConcept.getType());
		_package.createPropertyType("content", SET, content.getType());

		medication.createPropertyType("code", SINGLE, codeableConcept.getType());
		medication.createPropertyType("isBrand", SINGLE, BOOLEAN);
		medication.createPropertyType("manufacturer", SINGLE, organization.getType());
		medication.createPropertyType("package", SINGLE, _package.getType());
		medication.createPropertyType("product", SINGLE, product.getType());

		//nesting
		content.createPropertyType("item", SINGLE, medication.getType());
	}

	/**
	 * This needs patient, practitioner and device to be set, so it must run after
	 * initRelatedPerson (or initPatient) and after initDevice. Medication and Substance come from
	 * the nested initMedication call.
	 */
	static void initGroup() {
		characteristic = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Characteristic", fhir));
		member = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Member", fhir));
		group = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Group", fhir, domainResource.getType()));

		//init of Medication cause it is referenced in this subtree
		initMedication();

		characteristic.createPropertyType("code", SINGLE, codeableConcept.getType());
		characteristic.createPropertyType("valueCodableConcept", SINGLE, codeableConcept.getType());
		characteristic.createPropertyType("valueBoolean", SINGLE, BOOLEAN);
		characteristic.createPropertyType("valueQuantity", SINGLE, quantity.getType());
		characteristic.createPropertyType("valueRange", SINGLE, range.getType());
		characteristic.createPropertyType("exclude", SINGLE, BOOLEAN);
		characteristic.createPropertyType("period", SINGLE, period.getType());

		// Member.entity is a shared supertype. Member.entity can then point to a patient,
		// practitioner, device, medication or substance. Any type added to this list later must
		// already be initialised at this point.
		VersionedInstanceType entity = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Member.entity", fhir));

		// Substance now has both SubMedication and Member.entity as supertypes.
		patient.addSuperType(entity);
		practitioner.addSuperType(entity);
		device.addSuperType(entity);
		medication.addSuperType(entity);
		substance.addSuperType(entity);

		member.createPropertyType("entity", SINGLE, entity.getType());
		member.createPropertyType("period", SINGLE, period.getType());
		member.createPropertyType("inactive", SINGLE, BOOLEAN);

		group.createPropertyType("identifier", SET, identifier.getType());
		group.createPropertyType("type", SINGLE, STRING);	//todo type has to be an enum
		group.createPropertyType("actual", SINGLE, BOOLEAN);
		group.createPropertyType("code", SINGLE, codeableConcept.getType());
		group.createPropertyType("quantity", SINGLE, INTEGER);
		group.createPropertyType("characteristic", SET, characteristic.getType());
		group.createPropertyType("member", SET, member.getType());
	}

}
