/*
 * Builds a small shape metamodel (a Shape supertype with Point, Traverse and Circle subtypes, plus
 * a Canvas) in the given workspace, then fills a single canvas with randomly chosen shapes.
 * initialize must be called once: it creates the types, then the canvas, then draws shapeLimit
 * shapes, either in a plain loop or one per timer tick when periodSeconds is nonzero. The property
 * types live in static fields, so every DrawingModel reads whatever the most recent
 * initializeInstanceTypes assigned. Each draw method creates its instances, appends the shape to
 * the canvas's shapes list and concludes its own change.
 */
package at.jku.isse.designspace.scenario.drawing;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadLocalRandom;

public class DrawingModel {

	/**
	 * Point coordinates are drawn from [0, CANVAS_WIDTH) and [0, CANVAS_HEIGHT), while a circle
	 * radius ranges over 0 to CANVAS_WIDTH inclusive.
	 */
	private static final int CANVAS_WIDTH = 10;
	private static final int CANVAS_HEIGHT = 5;

	private final Workspace ws;
	private final int shapeLimit;
	/**
	 * Zero selects immediate drawing in a loop; any other value is the delay in seconds between
	 * timer-driven shapes.
	 */
	private final long periodSeconds;

	private Folder folder;

	// instance types
	private InstanceType circle;
	private InstanceType traverse;
	private InstanceType point;

	private InstanceType canvas;

	// property types
	private static PropertyType VISIBLE;
	private static PropertyType X;
	private static PropertyType Y;
	private static PropertyType POINTS;
	private static PropertyType CLOSED;
	private static PropertyType CENTER;
	private static PropertyType RADIUS;

	/**
	 * Canvas properties are static like the shape properties, so a second model overwrites them.
	 */
	private static PropertyType WIDTH;
	private static PropertyType HEIGHT;
	private static PropertyType SHAPES;


	/**
	 * Assigned in initializeInstances before any shape is drawn; every draw method appends to its
	 * shapes list.
	 */
	private Instance canvasInstance;

	public DrawingModel(Workspace ws, int shapeLimit, long periodSeconds) {
		this.ws = ws;
		this.shapeLimit = shapeLimit;
		this.periodSeconds = periodSeconds;
	}

	/**
	 * Order matters: the instance step reads the type and property fields that the first step
	 * assigns.
	 */
	public void initialize() {
		initializeInstanceTypes();
		initializeInstances();
	}

	private void initializeInstanceTypes() {
		System.out.println("Created drawing workspace with id: " + ws.getId());
		// A new Drawing folder under the root is created on every call.
		folder = Folder.create("Drawing", Folder.ROOT);

		InstanceType shape = InstanceType.create(ws, "Shape", folder);
		VISIBLE = shape.createPropertyType("visible", Cardinality.SINGLE, InstanceType.BOOLEAN);

		// Each subtype takes shape as supertype, so it inherits visible and can be stored in the
		// canvas's shapes list, which is typed to shape.
		point = InstanceType.create(ws, "Point", shape, folder);
		X = point.createPropertyType("x", Cardinality.SINGLE, InstanceType.INTEGER);
		Y = point.createPropertyType("y", Cardinality.SINGLE, InstanceType.INTEGER);

		traverse = InstanceType.create(ws, "Traverse", shape, folder);
		POINTS = traverse.createPropertyType("points", Cardinality.LIST, point);
		CLOSED = traverse.createPropertyType("closed", Cardinality.SINGLE, InstanceType.BOOLEAN);

		circle = InstanceType.create(ws, "Circle", shape, folder);
		CENTER = circle.createPropertyType("center", Cardinality.SINGLE, point);
		RADIUS = circle.createPropertyType("radius", Cardinality.SINGLE, InstanceType.INTEGER);

		canvas = InstanceType.create(ws, "Canvas", folder);
		WIDTH = canvas.createPropertyType("width", Cardinality.SINGLE, InstanceType.INTEGER);
		HEIGHT = canvas.createPropertyType("height", Cardinality.SINGLE, InstanceType.INTEGER);
		SHAPES = canvas.createPropertyType("shapes", Cardinality.LIST, shape);

		// All types and properties are concluded together as one change.
		ws.concludeChange("");
	}

