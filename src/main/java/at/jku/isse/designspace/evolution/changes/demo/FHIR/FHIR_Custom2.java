/*
 * Builds a second custom evolution of the FHIR metamodel on top of the FHIR_DTSU2 types. init()
 * opens a new LanguageWorkspace named "Custom2" from the inherited workspaceFHIR and runs a tree
 * of static init methods. Those methods derive next versions of DTSU2 instance types, rework their
 * property types, then conclude the change and print the resulting instance types. Most edits to
 * an existing property take three steps: fetch the old property type, take its nextVersion in
 * workspaceFHIR and edit that copy, then hand old and new to upgradePropertyType on the owning
 * type. The versioned types live in static fields that later methods read as reference targets, so
 * several init methods call others first to fill the fields they need. Run outside init(), a
 * method can meet those fields still null.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;

/**
 * Holds no instance state; every member is static and shares the workspaceFHIR and fhir values
 * from the FHIR superclass, which init() resets before any other step.
 */
public class FHIR_Custom2 extends FHIR {
	
	/**
	 * Set by initHumanName from the DTSU2 humanName; the contact, practitioner, patient and
	 * relatedPerson name references are retargeted at it, so it must be filled before
	 * initOrganization runs.
	 */
	static VersionedInstanceType humanName;

	
	/**
	 * generalPractitioner is derived in initPatient from the DTSU2 careProvider; organization and
	 * contact come from initOrganization, and practitioner and qualification from
	 * initPractitioner. Organization and practitioner are read as reference targets by many later
	 * methods, down to initClaim and initImmunization.
	 */
	static VersionedInstanceType	generalPractitioner, organization, contact, practitioner, qualification;

	/**
	 * Set early in initPatient and read afterwards by the patient or subject references of
	 * relatedPerson, episodeOfCare, imagingStudy, device, medicationRequest, encounter, claim,
	 * allergyIntolerance, immunization and medicationAdministration.
	 */
	static VersionedInstanceType patient;
	
	/**
	 * relatedPerson is set by initRelatedPerson; referralRequest and careTeam are only versioned,
	 * by their own one-line init methods, so that episodeOfCare and encounter can point at them.
	 */
	static VersionedInstanceType relatedPerson, referralRequest, careTeam;
	
	/**
	 * episodeOfCare and statusHistory are next versions of DTSU2 types, while
	 * episodeOfCareDiagnosis is a freshly created instance type with no DTSU2 predecessor.
	 */
	static VersionedInstanceType episodeOfCare, statusHistory, episodeOfCareDiagnosis;
	static VersionedInstanceType appointment, appointmentParticipant;
	/**
	 * location is filled by initLocation, which initPractitioner calls, so it is ready before
	 * device, procedure, encounterLocation, hospitalization and immunization are retargeted at it.
	 */
	static VersionedInstanceType location, position;
	/**
	 * condition, condition_Asserter and condition_subject are set in initCondition; condition is
	 * assigned before that method descends into observation and diagnostic report setup, because
	 * the nested calls read it.
	 */
	static VersionedInstanceType stage, evidence, condition, condition_Asserter, condition_subject;
	
	/**
	 * imagingStudy, series and instance come from initImagingStudy; diagnosticReport and the three
	 * abstract targets diagnosticReport_basedOn, diagnosticSubject and imagingStudyS come from
	 * initDiagnosticReport.
	 */
	static VersionedInstanceType imagingStudy, series, instance, diagnosticReport, 
								 diagnosticReport_basedOn, diagnosticSubject, imagingStudyS;
	/**
	 * device is filled by initDevice and read as the target of focalDevice.manipulated in
	 * initProcedure.
	 */
	static VersionedInstanceType deviceInterface, device;

	/**
	 * observation, component, related, related_target and observation_subject are set in
	 * initObservation; goal and its three abstract targets goal_subject, goal_expressedBy and
	 * goal_addresses are set in initGoal.
	 */
	static VersionedInstanceType observation, component, related, related_target, observation_subject,
								 goal, goal_subject, goal_expressedBy, goal_addresses;

	
	/**
	 * dosage is built in initDosage from the DTSU2 dosageInstruction; medicationRequest is built
	 * in initMedicationRequest from the DTSU2 medicationOrder and is read later by the claim
	 * originalPrescription reference.
	 */
	static VersionedInstanceType dosage, medicationRequest;
	
	/**
	 * carePlan, activity and detail are versioned together at the start of initCarePlan; the
	 * remaining four are abstract reference targets created in the same method.
	 */
	static VersionedInstanceType carePlan, activity, detail, 
								 carePlan_subject, carePlan_context, carePlan_member,
								 activity_reference;
	
	/**
	 * procedure, performer and focalDevice are versioned at the start of initProcedure;
	 * procedure_Performer, procedure_Request and procedure_subject are abstract reference targets
	 * set later in that method.
	 */
	static VersionedInstanceType procedure, performer, focalDevice, procedure_Performer, procedure_Request, procedure_subject;
	
	/**
	 * Set in initEncounter; classHistory and diagnosis are newly created instance types, while the
	 * rest are next versions of DTSU2 types.
	 */
	static VersionedInstanceType encounter, encounterParticipant, hospitalization, encounterLocation, classHistory, diagnosis, encounterIndividual;
	
	/**
	 * claim and claimItems are set by initClaim, reached only through initClaimResponse.
	 */
	static VersionedInstanceType claim, claimItems, claimDetail, claimSubDetail;
	
	/**
	 * asserter is derived from the DTSU2 reporter type and serves as the abstract target of the
	 * renamed asserter property in initAllergyIntolerance.
	 */
	static VersionedInstanceType allergyIntolerance, reaction, recorder, asserter;

	/**
	 * All three are versioned at the start of initImmunization before any of their properties are
	 * touched.
	 */
	static VersionedInstanceType immunization, immunizationReaction, vaccinationProtocol;
	
	/**
	 * Set by initMedicationAdministration; the dosage type is versioned so the administration's
	 * dosage property can be retargeted at it.
	 */
	static VersionedInstanceType medicationAdministration_dosage, medicationAdministration, medicationAdministrationPractitioner;
	
	/**
	 * Entry point for the whole evolution. The six top-level calls run in a fixed order because
	 * later ones read fields the earlier ones fill. initRelatedPerson, through initPatient, fills
	 * humanName, organization, practitioner, location and patient. initEncounter then fills
	 * condition, observation, procedure, medicationRequest and encounter. initClaimResponse and
	 * initImmunization read those values.
	 */
	public static LanguageWorkspace init() {
		// Must come first: every later nextVersion, createPropertyType, createInstanceType and
		// concludeChange in this class goes through workspaceFHIR, so the new "Custom2" workspace,
		// built on the previous value of the field, replaces it before any edit.
		workspaceFHIR = LanguageWorkspace.create("Custom2", workspaceFHIR);
		
		initRelatedPerson();
		initEncounter();
		initClaimResponse();
		initAllergyIntolerance();
		initImmunization();
		initMedicationAdministration();

		// Closes the change that holds all edits made since the workspace was created; the earlier
		// concludeChange calls follow individual createInstanceType steps only.
		workspaceFHIR.concludeChange("Init FHIR STU3 Version");
		printOutInstanceTypes();
		return workspaceFHIR;
	}

	/**
	 * Derives humanName and makes its family property single-valued. initPatient calls it before
	 * initOrganization and initPractitioner, because both of those retarget name references at the
	 * humanName field set here.
	 */
	static void initHumanName() {
		
		humanName = FHIR_DTSU2.humanName.nextVersion(workspaceFHIR);
		
		// make family name single valued
		VersionedPropertyType familyV1 = humanName.getPropertyType("family");
		// familyV1 is left as it is; the cardinality change lands on the new version, and only the
		// upgrade call below swaps it in on humanName.
		VersionedPropertyType familyV2 = familyV1.nextVersion(workspaceFHIR);
		familyV2.changeCardinality(Cardinality.SINGLE);
		// set evolved version as new version
		humanName.upgradePropertyType(familyV1, familyV2);
	}
	
	
	/**
	 * Versions organization and contact and retargets their references. It reads humanName, so it
	 * must run after initHumanName, and it must run before initPractitioner, whose qualification
	 * issuer points at the organization field.
	 */
	static void initOrganization() {
		organization = FHIR_DTSU2.organization.nextVersion(workspaceFHIR);
		
		// contact is versioned here, not in initPatient; initPatient later points patient.contact
		// at this version and retargets contact.organization.
		contact = FHIR_DTSU2.contact.nextVersion(workspaceFHIR);
		
		// Updating name reference of Contact
		VersionedPropertyType contactName = contact.getPropertyType("hName");
		VersionedPropertyType contactName2 = contactName.nextVersion(workspaceFHIR);
		contactName2.updateReferenceType(humanName);
		contact.upgradePropertyType(contactName, contactName2);
				
		
		// changing type cardinality to set
		VersionedPropertyType type1 = organization.getPropertyType("type");
		VersionedPropertyType type2 = type1.nextVersion(workspaceFHIR);
		type2.changeCardinality(Cardinality.SET);
		organization.upgradePropertyType(type1, type2);
		
		// A property created directly on the versioned type needs no nextVersion or upgrade step,
		// since there is no older version to replace.
		organization.createPropertyType("alias", Cardinality.SET, InstanceType.STRING);

		// partOf reference type
		VersionedPropertyType partOf1 = organization.getPropertyType("partOf");
		VersionedPropertyType partOf2 = partOf1.nextVersion(workspaceFHIR);
		// Points partOf at the new organization version itself, so the hierarchy stays within the
		// evolved type.
		partOf2.updateReferenceType(organization);
		organization.upgradePropertyType(partOf1, partOf2);
				
		// Element.TYPE as target leaves the endpoint reference open to any element type.
		organization.createPropertyType("endPoint", Cardinality.SET, Element.TYPE);
		
		// contact reference property type
		VersionedPropertyType contact1 = organization.getPropertyType("contact");
		VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
		contact2.updateReferenceType(contact);
		organization.upgradePropertyType(contact1, contact2);
		
	}

