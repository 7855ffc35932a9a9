/*
 * Builds an STU3 schema in a new LanguageWorkspace from the types that FHIR_DTSU2 already holds:
 * it derives a next version of each type it needs and then reshapes that version's properties. The
 * public init entry point swaps the shared workspaceFHIR for the new workspace, runs a tree of
 * nested init methods, concludes one change and prints the types. The init methods keep the
 * versions they create in static fields, and later methods read those fields to retarget
 * references, so the call order decides which fields are set when a property is upgraded. Property
 * edits here follow one pattern: fetch the property, derive its next version, alter that copy,
 * then swap it in with upgradePropertyType.
 */
package at.jku.isse.designspace.evolution.changes.demo.FHIR;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;

/**
 * Extends FHIR, which supplies the shared workspaceFHIR and fhir values used by every init method.
 * All members are static, so the class is used through its static methods and holds one schema at
 * a time. Calling init a second time would overwrite the fields with versions derived again from
 * FHIR_DTSU2 inside another new workspace.
 */
public class FHIR_STU3 extends FHIR {


    /**
     * Set by initHumanName. initOrganization, initPractitioner, initPatient and initRelatedPerson
     * then use it as a reference target, so initHumanName has to run before any of them upgrades a
     * name property.
     */
    static VersionedInstanceType humanName;


    /**
     * The remaining fields hold the STU3 versions that the init methods assign. They are
     * package-private and static, so any method here can read them. A field is only usable after
     * the method that assigns it has run. Because the nested init calls below guarantee that
     * order, moving a call can leave a field null at the point where another method passes it to
     * updateReferenceType or createPropertyType.
     */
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

//    *** 1 ***** Patient, Practitioner, RelatedPerson ******************************************

    public static LanguageWorkspace init(){
        // LanguageWorkspace.create receives the current workspaceFHIR as its second argument, and
        // the result is stored back in the same static field. From here on, every
        // nextVersion(workspaceFHIR) call in this class targets the new STU3 workspace.
        // FHIR_DTSU2's fields must already be filled, because each init method reads them to start
        // its versions.
        workspaceFHIR = LanguageWorkspace.create("STU3", workspaceFHIR);
        // The six calls each start a nested tree. initRelatedPerson builds persons, organization
        // and practitioner first. initEncounter then builds the clinical types that need them.
        // Claim, allergy, immunization and medication administration come last, because they point
        // at patient, encounter, medicationRequest, observation and location, which the first two
        // trees assign.
        initRelatedPerson();
        initEncounter();
        // Claim needs encounter, which initEncounter sets just above, and medicationRequest, which
        // is set inside the initEncounter tree through initCondition, initDiagnosticReport,
        // initImagingStudy, initProcedure and initCarePlan. Moving this call earlier would hand
        // null references to updateReferenceType and createPropertyType.
        initClaimResponse();
        initAllergyIntolerance();
        initImmunization();
        initMedicationAdministration();

        // One conclusion covers every versioned edit made by the calls above. Only the three
        // direct createInstanceType calls that have their own concludeChange are committed
        // separately.
        workspaceFHIR.concludeChange("Init FHIR STU3 Version");
        // Printing happens after the change is concluded, so the listing shows the committed STU3
        // types.
        printOutInstanceTypes();
        return workspaceFHIR;
    }


    /**
     * Starts the HumanName version from FHIR_DTSU2 and turns its family property into a single
     * value. This method is called only from initPatient, and it runs there before
     * initOrganization and initPractitioner, which point properties at this version.
     */
    static void initHumanName(){
        humanName = FHIR_DTSU2.humanName.nextVersion(workspaceFHIR);
        // Changes
        VersionedPropertyType familyV1 = humanName.getPropertyType("family");
        // The old property is kept in familyV1 because upgradePropertyType needs both the property
        // being replaced and its successor. The cardinality is changed on the copy, so the DSTU2
        // property is left as it was.
        VersionedPropertyType familyV2 = familyV1.nextVersion(workspaceFHIR);
        familyV2.changeCardinality(Cardinality.SINGLE);
        humanName.upgradePropertyType(familyV1, familyV2);
    }

    /**
     * Versions Organization and its Contact part together, then retargets their properties at the
     * STU3 types. It reads humanName, so initPatient calls it only after initHumanName. It assigns
     * organization and contact, which initPatient, initPractitioner, initDevice,
     * initEpisodeOfCare, initEncounter, initClaim and initImmunization later reuse.
     */
    static void initOrganization(){
        organization = FHIR_DTSU2.organization.nextVersion(workspaceFHIR);
        contact = FHIR_DTSU2.contact.nextVersion(workspaceFHIR);
        // Changes
        VersionedPropertyType contactName = contact.getPropertyType("hName");
        VersionedPropertyType contactName2 = contactName.nextVersion(workspaceFHIR);
        // The contact's hName now points at the STU3 HumanName version instead of the DSTU2 one it
        // was copied from.
        contactName2.updateReferenceType(humanName);
        contact.upgradePropertyType(contactName, contactName2);

        VersionedPropertyType type1  = organization.getPropertyType("type");
        VersionedPropertyType type2 = type1.nextVersion(workspaceFHIR);
        // Organization type becomes a SET, so an organization can carry several type values under
        // STU3.
        type2.changeCardinality(Cardinality.SET);
        organization.upgradePropertyType(type1, type2);

        // New property, created directly on the new version rather than derived from an older one,
        // so it has no DSTU2 predecessor to upgrade.
        organization.createPropertyType("alias", Cardinality.SET, InstanceType.STRING);

        VersionedPropertyType partOf1 = organization.getPropertyType("partOf");
        VersionedPropertyType partOf2 = partOf1.nextVersion(workspaceFHIR);
        // partOf is pointed at the organization version being edited, making the hierarchy
        // self-referencing within STU3 instead of reaching back to the DSTU2 type.
        partOf2.updateReferenceType(organization);
        organization.upgradePropertyType(partOf1, partOf2);

        // Element.TYPE is used as a generic target where no specific STU3 type is modelled. The
        // same choice recurs below for account, basedOn, definition, partOf and similar new
        // references.
        organization.createPropertyType("endPoint", Cardinality.SET,Element.TYPE);
        // Organization's contact property is swapped to the STU3 contact version whose hName was
        // retargeted above, so both edits have to stay in this method and keep this order.
        VersionedPropertyType contact1  = organization.getPropertyType("contact");
        VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
        contact2.updateReferenceType(contact);
        organization.upgradePropertyType(contact1, contact2);
    }

    /**
     * Versions Practitioner and its Qualification part, calls initLocation, then reworks the name,
     * role and qualification properties. initPatient calls it after initOrganization, because the
     * qualification issuer is pointed at the organization version that initOrganization assigns.
     */
    static void initPractitioner(){

        practitioner = FHIR_DTSU2.practitioner.nextVersion(workspaceFHIR);
        // Location has no edits of its own, but its version is needed later by initDevice,
        // initProcedure, initEncounter and initImmunization. Calling initLocation here means it is
        // set long before those methods run.
        initLocation();
        qualification = FHIR_DTSU2.qualification.nextVersion(workspaceFHIR);
        // Changes
        // Change to HumanName
        VersionedPropertyType hNameV1 = practitioner.getPropertyType("hName");
        VersionedPropertyType hNameV2 = hNameV1.nextVersion(workspaceFHIR);
        hNameV2.updateReferenceType(humanName);
        // A reference target and a cardinality change are both applied to the same copy before the
        // single upgrade call, so the practitioner's name becomes a set of STU3 HumanName
        // references in one step.
        hNameV2.changeCardinality(Cardinality.SET);
        practitioner.upgradePropertyType(hNameV1, hNameV2);
        // Remove practitioner Role
        VersionedPropertyType practitionerRole = practitioner.getPropertyType("practitionerRole");
        // The practitionerRole property is dropped from the STU3 practitioner rather than
        // upgraded, so no successor for it exists in the new version.
        practitioner.removePropertyType(practitionerRole);
        // Change qualification
        VersionedPropertyType qualificationV1 = practitioner.getPropertyType("qualification");
        VersionedPropertyType qualificationV2 = qualificationV1.nextVersion(workspaceFHIR);
        // Points the practitioner's qualification at the STU3 qualification version assigned
        // above. Its issuer is then retargeted on that same version, so the two edits chain
        // together.
        qualificationV2.updateReferenceType(qualification);
        practitioner.upgradePropertyType(qualificationV1, qualificationV2);

        VersionedPropertyType issuerV1 = qualification.getPropertyType("issuer");
        VersionedPropertyType issuerV2 = issuerV1.nextVersion(workspaceFHIR);
        issuerV2.updateReferenceType(organization);
        qualification.upgradePropertyType(issuerV1, issuerV2);

    }

