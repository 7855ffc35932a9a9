package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.Time;
import at.jku.isse.designspace.core.foundation.WorkspaceListener;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.PropertyOperation;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ConcludeChangeWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoCommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoUpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Workspace functions much like a Git text file version control system. The primary use of workspace is to make
 * changes within a workspace and <code>commit()</code> those changes into the parent workspace. By default, changes
 * made in one workspace are not visible outside it.
 */
public abstract class Workspace extends Element {

    public static InstanceType TYPE;
    protected Workspace parentWorkspace = null;
    protected Set<Workspace> childWorkspaces = new HashSet<>();
    protected boolean isAutoUpdate = false;
    protected boolean isAutoCommit = false;
    protected static boolean debugPrint = false;
    protected boolean stateChanged = false;
    private static List<WorkspaceListener> LISTENERS_FOR_ALL_WORKSPACES = new ArrayList<>();
    private List<WorkspaceListener> listenersForThisWorkspace = new ArrayList<>();

    //region =============== DATABASE ===============
    /**For each parent workspace down to the root workspace, we store at which time we have seen the parent at the time of last update/synchronize.
     * We use that information to detect if the parent had changed since the last update.
     */
    HashMap<Workspace, Long> parentUpdateTimes = new HashMap<>();

    /**keeps track of the last time we got the parent changes. */
    long lastUpdateTime;
    /**keeps track of previously externally accessed elements including unmodified ones.
     * It's main use is for once an elements' operations get played backward in our parents workspace, we can look up the (previous)
     * element with the correct state caused by the parent's changes.
     * It is further used by update to decide which elements to play forward to keep our workspace up-to-date with parent's workspace.
     * It is cleared on <code>reset()</code>
     */
    protected Map<Long, Element> accessedElements = new HashMap<>();
    protected List<Change> changes = new ArrayList<>();
    protected Change lastChange;
    /**keeps track of unconcluded set of element operations {@link ElementOperation}. (they will not be committed to its parent unless concluded into a change.)
     * It is cleared on <code>reset()</code>
     */
    protected List<ElementOperation> unconcludedExternalElementOperations = new ArrayList<>();
    /**keeps track of the element operations of the last externally accessed element.
     * It is cleared on <code>declareLastElementOperationAsExternal()</code> or on <code>reset()</code>
     */
    protected List<ElementOperation> elementOperations = new ArrayList<>();
    protected ElementOperation lastElementOperation;
    protected List<WorkspaceOperation> workspaceOperations = new ArrayList<>();
    protected WorkspaceOperation lastWorkspaceOperation;

    protected Workspace(String name, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
        super(AdminWorkspace.ROOT, TYPE, name, Folder.ROOT);
        this.parentWorkspace = parentWorkspace;
        if (this.parentWorkspace != null)
            this.parentWorkspace.childWorkspaces.add(this);
        // reset must run after the parent link is set, because it copies the parent's lastChange,
        // lastWorkspaceOperation and parentUpdateTimes.
        reset(isAutoUpdate, isAutoCommit);
    }

    protected Workspace() {}

    /**
     * Modifies a Workspace.
     *
     * @param name the name of the workspace. It does not have to be unique.
     * @param parentWorkspace the parent workspace, may be null
     * @param isAutoUpdate
     *      - true: parent changes are automatically applied to this workspace.
     * @param isAutoCommit
     *      - true: concluded changes are automatically committed to the parent.
     */
    public void modify(String name, Workspace parentWorkspace, boolean isAutoUpdate, boolean isAutoCommit) {
        // The workspace is detached from the old parent first, so that parent's propagation no
        // longer reaches it.
        if (this.parentWorkspace != null)
            this.parentWorkspace.childWorkspaces.remove(this);
        this.name = name;
        this.parentWorkspace = parentWorkspace;
        if (this.parentWorkspace != null)
            this.parentWorkspace.childWorkspaces.add(this);
        // Enabling either flag runs update() or commit() right away, and both throw when there is
        // no parent.
        setIsAutoUpdate(isAutoUpdate);
        setIsAutoCommit(isAutoCommit);
    }

