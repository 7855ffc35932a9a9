package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

/**
 * Builds the FHIR_DTSU2 resource types in workspaceFHIR under fhir. The init methods share static
 * fields and depend on each other's results, so the order in which they are called matters.
 */
public class FHIR_DTSU2 extends FHIR{

	/**
	 * Base data types. Every init method here calls getType() on them, so they must be assigned
	 * before any of those methods runs, or the call throws a NullPointerException.
	 */
	static VersionedInstanceType coding;
	static VersionedInstanceType codeableConcept;	
	static VersionedInstanceType period;
	static VersionedInstanceType quantity;
	static VersionedInstanceType annotation;
	static VersionedInstanceType domainResource;
	static VersionedInstanceType identifier;
	static VersionedInstanceType timing;
	
	/**
	 * Referenced resource types. The init methods add new supertypes to them, so one type such as
	 * patient ends up under many union types at once.
	 */
	static VersionedInstanceType organization;
	static VersionedInstanceType location;
	static VersionedInstanceType practitioner;
	static VersionedInstanceType patient;
	static VersionedInstanceType relatedPerson;
	static VersionedInstanceType substance;
	static VersionedInstanceType device;
	static VersionedInstanceType medication;
	static VersionedInstanceType group;
	static VersionedInstanceType specimen;
	
	static VersionedInstanceType order;
	static VersionedInstanceType supplyRequest;
	
	static VersionedInstanceType carePlan;
	static VersionedInstanceType goal;
	static VersionedInstanceType appointment;
	static VersionedInstanceType communicationRequest;
	static VersionedInstanceType condition;
	static VersionedInstanceType deviceUseRequest;
	static VersionedInstanceType encounter;
	static VersionedInstanceType episodeOfCare;
	static VersionedInstanceType medicationOrder;
	static VersionedInstanceType nutritionOrder;
	
	
	/**
	 * Reads timing, patient, group, device, substance, practitioner, organization, domainResource,
	 * identifier and codeableConcept, so all of these must already be assigned. It also assigns
	 * when, which initSupplyRequest reads later.
	 */
	static void initOrder() {
		
		// Stored in a static field rather than a local because initSupplyRequest reuses the same
		// type for its own when property.
		when = new VersionedInstanceType(workspaceFHIR.createInstanceType("When", fhir));	
		when.createPropertyType("when", Cardinality.SINGLE, InstanceType.STRING);
		when.createPropertyType("schedule", Cardinality.SINGLE, timing.getType());
				
		// A reference that may point to several resource types is modelled as a new type. Each
		// allowed type gets it as a supertype, and the property below is typed with it.
		VersionedInstanceType subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("order.subject", fhir));
		patient.addSuperType(subject);
		group.addSuperType(subject);
		device.addSuperType(subject);
		substance.addSuperType(subject);	
		
		VersionedInstanceType source = new VersionedInstanceType(workspaceFHIR.createInstanceType("order.source", fhir));
		practitioner.addSuperType(source);
		organization.addSuperType(source);	
		
		// practitioner and organization are also under order.source. A type can sit under several
		// of these unions at once.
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
		// A choice element is split into two properties: a coded reason and a reference.
		// Element.TYPE accepts any element for the reference. Nothing here ensures that only one
		// of the two is filled.
		order.createPropertyType("reasonCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		order.createPropertyType("reasonReference", Cardinality.SINGLE, Element.TYPE); 
		order.createPropertyType("detail", Cardinality.SET, Element.TYPE);
		order.createPropertyType("when", Cardinality.SINGLE, when.getType());	
	}	
	
	/**
	 * Requires when to be set already, so initOrder must run first. Otherwise the call that uses
	 * when.getType() throws a NullPointerException.
	 */
	static void initSupplyRequest() {
		// This is a separate union from order.source and also admits patient. Its name is prefixed
		// differently, so the two do not collide.
		VersionedInstanceType source = new VersionedInstanceType(workspaceFHIR.createInstanceType("supplyRequest.source", fhir));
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
		supplyRequest.createPropertyType("supplier", Cardinality.SET, organization.getType());
		supplyRequest.createPropertyType("reasonCodableConcept", Cardinality.SINGLE, codeableConcept.getType());
		supplyRequest.createPropertyType("reasonReference", Cardinality.SINGLE, Element.TYPE);	
		supplyRequest.createPropertyType("when", Cardinality.SINGLE, when.getType());	
	}
	