    /**
     * Versions Patient and, before touching its properties, builds the types it refers to:
     * humanName, organization and practitioner together with location. It then retargets the name,
     * organization and contact properties and replaces careProvider with generalPractitioner.
     * initRelatedPerson calls it and immediately reuses the patient version.
     */
    static void initPatient(){
        patient = FHIR_DTSU2.patient.nextVersion(workspaceFHIR);
        // These three calls must stay in this order: initOrganization needs humanName, and
        // initPractitioner needs both humanName and organization.
        initHumanName();
        initOrganization();
        initPractitioner();
        // Use human Name instead of name
        VersionedPropertyType hName1 = patient.getPropertyType("hName");
        VersionedPropertyType hName2 = hName1.nextVersion(workspaceFHIR);
        // Here getType is passed instead of the VersionedInstanceType itself, as also happens for
        // relatedPerson, encounter's account and classHistory. Elsewhere the versioned wrapper is
        // passed directly.
        hName2.updateReferenceType(humanName.getType());
        patient.upgradePropertyType(hName1, hName2);
        // Rename careProvider to generalPractitioner other than subTypes
        generalPractitioner = FHIR_DTSU2.careProvider.nextVersion(workspaceFHIR);
        generalPractitioner.releaseVersion();
        // updateSubTypes receives the DSTU2 abstract type. This pattern repeats for every abstract
        // reference type versioned in this class.
        generalPractitioner.updateSubTypes(FHIR_DTSU2.careProvider);
        VersionedPropertyType careProvider  = patient.getPropertyType("careProvider");
        VersionedPropertyType generalPractitionerPT  = careProvider.nextVersion(workspaceFHIR);
        // The property version gets the new abstract target and then its new name. Both edits sit
        // on the copy, so the patient keeps a single property that has moved from careProvider to
        // generalPractitioner.
        generalPractitionerPT.updateAbstractReferenceType(generalPractitioner.getType());
        generalPractitionerPT.renamePropertyType("generalPractitioner");
        patient.upgradePropertyType(careProvider, generalPractitionerPT);
        // Use version of organization
        VersionedPropertyType organizationV1 = patient.getPropertyType("managingOrganization");
        VersionedPropertyType organizationV2 = organizationV1.nextVersion(workspaceFHIR);
        organizationV2.updateReferenceType(organization);
        patient.upgradePropertyType(organizationV1, organizationV2);
        // Assignment of other version of contact
        VersionedPropertyType contact1  = patient.getPropertyType("contact");
        VersionedPropertyType contact2 = contact1.nextVersion(workspaceFHIR);
        contact2.updateReferenceType(contact);
        patient.upgradePropertyType(contact1, contact2);
        // Organization instead of name
        VersionedPropertyType cOrganizationV1 = contact.getPropertyType("organization");
        VersionedPropertyType cOrganizationV2 = cOrganizationV1.nextVersion(workspaceFHIR);
        // Points the contact's organization property at the STU3 organization's type, reusing the
        // version that initOrganization created.
        cOrganizationV2.updateReferenceType(organization.getType());
        contact.upgradePropertyType(cOrganizationV1, cOrganizationV2);

    }

    /**
     * Versions RelatedPerson and then calls initPatient, so the whole person, organization and
     * practitioner tree is built before relatedPerson's properties change. init calls this first,
     * so it is the method that fills humanName, patient, organization, contact, practitioner,
     * qualification and location.
     */
    static void initRelatedPerson(){
        relatedPerson = FHIR_DTSU2.relatedPerson.nextVersion(workspaceFHIR);
        initPatient();


        // Add property active
        relatedPerson.createPropertyType("active", Cardinality.SINGLE, InstanceType.BOOLEAN);
        // Add reference to patient type
        VersionedPropertyType patientV1 = relatedPerson.getPropertyType("patient");
        VersionedPropertyType patientV2 = patientV1.nextVersion(workspaceFHIR);
        patientV2.updateReferenceType(patient.getType());
        relatedPerson.upgradePropertyType(patientV1, patientV2);
        // Add reference to humanName type
        VersionedPropertyType nameV1 = relatedPerson.getPropertyType("hName");
        VersionedPropertyType nameV2 = nameV1.nextVersion(workspaceFHIR);
        nameV2.updateReferenceType(humanName.getType());
        // As with practitioner, the name becomes a SET and is retargeted at HumanName on the same
        // copy before one upgrade.
        nameV2.changeCardinality(Cardinality.SET);
        relatedPerson.upgradePropertyType(nameV1, nameV2);
    }

//    *** 3 **** ReferralRequest, EpisodeOfCare, CareTeam **************************************

    static void initReferralRequest(){
        // No properties change, but the version is needed because initEpisodeOfCare and
        // initEncounter point their referral properties at it.
        referralRequest = FHIR_DTSU2.referralRequest.nextVersion(workspaceFHIR);
    }

    static void initCareTeam(){
        // Versioned only so that the episode-of-care team property can refer to an STU3 careTeam;
        // called from initEpisodeOfCare just before that retargeting.
        careTeam = FHIR_DTSU2.careTeam.nextVersion(workspaceFHIR);
    }

    /**
     * Versions EpisodeOfCare and StatusHistory, creates a brand-new diagnosis part type, then
     * retargets episode properties at STU3 versions. It reads patient, organization, practitioner,
     * referralRequest and condition, so initEncounter calls it after initReferralRequest and
     * initCondition.
     */
    static void initEpisodeOfCare(){
        episodeOfCare = FHIR_DTSU2.episodeOfCare.nextVersion(workspaceFHIR);
        statusHistory = FHIR_DTSU2.statusHistory.nextVersion(workspaceFHIR);
        // The diagnosis part has no DSTU2 ancestor, so it is created in the workspace under the
        // fhir argument and wrapped, rather than derived with nextVersion. It is committed right
        // away with its own concludeChange.
        episodeOfCareDiagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("EpisodeOfCare:Diagnosis", fhir));
        workspaceFHIR.concludeChange("CreateInstanceType:EpisodeOfCare:Diagnosis");

        initCareTeam();
        // Anpassung
        VersionedPropertyType patient1  = episodeOfCare.getPropertyType("patient");
        VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        episodeOfCare.upgradePropertyType(patient1, patient2);
        // Anpassung
        VersionedPropertyType org1  = episodeOfCare.getPropertyType("managingOrganization");
        VersionedPropertyType org2 = org1.nextVersion(workspaceFHIR);
        org2.updateReferenceType(organization);
        episodeOfCare.upgradePropertyType(org1, org2);
        // Anpassung
        VersionedPropertyType referralRequest1  = episodeOfCare.getPropertyType("referralRequest");
        VersionedPropertyType referralRequest2 = referralRequest1.nextVersion(workspaceFHIR);
        referralRequest2.updateReferenceType(referralRequest);
        episodeOfCare.upgradePropertyType(referralRequest1, referralRequest2);
        // Anpassung
        VersionedPropertyType careManager1  = episodeOfCare.getPropertyType("careManager");
        VersionedPropertyType careManager2 = careManager1.nextVersion(workspaceFHIR);
        careManager2.updateReferenceType(practitioner);
        episodeOfCare.upgradePropertyType(careManager1, careManager2);
        // Anpassung
        VersionedPropertyType careTeamType  = episodeOfCare.getPropertyType("careTeam");
        VersionedPropertyType team  = careTeamType.nextVersion(workspaceFHIR);
        team.updateReferenceType(careTeam);
        // The careTeam property is retargeted and renamed to team on the same copy, so the new
        // name holds the STU3 careTeam reference.
        team.renamePropertyType("team");
        episodeOfCare.upgradePropertyType(careTeamType, team);
        // New 0..* account
        episodeOfCare.createPropertyType("account", Cardinality.SET,Element.TYPE);
        // New 0..* Diagnosis
        episodeOfCare.createPropertyType("diagnosis", Cardinality.SET, episodeOfCareDiagnosis);

        episodeOfCare.removePropertyType(episodeOfCare.getPropertyType("condition"));
            // condition must already be set, which holds because initEncounter runs initCondition
            // before initEpisodeOfCare.
            episodeOfCareDiagnosis.createPropertyType("condition", Cardinality.SINGLE, condition);
            // Each codeableConcept.nextVersion call here and elsewhere derives a further version
            // from the DSTU2 type rather than reusing one stored STU3 version.
            episodeOfCareDiagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR) );
            episodeOfCareDiagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER );
    }


//    *** 4 **** Appointment,  **************************************

    static void initAppointment(){
        // Appointment keeps all its properties. The version exists so that initEncounter can point
        // encounter's appointment property at an STU3 type.
        appointment = FHIR_DTSU2.appointment.nextVersion(workspaceFHIR);
        // Nothing changed
    }

    static void initLocation(){
        // Location keeps all its properties. It is called from initPractitioner, and its version
        // serves as the reference target for device, procedure, encounter location,
        // hospitalization origin and destination, and immunization.
        location = FHIR_DTSU2.location.nextVersion(workspaceFHIR);
        // Nothing changed
    }