	private void drawCircle(int number) {
		Instance center = Instance.create(ws, point, "Circle " + number + " Center", folder);
		center.set(X, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_WIDTH));
		center.set(Y, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_HEIGHT));

		Instance circleInstance = Instance.create(ws, circle, "Circle " + number, folder);
		circleInstance.set(CENTER, center);
		// nextInt(0, 11) yields 0 to 10, so a radius can exceed the canvas height of 5.
		circleInstance.set(RADIUS, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_WIDTH + 1));

		canvasInstance.add(SHAPES, circleInstance);
		ws.concludeChange("");
	}

	private void drawTraverse(int number) {
		Instance traverseInstance = Instance.create(ws, traverse, "Traverse " + number, folder);
		traverseInstance.set(CLOSED, false);
		// Upper bound is exclusive, so a traverse gets 1 to 5 points.
		int pointCount = ThreadLocalRandom.current().nextInt(1, 6);
		for (int i = 0; i < pointCount; i++) {
			Instance pointInstance = Instance.create(ws, point, "Traverse " + number + " Point " + i, folder);
			pointInstance.set(X, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_WIDTH));
			pointInstance.set(Y, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_HEIGHT));
			traverseInstance.add(POINTS, pointInstance);
		}

		canvasInstance.add(SHAPES, traverseInstance);
		ws.concludeChange("");
	}

	private void drawPoint(int number) {
		// Like circles and traverses, the point is added to the canvas and concluded.
		Instance pointInstance = Instance.create(ws, point, "Point " + number, folder);
		pointInstance.set(X, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_WIDTH));
		pointInstance.set(Y, (long) ThreadLocalRandom.current().nextInt(0, CANVAS_HEIGHT));

		canvasInstance.add(SHAPES, pointInstance);
		ws.concludeChange("");
	}

	private void initializeInstances() {
		canvasInstance = Instance.create(ws, canvas, "Main Canvas", folder);
		canvasInstance.set(WIDTH, (long) CANVAS_WIDTH);
		canvasInstance.set(HEIGHT, (long) CANVAS_HEIGHT);
		ws.concludeChange("");

		if (periodSeconds == 0) {
			for (int i = 0; i < shapeLimit; i++) {
				drawRandomShape(i);
			}
		} else {
			// A one-element array lets the anonymous task increment the counter, since captured
			// locals must be effectively final.
			int[] number = new int[] {0};

			// The timer runs the task on its own thread, so shapes keep appearing after initialize
			// has returned.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// The limit is checked before drawing, so shapes 0 through shapeLimit - 1 are
					// drawn, as at once. A limit of 3 gives three shapes before the cancel.
					if (number[0] >= shapeLimit) {
						timer.cancel();
						return;
					}
					drawRandomShape(number[0]);
					number[0]++;
				}
			};

			// The first run starts without delay; afterwards the period is converted to
			// milliseconds, e.g. 2 seconds gives 2000 ms. A negative period makes schedule throw.
			timer.schedule(task, 0, periodSeconds * 1000);
		}
	}

	private void drawRandomShape(int number) {
		// Each of the three shape kinds is equally likely; the message is printed after the shape
		// is concluded.
		int type = ThreadLocalRandom.current().nextInt(0, 3);
		if (type == 0) {
			drawCircle(number);
			System.out.println("drawing circle " + number);
		} else if (type == 1) {
			drawTraverse(number);
			System.out.println("drawing traverse " + number);
		} else if (type == 2) {
			drawPoint(number);
			System.out.println("drawing point " + number);
		}
	}

}