    /**
     * Deletes a Workspace and detaches it from its parent.
     * elements will not be deleted
     */
    @Override
    public void delete() {
        this.listenersForThisWorkspace.clear();
        // Elements accessed through this workspace are left untouched.
        if (parentWorkspace != null) parentWorkspace.childWorkspaces.remove(this);
        parentWorkspace = null;
        super.deleteL();
    }

    /**
     * Initializes all fields in the workspace. used on workspace creation.
     */
    protected void reset(boolean isAutoUpdate, boolean isAutoCommit) {
        this.isAutoUpdate = isAutoUpdate;
        this.isAutoCommit = isAutoCommit;
        this.lastUpdateTime = Time.CURRENT();
        this.accessedElements.clear();
        this.changes.clear();
        this.unconcludedExternalElementOperations.clear();
        this.elementOperations.clear();
        this.lastElementOperation = null;
        this.workspaceOperations.clear();
        if (this.parentWorkspace != null) {
            this.lastWorkspaceOperation = parentWorkspace.lastWorkspaceOperation;
            this.lastChange = parentWorkspace.lastChange;
            // Each workspace gets its own copy of the ancestor sync times, plus its parent's time.
            // Example: root R, child A created at 10, grandchild B created at 20. A holds {R:10},
            // B holds {R:10, A:20}, so B sees R as A last saw it.
            this.parentUpdateTimes = (HashMap<Workspace, Long>) parentWorkspace.parentUpdateTimes.clone();
            this.parentUpdateTimes.put(parentWorkspace, lastUpdateTime);
        }
    }
    //endregion

    //region =============== ACCESS ELEMENT IN WORKSPACE ===============
    /**
     * Translates a given element into this workspace.
     * @param element the element to be translated
     * @return the translated Element
     */
    public Element its(Element element) {
        if (element == null) return null;
        return getElement(element.id);
    }

    public Instance its(Instance element) {
        if (element == null) return null;
        return (Instance) getElement(element.id);
    }

    public InstanceType its(InstanceType element) {
        if (element == null) return null;
        // Types from a language workspace are shared and returned untranslated.
        if (element.workspace instanceof LanguageWorkspace) return element;
        return (InstanceType) getElement(element.id);
    }

    public PropertyType its(PropertyType element) {
        if (element == null) return null;
        if (element.workspace instanceof LanguageWorkspace) return element;
        return (PropertyType) getElement(element.id);
    }

    public EnumerationType its(EnumerationType element) {
        if (element == null) return null;
        if (element.workspace instanceof LanguageWorkspace) return element;
        return (EnumerationType) getElement(element.id);
    }

    /**
     * Folders, tools, users and workspaces are not versioned per workspace and are returned as
     * given.
     */
    public Folder its(Folder element) {
        return element;
    }

    public Tool its(Tool element) {
        return element;
    }

    public User its(User element) {
        return element;
    }

    public Workspace its(Workspace element) {
        return element;
    }

    /**
     * translates a given element in this workspace.
     * we cannot use GET(elementId) because we need to take parents modified elements into account
     */
    @SuppressWarnings("unchecked")
    public <T extends Element> T getElement(long id) {
        Element element = accessedElements.get(id); //look first up in my own workspace
        if (element != null) return (T) element;
        // check in parent workspaces, starting with the direct parent and moving up to the root
        Workspace ws = parentWorkspace;
        while (ws != null) {
            Element parentElement = ws.accessedElements.get(id);
            // Every ancestor must have an entry in parentUpdateTimes, which reset, updateChanges
            // and commitChanges provide; a missing entry makes longValue() throw.
            long parentUpdateTime = parentUpdateTimes.get(ws).longValue();

            // An ancestor's cached element is used only if it was cached before this workspace
            // last synced with that ancestor. Otherwise the search moves on to the next ancestor.
            // Returns null if no ancestor holds the element.
            if (parentElement != null && parentElement.cachedAtTime < parentUpdateTime) { // reconstruct element if it was older than when i updated to the state of the parent workspace
                // Meta elements are returned as they are instead of being reconstructed.
                if (parentElement instanceof MetaType || parentElement instanceof MetaProperty) { return (T) parentElement; // we directly return the existing meta element to not have the language meta-elements being reconstructed
                } else { // not a meta Element that does not change
                    element = parentElement.reconstruct(this);
                    // Ancestor changes made after the last sync are undone, so this workspace
                    // keeps its old view until update() runs. The reconstructed copy is not stored
                    // in accessedElements here.
                    element.lastOperation = element.playBackward(element.lastOperation, parentUpdateTime); // go to state where we have seen the parent workspace changes
                    if (element.lastOperation == null)
                        element = null;//due to some inconsistencies in the operations, it happens that the element does not exist in this workspace. So we just pretend it was deleted in my workspace
                    return (T) element;
                }
            }
            ws = ws.parentWorkspace;
        }
        return null;
    }

