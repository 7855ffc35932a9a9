/*
 * Builds a DSTU2-shaped FHIR metamodel in the shared workspaceFHIR. Each resource, data type and
 * backbone part becomes an instance type under fhir, wrapped in a VersionedInstanceType and mostly
 * kept in a static field. init runs a fixed tree of static init methods: each one creates its own
 * types, calls the methods for the types it refers to, and only then adds properties, because a
 * property can only name a type whose field is already assigned. A property that may point to
 * several resources is typed with an empty union type, which each allowed resource receives as an
 * extra supertype. init ends by concluding one change on the workspace and printing the types.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import static at.jku.isse.designspace.core.foundation.Cardinality.SET;
import static at.jku.isse.designspace.core.foundation.Cardinality.SINGLE;
import static at.jku.isse.designspace.core.model.InstanceType.BOOLEAN;
import static at.jku.isse.designspace.core.model.InstanceType.DATE;
import static at.jku.isse.designspace.core.model.InstanceType.INTEGER;
import static at.jku.isse.designspace.core.model.InstanceType.REAL;
import static at.jku.isse.designspace.core.model.InstanceType.STRING;
import static at.jku.isse.designspace.core.model.InstanceType.SUPER_TYPE;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/**
 * workspaceFHIR, fhir and printOutInstanceTypes come from FHIR, since none of them is declared
 * here or statically imported. Every init method writes into that one workspace and reads the
 * static fields the others assign, so the methods share state and must run in the order init sets.
 */
public class FHIR_DTSU2 extends FHIR {

	// Data types and their properties
	static VersionedInstanceType element, extension, coding, meta, domainResource;
	/**
	 * Assigned by initDataTypes, which initPatient calls. Until then these fields are null, and
	 * any getType() on them throws a NullPointerException, so no init method that reads them may
	 * run before initRelatedPerson has returned.
	 */
	static VersionedInstanceType range, quantity, ratio, period, attachment, codeableConcept, annotation, identifier,humanName,address,sampledData;
	/**
	 * Repeat is nested in Timing through its repeat property. Timing is then read by DeviceMetric,
	 * the dosage parts, the diet parts and several request types created much later in the tree.
	 */
	static VersionedInstanceType contactPoint, timing, repeat;

	/**
	 * Builds the DSTU2 model in the workspace that FHIR.init() created; it does not call setUp()
	 * again. The base types come first, then the init roots in dependency order: initRelatedPerson
	 * brings the data types, organization, practitioner and patient, initEncounter the clinical
	 * resources, and the roots after it read fields that those two assign. Returns the workspace
	 * that FHIR_STU3, FHIR_Custom2 and FHIR_Custom3 then version.
	 */
	public static LanguageWorkspace init() {
		// Must come first. initDataTypes reads element, extension and coding, and most resource
		// types are created with domainResource.getType() as their supertype, so any other root
		// run earlier would hit a null field.
		initBaseTypes();
		// Builds the whole shared base in one call: the data types, Organization, Location,
		// HealthcareService, Practitioner, Patient and RelatedPerson. Every later root reads
		// patient, practitioner, organization or a data type field, so this has to precede them.
		initRelatedPerson();
		// Builds the clinical resources and, through initCarePlan and initDiagnosticReport, the
		// request, procedure and report types. It assigns encounter, condition, observation,
		// allergyIntolerance, bodySite, medicationOrder and referralRequest, which the roots below
		// read.
		initEncounter();
		// Reads only organization, practitioner, identifier, coding and period, so it would also
		// work directly after initRelatedPerson. Moved before that call, the identifier.getType()
		// lookup would throw.
		initProcessRequest();
		// Reads the care plan requests, which initCarePlan assigns through initEncounter.
		initClaimResponse();
		// Reads allergyIntolerance and observation, both set through initEncounter.
		initImmunizationRecommendation();
		// Passes bodySite, medicationOrder, encounter, medication and device as property types, so
		// all of them must be assigned by the earlier roots. It is the last root, and no other
		// root reads what it creates.
		initMedicationAdministration();

		// Runs once, after every init root has returned, so all the type and property creations
		// above come before the change concluded under this label.
		workspaceFHIR.concludeChange("Init FHIR DTSU2 Version");
		// Defined in FHIR. It runs after the change is concluded, so it sees every type the roots
		// created.
		printOutInstanceTypes();
		// Returns the same workspace reference that every init method wrote into. Callers reach
		// the types either through it or through the static fields of this class.
		return workspaceFHIR;
	}

	/**
	 * Creates element, extension, coding, meta and domainResource, which initDataTypes and every
	 * resource read. Extension, Coding and Meta are elements; DomainResource has no supertype.
	 */
	static void initBaseTypes() {
		// Element gets no supertype. It is the supertype that the data types in initDataTypes pass
		// when they are created, except CodeableConcept, which passes extension.
		element = new VersionedInstanceType(workspaceFHIR.createInstanceType("Element", fhir));
		// The third argument names the supertype. Extension is created before Element gets its
		// extension property, because that property needs extension.getType() to be non-null.
		extension = new VersionedInstanceType(workspaceFHIR.createInstanceType("Extension", fhir, element.getType()));
		coding = new VersionedInstanceType(workspaceFHIR.createInstanceType("Coding", fhir, element.getType()));
		meta = new VersionedInstanceType(workspaceFHIR.createInstanceType("Meta", fhir, element.getType()));
		// Created without a supertype, so Element is not above it. That is why DomainResource
		// declares its own id and extension further down; the two id properties are separate
		// declarations on Element and on DomainResource.
		domainResource = new VersionedInstanceType(workspaceFHIR.createInstanceType("DomainResource", fhir));

		// Element's two properties are declared on the shared base. Extension, Coding and Meta
		// were created with Element as their supertype just above.
		element.createPropertyType("id", SINGLE, STRING);
		// A SET of Extension on Element, while Extension itself has Element as its supertype, so
		// the type graph loops: Extension is an Element, and Element refers to Extension.
		element.createPropertyType("extension", SET, extension.getType());

		// The value[x] properties of extension are added at the end of initDataTypes.
		extension.createPropertyType("url", SINGLE, STRING);

		// Coding is five flat properties. The codes are plain strings and only userSelected is a
		// BOOLEAN, so nothing in this method ties a code to its system.
		coding.createPropertyType("system", SINGLE, STRING);
		coding.createPropertyType("version", SINGLE, STRING);
		coding.createPropertyType("code", SINGLE, STRING);
		coding.createPropertyType("display", SINGLE, STRING);
		coding.createPropertyType("userSelected", SINGLE, BOOLEAN);

		meta.createPropertyType("versionId", SINGLE, STRING);
		// lastUpdated is a DATE, while instant-like values elsewhere in this class, such as
		// valueInstant and Calibration.time, are STRING. The kind of value therefore depends on
		// the property, not on what it describes.
		meta.createPropertyType("lastUpdated", SINGLE, DATE);
		// profile holds strings, while security and tag hold Coding instances. All three are SETs.
		meta.createPropertyType("profile", SET, STRING);
		meta.createPropertyType("security", SET, coding.getType());
		meta.createPropertyType("tag", SET, coding.getType());

		// DomainResource repeats id and extension because Element is not its supertype. Most
		// resource types later pass domainResource.getType() as their supertype.
		domainResource.createPropertyType("id", SINGLE, STRING);
		domainResource.createPropertyType("meta", SINGLE, meta.getType());
		domainResource.createPropertyType("implicitRules", SINGLE, STRING);
		domainResource.createPropertyType("language", SINGLE, STRING);
		domainResource.createPropertyType("text", SINGLE, STRING);
		// contained is a SET of DomainResource itself. The self-reference works because
		// domainResource was assigned a few lines above, before any of its properties were added.
		domainResource.createPropertyType("contained", SET, domainResource.getType());
		domainResource.createPropertyType("extension", SET, extension.getType());
		// extension and modifierExtension are both SETs of the same Extension type, so only the
		// property name tells them apart, not the target type.
		domainResource.createPropertyType("modifierExtension", SET, extension.getType());
	}

