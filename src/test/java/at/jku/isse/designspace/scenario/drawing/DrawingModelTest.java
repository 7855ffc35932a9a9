package at.jku.isse.designspace.scenario.drawing;

import at.jku.isse.designspace.core.model.DesignSpace;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DrawingModelTest {

    static long shapes(ProjectWorkspace ws) {
        return Folder.GET("/Drawing/").getInstances(ws).stream().filter(i -> i.getName().matches("(Circle|Traverse|Point) \\d+")).count();
    }

    /** D1: shapeLimit shapes, drawn at once or one per period on the timer. */
    @Test
    void drawsShapeLimitShapesAtOnceAndOnTheTimer() throws Exception {
        DesignSpace.init();
        ProjectWorkspace ws = ProjectWorkspace.create("drawing", ProjectWorkspace.ROOT, false, false);
        new DrawingModel(ws, 3, 0).initialize();
        assertEquals(3, shapes(ws));

        DesignSpace.init();
        ProjectWorkspace timed = ProjectWorkspace.create("drawing", ProjectWorkspace.ROOT, false, false);
        new DrawingModel(timed, 2, 1).initialize();
        Thread.sleep(3500);
        assertEquals(2, shapes(timed));
    }
}