    /**
     * This is like getElement(id), but prevents mistakes like calling with the wrong id.
     *
     * @return the instance of a given id
     */
    public Instance getInstance(long id) {
        return (Instance) getElement(id);
    }

    public InstanceType getInstanceType(long id) {
        return (InstanceType) getElement(id);
    }

    public EnumerationType getEnumerationType(long id) {
        return (EnumerationType) getElement(id);
    }

    /**
     * Gets the propertyType of a property in a workspace.
     *
     * @param id the id of the propertyType
     *
     * @return the propertyType of a given id
     */
    @Override
    public PropertyType getPropertyType(long id) {
        return (PropertyType) getElement(id);
    }

    /**
     * Gets a childWorkspace of this workspace
     *
     * @param name the name of the childWorkspace
     *
     * @return the workspace of the given name
     */
    public Workspace getChildWorkspace(String name) {
        // Names need not be unique, so any child with a matching name may be returned.
        return childWorkspaces.stream().filter((w) -> w.name.equals(name)).findAny().orElse(null);
    }

    /**
     * Gets the instanceType of a qualified name of the instanceType.
     *
     * @param qualifiedName the qualified name of the instanceType
     *
     * @return the instanceType under the given name, if it does not exist in this workspace, null is returned.
     */
    public InstanceType getInstanceType(String qualifiedName) {
        // Example: "/a/b/T" splits into ["", "a", "b", "T"]. Folders a and b are walked from root
        // and T is looked up in b. For "/T" the loop does not run. "/" splits into an empty array
        // and returns null.
        if (!qualifiedName.startsWith("/")) throw new ArgumentException("The qualified name '%s' of InstanceType must started with a root seperator '/'", qualifiedName);
        String[] names = qualifiedName.split("/");
        Folder subfolder = Folder.ROOT;
        //start with 1 as qualifiedName.split will produce the string array at index 0 with an entry of empty
        if (names.length < 1) return null;
        for (int i = 1; i < names.length - 1; i++) {
            subfolder = subfolder.getSubFolder(names[i]);
            if (subfolder == null)
                throw new ArgumentException("Qualified name '%s' is incorrect. Folder '%s' does not exist", qualifiedName, names[i]);
        }

        return subfolder.getInstanceType(this, names[names.length - 1]);
    }
    public EnumerationType getEnumerationType(String qualifiedName) {
        return (EnumerationType) getInstanceType(qualifiedName);
    }

    /**
     * Gets the propertyType of a property in a workspace.
     *
     * @param qualifiedName the qualified name of the propertyType , which has the syntax of
     *                      "ParentInstanceTypeName::PropertyTypeName"
     *
     * @return the propertyType of a given qualified name
     */
    @Override
    public PropertyType getPropertyType(String qualifiedName) {
        // The name must contain "::". Example: "/a/T::p" looks up type "/a/T", then property "p".
        String[] names = qualifiedName.split("::");
        InstanceType instanceType = getInstanceType(names[0]);
        return instanceType.getPropertyType(names[1]);
    }
    //endregion

    //region =============== OPERATIONS ===============

    /**
     * Propagates changes to the auto-updating siblings and commits them further if the parent auto-commits.
     * triggered by commitChanges (bottom-up)
     */
    protected void propagateChangesUp(List<Change> relevantChanges, String message) {
        if (parentWorkspace != null) {
            for (Workspace child : parentWorkspace.childWorkspaces)
                if (child.isAutoUpdate || child.isAutoCommit) {
                    // The committing workspace is skipped because it already holds these changes.
                    if (child != this) {
                        child.updateChanges(relevantChanges, message);
                    }
                }
            // The commit keeps moving up as long as each ancestor auto-commits.
            if (parentWorkspace.isAutoCommit) {
                parentWorkspace.commitChanges(relevantChanges, message);
            }
        }
    }