//    *** 5 **** Condition **************************************

    static void initCondition(){
        // Versions Condition first and then builds observation and the diagnostic report tree,
        // which pulls in imaging study, procedure, care plan and device. That tree reads
        // condition, so the assignment has to come before those calls. The condition properties
        // are changed last.
        condition = FHIR_DTSU2.condition.nextVersion(workspaceFHIR);
        initObservation();
        initDiagnosticReport();
        // The DSTU2 type is named condition_patient, but its STU3 version is stored as
        // condition_subject, matching the rename of the patient property below.
        condition_subject = FHIR_DTSU2.condition_patient.nextVersion(workspaceFHIR);
        condition_subject.updateSubTypes(FHIR_DTSU2.condition_patient);

        // Several Changes
        // Subject
        VersionedPropertyType patient1  = condition.getPropertyType("patient");
        // The patient property is renamed to subject and given the abstract reference type
        // versioned just above, both on one copy.
        VersionedPropertyType subject = patient1.nextVersion(workspaceFHIR);
        subject.renamePropertyType("subject");
        subject.updateAbstractReferenceType(condition_subject);
        condition.upgradePropertyType(patient1, subject);
        // Change Encounter to standard Context
        VersionedPropertyType encounter1  = condition.getPropertyType("encounter");
        VersionedPropertyType context1 = encounter1.nextVersion(workspaceFHIR);
        // Only the name changes: the encounter property becomes context and keeps its previous
        // target type. The same rename happens in diagnosticReport, observation, procedure and
        // medicationAdministration.
        context1.renamePropertyType("context");
        condition.upgradePropertyType(encounter1, context1);
        // Date Recorded
        VersionedPropertyType dateRecorded  = condition.getPropertyType("dateRecorded");
        VersionedPropertyType assertedDate = dateRecorded.nextVersion(workspaceFHIR);
        assertedDate.renamePropertyType("assertedDate");
        condition.upgradePropertyType(dateRecorded, assertedDate);
        // Introduction of AbstractReferenceTypes
        condition_Asserter = FHIR_DTSU2.condition_Asserter.nextVersion(workspaceFHIR);
        condition_Asserter.updateSubTypes(FHIR_DTSU2.condition_Asserter);
        VersionedPropertyType asserter1  = condition.getPropertyType("asserter");
        VersionedPropertyType asserter2 = asserter1.nextVersion(workspaceFHIR);
        asserter2.updateAbstractReferenceType(condition_Asserter);
        condition.upgradePropertyType(asserter1, asserter2);
        // Property Notes
        VersionedPropertyType notes = condition.getPropertyType("notes");
        VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
        note.renamePropertyType("note");
        condition.upgradePropertyType(notes, note);

    }