	static VersionedInstanceType visionPrescription;
	static VersionedInstanceType dispense;
	
	
	/**
	 * Reads participant, encounter and condition. participant is only created at the start of
	 * initCarePlan, so this method has to run after that line.
	 */
	static void initVisionPrescription() {	
		// Dispense gets no supertype argument, unlike the resource types built with
		// domainResource. It is only used as the single-valued dispense property of
		// visionPrescription.
		dispense = new VersionedInstanceType(workspaceFHIR.createInstanceType("Dispense", fhir));
		dispense.createPropertyType("product", Cardinality.SINGLE, coding.getType());
		dispense.createPropertyType("eye", Cardinality.SINGLE, InstanceType.STRING);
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
		visionPrescription.createPropertyType("prescriber", Cardinality.SINGLE, participant.getType());
		visionPrescription.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		visionPrescription.createPropertyType("reasonCodableConcept", Cardinality.SINGLE, codeableConcept.getType());
		visionPrescription.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());
		visionPrescription.createPropertyType("dispense", Cardinality.SINGLE, dispense.getType());
	}

	static VersionedInstanceType carePlan_member;	
	static VersionedInstanceType carePlan_subject;
	static VersionedInstanceType carePlan_context;
	static VersionedInstanceType participant;
	static VersionedInstanceType detail;
	static VersionedInstanceType activity;
	static VersionedInstanceType activity_reference;
	static VersionedInstanceType plan;
	static VersionedInstanceType referralRequest;
	
	/**
	 * Drives most of the other init methods. It also needs initProcedureRequest to have run
	 * beforehand, because procedureRequest is used below but never assigned here.
	 */
	static void initCarePlan() {
		
		// These are created empty before the calls below so that those methods can already refer
		// to their types. For example, initVisionPrescription types prescriber with participant.
		// Their properties are added further down.
		participant = new VersionedInstanceType(workspaceFHIR.createInstanceType("Participant", fhir));
		detail = new VersionedInstanceType(workspaceFHIR.createInstanceType("Detail", fhir));
		activity = new VersionedInstanceType(workspaceFHIR.createInstanceType("Activity", fhir));
		plan = new VersionedInstanceType(workspaceFHIR.createInstanceType("Plan", fhir));
		
		carePlan = new VersionedInstanceType(workspaceFHIR.createInstanceType("CarePlan", fhir, domainResource.getType()));
		
		// Call order matters: initOrder assigns when before initSupplyRequest reads it.
		// initDiagnosticOrder and initReferralRequest must also run before their results are given
		// the activity reference supertype below.
		initGoal();
		initAppointment();
		initCommunicationRequest();
		initDeviceUseRequest();
		initMedicationOrder();
		initOrder();
		initSupplyRequest();
		initVisionPrescription();
		initDiagnosticOrder();
		initReferralRequest();

		// Shared by participant.member, detail.performer and carePlan.author, so all three accept
		// the same four resource types.
		carePlan_member = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.member", fhir));
		practitioner.addSuperType(carePlan_member);
		relatedPerson.addSuperType(carePlan_member);
		patient.addSuperType(carePlan_member);
		organization.addSuperType(carePlan_member);
		
		participant.createPropertyType("role", Cardinality.SINGLE, codeableConcept.getType());
		participant.createPropertyType("member", Cardinality.SINGLE, carePlan_member.getType());
		
		// Stays local because only detail.productReference uses it.
		VersionedInstanceType product = new VersionedInstanceType(workspaceFHIR.createInstanceType("detail.product", fhir));
		medication.addSuperType(product);
		substance.addSuperType(product);
				
		detail.createPropertyType("category", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("reasonCode", Cardinality.SET, codeableConcept.getType());
		detail.createPropertyType("reasonReference", Cardinality.SET, condition.getType());
		detail.createPropertyType("goal", Cardinality.SET, goal.getType());
		detail.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		detail.createPropertyType("statusReason", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("prohibited", Cardinality.SINGLE, InstanceType.BOOLEAN);
		// The scheduledTiming, scheduledPeriod and scheduledString properties are alternatives for
		// one schedule value. Nothing here enforces that only one of them is set.
		detail.createPropertyType("scheduledTiming", Cardinality.SINGLE, timing.getType());
		detail.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		detail.createPropertyType("scheduledString", Cardinality.SINGLE, InstanceType.STRING);
		detail.createPropertyType("location", Cardinality.SINGLE, location.getType());
		detail.createPropertyType("performer", Cardinality.SINGLE, carePlan_member.getType());
		detail.createPropertyType("productCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		detail.createPropertyType("productReference", Cardinality.SINGLE, product.getType());
		detail.createPropertyType("dailyAmount", Cardinality.SINGLE, quantity.getType());
		detail.createPropertyType("quantity", Cardinality.SINGLE, quantity.getType());
		detail.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		
		// Every request type listed here must already be assigned. diagnosticOrder,
		// referralRequest and the others come from the calls above, but procedureRequest only from
		// initProcedureRequest.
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
		
		activity.createPropertyType("actionResulting", Cardinality.SET, Element.TYPE);
		activity.createPropertyType("progress", Cardinality.SET, annotation.getType());
		activity.createPropertyType("reference", Cardinality.SINGLE, activity_reference.getType());
		activity.createPropertyType("detail", Cardinality.SINGLE, detail.getType());
		
		plan.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		// plan refers back to carePlan, which is why carePlan is created before the init calls
		// rather than at the end.
		plan.createPropertyType("plan", Cardinality.SINGLE, carePlan.getType());
		
		carePlan_subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.subject", fhir));
		patient.addSuperType(carePlan_subject);
		group.addSuperType(carePlan_subject);	
		
		carePlan_context = new VersionedInstanceType(workspaceFHIR.createInstanceType("carePlan.context", fhir));
		encounter.addSuperType(carePlan_context);
		episodeOfCare.addSuperType(carePlan_context);
		
		// carePlan's properties are added last, once every union type it uses (subject, context,
		// member) exists.
		carePlan.createPropertyType("identifier", Cardinality.SET, identifier.getType());
		carePlan.createPropertyType("subject", Cardinality.SINGLE, carePlan_subject.getType());
		carePlan.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("context", Cardinality.SINGLE, carePlan_context.getType());
		carePlan.createPropertyType("period", Cardinality.SINGLE, period.getType());
		carePlan.createPropertyType("author", Cardinality.SET, carePlan_member.getType());
		carePlan.createPropertyType("modified", Cardinality.SET, InstanceType.DATE);
		carePlan.createPropertyType("category", Cardinality.SET, codeableConcept.getType());
		carePlan.createPropertyType("description", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("addresses", Cardinality.SET, condition.getType());	
		carePlan.createPropertyType("support", Cardinality.SET, Element.TYPE);	
		carePlan.createPropertyType("goal", Cardinality.SET, goal.getType());	
		carePlan.createPropertyType("note", Cardinality.SINGLE, annotation.getType());
		carePlan.createPropertyType("participant", Cardinality.SET, participant.getType());
		carePlan.createPropertyType("relatedPlan", Cardinality.SET, plan.getType());
		carePlan.createPropertyType("activity", Cardinality.SET, activity.getType());
	}

	static VersionedInstanceType event;
	static VersionedInstanceType item;
	static VersionedInstanceType diagnosticOrder;
	static VersionedInstanceType diagnosticSubject;
	static VersionedInstanceType when;
	
	/**
	 * Assigns diagnosticOrder, which initCarePlan needs when it adds the activity reference
	 * supertype. This method must therefore run before that step.
	 */
	static void initDiagnosticOrder() {
		// Limits who can be an event actor to practitioner and device by making both subtypes of
		// this type.
		VersionedInstanceType  actor = new VersionedInstanceType(workspaceFHIR.createInstanceType("Event.actor", fhir));
		practitioner.addSuperType(actor);
		device.addSuperType(actor);	
		
		event = new VersionedInstanceType(workspaceFHIR.createInstanceType("Event", fhir));
		event.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		event.createPropertyType("description", Cardinality.SINGLE, codeableConcept.getType());
		event.createPropertyType("dateTime", Cardinality.SINGLE, InstanceType.DATE);
		event.createPropertyType("actor", Cardinality.SINGLE, actor.getType());
		
		item = new VersionedInstanceType(workspaceFHIR.createInstanceType("Item", fhir));
		item.createPropertyType("code", Cardinality.SINGLE, codeableConcept.getType());
		item.createPropertyType("specimen", Cardinality.SINGLE, specimen.getType());
		item.createPropertyType("bodySite", Cardinality.SINGLE, codeableConcept.getType());
		item.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		item.createPropertyType("event", Cardinality.SET, codeableConcept.getType());
		
		// This subject union also admits location, unlike order.subject. That is why it is a
		// separate type under its own name.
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
		diagnosticOrder.createPropertyType("supportingInformation", Cardinality.SET, Element.TYPE);
		diagnosticOrder.createPropertyType("specimen", Cardinality.SET, specimen.getType());
		diagnosticOrder.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);
		diagnosticOrder.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
		diagnosticOrder.createPropertyType("note", Cardinality.SINGLE, annotation.getType());
	}
	
	static VersionedInstanceType procedureRequest;
	static VersionedInstanceType procedure_Subject;
	static VersionedInstanceType procedure_Performer;
	
	
	/**
	 * Not called from initCarePlan, yet initCarePlan dereferences procedureRequest. It must
	 * therefore run before initCarePlan, and after the base types and the referenced resource
	 * types are assigned.
	 */
	static void initProcedureRequest() {
		procedure_Subject = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest.subject", fhir));
		patient.addSuperType(procedure_Subject);
		group.addSuperType(procedure_Subject);
		
		procedure_Performer = new VersionedInstanceType(workspaceFHIR.createInstanceType("ProcedureRequest.actor", fhir));
		practitioner.addSuperType(procedure_Performer);
		organization.addSuperType(procedure_Performer);
		patient.addSuperType(procedure_Performer);
		relatedPerson.addSuperType(procedure_Performer);
		
		// orderer stays local, while subject and performer are kept in static fields.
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
		// reasonCodeableConcept and reasonReference are the two alternatives of one reason choice,
		// with the reference limited to condition.
		procedureRequest.createPropertyType("reasonCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		procedureRequest.createPropertyType("reasonReference", Cardinality.SINGLE, condition.getType());	
		procedureRequest.createPropertyType("scheduledDateTime", Cardinality.SINGLE, InstanceType.DATE);
		procedureRequest.createPropertyType("scheduledPeriod", Cardinality.SINGLE, period.getType());
		procedureRequest.createPropertyType("scheduledTiming", Cardinality.SINGLE, timing.getType());
		procedureRequest.createPropertyType("encounter", Cardinality.SINGLE, encounter.getType());
		procedureRequest.createPropertyType("performer", Cardinality.SINGLE, procedure_Performer.getType());
		procedureRequest.createPropertyType("status", Cardinality.SINGLE, InstanceType.STRING);		
		procedureRequest.createPropertyType("notes", Cardinality.SET, annotation.getType());
		// asNeededBoolean and asNeededCodeableConcept are the two alternatives of one asNeeded
		// choice.
		procedureRequest.createPropertyType("asNeededBoolean", Cardinality.SINGLE, InstanceType.BOOLEAN);
		procedureRequest.createPropertyType("asNeededCodeableConcept", Cardinality.SINGLE, codeableConcept.getType());
		procedureRequest.createPropertyType("orderedOn", Cardinality.SINGLE, InstanceType.DATE);
		procedureRequest.createPropertyType("orderer", Cardinality.SINGLE, orderer.getType());	
		procedureRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);	
	}
	
	
	
}
