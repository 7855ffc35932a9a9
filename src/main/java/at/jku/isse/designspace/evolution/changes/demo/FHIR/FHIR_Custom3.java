/*
 * Builds a "Custom3" language workspace by deriving new versions of the FHIR_DTSU2 instance types
 * and reshaping their properties through renames, cardinality changes, retargeted references,
 * splits, merges, moves, removals and new properties and types. init and
 * initMedicationAdministration are the only public methods. init creates the workspace in the
 * shared workspaceFHIR field, then runs a chain of init methods whose nested calls fix the order
 * in which types are versioned, and finishes with one labelled concludeChange. The static fields
 * carry versioned types from the method that assigns them to the methods that point references at
 * them, so call order matters: a field read before its assigning method has run is null. Most
 * property edits follow one sequence: look up the old property, call nextVersion, edit the result,
 * then pass old and new to upgradePropertyType on the owning type.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;

public class FHIR_Custom3 extends FHIR {

	/**
	 * These static fields carry versioned types between the init methods: one method assigns a
	 * field and later methods read it as a reference target or edit it further, so any field read
	 * before its assigning method has run is still null.
	 */
	static VersionedInstanceType humanName;
	static VersionedInstanceType generalPractitioner;
	static VersionedInstanceType organization;
	static VersionedInstanceType contact;
	static VersionedInstanceType practitioner;
	static VersionedInstanceType qualification;
	static VersionedInstanceType patient;

	static VersionedInstanceType relatedPerson;
	static VersionedInstanceType referralRequest;
	static VersionedInstanceType careTeam;
	static VersionedInstanceType episodeOfCare;
	static VersionedInstanceType statusHistory;
	static VersionedInstanceType episodeOfCareDiagnosis;
	static VersionedInstanceType appointment;
	static VersionedInstanceType appointmentParticipant;
	static VersionedInstanceType location;
	static VersionedInstanceType position;
	static VersionedInstanceType stage;
	static VersionedInstanceType evidence;

	static VersionedInstanceType condition;
	static VersionedInstanceType condition_Asserter;
	static VersionedInstanceType condition_subject;
	static VersionedInstanceType imagingStudy;
	static VersionedInstanceType series;

	static VersionedInstanceType instance;
	static VersionedInstanceType diagnosticReport;
	static VersionedInstanceType diagnosticReport_basedOn;
	static VersionedInstanceType diagnosticSubject;
	static VersionedInstanceType imagingStudyS;
	static VersionedInstanceType deviceInterface;
	static VersionedInstanceType device;
	static VersionedInstanceType observation;
	static VersionedInstanceType component;
	static VersionedInstanceType related;
	static VersionedInstanceType related_target;

	static VersionedInstanceType observation_subject;
	static VersionedInstanceType goal;
	static VersionedInstanceType goal_subject;

	static VersionedInstanceType goal_expressedBy;
	static VersionedInstanceType goal_addresses;
	static VersionedInstanceType dosage;
	static VersionedInstanceType medicationRequest;
	static VersionedInstanceType carePlan;
	static VersionedInstanceType activity;
	static VersionedInstanceType detail;

	static VersionedInstanceType carePlan_subject;

	static VersionedInstanceType carePlan_context;
	static VersionedInstanceType carePlan_member;
	static VersionedInstanceType activity_reference;

	static VersionedInstanceType procedure;
	static VersionedInstanceType performer;
	static VersionedInstanceType focalDevice;
	static VersionedInstanceType procedure_Performer;
	static VersionedInstanceType procedure_Request;
	static VersionedInstanceType procedure_subject;

	static VersionedInstanceType encounter;
	static VersionedInstanceType encounterParticipant;
	static VersionedInstanceType hospitalization;
	static VersionedInstanceType encounterLocation;
	static VersionedInstanceType classHistory;
	static VersionedInstanceType diagnosis;

	static VersionedInstanceType encounterIndividual;
	static VersionedInstanceType claim;
	static VersionedInstanceType claimItems;
	static VersionedInstanceType claimDetail;
	static VersionedInstanceType claimSubDetail;
	static VersionedInstanceType allergyIntolerance;
	static VersionedInstanceType reaction;

	static VersionedInstanceType recorder;
	static VersionedInstanceType asserter;

	static VersionedInstanceType immunization;
	static VersionedInstanceType immunizationReaction;
	static VersionedInstanceType vaccinationProtocol;
	static VersionedInstanceType medicationAdministration_dosage;
	static VersionedInstanceType medicationAdministration;
	static VersionedInstanceType medicationAdministrationPractitioner;

	/**
	 * The call order below matters. initRelatedPerson pulls in patient, human name, organization,
	 * practitioner and location. initEncounter pulls in condition, observation, diagnostic report,
	 * imaging study, procedure, care plan, goal, medication request, device and episode of care.
	 * The last four steps read fields that those two chains assign.
	 */
	public static LanguageWorkspace init() {
		// Reassigns the shared workspaceFHIR and passes the previous workspace to create, so every
		// nextVersion, createInstanceType and concludeChange call made by the methods below
		// targets the Custom3 workspace.
		workspaceFHIR = LanguageWorkspace.create("Custom3",workspaceFHIR);
		
		// Must run first, because its call to initPatient assigns patient, humanName,
		// organization, contact, practitioner, qualification and location, and nearly every later
		// step retargets a reference to one of these.
		initRelatedPerson();
		// Must precede initClaimResponse, which types a claim item property by encounter and
		// retargets originalPrescription to medicationRequest, and initImmunization, which
		// retargets references to encounter and observation; all three fields are assigned inside
		// this chain.
		initEncounter();
		initClaimResponse();
		initAllergyIntolerance();
		initImmunization();
		initMedicationAdministration();
		// Closes the run with a single labelled concludeChange; the only other concludeChange
		// calls each come right after a createInstanceType in initEpisodeOfCare and initEncounter.
		workspaceFHIR.concludeChange("Init FHIR STU3 Version");
		printOutInstanceTypes();
		return workspaceFHIR;
	}
	
	/**
	 * Versions the human name type and makes family single-valued. humanName must be assigned
	 * before initOrganization and initPractitioner run, since both retarget hName references to
	 * it.
	 */
	static void initHumanName() {
		humanName = FHIR_DTSU2.humanName.nextVersion(workspaceFHIR);
		
		VersionedPropertyType familyV1 = humanName.getPropertyType("family");
		VersionedPropertyType familyV2 = familyV1.nextVersion(workspaceFHIR);
		familyV2.changeCardinality(Cardinality.SINGLE);
		humanName.upgradePropertyType(familyV1, familyV2);
	}

	/**
	 * Versions organization and contact, retargets contact's hName to the new humanName, and
	 * reshapes both types. It reads humanName, so initHumanName must run first. contact is
	 * versioned here, but initPatient edits it again later through the same field.
	 */
	static void initOrganization() {
		organization = FHIR_DTSU2.organization.nextVersion(workspaceFHIR);
		contact = FHIR_DTSU2.contact.nextVersion(workspaceFHIR);
		
		VersionedPropertyType contactName = contact.getPropertyType("hName");
		VersionedPropertyType contactName2 = contactName.nextVersion(workspaceFHIR);
		// Points contact's hName at the versioned humanName; if initHumanName had not run yet, the
		// field would still be null here.
		contactName2.updateReferenceType(humanName);
		contact.upgradePropertyType(contactName, contactName2);
		
		VersionedPropertyType relationShip = contact.getPropertyType("relationship");
		VersionedPropertyType relationShip2 = relationShip.nextVersion(workspaceFHIR);
		// One property version carries two edits, the rename to relationships and the switch to
		// LIST, and a single upgradePropertyType then installs both.
		relationShip2.renamePropertyType("relationships");
		relationShip2.changeCardinality(Cardinality.LIST);
		contact.upgradePropertyType(relationShip, relationShip2);
		
		VersionedPropertyType address = contact.getPropertyType("address");
		// Splits address into firstAddress as a LIST and secondAddress as a SET, both typed by the
		// address type read from FHIR_DTSU2; initPatient repeats the same split on patient.
		contact.splitProperty(address, "firstAddress", Cardinality.LIST, FHIR_DTSU2.address.getType(), "secondAddress", Cardinality.SET, FHIR_DTSU2.address.getType(), workspaceFHIR);

		
		VersionedPropertyType type1 = organization.getPropertyType("type");
		VersionedPropertyType type2 = type1.nextVersion(workspaceFHIR);
		type2.changeCardinality(Cardinality.SET);
		organization.upgradePropertyType(type1, type2);
	
		// alias and endPoint have no predecessor property, so they use createPropertyType rather
		// than the upgrade sequence; endPoint is typed by the generic Element.TYPE.
		organization.createPropertyType("alias", Cardinality.SET, InstanceType.STRING);
		
		VersionedPropertyType partOf1 = organization.getPropertyType("partOf");
		VersionedPropertyType partOf2 = partOf1.nextVersion(workspaceFHIR);
		// partOf is retargeted to the versioned organization itself, so the new organization type
		// refers to its own kind.
		partOf2.updateReferenceType(organization);
		organization.upgradePropertyType(partOf1, partOf2);
		
		organization.createPropertyType("endPoint", Cardinality.SET, Element.TYPE);
		
		// The contact property is retargeted to the contact type versioned earlier in this method,
		// so that versioning must stay ahead of this step.
		VersionedPropertyType contact1 = organization.getPropertyType("contact");
		VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
		contact2.updateReferenceType(contact);
		organization.upgradePropertyType(contact1, contact2);
	}

	/**
	 * Versions practitioner and qualification, creates location through initLocation, and moves
	 * two properties onto organization. It reads humanName and organization, so it depends on
	 * initHumanName and initOrganization having run, which initPatient ensures.
	 */
	static void initPractitioner() {
		practitioner= FHIR_DTSU2.practitioner.nextVersion(workspaceFHIR);
		
		// location is assigned here and nowhere else, in time for initDevice, initProcedure,
		// initEncounter and initImmunization, which all retarget references to it later.
		initLocation();
		
		qualification = FHIR_DTSU2.qualification.nextVersion(workspaceFHIR);
		
		VersionedPropertyType hNameV1 = practitioner.getPropertyType("hName");
		VersionedPropertyType hNameV2 = hNameV1.nextVersion(workspaceFHIR);
		hNameV2.updateReferenceType(humanName);
		// hName gets a new target, the versioned humanName, and a new cardinality, SET, in one
		// property version.
		hNameV2.changeCardinality(Cardinality.SET);
		practitioner.upgradePropertyType(hNameV1, hNameV2);
	
		VersionedPropertyType photo1 = practitioner.getPropertyType("photo");
		VersionedPropertyType photo2 = photo1.nextVersion(workspaceFHIR);
		
		// Unlike the upgrade steps, photo's new version goes to movePropertyType with organization
		// as the destination, and no upgradePropertyType follows. The same shape is used below for
		// qualification's code, and for birthDate, statusHistory and severity in other methods.
		practitioner.movePropertyType(photo2, organization);
		
		VersionedPropertyType practitionerRole = practitioner.getPropertyType("practitionerRole");
		// practitionerRole is dropped with no replacement property.
		practitioner.removePropertyType(practitionerRole);
		
		VersionedPropertyType qualificationV1 = practitioner.getPropertyType("qualification");
		VersionedPropertyType qualificationV2 = qualificationV1.nextVersion(workspaceFHIR);
		qualificationV2.updateReferenceType(qualification);
		practitioner.upgradePropertyType(qualificationV1, qualificationV2);
		
		VersionedPropertyType issuerV1 = qualification.getPropertyType("issuer");
		VersionedPropertyType issuerV2 = issuerV1.nextVersion(workspaceFHIR);
		// issuer is read from the qualification field, so qualification must be versioned above
		// before this lookup; its new version targets the versioned organization.
		issuerV2.updateReferenceType(organization);
		qualification.upgradePropertyType(issuerV1, issuerV2);
		
		VersionedPropertyType code = qualification.getPropertyType("code");
		VersionedPropertyType code2 = code.nextVersion(workspaceFHIR);
		
		qualification.movePropertyType(code2, organization);
	}

	/**
	 * Versions patient and a local domainResource, then runs initHumanName, initOrganization and
	 * initPractitioner before editing patient, because patient's edits retarget references to
	 * humanName, organization and contact. It ends by editing contact's organization reference,
	 * after initOrganization has versioned contact.
	 */
	static void initPatient() {
		patient = FHIR_DTSU2.patient.nextVersion(workspaceFHIR);

		// domainResource lives only in this local variable; it serves as the destination of
		// birthDate's move below and is not stored in any field.
		VersionedInstanceType domainResource = FHIR_DTSU2.domainResource.nextVersion(workspaceFHIR);

		// This has to be done before creating the organization and practitioner
		initHumanName();
		initOrganization();
		initPractitioner();
		
		VersionedPropertyType active1 = patient.getPropertyType("active");
		VersionedPropertyType active2 = active1.nextVersion(workspaceFHIR);
		// active is renamed activated and widened to SET in the same version.
		active2.renamePropertyType("activated");
		active2.changeCardinality(Cardinality.SET);
		patient.upgradePropertyType(active1, active2);
	
		VersionedPropertyType hName1 = patient.getPropertyType("hName");
		VersionedPropertyType hName2 = hName1.nextVersion(workspaceFHIR);
		// Here updateReferenceType receives humanName.getType(), while other call sites pass the
		// VersionedInstanceType itself; both argument forms appear throughout the class.
		hName2.updateReferenceType(humanName.getType());
		patient.upgradePropertyType(hName1, hName2);
		
		VersionedPropertyType birthDate = patient.getPropertyType("birthDate");
		VersionedPropertyType birthDate2 = birthDate.nextVersion(workspaceFHIR);
		patient.movePropertyType(birthDate2, domainResource);
		
		// Two splits in a row: address into firstAddress (LIST) and secondAddress (SET), and photo
		// into profile and photos, both SET and typed by attachment. Each call looks up its source
		// property by name when it runs.
		patient.splitProperty(patient.getPropertyType("address"), "firstAddress", Cardinality.LIST, FHIR_DTSU2.address.getType(), "secondAddress", Cardinality.SET, FHIR_DTSU2.address.getType(), workspaceFHIR);
		patient.splitProperty(patient.getPropertyType("photo"), "profile", Cardinality.SET, FHIR_DTSU2.attachment.getType(), "photos", Cardinality.SET, FHIR_DTSU2.attachment.getType(), workspaceFHIR);
	
		// generalPractitioner is a new version of the FHIR_DTSU2 careProvider type, and it is the
		// only versioned type in this class on which releaseVersion is called; that call comes
		// before updateSubTypes.
		generalPractitioner = FHIR_DTSU2.careProvider.nextVersion(workspaceFHIR);
		generalPractitioner.releaseVersion();
		
		// updateSubTypes receives the old careProvider type. The renamed property then targets the
		// new type through updateAbstractReferenceType, the variant this class uses for every type
		// that has gone through updateSubTypes.
		generalPractitioner.updateSubTypes(FHIR_DTSU2.careProvider);
		VersionedPropertyType careProvider = patient.getPropertyType("careProvider");
		VersionedPropertyType generalPractitionerPT = careProvider.nextVersion(workspaceFHIR);
		generalPractitionerPT.updateAbstractReferenceType(generalPractitioner.getType());
		
		generalPractitionerPT.renamePropertyType("generalPractitioner");
		patient.upgradePropertyType(careProvider, generalPractitionerPT);
		
		// managingOrganization gets three edits in one version: target organization, new name
		// organization and cardinality SET.
		VersionedPropertyType organizationV1 = patient.getPropertyType("managingOrganization");
		VersionedPropertyType organizationV2 = organizationV1.nextVersion(workspaceFHIR);
		organizationV2.updateReferenceType(organization);
		organizationV2.renamePropertyType("organization");
		organizationV2.changeCardinality(Cardinality.SET);
		patient.upgradePropertyType(organizationV1, organizationV2);
		
		patient.removePropertyType(patient.getPropertyType("link"));
		
		VersionedPropertyType contact1 = patient.getPropertyType("contact");
		VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
		// patient's contact property now targets the contact type that initOrganization versioned
		// earlier in this method.
		contact2.updateReferenceType(contact);
		patient.upgradePropertyType(contact1, contact2);
		
		// contact's own organization reference is edited here rather than in initOrganization. The
		// contact field is not reassigned in between, so this second round of edits applies to the
		// same versioned type.
		VersionedPropertyType cOrganizationV1 = contact.getPropertyType("organization");
		VersionedPropertyType cOrganizationV2 = cOrganizationV1.nextVersion(workspaceFHIR);
		cOrganizationV2.updateReferenceType(organization.getType());
		contact.upgradePropertyType(cOrganizationV1, cOrganizationV2);
	}
	
	/**
	 * Versions relatedPerson before running initPatient, so relatedPerson's version is taken ahead
	 * of the patient, human name, organization and practitioner chain. Afterwards it adds an
	 * active flag and retargets patient and hName to the new types.
	 */
	static void initRelatedPerson() {
		relatedPerson = FHIR_DTSU2.relatedPerson.nextVersion(workspaceFHIR);
		
		initPatient();

		// active is created as a new single boolean on relatedPerson; it is separate from
		// patient's active, which initPatient renamed to activated.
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
	 * Only versions the referral request type. initEpisodeOfCare and initEncounter both read this
	 * field to retarget referral references, so initEncounter calls this method before either of
	 * those steps.
	 */
	static void initReferralRequest() {
		referralRequest = FHIR_DTSU2.referralRequest.nextVersion(workspaceFHIR);
		
	}
	
	/**
	 * Only versions careTeam; initEpisodeOfCare calls it and then uses careTeam as a reference
	 * target and as the destination of statusHistory's move.
	 */
	static void initCareTeam() {
		careTeam = FHIR_DTSU2.careTeam.nextVersion(workspaceFHIR);
		
	}
	
	/**
	 * Versions episodeOfCare and statusHistory, creates the new EpisodeOfCare:Diagnosis type, and
	 * rebuilds episodeOfCare's references against the versioned patient, organization, referral
	 * request, practitioner and care team. It also reads condition, so initEncounter runs
	 * initCondition and initReferralRequest before calling this method.
	 */
	static void initEpisodeOfCare() {
		episodeOfCare = FHIR_DTSU2.episodeOfCare.nextVersion(workspaceFHIR);
		
		statusHistory = FHIR_DTSU2.statusHistory.nextVersion(workspaceFHIR);
		
		// Creates a brand-new type rather than versioning one, and wraps it in
		// VersionedInstanceType, the form on which createPropertyType is called at the end of this
		// method. The change is concluded at once under a label naming the type.
		episodeOfCareDiagnosis =new VersionedInstanceType(workspaceFHIR.createInstanceType("EpisodeOfCare:Diagnosis", fhir));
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
		VersionedPropertyType careManager2= careManager1.nextVersion(workspaceFHIR);
		careManager2.updateReferenceType(practitioner);
		episodeOfCare.upgradePropertyType(careManager1, careManager2);
		
		VersionedPropertyType careTeamType = episodeOfCare.getPropertyType("careTeam");
		VersionedPropertyType team= careTeamType.nextVersion(workspaceFHIR);
		team.updateReferenceType(careTeam);
		team.renamePropertyType("team");
		episodeOfCare.upgradePropertyType(careTeamType, team);
		
		episodeOfCare.createPropertyType("account", Cardinality.SET, Element.TYPE);
		
		// This local statusHistory shadows the static field of the same name for the rest of the
		// method. Here it holds episodeOfCare's property, whose new version is moved onto
		// careTeam.
		VersionedPropertyType statusHistory = episodeOfCare.getPropertyType("statusHistory");
		VersionedPropertyType statusHistory2= statusHistory.nextVersion(workspaceFHIR);
		episodeOfCare.movePropertyType(statusHistory2, careTeam);
		
		// The SET diagnosis property is added before the old condition property is removed on the
		// next line; the diagnosis type itself receives its condition, role and rank properties
		// only after that.
		episodeOfCare.createPropertyType("diagnosis", Cardinality.SET, episodeOfCareDiagnosis);
		
		episodeOfCare.removePropertyType(episodeOfCare.getPropertyType("condition"));
		
		// condition is already assigned here because initEncounter calls initCondition before
		// initEpisodeOfCare. rank below is a single INTEGER.
		episodeOfCareDiagnosis.createPropertyType("condition", Cardinality.SINGLE, condition);
		episodeOfCareDiagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		episodeOfCareDiagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		
	}
	
	/**
	 * Only versions appointment, which initEncounter then uses as the target of its appointment
	 * reference.
	 */
	static void initAppointment() {
		appointment = FHIR_DTSU2.appointment.nextVersion(workspaceFHIR);
		
	}
	
	/**
	 * Only versions location; initPractitioner is its sole caller.
	 */
	static void initLocation() {
		location = FHIR_DTSU2.location.nextVersion(workspaceFHIR);
		
	}
	
	/**
	 * Versions condition, then runs initObservation and initDiagnosticReport before editing
	 * condition itself. The second call reaches imaging study, procedure, care plan, goal,
	 * medication request and device. condition is assigned first because initCarePlan and
	 * initProcedure, reached through that chain, create or retarget properties that point at it.
	 */
	static void initCondition() {
		condition = FHIR_DTSU2.condition.nextVersion(workspaceFHIR);
		
		initObservation();
		initDiagnosticReport();
		
		// subject is built with the same abstract-type steps as generalPractitioner: version
		// condition_patient, update its subtypes from the old one, then rename patient to subject
		// and target the new abstract type.
		condition_subject = FHIR_DTSU2.condition_patient.nextVersion(workspaceFHIR);
		condition_subject.updateSubTypes(FHIR_DTSU2.condition_patient);
		VersionedPropertyType patient1 = condition.getPropertyType("patient");
		VersionedPropertyType subject = patient1.nextVersion(workspaceFHIR);
		
		subject.renamePropertyType("subject");
		subject.updateAbstractReferenceType(condition_subject);
		
		condition.upgradePropertyType(patient1, subject);
		
		// encounter becomes context by rename alone, with its target left unchanged. The same
		// rename is applied in initDiagnosticReport, initObservation, initProcedure and
		// initMedicationAdministration.
		VersionedPropertyType encounter1 = condition.getPropertyType("encounter");
		VersionedPropertyType context1 = encounter1.nextVersion(workspaceFHIR);
		context1.renamePropertyType("context");
		condition.upgradePropertyType(encounter1, context1);
		
		// dateRecorded becomes assertedDate by rename alone. allergyIntolerance also gets an
		// assertedDate, but there it is a newly created DATE property.
		VersionedPropertyType dateRecorded = condition.getPropertyType("dateRecorded");
		VersionedPropertyType assertedDate = dateRecorded.nextVersion(workspaceFHIR);
		assertedDate.renamePropertyType("assertedDate");
		condition.upgradePropertyType(dateRecorded, assertedDate);
		
		condition_Asserter = FHIR_DTSU2.condition_Asserter.nextVersion(workspaceFHIR);
		condition_Asserter.updateSubTypes(FHIR_DTSU2.condition_Asserter);
		VersionedPropertyType asserter1 = condition.getPropertyType("asserter");
		VersionedPropertyType asserter2 = asserter1.nextVersion(workspaceFHIR);
		asserter2.updateAbstractReferenceType(condition_Asserter);
		condition.upgradePropertyType(asserter1, asserter2);
		
		VersionedPropertyType notes = condition.getPropertyType("notes");
		VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
		note.renamePropertyType("note");
		condition.upgradePropertyType(notes, note);
	}
	
	/**
	 * Versions imagingStudy, series and instance, runs initProcedure, then reshapes all three
	 * types. The procedure, practitioner and patient fields must be assigned before the
	 * retargeting steps; initProcedure supplies the first, and the initPatient chain supplies the
	 * others.
	 */
	static void initImagingStudy() {
		imagingStudy = FHIR_DTSU2.imagingStudy.nextVersion(workspaceFHIR);
		
		series = FHIR_DTSU2.series.nextVersion(workspaceFHIR);
		instance = FHIR_DTSU2.instance.nextVersion(workspaceFHIR);
		
		// Must run before the procedure property below is retargeted, since this call is what
		// assigns the procedure field.
		initProcedure();
		
		VersionedPropertyType patient1 = imagingStudy.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		imagingStudy.upgradePropertyType(patient1, patient2);


		// order is renamed context and narrowed to SINGLE in one version.
		VersionedPropertyType order = imagingStudy.getPropertyType("order");
		VersionedPropertyType context = order.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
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
		interpreter2.changeCardinality(Cardinality.SET);
		imagingStudy.upgradePropertyType(interpreter1, interpreter2);
		
		imagingStudy.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType procedure1 = imagingStudy.getPropertyType("procedure");
		VersionedPropertyType procedureReference = procedure1.nextVersion(workspaceFHIR);
		// procedure is renamed procedureReference and pointed at the versioned procedure;
		// procedureCode is added next to it as a separate SET of codeable concepts.
		procedureReference.updateReferenceType(procedure);
		procedureReference.renamePropertyType("procedureReference");
		imagingStudy.upgradePropertyType(procedure1, procedureReference);
		
		imagingStudy.createPropertyType("procedureCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		imagingStudy.createPropertyType("reason", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		// url is removed here from imagingStudy and, a few lines below, from series.
		imagingStudy.removePropertyType(imagingStudy.getPropertyType("url"));
		
		VersionedPropertyType series1 = imagingStudy.getPropertyType("series");
		VersionedPropertyType series2 = series1.nextVersion(workspaceFHIR);
		// series is retargeted to the series type versioned at the top of this method, and that
		// type is then edited directly through the field.
		series2.updateReferenceType(series);
		imagingStudy.upgradePropertyType(series1, series2);
		
		
		series.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
		series.createPropertyType("performer", Cardinality.SET, practitioner);
		series.removePropertyType(series.getPropertyType("url"));
		
	
		VersionedPropertyType instance1 = series.getPropertyType("instance");
		VersionedPropertyType instance2 = instance1.nextVersion(workspaceFHIR);
		instance2.updateReferenceType(instance);
		series.upgradePropertyType(instance1, instance2);
		
		// instance loses its type and content properties, just after series' instance reference
		// was pointed at this versioned instance type.
		instance.removePropertyType(instance.getPropertyType("type"));
		instance.removePropertyType(instance.getPropertyType("content"));
		
	}
	
	/**
	 * Versions diagnosticReport before calling initImagingStudy, because initProcedure, reached
	 * from there, retargets its report property to diagnosticReport. Afterwards it rewires
	 * request, subject and imagingStudy through versioned abstract types and points result at
	 * observation, which initCondition assigned before calling this method.
	 */
	static void initDiagnosticReport() {
		diagnosticReport = FHIR_DTSU2.diagnosticReport.nextVersion(workspaceFHIR);
		
		initImagingStudy();
		
		diagnosticReport_basedOn = FHIR_DTSU2.diagnosticReport_request.nextVersion(workspaceFHIR);
		diagnosticReport_basedOn.updateSubTypes(FHIR_DTSU2.diagnosticReport_request);
		// request keeps the abstract-type steps: a new abstract type is versioned from
		// diagnosticReport_request, and the property is retargeted to it and renamed basedOn.
		VersionedPropertyType request = diagnosticReport.getPropertyType("request");
		VersionedPropertyType basedOn = request.nextVersion(workspaceFHIR);
		basedOn.updateAbstractReferenceType(diagnosticReport_basedOn);
		
		basedOn.renamePropertyType("basedOn");
		diagnosticReport.upgradePropertyType(request, basedOn);
		
		diagnosticSubject = FHIR_DTSU2.diagnosticSubject.nextVersion(workspaceFHIR);
		diagnosticSubject.updateSubTypes(FHIR_DTSU2.diagnosticSubject);
		
		VersionedPropertyType subject1 = diagnosticReport.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(diagnosticSubject);
		
		diagnosticReport.upgradePropertyType(subject1, subject2);
		
		// This local encounter shadows the static encounter field for the rest of the method; it
		// holds diagnosticReport's encounter property.
		VersionedPropertyType encounter = diagnosticReport.getPropertyType("encounter");
		VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		diagnosticReport.upgradePropertyType(encounter, context);
		
		VersionedPropertyType result1 = diagnosticReport.getPropertyType("result");
		VersionedPropertyType result2 = result1.nextVersion(workspaceFHIR);
		result2.updateReferenceType(observation);
		
		diagnosticReport.upgradePropertyType(result1, result2);	
		
		// imagingStudyS is a separate abstract type from imagingStudy; diagnosticReport's
		// imagingStudy property targets the new imagingStudyS, not the imagingStudy field.
		imagingStudyS = FHIR_DTSU2.imagingStudyS.nextVersion(workspaceFHIR);
		imagingStudyS.updateSubTypes(FHIR_DTSU2.imagingStudyS);
		
		VersionedPropertyType imaginingStudy1 = diagnosticReport.getPropertyType("imagingStudy");
		VersionedPropertyType imaginingStudy2 = imaginingStudy1.nextVersion(workspaceFHIR);
		imaginingStudy2.updateAbstractReferenceType(imagingStudyS);
		
		diagnosticReport.upgradePropertyType(imaginingStudy1, imaginingStudy2);	
		
	}

	/**
	 * Versions device and points patient, owner and location at the versioned types. initProcedure
	 * calls it before focalDevice's manipulated property is retargeted to device at the end of
	 * that method.
	 */
	static void initDevice() {
		device = FHIR_DTSU2.device.nextVersion(workspaceFHIR);
		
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
	 * Versions observation, related and component, renames observation to Observations, and
	 * reshapes all three types. It is the first call in initCondition, so observation exists
	 * before initDiagnosticReport retargets result and initGoal creates outcomeReference against
	 * it.
	 */
	static void initObservation() {
		observation = FHIR_DTSU2.observation.nextVersion(workspaceFHIR);
		
		related = FHIR_DTSU2.related.nextVersion(workspaceFHIR);
		
		component = FHIR_DTSU2.component.nextVersion(workspaceFHIR);
		
		// Renaming the type leaves the Java field untouched, so code below and in other methods
		// still reaches it as observation.
		observation.renameInstanceType("Observations");
		
		observation.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
	
		VersionedPropertyType category1 = observation.getPropertyType("category");
		VersionedPropertyType category2 = category1.nextVersion(workspaceFHIR);
		category2.changeCardinality(Cardinality.SET);
		observation.upgradePropertyType(category1, category2);
		
		observation_subject = FHIR_DTSU2.observation_subject.nextVersion(workspaceFHIR);
		observation_subject.updateSubTypes(FHIR_DTSU2.observation_subject);
		VersionedPropertyType subject1 = observation.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(observation_subject);
	
		observation.upgradePropertyType(subject1, subject2);
		
		// This local encounter shadows the static encounter field for the rest of the method; it
		// holds observation's encounter property.
		VersionedPropertyType encounter = observation.getPropertyType("encounter");
		VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		
		observation.upgradePropertyType(encounter, context);
		
		VersionedPropertyType comments = observation.getPropertyType("comments");
		VersionedPropertyType comment = comments.nextVersion(workspaceFHIR);
		comment.renamePropertyType("comment");
		
		observation.upgradePropertyType(comments, comment);
		
		VersionedPropertyType related1 = observation.getPropertyType("related");
		VersionedPropertyType related2 = related1.nextVersion(workspaceFHIR);
		related2.updateReferenceType(related);
	
		observation.upgradePropertyType(related1, related2);
		
		VersionedPropertyType component1 = observation.getPropertyType("component");
		VersionedPropertyType component2 = component1.nextVersion(workspaceFHIR);
		component2.updateReferenceType(component);
		// component is both retargeted to the versioned component type and renamed components in
		// one version.
		component2.renamePropertyType("components");		
		
		observation.upgradePropertyType(component1, component2);
		
		// device is removed from observation; the device type is versioned separately in
		// initDevice.
		observation.removePropertyType(observation.getPropertyType("device"));
		
		// identifier is split into identifierA and identifierB, both SET and typed by the
		// identifier type from FHIR_DTSU2.
		observation.splitProperty(observation.getPropertyType("identifier"), "identifierA", Cardinality.SET, FHIR_DTSU2.identifier.getType(), "identifierB", Cardinality.SET, FHIR_DTSU2.identifier.getType(), workspaceFHIR);
		
		
		
		// related is renamed Relating, gains a single string id and loses type; its target is then
		// rewired to a versioned abstract type.
		related.renameInstanceType("Relating");
		related.createPropertyType("id", Cardinality.SINGLE, InstanceType.STRING);
		related.removePropertyType(related.getPropertyType("type"));
		
		related_target = FHIR_DTSU2.related_target.nextVersion(workspaceFHIR);
		related_target.updateSubTypes(FHIR_DTSU2.related_target);
		VersionedPropertyType target1 = related.getPropertyType("target");
		VersionedPropertyType target2 = target1.nextVersion(workspaceFHIR);
		target2.updateAbstractReferenceType(related_target);
		related.upgradePropertyType(target1, target2);
		
		// component gains interpretation, has dataAbsentReason renamed dataAbsentReasons and
		// widened to SET, and has referenceRange renamed refRange with no cardinality change.
		component.createPropertyType("interpretation", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType dataAbsentReason1 = component.getPropertyType("dataAbsentReason");
		VersionedPropertyType dataAbsentReason2 = dataAbsentReason1.nextVersion(workspaceFHIR);
		dataAbsentReason2.renamePropertyType("dataAbsentReasons");		
		dataAbsentReason2.changeCardinality(Cardinality.SET);
		component.upgradePropertyType(dataAbsentReason1, dataAbsentReason2);
		
		
		VersionedPropertyType refRange=component.getPropertyType("referenceRange");
		VersionedPropertyType refRange2 = refRange.nextVersion(workspaceFHIR);
		refRange2.renamePropertyType("refRange");
		component.upgradePropertyType(refRange, refRange2);
	
		
	}
	
	/**
	 * Versions goal and rewires subject, author and addresses to versioned abstract types,
	 * renaming author to expressedBy. outcomeReference is typed by observation, which
	 * initObservation has assigned by the time initCarePlan calls this method.
	 */
	static void initGoal() {
		goal = FHIR_DTSU2.goal.nextVersion(workspaceFHIR);
		
		goal_subject = FHIR_DTSU2.goal_subject.nextVersion(workspaceFHIR);
		goal_subject.updateSubTypes(FHIR_DTSU2.goal_subject);
		VersionedPropertyType subject1 = goal.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(goal_subject);
		goal.upgradePropertyType(subject1, subject2);
		
		goal_expressedBy = FHIR_DTSU2.goal_author.nextVersion(workspaceFHIR);
		goal_expressedBy.updateSubTypes(FHIR_DTSU2.goal_author);
		VersionedPropertyType author1 = goal.getPropertyType("author");
		VersionedPropertyType expressedBy = author1.nextVersion(workspaceFHIR);
		expressedBy.updateAbstractReferenceType(goal_expressedBy);
		expressedBy.renamePropertyType("expressedBy");
		
		goal.upgradePropertyType(author1, expressedBy);
		
		goal_addresses= FHIR_DTSU2.goal_addresses.nextVersion(workspaceFHIR);
		goal_addresses.updateSubTypes(FHIR_DTSU2.goal_addresses);
		VersionedPropertyType addresses1 = goal.getPropertyType("addresses");
		VersionedPropertyType addresses2 = addresses1.nextVersion(workspaceFHIR);
		addresses2.updateAbstractReferenceType(goal_addresses);
		goal.upgradePropertyType(addresses1, addresses2);
	
		goal.createPropertyType("outcomeCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		goal.createPropertyType("outcomeReference", Cardinality.SET, observation);
		
		goal.createPropertyType("target", Cardinality.SINGLE, Element.TYPE);
		
		// The old outcome property is removed only after outcomeCode and outcomeReference have
		// been created.
		goal.removePropertyType(goal.getPropertyType("outcome"));
	}
	
	/**
	 * Versions the dosageInstruction type, renames it Dosage and adds five single-valued
	 * properties; initMedicationRequest calls it first so that dosageInstruction can be retargeted
	 * to dosage.
	 */
	static void initDosage() {
		dosage=FHIR_DTSU2.dosageInstruction.nextVersion(workspaceFHIR);
		dosage.renameInstanceType("Dosage");
		
		dosage.createPropertyType("sequence", Cardinality.SINGLE, InstanceType.INTEGER);
		dosage.createPropertyType("patientInstructions", Cardinality.SINGLE, InstanceType.INTEGER);
		dosage.createPropertyType("maxDosePerAdministration", Cardinality.SINGLE, FHIR_DTSU2.quantity);
		dosage.createPropertyType("maxDosePerLifetime", Cardinality.SINGLE, FHIR_DTSU2.quantity);
		dosage.createPropertyType("rateQuantity", Cardinality.SINGLE,  FHIR_DTSU2.quantity);
	}
	
	/**
	 * Versions the medicationOrder type, then renames it MedicationRequest and extends it. The
	 * medicationRequest field later becomes the target of claim's originalPrescription in
	 * initClaim.
	 */
	static void initMedicationRequest() {
		medicationRequest = FHIR_DTSU2.medicationOrder.nextVersion(workspaceFHIR);
		
		// Must run before the dosageInstruction retarget at the end of this method, which reads
		// the dosage field.
		initDosage();
		medicationRequest.renameInstanceType("MedicationRequest");
		medicationRequest.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		medicationRequest.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
		medicationRequest.createPropertyType("groupIdentifier", Cardinality.SINGLE, FHIR_DTSU2.identifier);
		medicationRequest.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
		medicationRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
		
		// patient is renamed subject and targeted at the versioned patient in the same version.
		VersionedPropertyType patient1 = medicationRequest.getPropertyType("patient");
		VersionedPropertyType subject2 = patient1.nextVersion(workspaceFHIR);
		subject2.renamePropertyType("subject");
		subject2.updateReferenceType(patient);
		medicationRequest.upgradePropertyType(patient1, subject2);
		
		medicationRequest.createPropertyType("context", Cardinality.SINGLE, Element.TYPE);
		medicationRequest.createPropertyType("supportingInformation", Cardinality.SINGLE, Element.TYPE);
		medicationRequest.createPropertyType("authoredOn", Cardinality.SINGLE, InstanceType.DATE);
		medicationRequest.createPropertyType("recorder", Cardinality.SINGLE, practitioner);
		medicationRequest.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType note1 = medicationRequest.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		note2.changeCardinality(Cardinality.SET);
		medicationRequest.upgradePropertyType(note1, note2);
		
		VersionedPropertyType dosageIns1 = medicationRequest.getPropertyType("dosageInstruction");
		VersionedPropertyType dosageIns2 = dosageIns1.nextVersion(workspaceFHIR);
		dosageIns2.updateReferenceType(dosage);
		
		medicationRequest.upgradePropertyType(dosageIns1, dosageIns2);
	}
	
	/**
	 * Versions carePlan, detail and activity, runs initGoal and initMedicationRequest, then
	 * rebuilds carePlan, activity and detail. detail and activity are versioned before the
	 * retargets that read them. condition and goal must already be assigned for addresses,
	 * reasonReference and the two goal retargets.
	 */
	static void initCarePlan() {
		carePlan = FHIR_DTSU2.carePlan.nextVersion(workspaceFHIR);
		
		detail = FHIR_DTSU2.detail.nextVersion(workspaceFHIR);
		
		activity = FHIR_DTSU2.activity.nextVersion(workspaceFHIR);
		
		initGoal();
		initMedicationRequest();
		
		// carePlan_member is versioned once and then used as the abstract target of two
		// properties: carePlan's author and detail's performer.
		carePlan_member =  FHIR_DTSU2.carePlan_member.nextVersion(workspaceFHIR);
		carePlan_member.updateSubTypes(FHIR_DTSU2.carePlan_member);
		
		
		carePlan.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		// basedOn, replaces and partOf all refer to carePlan itself, each as a SET.
		carePlan.createPropertyType("basedOn", Cardinality.SET, carePlan);
		carePlan.createPropertyType("replaces", Cardinality.SET, carePlan);
		carePlan.createPropertyType("partOf", Cardinality.SET, carePlan);
		carePlan.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
		carePlan.createPropertyType("title", Cardinality.SINGLE, InstanceType.STRING);
		
		
		carePlan_subject =  FHIR_DTSU2.carePlan_subject.nextVersion(workspaceFHIR);
		carePlan_subject.updateSubTypes(FHIR_DTSU2.carePlan_subject);
		VersionedPropertyType subject1 = carePlan.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(carePlan_subject);
		carePlan.upgradePropertyType(subject1, subject2);
		
		carePlan_context =  FHIR_DTSU2.carePlan_context.nextVersion(workspaceFHIR);
		carePlan_context.updateSubTypes(FHIR_DTSU2.carePlan_context);
		VersionedPropertyType context1 = carePlan.getPropertyType("context");
		VersionedPropertyType context2 = context1.nextVersion(workspaceFHIR);
		context2.updateAbstractReferenceType(carePlan_context);
		carePlan.upgradePropertyType(context1, context2);
		
		VersionedPropertyType author1 = carePlan.getPropertyType("author");
		VersionedPropertyType author2 = author1.nextVersion(workspaceFHIR);
		author2.updateAbstractReferenceType(carePlan_member);
		carePlan.upgradePropertyType(author1, author2);
		
		carePlan.createPropertyType("careTeam", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType addresses1 = carePlan.getPropertyType("addresses");
		VersionedPropertyType addresses2 = addresses1.nextVersion(workspaceFHIR);
		addresses2.updateReferenceType(condition);
		carePlan.upgradePropertyType(addresses1, addresses2);
		
		VersionedPropertyType support = carePlan.getPropertyType("support");
		VersionedPropertyType supportingInfo= support.nextVersion(workspaceFHIR);
		supportingInfo.renamePropertyType("supportingInfo");
		carePlan.upgradePropertyType(support, supportingInfo);
		
		VersionedPropertyType goal1 = carePlan.getPropertyType("goal");
		VersionedPropertyType goal2 = goal1.nextVersion(workspaceFHIR);
		goal2.updateReferenceType(goal);
		carePlan.upgradePropertyType(goal1, goal2);
		
		VersionedPropertyType note1 = carePlan.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		note2.changeCardinality(Cardinality.SET);
		carePlan.upgradePropertyType(note1, note2);
		
		
		VersionedPropertyType activity1 = carePlan.getPropertyType("activity");
		VersionedPropertyType activity2 = activity1.nextVersion(workspaceFHIR);
		activity2.updateReferenceType(activity);
		
		carePlan.upgradePropertyType(activity1, activity2);
	
		// modified, relatedPlan and participant are dropped with no replacement in this method.
		carePlan.removePropertyType(carePlan.getPropertyType("modified"));
		carePlan.removePropertyType(carePlan.getPropertyType("relatedPlan"));
		carePlan.removePropertyType(carePlan.getPropertyType("participant"));
		
		activity.createPropertyType("outcomeCodeableConcept", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// actionResulting becomes outcomeReference by rename alone; outcomeCodeableConcept,
		// created just above, is a separate SET.
		VersionedPropertyType actionResulting = activity.getPropertyType("actionResulting");
		VersionedPropertyType outcomeReference= actionResulting.nextVersion(workspaceFHIR);		
		outcomeReference.renamePropertyType("outcomeReference");
		activity.upgradePropertyType(actionResulting, outcomeReference);
		
		activity_reference = FHIR_DTSU2.activity_reference.nextVersion(workspaceFHIR);
		activity_reference.updateSubTypes(FHIR_DTSU2.activity_reference);
		
		VersionedPropertyType ref1 = activity.getPropertyType("reference");
		VersionedPropertyType ref2 = ref1.nextVersion(workspaceFHIR);
		ref2.updateAbstractReferenceType(activity_reference);
		activity.upgradePropertyType(ref1, ref2);
		
		VersionedPropertyType detail1= activity.getPropertyType("detail");
		VersionedPropertyType detail2 = detail1.nextVersion(workspaceFHIR);
		detail2.updateReferenceType(detail);
		activity.upgradePropertyType(detail1,detail2);
		
		
		// detail gets a new definition property. reasonReference is retargeted to condition, goal
		// to the versioned goal, and performer to carePlan_member.
		detail.createPropertyType("definition", Cardinality.SINGLE, Element.TYPE);
		
		VersionedPropertyType reasonReference1 = detail.getPropertyType("reasonReference");
		VersionedPropertyType reasonReference2 = reasonReference1.nextVersion(workspaceFHIR);
		reasonReference2.updateReferenceType(condition);
		detail.upgradePropertyType(reasonReference1, reasonReference2);
		
		VersionedPropertyType dgoal1= detail.getPropertyType("goal");
		VersionedPropertyType dgoal2 = dgoal1.nextVersion(workspaceFHIR);
		dgoal2.updateReferenceType(goal);
		detail.upgradePropertyType(dgoal1,dgoal2);
		
		VersionedPropertyType performer1 = detail.getPropertyType("performer");
		VersionedPropertyType performer2 = performer1.nextVersion(workspaceFHIR);
		performer2.updateAbstractReferenceType(carePlan_member);
		detail.upgradePropertyType(performer1, performer2);
		
		
	}
	
	/**
	 * Versions procedure, performer and focalDevice, runs initCarePlan and initDevice, then
	 * reshapes the three types. It reads diagnosticReport, which initDiagnosticReport assigned
	 * before calling initImagingStudy, and condition, which initCondition assigned; the care plan
	 * chain it triggers also reads condition.
	 */
	static void initProcedure() {
		procedure = FHIR_DTSU2.procedure.nextVersion(workspaceFHIR);
		
		performer = FHIR_DTSU2.performer.nextVersion(workspaceFHIR);
		
		focalDevice= FHIR_DTSU2.focalDevice.nextVersion(workspaceFHIR);
		
		initCarePlan();
		initDevice();
		
		procedure.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		
		procedure_Request = FHIR_DTSU2.procedure_Request.nextVersion(workspaceFHIR);
		procedure_Request.updateSubTypes(FHIR_DTSU2.procedure_Request);
		
		// request keeps its name in this version, even though the local is called basedOn; only
		// its target moves to the new procedure_Request abstract type.
		VersionedPropertyType request = procedure.getPropertyType("request");
		VersionedPropertyType basedOn = request.nextVersion(workspaceFHIR);
		basedOn.updateAbstractReferenceType(procedure_Request);
		procedure.upgradePropertyType(request, basedOn);
		
		procedure.createPropertyType("partOf", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType notPerformed = procedure.getPropertyType("notPerformed");
		VersionedPropertyType notDone = notPerformed.nextVersion(workspaceFHIR);
		notDone.renamePropertyType("notDone");
		procedure.upgradePropertyType(notPerformed, notDone);
		
		// reasonNotPerformed is renamed notDoneReason and narrowed to SINGLE.
		VersionedPropertyType reasonNotPerformed = procedure.getPropertyType("reasonNotPerformed");
		VersionedPropertyType notDoneReason= reasonNotPerformed.nextVersion(workspaceFHIR);
		notDoneReason.renamePropertyType("notDoneReason");
		notDoneReason.changeCardinality(Cardinality.SINGLE);
		procedure.upgradePropertyType(reasonNotPerformed, notDoneReason);
		
		procedure_subject= FHIR_DTSU2.procedure_Subject.nextVersion(workspaceFHIR);
		procedure_subject.updateSubTypes(FHIR_DTSU2.procedure_Subject);
		
		VersionedPropertyType subject1 = procedure.getPropertyType("subject");
		VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
		subject2.updateAbstractReferenceType(procedure_subject);
		procedure.upgradePropertyType(subject1, subject2);
		
		VersionedPropertyType encounter1 = procedure.getPropertyType("encounter");
		VersionedPropertyType context = encounter1.nextVersion(workspaceFHIR);
		context.renamePropertyType("context");
		procedure.upgradePropertyType(encounter1, context);
		
		VersionedPropertyType location1 = procedure.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		procedure.upgradePropertyType(location1, location2);
		
		procedure.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType report1 = procedure.getPropertyType("report");
		VersionedPropertyType report2 = report1.nextVersion(workspaceFHIR);
		report2.updateReferenceType(diagnosticReport);
		procedure.upgradePropertyType(report1, report2);
		
		// complicationDetail is a new SET typed by the versioned condition.
		procedure.createPropertyType("complicationDetail", Cardinality.SET, condition);
		
		VersionedPropertyType notes = procedure.getPropertyType("notes");
		VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
		note.renamePropertyType("note");
		procedure.upgradePropertyType(notes, note);
		
		VersionedPropertyType used= procedure.getPropertyType("used");
		VersionedPropertyType usedReference = used.nextVersion(workspaceFHIR);
		usedReference.renamePropertyType("usedReference");
		procedure.upgradePropertyType(used,  usedReference);
		
		procedure.createPropertyType("usedCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		// reasonCodeableConcept and reasonCondition are removed after reasonCode has been created
		// as a SET of codeable concepts.
		procedure.removePropertyType(procedure.getPropertyType("reasonCodeableConcept"));
		procedure.removePropertyType(procedure.getPropertyType("reasonCondition"));
		
		VersionedPropertyType performer1= procedure.getPropertyType("performer");
		VersionedPropertyType performer2= performer1.nextVersion(workspaceFHIR);
		performer2.updateReferenceType(performer);
		procedure.upgradePropertyType(performer1, performer2);
		
		VersionedPropertyType focalDevice1= procedure.getPropertyType("focalDevice");
		VersionedPropertyType focalDevice2= focalDevice1.nextVersion(workspaceFHIR);
		focalDevice2.updateReferenceType(focalDevice);
		procedure.upgradePropertyType(focalDevice1, focalDevice2);
	
		
		////// Procedure Performer
		
		
		procedure_Performer = FHIR_DTSU2.procedure_Performer.nextVersion(workspaceFHIR);
		// The performer type's actor property is retargeted to a new abstract type, and onBehalfOf
		// is added as a SET of organizations.
		procedure_Performer.updateSubTypes(FHIR_DTSU2.procedure_Performer);
		
		VersionedPropertyType actor1 = performer.getPropertyType("actor");
		VersionedPropertyType actor2 = actor1.nextVersion(workspaceFHIR);
		actor2.updateAbstractReferenceType(procedure_Performer);
		performer.upgradePropertyType(actor1, actor2);
		
		performer.createPropertyType("onBehalfOf", Cardinality.SET, organization);
		
		// manipulated on focalDevice targets device, which initDevice assigned earlier in this
		// method.
		VersionedPropertyType manipulated1= focalDevice.getPropertyType("manipulated");
		VersionedPropertyType manipulated2= manipulated1.nextVersion(workspaceFHIR);
		manipulated2.updateReferenceType(device);
		focalDevice.upgradePropertyType(manipulated1, manipulated2);
		
	}
	
	/**
	 * Versions encounter and its part types, creates the ClassHistory and Diagnosis types, then
	 * runs initReferralRequest, initCondition, initEpisodeOfCare and initAppointment before
	 * editing encounter. That order assigns referralRequest, condition, procedure, episodeOfCare
	 * and appointment, which the edits below read. initCondition must come before
	 * initEpisodeOfCare, which types a property by condition.
	 */
	static void initEncounter() {
		encounter = FHIR_DTSU2.encounter.nextVersion(workspaceFHIR);
		
		// Both new types are created up front; encounter's classHistory and diagnosis properties
		// are typed by them further down.
		classHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:ClassHistory", fhir));
		diagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:Diagnosis", fhir));
		
		encounterParticipant = FHIR_DTSU2.encounterParticipant.nextVersion(workspaceFHIR);
		
		encounterLocation = FHIR_DTSU2.encounterLocation.nextVersion(workspaceFHIR);
		
		hospitalization = FHIR_DTSU2.hospitalization.nextVersion(workspaceFHIR);
		
		initReferralRequest();
		initCondition();
		initEpisodeOfCare();
		initAppointment();
		
		// identifier is renamed identifiers on encounter, and its cardinality is left as it was.
		VersionedPropertyType e = encounter.getPropertyType("identifier");
		VersionedPropertyType e2 = e.nextVersion(workspaceFHIR);
		e2.renamePropertyType("identifiers");		
		encounter.upgradePropertyType(e, e2);
		
		encounter.createPropertyType("classifications", Cardinality.SET, InstanceType.STRING);
		
		encounter.removePropertyType(encounter.getPropertyType("status"));
		
		VersionedPropertyType patientV1 = encounter.getPropertyType("patient");
		VersionedPropertyType subject= patientV1.nextVersion(workspaceFHIR);
		subject.renamePropertyType("subject");
		subject.updateReferenceType(patient);
		encounter.upgradePropertyType(patientV1, subject);
		
		VersionedPropertyType episodeOfCareV1 = encounter.getPropertyType("episodeOfCare");
		VersionedPropertyType episodeOfCareV2 = episodeOfCareV1.nextVersion(workspaceFHIR);
		episodeOfCareV2.updateReferenceType(episodeOfCare);
		encounter.upgradePropertyType(episodeOfCareV1, episodeOfCareV2);
		
		VersionedPropertyType incomingReferral1 =  encounter.getPropertyType("incomingReferral");
		VersionedPropertyType incomingReferral2 = incomingReferral1.nextVersion(workspaceFHIR);
		incomingReferral2.updateReferenceType(referralRequest);
		encounter.upgradePropertyType(incomingReferral1, incomingReferral2);
		
		VersionedPropertyType appointmentV1= encounter.getPropertyType("appointment");
		VersionedPropertyType appointmentV2 = appointmentV1.nextVersion(workspaceFHIR);
		appointmentV2.updateReferenceType(appointment);
		encounter.upgradePropertyType(appointmentV1, appointmentV2);
	
		// reason is split into reason1 and reason2, both SET and typed by codeable concept.
		encounter.splitProperty(encounter.getPropertyType("reason"), "reason1", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), "reason2", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), workspaceFHIR); 
		
		// Account is a new type held only in this local and concluded at once. Only encounter's
		// account property references it; episodeOfCare's account property, created in
		// initEpisodeOfCare, is typed by Element.TYPE.
		VersionedInstanceType account = new VersionedInstanceType(workspaceFHIR.createInstanceType("Account", fhir));
		workspaceFHIR.concludeChange("CreateInstanceType:Account");
		
		encounter.createPropertyType("account", Cardinality.SET, account.getType());
		
		VersionedPropertyType serviceProviderV1 = encounter.getPropertyType("serviceProvider");
		VersionedPropertyType serviceProviderV2 = serviceProviderV1.nextVersion(workspaceFHIR);
		serviceProviderV2.updateReferenceType(organization);
		encounter.upgradePropertyType(serviceProviderV1, serviceProviderV2);
		
		VersionedPropertyType partOfV1 = encounter.getPropertyType("partOf");
		VersionedPropertyType partOfV2 = partOfV1.nextVersion(workspaceFHIR);
		// partOf is retargeted to encounter itself, renamed partsOf and widened to SET.
		partOfV2.updateReferenceType(encounter);
		partOfV2.renamePropertyType("partsOf");		
		partOfV2.changeCardinality(Cardinality.SET);
		encounter.upgradePropertyType(partOfV1, partOfV2);
		
		encounter.removePropertyType(encounter.getPropertyType("indication"));
		
		
		encounter.createPropertyType("classHistory", Cardinality.SET, classHistory.getType());
		
		encounter.createPropertyType("diagnosis", Cardinality.SET, diagnosis.getType());
		
		VersionedPropertyType participantV1 = encounter.getPropertyType("participant");
		VersionedPropertyType participantV2 = participantV1.nextVersion(workspaceFHIR);
		participantV2.renamePropertyType("participants");		
		encounter.upgradePropertyType(participantV1, participantV2);
		
		VersionedPropertyType locationV1 = encounter.getPropertyType("location");
		VersionedPropertyType locationV2 = locationV1.nextVersion(workspaceFHIR);
		locationV2.updateReferenceType(encounterLocation);
		encounter.upgradePropertyType(locationV1, locationV2);
		
		VersionedPropertyType hospitalizationV1 =  encounter.getPropertyType("hospitalization");
		VersionedPropertyType hospitalizationV2 =  hospitalizationV1.nextVersion(workspaceFHIR);
		hospitalizationV2.updateReferenceType(hospitalization);
		// The hospitalization property is retargeted and renamed hospital; the hospitalization
		// type itself is renamed Hospitalizations later in this method.
		hospitalizationV2.renamePropertyType("hospital");		
		encounter.upgradePropertyType(hospitalizationV1, hospitalizationV2);
		
		
		
		classHistory.createPropertyType("class", Cardinality.SINGLE, FHIR_DTSU2.coding);
		classHistory.createPropertyType("period", Cardinality.SINGLE, FHIR_DTSU2.period);
		
		// diagnosis:condition is created as a fresh type and added as a supertype of both
		// condition and procedure, so diagnosis' single condition property, typed by it, has both
		// as subtypes of its target.
		VersionedInstanceType diagnosisCondition = new VersionedInstanceType(workspaceFHIR.createInstanceType("diagnosis:condition", fhir));
		workspaceFHIR.concludeChange("CreateInstanceType:diagnosis:condition");
		
		condition.addSuperType(diagnosisCondition);
		procedure.addSuperType(diagnosisCondition);
		
		diagnosis.createPropertyType("condition", Cardinality.SINGLE, diagnosisCondition);
		
		diagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		diagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);
		
		// encounterIndividual follows the abstract-type steps: it is versioned, its subtypes are
		// updated from the FHIR_DTSU2 original, and the participant type's individual property is
		// then retargeted to it.
		encounterIndividual = FHIR_DTSU2.encounterIndividual.nextVersion(workspaceFHIR);
		encounterIndividual.updateSubTypes(FHIR_DTSU2.encounterIndividual);
		
		VersionedPropertyType individual1 = encounterParticipant.getPropertyType("individual");
		VersionedPropertyType individual2 = individual1.nextVersion(workspaceFHIR);
		individual2.updateAbstractReferenceType(encounterIndividual);
		
		encounterParticipant.upgradePropertyType(individual1, individual2);
		
		VersionedPropertyType location1 = encounterLocation.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		encounterLocation.upgradePropertyType(location1, location2);
		
		hospitalization.renameInstanceType("Hospitalizations");
		VersionedPropertyType originV1 =hospitalization.getPropertyType("origin");
		VersionedPropertyType originV2 = originV1.nextVersion(workspaceFHIR);
		originV2.updateReferenceType(location);
		hospitalization.upgradePropertyType(originV1, originV2);
		
		hospitalization.removePropertyType(hospitalization.getPropertyType("destination"));
		
		hospitalization.createPropertyType("data", Cardinality.SINGLE, InstanceType.DATE);
	
		// dietPreference and reAdmission are merged into one SET property named codableConcept,
		// typed by codeable concept.
		hospitalization.mergeProperty(hospitalization.getPropertyType("dietPreference"), hospitalization.getPropertyType("reAdmission"), "codableConcept", Cardinality.SET, FHIR_DTSU2.codeableConcept.getType(), workspaceFHIR);
		
		// dischargeDiagnosis is split into diagnosisA and diagnosisB, both SET and typed by the
		// versioned condition.
		hospitalization.splitProperty(hospitalization.getPropertyType("dischargeDiagnosis"), "diagnosisA", Cardinality.SET, condition.getType(), "diagnosisB", Cardinality.SET, condition.getType(), workspaceFHIR);
		
		
	}
	
	/**
	 * Versions claim and its item type, renames them Claims2 and Claim:Item, and rewires
	 * references to patient, practitioner, organization, medicationRequest and encounter. init
	 * reaches it through initClaimResponse after initEncounter, so encounter and
	 * medicationRequest, assigned in that chain, are set by then.
	 */
	static void initClaim() {
		claim = FHIR_DTSU2.claim.nextVersion(workspaceFHIR);
		claimItems = FHIR_DTSU2.claimItems.nextVersion(workspaceFHIR);
		
		claim.renameInstanceType("Claims2");
		
		claim.createPropertyType("subType", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType patient1 = claim.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		claim.upgradePropertyType(patient1, patient2);
		
		claim.createPropertyType("billablePeriod", Cardinality.SINGLE, FHIR_DTSU2.period);
		
		VersionedPropertyType enterer1 = claim.getPropertyType("enterer");
		VersionedPropertyType enterer2 = enterer1.nextVersion(workspaceFHIR);
		enterer2.updateReferenceType(practitioner);
		claim.upgradePropertyType(enterer1, enterer2);
		
		claim.createPropertyType("insurer", Cardinality.SINGLE, organization);
		
		VersionedPropertyType priority1= claim.getPropertyType("priority");
		VersionedPropertyType priority2 = priority1.nextVersion(workspaceFHIR);
		priority2.renamePropertyType("priorities");
		claim.upgradePropertyType(priority1, priority2);
		
		claim.createPropertyType("related", Cardinality.SET, Element.TYPE);
	
		VersionedPropertyType originalPrescription = claim.getPropertyType("originalPrescription");
		VersionedPropertyType originalPrescription2 = originalPrescription.nextVersion(workspaceFHIR);
		originalPrescription2.updateReferenceType(medicationRequest);
		claim.upgradePropertyType(originalPrescription, originalPrescription2);
		
		VersionedPropertyType item1 = claim.getPropertyType("item");
		VersionedPropertyType item2 = item1.nextVersion(workspaceFHIR);
		item2.updateReferenceType(claimItems);
		claim.upgradePropertyType(item1, item2);
		
		claim.removePropertyType(claim.getPropertyType("enterer"));
		claim.removePropertyType(claim.getPropertyType("target"));
		
		claim.createPropertyType("additionalStrings", Cardinality.SET, InstanceType.STRING);
		claim.createPropertyType("additionalPatients", Cardinality.SET, Element.TYPE);
		
		claimItems.renameInstanceType("Claim:Item");
		
		claimItems.createPropertyType("careTeamLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("procedureLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("informationLinkId", Cardinality.SET, InstanceType.INTEGER);
		claimItems.createPropertyType("revenue", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		claimItems.createPropertyType("category", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		claimItems.createPropertyType("programCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		
		claimItems.createPropertyType("location", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType udi1 = claimItems.getPropertyType("udi");
		VersionedPropertyType udi2 = udi1.nextVersion(workspaceFHIR);
		udi2.changeCardinality(Cardinality.SET);
		claimItems.upgradePropertyType(udi1, udi2);
		
		claimItems.createPropertyType("encounter", Cardinality.SET, encounter);
		
		// factor and points are merged into factors, a SET of REAL; the next call merges subSite
		// and bodySite into sites, a SET of coding.
		claimItems.mergeProperty(claimItems.getPropertyType("factor"), claimItems.getPropertyType("points"), "factors", Cardinality.SET, InstanceType.REAL, workspaceFHIR);
	
		claimItems.mergeProperty(claimItems.getPropertyType("subSite"), claimItems.getPropertyType("bodySite"), "sites", Cardinality.SET, FHIR_DTSU2.coding.getType(), workspaceFHIR);
	
		VersionedPropertyType serviceDate1 = claimItems.getPropertyType("serviceDate");
		VersionedPropertyType serviceDate2 = serviceDate1.nextVersion(workspaceFHIR);
		serviceDate2.renamePropertyType("serviceDates");
		serviceDate2.changeCardinality(Cardinality.SET);
		claimItems.upgradePropertyType(serviceDate1, serviceDate2);
	
		// missingTeeth is versioned into a local only, and its tooth and reason properties are
		// merged into explaination, a SET of coding.
		VersionedInstanceType missingTeeth = FHIR_DTSU2.missingTeeth.nextVersion(workspaceFHIR);
		
		missingTeeth.mergeProperty(missingTeeth.getPropertyType("tooth"), missingTeeth.getPropertyType("reason"), "explaination", Cardinality.SET, FHIR_DTSU2.coding.getType(), workspaceFHIR);
	}
	
	/**
	 * Only delegates to initClaim; init calls this method rather than initClaim directly.
	 */
	static void initClaimResponse() {
		initClaim();
		
	}
	
	/**
	 * Versions allergyIntolerance and reaction, adds status and date properties, renames substance
	 * to code, retargets patient and reaction, and rewires recorder and reporter through versioned
	 * abstract types. Of the fields assigned by other methods it reads only patient, so it depends
	 * on initPatient having run.
	 */
	static void initAllergyIntolerance() {
		allergyIntolerance =  FHIR_DTSU2.allergyIntolerance.nextVersion(workspaceFHIR);

		reaction = FHIR_DTSU2.reaction.nextVersion(workspaceFHIR);
		
		allergyIntolerance.createPropertyType("clinicalStatus", Cardinality.SINGLE, InstanceType.STRING);
		allergyIntolerance.createPropertyType("verificationStatus", Cardinality.SINGLE, InstanceType.STRING);
		
		VersionedPropertyType category1 = allergyIntolerance.getPropertyType("category");
		VersionedPropertyType category2 = category1.nextVersion(workspaceFHIR);
		category2.changeCardinality(Cardinality.SET);
		allergyIntolerance.upgradePropertyType(category1, category2);
		
		
		VersionedPropertyType substance= allergyIntolerance.getPropertyType("substance");
		VersionedPropertyType code = substance.nextVersion(workspaceFHIR);
		code.renamePropertyType("code");
		allergyIntolerance.upgradePropertyType(substance, code);
		
		VersionedPropertyType patient1 = allergyIntolerance.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		allergyIntolerance.upgradePropertyType(patient1, patient2);
		
		
		allergyIntolerance.createPropertyType("assertedDate", Cardinality.SINGLE, InstanceType.DATE);
		
		recorder = FHIR_DTSU2.recorder.nextVersion(workspaceFHIR);
		recorder.updateSubTypes(FHIR_DTSU2.recorder);
		
		VersionedPropertyType recorder1 = allergyIntolerance.getPropertyType("recorder");
		VersionedPropertyType recorder2 = recorder1.nextVersion(workspaceFHIR);
		recorder2.updateAbstractReferenceType(recorder);
		allergyIntolerance.upgradePropertyType(recorder1, recorder2);
		
		// The FHIR_DTSU2 reporter abstract type is versioned into the asserter field, and the
		// reporter property is retargeted to it and renamed asserter.
		asserter = FHIR_DTSU2.reporter.nextVersion(workspaceFHIR);
		asserter.updateSubTypes(FHIR_DTSU2.reporter);
		
		VersionedPropertyType reporter = allergyIntolerance.getPropertyType("reporter");
		VersionedPropertyType asserter1 = reporter.nextVersion(workspaceFHIR);
		asserter1.updateAbstractReferenceType(asserter);
		asserter1.renamePropertyType("asserter");
		allergyIntolerance.upgradePropertyType(reporter, asserter1);
		
	
		
		VersionedPropertyType aNote1 = allergyIntolerance.getPropertyType("note");
		VersionedPropertyType aNote2 = aNote1.nextVersion(workspaceFHIR);
		aNote2.changeCardinality(Cardinality.SET);
		allergyIntolerance.upgradePropertyType(aNote1, aNote2);
		
		
		VersionedPropertyType reaction1 = allergyIntolerance.getPropertyType("reaction");
		VersionedPropertyType reaction2 = reaction1.nextVersion(workspaceFHIR);
		reaction2.updateReferenceType(reaction);
		allergyIntolerance.upgradePropertyType(reaction1, reaction2);
		
		
		// annotation is versioned only as a local destination for the move of reaction's severity.
		VersionedInstanceType annotation= FHIR_DTSU2.annotation.nextVersion(workspaceFHIR);
		
		VersionedPropertyType severity= reaction.getPropertyType("severity");
		VersionedPropertyType severityV2 = severity.nextVersion(workspaceFHIR);
		reaction.movePropertyType(severityV2, annotation);	
		
		
		VersionedPropertyType note1 = reaction.getPropertyType("note");
		VersionedPropertyType note2 = note1.nextVersion(workspaceFHIR);
		note2.changeCardinality(Cardinality.SET);
		reaction.upgradePropertyType(note1, note2);
		
		reaction.removePropertyType(reaction.getPropertyType("certainty"));
	}
	
	/**
	 * Versions immunization and its reaction and vaccination-protocol types, renames wasNotGiven,
	 * retargets references to patient, encounter, location, organization and observation, and
	 * removes reported, performer and requester. It reads fields from both the initRelatedPerson
	 * and initEncounter chains, which init runs before it.
	 */
	static void initImmunization() {
		immunization= FHIR_DTSU2.immunization.nextVersion(workspaceFHIR);
		immunizationReaction = FHIR_DTSU2.immunizationReaction.nextVersion(workspaceFHIR);
		vaccinationProtocol=FHIR_DTSU2.vaccinationProtocol.nextVersion(workspaceFHIR);
		
		VersionedPropertyType wasNotGiven = immunization.getPropertyType("wasNotGiven");
		VersionedPropertyType notGiven= wasNotGiven.nextVersion(workspaceFHIR);
		notGiven.renamePropertyType("notGiven");
		immunization.upgradePropertyType(wasNotGiven, notGiven);
		
		VersionedPropertyType patient1 = immunization.getPropertyType("patient");
		VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
		patient2.updateReferenceType(patient);
		immunization.upgradePropertyType(patient1, patient2);
		
		VersionedPropertyType encounter1 = immunization.getPropertyType("encounter");
		VersionedPropertyType encounter2 = encounter1.nextVersion(workspaceFHIR);
		encounter2.updateReferenceType(encounter);
		immunization.upgradePropertyType(encounter1, encounter2);
		
		VersionedPropertyType location1 = immunization.getPropertyType("location");
		VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
		location2.updateReferenceType(location);
		immunization.upgradePropertyType(location1, location2);
		
		// The property looked up is named manufacture, and its new version is pointed at the
		// versioned organization.
		VersionedPropertyType manufacturer1 = immunization.getPropertyType("manufacture");
		VersionedPropertyType manufacturer2 = manufacturer1.nextVersion(workspaceFHIR);
		manufacturer2.updateReferenceType(organization);
		immunization.upgradePropertyType(manufacturer1, manufacturer2);
		
		// practitioner is a new SET typed by Element.TYPE, added before performer and requester
		// are removed below.
		immunization.createPropertyType("practitioner", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType reaction1 = immunization.getPropertyType("reaction");
		VersionedPropertyType reaction2 = reaction1.nextVersion(workspaceFHIR);
		reaction2.updateReferenceType(immunizationReaction);
		immunization.upgradePropertyType(reaction1, reaction2);
		
		VersionedPropertyType vaccinationProtocol1 = immunization.getPropertyType("vaccinationProtocol");
		VersionedPropertyType vaccinationProtocol2 = vaccinationProtocol1.nextVersion(workspaceFHIR);
		vaccinationProtocol2.updateReferenceType(vaccinationProtocol);
		immunization.upgradePropertyType(vaccinationProtocol1, vaccinationProtocol2);
		
		
		immunization.removePropertyType(immunization.getPropertyType("reported"));
		immunization.removePropertyType(immunization.getPropertyType("performer"));
		immunization.removePropertyType(immunization.getPropertyType("requester"));
		
		VersionedPropertyType detail1= immunizationReaction.getPropertyType("detail");
		VersionedPropertyType detail2= detail1.nextVersion(workspaceFHIR);
		detail2.updateReferenceType(observation);
		immunizationReaction.upgradePropertyType(detail1, detail2);
		
		VersionedPropertyType authority1 = vaccinationProtocol.getPropertyType("authority");
		VersionedPropertyType authority2 = authority1.nextVersion(workspaceFHIR);
		authority2.updateReferenceType(organization);
		vaccinationProtocol.upgradePropertyType(authority1, authority2);
		
	}
	
	/**
	 * Versions medicationAdministration and its dosage and practitioner part types, renames and
	 * removes dosage properties, and adds or renames properties on medicationAdministration. It is
	 * public but reads the patient field, so it depends on initPatient having run, as init
	 * ensures. medicationAdministrationPractitioner is versioned here without further edits.
	 */
	public static void initMedicationAdministration() {
		medicationAdministration = FHIR_DTSU2.medicationAdministration.nextVersion(workspaceFHIR);
		
		medicationAdministration_dosage = FHIR_DTSU2.medicationAdministration_dosage.nextVersion(workspaceFHIR);
		medicationAdministrationPractitioner = FHIR_DTSU2.medicationAdministrationPractitioner.nextVersion(workspaceFHIR);
		
		// siteBodySite is removed before siteCodeableConcept is renamed site; quantity is then
		// renamed dose.
		medicationAdministration_dosage.removePropertyType(medicationAdministration_dosage.getPropertyType("siteBodySite"));
		
		VersionedPropertyType siteV1 = medicationAdministration_dosage.getPropertyType("siteCodeableConcept");
		VersionedPropertyType siteV2 = siteV1.nextVersion(workspaceFHIR);
		siteV2.renamePropertyType("site");
		medicationAdministration_dosage.upgradePropertyType(siteV1, siteV2);
		
		VersionedPropertyType dose1 = medicationAdministration_dosage.getPropertyType("quantity");
		VersionedPropertyType dose2 = dose1.nextVersion(workspaceFHIR);
		dose2.renamePropertyType("dose");
		medicationAdministration_dosage.upgradePropertyType(dose1, dose2);
		
		medicationAdministration.createPropertyType("definition", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("partOf", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("category", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept);
		
		VersionedPropertyType subjectV1 = medicationAdministration.getPropertyType("patient");
		VersionedPropertyType subjectV2 = subjectV1.nextVersion(workspaceFHIR);
		subjectV2.renamePropertyType("subject");
		subjectV2.updateReferenceType(patient);
		medicationAdministration.upgradePropertyType(subjectV1, subjectV2);
		
		VersionedPropertyType contextV1 = medicationAdministration.getPropertyType("encounter");
		VersionedPropertyType contextV2 = contextV1.nextVersion(workspaceFHIR);
		contextV2.renamePropertyType("context");
		medicationAdministration.upgradePropertyType(contextV1, contextV2);
		
		medicationAdministration.createPropertyType("supportingInformation", Cardinality.SET, Element.TYPE);
		medicationAdministration.createPropertyType("effectiveDateTime", Cardinality.SINGLE, InstanceType.DATE);
		
		VersionedPropertyType wasNotGiven1= medicationAdministration.getPropertyType("wasNotGiven");
		VersionedPropertyType wasNotGiven2= wasNotGiven1.nextVersion(workspaceFHIR);
		wasNotGiven2.renamePropertyType("notGiven");
		medicationAdministration.upgradePropertyType(wasNotGiven1, wasNotGiven2);
		
		medicationAdministration.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept);
		medicationAdministration.createPropertyType("reasonReference", Cardinality.SET, Element.TYPE);
		
		VersionedPropertyType dosageV1 = medicationAdministration.getPropertyType("dosage");
		VersionedPropertyType dosageV2 = dosageV1.nextVersion(workspaceFHIR);
		// dosage is retargeted to the dosage part type versioned at the top of this method, not to
		// the dosage field assigned in initDosage.
		dosageV2.updateReferenceType(medicationAdministration_dosage);
		medicationAdministration.upgradePropertyType(dosageV1, dosageV2);
		
	}
	
}
