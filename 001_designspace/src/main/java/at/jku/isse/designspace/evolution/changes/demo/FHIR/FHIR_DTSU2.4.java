package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/**
 * Builds the DSTU2 resource types in workspaceFHIR under fhir and keeps them in static fields. The
 * init methods read many of these fields, so each field must be assigned before the method that
 * reads it runs. A null field fails with a NullPointerException at its first getType() or
 * addSuperType() call.
 */
public class FHIR_DTSU2 extends FHIR {

	// regular data-types
	static VersionedInstanceType domainResource, range, quantity, ratio, period, attachment, codeableConcept,
			annotation, identifier, timing;
	// resources
	static VersionedInstanceType organization, location, healthcareService, practitioner, patient, relatedPerson,
			device, medication, group, observation, bodySite;

	/*
	 * prescription
	 */
	static VersionedInstanceType medicationStatement, nutritionOrder;

	static VersionedInstanceType riskAssessment, prediction;

	static VersionedInstanceType goal, outcome, goal_subject, goal_author, goal_addresses;
	static VersionedInstanceType schedule, slot, appointment, appointmentParticipant;
	static VersionedInstanceType communicationRequest, payload;
	static VersionedInstanceType deviceUseRequest;
	static VersionedInstanceType medicationOrder, dosageInstruction, substitution, dispenseRequest;
	static VersionedInstanceType procedureRequest, condition, encounter;

