package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/*
 * Declares the shared versioned instance types and builds the FHIR resource
 * types for specimens, questionnaires, questionnaire responses, observations,
 * family member histories and process requests, together with their
 * properties and supertypes.
 */
public class FHIR_DTSU2 extends FHIR {

	/**
	 * These fields stay null until the init methods assign them, and each init method reads fields
	 * that other init methods set. Calling a method on one that is still null throws a
	 * NullPointerException, so the order of the init calls matters.
	 */
	static VersionedInstanceType
	coding, domainResource,
	range, quantity, ratio, period, attachment, codeableConcept, annotation, identifier, sampledData, contactPoint,
	organization, location, practitioner, patient, relatedPerson, substance,
	deviceInterface, device, group, collection, container, treatment, specimen, questionnaire, questionnaireGroup, question, questionnaireResponse, answer,
	observation, referenceRange, component, related, related_target, observation_subject,
	familyMemberHistory,
	processRequest, processRequest_items, condition, encounter;

	/**
	 * Builds Specimen and its parts Collection, Container and Treatment. It reads domainResource,
	 * practitioner, period, quantity, codeableConcept, identifier, substance, patient and device,
	 * so all of these must be assigned before it runs.
	 */
	static void initSpecimen() {
		collection = new VersionedInstanceType(workspaceFHIR.createInstanceType("Collection", fhir));
		container = new VersionedInstanceType(workspaceFHIR.createInstanceType("Container", fhir));
		treatment = new VersionedInstanceType(workspaceFHIR.createInstanceType("Treatment", fhir));
		// The four types are created before initGroup runs, and their properties are added only
		// afterwards.
		specimen = new VersionedInstanceType(workspaceFHIR.createInstanceType("Specimen", fhir , domainResource.getType()));

		// Must come before the supertype lines below, which call group.addSuperType. The
		// questionnaire builders later read group too.
		initGroup();

		collection.createPropertyType("collector", Cardinality.SINGLE, practitioner.getType());
		collection.createPropertyType("comment", Cardinality.SINGLE, InstanceType.STRING);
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
		container.createPropertyType("additiveCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		container.createPropertyType("additiveSubstance", Cardinality.SINGLE, substance.getType());

		treatment.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		treatment.createPropertyType("procedure", Cardinality.SET, codeableConcept.getType());
		treatment.createPropertyType("additive", Cardinality.SET, substance.getType());

		// Specimen.subject is a choice type. Patient, group, device and substance become its
		// subtypes, so the subject property accepts any of the four. Each such block gives these
		// shared types one more supertype, so patient ends up with five across this file.
		VersionedInstanceType subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("Specimen.subject", fhir));
		patient.addSuperType(subject);
		group.addSuperType(subject);
		device.addSuperType(subject);
		substance.addSuperType(subject);

		specimen.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		specimen.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		specimen.createPropertyType("type", Cardinality.SINGLE, codeableConcept.getType());
		// Parent is typed with Specimen itself, so specimens can chain. This works because
		// specimen was created before any of its properties.
		specimen.createPropertyType("parent", Cardinality.SINGLE, specimen.getType());
		specimen.createPropertyType("subject", Cardinality.SINGLE, subject.getType());
		specimen.createPropertyType("accessionIdentifier", Cardinality.SINGLE, identifier.getType());
		specimen.createPropertyType("receivedTime", Cardinality.SINGLE, InstanceType.DATE);
		specimen.createPropertyType("treatment", Cardinality.SET, treatment.getType());
		specimen.createPropertyType("collection", Cardinality.SET, collection.getType());
		specimen.createPropertyType("container", Cardinality.SET, container.getType());
	}

