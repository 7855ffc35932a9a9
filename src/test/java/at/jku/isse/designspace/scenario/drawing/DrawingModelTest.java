/*
 * Checks that DrawingModel puts the expected number of shapes on the canvas named "Main Canvas",
 * once with all shapes drawn at once and once with a timer. shapes first asserts that no external
 * operation is left unconcluded, then counts only those canvas members whose names look like drawn
 * shapes.
 */
package at.jku.isse.designspace.scenario.drawing;

import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import java.util.Collection;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DrawingModelTest {

    /** The shapes on the canvas "Main Canvas"; every drawn shape is concluded. */
    static long shapes(ProjectWorkspace ws) {
        assertTrue(ws.getUnconcludedExternalElementOperations().isEmpty());
        Instance canvas = Folder.GET("/Drawing/").getInstances(ws).stream().filter(i -> i.getName().equals("Main Canvas")).findFirst().orElseThrow();
        return ((Collection<?>) canvas.get(canvas.getPropertyType("shapes"))).stream()
                .filter(i -> ((Instance) i).getName().matches("(Circle|Traverse|Point) \\d+")).count();
    }

    /** D1: shapeLimit shapes, drawn at once or one per period on the timer. */
    @Test
    void drawsShapeLimitShapesAtOnceAndOnTheTimer() throws Exception {
        DesignSpace.init();
        ProjectWorkspace ws = ProjectWorkspace.create("drawing", ProjectWorkspace.ROOT, false, false);
        new DrawingModel(ws, 30, 0).initialize();
        // All 30 shapes are expected immediately after initialize returns.
        assertEquals(30, shapes(ws));

        // Re-initialising gives the timed scenario its own empty design space.
        DesignSpace.init();
        ProjectWorkspace timed = ProjectWorkspace.create("drawing", ProjectWorkspace.ROOT, false, false);
        new DrawingModel(timed, 2, 1).initialize();
        // Waits long enough for the timer to draw its shapes; exactly two are expected afterwards.
        Thread.sleep(3500);
        assertEquals(2, shapes(timed));
    }
}