//    *** 6 ***** ImagingStudy **************************************

    static void initImagingStudy(){
        // Versions ImagingStudy and its Series and Instance parts, runs initProcedure, then
        // upgrades properties down the study, series and instance chain. initDiagnosticReport
        // calls it, and afterwards the report's imaging-study abstract type is versioned.
        imagingStudy = FHIR_DTSU2.imagingStudy.nextVersion(workspaceFHIR);
        series = FHIR_DTSU2.series.nextVersion(workspaceFHIR);
        instance = FHIR_DTSU2.instance.nextVersion(workspaceFHIR);
        // Changes
        initProcedure();
        VersionedPropertyType patient1  = imagingStudy.getPropertyType("patient");
        VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        imagingStudy.upgradePropertyType(patient1, patient2);
        // The order becomes a single context
        VersionedPropertyType order  = imagingStudy.getPropertyType("order");
        // The list of orders becomes a single context: it is renamed and its cardinality narrowed
        // to SINGLE on one copy.
        VersionedPropertyType context  =  order.nextVersion(workspaceFHIR);
        context.renamePropertyType("context");
        context.changeCardinality(Cardinality.SINGLE);
        imagingStudy.upgradePropertyType(order, context);
        // BasedOn
        imagingStudy.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
        VersionedPropertyType ref1  = imagingStudy.getPropertyType("referrer");
        VersionedPropertyType ref2  =  ref1.nextVersion(workspaceFHIR);
        ref2.updateReferenceType(practitioner);
        imagingStudy.upgradePropertyType(ref1, ref2);
        // Interpreter
        VersionedPropertyType interpreter1  = imagingStudy.getPropertyType("interpreter");
        VersionedPropertyType interpreter2  =  interpreter1.nextVersion(workspaceFHIR);
        interpreter2.updateReferenceType(practitioner);
        interpreter2.changeCardinality(Cardinality.SET);
        imagingStudy.upgradePropertyType(interpreter1, interpreter2);

        imagingStudy.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
        //Procedure Reference
        VersionedPropertyType procedure1  = imagingStudy.getPropertyType("procedure");
        // The procedure property is retargeted at the STU3 procedure and renamed
        // procedureReference; procedureCode and reason are added next to it.
        VersionedPropertyType procedureReference  =  procedure1.nextVersion(workspaceFHIR);
        procedureReference.updateReferenceType(procedure);
        procedureReference.renamePropertyType("procedureReference");
        imagingStudy.upgradePropertyType(procedure1, procedureReference);
        // properties added
        imagingStudy.createPropertyType("procedureCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        imagingStudy.createPropertyType("reason", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        // property removed
        imagingStudy.removePropertyType(imagingStudy.getPropertyType("url"));
        // Series
        VersionedPropertyType series1  = imagingStudy.getPropertyType("series");
        VersionedPropertyType series2  =  series1.nextVersion(workspaceFHIR);
        // The study's series property is upgraded to the STU3 series first; series' own properties
        // are edited afterwards on that same version.
        series2.updateReferenceType(series);
        imagingStudy.upgradePropertyType(series1, series2);
        // Series Endpoint
        series.createPropertyType("endpoint", Cardinality.SET, Element.TYPE);
        // performer
        series.createPropertyType("performer", Cardinality.SET, practitioner);
        // property removed
        series.removePropertyType(series.getPropertyType("url"));
        // Instance
        VersionedPropertyType instance1  = series.getPropertyType("instance");
        VersionedPropertyType instance2  =  instance1.nextVersion(workspaceFHIR);
        // Series now points at the STU3 instance version, whose type and content properties are
        // removed just below.
        instance2.updateReferenceType(instance);
        series.upgradePropertyType(instance1, instance2);
        // property removed
        instance.removePropertyType(instance.getPropertyType("type"));
        instance.removePropertyType(instance.getPropertyType("content"));

    }


//    *** 7 **** DiagnosticReport **************************************

    static void initDiagnosticReport(){
        // Versions DiagnosticReport and runs initImagingStudy, then swaps the request, subject,
        // encounter, result and imaging study properties. initCondition calls it after
        // initObservation, so result can be retargeted at the STU3 observation.
        diagnosticReport = FHIR_DTSU2.diagnosticReport.nextVersion(workspaceFHIR);
        // The report is assigned before this call because initProcedure, which runs inside
        // initImagingStudy, points procedure's report property at diagnosticReport.
        initImagingStudy();
        // The DSTU2 abstract type diagnosticReport_request is stored as diagnosticReport_basedOn,
        // matching the request to basedOn rename below.
        diagnosticReport_basedOn = FHIR_DTSU2.diagnosticReport_request.nextVersion(workspaceFHIR);
        diagnosticReport_basedOn.updateSubTypes(FHIR_DTSU2.diagnosticReport_request);

        // Changes for Request
        VersionedPropertyType request = diagnosticReport.getPropertyType("request");
        VersionedPropertyType basedOn = request.nextVersion(workspaceFHIR);
        // Target and name change on one copy before the upgrade, so the report's request property
        // comes out as basedOn with the versioned abstract target.
        basedOn.updateAbstractReferenceType(diagnosticReport_basedOn);
        basedOn.renamePropertyType("basedOn");
        diagnosticReport.upgradePropertyType(request, basedOn);
        // Changes for subject
        diagnosticSubject = FHIR_DTSU2.diagnosticSubject.nextVersion(workspaceFHIR);
        diagnosticSubject.updateSubTypes(FHIR_DTSU2.diagnosticSubject);
        VersionedPropertyType subject1 = diagnosticReport.getPropertyType("subject");
        VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
        subject2.updateAbstractReferenceType(diagnosticSubject);
        diagnosticReport.upgradePropertyType(subject1, subject2);
        // Changes for Context
        VersionedPropertyType encounter = diagnosticReport.getPropertyType("encounter");
        VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
        context.renamePropertyType("context");
        diagnosticReport.upgradePropertyType(encounter, context);
        // Changes for Result
        VersionedPropertyType result1 = diagnosticReport.getPropertyType("result");
        VersionedPropertyType result2 = result1.nextVersion(workspaceFHIR);
        // observation was set by initObservation, which initCondition runs before this method.
        result2.updateReferenceType(observation);
        diagnosticReport.upgradePropertyType(result1, result2);
        // Changes for Image Study
        imagingStudyS = FHIR_DTSU2.imagingStudyS.nextVersion(workspaceFHIR);
        imagingStudyS.updateSubTypes(FHIR_DTSU2.imagingStudyS);

        VersionedPropertyType imaginingStudy1 = diagnosticReport.getPropertyType("imagingStudy");
        VersionedPropertyType imaginingStudy2 = imaginingStudy1.nextVersion(workspaceFHIR);
        imaginingStudy2.updateAbstractReferenceType(imagingStudyS);
        diagnosticReport.upgradePropertyType(imaginingStudy1, imaginingStudy2);
    }


//    *** 8 **** Device **************************************

    static void initDevice(){
        // Versions Device, adds uid and saftey, and retargets patient, owner and location at their
        // STU3 versions. initProcedure calls it after initCarePlan, and the device version is then
        // used for focalDevice's manipulated property.
        device = FHIR_DTSU2.device.nextVersion(workspaceFHIR);
        // Property added
        device.createPropertyType("uid", Cardinality.SINGLE, Element.TYPE);
        // Property changed
        VersionedPropertyType patient1  = device.getPropertyType("patient");
        VersionedPropertyType patient2 = patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        device.upgradePropertyType(patient1, patient2);
        VersionedPropertyType owner1  = device.getPropertyType("owner");
        VersionedPropertyType owner2 = owner1.nextVersion(workspaceFHIR);
        owner2.updateReferenceType(organization);
        device.upgradePropertyType(owner1, owner2);
        VersionedPropertyType location1  = device.getPropertyType("location");
        VersionedPropertyType location2 = location1.nextVersion(workspaceFHIR);
        location2.updateReferenceType(location);
        device.upgradePropertyType(location1, location2);
        // Property added
        device.createPropertyType("saftey", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
    }


//    *** 9 **** Observation **************************************

    static void initObservation(){
        // Versions Observation with its Related and Component parts and updates their properties.
        // initCondition calls it before initDiagnosticReport, because the report result, goal
        // outcomeReference and immunization reaction detail all point at this observation version.
        observation = FHIR_DTSU2.observation.nextVersion(workspaceFHIR);
        related = FHIR_DTSU2.related.nextVersion(workspaceFHIR);
        component = FHIR_DTSU2.component.nextVersion(workspaceFHIR);

        // Several Changes
        //Add BasedOn
        observation.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
        // Cardinalities of some attributes adjusted
        VersionedPropertyType category1  = observation.getPropertyType("category");
        // category becomes a SET.
        VersionedPropertyType category2 = category1.nextVersion(workspaceFHIR); // Cardinality Change
        category2.changeCardinality(Cardinality.SET);
        observation.upgradePropertyType(category1, category2);
        // Subject
        observation_subject = FHIR_DTSU2.observation_subject.nextVersion(workspaceFHIR);
        observation_subject.updateSubTypes(FHIR_DTSU2.observation_subject);
        VersionedPropertyType subject1  = observation.getPropertyType("subject");
        VersionedPropertyType subject2  =  subject1.nextVersion(workspaceFHIR);
        subject2.updateAbstractReferenceType(observation_subject);
        observation.upgradePropertyType(subject1, subject2);
        // Changes Encounter
        VersionedPropertyType encounter = observation.getPropertyType("encounter");
        VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
        context.renamePropertyType("context");
        observation.upgradePropertyType(encounter, context);
        // Changes Comments
        VersionedPropertyType comments  = observation.getPropertyType("comments");
        // Plain rename from comments to comment; the type and cardinality stay as copied.
        VersionedPropertyType comment = comments.nextVersion(workspaceFHIR);
        comment.renamePropertyType("comment");
        observation.upgradePropertyType(comments, comment);
        // Changes Related
        VersionedPropertyType related1  = observation.getPropertyType("related");
        VersionedPropertyType related2 = related1.nextVersion(workspaceFHIR);
        // observation.related is moved onto the STU3 related part, and that part's target property
        // is then given its own versioned abstract type below.
        related2.updateReferenceType(related);
        observation.upgradePropertyType(related1, related2);
        // Changes Component
        VersionedPropertyType component1  = observation.getPropertyType("component");
        VersionedPropertyType component2 = component1.nextVersion(workspaceFHIR);
        component2.updateReferenceType(component);
        observation.upgradePropertyType(component1, component2);

        related_target = FHIR_DTSU2.related_target.nextVersion(workspaceFHIR);
        related_target.updateSubTypes(FHIR_DTSU2.related_target);
        VersionedPropertyType target1  = related.getPropertyType("target");
        VersionedPropertyType target2 = target1.nextVersion(workspaceFHIR);
        target2.updateAbstractReferenceType(related_target);
        related.upgradePropertyType(target1, target2);

        // Only the component part gains interpretation; observation itself is not changed here.
        component.createPropertyType("interpretation", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
    }


//    *** 10 ***** Goal ********************************************

    static void initGoal(){
        // Versions Goal and moves subject, author and addresses onto versioned abstract types,
        // then replaces outcome with outcomeCode and outcomeReference. initCarePlan calls it, and
        // detail.goal and carePlan.goal then point at this goal.
        goal = FHIR_DTSU2.goal.nextVersion(workspaceFHIR);
        // Several Changes
        goal_subject = FHIR_DTSU2.goal_subject.nextVersion(workspaceFHIR);
        goal_subject.updateSubTypes(FHIR_DTSU2.goal_subject);
        VersionedPropertyType subject1  = goal.getPropertyType("subject");
        VersionedPropertyType subject2 = subject1.nextVersion(workspaceFHIR);
        subject2.updateAbstractReferenceType(goal_subject);
        goal.upgradePropertyType(subject1, subject2);

        // The DSTU2 goal_author type is stored as goal_expressedBy, matching the author to
        // expressedBy property rename below.
        goal_expressedBy = FHIR_DTSU2.goal_author.nextVersion(workspaceFHIR);
        goal_expressedBy.updateSubTypes(FHIR_DTSU2.goal_author);
        VersionedPropertyType author1  = goal.getPropertyType("author");
        VersionedPropertyType expressedBy = author1.nextVersion(workspaceFHIR);
        expressedBy.updateAbstractReferenceType(goal_expressedBy);
        expressedBy.renamePropertyType("expressedBy");
        goal.upgradePropertyType(author1, expressedBy);


        goal_addresses = FHIR_DTSU2.goal_addresses.nextVersion(workspaceFHIR);
        goal_addresses.updateSubTypes(FHIR_DTSU2.goal_addresses);
        VersionedPropertyType addresses1  = goal.getPropertyType("addresses");
        VersionedPropertyType addresses2 = addresses1.nextVersion(workspaceFHIR);
        addresses2.updateAbstractReferenceType(goal_addresses);
        goal.upgradePropertyType(addresses1, addresses2);

        goal.createPropertyType("outcomeCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        // outcomeReference points at observation, which initObservation set earlier in
        // initCondition.
        goal.createPropertyType("outcomeReference", Cardinality.SET, observation);
        goal.createPropertyType("target", Cardinality.SINGLE, Element.TYPE);
        // The old outcome property is removed only after its replacements are added, but no
        // upgrade ties them together, so outcome has no STU3 successor.
        goal.removePropertyType(goal.getPropertyType("outcome"));
    }


//    *** 11 ***** MedicationRequest ********************************

    static void initDosage(){
        // Derives the STU3 Dosage type from the DSTU2 dosageInstruction, renames the instance
        // type, and adds sequence, instruction and dose-limit properties. initMedicationRequest
        // calls it before retargeting dosageInstruction.
        dosage= FHIR_DTSU2.dosageInstruction.nextVersion(workspaceFHIR);
        // Changes
        dosage.renameInstanceType("Dosage");
        dosage.createPropertyType("sequence", Cardinality.SINGLE, InstanceType.INTEGER);
        dosage.createPropertyType("patientInstructions", Cardinality.SINGLE, InstanceType.INTEGER);
        // The three quantity properties each get a separate nextVersion of the DSTU2 quantity
        // type.
        dosage.createPropertyType("maxDosePerAdministration", Cardinality.SINGLE, FHIR_DTSU2.quantity.nextVersion(workspaceFHIR));
        dosage.createPropertyType("maxDosePerLifetime", Cardinality.SINGLE, FHIR_DTSU2.quantity.nextVersion(workspaceFHIR));
        dosage.createPropertyType("rateQuantity", Cardinality.SINGLE, FHIR_DTSU2.quantity.nextVersion(workspaceFHIR));
    }

    static void initMedicationRequest(){
        // MedicationRequest is derived from the DSTU2 medicationOrder type and renamed below. Its
        // version is stored here and later used by claim.originalPrescription.
        medicationRequest = FHIR_DTSU2.medicationOrder.nextVersion(workspaceFHIR);
        initDosage();
        // Several changes
        // Rename
        medicationRequest.renameInstanceType("MedicationRequest");
        // Properties added
            medicationRequest.createPropertyType("definition", Cardinality.SET, Element.TYPE);
            medicationRequest.createPropertyType("basedOn", Cardinality.SET, Element.TYPE);
            medicationRequest.createPropertyType("groupIdentifier", Cardinality.SINGLE, FHIR_DTSU2.identifier.nextVersion(workspaceFHIR));
            medicationRequest.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
            medicationRequest.createPropertyType("priority", Cardinality.SINGLE, InstanceType.STRING);
            // Subject
            VersionedPropertyType patient1 = medicationRequest.getPropertyType("patient");
            // patient becomes subject and points at the STU3 patient, with both changes on one
            // copy.
            VersionedPropertyType subject2  =  patient1.nextVersion(workspaceFHIR);
            subject2.renamePropertyType("subject");
            subject2.updateReferenceType(patient);
            medicationRequest.upgradePropertyType(patient1, subject2);

            medicationRequest.createPropertyType("context", Cardinality.SINGLE, Element.TYPE);
            medicationRequest.createPropertyType("supportingInformation", Cardinality.SINGLE, Element.TYPE);
            // New date
            medicationRequest.createPropertyType("authoredOn", Cardinality.SINGLE, InstanceType.DATE);
            // Recorder
            medicationRequest.createPropertyType("recorder", Cardinality.SINGLE, practitioner);
        // New reasonCode
            medicationRequest.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        // Cardinality adopted
            VersionedPropertyType note1  = medicationRequest.getPropertyType("note");
            VersionedPropertyType note2  =  note1.nextVersion(workspaceFHIR);
            // note changes from single to SET.
            note2.changeCardinality(Cardinality.SET);
            medicationRequest.upgradePropertyType(note1, note2);
        // Dosage Change
            VersionedPropertyType dosageIns1 = medicationRequest.getPropertyType("dosageInstruction");
            VersionedPropertyType dosageIns2  =  dosageIns1.nextVersion(workspaceFHIR);
            // dosageInstruction keeps its name but now points at the renamed Dosage type built by
            // initDosage.
            dosageIns2.updateReferenceType(dosage);
            medicationRequest.upgradePropertyType(dosageIns1, dosageIns2);
    }

//    *** 12 ***** CarePlan *****************************************

    static void initCarePlan(){
        // Versions CarePlan with its Detail and Activity parts, builds goal and medicationRequest,
        // then adds, retargets, renames and removes care plan, activity and detail properties.
        // initProcedure calls it. Goal has to come first because both carePlan.goal and
        // detail.goal point at it.
        carePlan = FHIR_DTSU2.carePlan.nextVersion(workspaceFHIR);
        detail = FHIR_DTSU2.detail.nextVersion(workspaceFHIR);
        activity = FHIR_DTSU2.activity.nextVersion(workspaceFHIR);
        initGoal();
        initMedicationRequest();
        // The member abstract type is shared: carePlan.author and detail.performer below both
        // point at it.
        carePlan_member = FHIR_DTSU2.carePlan_member.nextVersion(workspaceFHIR);
        carePlan_member.updateSubTypes(FHIR_DTSU2.carePlan_member);


        // Several Changes
        // Properties added
            carePlan.createPropertyType("definition", Cardinality.SET, Element.TYPE);
            // basedOn, replaces and partOf point at the carePlan version itself, so plans
            // reference other STU3 plans.
            carePlan.createPropertyType("basedOn", Cardinality.SET, carePlan);
            carePlan.createPropertyType("replaces", Cardinality.SET, carePlan);
            carePlan.createPropertyType("partOf", Cardinality.SET, carePlan);
            carePlan.createPropertyType("intent", Cardinality.SINGLE, InstanceType.STRING);
            carePlan.createPropertyType("title", Cardinality.SINGLE,  InstanceType.STRING);
        // Subject
            carePlan_subject = FHIR_DTSU2.carePlan_subject.nextVersion(workspaceFHIR);
            carePlan_subject.updateSubTypes(FHIR_DTSU2.carePlan_subject);
            VersionedPropertyType subject1  = carePlan.getPropertyType("subject");
            VersionedPropertyType subject2  = subject1.nextVersion(workspaceFHIR);
            subject2.updateAbstractReferenceType(carePlan_subject);
            carePlan.upgradePropertyType(subject1, subject2);
        // Context
            carePlan_context = FHIR_DTSU2.carePlan_context.nextVersion(workspaceFHIR);
            carePlan_context.updateSubTypes(FHIR_DTSU2.carePlan_context);
            VersionedPropertyType context1  = carePlan.getPropertyType("context");
            VersionedPropertyType context2  =  context1.nextVersion(workspaceFHIR);
            context2.updateAbstractReferenceType(carePlan_context);
            carePlan.upgradePropertyType(context1, context2);
        // Author
            VersionedPropertyType author1  = carePlan.getPropertyType("author");
            VersionedPropertyType author2  = author1.nextVersion(workspaceFHIR);
            author2.updateAbstractReferenceType(carePlan_member);
            carePlan.upgradePropertyType(author1, author2);

        carePlan.createPropertyType("careTeam", Cardinality.SET, Element.TYPE);
        // Property changed
            // Condition
            VersionedPropertyType addresses1  = carePlan.getPropertyType("addresses");
            VersionedPropertyType addresses2  =  addresses1.nextVersion(workspaceFHIR);
            // condition was set at the start of initCondition, before the tree that leads here
            // ran.
            addresses2.updateReferenceType(condition);
            carePlan.upgradePropertyType(addresses1, addresses2);
        // Property renamed
            VersionedPropertyType support = carePlan.getPropertyType("support");
            VersionedPropertyType supportingInfo  =  support.nextVersion(workspaceFHIR);
            // support is renamed supportingInfo. Later lookups on carePlan must use the new name.
            supportingInfo.renamePropertyType("supportingInfo");
            carePlan.upgradePropertyType(support, supportingInfo);
            VersionedPropertyType goal1 = carePlan.getPropertyType("goal");
            VersionedPropertyType goal2  =  goal1.nextVersion(workspaceFHIR);
            goal2.updateReferenceType(goal);
            carePlan.upgradePropertyType(goal1, goal2);
            VersionedPropertyType note1  = carePlan.getPropertyType("note");
            VersionedPropertyType note2  =  note1.nextVersion(workspaceFHIR);
            note2.changeCardinality(Cardinality.SET);
            carePlan.upgradePropertyType(note1, note2);
            // Activity
            VersionedPropertyType activity1  = carePlan.getPropertyType("activity");
            VersionedPropertyType activity2  = activity1.nextVersion(workspaceFHIR);
            activity2.updateReferenceType(activity);
            carePlan.upgradePropertyType(activity1, activity2);
            // Properties removed
        carePlan.removePropertyType(carePlan.getPropertyType("modified"));
        carePlan.removePropertyType(carePlan.getPropertyType("relatedPlan"));
        carePlan.removePropertyType(carePlan.getPropertyType("participant"));

        // Properties added
            activity.createPropertyType("outcomeCodeableConcept", Cardinality.SET,FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
            // Reference name Change
            VersionedPropertyType actionResulting = activity.getPropertyType("actionResulting");
            VersionedPropertyType outcomeReference  = actionResulting.nextVersion(workspaceFHIR);
            outcomeReference.renamePropertyType("outcomeReference");
            activity.upgradePropertyType(actionResulting, outcomeReference);

            // The activity reference abstract type is versioned and filled with subtypes before
            // the reference property is pointed at it.
            activity_reference =  FHIR_DTSU2.activity_reference.nextVersion(workspaceFHIR);
            activity_reference.updateSubTypes(FHIR_DTSU2.activity_reference);

            VersionedPropertyType ref1 = activity.getPropertyType("reference");
            VersionedPropertyType ref2  = ref1.nextVersion(workspaceFHIR);
            ref2.updateAbstractReferenceType(activity_reference);
            activity.upgradePropertyType(ref1, ref2);
            // Detail Reference
            VersionedPropertyType detail1  = activity.getPropertyType("detail");
            VersionedPropertyType detail2  = detail1.nextVersion(workspaceFHIR);
            // activity.detail is moved onto the STU3 detail part, whose definition,
            // reasonReference, goal and performer are changed next.
            detail2.updateReferenceType(detail);
            activity.upgradePropertyType(detail1, detail2);

        detail.createPropertyType("definition", Cardinality.SINGLE, Element.TYPE);
            // Changes for reasonReference
            VersionedPropertyType reasonReference1  = detail.getPropertyType("reasonReference");
            VersionedPropertyType reasonReference2  = reasonReference1.nextVersion(workspaceFHIR);
            reasonReference2.updateReferenceType(condition);
            detail.upgradePropertyType(reasonReference1, reasonReference2);
            // Changes for goal
            VersionedPropertyType dgoal1  = detail.getPropertyType("goal");
            VersionedPropertyType dgoal2  = dgoal1.nextVersion(workspaceFHIR);
            dgoal2.updateReferenceType(goal);
            detail.upgradePropertyType(dgoal1, dgoal2);
            // Changes for performer
            VersionedPropertyType performer1  = detail.getPropertyType("performer");
            VersionedPropertyType performer2  = performer1.nextVersion(workspaceFHIR);
            // Detail performers share the carePlan_member abstract type with the care plan author.
            performer2.updateAbstractReferenceType(carePlan_member);
            detail.upgradePropertyType(performer1, performer2);

    }






//    *** 13 ***** Procedure ****************************************

    static void initProcedure(){
        // Versions Procedure with its Performer and FocalDevice parts and runs initCarePlan and
        // initDevice first. It then reworks most procedure properties and the two parts.
        // initImagingStudy calls it, and imagingStudy.procedureReference and the diagnosis super
        // type added in initEncounter then use this procedure.
        procedure = FHIR_DTSU2.procedure.nextVersion(workspaceFHIR);
        performer = FHIR_DTSU2.performer.nextVersion(workspaceFHIR);
        focalDevice = FHIR_DTSU2.focalDevice.nextVersion(workspaceFHIR);
        // initDevice must run before the focalDevice manipulated edit at the end of this method,
        // which points at device.
        initCarePlan();
        initDevice();

        // Several Changes
        procedure.createPropertyType("definition", Cardinality.SET, Element.TYPE);

        procedure_Request = FHIR_DTSU2.procedure_Request.nextVersion(workspaceFHIR);
        procedure_Request.updateSubTypes(FHIR_DTSU2.procedure_Request);
        VersionedPropertyType request  = procedure.getPropertyType("request");
        // The request property's next version is given the versioned abstract type; only its
        // target changes.
        VersionedPropertyType basedOn  = request.nextVersion(workspaceFHIR);
        basedOn.updateAbstractReferenceType(procedure_Request);
        procedure.upgradePropertyType(request, basedOn);

        procedure.createPropertyType("partOf", Cardinality.SET, Element.TYPE);

        // Property changed
        VersionedPropertyType notPerformed  = procedure.getPropertyType("notPerformed");
        VersionedPropertyType notDone  = notPerformed.nextVersion(workspaceFHIR);
        // notPerformed is renamed notDone; the reason property below is renamed and narrowed to
        // SINGLE on the same copy.
        notDone.renamePropertyType("notDone");
        procedure.upgradePropertyType(notPerformed, notDone);

        VersionedPropertyType reasonNotPerformed  = procedure.getPropertyType("reasonNotPerformed");
        VersionedPropertyType notDoneReason  = reasonNotPerformed.nextVersion(workspaceFHIR);
        notDoneReason.renamePropertyType("notDoneReason");
        notDoneReason.changeCardinality(Cardinality.SINGLE);
        procedure.upgradePropertyType(reasonNotPerformed, notDoneReason);

        // The DSTU2 type is named procedure_Subject with a capital S and stored in
        // procedure_subject.
        procedure_subject = FHIR_DTSU2.procedure_Subject.nextVersion(workspaceFHIR);
        procedure_subject.updateSubTypes(FHIR_DTSU2.procedure_Subject);
        VersionedPropertyType subject1  = procedure.getPropertyType("subject");
        VersionedPropertyType subject2  = subject1.nextVersion(workspaceFHIR);
        subject2.updateAbstractReferenceType(procedure_subject);
        procedure.upgradePropertyType(subject1, subject2);

        VersionedPropertyType encounter = procedure.getPropertyType("encounter");
        VersionedPropertyType context = encounter.nextVersion(workspaceFHIR);
        context.renamePropertyType("context");
        procedure.upgradePropertyType(encounter, context);

        // Location to reference of location
        VersionedPropertyType location1  = procedure.getPropertyType("location");
        VersionedPropertyType location2  =  location1.nextVersion(workspaceFHIR);
        location2.updateReferenceType(location);
        procedure.upgradePropertyType(location1, location2);

        procedure.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));

        VersionedPropertyType report1  = procedure.getPropertyType("report");
        VersionedPropertyType report2  =  report1.nextVersion(workspaceFHIR);
        // diagnosticReport was assigned before initImagingStudy, and so before this method, which
        // makes it available here.
        report2.updateReferenceType(diagnosticReport);
        procedure.upgradePropertyType(report1, report2);

        // complicationDetail is a SET of the STU3 condition.
        procedure.createPropertyType("complicationDetail", Cardinality.SET, condition);

        VersionedPropertyType notes = procedure.getPropertyType("notes");
        VersionedPropertyType note = notes.nextVersion(workspaceFHIR);
        note.renamePropertyType("note");
        procedure.upgradePropertyType(notes, note);

        VersionedPropertyType used = procedure.getPropertyType("used");
        VersionedPropertyType usedReference = used.nextVersion(workspaceFHIR);
        usedReference.renamePropertyType("usedReference");
        procedure.upgradePropertyType(used, usedReference);

        procedure.createPropertyType("usedCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        // The two reason properties are removed after reasonCode is added above, with no upgrade
        // linking them.
        procedure.removePropertyType(procedure.getPropertyType("reasonCodeableConcept"));
        procedure.removePropertyType(procedure.getPropertyType("reasonCondition"));

        // performer

        VersionedPropertyType performer1  = procedure.getPropertyType("performer");
        VersionedPropertyType performer2 = performer1.nextVersion(workspaceFHIR);
        // procedure.performer now points at the STU3 performer part. Its actor and onBehalfOf
        // properties are edited below on that same version.
        performer2.updateReferenceType(performer);
        procedure.upgradePropertyType(performer1, performer2);

        VersionedPropertyType focalDevice1  = procedure.getPropertyType("focalDevice");
        VersionedPropertyType focalDevice2 = focalDevice1.nextVersion(workspaceFHIR);
        focalDevice2.updateReferenceType(focalDevice);
        procedure.upgradePropertyType(focalDevice1, focalDevice2);


        // Versions the actor abstract type; performer.actor is then moved onto it.
        procedure_Performer = FHIR_DTSU2.procedure_Performer.nextVersion(workspaceFHIR);
        procedure_Performer.updateSubTypes(FHIR_DTSU2.procedure_Performer);
        VersionedPropertyType actor1  = performer.getPropertyType("actor");
        VersionedPropertyType actor2  = actor1.nextVersion(workspaceFHIR);
        actor2.updateAbstractReferenceType(procedure_Performer);
        performer.upgradePropertyType(actor1, actor2);

        // onBehalfOf is a SET of the STU3 organization.
        performer.createPropertyType("onBehalfOf", Cardinality.SET, organization);

        VersionedPropertyType manipulated1  = focalDevice.getPropertyType("manipulated");
        VersionedPropertyType manipulated2 = manipulated1.nextVersion(workspaceFHIR);
        // device was set by initDevice earlier in this method.
        manipulated2.updateReferenceType(device);
        focalDevice.upgradePropertyType(manipulated1, manipulated2);


    }


//    *** 14 ***** Encounter ********************************************

    static void initEncounter(){
        // Versions Encounter and its parts, creates two new part types, builds referral, condition
        // tree, episode of care and appointment, then reworks encounter and part properties.
        // Diagnosis uses a super type shared by condition and procedure. init calls it second, so
        // person types already exist.
        encounter = FHIR_DTSU2.encounter.nextVersion(workspaceFHIR);
        // New TypeInstances
        classHistory = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:ClassHistory", fhir));
        diagnosis = new VersionedInstanceType(workspaceFHIR.createInstanceType("Encounter:Diagnosis", fhir));
        encounterParticipant = FHIR_DTSU2.encounterParticipant.nextVersion(workspaceFHIR);
        encounterLocation = FHIR_DTSU2.encounterLocation.nextVersion(workspaceFHIR);
        hospitalization = FHIR_DTSU2.hospitalization.nextVersion(workspaceFHIR);

        // These four calls must precede the property upgrades below: subject needs patient, and
        // episodeOfCare, incomingReferral and appointment point at the versions these calls
        // assign.
        initReferralRequest();
        initCondition();
        initEpisodeOfCare();
        initAppointment();
        VersionedPropertyType patientV1  = encounter.getPropertyType("patient");
        // patient becomes subject and points at the STU3 patient, on one copy.
        VersionedPropertyType subject  = patientV1.nextVersion(workspaceFHIR);
        subject.renamePropertyType("subject");
        subject.updateReferenceType(patient);
        encounter.upgradePropertyType(patientV1, subject);
        VersionedPropertyType episodeOfCareV1  = encounter.getPropertyType("episodeOfCare");
        VersionedPropertyType episodeOfCareV2  = episodeOfCareV1.nextVersion(workspaceFHIR);
        episodeOfCareV2.updateReferenceType(episodeOfCare);
        encounter.upgradePropertyType(episodeOfCareV1, episodeOfCareV2);
        VersionedPropertyType incomingReferral1  = encounter.getPropertyType("incomingReferral");
        VersionedPropertyType incomingReferral2  = incomingReferral1.nextVersion(workspaceFHIR);
        incomingReferral2.updateReferenceType(referralRequest);
        encounter.upgradePropertyType(incomingReferral1, incomingReferral2);
        VersionedPropertyType appointmentV1  = encounter.getPropertyType("appointment");
        VersionedPropertyType appointmentV2  = appointmentV1.nextVersion(workspaceFHIR);
        appointmentV2.updateReferenceType(appointment);
        encounter.upgradePropertyType(appointmentV1, appointmentV2);

        // Account Type
        VersionedInstanceType account = new VersionedInstanceType(workspaceFHIR.createInstanceType("Account", fhir));
        workspaceFHIR.concludeChange("CreateInstanceType:Account");
        encounter.createPropertyType("account", Cardinality.SET, account.getType());
        VersionedPropertyType serviceProviderV1  = encounter.getPropertyType("serviceProvider");
        VersionedPropertyType serviceProviderV2  = serviceProviderV1.nextVersion(workspaceFHIR);
        serviceProviderV2.updateReferenceType(organization);
        encounter.upgradePropertyType(serviceProviderV1, serviceProviderV2);
        VersionedPropertyType partOfV1  = encounter.getPropertyType("partOf");
        VersionedPropertyType partOfV2  = partOfV1.nextVersion(workspaceFHIR);
        // partOf points at the encounter version being edited, making encounters reference STU3
        // encounters.
        partOfV2.updateReferenceType(encounter);
        encounter.upgradePropertyType(partOfV1, partOfV2);

        // indication is dropped with no upgrade; the diagnosis property added below takes a SET of
        // the new diagnosis part.
        encounter.removePropertyType(encounter.getPropertyType("indication"));

        encounter.createPropertyType("classHistory", Cardinality.SET,classHistory.getType());

        encounter.createPropertyType("diagnosis", Cardinality.SET, diagnosis.getType());

        VersionedPropertyType participantV1  = encounter.getPropertyType("participant");
        VersionedPropertyType participantV2  = participantV1.nextVersion(workspaceFHIR);
        participantV2.updateReferenceType(encounterParticipant);
        encounter.upgradePropertyType(participantV1, participantV2);
        VersionedPropertyType locationV1  = encounter.getPropertyType("location");
        VersionedPropertyType locationV2  = locationV1.nextVersion(workspaceFHIR);
        locationV2.updateReferenceType(encounterLocation);
        encounter.upgradePropertyType(locationV1, locationV2);

        VersionedPropertyType hospitalizationV1  = encounter.getPropertyType("hospitalization");
        VersionedPropertyType hospitalizationV2  = hospitalizationV1.nextVersion(workspaceFHIR);
        hospitalizationV2.updateReferenceType(hospitalization);
        encounter.upgradePropertyType(hospitalizationV1, hospitalizationV2);

        classHistory.createPropertyType("class", Cardinality.SINGLE, FHIR_DTSU2.coding.nextVersion(workspaceFHIR));
        classHistory.createPropertyType("period", Cardinality.SINGLE, FHIR_DTSU2.period.nextVersion(workspaceFHIR));
        // Diagnosis: common super type of condition and procedure
        VersionedInstanceType diagnosisCondition = new VersionedInstanceType(workspaceFHIR.createInstanceType("diagnosis:condition", fhir));
        workspaceFHIR.concludeChange("CreateInstanceType:diagnosis:condition");
        condition.addSuperType(diagnosisCondition);
        procedure.addSuperType(diagnosisCondition);
        diagnosis.createPropertyType("condition", Cardinality.SINGLE, diagnosisCondition);
        diagnosis.createPropertyType("role", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        diagnosis.createPropertyType("rank", Cardinality.SINGLE, InstanceType.INTEGER);

        // The individual abstract type is versioned with its subtypes, then
        // encounterParticipant.individual is pointed at it.
        encounterIndividual = FHIR_DTSU2.encounterIndividual.nextVersion(workspaceFHIR);
        encounterIndividual.updateSubTypes(FHIR_DTSU2.encounterIndividual);
        VersionedPropertyType individual1  = encounterParticipant.getPropertyType("individual");
        VersionedPropertyType individual2  = individual1.nextVersion(workspaceFHIR);
        individual2.updateAbstractReferenceType(encounterIndividual);
        encounterParticipant.upgradePropertyType(individual1, individual2);


        VersionedPropertyType location1  = encounterLocation.getPropertyType("location");
        VersionedPropertyType location2  = location1.nextVersion(workspaceFHIR);
        // Encounter location and hospitalization origin and destination all retarget at the STU3
        // location from initLocation.
        location2.updateReferenceType(location);
        encounterLocation.upgradePropertyType(location1, location2);

        VersionedPropertyType originV1  = hospitalization.getPropertyType("origin");
        VersionedPropertyType originV2  = originV1.nextVersion(workspaceFHIR);
        originV2.updateReferenceType(location);
        hospitalization.upgradePropertyType(originV1, originV2);

        VersionedPropertyType destinationV1  = hospitalization.getPropertyType("destination");
        VersionedPropertyType destinationV2  = destinationV1.nextVersion(workspaceFHIR);
        destinationV2.updateReferenceType(location);
        hospitalization.upgradePropertyType(destinationV1, destinationV2);

        // The two diagnosis properties are removed from hospitalization, since diagnoses now live
        // on encounter.diagnosis.
        hospitalization.removePropertyType(hospitalization.getPropertyType("admittingDiagnosis"));
        hospitalization.removePropertyType(hospitalization.getPropertyType("dischargeDiagnosis"));

    }


//    *** 15 ***** Claim/ClaimResponse **********************************

    static void initClaim(){
        // Versions Claim and its item part, adds properties, and retargets patient, enterer,
        // originalPrescription and item. Its only caller is initClaimResponse, which init runs
        // after initEncounter, so patient, practitioner, organization, medicationRequest and
        // encounter are all set.
        claim = FHIR_DTSU2.claim.nextVersion(workspaceFHIR);
        claimItems = FHIR_DTSU2.claimItems.nextVersion(workspaceFHIR);

        // Changes
        claim.createPropertyType("subType", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));

        VersionedPropertyType patient1  = claim.getPropertyType("patient");
        VersionedPropertyType patient2  =  patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        claim.upgradePropertyType(patient1, patient2);

        claim.createPropertyType("billablePeriod", Cardinality.SINGLE, FHIR_DTSU2.period.nextVersion(workspaceFHIR));

        VersionedPropertyType enterer1  = claim.getPropertyType("enterer");
        VersionedPropertyType enterer2  =  enterer1.nextVersion(workspaceFHIR);
        enterer2.updateReferenceType(practitioner);
        claim.upgradePropertyType(enterer1, enterer2);


        claim.createPropertyType("insurer", Cardinality.SINGLE, organization);

        claim.createPropertyType("related", Cardinality.SET, Element.TYPE);

        VersionedPropertyType originalPrescription = claim.getPropertyType("originalPrescription");
        VersionedPropertyType originalPrescription2  =  originalPrescription.nextVersion(workspaceFHIR);
        // originalPrescription now points at the MedicationRequest type that was renamed from the
        // DSTU2 medicationOrder.
        originalPrescription2.updateReferenceType(medicationRequest);
        claim.upgradePropertyType(originalPrescription, originalPrescription2);

        VersionedPropertyType item1  = claim.getPropertyType("item");
        VersionedPropertyType item2  = item1.nextVersion(workspaceFHIR);
        // claim.item is moved onto the STU3 item part before the part gains its link ids, codes
        // and location.
        item2.updateReferenceType(claimItems);
        claim.upgradePropertyType(item1, item2);


        claimItems.createPropertyType("careTeamLinkId", Cardinality.SET, InstanceType.INTEGER);
        claimItems.createPropertyType("procedureLinkId", Cardinality.SET, InstanceType.INTEGER);
        claimItems.createPropertyType("informationLinkId", Cardinality.SET, InstanceType.INTEGER);
        claimItems.createPropertyType("revenue", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        claimItems.createPropertyType("category", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        claimItems.createPropertyType("programCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        claimItems.createPropertyType("location", Cardinality.SET, Element.TYPE);

        VersionedPropertyType udi1  = claimItems.getPropertyType("udi");
        VersionedPropertyType udi2  = udi1.nextVersion(workspaceFHIR);
        // udi changes from single to SET.
        udi2.changeCardinality(Cardinality.SET);
        claimItems.upgradePropertyType(udi1, udi2);

        // Each item can point at several STU3 encounters.
        claimItems.createPropertyType("encounter", Cardinality.SET, encounter);



    }

    /**
     * Only delegates to initClaim; no separate ClaimResponse type is versioned.
     */
    static void initClaimResponse(){
        initClaim();
    }


    //** 16 **** Allergy Intolerance *************************************

    static void initAllergyIntolerance(){
        // Versions AllergyIntolerance and its reaction part, adds status and date properties, and
        // renames substance to code and reporter to asserter. The patient, recorder, asserter,
        // note and reaction properties are retargeted or widened. It reads patient, which
        // initRelatedPerson sets.
        allergyIntolerance = FHIR_DTSU2.allergyIntolerance.nextVersion(workspaceFHIR);
        reaction =  FHIR_DTSU2.reaction.nextVersion(workspaceFHIR);
        allergyIntolerance.createPropertyType("clinicalStatus", Cardinality.SINGLE, InstanceType.STRING);
        allergyIntolerance.createPropertyType("verificationStatus", Cardinality.SINGLE, InstanceType.STRING);
        VersionedPropertyType category1 = allergyIntolerance.getPropertyType("category");
        VersionedPropertyType category2  = category1.nextVersion(workspaceFHIR);
        category2.changeCardinality(Cardinality.SET);
        // category becomes a SET.
        allergyIntolerance.upgradePropertyType(category1, category2);

        VersionedPropertyType substance = allergyIntolerance.getPropertyType("substance");
        VersionedPropertyType code  = substance.nextVersion(workspaceFHIR);
        code.renamePropertyType("code");
        allergyIntolerance.upgradePropertyType(substance, code);

        VersionedPropertyType patient1 = allergyIntolerance.getPropertyType("patient");
        VersionedPropertyType patient2  = patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        allergyIntolerance.upgradePropertyType(patient1, patient2);

        allergyIntolerance.createPropertyType("assertedDate", Cardinality.SINGLE, InstanceType.DATE);

        // Versions recorder and copies its subtypes before the recorder property is pointed at it.
        recorder = FHIR_DTSU2.recorder.nextVersion(workspaceFHIR);
        recorder.updateSubTypes(FHIR_DTSU2.recorder);
        VersionedPropertyType recorder1  = allergyIntolerance.getPropertyType("recorder");
        VersionedPropertyType recorder2= recorder1.nextVersion(workspaceFHIR);
        recorder2.updateAbstractReferenceType(recorder);
        allergyIntolerance.upgradePropertyType(recorder1, recorder2);
        // The DSTU2 reporter type is stored as asserter, and the reporter property is renamed to
        // asserter on the same copy.
        asserter = FHIR_DTSU2.reporter.nextVersion(workspaceFHIR);
        asserter.updateSubTypes(FHIR_DTSU2.reporter);
        VersionedPropertyType reporter = allergyIntolerance.getPropertyType("reporter");
        VersionedPropertyType asserter1= reporter.nextVersion(workspaceFHIR);
        asserter1.updateAbstractReferenceType(asserter);
        asserter1.renamePropertyType("asserter");
        allergyIntolerance.upgradePropertyType(reporter, asserter1);

        VersionedPropertyType aNote1 = allergyIntolerance.getPropertyType("note");
        VersionedPropertyType aNote2  = aNote1.nextVersion(workspaceFHIR);
        aNote2.changeCardinality(Cardinality.SET);
        allergyIntolerance.upgradePropertyType(aNote1, aNote2);

        VersionedPropertyType reaction1= allergyIntolerance.getPropertyType("reaction");
        VersionedPropertyType reaction2  = reaction1.nextVersion(workspaceFHIR);
        // allergyIntolerance.reaction points at the STU3 reaction part, whose note becomes a SET
        // and whose certainty is removed below.
        reaction2.updateReferenceType(reaction);
        allergyIntolerance.upgradePropertyType(reaction1, reaction2);

        VersionedPropertyType note1 = reaction.getPropertyType("note");
        VersionedPropertyType note2  = note1.nextVersion(workspaceFHIR);
        note2.changeCardinality(Cardinality.SET);
        reaction.upgradePropertyType(note1, note2);
        reaction.removePropertyType(reaction.getPropertyType("certainty"));
    }


    //** 17 **** Immunization *************************************
    static void initImmunization(){
        // Versions Immunization with its reaction and protocol parts and retargets patient,
        // encounter, location, manufacturer, reaction and protocol at STU3 versions. It removes
        // reported, performer and requester and adds practitioner. encounter and observation come
        // from the initEncounter tree, which init runs first.
        immunization = FHIR_DTSU2.immunization.nextVersion(workspaceFHIR);
        immunizationReaction = FHIR_DTSU2.immunizationReaction.nextVersion(workspaceFHIR);
        vaccinationProtocol = FHIR_DTSU2.vaccinationProtocol.nextVersion(workspaceFHIR);

        VersionedPropertyType wasNotGiven = immunization.getPropertyType("wasNotGiven");
        VersionedPropertyType notGiven = wasNotGiven.nextVersion(workspaceFHIR);
        // wasNotGiven is renamed notGiven; medicationAdministration gets the same rename later.
        notGiven.renamePropertyType("notGiven");
        immunization.upgradePropertyType(wasNotGiven, notGiven);

        VersionedPropertyType patient1 = immunization.getPropertyType("patient");
        VersionedPropertyType patient2  =  patient1.nextVersion(workspaceFHIR);
        patient2.updateReferenceType(patient);
        immunization.upgradePropertyType(patient1, patient2);

        VersionedPropertyType encounter1  = immunization.getPropertyType("encounter");
        VersionedPropertyType encounter2  =  encounter1.nextVersion(workspaceFHIR);
        encounter2.updateReferenceType(encounter);
        immunization.upgradePropertyType(encounter1, encounter2);

        VersionedPropertyType location1 = immunization.getPropertyType("location");
        VersionedPropertyType location2  =  location1.nextVersion(workspaceFHIR);
        location2.updateReferenceType(location);
        immunization.upgradePropertyType(location1, location2);

        // The property is looked up by the name manufacture as written; the next version points at
        // the STU3 organization.
        VersionedPropertyType manufacturer1 = immunization.getPropertyType("manufacture");
        VersionedPropertyType manufacturer2  =  manufacturer1.nextVersion(workspaceFHIR);
        manufacturer2.updateReferenceType(organization);
        immunization.upgradePropertyType(manufacturer1, manufacturer2);


        immunization.createPropertyType("practitioner", Cardinality.SET, Element.TYPE);

        VersionedPropertyType reaction1= immunization.getPropertyType("reaction");
        VersionedPropertyType reaction2  = reaction1.nextVersion(workspaceFHIR);
        reaction2.updateReferenceType(immunizationReaction);
        immunization.upgradePropertyType(reaction1, reaction2);

        VersionedPropertyType vaccinationProtocol1= immunization.getPropertyType("vaccinationProtocol");
        VersionedPropertyType vaccinationProtocol2  = vaccinationProtocol1.nextVersion(workspaceFHIR);
        vaccinationProtocol2.updateReferenceType(vaccinationProtocol);
        immunization.upgradePropertyType(vaccinationProtocol1, vaccinationProtocol2);

        // These three properties are removed with no successor; practitioner is added above as a
        // generic SET.
        immunization.removePropertyType(immunization.getPropertyType("reported"));
        immunization.removePropertyType(immunization.getPropertyType("performer"));
        immunization.removePropertyType(immunization.getPropertyType("requester"));


        // Reaction
        VersionedPropertyType detail1 = immunizationReaction.getPropertyType("detail");
        VersionedPropertyType detail2  = detail1.nextVersion(workspaceFHIR);
        // Reaction detail points at the STU3 observation.
        detail2.updateReferenceType(observation);
        immunizationReaction.upgradePropertyType(detail1, detail2);

        // Vaccination Protocol

        VersionedPropertyType authority1 = vaccinationProtocol.getPropertyType("authority");
        VersionedPropertyType authority2  = authority1.nextVersion(workspaceFHIR);
        // Protocol authority points at the STU3 organization.
        authority2.updateReferenceType(organization);
        vaccinationProtocol.upgradePropertyType(authority1, authority2);

    }


    //** 18 **** MedicationAdministration ***************************
    public static void initMedicationAdministration(){
        // Versions MedicationAdministration and its dosage part. It renames dosage properties,
        // adds many properties, renames patient, encounter and wasNotGiven, and moves dosage onto
        // the STU3 part. It is public, like init, but it reads patient, so patient has to be set
        // before it runs.
        medicationAdministration = FHIR_DTSU2.medicationAdministration.nextVersion(workspaceFHIR);
        medicationAdministration_dosage = FHIR_DTSU2.medicationAdministration_dosage.nextVersion(workspaceFHIR);
        // The practitioner part is versioned, but no property here is changed or pointed at it.
        medicationAdministrationPractitioner = FHIR_DTSU2.medicationAdministrationPractitioner.nextVersion(workspaceFHIR);

        // siteBodySite is removed first; siteCodeableConcept is then renamed to site, so the
        // dosage part keeps a single site property.
        medicationAdministration_dosage.removePropertyType(medicationAdministration_dosage.getPropertyType("siteBodySite"));
        VersionedPropertyType siteV1 = medicationAdministration_dosage.getPropertyType("siteCodeableConcept");
        VersionedPropertyType siteV2  =  siteV1.nextVersion(workspaceFHIR);
        siteV2.renamePropertyType("site");
        medicationAdministration_dosage.upgradePropertyType(siteV1, siteV2);

        VersionedPropertyType dose1 = medicationAdministration_dosage.getPropertyType("quantity");
        VersionedPropertyType dose2  =  dose1.nextVersion(workspaceFHIR);
        // quantity is renamed dose with its type unchanged.
        dose2.renamePropertyType("dose");
        medicationAdministration_dosage.upgradePropertyType(dose1, dose2);

        // Add definition
        medicationAdministration.createPropertyType("definition", Cardinality.SET, Element.TYPE);
        // Add partOf
        medicationAdministration.createPropertyType("partOf", Cardinality.SET, Element.TYPE);
        // Add category
        medicationAdministration.createPropertyType("category", Cardinality.SINGLE, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));

        // Change patient to subject
        VersionedPropertyType subjectV1 = medicationAdministration.getPropertyType("patient");
        VersionedPropertyType subjectV2  =  subjectV1.nextVersion(workspaceFHIR);
        // patient becomes subject and points at the STU3 patient, on one copy.
        subjectV2.renamePropertyType("subject");
        subjectV2.updateReferenceType(patient);
        medicationAdministration.upgradePropertyType(subjectV1, subjectV2);

        // Context
        VersionedPropertyType contextV1 = medicationAdministration.getPropertyType("encounter");
        VersionedPropertyType contextV2  =  contextV1.nextVersion(workspaceFHIR);
        // encounter is renamed context and keeps its previous target.
        contextV2.renamePropertyType("context");
        medicationAdministration.upgradePropertyType(contextV1, contextV2);

        // Add supporting information
        medicationAdministration.createPropertyType("supportingInformation", Cardinality.SET, Element.TYPE);

        // Add effectiveDateTime
        medicationAdministration.createPropertyType("effectiveDateTime", Cardinality.SINGLE, InstanceType.DATE);

        // Rename WasNotGiven to NotGiven
        VersionedPropertyType wasNotGiven1 = medicationAdministration.getPropertyType("wasNotGiven");
        VersionedPropertyType wasNotGiven2  =  wasNotGiven1.nextVersion(workspaceFHIR);
        wasNotGiven2.renamePropertyType("notGiven");
        medicationAdministration.upgradePropertyType(wasNotGiven1, wasNotGiven2);

        // Add reasonCode
        medicationAdministration.createPropertyType("reasonCode", Cardinality.SET, FHIR_DTSU2.codeableConcept.nextVersion(workspaceFHIR));
        // Add reasonReference
        medicationAdministration.createPropertyType("reasonReference", Cardinality.SET, Element.TYPE);

        // Dosage change
        VersionedPropertyType dosageV1 = medicationAdministration.getPropertyType("dosage");
        VersionedPropertyType dosageV2  =  dosageV1.nextVersion(workspaceFHIR);
        // dosage now points at the STU3 dosage part edited at the top of this method.
        dosageV2.updateReferenceType(medicationAdministration_dosage);
        medicationAdministration.upgradePropertyType(dosageV1, dosageV2);
    }



}