    /**
     * Propagates changes to all its children with autoupdate or autocommit.
     * triggered by concludeChange and updateChanges
     */
    protected void propagateChangesDown(List<Change> relevantChanges, String message) {
        for (Workspace child : childWorkspaces)
            if (child.isAutoUpdate || child.isAutoCommit) {
                child.updateChanges(relevantChanges, message);
            }
    }

    public void concludeChange(String message) {
        // Nothing happens with no unconcluded operations: no empty Change is created and no
        // workspace operation is recorded.
        if (unconcludedExternalElementOperations.size() == 0) return;
        //create concluded change set, add it to list of change sets, clear unconcluded operation list
        Change change = new Change(message, unconcludedExternalElementOperations, lastChange);
        changes.add(change);
        lastChange = change;
        // A new list is assigned instead of clearing, so the list given to the Change is not
        // emptied here.
        unconcludedExternalElementOperations = new ArrayList<>();

        List<Change> relevantChanges = List.of(change);
        if (debugPrint) Printer.beginPrint(this, "#changes=" + relevantChanges.size());
        addWorkspaceOperation(new ConcludeChangeWorkspace(id, message, relevantChanges));
        // Children are updated before any auto-commit pushes the change upward.
        propagateChangesDown(relevantChanges, message);
        if (isAutoCommit) {
            commitChanges(relevantChanges, message); // will also propagate up
            // After an auto-commit the changes now belong to the parent, so the local list starts
            // empty.
            changes = new ArrayList<>();
        }
        if (debugPrint) Printer.endPrint();
    }

    protected void declareLastElementOperationAsExternal() {
        if (lastElementOperation == null) return; //behavior during instantiation/creation where lastOperation is still null although it should have been set

    	if (lastElementOperation instanceof CreateProperty) return; // ignore Create Property
        // The collected internal operations are snapshotted into the external operation before the
        // working list is cleared.
        lastElementOperation.internalOperations = elementOperations.toArray(new ElementOperation[elementOperations.size()]);
        elementOperations.clear();
        unconcludedExternalElementOperations.add(lastElementOperation);
        lastElementOperation = null;
        stateChanged = true;
    }

    public boolean checkStateChanged() {
        // Returns true at most once per batch of external operations, because the flag is reset on
        // read.
        boolean last = stateChanged;
        stateChanged = false;
        return last;
    }

    /**
     * Checks for changes done by the parent workspace and updates the Workspace accordingly.
     * All parent changes that occurred after the last update will be played forward within this workspace.
     */
    public void update() {
        if (debugPrint) Printer.beginPrint(this);
        if (parentWorkspace == null) throw new ArgumentException("Cannot update the root workspace '%s'", this);
        // Parent operations that have not been concluded are not yet part of any Change, so
        // updating now would miss them.
        if (!parentWorkspace.unconcludedExternalElementOperations.isEmpty()) throw new ArgumentException("Cannot update because parent Workspace '%s' has unconcluded operations", parentWorkspace);

        List<Change> relevantChanges = new ArrayList<>();
        Change change = parentWorkspace.lastChange;
        // Walks the parent's change chain back to the last sync. add(0, …) keeps the oldest change
        // first. Example: C3(t=9) → C2(t=7) → C1(t=3) with lastUpdateTime 5 gives [C2, C3].
        while (change != null && change.time > lastUpdateTime) {
            relevantChanges.add(0, change);
            change = change.previousChange;
        }
        if (!relevantChanges.isEmpty()) {
            updateChanges(relevantChanges, "");
        }
        if (debugPrint) Printer.endPrint();
    }

