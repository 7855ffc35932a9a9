package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/**
 * Registers FHIR types and their properties in workspaceFHIR under fhir. The results are kept in
 * static fields that the init methods share. The order is initDataTypes, then initOrganization,
 * then initHealthcareService, because each reads fields the previous one assigns.
 */
public class FHIR_DTSU2 extends FHIR {

	// Data types and their properties
	static VersionedInstanceType element, extension, coding, meta, domainResource;
	static VersionedInstanceType range, quantity, ratio, period, attachment, codeableConcept, annotation, identifier,humanName,address,sampledData;
	static VersionedInstanceType contactPoint, timing, repeat;
	
	/**
	 * Must run first. It reads element, extension, coding and meta, so all four must already be
	 * assigned, or the first getType() call throws a NullPointerException. Each type is created
	 * before any property refers to it, so moving a block above the types it uses would also fail.
	 */
	static void initDataTypes() {		
		// Data types		
		period = new VersionedInstanceType(workspaceFHIR.createInstanceType("Period", fhir, element.getType()));
		period.createPropertyType("start", Cardinality.SINGLE, InstanceType.DATE);
		period.createPropertyType("end", Cardinality.SINGLE, InstanceType.DATE);		
		
		address = new VersionedInstanceType(workspaceFHIR.createInstanceType("Address", fhir, element.getType()));
		address.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("type", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);			
		// This is a LIST rather than a SET, so address lines keep their order and the same line
		// may appear more than once.
		address.createPropertyType("line", Cardinality.LIST, InstanceType.STRING); 				
		address.createPropertyType("city", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("district", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("state", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("postalCode", Cardinality.SINGLE, InstanceType.STRING);
		address.createPropertyType("country", Cardinality.SINGLE, InstanceType.STRING);	
		// period must be created before this line, which is why Period is the first type built.
		address.createPropertyType("period", Cardinality.SINGLE, period.getType());
		
		annotation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Annotation", fhir, element.getType()));
		annotation.createPropertyType("time", Cardinality.SINGLE, InstanceType.DATE);		
		annotation.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		
		quantity = new VersionedInstanceType(workspaceFHIR.createInstanceType("Quantity", fhir, element.getType()));
		quantity.createPropertyType("value", Cardinality.SINGLE, InstanceType.REAL);
		quantity.createPropertyType("comparator", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("unit", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		quantity.createPropertyType("code", Cardinality.SINGLE, InstanceType.STRING);				

		// Range, Ratio and Repeat all hold Quantity values, so Quantity is created before them.
		range = new VersionedInstanceType(workspaceFHIR.createInstanceType("Range", fhir, element.getType()));
		range.createPropertyType("low", Cardinality.SINGLE, quantity.getType());
		range.createPropertyType("high", Cardinality.SINGLE, quantity.getType());	
		
		ratio = new VersionedInstanceType(workspaceFHIR.createInstanceType("Ratio", fhir, element.getType()));
		ratio.createPropertyType("numerator", Cardinality.SINGLE, quantity.getType());
		ratio.createPropertyType("denominator", Cardinality.SINGLE, quantity.getType());	
		
		// Repeat refers to quantity, range and period, so it comes after all three. Timing, below,
		// refers to Repeat in turn.
		repeat = new VersionedInstanceType(workspaceFHIR.createInstanceType("Repeat", fhir, element.getType()));
		repeat.createPropertyType("boundsQuantity(Duration)", Cardinality.SINGLE, quantity.getType());
		repeat.createPropertyType("boundsRange", Cardinality.SINGLE, range.getType());
		repeat.createPropertyType("boundsPeriod", Cardinality.SINGLE, period.getType());
		repeat.createPropertyType("count", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("duration", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("durationMax", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("durationUnits", Cardinality.SINGLE, InstanceType.STRING);
		repeat.createPropertyType("frequency", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("frequencyMax", Cardinality.SINGLE, InstanceType.INTEGER);
		repeat.createPropertyType("period", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("periodMax", Cardinality.SINGLE, InstanceType.REAL);
		repeat.createPropertyType("periodUnits", Cardinality.SINGLE, InstanceType.STRING);				
		repeat.createPropertyType("when", Cardinality.SINGLE, InstanceType.STRING);
		
		// The supertype is extension rather than element, unlike the other data types. coding must
		// already be set for the property below.
		codeableConcept = new VersionedInstanceType(workspaceFHIR.createInstanceType("CodeableConcept", fhir, extension.getType()));
		codeableConcept.createPropertyType("coding", Cardinality.SET, coding.getType());
		codeableConcept.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		
		// Timing needs both codeableConcept and repeat to exist, so it comes after them.
		timing = new VersionedInstanceType(workspaceFHIR.createInstanceType("Timing", fhir, element.getType()));
		timing.createPropertyType("event", Cardinality.SET, InstanceType.DATE);
		timing.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		timing.createPropertyType("repeat", Cardinality.SINGLE, repeat.getType());				

		humanName = new VersionedInstanceType(workspaceFHIR.createInstanceType("HumanName", fhir, element.getType()));		
		humanName.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		humanName.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);		
		humanName.createPropertyType("family", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("given", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("prefix", Cardinality.SET, InstanceType.STRING);		
		humanName.createPropertyType("suffix", Cardinality.SET, InstanceType.STRING);
		humanName.createPropertyType("period", Cardinality.SINGLE, period.getType());

		contactPoint = new VersionedInstanceType(workspaceFHIR.createInstanceType("ContactPoint", fhir, element.getType()));
		contactPoint.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("value", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		contactPoint.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		contactPoint.createPropertyType("period", Cardinality.SINGLE, period.getType());		
			
		// Identifier uses codeableConcept for its type property, so it follows CodeableConcept.
		identifier = new VersionedInstanceType(workspaceFHIR.createInstanceType("Identifier", fhir, element.getType()));
		identifier.createPropertyType("use", Cardinality.SINGLE, InstanceType.STRING);
		identifier.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		identifier.createPropertyType("system", Cardinality.SINGLE, InstanceType.STRING);
		identifier.createPropertyType("value", Cardinality.SINGLE, InstanceType.STRING);		
		identifier.createPropertyType("period", Cardinality.SINGLE, period.getType());				

		attachment = new VersionedInstanceType(workspaceFHIR.createInstanceType("Attachment", fhir, element.getType()));
		attachment.createPropertyType("contentType", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("language", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("data", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("url", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("size", Cardinality.SINGLE, InstanceType.INTEGER);
		attachment.createPropertyType("hash", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		attachment.createPropertyType("creation", Cardinality.SINGLE, InstanceType.DATE);
		
		sampledData = new VersionedInstanceType(workspaceFHIR.createInstanceType("SampledData", fhir, element.getType()));
		sampledData.createPropertyType("origin", Cardinality.SINGLE, quantity.getType());		
		sampledData.createPropertyType("period", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("factor", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("lowerLimit", Cardinality.SINGLE, InstanceType.REAL);		
		sampledData.createPropertyType("upperLimit", Cardinality.SINGLE, InstanceType.REAL);
		sampledData.createPropertyType("dimensions", Cardinality.SINGLE, InstanceType.INTEGER);
		sampledData.createPropertyType("data", Cardinality.SINGLE, InstanceType.STRING);
					
		
		// The extension value properties come last because each typed value refers to a data type
		// created above. They stay on the existing extension type, which is not recreated here.
		extension.createPropertyType("valueBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		extension.createPropertyType("valueInteger", Cardinality.SINGLE, InstanceType.INTEGER);
		extension.createPropertyType("valueDecimal", Cardinality.SINGLE, InstanceType.REAL);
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
		extension.createPropertyType("valueUnsignedInt", Cardinality.SINGLE, InstanceType.INTEGER);		
		extension.createPropertyType("valuePositiveInt", Cardinality.SINGLE, InstanceType.INTEGER);		
		extension.createPropertyType("valueMarkdown", Cardinality.SINGLE, InstanceType.STRING);		
		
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
		// This uses the generic Element.TYPE, so a reference may point to any element rather than
		// to one FHIR type.
		extension.createPropertyType("valueReference", Cardinality.SINGLE, Element.TYPE);
		extension.createPropertyType("valueMeta", Cardinality.SINGLE, meta.getType());		
	}
	
	// Organization type and its subtypes and properties
	static VersionedInstanceType careProvider, organization, contact, location, position, healthcareService, serviceType,
	availableTime, notAvailable;
	
	/**
	 * Needs initDataTypes to have run first, because every property here uses a data type field
	 * assigned there.
	 */
	static void initOrganization() {
		careProvider = new VersionedInstanceType(workspaceFHIR.createInstanceType("CareProvider", fhir, domainResource.getType()));
		// Passes the VersionedInstanceType rather than its type, so that a single-valued
		// "assigner" property is paired on identifier. Each identifier therefore points back to at
		// most one care provider.
		careProvider.createOpposablePropertyType("identifier", Cardinality.SET, identifier, "assigner", Cardinality.SINGLE);		
		careProvider.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
		careProvider.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		careProvider.createPropertyType("address", Cardinality.SET, address.getType());
		
		// Organization takes careProvider as its supertype. careProvider therefore has to be fully
		// created first.
		organization = new VersionedInstanceType(workspaceFHIR.createInstanceType("Organization", fhir,  careProvider.getType()));	
		
		// Contact has no supertype, unlike the types built on element or domainResource.
		contact = new VersionedInstanceType(workspaceFHIR.createInstanceType("Contact", fhir)); 
		contact.createPropertyType("purpose", Cardinality.SINGLE, codeableConcept.getType());
		contact.createPropertyType("relationship", Cardinality.SET, codeableConcept.getType());
		contact.createPropertyType("hName", Cardinality.SINGLE, humanName.getType());
		contact.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		contact.createPropertyType("address", Cardinality.SET, address.getType());
		contact.createPropertyType("gender", Cardinality.SINGLE, InstanceType.STRING);
		contact.createPropertyType("period", Cardinality.SINGLE, period.getType());		
		
		organization.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());		
		// This is a self-reference, so organizations form a parent chain. The organization field
		// must be assigned before this line.
		organization.createPropertyType("partOf", Cardinality.SINGLE, organization.getType());
		// Paired with a single-valued "organization" property on contact, so a contact links back
		// to exactly one organization. The contact type must exist before this call.
		organization.createOpposablePropertyType("contact", Cardinality.SET, contact, "organization", Cardinality.SINGLE);
	}

	// Location type and its subtypes and properties
	static void initLocation() {
		// Position has no supertype. It is created before location, which uses it for its position
		// property.
		position = new VersionedInstanceType(workspaceFHIR.createInstanceType("Position", fhir));
		// Location is created before its properties because partOf refers to location's own type.
		location = new VersionedInstanceType(workspaceFHIR.createInstanceType("Location", fhir, domainResource.getType()));
		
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
		location.createPropertyType("managingOrganization", Cardinality.SINGLE, organization.getType());
		// This is a self-reference, so locations can nest without a depth limit being set here.
		location.createPropertyType("partOf", Cardinality.SINGLE, location.getType());
		location.createPropertyType("position", Cardinality.SINGLE, position.getType());
	}

	// HealthcareService type and its subtypes and properties
	static void initHealthcareService() {	
		// These helper types have no supertype. All four are created before initLocation and
		// before any property, so the properties below can refer to any of them.
		serviceType = new VersionedInstanceType(workspaceFHIR.createInstanceType("ServiceType", fhir));
		availableTime = new VersionedInstanceType(workspaceFHIR.createInstanceType("AvailableTime", fhir));
		notAvailable = new VersionedInstanceType(workspaceFHIR.createInstanceType("NotAvailable", fhir));
		healthcareService = new VersionedInstanceType(workspaceFHIR.createInstanceType("HealthcareService", fhir, domainResource.getType()));		

		// Location is built here, after the types above, because location and coverageArea below
		// need the location field assigned. initLocation reads organization, so initOrganization
		// has to run before this method.
		initLocation();
				
		serviceType.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		serviceType.createPropertyType("speciality", Cardinality.SET, codeableConcept.getType());

		availableTime.createPropertyType("daysOfWeek", Cardinality.SET, InstanceType.STRING);
		availableTime.createPropertyType("allDay", Cardinality.SINGLE, InstanceType.BOOLEAN);
		availableTime.createPropertyType("availableStartTime", Cardinality.SINGLE, InstanceType.STRING);
		availableTime.createPropertyType("availableEndTime", Cardinality.SINGLE, InstanceType.STRING);		

		notAvailable.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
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
		
		// These three properties use the helper types created at the top of this method.
		healthcareService.createPropertyType("serviceType", Cardinality.SET, serviceType.getType());
		healthcareService.createPropertyType("availableTime", Cardinality.SET, availableTime.getType());
		healthcareService.createPropertyType("notAvailable", Cardinality.SET, notAvailable.getType());	
		
	}		
}