	/**
	 * Creates the shared data types and finishes Extension with its value properties. It is called
	 * from initPatient before initOrganization, because Organization, Location and Practitioner
	 * read these fields. Within the method, each type comes after the types it names: Period
	 * before Address, Quantity before Range, Ratio and Repeat, and CodeableConcept before Timing
	 * and Identifier. The value properties of Extension come last because they name almost every
	 * data type created here.
	 */
	static void initDataTypes() {		
		// Data types		
		period = new VersionedInstanceType(workspaceFHIR.createInstanceType("Period", fhir, element.getType()));
		// Period comes first because Address, HumanName, ContactPoint, Identifier and Repeat name
		// it in their period or bounds properties.
		period.createPropertyType("start", Cardinality.SINGLE, InstanceType.DATE);
		period.createPropertyType("end", Cardinality.SINGLE, InstanceType.DATE);		
		
		address = new VersionedInstanceType(workspaceFHIR.createInstanceType("Address", fhir, element.getType()));
		address.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("type", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);			
		// line is the only LIST cardinality in this class. Every other multi-valued property uses
		// SET, so this is the one place where the values are declared as a list.
		address.createPropertyType("line", Cardinality.LIST, InstanceType.STRING); 				
		address.createPropertyType("city", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("district", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("state", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("postalCode", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("country", Cardinality.SINGLE, InstanceType.STRING);	
		// Needs period, assigned above. Moving Address before Period would throw a
		// NullPointerException on this getType() call.
		address.createPropertyType("period", Cardinality.SINGLE, period.getType());
		
		// Annotation gets time and text here. Its author properties are added later in
		// initRelatedPerson, once practitioner, patient and relatedPerson exist.
		annotation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Annotation", fhir, element.getType()));
		annotation.createPropertyType("time", Cardinality.SINGLE, InstanceType.DATE);		
		annotation.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		
		// Quantity holds a REAL value plus comparator, unit, system and code as strings. It has to
		// exist before Range, Ratio, Repeat and SampledData, which refer to it.
		quantity = new VersionedInstanceType(workspaceFHIR.createInstanceType("Quantity", fhir, element.getType()));
		quantity.createPropertyType("value", Cardinality.SINGLE, InstanceType.REAL);
		quantity.createPropertyType("comparator", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("unit", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("code", Cardinality.SINGLE, InstanceType.STRING);				

		// Range and Ratio are both pairs of Quantity: low and high, and numerator and denominator.
		// Both reuse the one Quantity type, so a Range low is the same kind of instance as an
		// Observation valueQuantity.
		range = new VersionedInstanceType(workspaceFHIR.createInstanceType("Range", fhir, element.getType()));
		range.createPropertyType("low", Cardinality.SINGLE, quantity.getType());
		range.createPropertyType("high", Cardinality.SINGLE, quantity.getType());	
		
		ratio = new VersionedInstanceType(workspaceFHIR.createInstanceType("Ratio", fhir, element.getType()));
		ratio.createPropertyType("numerator", Cardinality.SINGLE, quantity.getType());
		ratio.createPropertyType("denominator", Cardinality.SINGLE, quantity.getType());	
		
		// Repeat splits its bounds choice into three SINGLE properties, one each for Quantity,
		// Range and Period. The property name "boundsQuantity(Duration)" is stored as written,
		// parentheses included.
		repeat = new VersionedInstanceType(workspaceFHIR.createInstanceType("Repeat", fhir, element.getType()));
		repeat.createPropertyType("boundsQuantity(Duration)", Cardinality.SINGLE, quantity.getType());
		repeat.createPropertyType("boundsRange", Cardinality.SINGLE, range.getType());
		repeat.createPropertyType("boundsPeriod", Cardinality.SINGLE, period.getType());
		repeat.createPropertyType("count", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("duration", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("durationMax", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("durationUnits", Cardinality.SINGLE, InstanceType.STRING);
		// count, frequency and frequencyMax are INTEGER, while duration and period are REAL. For
		// example, "twice every 1.5 hours" is held as frequency 2 and period 1.5, with periodUnits
		// giving the unit as a string.
		repeat.createPropertyType("frequency", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("frequencyMax", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("period", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("periodMax", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("periodUnits", Cardinality.SINGLE, InstanceType.STRING);				
		repeat.createPropertyType("when", Cardinality.SINGLE, InstanceType.STRING);
		
		// CodeableConcept is created with extension, not element, as its supertype. It must come
		// before Timing and Identifier, whose code and type properties name it.
		codeableConcept = new VersionedInstanceType(workspaceFHIR.createInstanceType("CodeableConcept", fhir, extension.getType()));
		codeableConcept.createPropertyType("coding", Cardinality.SET, coding.getType());
		codeableConcept.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		
		// Timing names codeableConcept and repeat, so both must already be assigned. event is a
		// SET of DATE values.
		timing = new VersionedInstanceType(workspaceFHIR.createInstanceType("Timing", fhir, element.getType()));
		timing.createPropertyType("event", Cardinality.SET, InstanceType.DATE);
		timing.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		timing.createPropertyType("repeat", Cardinality.SINGLE, repeat.getType());				

		// HumanName keeps family, given, prefix and suffix as SETs of STRING, next to a single
		// text and use and an optional Period.
		humanName = new VersionedInstanceType(workspaceFHIR.createInstanceType("HumanName", fhir, element.getType()));		
		humanName.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		humanName.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);		
		humanName.createPropertyType("family", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("given", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("prefix", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("suffix", Cardinality.SET, InstanceType.STRING);
		humanName.createPropertyType("period", Cardinality.SINGLE, period.getType());

		// ContactPoint keeps system, value and use as strings and rank as an INTEGER, with an
		// optional Period.
		contactPoint = new VersionedInstanceType(workspaceFHIR.createInstanceType("ContactPoint", fhir, element.getType()));
		contactPoint.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("value", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		contactPoint.createPropertyType("period", Cardinality.SINGLE, period.getType());		
			
		// Identifier's type is a CodeableConcept, so this line has to follow CodeableConcept.
		// Identifier is later also the target of the opposable identifier property on
		// CareProvider.
		identifier = new VersionedInstanceType(workspaceFHIR.createInstanceType("Identifier", fhir, element.getType()));
		identifier.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		identifier.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		identifier.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		identifier.createPropertyType("value", Cardinality.SINGLE, InstanceType.STRING);		
		identifier.createPropertyType("period", Cardinality.SINGLE, period.getType());				

		// Attachment keeps data and hash as strings, size as an INTEGER and creation as a DATE, so
		// binary content is carried as text in data.
		attachment = new VersionedInstanceType(workspaceFHIR.createInstanceType("Attachment", fhir, element.getType()));
		attachment.createPropertyType("contentType", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("language", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("data", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("url", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("size", Cardinality.SINGLE, InstanceType.INTEGER);
		attachment.createPropertyType("hash", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("creation", Cardinality.SINGLE, InstanceType.DATE);
		
		// SampledData has an origin Quantity, REAL period, factor and limits, an INTEGER
		// dimensions, and all samples in one data STRING.
		sampledData = new VersionedInstanceType(workspaceFHIR.createInstanceType("SampledData", fhir, element.getType()));
		sampledData.createPropertyType("origin", Cardinality.SINGLE, quantity.getType());		
		sampledData.createPropertyType("period", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("factor", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("lowerLimit", Cardinality.SINGLE, InstanceType.REAL);		
		sampledData.createPropertyType("upperLimit", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("dimensions", Cardinality.SINGLE, InstanceType.INTEGER);
		sampledData.createPropertyType("data", Cardinality.SINGLE, InstanceType.STRING);
					
		
		// From here on, Extension's value choice is split into one SINGLE property per kind: first
		// the primitive kinds, mapped onto BOOLEAN, INTEGER, REAL, DATE or STRING, then the
		// complex data types. Nothing in these lines stops an instance from setting more than one
		// of them.
		extension.createPropertyType("valueBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		extension.createPropertyType("valueInteger", Cardinality.SINGLE, InstanceType.INTEGER);
		extension.createPropertyType("valueDecimal", Cardinality.SINGLE, InstanceType.REAL);
		// base64Binary, instant, string, uri, time, code, oid, id and markdown values all map to
		// STRING, so only the property name tells these kinds of text apart. For example,
		// valueInstant holds a string while valueDateTime holds a DATE.
		extension.createPropertyType("valueBase64Binary", Cardinality.SINGLE, InstanceType.STRING);
		extension.createPropertyType("valueInstant", Cardinality.SINGLE, InstanceType.STRING);		
		extension.createPropertyType("valueString", Cardinality.SINGLE, InstanceType.STRING);		
		extension.createPropertyType("valueUri", Cardinality.SINGLE, InstanceType.STRING);
		extension.createPropertyType("valueDate", Cardinality.SINGLE, InstanceType.DATE);		
		extension.createPropertyType("valueDateTime", Cardinality.SINGLE, InstanceType.DATE);
		extension.createPropertyType("valueTime", Cardinality.SINGLE, InstanceType.STRING);
		extension.createPropertyType("valueCode", Cardinality.SINGLE, InstanceType.STRING);
		extension.createPropertyType("valueOid", Cardinality.SINGLE, InstanceType.STRING);		
		extension.createPropertyType("valueId", Cardinality.SINGLE, InstanceType.STRING);
		// unsignedInt and positiveInt both map to INTEGER, and these lines add no sign bound, so a
		// valuePositiveInt of 0 or -3 has the same type as one of 7.
		extension.createPropertyType("valueUnsignedInt", Cardinality.SINGLE, InstanceType.INTEGER);		
		extension.createPropertyType("valuePositiveInt", Cardinality.SINGLE, InstanceType.INTEGER);		
		extension.createPropertyType("valueMarkdown", Cardinality.SINGLE, InstanceType.STRING);		
		
		// The complex value properties need every data type above to be assigned. That is why they
		// are the last lines of this method rather than part of initBaseTypes.
		extension.createPropertyType("valueAnnotation", Cardinality.SINGLE, annotation.getType());		
		extension.createPropertyType("valueAttachment", Cardinality.SINGLE, attachment.getType());		
		extension.createPropertyType("valueIdentifier", Cardinality.SINGLE, identifier.getType());
		extension.createPropertyType("valueCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		extension.createPropertyType("valueCoding", Cardinality.SINGLE, coding.getType());
		extension.createPropertyType("valueQuantity", Cardinality.SINGLE, quantity.getType());		
		extension.createPropertyType("valueRange", Cardinality.SINGLE, range.getType());	
		extension.createPropertyType("valuePeriod", Cardinality.SINGLE, period.getType());	
		extension.createPropertyType("valueRatio", Cardinality.SINGLE, ratio.getType());
		extension.createPropertyType("valueSampledDate", Cardinality.SINGLE, sampledData.getType());
		extension.createPropertyType("valueHumanName", Cardinality.SINGLE, humanName.getType());
		extension.createPropertyType("valueAddress", Cardinality.SINGLE, address.getType());		
		extension.createPropertyType("valueContactPoint", Cardinality.SINGLE, contactPoint.getType());		
		extension.createPropertyType("valueTiming", Cardinality.SINGLE, timing.getType());
		// valueReference is typed with the library's root Element.TYPE rather than a specific FHIR
		// type, so the type of the referenced resource is left open.
		extension.createPropertyType("valueReference", Cardinality.SINGLE, Element.TYPE);
		// Extension can hold a Meta value. Meta was created in initBaseTypes, so this line does
		// not depend on any type built in this method.
		extension.createPropertyType("valueMeta", Cardinality.SINGLE, meta.getType());		
	}
	
	// Organization type and its subtypes and properties
	static VersionedInstanceType careProvider, organization, contact, location, position, healthcareService, serviceType,
	availableTime, notAvailable;
	
	/**
	 * Creates CareProvider as a common supertype of Organization and, later, Practitioner, then
	 * Organization and its Contact part. It is called from initPatient after initDataTypes,
	 * because it reads identifier, contactPoint, address, codeableConcept, humanName and period.
	 * CareProvider takes domainResource as its supertype, so Organization reaches DomainResource
	 * through it.
	 */
	static void initOrganization() {
		careProvider = new VersionedInstanceType(workspaceFHIR.createInstanceType("CareProvider", fhir, domainResource.getType()));
		// Unlike a plain property, this call passes the identifier wrapper together with an
		// opposite name, "assigner", of SINGLE cardinality. The relation is declared from both
		// ends: a care provider has a set of identifiers, and an identifier has one assigner.
		careProvider.createOpposablePropertyType("identifier", Cardinality.SET, identifier, "assigner", Cardinality.SINGLE);		
		careProvider.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
		careProvider.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		careProvider.createPropertyType("address", Cardinality.SET, address.getType());
		
		// Organization declares only type, partOf and contact itself. identifier, active, telecom
		// and address are declared once on CareProvider, its supertype, which Practitioner shares.
		organization = new VersionedInstanceType(workspaceFHIR.createInstanceType("Organization", fhir,  careProvider.getType()));	
		
		// Contact is created without any supertype, so it is neither an Element nor a
		// DomainResource. It is the target of both Organization.contact and Patient.contact.
		contact = new VersionedInstanceType(workspaceFHIR.createInstanceType("Contact", fhir)); 
		contact.createPropertyType("purpose", Cardinality.SINGLE, codeableConcept.getType());
		contact.createPropertyType("relationship", Cardinality.SET, codeableConcept.getType());
		contact.createPropertyType("hName", Cardinality.SINGLE, humanName.getType());
		contact.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		contact.createPropertyType("address", Cardinality.SET, address.getType());
		contact.createPropertyType("gender", Cardinality.SINGLE, InstanceType.STRING);
		contact.createPropertyType("period", Cardinality.SINGLE, period.getType());		
		
		organization.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());		
		// partOf names organization itself, which works because organization was assigned a few
		// lines above. An organization hierarchy is a chain of SINGLE partOf links.
		organization.createPropertyType("partOf", Cardinality.SINGLE, organization.getType());
		// A second opposable property. Organization.contact is a SET of Contact, and each Contact
		// gets an opposite organization property of SINGLE cardinality, tying a contact to at most
		// one organization.
		organization.createOpposablePropertyType("contact", Cardinality.SET, contact, "organization", Cardinality.SINGLE);
	}

	// Location type and its subtypes and properties
	static void initLocation() {
		// Called only from initHealthcareService. Position is created before Location so that
		// location.position can name it. Location reads organization, so initOrganization must
		// already have run; initPatient ensures this by calling it before initPractitioner.
		position = new VersionedInstanceType(workspaceFHIR.createInstanceType("Position", fhir));
		location = new VersionedInstanceType(workspaceFHIR.createInstanceType("Location", fhir, domainResource.getType()));
		
		// Position holds longitude, latitude and altitude as REAL numbers, with no unit property.
		position.createPropertyType("longitude", Cardinality.SINGLE, InstanceType.REAL);
		position.createPropertyType("latitude", Cardinality.SINGLE, InstanceType.REAL);
		position.createPropertyType("altitude", Cardinality.SINGLE, InstanceType.REAL);		
		
		location.createPropertyType("identifier", Cardinality.SET, identifier.getType());		
		location.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); 
		location.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		location.createPropertyType("mode", Cardinality.SINGLE, InstanceType.STRING);
		location.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		location.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		location.createPropertyType("address", Cardinality.SINGLE, address.getType());
		location.createPropertyType("physicalType", Cardinality.SINGLE, codeableConcept.getType());
		// Needs organization, assigned in initOrganization. initLocation runs inside
		// initPractitioner, which initPatient calls only after initOrganization.
		location.createPropertyType("managingOrganization", Cardinality.SINGLE, organization.getType());
		// partOf is a self-reference on Location, added after location is assigned, so locations
		// form a chain through SINGLE partOf links.
		location.createPropertyType("partOf", Cardinality.SINGLE, location.getType());
		location.createPropertyType("position", Cardinality.SINGLE, position.getType());
	}

	// HealthcareService type and its subtypes and properties
	static void initHealthcareService() {	
		// Called from initPractitioner. The four types are created first and their properties
		// filled after initLocation, because HealthcareService.location and coverageArea name
		// location, which is null until that call returns.
		serviceType = new VersionedInstanceType(workspaceFHIR.createInstanceType("ServiceType", fhir));
		availableTime = new VersionedInstanceType(workspaceFHIR.createInstanceType("AvailableTime", fhir));
		notAvailable = new VersionedInstanceType(workspaceFHIR.createInstanceType("NotAvailable", fhir));
		healthcareService = new VersionedInstanceType(workspaceFHIR.createInstanceType("HealthcareService", fhir, domainResource.getType()));		

		// After this call, location and position are assigned. Practitioner's roles, Device,
		// Encounter, Procedure and Claim also read location, and all of them run later in init.
		initLocation();
				
		serviceType.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		serviceType.createPropertyType("speciality", Cardinality.SET, codeableConcept.getType());

		// daysOfWeek is a SET of STRING, and the start and end times are plain strings. An
		// availability of weekdays from nine to five is therefore two strings plus a set of day
		// names.
		availableTime.createPropertyType("daysOfWeek", Cardinality.SET, InstanceType.STRING);
		availableTime.createPropertyType("allDay", Cardinality.SINGLE, InstanceType.BOOLEAN);
		availableTime.createPropertyType("availableStartTime", Cardinality.SINGLE, InstanceType.STRING);
		availableTime.createPropertyType("availableEndTime", Cardinality.SINGLE, InstanceType.STRING);		

		notAvailable.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		// during is a Period, so a closure is stored as a start and end DATE plus a free-text
		// description.
		notAvailable.createPropertyType("during", Cardinality.SINGLE, period.getType());		

		healthcareService.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		healthcareService.createPropertyType("providedBy", Cardinality.SINGLE, organization.getType());
		healthcareService.createPropertyType("serviceCategory", Cardinality.SINGLE, codeableConcept.getType());
		healthcareService.createPropertyType("location", Cardinality.SINGLE, location.getType());
		healthcareService.createPropertyType("serviceName", Cardinality.SINGLE, InstanceType.STRING);
		healthcareService.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
		healthcareService.createPropertyType("extraDetails", Cardinality.SINGLE, InstanceType.STRING);
		healthcareService.createPropertyType("photo", Cardinality.SINGLE, attachment.getType());
		healthcareService.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		// coverageArea is a SET of Location while location is SINGLE. Both point at the same
		// Location type created by initLocation.
		healthcareService.createPropertyType("coverageArea", Cardinality.SET, location.getType());
		healthcareService.createPropertyType("serviceProvisionCode", Cardinality.SET, codeableConcept.getType());
		healthcareService.createPropertyType("eligibility", Cardinality.SINGLE, codeableConcept.getType());
		healthcareService.createPropertyType("eligibilityNote", Cardinality.SINGLE, InstanceType.STRING);
		healthcareService.createPropertyType("programNote", Cardinality.SET, InstanceType.STRING);
		healthcareService.createPropertyType("characteristic", Cardinality.SET, codeableConcept.getType());
		healthcareService.createPropertyType("referralMethod", Cardinality.SET, codeableConcept.getType());
		healthcareService.createPropertyType("publicKey", Cardinality.SINGLE, InstanceType.STRING);
		healthcareService.createPropertyType("appointmentRequired", Cardinality.SINGLE, InstanceType.BOOLEAN);
		healthcareService.createPropertyType("availabilityExceptions", Cardinality.SINGLE, InstanceType.STRING);		
		
		// The three nested parts are attached last. Their types were created at the start of this
		// method, so the order among these three lines does not matter.
		healthcareService.createPropertyType("serviceType", Cardinality.SET, serviceType.getType());
		healthcareService.createPropertyType("availableTime", Cardinality.SET, availableTime.getType());
		healthcareService.createPropertyType("notAvailable", Cardinality.SET, notAvailable.getType());	
		
	}

	/**
	 * These fields are filled by initPractitioner, initPatient, initRelatedPerson, initSubstance,
	 * initDevice, initDeviceComponent, initDeviceMetric, initMedication and initGroup. Each is
	 * null until its method runs, and the methods read one another's fields, so their call order
	 * inside init matters.
	 */
	static VersionedInstanceType practitioner;
	static VersionedInstanceType practitionerRole;
	static VersionedInstanceType qualification;
	static VersionedInstanceType patient;
	static VersionedInstanceType animal;
	static VersionedInstanceType communication;
	static VersionedInstanceType link;
	static VersionedInstanceType relatedPerson;
	/**
	 * The underscore keeps this field apart from instance, which holds ImagingStudy:Instance. This
	 * field wraps the type created under the name "Instance" in initSubstance.
	 */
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
	/**
	 * Starts with an underscore because package is a reserved word in Java. The type it wraps is
	 * created under the name "Package".
	 */
	static VersionedInstanceType _package;
	static VersionedInstanceType content;
	static VersionedInstanceType batch;
	static VersionedInstanceType product;
	static VersionedInstanceType group;
	static VersionedInstanceType characteristic;
	static VersionedInstanceType member;

	/**
	 * Called from initPatient after initDataTypes and initOrganization, because Practitioner takes
	 * careProvider as its supertype and the role and qualification parts read organization.
	 * PractitionerRole, Qualification and Practitioner are created first. initHealthcareService
	 * then assigns location and healthcareService, which the role properties name.
	 */
	static void initPractitioner() {
		practitionerRole = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("PractitionerRole", fhir));
		qualification = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Qualification", fhir));
		// Practitioner shares identifier, active, telecom and address with Organization through
		// their common CareProvider supertype instead of declaring them again.
		practitioner = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Practitioner", fhir, careProvider.getType()));

		//init of HealthcareService cause it is referenced in this subtree
		initHealthcareService();

		// managingOrganization, location and healthcareService need fields assigned by
		// initOrganization and by the initHealthcareService call just above.
		practitionerRole.createPropertyType("managingOrganization", SINGLE, organization.getType());
		practitionerRole.createPropertyType("role", SINGLE, codeableConcept.getType());
		practitionerRole.createPropertyType("speciality", SET, codeableConcept.getType());
		practitionerRole.createPropertyType("period", SINGLE, period.getType());
		practitionerRole.createPropertyType("location", SET, location.getType());
		practitionerRole.createPropertyType("healthcareService", SET, healthcareService.getType());

		qualification.createPropertyType("identifier", SET, identifier.getType());
		// Qualification keeps its code as a plain STRING, while Practitioner.communication below
		// uses CodeableConcept.
		qualification.createPropertyType("code", SINGLE, STRING);
		qualification.createPropertyType("period", SINGLE, period.getType());
		qualification.createPropertyType("issuer", SINGLE, organization.getType());

		// The name property is called hName on Practitioner, Patient, RelatedPerson and Contact,
		// and each points at HumanName. It is SINGLE here and a SET on Patient.
		practitioner.createPropertyType("hName", SINGLE, humanName.getType());
		practitioner.createPropertyType("gender", SINGLE, STRING);
		practitioner.createPropertyType("birthDate", SINGLE, DATE);
		practitioner.createPropertyType("photo", SET, attachment.getType());
		practitioner.createPropertyType("communication", SET, codeableConcept.getType());
		// Roles and qualifications are SETs, so one practitioner can hold several roles across
		// organizations, locations and services.
		practitioner.createPropertyType("practitionerRole", SET, practitionerRole.getType());
		practitioner.createPropertyType("qualification", SET, qualification.getType());
	}

	/**
	 * Called from initRelatedPerson. Animal, Link, Communication and Patient are created first.
	 * Then the data types, Organization and Practitioner are built, and only after that are
	 * properties added, because they name those types. initDataTypes runs first in that group
	 * because Organization and Practitioner read the data type fields.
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
		// Organization has to come before Practitioner: Practitioner is created with careProvider
		// as its supertype, and initOrganization assigns careProvider.
		initOrganization();
		initPractitioner();

		animal.createPropertyType("species", SINGLE, codeableConcept.getType());
		animal.createPropertyType("breed", SINGLE, codeableConcept.getType());
		animal.createPropertyType("genderStatus", SINGLE, codeableConcept.getType());
		// Link.other is typed with patient, so one patient can point at another. patient was
		// assigned at the top of this method, before initDataTypes.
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
		// deceased is split into a BOOLEAN and a DATE property, and multipleBirth is split into a
		// BOOLEAN and an INTEGER further down. Nothing here prevents both halves of a pair from
		// being set.
		patient.createPropertyType("deceasedBoolean", SINGLE, BOOLEAN);
		patient.createPropertyType("deceasedDateTime", SINGLE, DATE);
		patient.createPropertyType("address", SET, address.getType());
		patient.createPropertyType("maritalStatus", SINGLE, codeableConcept.getType());
		patient.createPropertyType("multipleBirthBoolean", SINGLE, BOOLEAN);
		patient.createPropertyType("multipleBirthInteger", SINGLE, INTEGER);
		patient.createPropertyType("photo", SET, attachment.getType());
		// careProvider is a SET of the CareProvider type, so it admits instances of both of its
		// subtypes, Organization and Practitioner.
		patient.createPropertyType("careProvider", SET, careProvider.getType());
		patient.createPropertyType("managingOrganization", SINGLE, organization.getType());
		patient.createPropertyType("communication", SET, communication.getType());
		// animal is SINGLE, and Animal carries only species, breed and genderStatus, all of them
		// CodeableConcepts.
		patient.createPropertyType("animal", SINGLE, animal.getType());
		patient.createPropertyType("link", SET, link.getType());
		// contact is a SINGLE Contact here, while Organization.contact is a SET. The same Contact
		// type serves both.
		patient.createPropertyType("contact", SINGLE, contact.getType());
	}

	/**
	 * First root after initBaseTypes. relatedPerson is created before initPatient and filled after
	 * it returns, because its properties and the Annotation author properties need patient,
	 * practitioner and the data types that the initPatient subtree builds.
	 */
	static void initRelatedPerson() {
		relatedPerson = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("RelatedPerson", fhir, domainResource.getType()));

		//init of Patient cause it is referenced in this subtree
		initPatient();

		relatedPerson.createPropertyType("identifier", SET, identifier.getType());
		// patient is SINGLE, so each related person record belongs to one patient.
		relatedPerson.createPropertyType("patient", SINGLE, patient.getType());
		relatedPerson.createPropertyType("relationship", SINGLE, codeableConcept.getType());
		relatedPerson.createPropertyType("hName", SINGLE, humanName.getType());
		relatedPerson.createPropertyType("telecom", SET, contactPoint.getType());
		relatedPerson.createPropertyType("gender", SINGLE, STRING);
		relatedPerson.createPropertyType("birthDate", SINGLE, DATE);
		relatedPerson.createPropertyType("address", SET, address.getType());
		relatedPerson.createPropertyType("photo", SET, attachment.getType());
		relatedPerson.createPropertyType("period", SINGLE, period.getType());

		// Annotation is created in initDataTypes before any person type exists, so its author
		// choice is attached here. It is split into three reference properties and one STRING.
		annotation.createPropertyType("authorPractitioner", SINGLE, practitioner.getType());
		annotation.createPropertyType("authorPatient", SINGLE, patient.getType());
		annotation.createPropertyType("authorRelatedPerson", SINGLE, relatedPerson.getType());
		annotation.createPropertyType("authorString", SINGLE, STRING);

	}

	/**
	 * Called from initMedication. Instance and Ingredient are created before Substance, and the
	 * Ingredient-to-Substance link is added only after Substance exists. This breaks the cycle
	 * between Substance.ingredient and Ingredient.substance. Substance is created without
	 * domainResource as its supertype.
	 */
	static void initSubstance() {
		substance_Instance = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Instance", fhir));
		substance_Instance.createPropertyType("identifier", SINGLE, identifier.getType());
		substance_Instance.createPropertyType("expiry", SINGLE, DATE);
		substance_Instance.createPropertyType("quantity", SINGLE, quantity.getType());

		ingredient = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Ingredient", fhir));
		// Ingredient's quantity is a Ratio, not a Quantity. initMedication later adds item and
		// amount to this same type.
		ingredient.createPropertyType("quantity", SINGLE, ratio.getType());

		substance = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Substance", fhir));
		substance.createPropertyType("identifier", SET, identifier.getType());
		substance.createPropertyType("category", SET, codeableConcept.getType());
		substance.createPropertyType("code", SINGLE, codeableConcept.getType());
		substance.createPropertyType("description", SINGLE, STRING);
		substance.createPropertyType("instance", SET, substance_Instance.getType());
		substance.createPropertyType("ingredient", SET, ingredient.getType());

		// Added last because substance is null until the line that creates it above. Moving this
		// line earlier would throw on getType().
		ingredient.createPropertyType("substance", SINGLE, substance.getType());
	}

	/**
	 * Called first from initObservation. DeviceInterface is created as a resource and then added
	 * to Device as a second supertype, so Device has both DomainResource and DeviceInterface above
	 * it. initDeviceMetric does the same for DeviceMetric, and Observation.device is typed with
	 * deviceInterface.
	 */
	static void initDevice() {
		deviceInterface = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("DeviceInterface", fhir, domainResource.getType()));
		device = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Device", fhir, domainResource.getType()));

		// Adds the supertype directly on the underlying type through SUPER_TYPE, rather than
		// through VersionedInstanceType.addSuperType, which the union types in later methods use.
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
		// owner, location and patient need organization, location and patient, all assigned inside
		// initRelatedPerson before initEncounter starts.
		device.createPropertyType("owner", SINGLE, organization.getType());
		device.createPropertyType("location", SINGLE, location.getType());
		device.createPropertyType("patient", SINGLE, patient.getType());
		device.createPropertyType("contactPoint", SET, contactPoint.getType());
		device.createPropertyType("uri", SINGLE, STRING);
	}

	/**
	 * Called from initDeviceMetric. ProductionSpecification is filled before DeviceComponent
	 * because productSpecification names it. source reads device, so initDevice must have run
	 * first, which the call order in initObservation ensures.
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
		// source needs the device field, which is why this method cannot be called before
		// initDevice.
		deviceComponent.createPropertyType("source", SINGLE, device.getType());
		// parent is a self-reference, so components nest as a tree through SINGLE parent links.
		deviceComponent.createPropertyType("parent", SINGLE, deviceComponent.getType());
		deviceComponent.createPropertyType("operationalStatus", SET, codeableConcept.getType());
		deviceComponent.createPropertyType("parameterGroup", SINGLE, codeableConcept.getType());
		deviceComponent.createPropertyType("measurementPrinciple", SINGLE, STRING);
		deviceComponent.createPropertyType("languageCode", SINGLE, STRING);
		deviceComponent.createPropertyType("productSpecification", SET, productionSpecification.getType());
	}

	/**
	 * Called from initObservation after initDevice, whose deviceInterface this method reuses as a
	 * second supertype of DeviceMetric. It calls initDeviceComponent before adding properties,
	 * because DeviceMetric.parent names deviceComponent.
	 */
	static void initDeviceMetric() {
		calibration = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Calibration", fhir));
		deviceMetric = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("DeviceMetric", fhir, domainResource.getType()));

		// After this line, both Device and DeviceMetric carry DeviceInterface, so a property typed
		// with deviceInterface admits either one. For example, an Observation's device can be a
		// DeviceMetric.
		deviceMetric.getType().add(SUPER_TYPE, deviceInterface.getType());

		//init of DeviceComponent cause it is referenced in this subtree
		initDeviceComponent();

		calibration.createPropertyType("type", SINGLE, STRING);
		calibration.createPropertyType("string", SINGLE, STRING);
		calibration.createPropertyType("time", SINGLE, STRING); // the original datatype is "instant"

		deviceMetric.createPropertyType("identifier", SET, identifier.getType());
		deviceMetric.createPropertyType("type", SINGLE, codeableConcept.getType());
		deviceMetric.createPropertyType("unit", SINGLE, codeableConcept.getType());
		// source points at Device and parent at DeviceComponent, assigned by initDevice and by the
		// initDeviceComponent call above.
		deviceMetric.createPropertyType("source", SINGLE, device.getType());
		deviceMetric.createPropertyType("parent", SINGLE, deviceComponent.getType());
		deviceMetric.createPropertyType("operationalStatus", SINGLE, STRING);
		deviceMetric.createPropertyType("color", SINGLE, STRING);
		deviceMetric.createPropertyType("category", SINGLE, STRING);
		// measuredPeriod uses Timing, so a metric measured every 10 seconds is a Timing whose
		// Repeat holds period 10, with periodUnits as a string.
		deviceMetric.createPropertyType("measuredPeriod", SINGLE, timing.getType());
		deviceMetric.createPropertyType("calibration", SET, calibration.getType());
	}

	/**
	 * Called from initGroup. Batch, Product, Content, Package and Medication are created first.
	 * initSubstance then builds Substance and Ingredient, which Batch.ingredient and the
	 * SubMedication union need. Content.item is added at the very end, after Medication has its
	 * properties, which closes the loop from Medication to Package to Content and back.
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

		// SubMedication is a local union type that is not stored in a field. In this method only
		// Substance receives it, so Ingredient.item admits a Substance.
		VersionedInstanceType subMedication = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("SubMedication", fhir));
		substance.addSuperType(subMedication);

		// item and amount are added to the Ingredient type from initSubstance, so after these
		// lines Ingredient has quantity, substance, item and amount.
		ingredient.createPropertyType("item", SINGLE, subMedication.getType());
		ingredient.createPropertyType("amount", SINGLE, ratio.getType());

		// lotNumber is an INTEGER here, while Device.lotNumber is a STRING.
		batch.createPropertyType("lotNumber", SINGLE, INTEGER);
		batch.createPropertyType("expirationDate", SINGLE, DATE);

		batch.createPropertyType("form", SINGLE, codeableConcept.getType());
		// batch is a SET of Batch itself, so batches can nest. The self-reference needs batch
		// assigned, which happens at the top of this method.
		batch.createPropertyType("batch", SET, batch.getType());

		batch.createPropertyType("ingredient", SINGLE, ingredient.getType());

		content.createPropertyType("amount", SINGLE, quantity.getType());

		_package.createPropertyType("container", SINGLE, codeableConcept.getType());
		// Package holds a container code and a SET of Content. Content's amount is added above and
		// its item at the end of the method.
		_package.createPropertyType("content", SET, content.getType());

		medication.createPropertyType("code", SINGLE, codeableConcept.getType());
		medication.createPropertyType("isBrand", SINGLE, BOOLEAN);
		// manufacturer needs organization, assigned much earlier in initOrganization.
		medication.createPropertyType("manufacturer", SINGLE, organization.getType());
		medication.createPropertyType("package", SINGLE, _package.getType());
		medication.createPropertyType("product", SINGLE, product.getType());

		//nesting
		content.createPropertyType("item", SINGLE, medication.getType());
	}

	/**
	 * Called from initSpecimen. Characteristic, Member and Group are created first, then
	 * initMedication builds the medication subtree, because the Member.entity union needs
	 * medication and substance. The union also takes patient, practitioner and device, so
	 * initDevice must have run, which initObservation does before initSpecimen.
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
		// A characteristic's value choice is split into four SINGLE properties: CodeableConcept,
		// BOOLEAN, Quantity and Range.
		characteristic.createPropertyType("valueCodableConcept", SINGLE, codeableConcept.getType());
		characteristic.createPropertyType("valueBoolean", SINGLE, BOOLEAN);
		characteristic.createPropertyType("valueQuantity", SINGLE, quantity.getType());
		characteristic.createPropertyType("valueRange", SINGLE, range.getType());
		characteristic.createPropertyType("exclude", SINGLE, BOOLEAN);
		characteristic.createPropertyType("period", SINGLE, period.getType());

		// Member.entity is a local union type. The five addSuperType calls below make Patient,
		// Practitioner, Device, Medication and Substance acceptable as a member's entity.
		VersionedInstanceType entity = new VersionedInstanceType (
				workspaceFHIR.createInstanceType("Member.entity", fhir));

		patient.addSuperType(entity);
		practitioner.addSuperType(entity);
		// Reads device, so this line throws a NullPointerException if initGroup runs before
		// initDevice.
		device.addSuperType(entity);
		medication.addSuperType(entity);
		substance.addSuperType(entity);

		// entity is SINGLE, so each member refers to one entity, with an optional period and an
		// inactive flag.
		member.createPropertyType("entity", SINGLE, entity.getType());
		member.createPropertyType("period", SINGLE, period.getType());
		member.createPropertyType("inactive", SINGLE, BOOLEAN);

		group.createPropertyType("identifier", SET, identifier.getType());
		group.createPropertyType("type", SINGLE, STRING);	//todo type has to be an enum
		group.createPropertyType("actual", SINGLE, BOOLEAN);
		group.createPropertyType("code", SINGLE, codeableConcept.getType());
		// quantity is an INTEGER count kept apart from the member SET. Nothing here ties the two
		// together.
		group.createPropertyType("quantity", SINGLE, INTEGER);
		// characteristic and member are SETs of the two part types created at the top of this
		// method.
		group.createPropertyType("characteristic", SET, characteristic.getType());
		group.createPropertyType("member", SET, member.getType());
	}

	/*
	 * Declares the shared versioned instance types and builds the FHIR resource
	 * types for specimens, questionnaires, questionnaire responses, observations,
	 * family member histories and process requests, together with their
	 * properties and supertypes.
	 */
	static VersionedInstanceType collection, container, treatment, specimen, questionnaire, questionnaireGroup, question, questionnaireResponse, answer, observation, referenceRange, component, related, related_target, observation_subject, familyMemberHistory, processRequest, processRequest_items, condition, encounter;

	/**
	 * Called from initObservation after initDevice and initDeviceMetric. Collection, Container,
	 * Treatment and Specimen are created first. initGroup then builds Group and the medication
	 * subtree, because Container, Treatment and the subject union name substance and group.
	 */
	static void initSpecimen() {
		collection = new VersionedInstanceType(workspaceFHIR.createInstanceType("Collection", fhir));
		container = new VersionedInstanceType(workspaceFHIR.createInstanceType("Container", fhir));
		treatment = new VersionedInstanceType(workspaceFHIR.createInstanceType("Treatment", fhir));
		specimen = new VersionedInstanceType(workspaceFHIR.createInstanceType("Specimen", fhir , domainResource.getType()));

		// After this call, group, substance, medication and the Member.entity union are in place.
		initGroup();

		// collector needs practitioner from the initRelatedPerson subtree.
		collection.createPropertyType("collector", Cardinality.SINGLE, practitioner.getType());
		collection.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
		// The collected choice is split into a STRING date-time and a Period, while receivedTime
		// on Specimen uses DATE.
		collection.createPropertyType("collectedDateTime", Cardinality.SINGLE, InstanceType.STRING);
		collection.createPropertyType("collectedPeriod", Cardinality.SINGLE, period.getType());
		collection.createPropertyType("quantity", Cardinality.SINGLE, quantity.getType());
		collection.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());
		collection.createPropertyType("bodySite", Cardinality.SINGLE, codeableConcept.getType());

		container.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		container.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		container.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		container.createPropertyType("capacity", Cardinality.SINGLE, quantity.getType());
		container.createPropertyType("specimenQuantity", Cardinality.SINGLE, quantity.getType());
		// The additive choice is split into a CodeableConcept and a Substance reference.
		// additiveSubstance needs the substance field from initGroup's subtree.
		container.createPropertyType("additiveCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		container.createPropertyType("additiveSubstance", Cardinality.SINGLE, substance.getType());

		treatment.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		treatment.createPropertyType("procedure", Cardinality.SET, codeableConcept.getType());
		treatment.createPropertyType("additive", Cardinality.SET, substance.getType());

		// Specimen.subject is a local union. After the four addSuperType calls, a specimen taken
		// from a device can have that Device instance as its subject, accepted through Device's
		// new supertype.
		VersionedInstanceType subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("Specimen.subject", fhir));
		patient.addSuperType(subject);
		group.addSuperType(subject);
		device.addSuperType(subject);
		substance.addSuperType(subject);

		specimen.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		specimen.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		specimen.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		// parent is a self-reference, so one Specimen can point at another.
		specimen.createPropertyType("parent", Cardinality.SINGLE, specimen.getType());
		specimen.createPropertyType("subject", Cardinality.SINGLE, subject.getType());
		specimen.createPropertyType("accessionIdentifier", Cardinality.SINGLE, identifier.getType());
		specimen.createPropertyType("receivedTime", Cardinality.SINGLE, InstanceType.DATE);
		specimen.createPropertyType("treatment", Cardinality.SET, treatment.getType());
		specimen.createPropertyType("collection", Cardinality.SET, collection.getType());
		specimen.createPropertyType("container", Cardinality.SET, container.getType());
	}

	/**
	 * Called from initQuestionnaireResponse. Question is created and filled first, then the group
	 * type that lists questions, then Questionnaire, which points at that group. Each step names
	 * only types created before it.
	 */
	static void initQuestionnaire() {
		question = new VersionedInstanceType(workspaceFHIR.createInstanceType("Question", fhir));
		question.createPropertyType("linkId", Cardinality.SINGLE, InstanceType.STRING);
		question.createPropertyType("concept", Cardinality.SET, coding.getType());
		question.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		// type and options are typed with the library's root Element.TYPE, which leaves the
		// concrete kind open.
		question.createPropertyType("type", Cardinality.SINGLE, Element.TYPE);
		question.createPropertyType("required", Cardinality.SINGLE, InstanceType.BOOLEAN);
		question.createPropertyType("repeats", Cardinality.SINGLE, InstanceType.BOOLEAN);
		question.createPropertyType("options", Cardinality.SINGLE, Element.TYPE);
		question.createPropertyType("option", Cardinality.SINGLE, coding.getType());

		// The workspace name is "Group2", distinct from "Group", which initGroup already used for
		// the Group resource.
		questionnaireGroup = new VersionedInstanceType(workspaceFHIR.createInstanceType("Group2", fhir));
		questionnaireGroup.createPropertyType("linkId", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("concept", Cardinality.SET, coding.getType());
		questionnaireGroup.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("required", Cardinality.SINGLE, InstanceType.BOOLEAN);
		questionnaireGroup.createPropertyType("repeats", Cardinality.SINGLE, InstanceType.BOOLEAN);
		questionnaireGroup.createPropertyType("group", Cardinality.SET, group.getType());
		// question is a SET of the Question type filled above. Question.answer is added later in
		// initQuestionnaireResponse, once Answer exists.
		questionnaireGroup.createPropertyType("question", Cardinality.SET, question.getType());

		question.createPropertyType("group", Cardinality.SET, group.getType());

		questionnaire = new VersionedInstanceType(workspaceFHIR.createInstanceType("Questionnaire", fhir, domainResource.getType()));
		questionnaire.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		questionnaire.createPropertyType("version", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		questionnaire.createPropertyType("publisher", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		// subject on Questionnaire is a SET of STRING, while QuestionnaireResponse.subject is
		// typed with Element.TYPE.
		questionnaire.createPropertyType("subject", Cardinality.SET, InstanceType.STRING);
		// group is SINGLE, so each questionnaire has one root group.
		questionnaire.createPropertyType("group", Cardinality.SINGLE, questionnaireGroup.getType());
	}

	/**
	 * Called from initObservation. Answer and QuestionnaireResponse are created before
	 * initQuestionnaire. Afterwards Question gets its answer property, Group2 gets its subject,
	 * and two local unions type author and source. It reads encounter, which initEncounter creates
	 * before calling initObservation, so this method cannot run outside that subtree.
	 */
	static void initQuestionnaireResponse() {
		answer = new VersionedInstanceType(workspaceFHIR.createInstanceType("Answer", fhir));
		questionnaireResponse = new VersionedInstanceType(workspaceFHIR.createInstanceType("QuestionnaireResponse", fhir, domainResource.getType()));

		initQuestionnaire();

		// An answer's value choice is split into one SINGLE property per kind, plus valueAny typed
		// with Element.TYPE. valueDate is a DATE while valueDateTime is a STRING.
		answer.createPropertyType("valueBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		answer.createPropertyType("valueDecimal", Cardinality.SINGLE, InstanceType.REAL);
		answer.createPropertyType("valueInteger", Cardinality.SINGLE, InstanceType.INTEGER);
		answer.createPropertyType("valueDate", Cardinality.SINGLE, InstanceType.DATE);
		answer.createPropertyType("valueDateTime", Cardinality.SINGLE, InstanceType.STRING);
		answer.createPropertyType("valueInstant", Cardinality.SINGLE, InstanceType.STRING);
		answer.createPropertyType("valueString", Cardinality.SINGLE, InstanceType.STRING);
		answer.createPropertyType("valueUri", Cardinality.SINGLE, InstanceType.STRING);
		answer.createPropertyType("valueAttachment", Cardinality.SINGLE, attachment.getType());
		answer.createPropertyType("valueCoding", Cardinality.SINGLE, coding.getType());
		answer.createPropertyType("valueQuantity", Cardinality.SINGLE, quantity.getType());

		answer.createPropertyType("valueAny", Cardinality.SINGLE, Element.TYPE);
		answer.createPropertyType("group", Cardinality.SET, group.getType());

		// Adds answer to the Question type built in initQuestionnaire, which is why
		// initQuestionnaire is called before this line.
		question.createPropertyType("answer", Cardinality.SET, answer.getType());

		// subject on the Group2 type takes Element.TYPE, so any element can be a group's subject.
		questionnaireGroup.createPropertyType("subject", Cardinality.SINGLE, Element.TYPE);

		// author admits Device, Practitioner, Patient and RelatedPerson. relatedPerson was
		// assigned in initRelatedPerson before initEncounter, so it is available here.
		VersionedInstanceType author = new VersionedInstanceType(workspaceFHIR.createInstanceType("QuestionnaireResponse.author", fhir));
		device.addSuperType(author);
		practitioner.addSuperType(author);
		patient.addSuperType(author);
		relatedPerson.addSuperType(author);

		// source admits Patient, Practitioner and RelatedPerson. Device receives the author union
		// but not this one.
		VersionedInstanceType source = new VersionedInstanceType(workspaceFHIR.createInstanceType("QuestionnaireResponse.source", fhir));
		patient.addSuperType(source);
		practitioner.addSuperType(source);
		relatedPerson.addSuperType(source);

		questionnaireResponse.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		questionnaireResponse.createPropertyType("questionnaire", Cardinality.SINGLE, questionnaire.getType());
		questionnaireResponse.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireResponse.createPropertyType("subject", Cardinality.SINGLE, Element.TYPE);
		questionnaireResponse.createPropertyType("author", Cardinality.SINGLE, author.getType());
		questionnaireResponse.createPropertyType("authored", Cardinality.SINGLE, InstanceType.DATE);
		questionnaireResponse.createPropertyType("source", Cardinality.SINGLE, source.getType());
		// encounter exists here but has no properties yet; they are added at the end of
		// initEncounter. The property only needs the type to exist, not its properties.
		questionnaireResponse.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		questionnaireResponse.createPropertyType("group", Cardinality.SINGLE, questionnaireGroup.getType());
	}

	/**
	 * Called from initEncounter after initCondition. Its four parts are created first, then
	 * initDevice, initDeviceMetric, initSpecimen and initQuestionnaireResponse build the types
	 * that Observation names. That order matters: DeviceMetric reuses deviceInterface from
	 * initDevice, and the unions in initSpecimen add supertypes to device.
	 */
	static void initObservation() {
		referenceRange = new VersionedInstanceType(workspaceFHIR.createInstanceType("ReferenceRange", fhir));
		component = new VersionedInstanceType(workspaceFHIR.createInstanceType("Component", fhir));
		related = new VersionedInstanceType(workspaceFHIR.createInstanceType("Related", fhir));
		observation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Observation", fhir , domainResource.getType()));

		initDevice();
		initDeviceMetric();
		initSpecimen();
		// Last of the four calls, since related_target below adds a supertype to
		// questionnaireResponse.
		initQuestionnaireResponse();

		referenceRange.createPropertyType("low", Cardinality.SINGLE, quantity.getType());
		referenceRange.createPropertyType("high", Cardinality.SINGLE, quantity.getType());
		referenceRange.createPropertyType("meaning", Cardinality.SINGLE, codeableConcept.getType());
		referenceRange.createPropertyType("age", Cardinality.SINGLE, range.getType());
		referenceRange.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);

		component.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());

		// A component's value choice is split into ten SINGLE properties, the same ten kinds that
		// Observation lists further down, with valueTime as a STRING and valueDateTime as a DATE.
		component.createPropertyType("valueQuantity", Cardinality.SINGLE, quantity.getType());
		component.createPropertyType("valueCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		component.createPropertyType("valueString", Cardinality.SINGLE, InstanceType.STRING);
		component.createPropertyType("valueRange", Cardinality.SINGLE, range.getType());
		component.createPropertyType("valueRatio", Cardinality.SINGLE, ratio.getType());
		component.createPropertyType("valueSampledData", Cardinality.SINGLE, sampledData.getType());
		component.createPropertyType("valueAttachment", Cardinality.SINGLE, attachment.getType());
		component.createPropertyType("valueTime", Cardinality.SINGLE, InstanceType.STRING);
		component.createPropertyType("valueDateTime", Cardinality.SINGLE, InstanceType.DATE);
		component.createPropertyType("valuePeriod", Cardinality.SINGLE, period.getType());

		component.createPropertyType("dataAbsentReason", Cardinality.SINGLE, codeableConcept.getType());
		component.createPropertyType("referenceRange", Cardinality.SET, referenceRange.getType());

		// The related.target union is kept in a field. After the two addSuperType calls, a related
		// entry can point at an Observation or a QuestionnaireResponse.
		related_target = new VersionedInstanceType(workspaceFHIR.createInstanceType("related.target", fhir));
		questionnaireResponse.addSuperType(related_target);
		observation.addSuperType(related_target);
		related.createPropertyType("type", Cardinality.SINGLE, InstanceType.STRING);
		related.createPropertyType("target", Cardinality.SINGLE, related_target.getType());

		// This local performer shadows the static field performer, which holds
		// Procedure:Performer. Inside this method, the name refers to the Observation.performer
		// union.
		VersionedInstanceType performer = new VersionedInstanceType(workspaceFHIR.createInstanceType("Observation.performer", fhir));
		practitioner.addSuperType(performer);
		organization.addSuperType(performer);
		patient.addSuperType(performer);
		relatedPerson.addSuperType(performer);

		// Kept in the observation_subject field. Patient, Group, Device and Location all receive
		// it, so an observation about a room can have a Location as its subject.
		observation_subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("Observation.subject", fhir));
		patient.addSuperType(observation_subject);
		group.addSuperType(observation_subject);
		device.addSuperType(observation_subject);
		location.addSuperType(observation_subject);

		observation.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		observation.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		observation.createPropertyType("category", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("subject", Cardinality.SINGLE, observation_subject.getType());
		// encounter is created empty at the top of initEncounter. Its properties come later, which
		// the type reference here does not need.
		observation.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());

		observation.createPropertyType("effectiveDateTime", Cardinality.SINGLE, InstanceType.DATE);
		observation.createPropertyType("effectivePeriod", Cardinality.SINGLE, period.getType());
		observation.createPropertyType("issued", Cardinality.SINGLE, InstanceType.STRING);
		// performer is a SET of the local union, so one observation can list a Practitioner and an
		// Organization together.
		observation.createPropertyType("performer", Cardinality.SET, performer.getType());

		observation.createPropertyType("valueQuantity", Cardinality.SINGLE, quantity.getType());
		observation.createPropertyType("valueCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("valueString", Cardinality.SINGLE, InstanceType.STRING);
		observation.createPropertyType("valueRange", Cardinality.SINGLE, range.getType());
		observation.createPropertyType("valueRatio", Cardinality.SINGLE, ratio.getType());
		observation.createPropertyType("valueSampledData", Cardinality.SINGLE, sampledData.getType());
		observation.createPropertyType("valueAttachment", Cardinality.SINGLE, attachment.getType());
		observation.createPropertyType("valueTime", Cardinality.SINGLE, InstanceType.STRING);
		observation.createPropertyType("valueDateTime", Cardinality.SINGLE, InstanceType.DATE);
		observation.createPropertyType("valuePeriod", Cardinality.SINGLE, period.getType());

		observation.createPropertyType("dataAbsentReason", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("interpretation", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("comments", Cardinality.SINGLE, InstanceType.STRING);

		observation.createPropertyType("bodySite", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());
		observation.createPropertyType("specimen", Cardinality.SINGLE, specimen.getType());
		// Typed with deviceInterface, which both Device and DeviceMetric carry, so either one is
		// accepted here.
		observation.createPropertyType("device", Cardinality.SINGLE, deviceInterface.getType());
		observation.createPropertyType("referenceRange", Cardinality.SET, referenceRange.getType());
		observation.createPropertyType("component", Cardinality.SET, component.getType());

		// related is a SET of the Related part, each entry holding a type string and one target.
		observation.createPropertyType("related", Cardinality.SET, related.getType());
	}

	/**
	 * Called from initEncounter after initCondition and initObservation. It first extends
	 * Condition with an outcome property, so condition must already exist, and then builds
	 * FamilyMemberHistory with its choice fields split per type.
	 */
	static void initFamilyMemberHistory() {
		// Adds to the Condition type built by initCondition. Running this method earlier would
		// throw on the null condition field.
		condition.createPropertyType("outcome", Cardinality.SINGLE, codeableConcept.getType());

		familyMemberHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("FamilyMemberHistory", fhir, domainResource.getType()));
		familyMemberHistory.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		familyMemberHistory.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		familyMemberHistory.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		familyMemberHistory.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		familyMemberHistory.createPropertyType("relationship", Cardinality.SINGLE, codeableConcept.getType());
		familyMemberHistory.createPropertyType("gender", Cardinality.SINGLE, InstanceType.STRING);
		// born, age and deceased are each split into several SINGLE properties. For example, an
		// age of 45 years goes in ageQuantity, a range of 40 to 50 in ageRange, and free text in
		// ageString.
		familyMemberHistory.createPropertyType("bornPeriod", Cardinality.SINGLE, period.getType());
		familyMemberHistory.createPropertyType("bornDate", Cardinality.SINGLE, InstanceType.DATE);
		familyMemberHistory.createPropertyType("bornString", Cardinality.SINGLE, InstanceType.STRING);
		familyMemberHistory.createPropertyType("ageQuantity", Cardinality.SINGLE, quantity.getType());
		familyMemberHistory.createPropertyType("ageRange", Cardinality.SINGLE, range.getType());
		familyMemberHistory.createPropertyType("ageString", Cardinality.SINGLE, InstanceType.STRING);
		familyMemberHistory.createPropertyType("deceasedBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		familyMemberHistory.createPropertyType("deceasedQuantity", Cardinality.SINGLE, quantity.getType());
		familyMemberHistory.createPropertyType("deceasedRange", Cardinality.SINGLE, range.getType());
		familyMemberHistory.createPropertyType("deceasedDate", Cardinality.SINGLE, InstanceType.DATE);
		familyMemberHistory.createPropertyType("deceasedString", Cardinality.SINGLE, InstanceType.STRING);
		familyMemberHistory.createPropertyType("note", Cardinality.SINGLE, annotation.getType());
		// condition is SINGLE and typed with the Condition resource, which now also carries the
		// outcome added at the top of this method.
		familyMemberHistory.createPropertyType("condition", Cardinality.SINGLE, condition.getType());
	}

	/**
	 * Root called by init after initEncounter. request and response take Element.TYPE, so any
	 * resource fits them. include is a SET of strings while exclude is SINGLE, and target and
	 * organization are both typed with Organization.
	 */
	static void initProcessRequest() {
		processRequest_items = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcessRequest:Items", fhir));
		processRequest_items.createPropertyType("sequenceLink", Cardinality.SINGLE, InstanceType.INTEGER);

		processRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcessRequest", fhir, domainResource.getType()));
		processRequest.createPropertyType("action", Cardinality.SINGLE, InstanceType.STRING);
		processRequest.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		processRequest.createPropertyType("ruleSet", Cardinality.SINGLE, coding.getType());
		processRequest.createPropertyType("originalRuleset", Cardinality.SINGLE, coding.getType());
		processRequest.createPropertyType("created", Cardinality.SINGLE, InstanceType.DATE);
		processRequest.createPropertyType("target", Cardinality.SINGLE, organization.getType());
		processRequest.createPropertyType("provider", Cardinality.SINGLE, practitioner.getType());
		processRequest.createPropertyType("organization", Cardinality.SINGLE, organization.getType());
		processRequest.createPropertyType("request", Cardinality.SINGLE, Element.TYPE);
		processRequest.createPropertyType("response", Cardinality.SINGLE, Element.TYPE);
		processRequest.createPropertyType("nullify", Cardinality.SINGLE, InstanceType.BOOLEAN);
		processRequest.createPropertyType("reference", Cardinality.SINGLE, InstanceType.STRING);
		processRequest.createPropertyType("include", Cardinality.SET, InstanceType.STRING);
		processRequest.createPropertyType("exclude", Cardinality.SINGLE, InstanceType.STRING);
		processRequest.createPropertyType("period", Cardinality.SINGLE, period.getType());
	}

	/*
	 * Builds the DSTU2 resource types in workspaceFHIR under fhir and keeps them in static fields. The
	 * init methods read many of these fields, so each field must be assigned before the method that
	 * reads it runs. A null field fails with a NullPointerException at its first getType() or
	 * addSuperType() call.
	 */
	// resources
	static VersionedInstanceType bodySite;

	/*
	 * prescription
	 */
	static VersionedInstanceType medicationStatement, nutritionOrder;

	/**
	 * Assigned by initRiskAssessment, which initGoal calls. prediction must exist before
	 * riskAssessment because the prediction property names it.
	 */
	static VersionedInstanceType riskAssessment, prediction;

	/**
	 * Assigned by initGoal. The three union types are kept in static fields, unlike the local
	 * unions of most other methods.
	 */
	static VersionedInstanceType goal, outcome, goal_subject, goal_author, goal_addresses;
	/**
	 * Assigned by initAppointment, initSlot and initSchedule. Each of these calls the next before
	 * adding its properties, so schedule is ready before Slot's properties and slot before
	 * Appointment's.
	 */
	static VersionedInstanceType schedule, slot, appointment, appointmentParticipant;
	/**
	 * Assigned by initCommunicationRequest; payload is filled before the request names it.
	 */
	static VersionedInstanceType communicationRequest, payload;
	/**
	 * Assigned by initDeviceUseRequest, which reads bodySite.
	 */
	static VersionedInstanceType deviceUseRequest;
	/**
	 * Assigned by initMedicationOrder. Its three parts are filled before MedicationOrder is
	 * created.
	 */
	static VersionedInstanceType medicationOrder, dosageInstruction, substitution, dispenseRequest;
	/**
	 * Assigned by initProcedureRequest, the first method initGoal calls.
	 */
	static VersionedInstanceType procedureRequest;

	/**
	 * Called from initGoal after initProcedureRequest, initMedicationStatement and
	 * initNutritionOrder. Prediction is filled first, then two local unions, then RiskAssessment.
	 * condition and encounter are read here, both assigned in initEncounter before initCarePlan
	 * runs.
	 */
	static void initRiskAssessment() {
		prediction = new VersionedInstanceType(workspaceFHIR.createInstanceType("Prediction", fhir));
		prediction.createPropertyType("outcome", Cardinality.SINGLE, codeableConcept.getType()); // FIXME: not
																									// specified as what
		prediction.createPropertyType("condition", Cardinality.SINGLE, condition.getType()); // TODO FIXME: circular
																								// dependency
		prediction.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		prediction.createPropertyType("relativeRisk", Cardinality.SINGLE, InstanceType.REAL); // [0,..1]
		// exactly one of instances of when.Period | when.Range
		prediction.createPropertyType("whenPeriod", Cardinality.SINGLE, period.getType());
		// The when choice is split into a Period and a Range property.
		prediction.createPropertyType("whenRange", Cardinality.SINGLE, range.getType());

		// rational is kept as a STRING.
		prediction.createPropertyType("rational", Cardinality.SINGLE, InstanceType.STRING);

		// Instance Type for subject = {Patient, Group}
		VersionedInstanceType itRiskAssessmentSubject = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("riskAssessment.subject", fhir));
		// Neither union is stored in a field. After this method they are reachable only as
		// supertypes of the types that received them.
		patient.addSuperType(itRiskAssessmentSubject);
		group.addSuperType(itRiskAssessmentSubject);

		// Instance Type for performer = {Practitioner, Device}
		VersionedInstanceType itRiskAssessmentPerformer = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("riskAssessment.performer", fhir));
		practitioner.addSuperType(itRiskAssessmentPerformer);
		device.addSuperType(itRiskAssessmentPerformer);

		// ==============================
		// RiskAssessment resource
		// ==============================

		riskAssessment = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("RiskAssessment", fhir, domainResource.getType()));
		// subject and performer are SINGLE, each typed with one of the local unions above.
		riskAssessment.createPropertyType("subject", Cardinality.SINGLE, itRiskAssessmentSubject.getType());
		riskAssessment.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		riskAssessment.createPropertyType("condition", Cardinality.SINGLE, condition.getType());
		riskAssessment.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		riskAssessment.createPropertyType("performer", Cardinality.SINGLE, itRiskAssessmentPerformer.getType());
		riskAssessment.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		riskAssessment.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());
		// basis is a SET of Element.TYPE, which leaves the resource type open.
		riskAssessment.createPropertyType("basis", Cardinality.SET, Element.TYPE);
		riskAssessment.createPropertyType("mitigation", Cardinality.SINGLE, InstanceType.STRING);
		// exactly 1 or more
		riskAssessment.createPropertyType("prediction", Cardinality.SET, prediction.getType());
	}

	/**
	 * Called first from initCarePlan. Outcome and Goal are created, then initProcedureRequest,
	 * initMedicationStatement, initNutritionOrder and initRiskAssessment build the resources that
	 * the addresses union needs. The three unions are kept in fields.
	 */
	static void initGoal() {
		outcome = new VersionedInstanceType(workspaceFHIR.createInstanceType("Outcome", fhir));

		goal = new VersionedInstanceType(workspaceFHIR.createInstanceType("Goal", fhir, domainResource.getType()));

		// initProcedureRequest must come before the union step, since procedureRequest receives
		// goal_addresses. The next three calls assign medicationStatement, nutritionOrder and
		// riskAssessment for the same reason.
		initProcedureRequest();
		initMedicationStatement();
		initNutritionOrder();
		// initRiskAssessment reads nothing from the three calls above, so its position within this
		// group does not matter.
		initRiskAssessment();

		outcome.createPropertyType("resultCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// resultReference is typed with observation, which initObservation assigns in
		// initEncounter before initCarePlan runs.
		outcome.createPropertyType("resultReference", Cardinality.SINGLE, observation.getType());

		// Instance Type for subject of a Goal
		goal_subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("goal.subject", fhir));
		// Patient, Group and Organization can be a goal's subject. For example, a goal for a whole
		// group sets subject to a Group instance.
		patient.addSuperType(goal_subject);
		group.addSuperType(goal_subject);
		organization.addSuperType(goal_subject);

		// Instance Type for 'author' property of a Goal
		goal_author = new VersionedInstanceType(workspaceFHIR.createInstanceType("goal.author", fhir));
		patient.addSuperType(goal_author);
		practitioner.addSuperType(goal_author);
		relatedPerson.addSuperType(goal_author);

		// Instance Type for 'addresses' property of a Goal
		goal_addresses = new VersionedInstanceType(workspaceFHIR.createInstanceType("addresses.author", fhir));
		// Six resources receive goal_addresses, so a goal can address a Condition, Observation,
		// MedicationStatement, NutritionOrder, ProcedureRequest or RiskAssessment.
		condition.addSuperType(goal_addresses);
		observation.addSuperType(goal_addresses);
		medicationStatement.addSuperType(goal_addresses);
		nutritionOrder.addSuperType(goal_addresses);
		procedureRequest.addSuperType(goal_addresses);
		riskAssessment.addSuperType(goal_addresses);

		goal.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		goal.createPropertyType("subject", Cardinality.SINGLE, goal_subject.getType());
		goal.createPropertyType("startDate", Cardinality.SINGLE, InstanceType.DATE);
		goal.createPropertyType("startCodeableConecept", Cardinality.SINGLE, codeableConcept.getType());
		goal.createPropertyType("targetDate", Cardinality.SINGLE, InstanceType.DATE);
		goal.createPropertyType("targetQuantity", Cardinality.SINGLE, quantity.getType());
		// category is a SET while priority is SINGLE, both CodeableConcepts.
		goal.createPropertyType("category", Cardinality.SET, codeableConcept.getType());
		goal.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING); // min=1
		goal.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		goal.createPropertyType("statusDate", Cardinality.SINGLE, InstanceType.DATE);
		goal.createPropertyType("statusReason", Cardinality.SINGLE, codeableConcept.getType());
		goal.createPropertyType("author", Cardinality.SINGLE, goal_author.getType());
		goal.createPropertyType("priority", Cardinality.SINGLE, codeableConcept.getType());
		goal.createPropertyType("addresses", Cardinality.SET, goal_addresses.getType());
		goal.createPropertyType("note", Cardinality.SET, annotation.getType());
		// Passes the outcome wrapper itself instead of outcome.getType(), so the overload of
		// createPropertyType that takes a VersionedInstanceType is used.
		goal.createPropertyType("outcome", Cardinality.SET, outcome);
	}

	/**
	 * Called from initSlot. Builds the local actor union from six types, then Schedule.
	 * healthcareService and location come from the base tree built by initRelatedPerson.
	 */
	static void initSchedule() {

		/*
		 * Instance Type for 'actor' property of a Schedule
		 */
		VersionedInstanceType itScheduleActor = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("schedule.actor", fhir));
		// Patient, Practitioner, RelatedPerson, Device, HealthcareService and Location receive the
		// union, so a schedule's actor can be any of them, for example a HealthcareService.
		patient.addSuperType(itScheduleActor);
		practitioner.addSuperType(itScheduleActor);
		relatedPerson.addSuperType(itScheduleActor);
		device.addSuperType(itScheduleActor);
		healthcareService.addSuperType(itScheduleActor);
		location.addSuperType(itScheduleActor);

		/*
		 * Schedule resource (domainResource)
		 */
		schedule = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("Schedule", fhir, domainResource.getType()));

		schedule.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		schedule.createPropertyType("type", Cardinality.SET, codeableConcept.getType());
		schedule.createPropertyType("actor", Cardinality.SINGLE, itScheduleActor.getType());
		// planningHorizon is a Period, and type is a SET of CodeableConcept.
		schedule.createPropertyType("planningHorizon", Cardinality.SINGLE, period.getType());
		schedule.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Called from initAppointment. Slot is created before initSchedule and filled after it,
	 * because Slot.schedule names schedule.
	 */
	static void initSlot() {

		/*
		 * Slot resource (domainResource)
		 */
		slot = new VersionedInstanceType(workspaceFHIR.createInstanceType("Slot", fhir, domainResource.getType()));

		initSchedule();

		slot.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		slot.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		// schedule is SINGLE, so each slot belongs to one schedule.
		slot.createPropertyType("schedule", Cardinality.SINGLE, schedule.getType());
		slot.createPropertyType("freeBusyType", Cardinality.SINGLE, InstanceType.STRING);
		// start and end are STRING here, while Period uses DATE for the same kind of bound.
		slot.createPropertyType("start", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		slot.createPropertyType("end", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		slot.createPropertyType("overbooked", Cardinality.SINGLE, InstanceType.BOOLEAN);
		slot.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Called from initCarePlan after initGoal. Appointment.Participant and Appointment are
	 * created, then initSlot builds Slot and Schedule, which Appointment.slot needs. The actor
	 * union admits the same six types as the Schedule actor union but is a separate type.
	 */
	static void initAppointment() {

		/*
		 * Appointment.Participant
		 */
		appointmentParticipant = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("Appointment.Participant", fhir));

		/*
		 * Appointment resource (domainResource)
		 */
		appointment = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("Appointment", fhir, domainResource.getType()));

		initSlot();

		// Instance Type for 'actor' property of an Appointment.Participant
		VersionedInstanceType it_Appointment_Participant_Actor = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("appointment.participant.actor", fhir));
		// Each of the six types gains this supertype on top of the schedule.actor one from
		// initSchedule, so Patient ends up with many union supertypes side by side.
		patient.addSuperType(it_Appointment_Participant_Actor);
		practitioner.addSuperType(it_Appointment_Participant_Actor);
		relatedPerson.addSuperType(it_Appointment_Participant_Actor);
		device.addSuperType(it_Appointment_Participant_Actor);
		healthcareService.addSuperType(it_Appointment_Participant_Actor);
		location.addSuperType(it_Appointment_Participant_Actor);

		appointmentParticipant.createPropertyType("type", Cardinality.SET, codeableConcept.getType());
		appointmentParticipant.createPropertyType("actor", Cardinality.SINGLE, it_Appointment_Participant_Actor.getType());
		// required and status are STRING codes.
		appointmentParticipant.createPropertyType("required", Cardinality.SINGLE, InstanceType.STRING);
		appointmentParticipant.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1

		appointment.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		appointment.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		appointment.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		appointment.createPropertyType("reason", Cardinality.SINGLE, codeableConcept.getType());
		appointment.createPropertyType("priority", Cardinality.SINGLE, InstanceType.INTEGER);
		appointment.createPropertyType("start", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		appointment.createPropertyType("end", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		appointment.createPropertyType("minutesDuration", Cardinality.SINGLE, InstanceType.INTEGER);
		// slot is a SET, so one appointment can book several slots.
		appointment.createPropertyType("slot", Cardinality.SET, slot.getType());
		appointment.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
		appointment.createPropertyType("participant", Cardinality.SET, appointmentParticipant.getType());
	}

	/**
	 * Called from initCarePlan. Payload is filled first, then a local union for sender and
	 * recipient, then CommunicationRequest, which reads encounter and patient.
	 */
	static void initCommunicationRequest() {
		/*
		 * Payload element for CommunicationRequest
		 */
		payload = new VersionedInstanceType(workspaceFHIR.createInstanceType("Payload", fhir));
		payload.createPropertyType("contentString", Cardinality.SINGLE, InstanceType.STRING); // exactly one from :
																								// inst of attachment or
																								// reference
		payload.createPropertyType("contentAttachment", Cardinality.SINGLE, attachment.getType());
		payload.createPropertyType("contentReference", Cardinality.SINGLE, Element.TYPE); // TODO: Should be Reference
																						// Type

		// Instance Type for 'sender' or 'recipient' property of a
		// CommunicationRequest
		VersionedInstanceType it_payload_senderRecipient = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("payload.senderRecipient", fhir));
		// Device, Organization, Patient, Practitioner and RelatedPerson receive this union, and
		// both sender and recipient below use it.
		device.addSuperType(it_payload_senderRecipient);
		organization.addSuperType(it_payload_senderRecipient);
		patient.addSuperType(it_payload_senderRecipient);
		practitioner.addSuperType(it_payload_senderRecipient);
		relatedPerson.addSuperType(it_payload_senderRecipient);

		// ==========================
		// CommunicationRequest resource
		// ==========================
		communicationRequest = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("CommunicationRequest", fhir, domainResource.getType()));

		communicationRequest.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		communicationRequest.createPropertyType("category", Cardinality.SINGLE, codeableConcept.getType());
		communicationRequest.createPropertyType("sender", Cardinality.SINGLE, it_payload_senderRecipient.getType());
		// recipient shares the sender's union, so the same five types are accepted on both ends.
		// Both properties are SINGLE.
		communicationRequest.createPropertyType("recipient", Cardinality.SINGLE, it_payload_senderRecipient.getType()); // min=1
		communicationRequest.createPropertyType("medium", Cardinality.SET, codeableConcept.getType());
		communicationRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1

		// encounter was created at the top of initEncounter, and this method runs inside that
		// method's call tree.
		communicationRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		communicationRequest.createPropertyType("scheduledDateTime", Cardinality.SINGLE, InstanceType.DATE);
		communicationRequest.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		communicationRequest.createPropertyType("reason", Cardinality.SET, codeableConcept.getType());
		// requestedOn is a SET of DATE values.
		communicationRequest.createPropertyType("requestedOn", Cardinality.SET, InstanceType.DATE);
		// subject is typed with Patient alone, without a union.
		communicationRequest.createPropertyType("subject", Cardinality.SINGLE, patient.getType());
		communicationRequest.createPropertyType("priority", Cardinality.SINGLE, codeableConcept.getType());
		// exactly one or more
		communicationRequest.createPropertyType("payload", Cardinality.SET, payload.getType());

	}

	/**
	 * Called from initCarePlan after initCommunicationRequest. Reads bodySite, which initEncounter
	 * assigns through initBodySite before calling initCarePlan, and also device, encounter, timing
	 * and patient.
	 */
	static void initDeviceUseRequest() {
		deviceUseRequest = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("DeviceUseRequest", fhir, domainResource.getType()));

		deviceUseRequest.createPropertyType("bodySiteCodeableConcept", Cardinality.SINGLE, codeableConcept.getType()); // exactly
																														// one
																														// of
																														// instances
																														// of
		deviceUseRequest.createPropertyType("bodySiteReference", Cardinality.SINGLE, bodySite.getType()); // CodeableConcept
																											// |
																											// Reference
		deviceUseRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		// Typed with Device only, whereas Observation.device takes deviceInterface.
		deviceUseRequest.createPropertyType("device", Cardinality.SINGLE, device.getType()); // TODO: Should be
																									// CodeableConcept |
																									// Reference
		deviceUseRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		deviceUseRequest.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		deviceUseRequest.createPropertyType("indication", Cardinality.SET, codeableConcept.getType());
		// notes is a SET of STRING, and prnReason is a SET of CodeableConcept.
		deviceUseRequest.createPropertyType("notes", Cardinality.SET, InstanceType.STRING);
		deviceUseRequest.createPropertyType("prnReason", Cardinality.SET, codeableConcept.getType());
		deviceUseRequest.createPropertyType("orderedOn", Cardinality.SINGLE, InstanceType.DATE); // TODO: Should be
																								// DateTime
		deviceUseRequest.createPropertyType("recordedOn", Cardinality.SINGLE, InstanceType.DATE); // TODO: Should be
																									// DateTime
		deviceUseRequest.createPropertyType("subject", Cardinality.SINGLE, patient.getType()); // min=1
		deviceUseRequest.createPropertyType("timingTiming", Cardinality.SINGLE, timing.getType());// exactly one of
																								// instances of
		deviceUseRequest.createPropertyType("timingPeriod", Cardinality.SINGLE, period.getType());
		// timingDateTime uses DATE, the third of the three timing properties.
		deviceUseRequest.createPropertyType("timingDateTime", Cardinality.SINGLE, InstanceType.DATE);
		deviceUseRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Called from initCarePlan. Substitution, DispenseRequest and DosageInstruction are filled
	 * first, then MedicationOrder, which names all three and reads medication, bodySite, condition
	 * and encounter.
	 */
	static void initMedicationOrder() {
		substitution = new VersionedInstanceType(workspaceFHIR.createInstanceType("Substitution", fhir));
		substitution.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType()); // min=1
		substitution.createPropertyType("reason", Cardinality.SINGLE, codeableConcept.getType());

		dispenseRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("DispenseRequest", fhir));
		// exactly one of instances of medication can be present
		dispenseRequest.createPropertyType("medicationCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// medicationReference needs medication from initMedication, which runs inside
		// initObservation's subtree.
		dispenseRequest.createPropertyType("medicationReference", Cardinality.SINGLE, medication.getType());

		dispenseRequest.createPropertyType("validityPeriod", Cardinality.SINGLE, period.getType());
		// numberOfRepeatsAllowed is an INTEGER. quantity and expectedSupplyDuration both reuse
		// Quantity, for example 30 tablets and 30 days.
		dispenseRequest.createPropertyType("numberOfRepeatsAllowed", Cardinality.SINGLE, InstanceType.INTEGER);
		dispenseRequest.createPropertyType("quantity", Cardinality.SINGLE, quantity.getType());
		dispenseRequest.createPropertyType("expectedSupplyDuration", Cardinality.SINGLE, quantity.getType());

		dosageInstruction = new VersionedInstanceType(workspaceFHIR.createInstanceType("DosageInstruction", fhir));
		dosageInstruction.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		dosageInstruction.createPropertyType("additionalInstructions", Cardinality.SINGLE, codeableConcept.getType());
		dosageInstruction.createPropertyType("timing", Cardinality.SINGLE, timing.getType());

		// exactly one of instances of two can be presented
		dosageInstruction.createPropertyType("asNeededBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		dosageInstruction.createPropertyType("asNeededCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());

		dosageInstruction.createPropertyType("siteCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// siteReference reads bodySite, which must be assigned before initCarePlan runs.
		dosageInstruction.createPropertyType("siteReference", Cardinality.SINGLE, bodySite.getType());

		dosageInstruction.createPropertyType("route", Cardinality.SINGLE, codeableConcept.getType());
		dosageInstruction.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());

		// exactly one of instances of two
		dosageInstruction.createPropertyType("doseRange", Cardinality.SINGLE, range.getType());
		// The dose choice is split into Range and Quantity, and the rate choice into Ratio and
		// Range.
		dosageInstruction.createPropertyType("doseQuantity", Cardinality.SINGLE, quantity.getType());

		// exactly one of instances of two
		dosageInstruction.createPropertyType("rateRatio", Cardinality.SINGLE, ratio.getType());
		dosageInstruction.createPropertyType("rateRange", Cardinality.SINGLE, range.getType());
		// shall be of the type ratio

		dosageInstruction.createPropertyType("maxDosagePerPeriod", Cardinality.SINGLE, ratio.getType());

		// Created after its three parts. Its priorPrescription property names medicationOrder
		// itself, which works because the field is assigned by this line first.
		medicationOrder = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("MedicationOrder", fhir, domainResource.getType()));
		medicationOrder.createPropertyType("identifier", Cardinality.SET, identifier.getType());

		medicationOrder.createPropertyType("dateWritten", Cardinality.SINGLE, InstanceType.DATE);
		medicationOrder.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		medicationOrder.createPropertyType("dateEnded", Cardinality.SINGLE, InstanceType.STRING); // TODO: Should be
																								// DataTime
		medicationOrder.createPropertyType("reasonEnded", Cardinality.SINGLE, codeableConcept.getType());

		medicationOrder.createPropertyType("patient", Cardinality.SINGLE, patient.getType()); // min=1
		medicationOrder.createPropertyType("prescriber", Cardinality.SINGLE, practitioner.getType());

		medicationOrder.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());

		medicationOrder.createPropertyType("reasonCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// reasonReference is typed with Condition, while the reason choice also has the
		// CodeableConcept form above.
		medicationOrder.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());// TODO:
																									// should be
																									// reference
																									// instead
		medicationOrder.createPropertyType("note", Cardinality.SINGLE, InstanceType.STRING);

		medicationOrder.createPropertyType("medicationCodeableConcept", Cardinality.SINGLE,
				codeableConcept.getType());
		// The medication choice is split into a CodeableConcept and a Medication reference, as in
		// DispenseRequest.
		medicationOrder.createPropertyType("medicationReference", Cardinality.SINGLE, medication.getType());
		// prior prescription for the same medication
		medicationOrder.createPropertyType("priorPrescription", Cardinality.SINGLE, medicationOrder.getType());

		// dispenseRequest and substitution are SINGLE, and dosageInstruction is a SET.
		medicationOrder.createPropertyType("dispenseRequest", Cardinality.SINGLE, dispenseRequest.getType());
		medicationOrder.createPropertyType("substitution", Cardinality.SINGLE, substitution.getType());
		medicationOrder.createPropertyType("dosageInstruction", Cardinality.SET, dosageInstruction.getType());
	}

	
	
	/**
	 * Assigned by initOrder; initCarePlan later gives it the activity reference supertype.
	 */
	static VersionedInstanceType order;
	/**
	 * Assigned by initSupplyRequest, which must follow initOrder.
	 */
	static VersionedInstanceType supplyRequest;
	
	/**
	 * Assigned at the top of initCarePlan, before the request methods run. initProcedure reads it
	 * as a member of the Procedure.request union.
	 */
	static VersionedInstanceType carePlan;
	/**
	 * Created empty by initEncounter. initCarePlan gives it the context supertype, and
	 * initEpisodeOfCare adds its properties.
	 */
	static VersionedInstanceType episodeOfCare;
	
	
	/**
	 * Called from initCarePlan before initSupplyRequest. Creates When and assigns the when field
	 * declared further down. initSupplyRequest reads that field, so swapping the two calls would
	 * throw. Three local unions type subject, source and target.
	 */
	static void initOrder() {
		
		// when is a static field, so SupplyRequest reuses this same When type instead of creating
		// its own.
		when = new VersionedInstanceType(workspaceFHIR.createInstanceType("When", fhir));	
		when.createPropertyType("when", Cardinality.SINGLE, InstanceType.STRING);
		when.createPropertyType("schedule", Cardinality.SINGLE, timing.getType());
				
		// This local subject union is a separate type from the Specimen.subject union, although it
		// admits the same four types.
		VersionedInstanceType subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("order.subject", fhir));
		patient.addSuperType(subject);
		group.addSuperType(subject);
		device.addSuperType(subject);
		substance.addSuperType(subject);	
		
		VersionedInstanceType source = new VersionedInstanceType(workspaceFHIR.createInstanceType("order.source", fhir));
		// source admits Practitioner and Organization. target admits those two plus Device.
		practitioner.addSuperType(source);
		organization.addSuperType(source);	
		
		VersionedInstanceType target = new VersionedInstanceType(workspaceFHIR.createInstanceType("order.target", fhir));
		organization.addSuperType(target);
		device.addSuperType(target);
		practitioner.addSuperType(target);
		
		order = new VersionedInstanceType(workspaceFHIR.createInstanceType("Order", fhir, domainResource.getType()));
		order.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		order.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		order.createPropertyType("subject", Cardinality.SINGLE, subject.getType());
		order.createPropertyType("source", Cardinality.SINGLE, source.getType());
		order.createPropertyType("target", Cardinality.SINGLE, target.getType());
		order.createPropertyType("reasonCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// reasonReference and detail take Element.TYPE, so any resource can be the reason or a
		// detail.
		order.createPropertyType("reasonReference", Cardinality.SINGLE, Element.TYPE); 
		order.createPropertyType("detail", Cardinality.SET, Element.TYPE);
		order.createPropertyType("when", Cardinality.SINGLE, when.getType());	
	}	
	
	/**
	 * Called from initCarePlan right after initOrder, whose when field it reads. Two local unions
	 * type source and orderedItem.
	 */
	static void initSupplyRequest() {
		VersionedInstanceType source = new VersionedInstanceType(workspaceFHIR.createInstanceType("supplyRequest.source", fhir));
		// source admits Practitioner, Organization and Patient. orderedItem below admits
		// Medication, Substance and Device.
		practitioner.addSuperType(source);
		organization.addSuperType(source);	
		patient.addSuperType(source);
		VersionedInstanceType orderedItem = new VersionedInstanceType(workspaceFHIR.createInstanceType("supplyRequest.orderedItem", fhir));
		medication.addSuperType(orderedItem);
		substance.addSuperType(orderedItem);	
		device.addSuperType(orderedItem);
		
		supplyRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("SupplyRequest", fhir, domainResource.getType()));
		supplyRequest.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		supplyRequest.createPropertyType("source", Cardinality.SINGLE, source.getType());
		supplyRequest.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		supplyRequest.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		supplyRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		supplyRequest.createPropertyType("kind", Cardinality.SINGLE, codeableConcept.getType());
		supplyRequest.createPropertyType("orderedItem", Cardinality.SINGLE, orderedItem.getType());
		// supplier is a SET of Organization.
		supplyRequest.createPropertyType("supplier", Cardinality.SET, organization.getType());
		supplyRequest.createPropertyType("reasonCodableConcept", Cardinality.SINGLE, codeableConcept.getType());
		supplyRequest.createPropertyType("reasonReference", Cardinality.SINGLE, Element.TYPE);	
		// Reads when, assigned in initOrder. Running this method before initOrder throws on
		// when.getType().
		supplyRequest.createPropertyType("when", Cardinality.SINGLE, when.getType());	
	}
	
	static VersionedInstanceType visionPrescription;
	static VersionedInstanceType dispense;
	
	
	/**
	 * Called from initCarePlan. Dispense is filled first, then VisionPrescription, which reads
	 * participant, patient, encounter and condition. participant is the care plan Participant
	 * type, assigned at the top of initCarePlan before this call.
	 */
	static void initVisionPrescription() {	
		dispense = new VersionedInstanceType(workspaceFHIR.createInstanceType("Dispense", fhir));
		dispense.createPropertyType("product", Cardinality.SINGLE, coding.getType());
		dispense.createPropertyType("eye", Cardinality.SINGLE, InstanceType.STRING);
		// sphere, cylinder, add, power, backCure and diameter are REAL, while axis and prism are
		// INTEGER. A lens with sphere -2.25 and axis 90 fits these types.
		dispense.createPropertyType("sphere", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("cylinder", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("axis", Cardinality.SINGLE, InstanceType.INTEGER);
		dispense.createPropertyType("prism", Cardinality.SINGLE, InstanceType.INTEGER);
		dispense.createPropertyType("base", Cardinality.SINGLE, InstanceType.STRING);
		dispense.createPropertyType("add", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("power", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("backCure", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("diameter", Cardinality.SINGLE, InstanceType.REAL);
		dispense.createPropertyType("duration", Cardinality.SINGLE, quantity.getType());
		dispense.createPropertyType("color", Cardinality.SINGLE, InstanceType.STRING);
		dispense.createPropertyType("brand", Cardinality.SINGLE, InstanceType.STRING);
		dispense.createPropertyType("notes", Cardinality.SINGLE, InstanceType.STRING);
		
		visionPrescription = new VersionedInstanceType(workspaceFHIR.createInstanceType("VisionPrescription", fhir, domainResource.getType()));
		visionPrescription.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		visionPrescription.createPropertyType("dateWritten", Cardinality.SINGLE, InstanceType.DATE);
		visionPrescription.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		// Reads participant, so this method throws if it is called before initCarePlan has
		// assigned it.
		visionPrescription.createPropertyType("prescriber", Cardinality.SINGLE, participant.getType());
		visionPrescription.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		visionPrescription.createPropertyType("reasonCodableConcept", Cardinality.SINGLE, codeableConcept.getType());
		visionPrescription.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());
		// dispense is SINGLE.
		visionPrescription.createPropertyType("dispense", Cardinality.SINGLE, dispense.getType());
	}

	/**
	 * Assigned by initCarePlan and reused by participant.member, detail.performer and
	 * carePlan.author.
	 */
	static VersionedInstanceType carePlan_member;	
	static VersionedInstanceType carePlan_subject;
	static VersionedInstanceType carePlan_context;
	/**
	 * Assigned at the top of initCarePlan; initVisionPrescription reads it.
	 */
	static VersionedInstanceType participant;
	static VersionedInstanceType detail;
	static VersionedInstanceType activity;
	/**
	 * Assigned by initCarePlan after every request method it calls has returned.
	 */
	static VersionedInstanceType activity_reference;
	static VersionedInstanceType plan;
	/**
	 * Assigned by initReferralRequest. It is read by initEpisodeOfCare, initDiagnosticReport,
	 * initProcedure, initClaim and Encounter.incomingReferral.
	 */
	static VersionedInstanceType referralRequest;
	
	/**
	 * Called from initEncounter after initAllergyIntolerance and initBodySite. Its four parts and
	 * CarePlan are created first, then ten request methods build the resources the care plan
	 * unions need, and then the unions and properties are added. Several fields assigned in this
	 * subtree are read outside it: participant, carePlan, referralRequest and diagnosticOrder.
	 */
	static void initCarePlan() {
		
		// participant must exist before initVisionPrescription, which names it.
		participant = new VersionedInstanceType(workspaceFHIR.createInstanceType("Participant", fhir));
		detail = new VersionedInstanceType(workspaceFHIR.createInstanceType("Detail", fhir));
		activity = new VersionedInstanceType(workspaceFHIR.createInstanceType("Activity", fhir));
		plan = new VersionedInstanceType(workspaceFHIR.createInstanceType("Plan", fhir));
		
		// carePlan is assigned before the request calls. initProcedure later adds a supertype to
		// it, and Plan.plan below names it.
		carePlan = new VersionedInstanceType(workspaceFHIR.createInstanceType("CarePlan", fhir, domainResource.getType()));
		
		initGoal();
		initAppointment();
		initCommunicationRequest();
		initDeviceUseRequest();
		initMedicationOrder();
		// initOrder assigns when, which initSupplyRequest on the next line reads.
		initOrder();
		initSupplyRequest();
		initVisionPrescription();
		// initDiagnosticOrder and initReferralRequest come before the activity_reference step,
		// which adds a supertype to diagnosticOrder and referralRequest.
		initDiagnosticOrder();
		initReferralRequest();

		// Kept in a field and reused by participant.member, detail.performer and carePlan.author.
		carePlan_member = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.member", fhir));
		practitioner.addSuperType(carePlan_member);
		relatedPerson.addSuperType(carePlan_member);
		patient.addSuperType(carePlan_member);
		organization.addSuperType(carePlan_member);
		
		participant.createPropertyType("role", Cardinality.SINGLE, codeableConcept.getType());
		participant.createPropertyType("member", Cardinality.SINGLE, carePlan_member.getType());
		
		// This local product shadows the static field product, which holds Medication's Product
		// part. Here it is the detail.product union of Medication and Substance.
		VersionedInstanceType product = new VersionedInstanceType(workspaceFHIR.createInstanceType("detail.product", fhir));
		medication.addSuperType(product);
		substance.addSuperType(product);
				
		detail.createPropertyType("category", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("reasonCode", Cardinality.SET, codeableConcept.getType());
		// reasonReference is a SET of Condition.
		detail.createPropertyType("reasonReference", Cardinality.SET, condition.getType());
		detail.createPropertyType("goal", Cardinality.SET, goal.getType());
		detail.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		detail.createPropertyType("statusReason", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("prohibited", Cardinality.SINGLE, InstanceType.BOOLEAN);
		detail.createPropertyType("scheduledTiming", Cardinality.SINGLE, timing.getType());
		detail.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		detail.createPropertyType("scheduledString", Cardinality.SINGLE, InstanceType.STRING);
		detail.createPropertyType("location", Cardinality.SINGLE, location.getType());
		// performer reuses the care plan member union, so a detail's performer can be a
		// Practitioner, RelatedPerson, Patient or Organization.
		detail.createPropertyType("performer", Cardinality.SINGLE, carePlan_member.getType());
		detail.createPropertyType("productCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// Uses the local union, so productReference accepts a Medication or a Substance, not the
		// Product part.
		detail.createPropertyType("productReference", Cardinality.SINGLE, product.getType());
		detail.createPropertyType("dailyAmount", Cardinality.SINGLE, quantity.getType());
		detail.createPropertyType("quantity", Cardinality.SINGLE, quantity.getType());
		detail.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		
		// Kept in the activity_reference field. The request resources listed below receive it as a
		// supertype, so an activity's reference can point at any of them.
		activity_reference = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.reference", fhir));
		appointment.addSuperType(activity_reference);
		communicationRequest.addSuperType(activity_reference);
		deviceUseRequest.addSuperType(activity_reference);
		diagnosticOrder.addSuperType(activity_reference);
		medicationOrder.addSuperType(activity_reference);
		nutritionOrder.addSuperType(activity_reference);
		order.addSuperType(activity_reference);
		procedureRequest.addSuperType(activity_reference);
		procedureRequest.addSuperType(activity_reference);
		referralRequest.addSuperType(activity_reference);
		supplyRequest.addSuperType(activity_reference);
		visionPrescription.addSuperType(activity_reference);	
		
		// actionResulting is a SET of Element.TYPE.
		activity.createPropertyType("actionResulting", Cardinality.SET, Element.TYPE);
		activity.createPropertyType("progress", Cardinality.SET, annotation.getType());
		activity.createPropertyType("reference", Cardinality.SINGLE, activity_reference.getType());
		activity.createPropertyType("detail", Cardinality.SINGLE, detail.getType());
		
		plan.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		// Plan.plan points back at CarePlan, so a care plan links its related plans through
		// relatedPlan entries.
		plan.createPropertyType("plan", Cardinality.SINGLE, carePlan.getType());
		
		// subject admits Patient and Group.
		carePlan_subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.subject", fhir));
		patient.addSuperType(carePlan_subject);
		group.addSuperType(carePlan_subject);	
		
		carePlan_context = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.context", fhir));
		encounter.addSuperType(carePlan_context);
		// episodeOfCare was created empty in initEncounter. It receives the context supertype
		// here, before initEpisodeOfCare adds its properties.
		episodeOfCare.addSuperType(carePlan_context);
		
		carePlan.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		carePlan.createPropertyType("subject", Cardinality.SINGLE, carePlan_subject.getType());
		carePlan.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("context", Cardinality.SINGLE, carePlan_context.getType());
		carePlan.createPropertyType("period", Cardinality.SINGLE, period.getType());
		carePlan.createPropertyType("author", Cardinality.SET, carePlan_member.getType());
		// modified is a SET of DATE.
		carePlan.createPropertyType("modified", Cardinality.SET, InstanceType.DATE);
		carePlan.createPropertyType("category", Cardinality.SET, codeableConcept.getType());
		carePlan.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("addresses", Cardinality.SET, condition.getType());	
		carePlan.createPropertyType("support", Cardinality.SET, Element.TYPE);	
		carePlan.createPropertyType("goal", Cardinality.SET, goal.getType());	
		carePlan.createPropertyType("note", Cardinality.SINGLE, annotation.getType());
		carePlan.createPropertyType("participant", Cardinality.SET, participant.getType());
		carePlan.createPropertyType("relatedPlan", Cardinality.SET, plan.getType());
		// activity is a SET of the Activity part, each entry carrying a reference or a detail.
		carePlan.createPropertyType("activity", Cardinality.SET, activity.getType());
	}

	/**
	 * Assigned by initDiagnosticOrder.
	 */
	static VersionedInstanceType event;
	static VersionedInstanceType item;
	static VersionedInstanceType diagnosticOrder;
	/**
	 * Kept so that initDiagnosticReport can type DiagnosticReport.subject with the same union.
	 */
	static VersionedInstanceType diagnosticSubject;
	/**
	 * Declared here but assigned and first read earlier in the source, in initOrder. Java allows
	 * methods to use a static field regardless of where it is declared.
	 */
	static VersionedInstanceType when;
	
	/**
	 * Called from initCarePlan before initReferralRequest. Builds the Event.actor union, Event,
	 * Item, the DiagnosticOrder.subject union and DiagnosticOrder. It reads specimen from
	 * initSpecimen, and encounter.
	 */
	static void initDiagnosticOrder() {
		VersionedInstanceType  actor = new VersionedInstanceType(workspaceFHIR.createInstanceType("Event.actor", fhir));
		// Event.actor admits Practitioner and Device.
		practitioner.addSuperType(actor);
		device.addSuperType(actor);	
		
		event = new VersionedInstanceType(workspaceFHIR.createInstanceType("Event", fhir));
		event.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		event.createPropertyType("description", Cardinality.SINGLE, codeableConcept.getType());
		event.createPropertyType("dateTime", Cardinality.SINGLE, InstanceType.DATE);
		event.createPropertyType("actor", Cardinality.SINGLE, actor.getType());
		
		item = new VersionedInstanceType(workspaceFHIR.createInstanceType("Item", fhir));
		item.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		// specimen needs initSpecimen, which runs inside initObservation.
		item.createPropertyType("specimen", Cardinality.SINGLE, specimen.getType());
		item.createPropertyType("bodySite", Cardinality.SINGLE, codeableConcept.getType());
		item.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		item.createPropertyType("event", Cardinality.SET, event.getType());
		
		// Kept in the diagnosticSubject field so that initDiagnosticReport can reuse it.
		diagnosticSubject = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticOrder.subject", fhir));
		patient.addSuperType(diagnosticSubject);
		group.addSuperType(diagnosticSubject);
		device.addSuperType(diagnosticSubject);
		location.addSuperType(diagnosticSubject);
	
		diagnosticOrder = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticOrder", fhir, domainResource.getType()));
		diagnosticOrder.createPropertyType("subject", Cardinality.SINGLE, diagnosticSubject.getType());
		diagnosticOrder.createPropertyType("orderer", Cardinality.SINGLE, practitioner.getType());
		diagnosticOrder.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		diagnosticOrder.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		diagnosticOrder.createPropertyType("reason", Cardinality.SET, codeableConcept.getType());	
		// supportingInformation is a SET of Element.TYPE.
		diagnosticOrder.createPropertyType("supportingInformation", Cardinality.SET, Element.TYPE);
		diagnosticOrder.createPropertyType("specimen", Cardinality.SET, specimen.getType());
		diagnosticOrder.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		diagnosticOrder.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
		diagnosticOrder.createPropertyType("note", Cardinality.SINGLE, annotation.getType());
	}
	
	static VersionedInstanceType procedure_Subject;
	static VersionedInstanceType procedure_Performer;
	
	
	/**
	 * Called first from initGoal. Builds three unions and ProcedureRequest. The subject and
	 * performer unions are kept in fields because initProcedure reuses them for Procedure.subject
	 * and Procedure:Performer.actor.
	 */
	static void initProcedureRequest() {
		procedure_Subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest.subject", fhir));
		patient.addSuperType(procedure_Subject);
		group.addSuperType(procedure_Subject);
		
		// The workspace name is "ProcedureRequest.actor", held in procedure_Performer.
		procedure_Performer = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest.actor", fhir));
		practitioner.addSuperType(procedure_Performer);
		organization.addSuperType(procedure_Performer);
		patient.addSuperType(procedure_Performer);
		relatedPerson.addSuperType(procedure_Performer);
		
		// The orderer union is local and admits Practitioner, Patient, RelatedPerson and Device.
		VersionedInstanceType orderer = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest.orderer", fhir));
		practitioner.addSuperType(orderer);
		patient.addSuperType(orderer);
		relatedPerson.addSuperType(orderer);
		device.addSuperType(orderer);
		
		procedureRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest", fhir, domainResource.getType()));
		procedureRequest.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		procedureRequest.createPropertyType("subject", Cardinality.SINGLE, procedure_Subject.getType());
		procedureRequest.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		procedureRequest.createPropertyType("bodySite", Cardinality.SINGLE, codeableConcept.getType());
		procedureRequest.createPropertyType("reasonCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// reasonReference reads condition, assigned by initCondition.
		procedureRequest.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());	
		procedureRequest.createPropertyType("scheduledDateTime", Cardinality.SINGLE, InstanceType.DATE);
		procedureRequest.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		procedureRequest.createPropertyType("scheduledTiming", Cardinality.SINGLE, timing.getType());
		// encounter exists at this point but still has no properties.
		procedureRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		procedureRequest.createPropertyType("performer", Cardinality.SINGLE, procedure_Performer.getType());
		procedureRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);		
		procedureRequest.createPropertyType("notes", Cardinality.SET, annotation.getType());
		procedureRequest.createPropertyType("asNeededBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		procedureRequest.createPropertyType("asNeededCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		procedureRequest.createPropertyType("orderedOn", Cardinality.SINGLE, InstanceType.DATE);
		procedureRequest.createPropertyType("orderer", Cardinality.SINGLE, orderer.getType());	
		procedureRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);	
	}

	// Sets up the versioned instance types for the FHIR DSTU2 resources, such as the claim response,
	// immunization, immunization recommendation and medication administration types.
	static VersionedInstanceType allergyIntolerance;
	/**
	 * Assigned in initClaim, not in initClaimResponse; the ClaimResponse request property reads
	 * it.
	 */
	static VersionedInstanceType claim;
	/**
	 * Also assigned in initClaim, before the Claim type that names it.
	 */
	static VersionedInstanceType coverage;
	/**
	 * This field and the ones down to addedItem are assigned in initClaimResponse.
	 */
	static VersionedInstanceType errors;
	static VersionedInstanceType notes;
	static VersionedInstanceType claimResponseCoverage;
	static VersionedInstanceType itemAdjudication;
	static VersionedInstanceType detailAdjudication;
	static VersionedInstanceType subdetailAdjudication;
	static VersionedInstanceType items;
	static VersionedInstanceType itemDetail;
	static VersionedInstanceType subDetail;
	static VersionedInstanceType addedItemAdjudication;
	static VersionedInstanceType addedItem;
	static VersionedInstanceType addedItemsDetail;
	static VersionedInstanceType addedItemDetailAdjudication;
	/**
	 * Created at the top of initClaimResponse, so ClaimResponse:Coverage can point back at it.
	 */
	static VersionedInstanceType claimResponse;
	/**
	 * Assigned by initImmunization, which initImmunizationRecommendation calls first.
	 */
	static VersionedInstanceType immunization;
	static VersionedInstanceType immunizationReaction;
	static VersionedInstanceType vaccinationProtocol;
	static VersionedInstanceType explanation;
	static VersionedInstanceType recommendation;
	static VersionedInstanceType protocol;
	/**
	 * dateCriterion, protocol and recommendation are assigned by initImmunizationRecommendation.
	 */
	static VersionedInstanceType dateCriterion;
	static VersionedInstanceType immunizationRecommendation;
	/**
	 * The two medicationAdministration fields below are assigned by initMedicationAdministration,
	 * the last root.
	 */
	static VersionedInstanceType medicationAdministration_dosage;
	static VersionedInstanceType medicationAdministration;
	static VersionedInstanceType medicationAdministrationPractitioner;

	/**
	 * Root called by init after initProcessRequest. Creates ClaimResponse first so
	 * ClaimResponse:Coverage can point back at it, then calls initClaim and
	 * initExplanationOfBenefit, then builds the nested adjudication parts from the inside out, and
	 * finally adds the ClaimResponse properties. ClaimResponse is created without a supertype.
	 */
	static void initClaimResponse() {
		claimResponse = new VersionedInstanceType(workspaceFHIR.createInstanceType("ClaimResponse",fhir));

		// claim and coverage are read when the claimResponse properties are added, so they
		// must be set by the time those lines run. A field that is still null there makes
		// getType() throw a NullPointerException.
		initClaim();
		// Reads claim, so it comes after initClaim.
		initExplanationOfBenefit();

		// error is a SET of Errors, each locating a problem by item, detail and subdetail sequence
		// numbers.
		errors = new VersionedInstanceType(workspaceFHIR.createInstanceType("Errors",fhir));
		errors.createPropertyType("sequenceLinkId", Cardinality.SINGLE, INTEGER);
		errors.createPropertyType("detailSequenceLinkId", Cardinality.SINGLE, INTEGER);
		errors.createPropertyType("subdetailSequenceLinkId", Cardinality.SINGLE, INTEGER);
		errors.createPropertyType("code", Cardinality.SINGLE, coding.getType());

		notes = new VersionedInstanceType(workspaceFHIR.createInstanceType("Notes",fhir));
		notes.createPropertyType("number", Cardinality.SINGLE, INTEGER);
		notes.createPropertyType("type", Cardinality.SINGLE, coding.getType());
		notes.createPropertyType("text", Cardinality.SINGLE, STRING);

		claimResponseCoverage = new VersionedInstanceType(workspaceFHIR.createInstanceType("ClaimResponse:Coverage",fhir));
		claimResponseCoverage.createPropertyType("sequence", Cardinality.SINGLE, INTEGER);
		claimResponseCoverage.createPropertyType("focal", Cardinality.SINGLE, BOOLEAN);
		claimResponseCoverage.createPropertyType("businessArrangement", Cardinality.SINGLE, STRING);
		claimResponseCoverage.createPropertyType("relationship", Cardinality.SINGLE, coding.getType());
		claimResponseCoverage.createPropertyType("preAuthRef", Cardinality.SET, STRING);
		// claimResponse points back at the resource created at the top of this method.
		claimResponseCoverage.createPropertyType("claimResponse", Cardinality.SINGLE, claimResponse.getType());
		claimResponseCoverage.createPropertyType("originalRuleset", Cardinality.SINGLE, coding.getType());

		// The adjudication types share the same code, amount and value shape but are separate
		// types, one per nesting level.
		itemAdjudication = new VersionedInstanceType(workspaceFHIR.createInstanceType("ItemAdjudication",fhir));
		itemAdjudication.createPropertyType("code", Cardinality.SINGLE, coding.getType());
		itemAdjudication.createPropertyType("amount", Cardinality.SINGLE, quantity.getType());
		itemAdjudication.createPropertyType("value", Cardinality.SINGLE, REAL);

		detailAdjudication = new VersionedInstanceType(workspaceFHIR.createInstanceType("DetailAdjudication",fhir));
		detailAdjudication.createPropertyType("code", Cardinality.SINGLE, coding.getType());
		detailAdjudication.createPropertyType("amount", Cardinality.SINGLE, quantity.getType());
		detailAdjudication.createPropertyType("value", Cardinality.SINGLE, REAL);

		subdetailAdjudication = new VersionedInstanceType(workspaceFHIR.createInstanceType("SubdetailAdjudication",fhir));
		subdetailAdjudication.createPropertyType("code", Cardinality.SINGLE, coding.getType());
		subdetailAdjudication.createPropertyType("amount", Cardinality.SINGLE, quantity.getType());
		subdetailAdjudication.createPropertyType("value", Cardinality.SINGLE, REAL);

		// Built innermost first: SubDetail before ItemDetail before Items, since each names the
		// one before it.
		subDetail = new VersionedInstanceType(workspaceFHIR.createInstanceType("SubDetail",fhir));
		subDetail.createPropertyType("sequenceLinkId", Cardinality.SINGLE, INTEGER);
		subDetail.createPropertyType("adjudication", Cardinality.SET, subdetailAdjudication.getType());

		itemDetail = new VersionedInstanceType(workspaceFHIR.createInstanceType("ItemDetail",fhir));
		itemDetail.createPropertyType("sequenceLinkId", Cardinality.SINGLE, INTEGER);
		itemDetail.createPropertyType("subDetail", Cardinality.SET, subDetail.getType());
		itemDetail.createPropertyType("adjudication", Cardinality.SET, detailAdjudication.getType());

		items = new VersionedInstanceType(workspaceFHIR.createInstanceType("Items",fhir));
		items.createPropertyType("sequenceLinkId", Cardinality.SINGLE, INTEGER);
		items.createPropertyType("noteNumber", Cardinality.SET, INTEGER);
		items.createPropertyType("detail", Cardinality.SET, itemDetail.getType());
		items.createPropertyType("adjudication", Cardinality.SET, itemAdjudication.getType());

		addedItemDetailAdjudication = new VersionedInstanceType(workspaceFHIR.createInstanceType("AddedItemDetailAdjudication",fhir));
		addedItemDetailAdjudication.createPropertyType("code", Cardinality.SINGLE, coding.getType());
		addedItemDetailAdjudication.createPropertyType("amount", Cardinality.SINGLE, quantity.getType());
		addedItemDetailAdjudication.createPropertyType("value", Cardinality.SINGLE, REAL);

		addedItemsDetail = new VersionedInstanceType(workspaceFHIR.createInstanceType("AddedItemsDetail",fhir));
		addedItemsDetail.createPropertyType("service", Cardinality.SINGLE, coding.getType());
		addedItemsDetail.createPropertyType("fee", Cardinality.SINGLE, quantity.getType());

		addedItemAdjudication = new VersionedInstanceType(workspaceFHIR.createInstanceType("AddedItemAdjudication",fhir));
		addedItemAdjudication.createPropertyType("code", Cardinality.SINGLE, coding.getType());
		addedItemAdjudication.createPropertyType("amount", Cardinality.SINGLE, quantity.getType());
		addedItemAdjudication.createPropertyType("value", Cardinality.SINGLE, REAL);

		// Created under the workspace name "AddedItems".
		addedItem = new VersionedInstanceType(workspaceFHIR.createInstanceType("AddedItems",fhir));
		// sequenceLinkId is a SET of INTEGER here, while it is SINGLE on Items.
		addedItem.createPropertyType("sequenceLinkId", Cardinality.SET, INTEGER);
		addedItem.createPropertyType("service", Cardinality.SINGLE, coding.getType());
		addedItem.createPropertyType("fee", Cardinality.SINGLE, quantity.getType());
		addedItem.createPropertyType("noteNumberLinkId", Cardinality.SET, INTEGER);
		addedItem.createPropertyType("adjudication", Cardinality.SET, addedItemAdjudication.getType());

		claimResponse.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		// request points at the Claim resource assigned by initClaim.
		claimResponse.createPropertyType("request", Cardinality.SINGLE, claim.getType());
		claimResponse.createPropertyType("ruleset", Cardinality.SINGLE, coding.getType());
		claimResponse.createPropertyType("originalRuleset", Cardinality.SINGLE, coding.getType());
		claimResponse.createPropertyType("created", Cardinality.SINGLE, DATE);
		claimResponse.createPropertyType("organization", Cardinality.SINGLE, organization.getType());
		claimResponse.createPropertyType("requestProvider", Cardinality.SINGLE, practitioner.getType());
		claimResponse.createPropertyType("requestOrganization", Cardinality.SINGLE, organization.getType());
		claimResponse.createPropertyType("outcome", Cardinality.SINGLE, STRING);
		claimResponse.createPropertyType("disposition", Cardinality.SINGLE, STRING);
		claimResponse.createPropertyType("payeeType", Cardinality.SINGLE, coding.getType());
		claimResponse.createPropertyType("totalCost", Cardinality.SINGLE, quantity.getType());
		claimResponse.createPropertyType("unallocDeductable", Cardinality.SINGLE, quantity.getType());
		claimResponse.createPropertyType("totalBenefit", Cardinality.SINGLE, quantity.getType());
		claimResponse.createPropertyType("paymentAdjustment", Cardinality.SINGLE, quantity.getType());
		claimResponse.createPropertyType("paymentDate", Cardinality.SINGLE, DATE);
		claimResponse.createPropertyType("paymentAmount", Cardinality.SINGLE, quantity.getType());
		claimResponse.createPropertyType("paymentRef", Cardinality.SINGLE, identifier.getType());
		claimResponse.createPropertyType("reserved", Cardinality.SINGLE, coding.getType());
		claimResponse.createPropertyType("from", Cardinality.SINGLE, coding.getType());
		claimResponse.createPropertyType("error", Cardinality.SET, errors.getType());
		claimResponse.createPropertyType("notes", Cardinality.SET, notes.getType());
		// coverage is typed with the Coverage resource assigned by initClaim.
		claimResponse.createPropertyType("coverage", Cardinality.SET, coverage.getType());
		claimResponse.createPropertyType("item", Cardinality.SET, items.getType());
		claimResponse.createPropertyType("addedItem", Cardinality.SET, addedItem.getType());
	}

	/**
	 * Called from initImmunizationRecommendation. Reaction, VaccinationProtocol and Explanation
	 * are filled first, then Immunization, which is created without a supertype. It reads
	 * observation, organization, patient, practitioner, encounter and location.
	 */
	static void initImmunization() {

		immunizationReaction = new VersionedInstanceType(workspaceFHIR.createInstanceType("Immunization:Reaction",fhir));
		immunizationReaction.createPropertyType("date", Cardinality.SINGLE, DATE);
		// detail points at an Observation, assigned in initEncounter.
		immunizationReaction.createPropertyType("detail", Cardinality.SINGLE, observation.getType());
		immunizationReaction.createPropertyType("reported", Cardinality.SINGLE, BOOLEAN);

		vaccinationProtocol = new VersionedInstanceType(workspaceFHIR.createInstanceType("VaccinationProtocol",fhir));
		vaccinationProtocol.createPropertyType("doseSequence", Cardinality.SINGLE, INTEGER);
		vaccinationProtocol.createPropertyType("description", Cardinality.SINGLE, STRING);
		vaccinationProtocol.createPropertyType("authority", Cardinality.SINGLE, organization.getType());
		vaccinationProtocol.createPropertyType("series", Cardinality.SINGLE, STRING);
		vaccinationProtocol.createPropertyType("seriesDoses", Cardinality.SINGLE, INTEGER);
		// targetDisease is a SET of CodeableConcept.
		vaccinationProtocol.createPropertyType("targetDisease", Cardinality.SET, codeableConcept.getType());
		vaccinationProtocol.createPropertyType("doesStatus", Cardinality.SINGLE, codeableConcept.getType());
		vaccinationProtocol.createPropertyType("doesStatusReason", Cardinality.SINGLE, codeableConcept.getType());

		explanation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Explanation",fhir));
		explanation.createPropertyType("reason", Cardinality.SET, codeableConcept.getType());
		explanation.createPropertyType("reasonNotGiven", Cardinality.SET, codeableConcept.getType());

		immunization = new VersionedInstanceType(workspaceFHIR.createInstanceType("Immunization",fhir));
		immunization.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		immunization.createPropertyType("status", Cardinality.SINGLE, STRING);
		immunization.createPropertyType("date", Cardinality.SINGLE, DATE);
		immunization.createPropertyType("vaccineCode", Cardinality.SINGLE, codeableConcept.getType());
		immunization.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		immunization.createPropertyType("wasNotGiven", Cardinality.SINGLE, BOOLEAN);
		immunization.createPropertyType("reported", Cardinality.SINGLE, BOOLEAN);
		// performer and requester are both typed with Practitioner alone.
		immunization.createPropertyType("performer", Cardinality.SINGLE, practitioner.getType());
		immunization.createPropertyType("requester", Cardinality.SINGLE, practitioner.getType());
		immunization.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		immunization.createPropertyType("manufacture", Cardinality.SINGLE, organization.getType());
		immunization.createPropertyType("location", Cardinality.SINGLE, location.getType());
		immunization.createPropertyType("lotNumber", Cardinality.SINGLE, STRING);
		immunization.createPropertyType("expirationDate", Cardinality.SINGLE, DATE);
		immunization.createPropertyType("site", Cardinality.SINGLE, codeableConcept.getType());
		immunization.createPropertyType("route", Cardinality.SINGLE, codeableConcept.getType());
		immunization.createPropertyType("doseQuantity", Cardinality.SINGLE, quantity.getType());
		immunization.createPropertyType("note", Cardinality.SET, annotation.getType());
		// reaction and vaccinationProtocol are SETs, and explanation is SINGLE.
		immunization.createPropertyType("reaction", Cardinality.SET, immunizationReaction.getType());
		immunization.createPropertyType("vaccinationProtocol", Cardinality.SET, vaccinationProtocol.getType());
		immunization.createPropertyType("explanation", Cardinality.SINGLE, explanation.getType());
	}

	/**
	 * Root called by init after initClaimResponse. It reads observation and allergyIntolerance,
	 * which initEncounter assigns.
	 */
	static void initImmunizationRecommendation() {

		// Runs first because supportingImmunization below names immunization.
		initImmunization();

		dateCriterion = new VersionedInstanceType(workspaceFHIR.createInstanceType("DateCriterion",fhir));
		dateCriterion.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		dateCriterion.createPropertyType("value", Cardinality.SINGLE, DATE);

		protocol = new VersionedInstanceType(workspaceFHIR.createInstanceType("Protocol",fhir));
		protocol.createPropertyType("doseSequence", Cardinality.SINGLE, INTEGER);
		protocol.createPropertyType("description", Cardinality.SINGLE, STRING);
		protocol.createPropertyType("authority", Cardinality.SINGLE, organization.getType());
		protocol.createPropertyType("series", Cardinality.SINGLE, STRING);

		// The supporting information union admits Observation and AllergyIntolerance.
		VersionedInstanceType supportingPatientInformation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Recommendation.supportingPatientInformation",fhir));
		observation.addSuperType(supportingPatientInformation);
		allergyIntolerance.addSuperType(supportingPatientInformation);

		recommendation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Recommendation",fhir));
		recommendation.createPropertyType("date", Cardinality.SINGLE, DATE);
		recommendation.createPropertyType("vaccineCode", Cardinality.SINGLE, codeableConcept.getType());
		recommendation.createPropertyType("doseNumber", Cardinality.SINGLE, INTEGER);
		recommendation.createPropertyType("forecastStatus", Cardinality.SINGLE, codeableConcept.getType());
		// supportingImmunization is a SET of Immunization.
		recommendation.createPropertyType("supportingImmunization", Cardinality.SET, immunization.getType());
		recommendation.createPropertyType("supportingPatientInformation", Cardinality.SET, supportingPatientInformation.getType());
		recommendation.createPropertyType("dateCriterion", Cardinality.SET, dateCriterion.getType());
		recommendation.createPropertyType("protocol", Cardinality.SINGLE, protocol.getType());

		// ImmunizationRecommendation takes domainResource as its supertype, unlike Immunization.
		immunizationRecommendation = new VersionedInstanceType(workspaceFHIR.createInstanceType("ImmunizationRecommendation",fhir, domainResource.getType()));
		immunizationRecommendation.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		immunizationRecommendation.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		immunizationRecommendation.createPropertyType("recommendation", Cardinality.SET, recommendation.getType());
	}

	/**
	 * Public root called last by init. Creates MedicationAdministration, its dosage part and a
	 * local union, then adds properties by passing the wrappers themselves rather than getType().
	 * Each wrapper passed must already be assigned: bodySite, medicationOrder, encounter,
	 * medication, device and the data types.
	 */
	public static void initMedicationAdministration() {

		medicationAdministration = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationAdministration", fhir, domainResource.getType()));

		medicationAdministration_dosage = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationAdministration:Dosage", fhir));
		medicationAdministration_dosage.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		medicationAdministration_dosage.createPropertyType("siteCodeableConcept", Cardinality.SINGLE, codeableConcept);
		// siteBodySite passes bodySite, assigned in initEncounter by initBodySite.
		medicationAdministration_dosage.createPropertyType("siteBodySite", Cardinality.SINGLE, bodySite);
		medicationAdministration_dosage.createPropertyType("route", Cardinality.SINGLE, codeableConcept);
		medicationAdministration_dosage.createPropertyType("method", Cardinality.SINGLE, codeableConcept);
		medicationAdministration_dosage.createPropertyType("quantity", Cardinality.SINGLE, quantity);
		medicationAdministration_dosage.createPropertyType("rateRatio", Cardinality.SINGLE, ratio);
		medicationAdministration_dosage.createPropertyType("rateRange", Cardinality.SINGLE, range);

		// Practitioner, Patient and RelatedPerson receive this union, which types the practitioner
		// property.
		medicationAdministrationPractitioner = new VersionedInstanceType(workspaceFHIR.createInstanceType("medicationAdministration.practitioner", fhir));
		practitioner.addSuperType(medicationAdministrationPractitioner);
		patient.addSuperType(medicationAdministrationPractitioner);
		relatedPerson.addSuperType(medicationAdministrationPractitioner);


		medicationAdministration.createPropertyType("identifier", Cardinality.SET, identifier);
		medicationAdministration.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		medicationAdministration.createPropertyType("patient", Cardinality.SINGLE, patient);
		medicationAdministration.createPropertyType("practitioner", Cardinality.SINGLE, medicationAdministrationPractitioner);
		medicationAdministration.createPropertyType("encounter", Cardinality.SINGLE, encounter);
		// prescription is typed with MedicationOrder, from initCarePlan's subtree.
		medicationAdministration.createPropertyType("prescription", Cardinality.SINGLE, medicationOrder);
		medicationAdministration.createPropertyType("wasNotGiven", Cardinality.SINGLE, BOOLEAN);
		medicationAdministration.createPropertyType("reasonNotGiven", Cardinality.SINGLE, codeableConcept);
		// The effective choice is split into a DATE and a Period, and the medication choice
		// further down into a CodeableConcept and a Medication.
		medicationAdministration.createPropertyType("effectiveTimeDateTime", Cardinality.SINGLE, DATE);
		medicationAdministration.createPropertyType("effectivePeriod", Cardinality.SINGLE, period);
		medicationAdministration.createPropertyType("medicationCodableConcept", Cardinality.SINGLE, codeableConcept);
		medicationAdministration.createPropertyType("medicationMedication", Cardinality.SINGLE, medication);
		// device is a SET of Device.
		medicationAdministration.createPropertyType("device", Cardinality.SET, device);
		medicationAdministration.createPropertyType("note", Cardinality.SINGLE, InstanceType.STRING);
		medicationAdministration.createPropertyType("dosage", Cardinality.SINGLE, medicationAdministration_dosage);
	}

	/**
	 * Assigned by initCondition as the patient and asserter unions.
	 */
	static VersionedInstanceType condition_patient, condition_Asserter;
	/**
	 * The parts are created at the top of initEncounter; encounterIndividual is created near its
	 * end.
	 */
	static VersionedInstanceType encounterParticipant, encounterLocation, encounterIndividual, hospitalization;
	/**
	 * Assigned by initEpisodeOfCare. Encounter.statusHistory reads statusHistory, so
	 * initEpisodeOfCare must run before the Encounter properties are added.
	 */
	static VersionedInstanceType statusHistory, careTeam;

	/**
	 * Drives the clinical resources. Encounter, its parts and EpisodeOfCare are created empty first,
	 * because condition, observation, the care plan requests and procedure refer to them; their
	 * properties are added once every type they use exists. Needs initRelatedPerson to have run.
	 */
	static void initEncounter() {
		// The three parts and Encounter are created before the sub-init calls, and their
		// properties are added at the end of this method.
		encounterParticipant = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:Participant", fhir));
		encounterLocation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:Location", fhir));
		hospitalization = new VersionedInstanceType(workspaceFHIR.createInstanceType("Hospitalization", fhir));
		// Must be assigned before initCondition, whose encounter property reads it.
		encounter = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter", fhir, domainResource.getType()));
		// Created here with no properties, because initCarePlan adds a supertype to it.
		episodeOfCare = new VersionedInstanceType(workspaceFHIR.createInstanceType("EpisodeOfCare", fhir, domainResource.getType()));

		// The order matters: initFamilyMemberHistory adds to condition, initCarePlan reads
		// allergyIntolerance (NutritionOrder), bodySite and episodeOfCare, initEpisodeOfCare reads
		// referralRequest from initCarePlan, and initDiagnosticReport reads the care plan requests.
		initCondition();
		// Reads encounter and builds device, specimen and observation, which initGoal and
		// initDiagnosticReport read later.
		initObservation();
		// Needs condition from initCondition.
		initFamilyMemberHistory();
		// allergyIntolerance is also read later by initImmunizationRecommendation.
		initAllergyIntolerance();
		// bodySite is also read later by initMedicationAdministration.
		initBodySite();
		// Assigns referralRequest and appointment, which the Encounter properties below read.
		initCarePlan();
		// Creates statusHistory, which the Encounter properties below read.
		initEpisodeOfCare();
		// Runs last among the calls, since through initImagingStudy and initProcedure it assigns
		// procedure, which the indication union below needs.
		initDiagnosticReport();

		// Instance Type for 'individual' property of an Encounter.Participant
		encounterIndividual = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter.individual", fhir));
		practitioner.addSuperType(encounterIndividual);
		relatedPerson.addSuperType(encounterIndividual);

		encounterParticipant.createPropertyType("type", SET, codeableConcept.getType());
		encounterParticipant.createPropertyType("period", SINGLE, period.getType());
		encounterParticipant.createPropertyType("individual", SINGLE, encounterIndividual.getType());

		encounterLocation.createPropertyType("location", SINGLE, location.getType());
		encounterLocation.createPropertyType("status", SINGLE, STRING);
		encounterLocation.createPropertyType("period", SINGLE, period.getType());

		hospitalization.createPropertyType("preAdmissionIdentifier", SINGLE, identifier.getType());
		hospitalization.createPropertyType("origin", SINGLE, location.getType());
		hospitalization.createPropertyType("admitSource", SINGLE, codeableConcept.getType());
		// admittingDiagnosis and dischargeDiagnosis are SETs of Condition.
		hospitalization.createPropertyType("admittingDiagnosis", SET, condition.getType());
		hospitalization.createPropertyType("reAdmission", SINGLE, codeableConcept.getType());
		hospitalization.createPropertyType("dietPreference", SET, codeableConcept.getType());
		hospitalization.createPropertyType("specialCourtesy", SET, codeableConcept.getType());
		hospitalization.createPropertyType("specialArrangement", SET, codeableConcept.getType());
		hospitalization.createPropertyType("destination", SINGLE, location.getType());
		hospitalization.createPropertyType("dischargeDisposition", SINGLE, codeableConcept.getType());
		hospitalization.createPropertyType("dischargeDiagnosis", SET, condition.getType());

		// Instance Type for 'indication' property of an Encounter = {Condition, Procedure}
		VersionedInstanceType indication = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter.indication", fhir));
		condition.addSuperType(indication);
		procedure.addSuperType(indication);

		encounter.createPropertyType("identifier", SET, identifier.getType());
		encounter.createPropertyType("status", SINGLE, STRING);
		// statusHistory is the StatusHistory type from initEpisodeOfCare, shared with
		// EpisodeOfCare.statusHistory.
		encounter.createPropertyType("statusHistory", SET, statusHistory.getType());
		// class is a plain STRING, while type is a SET of CodeableConcept.
		encounter.createPropertyType("class", SINGLE, STRING);
		encounter.createPropertyType("type", SET, codeableConcept.getType());
		encounter.createPropertyType("priority", SINGLE, codeableConcept.getType());
		encounter.createPropertyType("patient", SINGLE, patient.getType());
		encounter.createPropertyType("episodeOfCare", SET, episodeOfCare.getType());
		// incomingReferral reads referralRequest, assigned inside initCarePlan.
		encounter.createPropertyType("incomingReferral", SET, referralRequest.getType());
		encounter.createPropertyType("participant", SET, encounterParticipant.getType());
		// appointment comes from initAppointment.
		encounter.createPropertyType("appointment", SINGLE, appointment.getType());
		encounter.createPropertyType("period", SINGLE, period.getType());
		encounter.createPropertyType("length", SINGLE, quantity.getType());
		encounter.createPropertyType("reason", SET, codeableConcept.getType());
		encounter.createPropertyType("indication", SET, indication.getType());
		encounter.createPropertyType("hospitalization", SINGLE, hospitalization.getType());
		encounter.createPropertyType("location", SET, encounterLocation.getType());
		encounter.createPropertyType("serviceProvider", SINGLE, organization.getType());
		// partOf refers to Encounter itself, which is why encounter was created at the top.
		encounter.createPropertyType("partOf", SINGLE, encounter.getType());
	}

	/**
	 * Reads encounter, which initEncounter creates before calling this. patient and asserter are
	 * typed with union types, so the later versions can widen them.
	 */
	static void initCondition() {
		// Condition is created first, then a union for patient with Patient as its only member,
		// and a union for asserter with two members.
		condition = new VersionedInstanceType(workspaceFHIR.createInstanceType("Condition", fhir, domainResource.getType()));

		// Instance Type for 'patient' property of a Condition = {Patient}
		condition_patient = new VersionedInstanceType(workspaceFHIR.createInstanceType("Condition.patient", fhir));
		patient.addSuperType(condition_patient);

		// Instance Type for 'asserter' property of a Condition = {Practitioner, Patient}
		condition_Asserter = new VersionedInstanceType(workspaceFHIR.createInstanceType("Condition.asserter", fhir));
		practitioner.addSuperType(condition_Asserter);
		patient.addSuperType(condition_Asserter);

		// Stage and Evidence are local parts; their assessment and detail properties take
		// Element.TYPE.
		VersionedInstanceType stage = new VersionedInstanceType(workspaceFHIR.createInstanceType("Condition:Stage", fhir));
		stage.createPropertyType("summary", SINGLE, codeableConcept.getType());
		stage.createPropertyType("assessment", SET, Element.TYPE);

		VersionedInstanceType evidence = new VersionedInstanceType(workspaceFHIR.createInstanceType("Condition:Evidence", fhir));
		evidence.createPropertyType("code", SINGLE, codeableConcept.getType());
		evidence.createPropertyType("detail", SET, Element.TYPE);

		condition.createPropertyType("identifier", SET, identifier.getType());
		condition.createPropertyType("patient", SINGLE, condition_patient.getType());
		// Reads the empty encounter created by initEncounter.
		condition.createPropertyType("encounter", SINGLE, encounter.getType());
		condition.createPropertyType("asserter", SINGLE, condition_Asserter.getType());
		condition.createPropertyType("dateRecorded", SINGLE, DATE);
		condition.createPropertyType("code", SINGLE, codeableConcept.getType());
		condition.createPropertyType("category", SINGLE, codeableConcept.getType());
		condition.createPropertyType("clinicalStatus", SINGLE, STRING);
		condition.createPropertyType("verificationStatus", SINGLE, STRING);
		condition.createPropertyType("severity", SINGLE, codeableConcept.getType());
		// onset[x] and abatement[x] are split into one SINGLE property per type.
		condition.createPropertyType("onsetDateTime", SINGLE, DATE);
		condition.createPropertyType("onsetQuantity", SINGLE, quantity.getType());
		condition.createPropertyType("onsetPeriod", SINGLE, period.getType());
		condition.createPropertyType("onsetRange", SINGLE, range.getType());
		condition.createPropertyType("onsetString", SINGLE, STRING);
		condition.createPropertyType("abatementDateTime", SINGLE, DATE);
		condition.createPropertyType("abatementQuantity", SINGLE, quantity.getType());
		condition.createPropertyType("abatementBoolean", SINGLE, BOOLEAN);
		condition.createPropertyType("abatementPeriod", SINGLE, period.getType());
		condition.createPropertyType("abatementRange", SINGLE, range.getType());
		condition.createPropertyType("abatementString", SINGLE, STRING);
		// stage is SINGLE and evidence is a SET.
		condition.createPropertyType("stage", SINGLE, stage.getType());
		condition.createPropertyType("evidence", SET, evidence.getType());
		condition.createPropertyType("bodySite", SET, codeableConcept.getType());
		// notes is a single STRING.
		condition.createPropertyType("notes", SINGLE, STRING);
	}

	/**
	 * reaction holds AllergyIntolerance:Reaction, a different type from immunizationReaction.
	 */
	static VersionedInstanceType reaction, recorder, reporter;

	/**
	 * Reads patient, practitioner, relatedPerson and annotation. It must run before initCarePlan,
	 * because NutritionOrder refers to allergyIntolerance.
	 */
	static void initAllergyIntolerance() {
		// Instance Type for 'recorder' property of an AllergyIntolerance = {Practitioner, Patient}
		recorder = new VersionedInstanceType(workspaceFHIR.createInstanceType("AllergyIntolerance.recorder", fhir));
		// recorder admits Practitioner and Patient; reporter below adds RelatedPerson.
		practitioner.addSuperType(recorder);
		patient.addSuperType(recorder);

		// Instance Type for 'reporter' property of an AllergyIntolerance
		reporter = new VersionedInstanceType(workspaceFHIR.createInstanceType("AllergyIntolerance.reporter", fhir));
		patient.addSuperType(reporter);
		relatedPerson.addSuperType(reporter);
		practitioner.addSuperType(reporter);

		// Reaction is filled before AllergyIntolerance so that the reaction property can name it.
		reaction = new VersionedInstanceType(workspaceFHIR.createInstanceType("AllergyIntolerance:Reaction", fhir));
		reaction.createPropertyType("substance", SINGLE, codeableConcept.getType());
		reaction.createPropertyType("certainty", SINGLE, STRING);
		reaction.createPropertyType("manifestation", SET, codeableConcept.getType());
		reaction.createPropertyType("description", SINGLE, STRING);
		// onset is a DATE both on the reaction and on the resource.
		reaction.createPropertyType("onset", SINGLE, DATE);
		reaction.createPropertyType("severity", SINGLE, STRING);
		reaction.createPropertyType("exposureRoute", SINGLE, codeableConcept.getType());
		reaction.createPropertyType("note", SINGLE, annotation.getType());

		allergyIntolerance = new VersionedInstanceType(workspaceFHIR.createInstanceType("AllergyIntolerance", fhir, domainResource.getType()));
		allergyIntolerance.createPropertyType("identifier", SET, identifier.getType());
		allergyIntolerance.createPropertyType("onset", SINGLE, DATE);
		allergyIntolerance.createPropertyType("recordedDate", SINGLE, DATE);
		allergyIntolerance.createPropertyType("recorder", SINGLE, recorder.getType());
		allergyIntolerance.createPropertyType("patient", SINGLE, patient.getType());
		allergyIntolerance.createPropertyType("reporter", SINGLE, reporter.getType());
		allergyIntolerance.createPropertyType("substance", SINGLE, codeableConcept.getType());
		allergyIntolerance.createPropertyType("status", SINGLE, STRING);
		allergyIntolerance.createPropertyType("criticality", SINGLE, STRING);
		allergyIntolerance.createPropertyType("type", SINGLE, STRING);
		allergyIntolerance.createPropertyType("category", SINGLE, STRING);
		allergyIntolerance.createPropertyType("lastOccurence", SINGLE, DATE);
		allergyIntolerance.createPropertyType("note", SINGLE, annotation.getType());
		allergyIntolerance.createPropertyType("reaction", SET, reaction.getType());
	}

	/**
	 * Must run before initCarePlan, whose DeviceUseRequest and MedicationOrder read bodySite.
	 */
	static void initBodySite() {
		bodySite = new VersionedInstanceType(workspaceFHIR.createInstanceType("BodySite", fhir, domainResource.getType()));
		// patient is SINGLE, and image below is a SET of Attachment.
		bodySite.createPropertyType("patient", SINGLE, patient.getType());
		bodySite.createPropertyType("identifier", SET, identifier.getType());
		bodySite.createPropertyType("code", SINGLE, codeableConcept.getType());
		bodySite.createPropertyType("modifier", SET, codeableConcept.getType());
		bodySite.createPropertyType("description", SINGLE, STRING);
		bodySite.createPropertyType("image", SET, attachment.getType());
	}

	/**
	 * Called from initGoal, which then gives medicationStatement the goal addresses supertype.
	 * Reads bodySite, condition and medication.
	 */
	static void initMedicationStatement() {
		// Instance Type for 'informationSource' property of a MedicationStatement
		VersionedInstanceType informationSource = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationStatement.informationSource", fhir));
		// informationSource admits Patient, Practitioner and RelatedPerson.
		patient.addSuperType(informationSource);
		practitioner.addSuperType(informationSource);
		relatedPerson.addSuperType(informationSource);

		// A local part under the name "MedicationStatement:Dosage", a different type from
		// "MedicationAdministration:Dosage".
		VersionedInstanceType dosage = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationStatement:Dosage", fhir));
		dosage.createPropertyType("text", SINGLE, STRING);
		dosage.createPropertyType("timing", SINGLE, timing.getType());
		dosage.createPropertyType("asNeededBoolean", SINGLE, BOOLEAN);
		dosage.createPropertyType("asNeededCodeableConcept", SINGLE, codeableConcept.getType());
		dosage.createPropertyType("siteCodeableConcept", SINGLE, codeableConcept.getType());
		// siteReference reads bodySite.
		dosage.createPropertyType("siteReference", SINGLE, bodySite.getType());
		dosage.createPropertyType("route", SINGLE, codeableConcept.getType());
		dosage.createPropertyType("method", SINGLE, codeableConcept.getType());
		// The quantity and rate choices are each split into two SINGLE properties.
		dosage.createPropertyType("quantityQuantity", SINGLE, quantity.getType());
		dosage.createPropertyType("quantityRange", SINGLE, range.getType());
		dosage.createPropertyType("rateRatio", SINGLE, ratio.getType());
		dosage.createPropertyType("rateRange", SINGLE, range.getType());
		dosage.createPropertyType("maxDosePerPeriod", SINGLE, ratio.getType());

		medicationStatement = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationStatement", fhir, domainResource.getType()));
		medicationStatement.createPropertyType("identifier", SET, identifier.getType());
		medicationStatement.createPropertyType("patient", SINGLE, patient.getType());
		medicationStatement.createPropertyType("informationSource", SINGLE, informationSource.getType());
		medicationStatement.createPropertyType("dateAsserted", SINGLE, DATE);
		medicationStatement.createPropertyType("status", SINGLE, STRING);
		medicationStatement.createPropertyType("wasNotTaken", SINGLE, BOOLEAN);
		medicationStatement.createPropertyType("reasonNotTaken", SET, codeableConcept.getType());
		medicationStatement.createPropertyType("reasonForUseCodeableConcept", SINGLE, codeableConcept.getType());
		// reasonForUseReference is typed with Condition.
		medicationStatement.createPropertyType("reasonForUseReference", SINGLE, condition.getType());
		medicationStatement.createPropertyType("effectiveDateTime", SINGLE, DATE);
		medicationStatement.createPropertyType("effectivePeriod", SINGLE, period.getType());
		medicationStatement.createPropertyType("note", SINGLE, STRING);
		medicationStatement.createPropertyType("supportingInformation", SET, Element.TYPE);
		medicationStatement.createPropertyType("medicationCodeableConcept", SINGLE, codeableConcept.getType());
		// medicationReference reads medication from initMedication.
		medicationStatement.createPropertyType("medicationReference", SINGLE, medication.getType());
		medicationStatement.createPropertyType("dosage", SET, dosage.getType());
	}

	/**
	 * Called from initGoal. Reads allergyIntolerance, so initAllergyIntolerance must run first.
	 */
	static void initNutritionOrder() {
		// The three diet parts are local variables, reachable only through NutritionOrder's
		// properties.
		VersionedInstanceType oralDiet = new VersionedInstanceType(workspaceFHIR.createInstanceType("OralDiet", fhir));
		oralDiet.createPropertyType("type", SET, codeableConcept.getType());
		oralDiet.createPropertyType("schedule", SET, timing.getType());
		oralDiet.createPropertyType("fluidConsistencyType", SET, codeableConcept.getType());
		oralDiet.createPropertyType("instruction", SINGLE, STRING);

		VersionedInstanceType supplement = new VersionedInstanceType(workspaceFHIR.createInstanceType("Supplement", fhir));
		supplement.createPropertyType("type", SINGLE, codeableConcept.getType());
		supplement.createPropertyType("productName", SINGLE, STRING);
		supplement.createPropertyType("schedule", SET, timing.getType());
		supplement.createPropertyType("quantity", SINGLE, quantity.getType());
		supplement.createPropertyType("instruction", SINGLE, STRING);

		VersionedInstanceType enteralFormula = new VersionedInstanceType(workspaceFHIR.createInstanceType("EnteralFormula", fhir));
		enteralFormula.createPropertyType("baseFormulaType", SINGLE, codeableConcept.getType());
		enteralFormula.createPropertyType("baseFormulaProductName", SINGLE, STRING);
		enteralFormula.createPropertyType("additiveType", SINGLE, codeableConcept.getType());
		enteralFormula.createPropertyType("additiveProductName", SINGLE, STRING);
		enteralFormula.createPropertyType("caloricDensity", SINGLE, quantity.getType());
		enteralFormula.createPropertyType("routeofAdministration", SINGLE, codeableConcept.getType());
		enteralFormula.createPropertyType("maxVolumeToDeliver", SINGLE, quantity.getType());
		enteralFormula.createPropertyType("administrationInstruction", SINGLE, STRING);

		nutritionOrder = new VersionedInstanceType(workspaceFHIR.createInstanceType("NutritionOrder", fhir, domainResource.getType()));
		nutritionOrder.createPropertyType("patient", SINGLE, patient.getType());
		nutritionOrder.createPropertyType("orderer", SINGLE, practitioner.getType());
		nutritionOrder.createPropertyType("identifier", SET, identifier.getType());
		nutritionOrder.createPropertyType("encounter", SINGLE, encounter.getType());
		nutritionOrder.createPropertyType("dateTime", SINGLE, DATE);
		nutritionOrder.createPropertyType("status", SINGLE, STRING);
		// allergyIntolerance is a SET of AllergyIntolerance.
		nutritionOrder.createPropertyType("allergyIntolerance", SET, allergyIntolerance.getType());
		nutritionOrder.createPropertyType("foodPreferenceModifier", SET, codeableConcept.getType());
		nutritionOrder.createPropertyType("excludeFoodModifier", SET, codeableConcept.getType());
		nutritionOrder.createPropertyType("oralDiet", SINGLE, oralDiet.getType());
		// supplement is a SET, while oralDiet and enteralFormula are SINGLE.
		nutritionOrder.createPropertyType("supplement", SET, supplement.getType());
		nutritionOrder.createPropertyType("enteralFormula", SINGLE, enteralFormula.getType());
	}

	/**
	 * Called from initCarePlan after initDiagnosticOrder; initCarePlan then gives referralRequest
	 * the activity reference supertype.
	 */
	static void initReferralRequest() {
		// Instance Type for 'requester' property of a ReferralRequest
		VersionedInstanceType requester = new VersionedInstanceType(workspaceFHIR.createInstanceType("ReferralRequest.requester", fhir));
		// requester admits Practitioner, Organization and Patient; recipient below admits only
		// Practitioner and Organization.
		practitioner.addSuperType(requester);
		organization.addSuperType(requester);
		patient.addSuperType(requester);

		// Instance Type for 'recipient' property of a ReferralRequest
		VersionedInstanceType recipient = new VersionedInstanceType(workspaceFHIR.createInstanceType("ReferralRequest.recipient", fhir));
		practitioner.addSuperType(recipient);
		organization.addSuperType(recipient);

		referralRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("ReferralRequest", fhir, domainResource.getType()));
		referralRequest.createPropertyType("status", SINGLE, STRING);
		referralRequest.createPropertyType("identifier", SET, identifier.getType());
		referralRequest.createPropertyType("date", SINGLE, DATE);
		referralRequest.createPropertyType("type", SINGLE, codeableConcept.getType());
		referralRequest.createPropertyType("specialty", SINGLE, codeableConcept.getType());
		referralRequest.createPropertyType("priority", SINGLE, codeableConcept.getType());
		referralRequest.createPropertyType("patient", SINGLE, patient.getType());
		referralRequest.createPropertyType("requester", SINGLE, requester.getType());
		// recipient is a SET of the union.
		referralRequest.createPropertyType("recipient", SET, recipient.getType());
		referralRequest.createPropertyType("encounter", SINGLE, encounter.getType());
		referralRequest.createPropertyType("dateSent", SINGLE, DATE);
		referralRequest.createPropertyType("reason", SINGLE, codeableConcept.getType());
		referralRequest.createPropertyType("description", SINGLE, STRING);
		referralRequest.createPropertyType("serviceRequested", SET, codeableConcept.getType());
		// supportingInformation is a SET of Element.TYPE.
		referralRequest.createPropertyType("supportingInformation", SET, Element.TYPE);
		referralRequest.createPropertyType("fulfillmentTime", SINGLE, period.getType());
	}

	/**
	 * Adds the properties of episodeOfCare, which initEncounter created empty for the care plan
	 * context. Reads condition and referralRequest, so it runs after initCarePlan.
	 */
	static void initEpisodeOfCare() {
		// StatusHistory is created here, but Encounter also uses it; initEncounter adds
		// Encounter's properties after this method returns.
		statusHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("StatusHistory", fhir));
		statusHistory.createPropertyType("status", SINGLE, STRING);
		statusHistory.createPropertyType("period", SINGLE, period.getType());

		// Instance Type for 'member' property of an EpisodeOfCare.CareTeam
		VersionedInstanceType careTeamMember = new VersionedInstanceType(workspaceFHIR.createInstanceType("careTeam.member", fhir));
		practitioner.addSuperType(careTeamMember);
		organization.addSuperType(careTeamMember);

		careTeam = new VersionedInstanceType(workspaceFHIR.createInstanceType("CareTeam", fhir));
		careTeam.createPropertyType("role", SET, codeableConcept.getType());
		careTeam.createPropertyType("period", SINGLE, period.getType());
		careTeam.createPropertyType("member", SINGLE, careTeamMember.getType());

		episodeOfCare.createPropertyType("identifier", SET, identifier.getType());
		episodeOfCare.createPropertyType("status", SINGLE, STRING);
		episodeOfCare.createPropertyType("statusHistory", SET, statusHistory.getType());
		episodeOfCare.createPropertyType("type", SET, codeableConcept.getType());
		episodeOfCare.createPropertyType("condition", SET, condition.getType());
		episodeOfCare.createPropertyType("patient", SINGLE, patient.getType());
		episodeOfCare.createPropertyType("managingOrganization", SINGLE, organization.getType());
		episodeOfCare.createPropertyType("period", SINGLE, period.getType());
		// referralRequest and condition are SETs, so one episode can list several of each.
		episodeOfCare.createPropertyType("referralRequest", SET, referralRequest.getType());
		episodeOfCare.createPropertyType("careManager", SINGLE, practitioner.getType());
		episodeOfCare.createPropertyType("careTeam", SET, careTeam.getType());
	}

	/**
	 * diagnosticReport is assigned before initImagingStudy. imagingStudyS is a union with a single
	 * member.
	 */
	static VersionedInstanceType diagnosticReport, diagnosticReport_request, imagingStudyS;
	/**
	 * Created at the top of initImagingStudy, before initProcedure.
	 */
	static VersionedInstanceType imagingStudy, series, instance;
	/**
	 * performer holds Procedure:Performer; initObservation's local variable of the same name
	 * shadows it.
	 */
	static VersionedInstanceType procedure, performer, focalDevice, procedure_Request;

	/**
	 * DiagnosticReport is created before initImagingStudy, because Procedure, reached through it,
	 * refers to it in report. Reads the requests of initCarePlan and observation and specimen.
	 */
	static void initDiagnosticReport() {
		// Assigned before initImagingStudy so that initProcedure can read it.
		diagnosticReport = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticReport", fhir, domainResource.getType()));

		initImagingStudy();

		// Instance Type for 'request' property of a DiagnosticReport
		diagnosticReport_request = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticReport.request", fhir));
		diagnosticOrder.addSuperType(diagnosticReport_request);
		procedureRequest.addSuperType(diagnosticReport_request);
		referralRequest.addSuperType(diagnosticReport_request);

		// Instance Type for 'imagingStudy' property of a DiagnosticReport = {ImagingStudy}
		imagingStudyS = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticReport.imagingStudy", fhir));
		imagingStudy.addSuperType(imagingStudyS);

		// Instance Type for 'performer' property of a DiagnosticReport
		VersionedInstanceType reportPerformer = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticReport.performer", fhir));
		practitioner.addSuperType(reportPerformer);
		organization.addSuperType(reportPerformer);

		// The Image part holds a comment string and a link typed with Element.TYPE.
		VersionedInstanceType image = new VersionedInstanceType(workspaceFHIR.createInstanceType("DiagnosticReport:Image", fhir));
		image.createPropertyType("comment", SINGLE, STRING);
		image.createPropertyType("link", SINGLE, Element.TYPE);

		diagnosticReport.createPropertyType("identifier", SET, identifier.getType());
		diagnosticReport.createPropertyType("status", SINGLE, STRING);
		diagnosticReport.createPropertyType("category", SINGLE, codeableConcept.getType());
		diagnosticReport.createPropertyType("code", SINGLE, codeableConcept.getType());
		// The subject union of DiagnosticOrder admits the same four types.
		diagnosticReport.createPropertyType("subject", SINGLE, diagnosticSubject.getType());
		diagnosticReport.createPropertyType("encounter", SINGLE, encounter.getType());
		diagnosticReport.createPropertyType("effectiveDateTime", SINGLE, DATE);
		diagnosticReport.createPropertyType("effectivePeriod", SINGLE, period.getType());
		diagnosticReport.createPropertyType("issued", SINGLE, DATE);
		diagnosticReport.createPropertyType("performer", SINGLE, reportPerformer.getType());
		// request is a SET of the request union.
		diagnosticReport.createPropertyType("request", SET, diagnosticReport_request.getType());
		diagnosticReport.createPropertyType("specimen", SET, specimen.getType());
		// result is a SET of Observation.
		diagnosticReport.createPropertyType("result", SET, observation.getType());
		diagnosticReport.createPropertyType("imagingStudy", SET, imagingStudyS.getType());
		diagnosticReport.createPropertyType("image", SET, image.getType());
		diagnosticReport.createPropertyType("conclusion", SINGLE, STRING);
		diagnosticReport.createPropertyType("codedDiagnosis", SET, codeableConcept.getType());
		diagnosticReport.createPropertyType("presentedForm", SET, attachment.getType());
	}

	/**
	 * ImagingStudy, Series and Instance are created before initProcedure, and their properties are
	 * added after it, since ImagingStudy.procedure needs procedure.
	 */
	static void initImagingStudy() {
		// The three types are created before initProcedure, and ImagingStudy.procedure is added
		// after it returns.
		imagingStudy = new VersionedInstanceType(workspaceFHIR.createInstanceType("ImagingStudy", fhir, domainResource.getType()));
		series = new VersionedInstanceType(workspaceFHIR.createInstanceType("ImagingStudy:Series", fhir));
		instance = new VersionedInstanceType(workspaceFHIR.createInstanceType("ImagingStudy:Instance", fhir));

		initProcedure();

		// Instance is filled first, then Series, then ImagingStudy, since each names the one
		// before it.
		instance.createPropertyType("number", SINGLE, INTEGER);
		instance.createPropertyType("uid", SINGLE, STRING);
		instance.createPropertyType("sopClass", SINGLE, STRING);
		instance.createPropertyType("type", SINGLE, STRING);
		instance.createPropertyType("title", SINGLE, STRING);
		instance.createPropertyType("content", SET, attachment.getType());

		series.createPropertyType("number", SINGLE, INTEGER);
		series.createPropertyType("modality", SINGLE, coding.getType());
		series.createPropertyType("uid", SINGLE, STRING);
		series.createPropertyType("description", SINGLE, STRING);
		series.createPropertyType("numberOfInstances", SINGLE, INTEGER);
		series.createPropertyType("availability", SINGLE, STRING);
		series.createPropertyType("url", SINGLE, STRING);
		series.createPropertyType("bodySite", SINGLE, coding.getType());
		series.createPropertyType("laterality", SINGLE, coding.getType());
		series.createPropertyType("started", SINGLE, DATE);
		series.createPropertyType("instance", SET, instance.getType());

		imagingStudy.createPropertyType("started", SINGLE, DATE);
		imagingStudy.createPropertyType("patient", SINGLE, patient.getType());
		imagingStudy.createPropertyType("uid", SINGLE, STRING);
		imagingStudy.createPropertyType("accession", SINGLE, identifier.getType());
		imagingStudy.createPropertyType("identifier", SET, identifier.getType());
		// order is a SET of DiagnosticOrder.
		imagingStudy.createPropertyType("order", SET, diagnosticOrder.getType());
		imagingStudy.createPropertyType("modalityList", SET, coding.getType());
		imagingStudy.createPropertyType("referrer", SINGLE, practitioner.getType());
		imagingStudy.createPropertyType("availability", SINGLE, STRING);
		imagingStudy.createPropertyType("url", SINGLE, STRING);
		imagingStudy.createPropertyType("numberOfSeries", SINGLE, INTEGER);
		imagingStudy.createPropertyType("numberOfInstances", SINGLE, INTEGER);
		// procedure reads the field assigned by initProcedure above.
		imagingStudy.createPropertyType("procedure", SET, procedure.getType());
		imagingStudy.createPropertyType("interpreter", SINGLE, practitioner.getType());
		imagingStudy.createPropertyType("description", SINGLE, STRING);
		imagingStudy.createPropertyType("series", SET, series.getType());
	}

	/**
	 * Reads diagnosticReport, the care plan requests, procedure_Subject and procedure_Performer
	 * from initProcedureRequest, and device, medication and substance.
	 */
	static void initProcedure() {
		// Procedure is created first, then its unions and parts, then its properties.
		procedure = new VersionedInstanceType(workspaceFHIR.createInstanceType("Procedure", fhir, domainResource.getType()));

		// Instance Type for 'request' property of a Procedure
		procedure_Request = new VersionedInstanceType(workspaceFHIR.createInstanceType("Procedure.request", fhir));
		carePlan.addSuperType(procedure_Request);
		diagnosticOrder.addSuperType(procedure_Request);
		procedureRequest.addSuperType(procedure_Request);
		referralRequest.addSuperType(procedure_Request);

		// Instance Type for 'used' property of a Procedure = {Device, Medication, Substance}
		VersionedInstanceType used = new VersionedInstanceType(workspaceFHIR.createInstanceType("Procedure.used", fhir));
		device.addSuperType(used);
		medication.addSuperType(used);
		substance.addSuperType(used);

		// The actor admits the same four types as the performer of a ProcedureRequest.
		performer = new VersionedInstanceType(workspaceFHIR.createInstanceType("Procedure:Performer", fhir));
		// actor reuses procedure_Performer from initProcedureRequest.
		performer.createPropertyType("actor", SINGLE, procedure_Performer.getType());
		performer.createPropertyType("role", SINGLE, codeableConcept.getType());

		// FocalDevice holds an action code and the manipulated Device.
		focalDevice = new VersionedInstanceType(workspaceFHIR.createInstanceType("FocalDevice", fhir));
		focalDevice.createPropertyType("action", SINGLE, codeableConcept.getType());
		focalDevice.createPropertyType("manipulated", SINGLE, device.getType());

		procedure.createPropertyType("identifier", SET, identifier.getType());
		// subject reuses procedure_Subject, which admits Patient or Group.
		procedure.createPropertyType("subject", SINGLE, procedure_Subject.getType());
		procedure.createPropertyType("status", SINGLE, STRING);
		procedure.createPropertyType("category", SINGLE, codeableConcept.getType());
		procedure.createPropertyType("code", SINGLE, codeableConcept.getType());
		procedure.createPropertyType("notPerformed", SINGLE, BOOLEAN);
		procedure.createPropertyType("reasonNotPerformed", SET, codeableConcept.getType());
		procedure.createPropertyType("bodySite", SET, codeableConcept.getType());
		// reason[x] is split into a CodeableConcept and a Condition property.
		procedure.createPropertyType("reasonCodeableConcept", SINGLE, codeableConcept.getType());
		// reasonCondition reads condition.
		procedure.createPropertyType("reasonCondition", SINGLE, condition.getType());
		procedure.createPropertyType("performer", SET, performer.getType());
		procedure.createPropertyType("performedDateTime", SINGLE, DATE);
		procedure.createPropertyType("performedPeriod", SINGLE, period.getType());
		procedure.createPropertyType("encounter", SINGLE, encounter.getType());
		procedure.createPropertyType("location", SINGLE, location.getType());
		procedure.createPropertyType("outcome", SINGLE, codeableConcept.getType());
		// report reads diagnosticReport, which is assigned before initImagingStudy.
		procedure.createPropertyType("report", SET, diagnosticReport.getType());
		procedure.createPropertyType("complication", SET, codeableConcept.getType());
		procedure.createPropertyType("followUp", SET, codeableConcept.getType());
		procedure.createPropertyType("request", SINGLE, procedure_Request.getType());
		procedure.createPropertyType("notes", SET, annotation.getType());
		procedure.createPropertyType("focalDevice", SET, focalDevice.getType());
		// used is a SET of the Procedure.used union.
		procedure.createPropertyType("used", SET, used.getType());
	}

	/**
	 * claimItems and missingTeeth are assigned in initClaim, and explanationOfBenefit in
	 * initExplanationOfBenefit.
	 */
	static VersionedInstanceType claimItems, missingTeeth, explanationOfBenefit;

	/**
	 * Called from initClaimResponse. Assigns claim and coverage, which the ClaimResponse
	 * properties read, and reads medicationOrder, visionPrescription and referralRequest.
	 */
	static void initClaim() {
		// Coverage comes first, since Claim.coverage and ClaimResponse.coverage name it.
		coverage = new VersionedInstanceType(workspaceFHIR.createInstanceType("Coverage", fhir, domainResource.getType()));
		coverage.createPropertyType("issuer", SINGLE, organization.getType());
		coverage.createPropertyType("bin", SINGLE, identifier.getType());
		coverage.createPropertyType("period", SINGLE, period.getType());
		coverage.createPropertyType("type", SINGLE, coding.getType());
		coverage.createPropertyType("subscriberId", SINGLE, identifier.getType());
		coverage.createPropertyType("identifier", SET, identifier.getType());
		coverage.createPropertyType("group", SINGLE, STRING);
		coverage.createPropertyType("plan", SINGLE, STRING);
		coverage.createPropertyType("subPlan", SINGLE, STRING);
		coverage.createPropertyType("dependent", SINGLE, INTEGER);
		coverage.createPropertyType("sequence", SINGLE, INTEGER);
		coverage.createPropertyType("subscriber", SINGLE, patient.getType());
		coverage.createPropertyType("network", SINGLE, identifier.getType());
		// contract is a SET of Element.TYPE.
		coverage.createPropertyType("contract", SET, Element.TYPE);

		missingTeeth = new VersionedInstanceType(workspaceFHIR.createInstanceType("MissingTeeth", fhir));
		missingTeeth.createPropertyType("tooth", SINGLE, coding.getType());
		missingTeeth.createPropertyType("reason", SINGLE, coding.getType());
		missingTeeth.createPropertyType("extractionDate", SINGLE, DATE);

		// factor and points are REAL; quantity, unitPrice and net reuse Quantity.
		claimItems = new VersionedInstanceType(workspaceFHIR.createInstanceType("ClaimItems", fhir));
		claimItems.createPropertyType("sequence", SINGLE, INTEGER);
		claimItems.createPropertyType("type", SINGLE, coding.getType());
		claimItems.createPropertyType("provider", SINGLE, practitioner.getType());
		claimItems.createPropertyType("diagnosisLinkId", SET, INTEGER);
		claimItems.createPropertyType("service", SINGLE, coding.getType());
		claimItems.createPropertyType("serviceDate", SINGLE, DATE);
		claimItems.createPropertyType("quantity", SINGLE, quantity.getType());
		claimItems.createPropertyType("unitPrice", SINGLE, quantity.getType());
		claimItems.createPropertyType("factor", SINGLE, REAL);
		claimItems.createPropertyType("points", SINGLE, REAL);
		claimItems.createPropertyType("net", SINGLE, quantity.getType());
		claimItems.createPropertyType("udi", SINGLE, coding.getType());
		claimItems.createPropertyType("bodySite", SINGLE, coding.getType());
		claimItems.createPropertyType("subSite", SET, coding.getType());
		claimItems.createPropertyType("modifier", SET, coding.getType());

		// Diagnosis is a local part.
		VersionedInstanceType diagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("Claim:Diagnosis", fhir));
		diagnosis.createPropertyType("sequence", SINGLE, INTEGER);
		diagnosis.createPropertyType("diagnosis", SINGLE, coding.getType());

		// Instance Type for 'prescription' property of a Claim = {MedicationOrder, VisionPrescription}
		VersionedInstanceType prescription = new VersionedInstanceType(workspaceFHIR.createInstanceType("Claim.prescription", fhir));
		medicationOrder.addSuperType(prescription);
		visionPrescription.addSuperType(prescription);

		// Claim is created after all of its parts.
		claim = new VersionedInstanceType(workspaceFHIR.createInstanceType("Claim", fhir, domainResource.getType()));
		claim.createPropertyType("type", SINGLE, STRING);
		claim.createPropertyType("identifier", SET, identifier.getType());
		claim.createPropertyType("ruleset", SINGLE, coding.getType());
		claim.createPropertyType("originalRuleset", SINGLE, coding.getType());
		claim.createPropertyType("created", SINGLE, DATE);
		claim.createPropertyType("target", SINGLE, organization.getType());
		claim.createPropertyType("provider", SINGLE, practitioner.getType());
		claim.createPropertyType("organization", SINGLE, organization.getType());
		claim.createPropertyType("use", SINGLE, STRING);
		claim.createPropertyType("priority", SINGLE, coding.getType());
		claim.createPropertyType("fundsReserve", SINGLE, coding.getType());
		claim.createPropertyType("enterer", SINGLE, practitioner.getType());
		claim.createPropertyType("facility", SINGLE, location.getType());
		claim.createPropertyType("prescription", SINGLE, prescription.getType());
		claim.createPropertyType("originalPrescription", SINGLE, medicationOrder.getType());
		// referral reads referralRequest.
		claim.createPropertyType("referral", SINGLE, referralRequest.getType());
		claim.createPropertyType("diagnosis", SET, diagnosis.getType());
		claim.createPropertyType("condition", SET, coding.getType());
		claim.createPropertyType("patient", SINGLE, patient.getType());
		claim.createPropertyType("coverage", SET, coverage.getType());
		claim.createPropertyType("exception", SET, coding.getType());
		claim.createPropertyType("school", SINGLE, STRING);
		claim.createPropertyType("accident", SINGLE, DATE);
		claim.createPropertyType("accidentType", SINGLE, coding.getType());
		claim.createPropertyType("interventionException", SET, coding.getType());
		claim.createPropertyType("item", SET, claimItems.getType());
		claim.createPropertyType("additionalMaterials", SET, coding.getType());
		claim.createPropertyType("missingTeeth", SET, missingTeeth.getType());
	}

	/**
	 * Called from initClaimResponse after initClaim, whose claim it refers to.
	 */
	static void initExplanationOfBenefit() {
		// ExplanationOfBenefit takes domainResource as its supertype.
		explanationOfBenefit = new VersionedInstanceType(workspaceFHIR.createInstanceType("ExplanationOfBenefit", fhir, domainResource.getType()));
		explanationOfBenefit.createPropertyType("identifier", SET, identifier.getType());
		// request reads claim, so initClaim must run first.
		explanationOfBenefit.createPropertyType("request", SINGLE, claim.getType());
		explanationOfBenefit.createPropertyType("outcome", SINGLE, STRING);
		explanationOfBenefit.createPropertyType("disposition", SINGLE, STRING);
		explanationOfBenefit.createPropertyType("ruleset", SINGLE, coding.getType());
		explanationOfBenefit.createPropertyType("originalRuleset", SINGLE, coding.getType());
		explanationOfBenefit.createPropertyType("created", SINGLE, DATE);
		explanationOfBenefit.createPropertyType("billablePeriod", SINGLE, period.getType());
		explanationOfBenefit.createPropertyType("organization", SINGLE, organization.getType());
		explanationOfBenefit.createPropertyType("requestProvider", SINGLE, practitioner.getType());
		explanationOfBenefit.createPropertyType("requestOrganization", SINGLE, organization.getType());
	}
}