	/**
	 * Builds Question, Group2 and Questionnaire, in that order, because each later type references
	 * an earlier one. It reads group, so initGroup must have run. It is reached through
	 * initQuestionnaireResponse, which initObservation calls after initSpecimen.
	 */
	static void initQuestionnaire() {
		question = new VersionedInstanceType(workspaceFHIR.createInstanceType("Question", fhir));
		question.createPropertyType("linkId", Cardinality.SINGLE, InstanceType.STRING);
		question.createPropertyType("concept", Cardinality.SET, coding.getType());
		question.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		question.createPropertyType("type", Cardinality.SINGLE, Element.TYPE);
		question.createPropertyType("required", Cardinality.SINGLE, InstanceType.BOOLEAN);
		question.createPropertyType("repeats", Cardinality.SINGLE, InstanceType.BOOLEAN);
		question.createPropertyType("options", Cardinality.SINGLE, Element.TYPE);
		question.createPropertyType("option", Cardinality.SINGLE, coding.getType());

		// The type is named Group2 and is held in questionnaireGroup. Its own group property below
		// is typed with group, not with Group2.
		questionnaireGroup = new VersionedInstanceType(workspaceFHIR.createInstanceType("Group2", fhir));
		questionnaireGroup.createPropertyType("linkId", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("concept", Cardinality.SET, coding.getType());
		questionnaireGroup.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);
		questionnaireGroup.createPropertyType("required", Cardinality.SINGLE, InstanceType.BOOLEAN);
		questionnaireGroup.createPropertyType("repeats", Cardinality.SINGLE, InstanceType.BOOLEAN);
		questionnaireGroup.createPropertyType("group", Cardinality.SET, group.getType());
		questionnaireGroup.createPropertyType("question", Cardinality.SET, question.getType());

		// Question gets more properties later: answer is added in initQuestionnaireResponse once
		// Answer exists.
		question.createPropertyType("group", Cardinality.SET, group.getType());

		questionnaire = new VersionedInstanceType(workspaceFHIR.createInstanceType("Questionnaire", fhir, domainResource.getType()));
		questionnaire.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		questionnaire.createPropertyType("version", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		questionnaire.createPropertyType("publisher", Cardinality.SINGLE, InstanceType.STRING);
		questionnaire.createPropertyType("telecom", Cardinality.SET, contactPoint.getType());
		questionnaire.createPropertyType("subject", Cardinality.SET, InstanceType.STRING);
		questionnaire.createPropertyType("group", Cardinality.SINGLE, group.getType());
	}

	/**
	 * Answer and QuestionnaireResponse are created before initQuestionnaire is called. Question,
	 * questionnaireGroup and questionnaire are read only after that call. This method also reads
	 * encounter, attachment, relatedPerson and device.
	 */
	static void initQuestionnaireResponse() {
		answer = new VersionedInstanceType(workspaceFHIR.createInstanceType("Answer", fhir));
		questionnaireResponse = new VersionedInstanceType(workspaceFHIR.createInstanceType("QuestionnaireResponse", fhir, domainResource.getType()));

		// Must precede the question, questionnaireGroup and questionnaire reads below. Otherwise
		// those fields are still null.
		initQuestionnaire();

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

		// Next to the typed value variants, valueAny is typed with Element.TYPE.
		answer.createPropertyType("valueAny", Cardinality.SINGLE, Element.TYPE);
		answer.createPropertyType("group", Cardinality.SET, group.getType());

		// Added here rather than in initQuestionnaire, because answer does not exist before this
		// method runs.
		question.createPropertyType("answer", Cardinality.SET, answer.getType());

		questionnaireGroup.createPropertyType("subject", Cardinality.SINGLE, Element.TYPE);

		// Author and source are choice types like Specimen.subject. Patient, practitioner and
		// relatedPerson join both, while device joins only author.
		VersionedInstanceType author = new VersionedInstanceType(workspaceFHIR.createInstanceType("QuestionnaireResponse.author", fhir));
		device.addSuperType(author);
		practitioner.addSuperType(author);
		patient.addSuperType(author);
		relatedPerson.addSuperType(author);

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
		questionnaireResponse.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		questionnaireResponse.createPropertyType("group", Cardinality.SINGLE, questionnaireGroup.getType());
	}

	/**
	 * Top-level builder for the types in this file. It runs the other builders first, and then
	 * reads their results: specimen, questionnaireResponse, device and group.
	 */
	static void initObservation() {
		referenceRange = new VersionedInstanceType(workspaceFHIR.createInstanceType("ReferenceRange", fhir));
		component = new VersionedInstanceType(workspaceFHIR.createInstanceType("Component", fhir));
		related = new VersionedInstanceType(workspaceFHIR.createInstanceType("Related", fhir));
		observation = new VersionedInstanceType(workspaceFHIR.createInstanceType("Observation", fhir , domainResource.getType()));

		// The order matters. initSpecimen calls device.addSuperType, so initDevice comes first.
		// initQuestionnaireResponse reads group, which is set through initSpecimen.
		initDevice();
		initDeviceMetric();
		initSpecimen();
		initQuestionnaireResponse();

		// The low and high bounds are plain quantities. These definitions do not require low to be
		// below high.
		referenceRange.createPropertyType("low", Cardinality.SINGLE, quantity.getType());
		referenceRange.createPropertyType("high", Cardinality.SINGLE, quantity.getType());
		referenceRange.createPropertyType("meaning", Cardinality.SINGLE, codeableConcept.getType());
		referenceRange.createPropertyType("age", Cardinality.SINGLE, range.getType());
		referenceRange.createPropertyType("text", Cardinality.SINGLE, InstanceType.STRING);

		component.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());

		// Each value variant is its own SINGLE property. These definitions do not limit how many
		// of them an instance fills.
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

		// related.target is a choice type over questionnaireResponse and observation. This means a
		// Related entry can point to another Observation. It needs initQuestionnaireResponse to
		// have run above.
		related_target = new VersionedInstanceType(workspaceFHIR.createInstanceType("related.target", fhir));
		questionnaireResponse.addSuperType(related_target);
		observation.addSuperType(related_target);
		related.createPropertyType("type", Cardinality.SINGLE, InstanceType.STRING);
		related.createPropertyType("target", Cardinality.SINGLE, related_target.getType());

		// Performer is a choice type over practitioner, organization, patient and relatedPerson.
		// The performer property is a SET, so it can hold several of these.
		VersionedInstanceType performer = new VersionedInstanceType(workspaceFHIR.createInstanceType("Observation.performer", fhir));
		practitioner.addSuperType(performer);
		organization.addSuperType(performer);
		patient.addSuperType(performer);
		relatedPerson.addSuperType(performer);

		// Kept in a field, unlike the other choice types, so it stays reachable after this method
		// returns.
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
		observation.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());