    /**
     * Updates the saved changes from the concluded changes.
     * @param relevantChanges the changes which occured since the last update
     */
    protected void updateChanges(List<Change> relevantChanges, String message) {
        if (relevantChanges.isEmpty()) return;

        addWorkspaceOperation(new UpdateWorkspace(id, relevantChanges));
        if (debugPrint) Printer.beginPrint(this, "#changes=" + relevantChanges.size());

        // properly link changes
        if (changes.size() == 0) {
            lastChange = parentWorkspace.lastChange;
        } else {
            // Local uncommitted changes are rebased onto the parent's newest change. They are also
            // restamped so that they are newer than every parent change.
            changes.get(0).previousChange = parentWorkspace.lastChange;
            // move changes to a later time than the last parent's change. needed for parentUpdateTime comparisons
            for (Change unCommittedChange : changes) unCommittedChange.time = Time.CURRENT();
        }

        this.lastUpdateTime = Time.CURRENT();
        parentUpdateTimes = (HashMap<Workspace, Long>) parentWorkspace.parentUpdateTimes.clone();
        parentUpdateTimes.put(parentWorkspace, lastUpdateTime);

        //In sync, we play forward on all accessed elements the parent operations.
        //No new elements will be created.

        for (Change parentChange : relevantChanges)
            for (ElementOperation operation : parentChange.externalOperations)
                for (ElementOperation op : operation.internalOperations) {
                    // Only elements and properties already loaded here are played forward. Others
                    // are fetched lazily through getElement, which reads the parent's current
                    // state.
                    Element element = accessedElements.get(op.elementId);
                    if (element != null) {  // only accessed elements
                        if (op instanceof PropertyOperation) {
                            // get the property in my workspace
                            Property property = element.accessedProperties.get((((PropertyOperation) op).propertyTypeId));
                            if (property != null) // only accessed properties
                                property.playForward(op);
                        } else {
                            element.playForward(op);
                        }
                    }
                }

        propagateChangesDown(relevantChanges, message);
        if (debugPrint) Printer.endPrint();
    }

    /**
     * Updates from the parent workspace and commits the concluded changes to it.
     * Clears the list of changes afterwards.
     */
    public void commit(String commitMessage) {
        if (debugPrint) Printer.beginPrint(this);
        // Updates first so that the parent's newer changes are applied and linked before this
        // workspace pushes its own.
        update();
        if (parentWorkspace == null) throw new ArgumentException("Cannot commit the root workspace '%s'", this);
        if (!parentWorkspace.unconcludedExternalElementOperations.isEmpty()) throw new ArgumentException("Cannot update because parent Workspace '%s' has unconcluded operations", parentWorkspace);
        commitChanges(changes, commitMessage);
        changes = new ArrayList<>();
        if (debugPrint) Printer.endPrint();
    }

    /**
     * Commits changeSet to the parent workspace. The syncedWithParentTime should be up-to-date before committing
     * to not overwrite others changes
     *
     */
    protected void commitChanges(List<Change> relevantChanges, String message) {
        if (relevantChanges.isEmpty()) return;

        parentWorkspace.addWorkspaceOperation(new CommitWorkspace(
                parentWorkspace.id, relevantChanges, id, message));
        // Committed changes are restamped to now so that they are newer than other workspaces'
        // lastUpdateTime, which lets their update() pick them up.
        for (Change change : relevantChanges) change.time = Time.CURRENT();

        // The parent's head becomes this workspace's lastChange. Its chain was linked to the
        // parent's previous head by the update that ran before the commit.
        parentWorkspace.lastChange = lastChange;
        parentWorkspace.changes.addAll(relevantChanges);

        if (debugPrint) Printer.beginPrint(this, "#changes=" + relevantChanges.size());

        //Get all properties and elements that have changed, so that we don't have to apply multiple changes
        LinkedHashSet<Element> affectedElements = new LinkedHashSet<>();
        HashSet<Property> affectedProperties = new HashSet<>();

        for (Change change : relevantChanges)
            for (ElementOperation operation : change.externalOperations)
                for (ElementOperation elemOeration : operation.internalOperations) {
                    Element element = accessedElements.get(elemOeration.elementId);
                    if (elemOeration instanceof PropertyOperation) {
                        Property property = element.accessedProperties.get((((PropertyOperation) elemOeration).propertyTypeId));
                        affectedProperties.add(property);
                    } else {
                        affectedElements.add(element);
                    }
                }

        for (Element element : affectedElements) {
            Element elementInParent = parentWorkspace.getElement(element.id);
            if (elementInParent == null) {
                //if element is not loaded in parent workspace, it is reconstructed there
                elementInParent = element.reconstruct(parentWorkspace);
                parentWorkspace.accessedElements.put(element.id, elementInParent);
            } else {
                // The parent's copy is brought forward from its own last operation to this
                // workspace's last operation for that element.
                elementInParent.playForward(elementInParent.lastOperation.time, element.lastOperation);
            }
        }
        // must be calculated after previous loop to prevent reconstruction of property before element in parent
        for (Property property : affectedProperties) {
            Element elementInParent = parentWorkspace.getElement(property.element.id);
            Property propertyInParent = elementInParent.accessedProperties.get(property.propertyType.id);
            if (propertyInParent == null) {
                propertyInParent = property.reconstruct(elementInParent);
                elementInParent.accessedProperties.put(property.propertyType.id, propertyInParent);
            } else {
                // The parent's copy then ends at the newest operation it has applied, so a later
                // commit does not apply these again.
                Operation last = propertyInParent.playForward(propertyInParent.lastOperation.time, property.lastOperation);
                if (last.time > propertyInParent.lastOperation.time) propertyInParent.lastOperation = last;
            }
        }

        //Important to set the update time, as it is later used when calculationg update changes in other workspaces
        this.lastUpdateTime = Time.CURRENT();
        // A commit counts as a sync with the parent, so the ancestor times are refreshed the same
        // way update does it.
        parentUpdateTimes = (HashMap<Workspace, Long>) parentWorkspace.parentUpdateTimes.clone();
        parentUpdateTimes.put(parentWorkspace, lastUpdateTime);

        propagateChangesUp(relevantChanges, message);
        if (debugPrint) Printer.endPrint();
    }

