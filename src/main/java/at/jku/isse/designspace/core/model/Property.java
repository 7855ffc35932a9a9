/*
 * Holds one property of an element together with the history of its changes. Creates, modifies and
 * deletes are appended through addPropertyOperation to a per-property chain ending at
 * lastOperation, and also to the owning workspace's element operation list. play moves the
 * property to a given time by undoing or replaying operations along that chain through the
 * subclass's playBackward and playForward. addToOpposite and removeFromOpposite keep a two-way
 * link in step by writing the owning element into, or out of, the linked element's opposite
 * property.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.operations.PropertyOperation;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.property.ModifyProperty;

public abstract class Property<T>
{
    protected Element element;
    protected PropertyType propertyType;
    public boolean isDeleted = false;

    protected Operation lastOperation = null;

    protected Property(Element element, PropertyType propertyType)
    {
        this.element = element;
        this.propertyType = propertyType;

        // A CreateProperty is recorded only when the property type has a workspace, and otherwise
        // construction leaves the history empty.
        if (propertyType.workspace != null)
            addPropertyOperation(new CreateProperty(element.id, propertyType.name, propertyType.id, propertyType.cardinality, element.folder.id));
    }

    /**
     * Leaves element and propertyType null and records no operation.
     */
    protected Property() { }

    protected void modify(PropertyType propertyType, Element element) { addPropertyOperation(new ModifyProperty(element.id, propertyType.name, propertyType.id, propertyType.cardinality, element.folder.id)); }

    protected void delete()
    {
        // The operation is recorded before the flag is set. The flag is the only thing isDeleted()
        // reports.
        addPropertyOperation(new DeleteProperty(element.id, propertyType.id, element.folder.id));
        isDeleted = true;
    }

    public abstract Object get();

    
    /**
     * Set only while this instance is updating an opposite, so a call that comes back into the
     * same Property returns at once instead of recursing. The finally blocks clear it even when
     * the update throws.
     */
    boolean oppositeVisited = false;
    
    protected void addToOpposite(Object newValue)
    {
    	if(oppositeVisited) return;
    	if(newValue == null) return;
    	if(propertyType == null) return;
    	if (propertyType.opposingPropertyType == null) return;
    	
    	try {
    		oppositeVisited = true;
      	        
    		// Values that are not Elements are ignored. Only SINGLE and SET opposites are written
    		// here, so a LIST or MAP opposite is left unchanged, although removeFromOpposite does
    		// handle those.
    		if (newValue instanceof Element)
    		{
    			Element opposingElement = (Element)newValue;
    			PropertyType opposingPropertyType = propertyType.opposingPropertyType;
    			switch (opposingPropertyType.getCardinality())
        		{
        		    case SINGLE:
        		        opposingElement.setL(opposingPropertyType, element);
        		        break;
        		    case SET:
        		        opposingElement.addL(opposingPropertyType, element); 
        		        break;
        		    default:
        		        break;
        		}	
    		}

    	}finally
    	{	oppositeVisited=false;
    	}
    }
    
    protected void removeFromOpposite(Object oldValue)
    {
    	if(oppositeVisited) return;
    	if(oldValue == null) return;
    	if(propertyType == null) return;
    	// Continues if there is either a single opposite or at least one entry in
    	// opposingPropertyTypes. The actual opposite is chosen per element pair and may be null,
    	// in which case nothing is removed.
    	if(propertyType.opposingPropertyType == null && propertyType.opposingPropertyTypes.isEmpty()) return;
    	
    	try {
    		oppositeVisited = true;
      	        
    		if (oldValue instanceof Element)
    		{
    			Element opposingElement = (Element)oldValue;
    			// a shared owner's opposite is the container of the owner's type that holds this element
    			PropertyType opposingPropertyType = propertyType.getOpposingPropertyType(element, opposingElement);
    			if (opposingPropertyType != null)
    			switch (opposingPropertyType.getCardinality())
        		{
        		    case SINGLE:
        		        // A SINGLE opposite is cleared by setting it to null rather than by
        		        // removing a value.
        		        opposingElement.setL(opposingPropertyType, null);
        		        break;
        		    case SET:
        		    case LIST:
        		    case MAP:
        		    	opposingElement.removeL(opposingPropertyType, element);
        		        break;
        		    default:
        		        break;
        		}	
    		}

    	}finally
    	{	oppositeVisited=false;
    	}
    	
    }

    public Object subProperty(PropertyType ruleEvaluationsInScope) {return null;}

    public SetProperty createSetSubProperty(String name, PropertyType propertyType) {return null;}

    public boolean hasSubProperty(PropertyType ruleEvaluationsInScope){return false;}
    
    protected abstract Property reconstruct(Element element);

    /**
     * Returns the operation in effect at time. Suppose the operations are at times 3, 5 and 8 and
     * currentOperation is the one at 3: play(9) finds the one at 8 through getOperationAt and
     * replays 5 then 8. Starting from the one at 8, play(1) undoes 8, 5 and 3 and returns null,
     * unless the element was created by time 1.
     */
    protected Operation play(Operation currentOperation, long time)
    {
        if (time < currentOperation.time)
            return playBackward(currentOperation, time);
        else if (time > currentOperation.time)
            return playForward(currentOperation.time, getOperationAt(time));
        else
            return currentOperation;
    }

    /**
     * Recurses to the oldest operation after fromTime, the time of the operation already applied,
     * then replays on the way back, so operations apply oldest first. Recursion depth grows with
     * the chain length.
     */
    protected Operation playForward(long fromTime, Operation untilOperation)
    {
        if (untilOperation == null) return null;
        if (fromTime >= untilOperation.time) return untilOperation;
        playForward(fromTime, untilOperation.previousOperation);
        playForward(untilOperation);
        return untilOperation;
    }

    protected Operation playBackward(Operation fromOperation, long untilTime)
    {
        if (fromOperation == null) return null;
        // The first operation is kept, even when it is later than untilTime, if the element
        // already existed at untilTime.
        if ((fromOperation.previousOperation == null) && (element.creationTime <= untilTime)) return fromOperation;
        if (fromOperation.time <= untilTime) return fromOperation;
        playBackward(fromOperation);
        // Undoes newest first: each operation is reversed before the walk moves on to its
        // predecessor.
        return playBackward(fromOperation.previousOperation, untilTime);
    }
    
    protected abstract void playForward(Operation operation);

    protected abstract void playBackward(Operation operation);

    protected void addPropertyOperation(PropertyOperation operation)
    {
        // The new operation is linked to the old last operation before lastOperation is replaced;
        // swapping these two lines would make the operation point to itself.
        operation.previousOperation = lastOperation;
        lastOperation = operation;

        element.workspace.elementOperations.add(operation);
        element.workspace.lastElementOperation = operation;
    }

    protected Operation getOperationAt(long time)
    {
        Operation operation = lastOperation;
        while ((operation != null) && (operation.time > time)) operation = operation.previousOperation;
        return operation;
    }

    public String getName() { return propertyType.name; }
    
    @Override
    public String toString() { return String.format("%s%s.%s{%s}<%s>", isDeleted ? "!!!" : "", element, propertyType.name, propertyType.id, getClass().getSimpleName()); }

    public Element getElement() { return element; }

    public PropertyType getPropertyType() { return propertyType; }

    public boolean isDeleted() { return isDeleted; }

    public Operation getLastOperation() { return lastOperation; }
}