	/**
	 * Versions practitioner and qualification and retargets name, qualification and issuer
	 * references. It reads humanName and organization, so initPatient calls it after initHumanName
	 * and initOrganization. It also calls initLocation, between the two nextVersion steps, which
	 * fills location for every later method that reads it.
	 */
	static void initPractitioner() {
		practitioner = FHIR_DTSU2.practitioner.nextVersion(workspaceFHIR);
		
		// location is versioned first
		initLocation();

		qualification = FHIR_DTSU2.qualification.nextVersion(workspaceFHIR);
						
		// hName reference and cardinality of hName
		VersionedPropertyType hNameV1 = practitioner.getPropertyType("hName");
		VersionedPropertyType hNameV2 = hNameV1.nextVersion(workspaceFHIR);
		hNameV2.updateReferenceType(humanName);
		// Both the new reference target and the SET cardinality are applied to hNameV2 before the
		// single upgrade call, so practitioner swaps in one combined new version.
		hNameV2.changeCardinality(Cardinality.SET);
		practitioner.upgradePropertyType(hNameV1, hNameV2);

		// deleting practitionerRole property type
		VersionedPropertyType practitionerRole = practitioner.getPropertyType("practitionerRole");
		// Removal takes the property type as it is, with no nextVersion step; nothing replaces
		// practitionerRole on the new practitioner.
		practitioner.removePropertyType(practitionerRole);
		
		// qualification reference
		VersionedPropertyType qualificationV1 = practitioner.getPropertyType("qualification");
		VersionedPropertyType qualificationV2 = qualificationV1.nextVersion(workspaceFHIR);
		qualificationV2.updateReferenceType(qualification);
		practitioner.upgradePropertyType(qualificationV1, qualificationV2);
		
		// issuer organisation reference 
		VersionedPropertyType issuerV1 = qualification.getPropertyType("issuer");
		VersionedPropertyType issuerV2 = issuerV1.nextVersion(workspaceFHIR);
		issuerV2.updateReferenceType(organization);
		// This upgrade is made on qualification, the owner of issuer, not on practitioner.
		qualification.upgradePropertyType(issuerV1, issuerV2);
	}
	
	/**
	 * Versions patient first, then calls initHumanName, initOrganization and initPractitioner in
	 * that order. Organization needs humanName, and practitioner needs both, for its names and its
	 * qualification issuer. Only after those calls does it rework patient's own properties and the
	 * contact organization reference.
	 */
	static void initPatient() {
		patient = FHIR_DTSU2.patient.nextVersion(workspaceFHIR);

		initHumanName();
		initOrganization();
		initPractitioner();

		VersionedPropertyType active1 = patient.getPropertyType("active");
		VersionedPropertyType active2 = active1.nextVersion(workspaceFHIR);
		// Rename and cardinality change go onto the same version, so "active" is replaced by a SET
		// property named "activated" in one upgrade.
		active2.renamePropertyType("activated");
		active2.changeCardinality(Cardinality.SET);
		
		patient.upgradePropertyType(active1, active2);
		
		// hName reference change
		VersionedPropertyType hName1 = patient.getPropertyType("hName");
		VersionedPropertyType hName2 = hName1.nextVersion(workspaceFHIR);
		// Passes humanName.getType() here, while other retargets in this file pass the
		// VersionedInstanceType itself; updateReferenceType is called in both forms.
		hName2.updateReferenceType(humanName.getType());
		patient.upgradePropertyType(hName1, hName2);
		
        // split photo into 2 properties
		patient.splitProperty(patient.getPropertyType("photo"), "profile", Cardinality.SET, FHIR_DTSU2.attachment.getType(), "photos", Cardinality.SET, FHIR_DTSU2.attachment.getType(), workspaceFHIR);
		
		// define abstract GeneralPractitioner class
		generalPractitioner = FHIR_DTSU2.careProvider.nextVersion(workspaceFHIR);
		// generalPractitioner comes from the DTSU2 careProvider type, is released, and then
		// updateSubTypes is called with the DTSU2 type. The later abstract targets
		// (condition_subject, goal_subject and the others) use the same nextVersion plus
		// updateSubTypes pairing, without the release step.
		generalPractitioner.releaseVersion();
		generalPractitioner.updateSubTypes(FHIR_DTSU2.careProvider);
		
		// change name and abstract referenced type
		VersionedPropertyType careProvider = patient.getPropertyType("careProvider");
		VersionedPropertyType generalPractitionerPT = careProvider.nextVersion(workspaceFHIR);
		// updateAbstractReferenceType is used for targets built through updateSubTypes, unlike the
		// plain updateReferenceType calls used for concrete versioned types.
		generalPractitionerPT.updateAbstractReferenceType(generalPractitioner.getType());
		generalPractitionerPT.renamePropertyType("generalPractitioner");
		patient.upgradePropertyType(careProvider, generalPractitionerPT);
		
		// update organization reference + change name + change cardinality
		VersionedPropertyType organizationV1 = patient.getPropertyType("managingOrganization");
		VersionedPropertyType organizationV2 = organizationV1.nextVersion(workspaceFHIR);
		organizationV2.updateReferenceType(organization);
		organizationV2.renamePropertyType("organization");
		organizationV2.changeCardinality(Cardinality.SET);
		patient.upgradePropertyType(organizationV1, organizationV2);
		
		// link is removed
        VersionedPropertyType link = patient.getPropertyType("link");
        // link is dropped from patient with no successor property.
        patient.removePropertyType(link);
        
        // contact now points to the center contact class instead of an inner one
        VersionedPropertyType contact1 = patient.getPropertyType("contact");
		VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
		// contact here is the field filled in initOrganization, so patient and organization end up
		// referencing the same contact version.
		contact2.updateReferenceType(contact);
		patient.upgradePropertyType(contact1, contact2);
		
		// organization in contact now points to the versioned organization
		VersionedPropertyType cOrganizationV1 = contact.getPropertyType("organization");
		VersionedPropertyType cOrganizationV2 = cOrganizationV1.nextVersion(workspaceFHIR);
		// This edit belongs to contact, not patient; it needs the organization field from
		// initOrganization and passes its getType() result.
		cOrganizationV2.updateReferenceType(organization.getType());
		contact.upgradePropertyType(cOrganizationV1, cOrganizationV2);

	}

	/**
	 * Called first from init(). It versions relatedPerson, then calls initPatient, which fills
	 * patient, humanName, organization, practitioner and location, before reading patient and
	 * humanName for its own references.
	 */
	static void initRelatedPerson() {
		relatedPerson = FHIR_DTSU2.relatedPerson.nextVersion(workspaceFHIR);
		initPatient();
		
		// New SINGLE boolean property on relatedPerson, with no DTSU2 predecessor to upgrade.
		relatedPerson.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
		
		VersionedPropertyType patientV1 = relatedPerson.getPropertyType("patient");
		VersionedPropertyType patientV2 = patientV1.nextVersion(workspaceFHIR);
		patientV2.updateReferenceType(patient.getType());
		relatedPerson.upgradePropertyType(patientV1, patientV2);
		
		VersionedPropertyType nameV1 = relatedPerson.getPropertyType("hName");
		VersionedPropertyType nameV2 = nameV1.nextVersion(workspaceFHIR);
		nameV2.updateReferenceType(humanName.getType());
		nameV2.changeCardinality(Cardinality.SET);
		relatedPerson.upgradePropertyType(nameV1, nameV2);
	}
	
	/**
	 * Only versions referralRequest; initEncounter calls it before initEpisodeOfCare and before
	 * its own incomingReferral retarget, both of which read the field.
	 */
	static void initReferralRequest() {
		referralRequest = FHIR_DTSU2.referralRequest.nextVersion(workspaceFHIR);
	}
	
	
	/**
	 * Only versions careTeam; initEpisodeOfCare calls it just before retargeting its careTeam
	 * property at the result.
	 */
	static void initCareTeam() {
		careTeam = FHIR_DTSU2.careTeam.nextVersion(workspaceFHIR);
	}
	
	/**
	 * Versions episodeOfCare and statusHistory, creates the new diagnosis type and retargets
	 * patient, organization, referral, manager and team references. It reads referralRequest and
	 * condition, so initEncounter calls it after initReferralRequest and initCondition.
	 */
	static void initEpisodeOfCare() {
		episodeOfCare = FHIR_DTSU2.episodeOfCare.nextVersion(workspaceFHIR);
		
		statusHistory = FHIR_DTSU2.statusHistory.nextVersion(workspaceFHIR);
		
		// Creates a brand-new instance type under fhir, wraps it as a VersionedInstanceType, and
		// concludes that creation as its own change before the type gets any properties.
		episodeOfCareDiagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("EpisodeOfCare:Diagnosis", fhir));
		workspaceFHIR.concludeChange("CreateInstanceType:EpisodeOfCare:Diagnosis");
		
		initCareTeam();
		
		
		VersionedPropertyType patient1 = episodeOfCare.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		episodeOfCare.upgradePropertyType(patient1, patient2);
		
		VersionedPropertyType org1 = episodeOfCare.getPropertyType("managingOrganization");
		VersionedPropertyType org2 = org1.nextVersion(workspaceFHIR);
		org2.updateReferenceType(organization);
		episodeOfCare.upgradePropertyType(org1, org2);
		
		VersionedPropertyType referralRequest1 = episodeOfCare.getPropertyType("referralRequest");
		VersionedPropertyType referralRequest2 = referralRequest1.nextVersion(workspaceFHIR);
		referralRequest2.updateReferenceType(referralRequest);
		episodeOfCare.upgradePropertyType(referralRequest1, referralRequest2);
		
		VersionedPropertyType careManager1 = episodeOfCare.getPropertyType("careManager");
		VersionedPropertyType careManager2 = careManager1.nextVersion(workspaceFHIR);
		careManager2.updateReferenceType(practitioner);
		episodeOfCare.upgradePropertyType(careManager1, careManager2);
		