    /**
     * Enabling auto-update catches up with the parent immediately. Later parent changes arrive
     * through updateChanges.
     */
    public void setIsAutoUpdate(boolean isAutoUpdate) {
        this.isAutoUpdate = isAutoUpdate;
        addWorkspaceOperation(new SetIsAutoUpdateWorkspace(id, isAutoUpdate));
        if (isAutoUpdate) {
        	update();
        	//updates of children are triggered by updateChanges
        }
    }

    public void setIsAutoCommit(boolean isAutoCommit) {
        this.isAutoCommit = isAutoCommit;
        addWorkspaceOperation(new SetIsAutoCommitWorkspace(id, isAutoCommit));
        if (isAutoCommit) {
            // Enabling auto-commit pushes already concluded changes immediately.
            commit("auto commit");
        } //commit succeeded changes immediately
    }

	protected void addWorkspaceOperation(WorkspaceOperation wsOperation) {
		// Workspace operations form a chain through previousOperation, newest last.
		wsOperation.previousOperation = lastWorkspaceOperation;
		this.lastWorkspaceOperation = wsOperation;
		this.workspaceOperations.add(wsOperation);

		//now notify all listeners
		for (WorkspaceListener listener : new ArrayList<>(this.listenersForThisWorkspace)) {
			listener.notifyWorkspaceOperation(this, wsOperation);
		}
		for (WorkspaceListener listener : new ArrayList<>(LISTENERS_FOR_ALL_WORKSPACES)) { // work on a copy as new listeners might be added during notification
			listener.notifyWorkspaceOperation(this, wsOperation);
		}
	}

	public void addListener(WorkspaceListener listener) {
		// Adding a listener that is already registered has no effect.
		if (!this.listenersForThisWorkspace.contains(listener))
			this.listenersForThisWorkspace.add(listener);
	}

	public void removeListener(WorkspaceListener listener) {
		this.listenersForThisWorkspace.remove(listener);
	}

	public static void ADD_LISTENER_FOR_ALL_WORKSPACES(WorkspaceListener listener) {
		if (!LISTENERS_FOR_ALL_WORKSPACES.contains(listener))
		LISTENERS_FOR_ALL_WORKSPACES.add(listener);
	}

	public static void REMOVE_LISTENER_FOR_ALL_WORKSPACES(WorkspaceListener listener) {
		LISTENERS_FOR_ALL_WORKSPACES.remove(listener);
	}

