package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import static at.jku.isse.designspace.core.model.InstanceType.BOOLEAN;
import static at.jku.isse.designspace.core.model.InstanceType.DATE;
import static at.jku.isse.designspace.core.model.InstanceType.INTEGER;
import static at.jku.isse.designspace.core.model.InstanceType.REAL;
import static at.jku.isse.designspace.core.model.InstanceType.STRING;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

// Sets up the versioned instance types for the FHIR DSTU2 resources, such as the claim response,
// immunization, immunization recommendation and medication administration types.
public class FHIR_DTSU2 extends FHIR {

	/**
	 * Shared static state filled by the init methods. Each field stays null until a method assigns
	 * it. A method that reads a field before then fails with a NullPointerException, so the init
	 * methods must run in dependency order.
	 */
	static VersionedInstanceType coding;
	static VersionedInstanceType domainResource;
	static VersionedInstanceType range;
	static VersionedInstanceType quantity;
	static VersionedInstanceType ratio;
	static VersionedInstanceType period;
	static VersionedInstanceType codeableConcept;
	static VersionedInstanceType annotation;
	static VersionedInstanceType identifier;
	static VersionedInstanceType organization;
	static VersionedInstanceType location;
	static VersionedInstanceType practitioner;
	static VersionedInstanceType patient;
	static VersionedInstanceType relatedPerson;
	static VersionedInstanceType device;
	static VersionedInstanceType medication;
	static VersionedInstanceType observation;
	static VersionedInstanceType bodySite;
	static VersionedInstanceType allergyIntolerance;
	static VersionedInstanceType medicationOrder;
	static VersionedInstanceType item;
	static VersionedInstanceType encounter;
	static VersionedInstanceType claim;
	static VersionedInstanceType coverage;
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
	static VersionedInstanceType claimResponse;
	static VersionedInstanceType immunization;
	static VersionedInstanceType immunizationReaction;
	static VersionedInstanceType vaccinationProtocol;
	static VersionedInstanceType explanation;
	static VersionedInstanceType recommendation;
	static VersionedInstanceType protocol;
	static VersionedInstanceType dateCriterion;
	static VersionedInstanceType immunizationRecommendation;
	static VersionedInstanceType medicationAdministration_dosage;
	static VersionedInstanceType medicationAdministration;
	static VersionedInstanceType medicationAdministrationPractitioner;

	/**
	 * Builds ClaimResponse and its nested types. Precondition: coding, quantity, identifier,
	 * organization and practitioner are already set, because every call here dereferences them.
	 */
	static void initClaimResponse() {
		// Created before the nested types because claimResponseCoverage points back to it through
		// its claimResponse property. Its own properties are added only at the end, once every
		// type they refer to exists.
		claimResponse = new VersionedInstanceType(workspaceFHIR.createInstanceType("ClaimResponse",fhir));

		// claim, coverage and item are read when the claimResponse properties are added, so they
		// must be set by the time those lines run. A field that is still null there makes
		// getType() throw a NullPointerException.
		initClaim();
		initExplanationOfBenefit();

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
		claimResponseCoverage.createPropertyType("claimResponse", Cardinality.SINGLE, claimResponse.getType());
		claimResponseCoverage.createPropertyType("originalRuleset", Cardinality.SINGLE, coding.getType());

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

		// Nested types are built leaf first: subdetail adjudication, then sub detail, item detail
		// and items. Each createPropertyType call needs the type of the level below to exist
		// already.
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

		addedItem = new VersionedInstanceType(workspaceFHIR.createInstanceType("AddedItems",fhir));
		addedItem.createPropertyType("sequenceLinkId", Cardinality.SET, INTEGER);
		addedItem.createPropertyType("service", Cardinality.SINGLE, coding.getType());
		addedItem.createPropertyType("fee", Cardinality.SINGLE, quantity.getType());
		addedItem.createPropertyType("noteNumberLinkId", Cardinality.SET, INTEGER);
		addedItem.createPropertyType("adjudication", Cardinality.SET, addedItemAdjudication.getType());

		claimResponse.createPropertyType("identifier", Cardinality.SET, identifier.getType());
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
		claimResponse.createPropertyType("coverage", Cardinality.SET, coverage.getType());
		claimResponse.createPropertyType("item", Cardinality.SET, item.getType());
		claimResponse.createPropertyType("addedItem", Cardinality.SET, addedItem.getType());
	}