		VersionedPropertyType team1 = episodeOfCare.getPropertyType("careTeam");
		VersionedPropertyType team2 = team1.nextVersion(workspaceFHIR);
		team2.updateReferenceType(careTeam);
		// The team property gets the versioned careTeam target and the name "team" in one upgrade.
		team2.renamePropertyType("team");
		episodeOfCare.upgradePropertyType(team1, team2);

    	
		episodeOfCare.createPropertyType("account", Cardinality.SET, Element.TYPE);
		
		episodeOfCare.createPropertyType("diagnosis", Cardinality.SET, episodeOfCareDiagnosis);
		// deleting condition
		episodeOfCare.removePropertyType(episodeOfCare.getPropertyType("condition"));
		// condition is the field set in initCondition, which initEncounter runs before this
		// method.
		episodeOfCareDiagnosis.createPropertyType("condition", Cardinality.SINGLE, condition);
		episodeOfCareDiagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		episodeOfCareDiagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		
	}
	
	static void initAppointment() {
		appointment = FHIR_DTSU2.appointment.nextVersion(workspaceFHIR);

	}
	
	/**
	 * Called from initPractitioner, not from init(), which makes location available to initDevice,
	 * initProcedure, initEncounter and initImmunization.
	 */
	static void initLocation() {
		location = FHIR_DTSU2.location.nextVersion(workspaceFHIR);
	}
	
	/**
	 * Sets condition first, then calls initObservation and initDiagnosticReport. The chain below
	 * (diagnostic report → imaging study → procedure → care plan) reads condition for care plan
	 * addresses, detail reasonReference and procedure complicationDetail. initObservation comes
	 * first because the diagnostic report result and the goal outcomeReference read observation.
	 */
	static void initCondition() {

		condition = FHIR_DTSU2.condition.nextVersion(workspaceFHIR);

		initObservation();
		initDiagnosticReport();
		
		// The abstract subject target comes from the DTSU2 condition_patient type.
		condition_subject = FHIR_DTSU2.condition_patient.nextVersion(workspaceFHIR);
		condition_subject.updateSubTypes(FHIR_DTSU2.condition_patient);
		
		VersionedPropertyType patient1 = condition.getPropertyType("patient");
		VersionedPropertyType subject = patient1.nextVersion(workspaceFHIR);
		// patient becomes "subject" with an abstract target in one upgrade.
		subject.renamePropertyType("subject");
		subject.updateAbstractReferenceType(condition_subject);
		condition.upgradePropertyType(patient1, subject);
		
		VersionedPropertyType encounter1 = condition.getPropertyType("encounter");
		// Only the name changes here; the context property keeps its existing target.
		VersionedPropertyType context1 = encounter1.nextVersion(workspaceFHIR);
		context1.renamePropertyType("context");
		condition.upgradePropertyType(encounter1, context1);
		
		VersionedPropertyType dateRecorded = condition.getPropertyType("dateRecorded");
		VersionedPropertyType assertedDate = dateRecorded.nextVersion(workspaceFHIR);
		assertedDate.renamePropertyType("assertedDate");
		condition.upgradePropertyType(dateRecorded, assertedDate);
		
		// condition_Asserter is derived from the DTSU2 condition_Asserter and becomes the abstract
		// target of asserter below.
		condition_Asserter = FHIR_DTSU2.condition_Asserter.nextVersion(workspaceFHIR);
		condition_Asserter.updateSubTypes(FHIR_DTSU2.condition_Asserter);
		VersionedPropertyType asserter1 = condition.getPropertyType("asserter");
		VersionedPropertyType asserter2 = asserter1.nextVersion(workspaceFHIR);
		asserter2.updateAbstractReferenceType(condition_Asserter);
		condition.upgradePropertyType(asserter1, asserter2);
			
		VersionedPropertyType notes = condition.getPropertyType("notes");
		VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
		// Renames notes to note on condition; the same notes-to-note rename is applied to
		// procedure in initProcedure.
		note.renamePropertyType("note");
		condition.upgradePropertyType(notes, note);
		
	}

	static void initImagingStudy() {
		imagingStudy = FHIR_DTSU2.imagingStudy.nextVersion(workspaceFHIR);
		series = FHIR_DTSU2.series.nextVersion(workspaceFHIR);
		instance = FHIR_DTSU2.instance.nextVersion(workspaceFHIR);
		
		initProcedure();
		
		VersionedPropertyType patient1 = imagingStudy.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		imagingStudy.upgradePropertyType(patient1, patient2);
		
		VersionedPropertyType order = imagingStudy.getPropertyType("order");
		VersionedPropertyType context = order.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		// order becomes a SINGLE property named context.
		context.changeCardinality(Cardinality.SINGLE);
		imagingStudy.upgradePropertyType(order, context);
		
		imagingStudy.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType ref1 = imagingStudy.getPropertyType("referrer");
		VersionedPropertyType ref2 = ref1.nextVersion(workspaceFHIR);
		ref2.updateReferenceType(practitioner);
		imagingStudy.upgradePropertyType(ref1, ref2);
		
		VersionedPropertyType interpreter1 = imagingStudy.getPropertyType("interpreter");
		VersionedPropertyType interpreter2 = interpreter1.nextVersion(workspaceFHIR);
		interpreter2.updateReferenceType(practitioner);
		// interpreter gets the practitioner target and SET cardinality together.
		interpreter2.changeCardinality(Cardinality.SET);
		imagingStudy.upgradePropertyType(interpreter1, interpreter2);
		
		imagingStudy.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType procedure1 = imagingStudy.getPropertyType("procedure");
		VersionedPropertyType procedureReference = procedure1.nextVersion(workspaceFHIR);
		procedureReference.updateReferenceType(procedure);
		// procedure is renamed procedureReference while being retargeted, and a separate
		// procedureCode property is created next to it.
		procedureReference.renamePropertyType("procedureReference");
		imagingStudy.upgradePropertyType(procedure1, procedureReference);
		
		imagingStudy.createPropertyType("procedureCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		imagingStudy.createPropertyType("reason", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		// no longer supported
		imagingStudy.removePropertyType(imagingStudy.getPropertyType("url"));
		
		VersionedPropertyType series1 = imagingStudy.getPropertyType("series");
		VersionedPropertyType series2 = series1.nextVersion(workspaceFHIR);
		series2.updateReferenceType(series);
		imagingStudy.upgradePropertyType(series1, series2);
		
		// series receives its own endpoint and performer properties; performer targets the
		// practitioner field.
		series.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
		series.createPropertyType("performer", Cardinality.SET, practitioner);
		
		series.removePropertyType(series.getPropertyType("url"));
		
		VersionedPropertyType instance1 = series.getPropertyType("instance");
		VersionedPropertyType instance2 = instance1.nextVersion(workspaceFHIR);
		instance2.updateReferenceType(instance);
		series.upgradePropertyType(instance1, instance2);
		
		// the following attributes are no longer used
		instance.removePropertyType(instance.getPropertyType("type"));
		// type and content are both removed from instance with no replacement.
		instance.removePropertyType(instance.getPropertyType("content"));	
	}
	
	/**
	 * Sets diagnosticReport before calling initImagingStudy, because initProcedure, reached
	 * through it, retargets procedure.report at this field. After that call it builds the basedOn,
	 * subject and imagingStudy abstract targets and points result at observation.
	 */
	static void initDiagnosticReport() {
		diagnosticReport = FHIR_DTSU2.diagnosticReport.nextVersion(workspaceFHIR);
		
		initImagingStudy();

		diagnosticReport_basedOn = FHIR_DTSU2.diagnosticReport_request.nextVersion(workspaceFHIR);
		diagnosticReport_basedOn.updateSubTypes(FHIR_DTSU2.diagnosticReport_request);
		VersionedPropertyType request = diagnosticReport.getPropertyType("request");
		VersionedPropertyType basedOn = request.nextVersion(workspaceFHIR);
		basedOn.updateAbstractReferenceType(diagnosticReport_basedOn);
		// request gets the abstract basedOn target and the name "basedOn" in one upgrade.
		basedOn.renamePropertyType("basedOn");
		diagnosticReport.upgradePropertyType(request, basedOn);	
		
		diagnosticSubject = FHIR_DTSU2.diagnosticSubject.nextVersion(workspaceFHIR);
		diagnosticSubject.updateSubTypes(FHIR_DTSU2.diagnosticSubject);
		
		VersionedPropertyType subject1 = diagnosticReport.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(diagnosticSubject);
		diagnosticReport.upgradePropertyType(subject1, subject2);
		
		VersionedPropertyType encounter = diagnosticReport.getPropertyType("encounter");
		VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		diagnosticReport.upgradePropertyType(encounter, context);
		
		VersionedPropertyType result1 = diagnosticReport.getPropertyType("result");
		VersionedPropertyType result2 = result1.nextVersion(workspaceFHIR);
		// observation is already set because initCondition runs initObservation before this
		// method.
		result2.updateReferenceType(observation);
		diagnosticReport.upgradePropertyType(result1, result2);
		
		// imagingStudyS is a separate abstract target derived from the DTSU2 imagingStudyS, not
		// the imagingStudy versioned in initImagingStudy.
		imagingStudyS = FHIR_DTSU2.imagingStudyS.nextVersion(workspaceFHIR);
		imagingStudyS.updateSubTypes(FHIR_DTSU2.imagingStudyS);
		VersionedPropertyType imaginingStudy1 = diagnosticReport.getPropertyType("imagingStudy");
		VersionedPropertyType imaginingStudy2 = imaginingStudy1.nextVersion(workspaceFHIR);
		imaginingStudy2.updateAbstractReferenceType(imagingStudyS);
		diagnosticReport.upgradePropertyType(imaginingStudy1, imaginingStudy2);
	}
	
	static void initDevice() {
		
		device = FHIR_DTSU2.device.nextVersion(workspaceFHIR);
		// uid is a new SINGLE property with Element.TYPE as target.
		device.createPropertyType("uid", Cardinality.SINGLE, Element.TYPE);
		
		VersionedPropertyType patient1 = device.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		device.upgradePropertyType(patient1, patient2);
		
		VersionedPropertyType owner1 = device.getPropertyType("owner");
		VersionedPropertyType owner2 = owner1.nextVersion(workspaceFHIR);
		owner2.updateReferenceType(organization);
		device.upgradePropertyType(owner1, owner2);
		
		VersionedPropertyType location1 = device.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		device.upgradePropertyType(location1, location2);
		
		device.createPropertyType("saftey", Cardinality.SET, FHIR_DTSU2.codeableConcept);
}
	
	/**
	 * First step of initCondition. It versions observation, related and component, renames the
	 * observation and related instance types, and reworks their properties. The observation field
	 * filled here is read by diagnosticReport, goal and immunizationReaction.
	 */
	static void initObservation() {
		observation = FHIR_DTSU2.observation.nextVersion(workspaceFHIR);
		related = FHIR_DTSU2.related.nextVersion(workspaceFHIR);
		component = FHIR_DTSU2.component.nextVersion(workspaceFHIR);
		
        // renameInstanceType renames the instance type itself, unlike renamePropertyType, which
        // works on one property version.
        observation.renameInstanceType("Observations");
        
        // new property type
        observation.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
		
        // cardinality set from 0..1 to *
        VersionedPropertyType category1 = observation.getPropertyType("category"); 
    	VersionedPropertyType category2 = category1.nextVersion(workspaceFHIR);
    	// category is only widened to SET; name and target stay as before.
    	category2.changeCardinality(Cardinality.SET);
    	observation.upgradePropertyType(category1, category2);
    		    
    	// STU3 versions
        observation_subject = FHIR_DTSU2.observation_subject.nextVersion(workspaceFHIR);
		// observation_subject is derived from the DTSU2 observation_subject and becomes the
		// abstract target of subject below.
		observation_subject.updateSubTypes(FHIR_DTSU2.observation_subject);
		// subject now links to an abstract class
		VersionedPropertyType subject1 = observation.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(observation_subject);
		observation.upgradePropertyType(subject1, subject2);
    	
		
		// encounter -> context
		VersionedPropertyType encounter = observation.getPropertyType("encounter");
		VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
		// encounter is renamed context without a new target.
		context.renamePropertyType("context");
		observation.upgradePropertyType(encounter, context);
		
        // comment renames
		VersionedPropertyType comments = observation.getPropertyType("comments");
		VersionedPropertyType comment = comments.nextVersion(workspaceFHIR);
		comment.renamePropertyType("comment");
		observation.upgradePropertyType(comments, comment);
		        
        // related reference type
        VersionedPropertyType related1 = observation.getPropertyType("related");
        VersionedPropertyType related2 = related1.nextVersion(workspaceFHIR);
        related2.updateReferenceType(related);
        observation.upgradePropertyType(related1, related2);
        
        // component reference type
        VersionedPropertyType component1 = observation.getPropertyType("component");
        VersionedPropertyType component2 = component1.nextVersion(workspaceFHIR);
        component2.updateReferenceType(component);
        // component gets the versioned component type as target and the name "components" in one
        // upgrade.
        component2.renamePropertyType("components");
        observation.upgradePropertyType(component1, component2);
		        
        // removing device from observation
        observation.removePropertyType(observation.getPropertyType("device")); 
		        
        // splitting / changing identifier
        observation.splitProperty(observation.getPropertyType("identifier"), "identifierA", Cardinality.SET, FHIR_DTSU2.identifier.getType(), "identifierB", Cardinality.SET, FHIR_DTSU2.identifier.getType(), workspaceFHIR);
        
        // related INSTANCE TYPE
        related.renameInstanceType("Relating");
        // The related type is renamed to "Relating" and gets a new id property and loses type,
        // independent of the observation edits above.
        related.createPropertyType("id", Cardinality.SINGLE, InstanceType.STRING);
        related.removePropertyType(related.getPropertyType("type"));
        
        // target reference
        related_target = FHIR_DTSU2.related_target.nextVersion(workspaceFHIR);
        // related_target is derived from the DTSU2 related_target and becomes the abstract target
        // of related.target.
        related_target.updateSubTypes(FHIR_DTSU2.related_target);
        VersionedPropertyType target1 = related.getPropertyType("target");
        VersionedPropertyType target2 = target1.nextVersion(workspaceFHIR);
        target2.updateAbstractReferenceType(related_target);
        related.upgradePropertyType(target1, target2);
        
        // new property interpretation
        component.createPropertyType("interpretation", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
				        
        // dataAbsentReason is now a many-valued property
        VersionedPropertyType dataAbsentReason1 = component.getPropertyType("dataAbsentReason");
        VersionedPropertyType dataAbsentReason2 = dataAbsentReason1.nextVersion(workspaceFHIR);
        // dataAbsentReason is renamed dataAbsentReasons and set to SET on the same version.
        dataAbsentReason2.renamePropertyType("dataAbsentReasons");
        dataAbsentReason2.changeCardinality(Cardinality.SET);
        component.upgradePropertyType(dataAbsentReason1, dataAbsentReason2);
		
        // rename referenceRange in refRange
        VersionedPropertyType refRange= component.getPropertyType("referenceRange");
        VersionedPropertyType refRange2 = refRange.nextVersion(workspaceFHIR);
        // referenceRange is renamed refRange with no other change.
        refRange2.renamePropertyType("refRange");
        component.upgradePropertyType(refRange, refRange2);
	}
	
	/**
	 * Called from initCarePlan. It versions goal and builds three abstract targets from DTSU2
	 * goal_subject, goal_author and goal_addresses. It reads observation for outcomeReference, and
	 * its goal field is then read by carePlan.goal and detail.goal.
	 */
	static void initGoal() {
		goal = FHIR_DTSU2.goal.nextVersion(workspaceFHIR);
		
		// goal_patient -> goal_subject
		goal_subject = FHIR_DTSU2.goal_subject.nextVersion(workspaceFHIR);
		goal_subject.updateSubTypes(FHIR_DTSU2.goal_subject);
		
		VersionedPropertyType subject1 = goal.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(goal_subject);
		goal.upgradePropertyType(subject1, subject2);
		
		// goal_author -> goal_expressedBy
		goal_expressedBy = FHIR_DTSU2.goal_author.nextVersion(workspaceFHIR);
		// goal_expressedBy comes from the DTSU2 goal_author type, matching the author property's
		// rename to expressedBy below.
		goal_expressedBy.updateSubTypes(FHIR_DTSU2.goal_author);
		
		VersionedPropertyType author1 = goal.getPropertyType("author");
		VersionedPropertyType expressedBy = author1.nextVersion(workspaceFHIR);
		expressedBy.updateAbstractReferenceType(goal_expressedBy);
		// author gets the abstract target and the name "expressedBy" in one upgrade.
		expressedBy.renamePropertyType("expressedBy");
		goal.upgradePropertyType(author1, expressedBy);
		
		// goal_condition/observation -> goal_addresses
		goal_addresses = FHIR_DTSU2.goal_addresses.nextVersion(workspaceFHIR);
		goal_addresses.updateSubTypes(FHIR_DTSU2.goal_addresses);
		
		VersionedPropertyType addresses1 = goal.getPropertyType("addresses");
		VersionedPropertyType addresses2 = addresses1.nextVersion(workspaceFHIR);
		addresses2.updateAbstractReferenceType(goal_addresses);
		goal.upgradePropertyType(addresses1, addresses2);
		
		// NEW PROPERTY TYPES
		goal.createPropertyType("outcomeCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		goal.createPropertyType("outcomeReference", Cardinality.SET, observation);
		// any -> Element
		goal.createPropertyType("target", Cardinality.SINGLE, Element.TYPE);
		
		// outcome is removed
		goal.removePropertyType(goal.getPropertyType("outcome"));
	}
	
	/**
	 * Derives dosage from the DTSU2 dosageInstruction type, renames the instance type to "Dosage"
	 * and adds five new properties. initMedicationRequest calls it before retargeting its
	 * dosageInstruction property at this field.
	 */
	static void initDosage() {
		// dosageInstruction -> Dosage
		dosage = FHIR_DTSU2.dosageInstruction.nextVersion(workspaceFHIR);
		dosage.renameInstanceType("Dosage");
		// sequence and patientInstructions are both created SINGLE with InstanceType.INTEGER.
		dosage.createPropertyType("sequence", Cardinality.SINGLE, InstanceType.INTEGER);
		dosage.createPropertyType("patientInstructions", Cardinality.SINGLE, InstanceType.INTEGER);
		
		// new properties
		dosage.createPropertyType("maxDosePerAdministration", Cardinality.SINGLE, FHIR_DTSU2.quantity);
		// Three new SINGLE quantity properties typed with FHIR_DTSU2.quantity.
		dosage.createPropertyType("maxDosePerLifetime", Cardinality.SINGLE, FHIR_DTSU2.quantity);
		dosage.createPropertyType("rateQuantity", Cardinality.SINGLE, FHIR_DTSU2.quantity);
	}
	
	static void initMedicationRequest() {
		medicationRequest = FHIR_DTSU2.medicationOrder.nextVersion(workspaceFHIR);
		
		initDosage();
		medicationRequest.renameInstanceType("MedicationRequest");

		// new property types
		medicationRequest.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		// basedOn, groupIdentifier, intent and priority are new properties with no DTSU2
		// predecessor.
		medicationRequest.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
		medicationRequest.createPropertyType("groupIdentifier", Cardinality.SINGLE, FHIR_DTSU2.identifier);
		medicationRequest.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
		medicationRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
		
		// patient -> subject
		VersionedPropertyType patient1 = medicationRequest.getPropertyType("patient");
		VersionedPropertyType subject2 = patient1.nextVersion(workspaceFHIR);
		// patient is renamed subject and pointed at the patient field in one upgrade.
		subject2.renamePropertyType("subject");
		subject2.updateReferenceType(patient);
		medicationRequest.upgradePropertyType(patient1, subject2);
		
		medicationRequest.createPropertyType("context", Cardinality.SINGLE, Element.TYPE);
		medicationRequest.createPropertyType("supportingInformation", Cardinality.SINGLE, Element.TYPE);
		medicationRequest.createPropertyType("authoredOn", Cardinality.SINGLE, InstanceType.DATE);
		// recorder targets the practitioner field filled in initPractitioner.
		medicationRequest.createPropertyType("recorder", Cardinality.SINGLE, practitioner);
		medicationRequest.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// from 0..1 to *
		VersionedPropertyType note1 = medicationRequest.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		// note is widened to SET with no other change.
		note2.changeCardinality(Cardinality.SET);
		medicationRequest.upgradePropertyType(note1, note2);
		
		// it now points to a dosage class
		VersionedPropertyType dosageIns1 = medicationRequest.getPropertyType("dosageInstruction");
		VersionedPropertyType dosageIns2 = dosageIns1.nextVersion(workspaceFHIR);
		// dosage is the field initDosage filled at the start of this method.
		dosageIns2.updateReferenceType(dosage);
		medicationRequest.upgradePropertyType(dosageIns1, dosageIns2);
	}
	
	/**
	 * Versions carePlan, detail and activity, then calls initGoal and initMedicationRequest. It
	 * builds the abstract targets carePlan_member, carePlan_subject, carePlan_context and
	 * activity_reference, and retargets care plan, activity and detail properties. It reads
	 * condition and goal, both set before this point in the chain.
	 */
	static void initCarePlan() {
		carePlan = FHIR_DTSU2.carePlan.nextVersion(workspaceFHIR);
		detail = FHIR_DTSU2.detail.nextVersion(workspaceFHIR);
		activity = FHIR_DTSU2.activity.nextVersion(workspaceFHIR);
		
		initGoal();
		initMedicationRequest();
        // new property types
		carePlan_member = FHIR_DTSU2.carePlan_member.nextVersion(workspaceFHIR);
		carePlan_member.updateSubTypes(FHIR_DTSU2.carePlan_member);
		
		carePlan.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		// basedOn, replaces and partOf all target carePlan itself, so care plans can reference
		// other plans of the same version.
		carePlan.createPropertyType("basedOn", Cardinality.SET, carePlan);
		carePlan.createPropertyType("replaces", Cardinality.SET, carePlan);
		carePlan.createPropertyType("partOf", Cardinality.SET, carePlan);
		carePlan.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		
		// From FHIR_DTSU2 to STU3
		// updating subject, author, encounter(context)
		carePlan_subject = FHIR_DTSU2.carePlan_subject.nextVersion(workspaceFHIR);
		// carePlan_subject and carePlan_context follow the same pattern: derive from the DTSU2
		// type, call updateSubTypes, then use the result as abstract target.
		carePlan_subject.updateSubTypes(FHIR_DTSU2.carePlan_subject);
		VersionedPropertyType subject1 = carePlan.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(carePlan_subject);
		carePlan.upgradePropertyType(subject1, subject2);
		
		carePlan_context = FHIR_DTSU2.carePlan_context.nextVersion(workspaceFHIR);
		carePlan_context.updateSubTypes(FHIR_DTSU2.carePlan_context);
		VersionedPropertyType context1 = carePlan.getPropertyType("context");
		VersionedPropertyType context2 = context1.nextVersion(workspaceFHIR);
		context2.updateAbstractReferenceType(carePlan_context);
		carePlan.upgradePropertyType(context1, context2);
		
		VersionedPropertyType author1 = carePlan.getPropertyType("author");
		VersionedPropertyType author2 = author1.nextVersion(workspaceFHIR);
		author2.updateAbstractReferenceType(carePlan_member);
		carePlan.upgradePropertyType(author1, author2);
		
		// Property Type has multiple references
		carePlan.createPropertyType("careTeam", Cardinality.SET, Element.TYPE);
		
		// addresses now references the versioned condition
		VersionedPropertyType addresses1 = carePlan.getPropertyType("addresses");
		VersionedPropertyType addresses2 = addresses1.nextVersion(workspaceFHIR);
		// condition here is the field set at the start of initCondition, before the call chain
		// reached this method.
		addresses2.updateReferenceType(condition);
		carePlan.upgradePropertyType(addresses1, addresses2);
		
		// support -> supportingInfo .. renaming the property
		VersionedPropertyType support = carePlan.getPropertyType("support");
		VersionedPropertyType supportingInfo = support.nextVersion(workspaceFHIR);
		// support is renamed supportingInfo without a new target.
		supportingInfo.renamePropertyType("supportingInfo");
		carePlan.upgradePropertyType(support, supportingInfo);
		
		// goal reference
		VersionedPropertyType goal1 = carePlan.getPropertyType("goal");
		VersionedPropertyType goal2 = goal1.nextVersion(workspaceFHIR);
		goal2.updateReferenceType(goal);
		carePlan.upgradePropertyType(goal1, goal2);
		
		// cardinality
		VersionedPropertyType note1 = carePlan.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		note2.changeCardinality(Cardinality.SET);
		carePlan.upgradePropertyType(note1, note2);
		
		// changing the activity class
		VersionedPropertyType activity1 = carePlan.getPropertyType("activity");
		VersionedPropertyType activity2 = activity1.nextVersion(workspaceFHIR);
		activity2.updateReferenceType(activity);
		carePlan.upgradePropertyType(activity1, activity2);
		
		// no more in STU3
		carePlan.removePropertyType(carePlan.getPropertyType("modified"));
		// modified, relatedPlan and participant are removed from carePlan with no successors.
		carePlan.removePropertyType(carePlan.getPropertyType("relatedPlan"));
		carePlan.removePropertyType(carePlan.getPropertyType("participant"));
		
		// splitting PT from FHIR_DTSU2 to STU3
		activity.createPropertyType("outcomeCodeableConcept", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// actionResulting -> outcomeReference
		VersionedPropertyType actionResulting = activity.getPropertyType("actionResulting");
		// actionResulting is renamed outcomeReference on activity, next to the new
		// outcomeCodeableConcept property.
		VersionedPropertyType outcomeReference = actionResulting.nextVersion(workspaceFHIR);
		outcomeReference.renamePropertyType("outcomeReference");
		activity.upgradePropertyType(actionResulting, outcomeReference);
		
		// reference now links to an abstract class not to a strict/hard defined one
		activity_reference = FHIR_DTSU2.activity_reference.nextVersion(workspaceFHIR);
		// activity_reference is the abstract target for activity.reference, derived from the DTSU2
		// activity_reference.
		activity_reference.updateSubTypes(FHIR_DTSU2.activity_reference);
		VersionedPropertyType ref1 = activity.getPropertyType("reference");		
		VersionedPropertyType ref2 = ref1.nextVersion(workspaceFHIR);
		ref2.updateAbstractReferenceType(activity_reference);
		activity.upgradePropertyType(ref1, ref2);
		
		// detail reference
		VersionedPropertyType detail1 = activity.getPropertyType("detail");
		VersionedPropertyType detail2 = detail1.nextVersion(workspaceFHIR);
		detail2.updateReferenceType(detail);
		activity.upgradePropertyType(detail1, detail2);
		
		// update of detail
		detail.createPropertyType("definition", Cardinality.SINGLE, Element.TYPE);
		
		// new property link
		VersionedPropertyType reasonReference1 = detail.getPropertyType("reasonReference");
		VersionedPropertyType reasonReference2 = reasonReference1.nextVersion(workspaceFHIR);
		// detail.reasonReference targets condition, like carePlan.addresses above.
		reasonReference2.updateReferenceType(condition);
		detail.upgradePropertyType(reasonReference1, reasonReference2);
		
		VersionedPropertyType dgoal1 = detail.getPropertyType("goal");
		VersionedPropertyType dgoal2 = dgoal1.nextVersion(workspaceFHIR);
		dgoal2.updateReferenceType(goal);
		detail.upgradePropertyType(dgoal1, dgoal2);
		
		VersionedPropertyType performer1 = detail.getPropertyType("performer");
		VersionedPropertyType performer2 = performer1.nextVersion(workspaceFHIR);
		// Reuses carePlan_member, so detail performers and care plan authors share one abstract
		// target type.
		performer2.updateAbstractReferenceType(carePlan_member);
		detail.upgradePropertyType(performer1, performer2);
	}
	
	/**
	 * Versions procedure, performer and focalDevice, then calls initCarePlan and initDevice before
	 * its own edits. It reads diagnosticReport, condition, location, organization and device. Its
	 * procedure field is read by imagingStudy.procedureReference and by encounter when the
	 * diagnosis supertype is added.
	 */
	static void initProcedure() {
		procedure = FHIR_DTSU2.procedure.nextVersion(workspaceFHIR);
		
		performer = FHIR_DTSU2.performer.nextVersion(workspaceFHIR);
		focalDevice = FHIR_DTSU2.focalDevice.nextVersion(workspaceFHIR);
		
		initCarePlan();
		initDevice();
		
		procedure.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		
		// procedure_Request is derived from the DTSU2 procedure_Request and becomes the abstract
		// target of request below.
		procedure_Request = FHIR_DTSU2.procedure_Request.nextVersion(workspaceFHIR);
		procedure_Request.updateSubTypes(FHIR_DTSU2.procedure_Request);
		VersionedPropertyType request = procedure.getPropertyType("request");
		VersionedPropertyType basedOn = request.nextVersion(workspaceFHIR);
		basedOn.updateAbstractReferenceType(procedure_Request);
		procedure.upgradePropertyType(request, basedOn);		
		
		procedure.createPropertyType("partOf", Cardinality.SET, Element.TYPE);
		
		// notPerformed -> notDone
		VersionedPropertyType notPerformed = procedure.getPropertyType("notPerformed");
		VersionedPropertyType notDone = notPerformed.nextVersion(workspaceFHIR);
		// notPerformed is renamed notDone without a new target.
		notDone.renamePropertyType("notDone");
		procedure.upgradePropertyType(notPerformed, notDone);
		
		// changing cardinality from set to single in reason not performed
		VersionedPropertyType reasonNotPerformed = procedure.getPropertyType("reasonNotPerformed");
		VersionedPropertyType notDoneReason = reasonNotPerformed.nextVersion(workspaceFHIR);
		notDoneReason.renamePropertyType("notDoneReason");
		// reasonNotPerformed is renamed notDoneReason and narrowed to SINGLE on the same version.
		notDoneReason.changeCardinality(Cardinality.SINGLE);
		procedure.upgradePropertyType(reasonNotPerformed, notDoneReason);
		
		// subject -> only one subject
		procedure_subject = FHIR_DTSU2.procedure_Subject.nextVersion(workspaceFHIR);
		// procedure_subject comes from the DTSU2 procedure_Subject type and becomes the abstract
		// target of subject.
		procedure_subject.updateSubTypes(FHIR_DTSU2.procedure_Subject);
		VersionedPropertyType subject1 = procedure.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(procedure_subject);
		procedure.upgradePropertyType(subject1, subject2);
		
		// context
		VersionedPropertyType encounter1 = procedure.getPropertyType("encounter");
		VersionedPropertyType context = encounter1.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		procedure.upgradePropertyType(encounter1, context);
		
		// location reference
		VersionedPropertyType location1 = procedure.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		// location is the field initLocation filled from within initPractitioner.
		location2.updateReferenceType(location);
		procedure.upgradePropertyType(location1, location2);
		
		// new reasonCode
		procedure.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// report: diagnosticReport -> diagnosticReport
		VersionedPropertyType report1 = procedure.getPropertyType("report");
		VersionedPropertyType report2 = report1.nextVersion(workspaceFHIR);
		// diagnosticReport was set by initDiagnosticReport before it called initImagingStudy,
		// which led here.
		report2.updateReferenceType(diagnosticReport);
		procedure.upgradePropertyType(report1, report2);
		
		// some new properties
		procedure.createPropertyType("complicationDetail", Cardinality.SET, condition);
		
		// notes -> note
		VersionedPropertyType notes = procedure.getPropertyType("notes");
		VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
		note.renamePropertyType("note");
		procedure.upgradePropertyType(notes, note);
		
//		used -> usedReference
		VersionedPropertyType used = procedure.getPropertyType("used");
		VersionedPropertyType usedReference = used.nextVersion(workspaceFHIR);
		// used is renamed usedReference, and a separate usedCode property is created right after.
		usedReference.renamePropertyType("usedReference");
		procedure.upgradePropertyType(used, usedReference);
		
//		This is a new property type
		procedure.createPropertyType("usedCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// removed in newest release
		procedure.removePropertyType(procedure.getPropertyType("reasonCodeableConcept"));
		// reasonCodeableConcept and reasonCondition are removed, with reasonCode created above as
		// a new property.
		procedure.removePropertyType(procedure.getPropertyType("reasonCondition"));
			
		// Updating the property types
		VersionedPropertyType performer1 = procedure.getPropertyType("performer");
		VersionedPropertyType performer2 = performer1.nextVersion(workspaceFHIR);
		performer2.updateReferenceType(performer);
		procedure.upgradePropertyType(performer1, performer2);	
		
		VersionedPropertyType focalDevice1 = procedure.getPropertyType("focalDevice");
		VersionedPropertyType focalDevice2 = focalDevice1.nextVersion(workspaceFHIR);
		focalDevice2.updateReferenceType(focalDevice);
		procedure.upgradePropertyType(focalDevice1, focalDevice2);
		
		// performer
		procedure_Performer = FHIR_DTSU2.procedure_Performer.nextVersion(workspaceFHIR);
		// procedure_Performer is the abstract target for performer.actor, derived from the DTSU2
		// procedure_Performer.
		procedure_Performer.updateSubTypes(FHIR_DTSU2.procedure_Performer);
		VersionedPropertyType actor1 = performer.getPropertyType("actor");
		VersionedPropertyType actor2 = actor1.nextVersion(workspaceFHIR);
		actor2.updateAbstractReferenceType(procedure_Performer);
		performer.upgradePropertyType(actor1, actor2);
		
		// onBehalfOf is new on performer and targets organization.
		performer.createPropertyType("onBehalfOf", Cardinality.SET, organization);
		
		
		VersionedPropertyType manipulated1 = focalDevice.getPropertyType("manipulated");
		VersionedPropertyType manipulated2 = manipulated1.nextVersion(workspaceFHIR);
		// device must already be set by initDevice, called earlier in this method.
		manipulated2.updateReferenceType(device);
		focalDevice.upgradePropertyType(manipulated1, manipulated2);		
	}
	
	/**
	 * Second top-level step of init(). It creates classHistory and diagnosis and versions
	 * encounter, participant, location and hospitalization. It then calls initReferralRequest,
	 * initCondition, initEpisodeOfCare and initAppointment; episode of care reads referralRequest
	 * and condition, so it follows both. Its encounter field is read by claimItems and
	 * immunization.
	 */
	static void initEncounter() {
		// defining encounter
		encounter = FHIR_DTSU2.encounter.nextVersion(workspaceFHIR);
		
		// new instance types
		classHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:ClassHistory", fhir));
		// diagnosis, like classHistory on the line above, is created fresh under fhir and wrapped,
		// not derived from a DTSU2 type.
		diagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:Diagnosis", fhir));
		encounterParticipant = FHIR_DTSU2.encounterParticipant.nextVersion(workspaceFHIR);
		encounterLocation = FHIR_DTSU2.encounterLocation.nextVersion(workspaceFHIR);
		hospitalization = FHIR_DTSU2.hospitalization.nextVersion(workspaceFHIR);
		
		initReferralRequest();
		// initCondition starts the nested chain that fills condition, observation,
		// diagnosticReport, imagingStudy, procedure, carePlan, goal, medicationRequest, dosage and
		// device.
		initCondition();
		initEpisodeOfCare();
		initAppointment();
		
		// identifier -> identifiers
		VersionedPropertyType e = encounter.getPropertyType("identifier");
		VersionedPropertyType e2 = e.nextVersion(workspaceFHIR);
		// identifier is renamed identifiers on encounter.
		e2.renamePropertyType("identifiers");
		encounter.upgradePropertyType(e, e2);
		
		
	
		encounter.createPropertyType("classifications", Cardinality.SET, InstanceType.STRING);
		// status is removed, and classifications is added just before as a new SET string
		// property.
		encounter.removePropertyType(encounter.getPropertyType("status"));
		
		// "patient" is renamed to subject in the STU3 version
		VersionedPropertyType patientV1 = encounter.getPropertyType("patient");
		VersionedPropertyType subject = patientV1.nextVersion(workspaceFHIR);
		// patient is renamed subject and pointed at the patient field in one upgrade.
		subject.renamePropertyType("subject");
		subject.updateReferenceType(patient);
		encounter.upgradePropertyType(patientV1, subject);
		
		// update reference type to the versioned episode of care
		VersionedPropertyType episodeOfCareV1 = encounter.getPropertyType("episodeOfCare");
		VersionedPropertyType episodeOfCareV2 = episodeOfCareV1.nextVersion(workspaceFHIR);
		// episodeOfCare is set by initEpisodeOfCare, called a few lines above.
		episodeOfCareV2.updateReferenceType(episodeOfCare);
		encounter.upgradePropertyType(episodeOfCareV1, episodeOfCareV2);
				
		// change reference to referral
		VersionedPropertyType incomingReferral1 = encounter.getPropertyType("incomingReferral");
		VersionedPropertyType incomingReferral2 = incomingReferral1.nextVersion(workspaceFHIR);
		incomingReferral2.updateReferenceType(referralRequest);
		encounter.upgradePropertyType(incomingReferral1, incomingReferral2);

		VersionedPropertyType appointmentV1 = encounter.getPropertyType("appointment");
		VersionedPropertyType appointmentV2 = appointmentV1.nextVersion(workspaceFHIR);
		appointmentV2.updateReferenceType(appointment);
		encounter.upgradePropertyType(appointmentV1, appointmentV2);
		
		// split reason into 2 properties
		encounter.splitProperty(encounter.getPropertyType("reason"), "reason1", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), "reason2", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), workspaceFHIR);
		
		// Account is created as a local type, concluded as its own change, and kept only through
		// the encounter.account property; episodeOfCare.account, by contrast, targets
		// Element.TYPE.
		VersionedInstanceType account = new VersionedInstanceType(workspaceFHIR.createInstanceType("Account", fhir));
		workspaceFHIR.concludeChange("CreateInstanceType:Account");
		encounter.createPropertyType("account", Cardinality.SET, account.getType());
		
		// update serviceProvider
		VersionedPropertyType serviceProviderV1 = encounter.getPropertyType("serviceProvider");
		VersionedPropertyType serviceProviderV2 = serviceProviderV1.nextVersion(workspaceFHIR);
		serviceProviderV2.updateReferenceType(organization);
		encounter.upgradePropertyType(serviceProviderV1, serviceProviderV2);		
		
		VersionedPropertyType partOfV1 = encounter.getPropertyType("partOf");
		VersionedPropertyType partOfV2 = partOfV1.nextVersion(workspaceFHIR);
		// partOf targets the encounter version itself, then gets the name "partsOf" and SET
		// cardinality before one upgrade.
		partOfV2.updateReferenceType(encounter);
		// renaming the property
		partOfV2.renamePropertyType("partsOf");
		// change cardinality to set as a partOf now refers to zero to many
		partOfV2.changeCardinality(Cardinality.SET);
		encounter.upgradePropertyType(partOfV1, partOfV2);
		
//		SOMETHING NEW FOR STU3	
		encounter.removePropertyType(encounter.getPropertyType("indication"));
		// classHistory and diagnosis were created at the start of this method and receive their
		// own properties further down.
		encounter.createPropertyType("classHistory", Cardinality.SET, classHistory.getType());
		encounter.createPropertyType("diagnosis", Cardinality.SET, diagnosis.getType());
		
		VersionedPropertyType participantV1 = encounter.getPropertyType("participant");
		VersionedPropertyType participantV2 = participantV1.nextVersion(workspaceFHIR);
		// participant is renamed participants without a new target.
		participantV2.renamePropertyType("participants");
		encounter.upgradePropertyType(participantV1, participantV2);
		
		VersionedPropertyType locationV1 = encounter.getPropertyType("location");
		VersionedPropertyType locationV2 = locationV1.nextVersion(workspaceFHIR);
		locationV2.updateReferenceType(encounterLocation);
		encounter.upgradePropertyType(locationV1, locationV2);
		
		classHistory.createPropertyType("class", Cardinality.SINGLE, FHIR_DTSU2.coding);
		classHistory.createPropertyType("period", Cardinality.SINGLE, FHIR_DTSU2.period);
		
		// diagnosis:condition is created and concluded, then added as supertype to both condition
		// and procedure, and used as the target of diagnosis.condition. Both condition and
		// procedure are thereby declared subtypes of that one target type.
		VersionedInstanceType diagnosisCondition = new VersionedInstanceType(workspaceFHIR.createInstanceType("diagnosis:condition", fhir));
		workspaceFHIR.concludeChange("CreateInstanceType:diagnosis:condition");
		
		
		condition.addSuperType(diagnosisCondition);
		procedure.addSuperType(diagnosisCondition);
		
		diagnosis.createPropertyType("condition", Cardinality.SINGLE, diagnosisCondition);
	
		diagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		diagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		
		encounterIndividual = FHIR_DTSU2.encounterIndividual.nextVersion(workspaceFHIR);
		// encounterIndividual is derived from the DTSU2 encounterIndividual and becomes the
		// abstract target of encounterParticipant.individual.
		encounterIndividual.updateSubTypes(FHIR_DTSU2.encounterIndividual);
		VersionedPropertyType individual1 = encounterParticipant.getPropertyType("individual");
		VersionedPropertyType individual2 = individual1.nextVersion(workspaceFHIR);
		individual2.updateAbstractReferenceType(encounterIndividual);
		encounterParticipant.upgradePropertyType(individual1, individual2);
		
		VersionedPropertyType location1 = encounterLocation.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		encounterLocation.upgradePropertyType(location1, location2);
		
		// changes to hospitalization
		hospitalization.renameInstanceType("Hospitalizations");
		
		VersionedPropertyType originV1 = hospitalization.getPropertyType("origin");
		VersionedPropertyType originV2 = originV1.nextVersion(workspaceFHIR);
		// origin on hospitalization is pointed at location, while destination is removed just
		// below.
		originV2.updateReferenceType(location);
		hospitalization.upgradePropertyType(originV1, originV2);
		
		hospitalization.removePropertyType(hospitalization.getPropertyType("destination"));
		hospitalization.createPropertyType("data", Cardinality.SINGLE, InstanceType.DATE);
		
		// Both source properties are fetched as they stand, with no nextVersion. mergeProperty
		// receives them with the new name "codableConcept", SET cardinality, the codeableConcept
		// type and the workspace.
		VersionedPropertyType reasonV1 = hospitalization.getPropertyType("dietPreference");
		VersionedPropertyType reasonV2 = hospitalization.getPropertyType("reAdmission");
		hospitalization.mergeProperty(reasonV1, reasonV2, "codableConcept", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), workspaceFHIR);
		
		// splitProperty takes dischargeDiagnosis and two name, cardinality and type triples:
		// diagnosisA and diagnosisB, both SET and typed with the condition type.
		hospitalization.splitProperty(hospitalization.getPropertyType("dischargeDiagnosis"), "diagnosisA", Cardinality.SET, condition.getType(), "diagnosisB", Cardinality.SET, condition.getType(), workspaceFHIR);
		
		
	}
	
	/**
	 * Reached only through initClaimResponse, after initEncounter in init(). It versions claim and
	 * claimItems, renames both instance types and reworks their properties. It reads patient,
	 * practitioner, organization, medicationRequest and encounter.
	 */
	static void initClaim() {
		claim = FHIR_DTSU2.claim.nextVersion(workspaceFHIR);
		claimItems = FHIR_DTSU2.claimItems.nextVersion(workspaceFHIR);
		
		// rename
		claim.renameInstanceType("Claims2");
		
		// subType is a new SET property typed with codeableConcept.
		claim.createPropertyType("subType", Cardinality.SET, FHIR_DTSU2.codeableConcept);

		
		// patient reference
		VersionedPropertyType patient1 = claim.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		claim.upgradePropertyType(patient1, patient2);
		
		claim.createPropertyType("billablePeriod", Cardinality.SINGLE, FHIR_DTSU2.period);
		
		VersionedPropertyType enterer1 = claim.getPropertyType("enterer");
		VersionedPropertyType enterer2 = enterer1.nextVersion(workspaceFHIR);
		enterer2.updateReferenceType(practitioner);
		claim.upgradePropertyType(enterer1, enterer2);
		
		// insurer is new and targets organization.
		claim.createPropertyType("insurer", Cardinality.SINGLE, organization);
		
		VersionedPropertyType priority1 = claim.getPropertyType("priority");
		VersionedPropertyType priority2 = priority1.nextVersion(workspaceFHIR);
		// priority is renamed priorities without a new target.
		priority2.renamePropertyType("priorities");
		claim.upgradePropertyType(priority1, priority2);
			
		claim.createPropertyType("related", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType originalPrescription1 = claim.getPropertyType("originalPrescription");
		VersionedPropertyType originalPrescription2 = originalPrescription1.nextVersion(workspaceFHIR);
		// medicationRequest is filled in initMedicationRequest, reached during initEncounter.
		originalPrescription2.updateReferenceType(medicationRequest);
		claim.upgradePropertyType(originalPrescription1, originalPrescription2);
		
		VersionedPropertyType item1 = claim.getPropertyType("item");
		VersionedPropertyType item2 = item1.nextVersion(workspaceFHIR);
		item2.updateReferenceType(claimItems);
		claim.upgradePropertyType(item1, item2);
		
		claim.removePropertyType(claim.getPropertyType("enterer"));
		claim.removePropertyType(claim.getPropertyType("target"));
		
		// additionalStrings and additionalPatients are new SET properties on claim.
		claim.createPropertyType("additionalStrings", Cardinality.SET, InstanceType.STRING);
		claim.createPropertyType("additionalPatients", Cardinality.SET, Element.TYPE);
		
//		claim items are renamed
		claimItems.renameInstanceType("Claim:Item");
		// The three link-id properties are new SET integer properties on claimItems.
		claimItems.createPropertyType("careTeamLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("procedureLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("informationLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("revenue", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		claimItems.createPropertyType("category", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		claimItems.createPropertyType("programCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		claimItems.createPropertyType("location", Cardinality.SET, Element.TYPE);
		
//		udi becomes a set
		VersionedPropertyType udi1 = claimItems.getPropertyType("udi");
		VersionedPropertyType udi2 = udi1.nextVersion(workspaceFHIR);
		// udi is only widened to SET.
		udi2.changeCardinality(Cardinality.SET);
		claimItems.upgradePropertyType(udi1, udi2);
		// claimItems.encounter is new and targets the encounter field from initEncounter.
		claimItems.createPropertyType("encounter", Cardinality.SET, encounter);
		
		// Each mergeProperty call folds two existing properties into one new SET property: factor
		// and points into "factors" of REAL, and subSite and bodySite into "sites" of coding.
		claimItems.mergeProperty(claimItems.getPropertyType("factor"), claimItems.getPropertyType("points"), "factors", Cardinality.SET, InstanceType.REAL, workspaceFHIR);	
		claimItems.mergeProperty(claimItems.getPropertyType("subSite"), claimItems.getPropertyType("bodySite"), "sites", Cardinality.SET, FHIR_DTSU2.coding.getType(), workspaceFHIR);
		
//		serviceDate becomes multi valued
		VersionedPropertyType serviceDate1 = claimItems.getPropertyType("serviceDate");
		VersionedPropertyType serviceDate2 = serviceDate1.nextVersion(workspaceFHIR);
		// serviceDate is renamed serviceDates and widened to SET in one upgrade.
		serviceDate2.renamePropertyType("serviceDates");
		serviceDate2.changeCardinality(Cardinality.SET);
		claimItems.upgradePropertyType(serviceDate1, serviceDate2);
	}
	
	/**
	 * Only delegates to initClaim; no claim response type is versioned here.
	 */
	static void initClaimResponse() {
		
		initClaim();		
	}
	
	/**
	 * Versions allergyIntolerance and reaction, builds the abstract targets recorder and asserter,
	 * and reworks both types' properties. Of the fields set elsewhere, it reads only patient.
	 */
	static void initAllergyIntolerance() {
		allergyIntolerance = FHIR_DTSU2.allergyIntolerance.nextVersion(workspaceFHIR);
		reaction = FHIR_DTSU2.reaction.nextVersion(workspaceFHIR);
		
		// clinicalStatus and verificationStatus are new SINGLE string properties.
		allergyIntolerance.createPropertyType("clinicalStatus", Cardinality.SINGLE, InstanceType.STRING);
		allergyIntolerance.createPropertyType("verificationStatus", Cardinality.SINGLE, InstanceType.STRING);
		
		VersionedPropertyType category1 = allergyIntolerance.getPropertyType("category");
		VersionedPropertyType category2 = category1.nextVersion(workspaceFHIR);
		// category is only widened to SET.
		category2.changeCardinality(Cardinality.SET);
		allergyIntolerance.upgradePropertyType(category1, category2);
		
		// STU3 version
		// substance renamed to code
		VersionedPropertyType substance = allergyIntolerance.getPropertyType("substance");
		VersionedPropertyType code = substance.nextVersion(workspaceFHIR);
		// substance is renamed code without a new target.
		code.renamePropertyType("code");
		allergyIntolerance.upgradePropertyType(substance, code);
		
		VersionedPropertyType patient1 = allergyIntolerance.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		allergyIntolerance.upgradePropertyType(patient1, patient2);		

		allergyIntolerance.createPropertyType("assertedDate", Cardinality.SINGLE, InstanceType.DATE);

		recorder = FHIR_DTSU2.recorder.nextVersion(workspaceFHIR);
		// recorder comes from the DTSU2 recorder type and becomes the abstract target of the
		// recorder property below.
		recorder.updateSubTypes(FHIR_DTSU2.recorder);
		
		VersionedPropertyType recorder1 = allergyIntolerance.getPropertyType("recorder");
		VersionedPropertyType recorder2 = recorder1.nextVersion(workspaceFHIR);
		recorder2.updateAbstractReferenceType(recorder);
		allergyIntolerance.upgradePropertyType(recorder1, recorder2);
		
		asserter = FHIR_DTSU2.reporter.nextVersion(workspaceFHIR);
		asserter.updateSubTypes(FHIR_DTSU2.reporter);
		
		VersionedPropertyType reporter = allergyIntolerance.getPropertyType("reporter");
		VersionedPropertyType asserter1 = reporter.nextVersion(workspaceFHIR);
		asserter1.updateAbstractReferenceType(asserter);
		// reporter gets the abstract asserter target and the name "asserter" in one upgrade.
		asserter1.renamePropertyType("asserter");
		allergyIntolerance.upgradePropertyType(reporter, asserter1);
		
		VersionedPropertyType aNote1 = allergyIntolerance.getPropertyType("note");
		VersionedPropertyType aNote2 = aNote1.nextVersion(workspaceFHIR);
		// note is widened to SET on allergyIntolerance, and again below on reaction.
		aNote2.changeCardinality(Cardinality.SET);
		allergyIntolerance.upgradePropertyType(aNote1, aNote2);
		
		VersionedPropertyType reaction1 = allergyIntolerance.getPropertyType("reaction");
		VersionedPropertyType reaction2 = reaction1.nextVersion(workspaceFHIR);
		reaction2.updateReferenceType(reaction);
		allergyIntolerance.upgradePropertyType(reaction1, reaction2);
		
		VersionedPropertyType note1 = reaction.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		note2.changeCardinality(Cardinality.SET);
		reaction.upgradePropertyType(note1, note2);
		
		// certainty is removed from reaction with no successor.
		reaction.removePropertyType(reaction.getPropertyType("certainty"));
	}
	
	
	/**
	 * Versions immunization, immunizationReaction and vaccinationProtocol and reworks their
	 * references. It reads patient, encounter, location, organization and observation, so init()
	 * calls it after initRelatedPerson and initEncounter.
	 */
	static void initImmunization()
	{
		immunization = FHIR_DTSU2.immunization.nextVersion(workspaceFHIR);
		immunizationReaction = FHIR_DTSU2.immunizationReaction.nextVersion(workspaceFHIR);
		vaccinationProtocol = FHIR_DTSU2.vaccinationProtocol.nextVersion(workspaceFHIR);
		

		VersionedPropertyType wasNotGiven = immunization.getPropertyType("wasNotGiven");
		VersionedPropertyType notGiven = wasNotGiven.nextVersion(workspaceFHIR);
		// wasNotGiven is renamed notGiven; initMedicationAdministration applies the same rename to
		// its own wasNotGiven.
		notGiven.renamePropertyType("notGiven");
		immunization.upgradePropertyType(wasNotGiven, notGiven);
		
		VersionedPropertyType patient1 = immunization.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		immunization.upgradePropertyType(patient1, patient2);
		
		//encounter
		VersionedPropertyType encounter1 = immunization.getPropertyType("encounter");
		VersionedPropertyType encounter2 = encounter1.nextVersion(workspaceFHIR);
		// encounter is the field initEncounter fills.
		encounter2.updateReferenceType(encounter);
		immunization.upgradePropertyType(encounter1, encounter2);
		
		VersionedPropertyType location1 = immunization.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		immunization.upgradePropertyType(location1, location2);
		
		// The property is looked up under the name "manufacture" and retargeted at organization.
		VersionedPropertyType manufacturer1 = immunization.getPropertyType("manufacture");
		VersionedPropertyType manufacturer2 = manufacturer1.nextVersion(workspaceFHIR);
		manufacturer2.updateReferenceType(organization);
		immunization.upgradePropertyType(manufacturer1, manufacturer2);
		
		// practitioner is a new SET property with Element.TYPE as target, added while performer
		// and requester are removed below.
		immunization.createPropertyType("practitioner", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType reaction1 = immunization.getPropertyType("reaction");
		VersionedPropertyType reaction2 = reaction1.nextVersion(workspaceFHIR);
		reaction2.updateReferenceType(immunizationReaction);
		immunization.upgradePropertyType(reaction1, reaction2);

		//vaccinationProtocol reference
		VersionedPropertyType vaccinationProtocol1 = immunization.getPropertyType("vaccinationProtocol");
		VersionedPropertyType vaccinationProtocol2 = vaccinationProtocol1.nextVersion(workspaceFHIR);
		vaccinationProtocol2.updateReferenceType(vaccinationProtocol);
		immunization.upgradePropertyType(vaccinationProtocol1, vaccinationProtocol2);

		// removed in STU3 
		immunization.removePropertyType(immunization.getPropertyType("reported"));
		// reported, performer and requester are removed with no successors.
		immunization.removePropertyType(immunization.getPropertyType("performer"));
		immunization.removePropertyType(immunization.getPropertyType("requester"));
		
		//ImmunizationReaction!
		VersionedPropertyType detail1 = immunizationReaction.getPropertyType("detail");
		VersionedPropertyType detail2 = detail1.nextVersion(workspaceFHIR);
		// immunizationReaction.detail targets the observation field set in initObservation.
		detail2.updateReferenceType(observation);
		immunizationReaction.upgradePropertyType(detail1, detail2);
		
		//vaccinationProtocol
		VersionedPropertyType authority1 = vaccinationProtocol.getPropertyType("authority");
		VersionedPropertyType authority2 = authority1.nextVersion(workspaceFHIR);
		// vaccinationProtocol.authority targets organization.
		authority2.updateReferenceType(organization);
		vaccinationProtocol.upgradePropertyType(authority1, authority2);
	}
	
	/**
	 * Versions the administration, its dosage and its practitioner types, then reworks the dosage
	 * and administration properties. It reads only patient, which init() fills earlier through
	 * initRelatedPerson.
	 */
	public static void initMedicationAdministration() {

		medicationAdministration = FHIR_DTSU2.medicationAdministration.nextVersion(workspaceFHIR);
		medicationAdministration_dosage = FHIR_DTSU2.medicationAdministration_dosage.nextVersion(workspaceFHIR);
		medicationAdministrationPractitioner = FHIR_DTSU2.medicationAdministrationPractitioner.nextVersion(workspaceFHIR);

		// siteBodySite is removed, and siteCodeableConcept is renamed site just below.
		medicationAdministration_dosage.removePropertyType(medicationAdministration_dosage.getPropertyType("siteBodySite"));
		
		VersionedPropertyType siteV1 = medicationAdministration_dosage.getPropertyType("siteCodeableConcept");
		VersionedPropertyType siteV2 = siteV1.nextVersion(workspaceFHIR);
		siteV2.renamePropertyType("site");
		medicationAdministration_dosage.upgradePropertyType(siteV1, siteV2);
		
		// rename property dose
		VersionedPropertyType dose1 = medicationAdministration_dosage.getPropertyType("quantity");
		// quantity is renamed dose on the dosage type.
		VersionedPropertyType dose2 = dose1.nextVersion(workspaceFHIR);
		dose2.renamePropertyType("dose");
		medicationAdministration_dosage.upgradePropertyType(dose1, dose2);
		
		medicationAdministration.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("partOf", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("category", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType subjectV1 = medicationAdministration.getPropertyType("patient");
		VersionedPropertyType subjectV2 = subjectV1.nextVersion(workspaceFHIR);
		// patient is renamed subject and pointed at the patient field in one upgrade.
		subjectV2.renamePropertyType("subject");
		subjectV2.updateReferenceType(patient);
		medicationAdministration.upgradePropertyType(subjectV1, subjectV2);
		
		VersionedPropertyType contextV1 = medicationAdministration.getPropertyType("encounter");
		VersionedPropertyType contextV2 = contextV1.nextVersion(workspaceFHIR);
		// encounter is renamed context without a new target.
		contextV2.renamePropertyType("context");
		medicationAdministration.upgradePropertyType(contextV1, contextV2);

		// supportingInformation and effectiveDateTime are new; reasonCode and reasonReference
		// follow below.
		medicationAdministration.createPropertyType("supportingInformation", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("effectiveDateTime", Cardinality.SINGLE, InstanceType.DATE);
		
		VersionedPropertyType wasNotGiven1 = medicationAdministration.getPropertyType("wasNotGiven");
		VersionedPropertyType wasNotGiven2 = wasNotGiven1.nextVersion(workspaceFHIR);
		wasNotGiven2.renamePropertyType("notGiven");
		medicationAdministration.upgradePropertyType(wasNotGiven1, wasNotGiven2);
		
		medicationAdministration.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		medicationAdministration.createPropertyType("reasonReference", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType dosageV1 = medicationAdministration.getPropertyType("dosage");
		VersionedPropertyType dosageV2 = dosageV1.nextVersion(workspaceFHIR);
		dosageV2.updateReferenceType(medicationAdministration_dosage);
		medicationAdministration.upgradePropertyType(dosageV1, dosageV2);
	}
	
	
}