	/**
	 * Builds Prediction first because the RiskAssessment "prediction" property needs its type. It
	 * reads condition, encounter, period, range, identifier, codeableConcept and domainResource,
	 * and adds supertypes to patient, group, practitioner and device, so all of these must be
	 * assigned before it runs. In the shown code it is reached from initGoal.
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
		// The choice is split into two SINGLE properties. These calls do not express the
		// exactly-one rule, so both or neither may be set.
		prediction.createPropertyType("whenRange", Cardinality.SINGLE, range.getType());

		prediction.createPropertyType("rational", Cardinality.SINGLE, InstanceType.STRING);

		// Instance Type for subject = {Patient, Group}
		VersionedInstanceType itRiskAssessmentSubject = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("riskAssessment.subject", fhir));
		// A property has one value type, so a choice of targets is modelled as a new type that
		// each allowed target gains as a supertype. Here "subject" then accepts a Patient or a
		// Group. Patient collects one such extra supertype for every union it joins in this class.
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
		riskAssessment.createPropertyType("subject", Cardinality.SINGLE, itRiskAssessmentSubject.getType());
		riskAssessment.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		riskAssessment.createPropertyType("condition", Cardinality.SINGLE, condition.getType());
		riskAssessment.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		riskAssessment.createPropertyType("performer", Cardinality.SINGLE, itRiskAssessmentPerformer.getType());
		riskAssessment.createPropertyType("identifier", Cardinality.SINGLE, identifier.getType());
		riskAssessment.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());
		// Element.TYPE as value type lets basis hold any element, not a particular resource.
		riskAssessment.createPropertyType("basis", Cardinality.SET, Element.TYPE);
		riskAssessment.createPropertyType("mitigation", Cardinality.SINGLE, InstanceType.STRING);
		// exactly 1 or more
		riskAssessment.createPropertyType("prediction", Cardinality.SET, prediction.getType());
	}

	/**
	 * Builds Goal, Outcome and the three union types for Goal's subject, author and addresses. It
	 * also reads observation, condition, organization, quantity and annotation, which must already
	 * be assigned.
	 */
	static void initGoal() {
		outcome = new VersionedInstanceType(workspaceFHIR.createInstanceType("Outcome", fhir));

		goal = new VersionedInstanceType(workspaceFHIR.createInstanceType("Goal", fhir, domainResource.getType()));

		// These calls must stay after Goal is created and before the goal_addresses block. That
		// block calls addSuperType on procedureRequest, medicationStatement, nutritionOrder and
		// riskAssessment, and riskAssessment is assigned only inside initRiskAssessment.
		initProcedureRequest();
		initMedicationStatement();
		initNutritionOrder();
		initRiskAssessment();

		outcome.createPropertyType("resultCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		outcome.createPropertyType("resultReference", Cardinality.SINGLE, observation.getType());

		// Instance Type for subject of a Goal
		goal_subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("goal.subject", fhir));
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
		// condition and observation must be assigned before this point. The other four come from
		// the init calls above.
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
		goal.createPropertyType("category", Cardinality.SET, codeableConcept.getType());
		goal.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING); // min=1
		goal.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		goal.createPropertyType("statusDate", Cardinality.SINGLE, InstanceType.DATE);
		goal.createPropertyType("statusReason", Cardinality.SINGLE, codeableConcept.getType());
		goal.createPropertyType("author", Cardinality.SINGLE, goal_author.getType());
		goal.createPropertyType("priority", Cardinality.SINGLE, codeableConcept.getType());
		goal.createPropertyType("addresses", Cardinality.SET, goal_addresses.getType());
		goal.createPropertyType("note", Cardinality.SET, annotation.getType());
		goal.createPropertyType("outcome", Cardinality.SET, outcome);
	}

	static void initSchedule() {

		/*
		 * Instance Type for 'actor' property of a Schedule
		 */
		VersionedInstanceType itScheduleActor = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("schedule.actor", fhir));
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
		schedule.createPropertyType("planningHorizon", Cardinality.SINGLE, period.getType());
		schedule.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Slot is created before initSchedule runs, and initSchedule runs before the "schedule"
	 * property below, which reads schedule.getType().
	 */
	static void initSlot() {

		/*
		 * Slot resource (domainResource)
		 */
		slot = new VersionedInstanceType(workspaceFHIR.createInstanceType("Slot", fhir, domainResource.getType()));

		initSchedule();

		slot.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		slot.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		slot.createPropertyType("schedule", Cardinality.SINGLE, schedule.getType());
		slot.createPropertyType("freeBusyType", Cardinality.SINGLE, InstanceType.STRING);
		slot.createPropertyType("start", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		slot.createPropertyType("end", Cardinality.SINGLE, InstanceType.STRING); // FIXME: StringType
		slot.createPropertyType("overbooked", Cardinality.SINGLE, InstanceType.BOOLEAN);
		slot.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Participant and Appointment are created before any properties, so the "participant" property
	 * can reference the participant type.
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

		// Must run before the "slot" property of Appointment, which reads slot.getType(). It also
		// builds Schedule as a side effect.
		initSlot();

		// Instance Type for 'actor' property of an Appointment.Participant
		VersionedInstanceType it_Appointment_Participant_Actor = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("appointment.participant.actor", fhir));
		// This union has the same six members as schedule.actor but is a separate type, so the two
		// sets of allowed actors can change independently.
		patient.addSuperType(it_Appointment_Participant_Actor);
		practitioner.addSuperType(it_Appointment_Participant_Actor);
		relatedPerson.addSuperType(it_Appointment_Participant_Actor);
		device.addSuperType(it_Appointment_Participant_Actor);
		healthcareService.addSuperType(it_Appointment_Participant_Actor);
		location.addSuperType(it_Appointment_Participant_Actor);

		appointmentParticipant.createPropertyType("type", Cardinality.SET, codeableConcept.getType());
		appointmentParticipant.createPropertyType("actor", Cardinality.SINGLE, it_Appointment_Participant_Actor.getType());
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
		appointment.createPropertyType("slot", Cardinality.SET, slot.getType());
		appointment.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
		appointment.createPropertyType("participant", Cardinality.SET, appointmentParticipant.getType());
	}

	static void initCommunicationRequest() {
		/*
		 * Payload element for CommunicationRequest
		 */
		payload = new VersionedInstanceType(workspaceFHIR.createInstanceType("Payload", fhir));
		// content[x] is split into three SINGLE properties. The exactly-one rule in this comment
		// is not expressed by these calls.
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
		// sender and recipient share one union type, so both accept the same five resource types.
		communicationRequest.createPropertyType("sender", Cardinality.SINGLE, it_payload_senderRecipient.getType());
		communicationRequest.createPropertyType("recipient", Cardinality.SINGLE, it_payload_senderRecipient.getType()); // min=1
		communicationRequest.createPropertyType("medium", Cardinality.SET, codeableConcept.getType());
		communicationRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1

		communicationRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		communicationRequest.createPropertyType("scheduledDateTime", Cardinality.SINGLE, InstanceType.DATE);
		communicationRequest.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		communicationRequest.createPropertyType("reason", Cardinality.SET, codeableConcept.getType());
		communicationRequest.createPropertyType("requestedOn", Cardinality.SET, InstanceType.DATE);
		// subject points straight at Patient rather than at a union type.
		communicationRequest.createPropertyType("subject", Cardinality.SINGLE, patient.getType());
		communicationRequest.createPropertyType("priority", Cardinality.SINGLE, communicationRequest.getType());
		// exactly one or more
		communicationRequest.createPropertyType("payload", Cardinality.SET, payload.getType());

	}

	/**
	 * Reads bodySite, timing, device, encounter, patient, identifier and codeableConcept, which
	 * must already be assigned.
	 */
	static void initDeviceUseRequest() {
		deviceUseRequest = new VersionedInstanceType(
				workspaceFHIR.createInstanceType("DeviceUseRequest", fhir, domainResource.getType()));

		// bodySite[x] is split into a CodeableConcept and a BodySite property. Nothing here keeps
		// them exclusive.
		deviceUseRequest.createPropertyType("bodySiteCodeableConcept", Cardinality.SINGLE, codeableConcept.getType()); // exactly
																														// one
																														// of
																														// instances
																														// of
		deviceUseRequest.createPropertyType("bodySiteReference", Cardinality.SINGLE, bodySite.getType()); // CodeableConcept
																											// |
																											// Reference
		deviceUseRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING); // min=1
		deviceUseRequest.createPropertyType("device", Cardinality.SINGLE, device.getType()); // TODO: Should be
																									// CodeableConcept |
																									// Reference
		deviceUseRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		deviceUseRequest.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		deviceUseRequest.createPropertyType("indication", Cardinality.SET, codeableConcept.getType());
		deviceUseRequest.createPropertyType("notes", Cardinality.SET, InstanceType.STRING);
		deviceUseRequest.createPropertyType("prnReason", Cardinality.SET, codeableConcept.getType());
		deviceUseRequest.createPropertyType("orderedOn", Cardinality.SINGLE, InstanceType.DATE); // TODO: Should be
																								// DateTime
		deviceUseRequest.createPropertyType("recordedOn", Cardinality.SINGLE, InstanceType.DATE); // TODO: Should be
																									// DateTime
		deviceUseRequest.createPropertyType("subject", Cardinality.SINGLE, patient.getType()); // min=1
		// timing[x] becomes three SINGLE properties: Timing, Period and a DATE for the dateTime
		// form.
		deviceUseRequest.createPropertyType("timingTiming", Cardinality.SINGLE, timing.getType());// exactly one of
																								// instances of
		deviceUseRequest.createPropertyType("timingPeriod", Cardinality.SINGLE, period.getType());
		deviceUseRequest.createPropertyType("timingDateTime", Cardinality.SINGLE, InstanceType.DATE);
		deviceUseRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
	}

	/**
	 * Substitution, DispenseRequest and DosageInstruction are built before MedicationOrder because
	 * its last three properties read their types.
	 */
	static void initMedicationOrder() {
		substitution = new VersionedInstanceType(workspaceFHIR.createInstanceType("Substitution", fhir));
		substitution.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType()); // min=1
		substitution.createPropertyType("reason", Cardinality.SINGLE, codeableConcept.getType());

		dispenseRequest = new VersionedInstanceType(workspaceFHIR.createInstanceType("DispenseRequest", fhir));
		// exactly one of instances of medication can be present
		dispenseRequest.createPropertyType("medicationCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		// Same choice pattern as medicationOrder's medication pair: a CodeableConcept or a
		// Medication reference, with neither enforced as exclusive.
		dispenseRequest.createPropertyType("medicationReference", Cardinality.SINGLE, medication.getType());

		dispenseRequest.createPropertyType("validityPeriod", Cardinality.SINGLE, period.getType());
		dispenseRequest.createPropertyType("numberOfRepeatsAllowed", Cardinality.SINGLE, InstanceType.INTEGER);
		dispenseRequest.createPropertyType("quantity", Cardinality.SINGLE, quantity.getType());
		dispenseRequest.createPropertyType("expectedSupplyDuration", Cardinality.SINGLE, quantity.getType());

		dosageInstruction = new VersionedInstanceType(workspaceFHIR.createInstanceType("DosageInstruction", fhir));
		dosageInstruction.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		dosageInstruction.createPropertyType("additionalInstructions", Cardinality.SINGLE, codeableConcept.getType());
		dosageInstruction.createPropertyType("timing", Cardinality.SINGLE, timing.getType());

		// exactly one of instances of two can be presented
		dosageInstruction.createPropertyType("asNeededBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		// asNeeded[x] split into a BOOLEAN and a CodeableConcept property.
		dosageInstruction.createPropertyType("asNeededCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());

		dosageInstruction.createPropertyType("siteCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		dosageInstruction.createPropertyType("siteReference", Cardinality.SINGLE, bodySite.getType());

		dosageInstruction.createPropertyType("route", Cardinality.SINGLE, codeableConcept.getType());
		dosageInstruction.createPropertyType("method", Cardinality.SINGLE, codeableConcept.getType());

		// exactly one of instances of two
		dosageInstruction.createPropertyType("doseRange", Cardinality.SINGLE, range.getType());
		// dose[x] split into a Range and a Quantity property.
		dosageInstruction.createPropertyType("doseQuantity", Cardinality.SINGLE, quantity.getType());

		// exactly one of instances of two
		dosageInstruction.createPropertyType("rateRatio", Cardinality.SINGLE, ratio.getType());
		// rate[x] split into a Ratio and a Range property.
		dosageInstruction.createPropertyType("rateRange", Cardinality.SINGLE, range.getType());
		// shall be of the type ratio

		dosageInstruction.createPropertyType("maxDosagePerPeriod", Cardinality.SINGLE, ratio.getType());

		// medicationOrder is assigned before its properties are added, so priorPrescription can
		// take the type being built. That lets one MedicationOrder point to an earlier one.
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
		medicationOrder.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());// TODO:
																									// should be
																									// reference
																									// instead
		medicationOrder.createPropertyType("note", Cardinality.SINGLE, InstanceType.STRING);

		// medication[x] again split into a CodeableConcept and a Medication reference.
		medicationOrder.createPropertyType("medicationCodeableConcept", Cardinality.SINGLE,
				codeableConcept.getType());
		medicationOrder.createPropertyType("medicationReference", Cardinality.SINGLE, medication.getType());
		// prior prescription for the same medication
		medicationOrder.createPropertyType("priorPrescription", Cardinality.SINGLE, medicationOrder.getType());

		medicationOrder.createPropertyType("dispenseRequest", Cardinality.SINGLE, dispenseRequest.getType());
		medicationOrder.createPropertyType("substitution", Cardinality.SINGLE, substitution.getType());
		// SET lets an order carry several dosage instructions. The other nested parts are SINGLE,
		// so an order holds at most one each.
		medicationOrder.createPropertyType("dosageInstruction", Cardinality.SET, dosageInstruction.getType());
	}

}