	/**
	 * Builds Immunization with its reaction, vaccination protocol and explanation parts. Expects
	 * observation, organization, codeableConcept, identifier, patient, practitioner, encounter,
	 * location, quantity and annotation to be set. The parts come first because immunization's
	 * properties are typed with them.
	 */
	static void initImmunization() {

		immunizationReaction = new VersionedInstanceType(workspaceFHIR.createInstanceType("Immunization:Reaction",fhir));
		immunizationReaction.createPropertyType("date", Cardinality.SINGLE, DATE);
		immunizationReaction.createPropertyType("detail", Cardinality.SINGLE, observation.getType());
		immunizationReaction.createPropertyType("reported", Cardinality.SINGLE, BOOLEAN);

		vaccinationProtocol = new VersionedInstanceType(workspaceFHIR.createInstanceType("VaccinationProtocol",fhir));
		vaccinationProtocol.createPropertyType("doseSequence", Cardinality.SINGLE, INTEGER);
		vaccinationProtocol.createPropertyType("description", Cardinality.SINGLE, STRING);
		vaccinationProtocol.createPropertyType("authority", Cardinality.SINGLE, organization.getType());
		vaccinationProtocol.createPropertyType("series", Cardinality.SINGLE, STRING);
		vaccinationProtocol.createPropertyType("seriesDoses", Cardinality.SINGLE, INTEGER);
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
		immunization.createPropertyType("reaction", Cardinality.SET, immunizationReaction.getType());
		immunization.createPropertyType("vaccinationProtocol", Cardinality.SET, vaccinationProtocol.getType());
		immunization.createPropertyType("explanation", Cardinality.SINGLE, explanation.getType());
	}

	static void initImmunizationRecommendation() {

		// Runs first because the recommendation's supportingImmunization property below reads
		// immunization, which is null until initImmunization assigns it. The immunization types
		// are created anew on every call, so also calling initImmunization on its own replaces
		// those static fields with a second set.
		initImmunization();

		// Date criterion and protocol come before recommendation because its properties are typed
		// with them.
		dateCriterion = new VersionedInstanceType(workspaceFHIR.createInstanceType("DateCriterion",fhir));
		dateCriterion.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		dateCriterion.createPropertyType("value", Cardinality.SINGLE, DATE);

		protocol = new VersionedInstanceType(workspaceFHIR.createInstanceType("Protocol",fhir));
		protocol.createPropertyType("doseSequence", Cardinality.SINGLE, INTEGER);
		protocol.createPropertyType("description", Cardinality.SINGLE, STRING);
		protocol.createPropertyType("authority", Cardinality.SINGLE, organization.getType());
		protocol.createPropertyType("series", Cardinality.SINGLE, STRING);

		// Kept only in a local variable, so afterwards it is reachable solely as the common
		// supertype added to observation and allergyIntolerance on the next two lines. Both fields
		// must already be set, or addSuperType throws a NullPointerException.
		VersionedInstanceType supportingPatientInformation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Recommendation.supportingPatientInformation",fhir));
		observation.addSuperType(supportingPatientInformation);
		allergyIntolerance.addSuperType(supportingPatientInformation);

		recommendation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Recommendation",fhir));
		recommendation.createPropertyType("date", Cardinality.SINGLE, DATE);
		recommendation.createPropertyType("vaccineCode", Cardinality.SINGLE, codeableConcept.getType());
		recommendation.createPropertyType("doseNumber", Cardinality.SINGLE, INTEGER);
		recommendation.createPropertyType("forecastStatus", Cardinality.SINGLE, codeableConcept.getType());
		recommendation.createPropertyType("supportingImmunization", Cardinality.SET, immunization.getType());
		recommendation.createPropertyType("supportingPatientInformation", Cardinality.SET, observation.getType());
		recommendation.createPropertyType("dateCriterion", Cardinality.SET, dateCriterion.getType());
		recommendation.createPropertyType("protocol", Cardinality.SINGLE, protocol.getType());

		// Unlike the nested types here, this one is created with domainResource as its supertype,
		// so domainResource must be set before the call.
		immunizationRecommendation = new VersionedInstanceType(workspaceFHIR.createInstanceType("ImmunizationRecommendation",fhir, domainResource.getType()));
		immunizationRecommendation.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		immunizationRecommendation.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		immunizationRecommendation.createPropertyType("recommendation", Cardinality.SET, recommendation.getType());
	}