	/**
	 * @return the concat list of all changes starting with the root workspace
	 */
	public List<Change> getAllChanges() {
		List<Change> relevantChanges = new ArrayList<>();
		// Because change chains are linked into the parents' chains, this returns the changes from
		// the root workspace onward, oldest first.
		Change change = this.getLastChange();
		while (change != null) {
			relevantChanges.add(0, change);
			change = change.previousChange;
		}
		return relevantChanges;
	}
//endregion

//region=============== HELPERS ===============
	public Collection<Instance> debugInstances () {
        // Elements from ancestors are translated into this workspace. Those not visible here come
        // back null and are dropped.
        Set list = this.accessedElements.values().stream().filter(e -> e instanceof Instance).collect(Collectors.toSet());
        if (this.parentWorkspace == null) return list;
        for (Element e : this.parentWorkspace.debugInstances()) {
            e = its(e);
            if (e != null) list.add(e);
        }
        return list;
    }
	public Set<InstanceType> debugInstanceTypes () {
        Set list = this.accessedElements.values().stream().filter(e -> e instanceof InstanceType).collect(Collectors.toSet());
        if (this.parentWorkspace == null) return list;
        for (Element e : this.parentWorkspace.debugInstanceTypes()) {
            e = its(e);
            if (e != null) list.add(e);
        }
        return list;
    }
	public Collection<Instance> debugPropertyTypes () {
        Set list = this.accessedElements.values().stream().filter(e -> e instanceof PropertyType).collect(Collectors.toSet());
        if (this.parentWorkspace == null) return list;
        for (Element e : this.parentWorkspace.debugPropertyTypes()) {
            e = its(e);
            if (e != null) list.add(e);
        }
        return list;
    }
	public Set<EnumerationType> debugEnumerationTypes () {
        Set list = this.accessedElements.values().stream().filter(e -> e instanceof EnumerationType).collect(Collectors.toSet());
        if (this.parentWorkspace == null) return list;
        for (Element e : this.parentWorkspace.debugEnumerationTypes()) {
            e = its(e);
            if (e != null) list.add(e);
        }
        return list;
    }

    @Override
    public String toString() {
        // Shows the first letter of the concrete class and the id, for example "main{W7}", wrapped
        // in brackets once deleted.
        return this.isDeleted ? "[" + name + "{" + getClass().getSimpleName().substring(0, 1) + id + "}]" : name + "{" + getClass().getSimpleName().substring(0, 1) + id + "}";
    }
//endregion

//region=============== ACCESSORS ====================

	public static Workspace GET(long id) {
        return (Workspace) AdminWorkspace.ROOT.getElement(id);
    }

	/**
	 * returns a Collection of known InstanceTypes in this workspace and its parent workspaces
	 * @return the known instance types, excluding meta types
	 */
	public Set<InstanceType> getInstanceTypes() {
		Set<InstanceType> types = new HashSet<>();
		for (Iterator iterator = accessedElements.values().iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			// Meta types are excluded.
			if (element instanceof InstanceType && !(element instanceof MetaType)) {
				types.add((InstanceType) element);
			}
		}
		if (parentWorkspace != null)
			types.addAll(parentWorkspace.getInstanceTypes());
		// The result of its() is discarded; the returned set holds each type as cached by
		// whichever workspace holds it.
		for (Iterator iterator = types.iterator(); iterator.hasNext();) {
			InstanceType instanceType = (InstanceType) iterator.next();
			if (instanceType.workspace != this)
				its(instanceType); //this will cause a getElement
		}
		return types;
	}

	//getters
	public Workspace getParentWorkspace() {
		return parentWorkspace;
	}
	public Set<Workspace> getChildWorkspaces() {
		return childWorkspaces;
	}
	public boolean isAutoUpdate() {
		return isAutoUpdate;
	}
	public boolean isAutoCommit() {
		return isAutoCommit;
	}
	public HashMap<Workspace, Long> getParentUpdateTimes() {
		return parentUpdateTimes;
	}
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
	public List<Change> getChanges() {
		return changes;
	}
	public Change getLastChange() {
		return lastChange;
	}
	public List<ElementOperation> getUnconcludedExternalElementOperations() {
		return unconcludedExternalElementOperations;
	}
	public List<ElementOperation> getElementOperations() {
		return elementOperations;
	}
	public ElementOperation getLastElementOperation() {
		return lastElementOperation;
	}
	public List<WorkspaceOperation> getWorkspaceOperations() {
		return workspaceOperations;
	}
	public WorkspaceOperation getLastWorkspaceOperation() {
		return lastWorkspaceOperation;
	}
//endregion
}