		// effectiveDateTime and effectivePeriod are separate alternatives, like the value variants
		// below.
		observation.createPropertyType("effectiveDateTime", Cardinality.SINGLE, InstanceType.DATE);
		observation.createPropertyType("effectivePeriod", Cardinality.SINGLE, period.getType());
		observation.createPropertyType("issued", Cardinality.SINGLE, InstanceType.STRING);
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
		// Reads specimen, which exists only because initSpecimen ran at the start of this method.
		observation.createPropertyType("specimen", Cardinality.SINGLE, specimen.getType());
		observation.createPropertyType("device", Cardinality.SINGLE, deviceInterface.getType());
		observation.createPropertyType("referenceRange", Cardinality.SET, referenceRange.getType());
		observation.createPropertyType("component", Cardinality.SET, component.getType());

		observation.createPropertyType("related", Cardinality.SET, related.getType());
	}

	/**
	 * Reads condition, patient, annotation, range, quantity and period. It also adds outcome to
	 * the shared condition type, so every condition instance carries that property, not only those
	 * reached from FamilyMemberHistory.
	 */
	static void initFamilyMemberHistory() {
		condition.createPropertyType("outcome", Cardinality.SINGLE, codeableConcept.getType());

		// The born, age and deceased groups each spread one choice over several SINGLE properties.
		familyMemberHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("FamilyMemberHistory", fhir, domainResource.getType()));
		familyMemberHistory.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		familyMemberHistory.createPropertyType("patient", Cardinality.SINGLE, patient.getType());
		familyMemberHistory.createPropertyType("date", Cardinality.SINGLE, InstanceType.DATE);
		familyMemberHistory.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		familyMemberHistory.createPropertyType("relationship", Cardinality.SINGLE, codeableConcept.getType());
		familyMemberHistory.createPropertyType("gender", Cardinality.SINGLE, InstanceType.STRING);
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
		familyMemberHistory.createPropertyType("condition", Cardinality.SINGLE, condition.getType());
	}

	/**
	 * Builds ProcessRequest and its Items type. It reads identifier, coding, organization,
	 * practitioner, period and domainResource, so those must be assigned first.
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
		// Target and organization are both typed with organization, while provider is typed with
		// practitioner.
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

	}