	/**
	 * Unlike the other init methods, this one passes the versioned types themselves to
	 * createPropertyType rather than their getType(). It requires codeableConcept, bodySite,
	 * quantity, ratio, range, identifier, encounter, medicationOrder, period, medication and
	 * device, as well as practitioner, patient and relatedPerson, to be set.
	 */
	public static void initMedicationAdministration() {

		// Created with domainResource as its supertype. It is created first but gets its
		// properties last, after the dosage and practitioner types they refer to.
		medicationAdministration = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationAdministration", fhir, domainResource.getType()));

		medicationAdministration_dosage = new VersionedInstanceType(workspaceFHIR.createInstanceType("MedicationAdministration:Dosage", fhir));
		medicationAdministration_dosage.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		// siteCodeableConcept and siteBodySite are two alternatives for one site, stored as
		// separate properties. Nothing here stops both from being set. The same split applies to
		// rateRatio and rateRange.
		medicationAdministration_dosage.createPropertyType("siteCodeableConcept", Cardinality.SINGLE, codeableConcept);
		medicationAdministration_dosage.createPropertyType("siteBodySite", Cardinality.SINGLE, bodySite);
		medicationAdministration_dosage.createPropertyType("route", Cardinality.SINGLE, codeableConcept);
		medicationAdministration_dosage.createPropertyType("method", Cardinality.SINGLE, codeableConcept);
		medicationAdministration_dosage.createPropertyType("quantity", Cardinality.SINGLE, quantity);
		medicationAdministration_dosage.createPropertyType("rateRatio", Cardinality.SINGLE, ratio);
		medicationAdministration_dosage.createPropertyType("rateRange", Cardinality.SINGLE, range);

		medicationAdministrationPractitioner = new VersionedInstanceType(workspaceFHIR.createInstanceType("medicationAdministration.practitioner", fhir));
		// Practitioner, patient and related person all get this type as a supertype. The
		// practitioner property of a medication administration is typed with it, so it can refer
		// to any of the three. All three fields must be set before this method runs.
		practitioner.addSuperType(medicationAdministrationPractitioner);
		patient.addSuperType(medicationAdministrationPractitioner);
		relatedPerson.addSuperType(medicationAdministrationPractitioner);


		medicationAdministration.createPropertyType("identifier", Cardinality.SET, identifier);
		medicationAdministration.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		medicationAdministration.createPropertyType("patient", Cardinality.SINGLE, patient);
		medicationAdministration.createPropertyType("practitioner", Cardinality.SINGLE, medicationAdministrationPractitioner);
		medicationAdministration.createPropertyType("encounter", Cardinality.SINGLE, encounter);
		medicationAdministration.createPropertyType("prescription", Cardinality.SINGLE, medicationOrder);
		medicationAdministration.createPropertyType("wasNotGiven", Cardinality.SINGLE, BOOLEAN);
		medicationAdministration.createPropertyType("reasonNotGiven", Cardinality.SINGLE, codeableConcept);
		// effectiveTimeDateTime and effectivePeriod, like the two medication properties below, are
		// alternatives kept as separate single-valued properties. No rule here enforces that only
		// one of each pair is filled.
		medicationAdministration.createPropertyType("effectiveTimeDateTime", Cardinality.SINGLE, DATE);
		medicationAdministration.createPropertyType("effectivePeriod", Cardinality.SINGLE, period);
		medicationAdministration.createPropertyType("medicationCodableConcept", Cardinality.SINGLE, codeableConcept);
		medicationAdministration.createPropertyType("medicationMedication", Cardinality.SINGLE, medication);
		medicationAdministration.createPropertyType("device", Cardinality.SET, device);
		medicationAdministration.createPropertyType("note", Cardinality.SINGLE, InstanceType.STRING);
		medicationAdministration.createPropertyType("dosage", Cardinality.SINGLE, medicationAdministration_dosage);
	}
}
